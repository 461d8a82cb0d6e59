package google.architecture.common.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;

/**
 * Builds the system crop request (com.android.camera.action.CROP) for a picture taken by the
 * camera or picked from the album. The crop writes a square JPEG to a new file in the app's
 * cache; the returned intent carries that file as "outputUri" (file uri string) and
 * "imagePath" (path), so the caller can read the result.
 */
public class AlbumPicSelectorUtils {
    private static final String AUTHORITY = "com.lorrilia.student.fileprovider";
    private static final int OUTPUT_SIZE = 300;

    private final Intent data;
    private final Activity activity;
    private String imagePath;
    private Uri outputUri;

    /**
     * data: the album's result (its data uri is the picked picture); imagePath and outputUri are
     * the caller's earlier crop result, replaced by each new crop.
     */
    public AlbumPicSelectorUtils(Intent data, String imagePath, Activity activity, Uri outputUri) {
        this.data = data;
        this.imagePath = imagePath;
        this.activity = activity;
        this.outputUri = outputUri;
    }

    /**
     * The crop request for the picture the album returned in data.
     */
    public Intent builder() {
        Uri picked = data == null ? null : data.getData();
        return cropImage(picked);
    }

    /**
     * The crop request for the picture at uri (content or file uri).
     */
    public Intent cropImage(Uri uri) {
        // From API 24 the crop app writes through a FileProvider grant, so the app cache will do;
        // below that it needs a file it can reach itself.
        boolean viaProvider = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
        File dir = viaProvider || activity.getExternalCacheDir() == null ? activity.getCacheDir() : activity.getExternalCacheDir();
        File cropFile = new File(dir, "crop_" + System.currentTimeMillis() + ".jpg");
        try {
            if (cropFile.exists()) {
                cropFile.delete();
            }
            cropFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        imagePath = cropFile.getAbsolutePath();
        outputUri = Uri.fromFile(cropFile);
        Uri writeUri = viaProvider
                ? FileProvider.getUriForFile(activity, AUTHORITY, cropFile) : outputUri;

        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", OUTPUT_SIZE);
        intent.putExtra("outputY", OUTPUT_SIZE);
        intent.putExtra("scale", true);
        intent.putExtra("return-data", false);
        intent.putExtra("noFaceDetection", true);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra(MediaStore.EXTRA_OUTPUT, writeUri);
        // the grant flags reach the output uri through the clip data
        intent.setClipData(ClipData.newRawUri(MediaStore.EXTRA_OUTPUT, writeUri));
        intent.putExtra("outputUri", outputUri.toString());
        intent.putExtra("imagePath", imagePath);
        return intent;
    }
}
