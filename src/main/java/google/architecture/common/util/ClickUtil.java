package google.architecture.common.util;

import android.os.SystemClock;

public class ClickUtil {
    /**
     * Calls closer together than this count as one click.
     */
    private static final long MIN_CLICK_DELAY_TIME = 500;
    private static long lastClickTime = -1;

    /**
     * True when the last accepted call was less than 500 ms ago; such a call is refused and does
     * not move the window. The first call is always accepted.
     */
    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime >= 0 && now - lastClickTime < MIN_CLICK_DELAY_TIME) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
