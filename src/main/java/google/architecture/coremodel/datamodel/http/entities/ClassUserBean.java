/*
 * Payload of getClassRoomUserInfo: one room participant's name, id, avatar address and a code/text
 * identity pair.
 */
package google.architecture.coremodel.datamodel.http.entities;

public class ClassUserBean {

    public String name;
    public String id;
    public String avatarUrl;
    public IdentityBean identity;

    public static class IdentityBean {

        public String code;
        public String text;
    }
}
