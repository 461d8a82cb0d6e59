/*
 * Holds the same application record as MyInstituteBean, but with auditor as a String and every
 * institute field except certifyStatus declared as a String.
 */
package google.architecture.coremodel.datamodel.http.entities;

public class MyMeChanismsBean {

    public String auditOpinion;
    public long modifiedAt;
    public String memo;
    public long createdAt;
    public String auditor;
    public Institute institute;
    public Status status;
    public String tel;
    public String id;
    public long auditTime;
    public String studentId;
    public long applyTime;
    public String name;

    /**
     * Status, Institute and CertifyStatus are non-static inner classes, so each instance needs an
     * enclosing instance, created for example as outer.new Status(), and their only constructor
     * takes that outer object as a hidden argument.
     */
    public class Status  {

        public String code;
        public String text;
    }

    public class Institute {

        public String emailVerification;
        public String city;
        public String address;
        public String district;
        public String lastLoginIp;
        public String createdAt;
        public String mobileVerification;
        public String openTime;
        public String id;
        public String lastLoginArea;
        public String regIp;
        public String intro;
        public String province;
        public CertifyStatus certifyStatus;
        public String imgUrl;
        public String userName;
        public String regArea;
        public String lastLoginTime;
        public String regSource;
        public String regTime;
        public String code;
        public String modifiedAt;
        public String memo;
        public String status;
        public String title;
        public String tel;

        /**
         * CertifyStatus sits inside Institute, so creating one needs an Institute, which in turn
         * needs a MyMeChanismsBean.
         */
        public class CertifyStatus {

            public String code;
            public String text;
        }
    }
}
