package cameralibrary.util;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Size of the screen in pixels, in the current orientation.
 */
public class ScreenUtils {

    /**
     * Read on every call and never cached, so the value follows rotation.
     */
    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        // Pixels, not dp.
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }
}
