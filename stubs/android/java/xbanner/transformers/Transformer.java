package xbanner.transformers;

import androidx.viewpager.widget.ViewPager;

/**
 * Stand-in for the page transition choice of the XBanner library, which can't be had here under
 * this package. Each constant names how a page is drawn while pages slide.
 */
public enum Transformer {
    /**
     * A page fades out as it slides away and fades in as it slides to the centre.
     */
    Alpha((page, position) -> page.setAlpha(Math.max(0f, 1f - Math.abs(position))));

    /**
     * Only Alpha exists in this stub, unlike XBanner, whose enum also has other transitions such
     * as Default and Cube.
     */
    private final ViewPager.PageTransformer mPageTransformer;

    Transformer(ViewPager.PageTransformer pageTransformer) {
        mPageTransformer = pageTransformer;
    }

    public ViewPager.PageTransformer getPageTransformer() {
        return mPageTransformer;
    }
}
