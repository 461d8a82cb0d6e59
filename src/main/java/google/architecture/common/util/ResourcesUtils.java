package google.architecture.common.util;

import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * Resources read through the application context.
 */
public class ResourcesUtils {

    public static Drawable getDrawable(int resId) {
        return ContextCompat.getDrawable(AppUtils.getContext(), resId);
    }

    public static String getString(int resId) {
        return AppUtils.getContext().getString(resId);
    }

    public static int getColor(int resId) {
        return ContextCompat.getColor(AppUtils.getContext(), resId);
    }
}
