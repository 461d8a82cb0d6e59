/*
 * Current release record that getServerPackgeVersion returns for one clientType, with
 * versionNumber, updateType, download url and filePath, fileSize, and code/text status and client
 * type.
 */
package google.architecture.coremodel.datamodel.http.entities;

public class UpdateAppBean {

    public Status status;
    public long createdAt;
    public String creator;
    public String description;
    public String id;
    public String memo;
    public long modifiedAt;
    public String modifier;
    public String versionNumber;
    public String updateType;
    public ClientType clientType;
    /**
     * As an int, fileSize holds at most 2147483647.
     */
    public int fileSize;
    public String filePath;
    public String releaseTime;
    public String url;

    public static class Status {

        public String code;
        public String text;
    }

    public static class ClientType {

        public String code;
        public String text;
    }
}
