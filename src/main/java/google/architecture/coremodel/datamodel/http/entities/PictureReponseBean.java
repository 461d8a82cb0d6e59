/*
 * Upload result that uploadPic returns inside BaseResponse: an error number, message, file address
 * and file metadata.
 */
package google.architecture.coremodel.datamodel.http.entities;

public class PictureReponseBean {

    public int error;
    public String msg;
    public String url;
    public String fileId;
    public long fileSize;
    public String fileType;
    public String fileName;
}
