/*
 * One banner entry from getbanner's list, holding an image address and a link address.
 */
package google.architecture.coremodel.datamodel.http.entities;

public class BannerBean {

    public String imgUrl;
    public String linkUrl;
}
