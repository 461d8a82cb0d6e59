package xbanner.entity;

/**
 * Stand-in for SimpleBannerInfo of the XBanner library, which can't be had here under this package.
 * A banner entry: the image source for the page and an optional title.
 */
public abstract class SimpleBannerInfo {

    public abstract Object getXBannerUrl();

    /**
     * No title by default.
     */
    public String getXBannerTitle() {
        return null;
    }
}
