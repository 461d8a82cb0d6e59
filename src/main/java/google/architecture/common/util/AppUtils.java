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

    /**
     * Longest side, in pixels, a picked picture is decoded to before it is uploaded.
     */
    private static final int PIC_MAX_SIDE = 1280;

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
    public static Bitmap rotaingImageView(int angle, Bitmap bitmap) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Makes an upload copy of the picture at path: decoded at most PIC_MAX_SIDE pixels on its long
     * side, scaled down by BitmapCompress and written as JPEG to a new file from Utils.getPicPath().
     * Returns the new file's path, or the original path when the picture cannot be decoded or
     * written.
     */
    public static String getPic(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return path;
        }
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= PIC_MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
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
