package google.architecture.common.util;

import android.content.Context;
import android.os.Environment;

import google.architecture.common.base.BaseApplication;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class Utils {
    private static int sPicCount;

    public static Context getContext() {
        return BaseApplication.getInstance();
    }

    /**
     * A path for a new JPEG picture in the app's pictures directory (external files, else internal
     * files), which is created when missing. Each call gives a different name.
     */
    public static String getPicPath() {
        Context context = getContext();
        // getExternalFilesDir returns null when shared storage is unavailable. The internal files
        // directory is used then.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), "pictures");
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        String stamp = new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date());
        // The counter is bumped and read under one lock, so two calls within the same millisecond
        // still get different names, such as IMG_20240101_120000_000_1.jpg and _2.jpg.
        synchronized (Utils.class) {
            sPicCount++;
            return new File(dir, "IMG_" + stamp + "_" + sPicCount + ".jpg").getAbsolutePath();
        }
    }

    /**
     * Joins the items with a comma after every one of them, the last included: [a, b] gives "a,b,".
     */
    public static String ListToString(List<String> list) {
        // A null or empty list gives an empty string.
        StringBuilder sb = new StringBuilder();
        if (list != null) {
            for (String item : list) {
                sb.append(item).append(",");
            }
        }
        return sb.toString();
    }
}
