package io.agora.rtc.video;

import android.view.View;

/**
 * Stand-in for io.agora.rtc.video.VideoCanvas of the real-time video engine: which view shows the
 * video of which user. The stand-in only keeps it; no frame is ever drawn into the view.
 */
public class VideoCanvas {
    public static final int RENDER_MODE_HIDDEN = 1;
    public static final int RENDER_MODE_FIT = 2;

    public View view;
    public int renderMode;
    public int uid;

    public VideoCanvas(View view, int renderMode, int uid) {
        this.view = view;
        this.renderMode = renderMode;
        this.uid = uid;
    }
}
