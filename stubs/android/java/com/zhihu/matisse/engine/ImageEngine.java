package com.zhihu.matisse.engine;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

/**
 * Stand-in for the image engine type of the Matisse image picker library (com.zhihu.matisse), which
 * can't be had here. A picker grid loads its thumbnails and previews through it;
 * google.architecture.common.ui.MyGlideEngine implements it with Glide.
 */
public interface ImageEngine {

    /**
     * Loads a square thumbnail of resize pixels for a grid cell, showing placeholder until it is ready.
     */
    void loadThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri);

    /**
     * Loads the picture at resizeX by resizeY pixels for a full preview.
     */
    void loadImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri);
}
