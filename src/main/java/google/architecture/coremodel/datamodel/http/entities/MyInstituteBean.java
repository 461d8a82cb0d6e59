/*
 * Describes a student's application to an institute, the payload of getMechanissms: applicant name
 * and tel, audit opinion and times, the auditor, a code/text status and the institute. Only the
 * nested types implement Serializable; the outer class does not.
 */
package google.architecture.coremodel.datamodel.http.entities;

import java.io.Serializable;

/**
 * 我的机构实体对象
 */
public class MyInstituteBean  {

    public String auditOpinion;
    public long modifiedAt;
    public String memo;
    public long createdAt;
    /**
     * auditor is a structured AuditorDTO here, while MyMeChanismsBean declares its field of the
     * same name as a String.
     */
    public AuditorDTO auditor;
    public StatusDTO status;
    public String tel;
    public String id;
    public long auditTime;
    public String studentId;
    public long applyTime;
    public InstituteDTO institute;
    public String name;

    /**
     * Serializable lets an AuditorDTO, together with its nested status, be written through Java
     * serialization on its own.
     */
    public static class AuditorDTO implements Serializable  {

        public String userId;
        public String userName;
        public String avatarUrl;
        public String realName;
        public String mobile;
        public StatusDTOX status;
        public String identity;

        public static class StatusDTOX implements Serializable {

            public String code;
            public String text;
        }
    }

    public static class StatusDTO implements Serializable {

        public String code;
        public String text;
    }

    /**
     * Most institute fields are Object, so only title, id, address, code, imgUrl, tel and
     * certifyStatus have a declared type that can be read directly.
     */
    public static class InstituteDTO implements Serializable {

        public Object createdAt;
        public Object modifiedAt;
        public Object province;
        public Object memo;
        public Object city;
        public String title;
        public String id;
        public String address;
        public Object emailVerification;
        public Object mobileVerification;
        public Object openTime;
        public Object lastLoginTime;
        public Object regIp;
        public Object userName;
        public Object district;
        public Object lastLoginIp;
        public Object regTime;
        public Object regArea;
        public Object status;
        public String code;
        public Object lastLoginArea;
        public Object intro;
        public CertifyStatusDTO certifyStatus;
        public String imgUrl;
        public Object regSource;
        public String tel;

        public static class CertifyStatusDTO implements Serializable {

            public String code;
            public String text;
        }
    }
}
