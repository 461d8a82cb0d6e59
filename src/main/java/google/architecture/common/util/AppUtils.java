package google.architecture.common.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;

import google.architecture.common.base.BaseApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * App-wide helpers: the application context, package and version data, phone calls and picture
 * handling.
 */
public class AppUtils {

    public static Context getContext() {
        return BaseApplication.getInstance();
    }

    public static String getPackageName() {
        return getContext().getPackageName();
    }

    /**
     * The versionName of the installed package, or "" when it cannot be read.
     */
    public static String getAppVersionName() {
        PackageInfo info = getPackageInfo();
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /**
     * The versionCode of the installed package, or 0 when it cannot be read.
     */
    public static int getAppVersionCode() {
        PackageInfo info = getPackageInfo();
        return info == null ? 0 : info.versionCode;
    }

    private static PackageInfo getPackageInfo() {
        try {
            return getContext().getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Calls the number straight away; the caller must hold CALL_PHONE.
     */
    public static void CallPhone(String number) {
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(intent);
    }

    /**
     * A copy of the bitmap turned clockwise by angle degrees.
     */
    public static Bitmap rotateBitmap(int angle, Bitmap bitmap) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Makes an upload copy of the picture at path: decoded, scaled down by BitmapCompress and
     * written as JPEG to a new file from Utils.getPicPath().
     * Returns the new file's path, or the original path when the picture cannot be decoded or
     * written.
     */
    public static String getPic(String path) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return path;
        }
        Bitmap scaled = BitmapCompress.compressScale(bitmap);
        String pic = Utils.getPicPath();
        try (FileOutputStream fos = new FileOutputStream(new File(pic))) {
            scaled.compress(Bitmap.CompressFormat.JPEG, 85, fos);
            fos.flush();
        } catch (IOException e) {
            e.printStackTrace();
            return path;
        }
        return pic;
    }
}
