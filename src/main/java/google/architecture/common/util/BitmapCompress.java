package google.architecture.common.util;

import android.graphics.Bitmap;

public class BitmapCompress {
    /**
     * Bounds of the scaled picture: the long side at most 800 px, the short side at most 480 px.
     */
    private static final float MAX_LONG = 800f;
    private static final float MAX_SHORT = 480f;

    /**
     * Scales the bitmap down, keeping its proportions, until it fits 800 x 480 (in its own
     * orientation). A bitmap that already fits is returned as it is; null gives null.
     */
    public static Bitmap compressScale(Bitmap image) {
        if (image == null) {
            return null;
        }
        int w = image.getWidth();
        int h = image.getHeight();
        float longSide = Math.max(w, h);
        float shortSide = Math.min(w, h);
        float scale = Math.min(MAX_LONG / longSide, MAX_SHORT / shortSide);
        if (scale >= 1f) {
            return image;
        }
        int newW = Math.max(1, Math.round(w * scale));
        int newH = Math.max(1, Math.round(h * scale));
        return Bitmap.createScaledBitmap(image, newW, newH, true);
    }
}
