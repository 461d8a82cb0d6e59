/*
 * Student profile returned by getUrseData from /student/profile; changeUserData writes to that
 * same path with PUT, sending a plain string map rather than this type.
 */
package google.architecture.coremodel.datamodel.http.entities;

public class UserDataBean {

    public String name;
    public String idCard;
    public String avatarUrl;
    public String phoneNumber;
    public long lastLoginTime;
    public String sno;
    public Institute institute;
    public String userName;
    public String email;
    public String id;
    public String wechatNickName;
    public String sex;

    public static class Institute {

        public String name;
        public String id;
    }
}
