package google.architecture.common.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Toasts on the application context. Only showShortToastSafe may be called off the main thread.
 */
public class ToastUtils {
    public static void showToast(String msg) {
        showShortToast(msg);
    }

    public static void showShortToast(String msg) {
        Toast.makeText(AppUtils.getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showLongToast(String msg) {
        Toast.makeText(AppUtils.getContext(), msg, Toast.LENGTH_LONG).show();
    }

    /**
     * Shows a short toast from any thread: off the main thread it is posted to the main looper.
     */
    public static void showShortToastSafe(String msg) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showShortToast(msg);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> showShortToast(msg));
        }
    }
}
