package google.architecture.common.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * Glide transformation: crops the picture to the target size from its centre and rounds its
 * corners with a radius of dp density-independent pixels.
 */
public class GlideRoundTransform extends BitmapTransformation {
    /**
     * ID feeds both hashCode and the disk-cache key. Changing it makes entries cached under the
     * old key miss.
     */
    private static final String ID = "google.architecture.common.widget.GlideRoundTransform";
    private final int radius;

    /**
     * context may be null (IndexFragment builds one before it is attached); the system density is
     * used then.
     */
    public GlideRoundTransform(Context context, int dp) {
        float density = context != null ? context.getResources().getDisplayMetrics().density
                : Resources.getSystem().getDisplayMetrics().density;
        // The radius is kept in pixels. For example, 8 dp at density 2.0 gives 16, and at 1.5
        // gives 12.
        this.radius = Math.round(dp * density);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Cropping first makes the corners round on the output edges rather than on parts the crop
        // would cut away.
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return TransformationUtils.roundedCorners(pool, cropped, radius);
    }

    @Override
    public boolean equals(Object o) {
        // equals, hashCode and updateDiskCacheKey depend only on radius, so instances with the
        // same pixel radius share Glide's memory and disk cache entries.
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(CHARSET));
        // The radius goes in as four big-endian bytes, so each radius gives its own key.
        messageDigest.update(ByteBuffer.allocate(4).putInt(radius).array());
    }
}
