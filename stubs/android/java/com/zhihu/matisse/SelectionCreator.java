package com.zhihu.matisse;

import android.content.Intent;

import com.zhihu.matisse.engine.ImageEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.util.Set;

/**
 * Stand-in for SelectionCreator of the Matisse image picker library (com.zhihu.matisse), which can't
 * be had here. Collects the picker options and starts the system picker (ACTION_GET_CONTENT). The
 * system picker draws its own grid, so theme, grid size, orientation, thumbnail scale, counting,
 * capture and the image engine are kept but change nothing on screen.
 */
public final class SelectionCreator {

    private final Matisse mMatisse;
    private final Set<MimeType> mMimeTypes;
    private int mThemeId;
    private boolean mShowSingleMediaType;
    private boolean mCountable;
    private boolean mCapture;
    private CaptureStrategy mCaptureStrategy;
    private int mMaxSelectable = 1;
    private int mGridExpectedSize;
    private int mOrientation;
    private float mThumbnailScale;
    private ImageEngine mImageEngine;

    SelectionCreator(Matisse matisse, Set<MimeType> mimeTypes) {
        mMatisse = matisse;
        mMimeTypes = mimeTypes;
    }

    public SelectionCreator theme(int themeId) {
        mThemeId = themeId;
        return this;
    }

    public SelectionCreator showSingleMediaType(boolean showSingleMediaType) {
        mShowSingleMediaType = showSingleMediaType;
        return this;
    }

    public SelectionCreator countable(boolean countable) {
        mCountable = countable;
        return this;
    }

    public SelectionCreator capture(boolean enable) {
        mCapture = enable;
        return this;
    }

    public SelectionCreator captureStrategy(CaptureStrategy captureStrategy) {
        mCaptureStrategy = captureStrategy;
        return this;
    }

    public SelectionCreator maxSelectable(int maxSelectable) {
        mMaxSelectable = maxSelectable;
        return this;
    }

    public SelectionCreator gridExpectedSize(int size) {
        mGridExpectedSize = size;
        return this;
    }

    public SelectionCreator restrictOrientation(int orientation) {
        mOrientation = orientation;
        return this;
    }

    public SelectionCreator thumbnailScale(float scale) {
        mThumbnailScale = scale;
        return this;
    }

    public SelectionCreator imageEngine(ImageEngine imageEngine) {
        mImageEngine = imageEngine;
        return this;
    }

    /**
     * Starts the system picker for the chosen types; it may return several pictures when more than
     * one is allowed. The result comes back to the activity's onActivityResult with requestCode.
     */
    public void forResult(int requestCode) {
        String[] mimeNames = new String[mMimeTypes.size()];
        boolean allImages = true;
        int i = 0;
        for (MimeType mimeType : mMimeTypes) {
            mimeNames[i++] = mimeType.toString();
            allImages &= mimeType.toString().startsWith("image/");
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType(allImages ? "image/*" : "*/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeNames);
        // Matisse caps the count in its own picker; the system picker has no such limit, so more
        // than maxSelectable pictures may come back.
        if (mMaxSelectable > 1) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        Matisse.sMaxSelectable = mMaxSelectable;
        mMatisse.getActivity().startActivityForResult(intent, requestCode);
    }
}
