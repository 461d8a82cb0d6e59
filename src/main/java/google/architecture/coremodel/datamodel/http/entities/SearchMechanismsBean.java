/*
 * One institute in the list that searchMechanissms returns, with every field, timestamps and
 * status values included, declared as a String.
 */
package google.architecture.coremodel.datamodel.http.entities;

public class SearchMechanismsBean {

    public String code;
    public String createdAt;
    public String emailVerification;
    public String lastLoginArea;
    public String memo;
    public String city;
    public String regArea;
    public String address;
    public String id;
    public String regTime;
    public String regSource;
    public String modifiedAt;
    public String openTime;
    public String lastLoginTime;
    public String lastLoginIp;
    public String district;
    public String regIp;
    public String userName;
    public String intro;
    public String mobileVerification;
    public String tel;
    /**
     * certifyStatus is a plain String here, while MyInstituteBean and MyMeChanismsBean model it as
     * a code/text object.
     */
    public String certifyStatus;
    public String status;
    public String province;
    public String title;
    public String imgUrl;
}
