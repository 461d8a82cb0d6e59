/*
 * Request body for studentapplyjoinme.
 */
package google.architecture.coremodel.datamodel.http.entities;

public class StudentRequestJoinMechanismsBean {

    public String instituteCode;
    public String memo;
    public String studentId;
    public String name;
    public String tel;


    /**
     * Sets only name and tel; instituteCode, memo and studentId stay null until they are assigned.
     */
    public  StudentRequestJoinMechanismsBean(String userName,String mobile){
        this.name=userName;
        this.tel=mobile;
    }
}
