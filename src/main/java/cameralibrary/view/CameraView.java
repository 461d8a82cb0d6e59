/*
 * Declares a camera screen's operations: video play and stop, state reset and confirm by type,
 * picture display, handlerFoucs at a point, preview callback start and tip text.
 */
package cameralibrary.view;

import android.graphics.Bitmap;

public interface CameraView {

    void playVideo(Bitmap firstFrame, String url);

    void stopVideo();

    void resetState(int type);

    void confirmState(int type);

    void showPicture(Bitmap bitmap, boolean isVertical);

    boolean handlerFoucs(float x, float y);

    void startPreviewCallback();

    void setTip(String tip);
}
