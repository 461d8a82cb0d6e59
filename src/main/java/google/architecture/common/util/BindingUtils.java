package google.architecture.common.util;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

/**
 * Helpers called from binding classes.
 */
public class BindingUtils {

    /**
     * Loads the picture at url into the view, cropped to a circle (the avatar style). A null or
     * empty url clears the view.
     */
    public static void loadImages(ImageView view, String url) {
        if (StringUtils.isEmpty(url)) {
            Glide.with(view.getContext()).clear(view);
            return;
        }
        Glide.with(view.getContext())
                .load(url)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(view);
    }
}
