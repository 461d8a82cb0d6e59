/*
 * Reply type of checkPhoneNumberIsExists and WeChatauthorization, with its own code, description
 * and boolean data rather than a BaseResponse wrapper.
 */
package google.architecture.coremodel.datamodel.http.entities;

public class CheckPhoneNumberBean {

    public String code;
    public String description;
    public boolean data;
}
