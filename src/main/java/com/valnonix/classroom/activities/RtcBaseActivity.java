package com.valnonix.classroom.activities;

import android.os.Bundle;
import android.view.SurfaceView;

import com.google.gson.Gson;

import google.architecture.common.base.BaseActivity;
import google.architecture.common.base.BaseApplication;
import google.architecture.common.rtc.EngineConfig;
import google.architecture.common.rtc.EventHandler;
import google.architecture.common.stats.StatsManager;
import google.architecture.common.util.GsonUtils;

import io.agora.rtc.Constants;
import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;

/**
 * Base of the live classroom: receives the engine's events from the application's handler while it
 * lives, joins the channel of config() once the subclass has set itself up in initdata() (role and
 * local preview included), and leaves it when destroyed. The callbacks are empty here; a subclass
 * overrides those it needs and moves to the UI thread itself.
 */
public abstract class RtcBaseActivity extends BaseActivity implements EventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The join runs after super.onCreate, so the handler and channel profile from initdata()
        // are in place first.
        joinChannel();
    }

    @Override
    public void initdata() {
        super.initdata();
        // This activity is registered before joining so that it receives the channel's events.
        // onDestroy removes it again.
        application().eventHandler().addHandler(this);
        // Roles (broadcaster / audience) exist only in the live broadcasting profile.
        rtcEngine().setChannelProfile(Constants.CHANNEL_PROFILE_LIVE_BROADCASTING);
        // Video must be enabled for the canvases from prepareRtcVideo to show anything.
        rtcEngine().enableVideo();
    }

    private void joinChannel() {
        // The room key is this user's uid in the room.
        rtcEngine().joinChannel(config().getToken(), config().getChannelName(), "", config().getRoomKey());
    }

    /**
     * A new view for the video of uid, handed to the engine as the local or that user's canvas.
     */
    protected SurfaceView prepareRtcVideo(int uid, boolean local) {
        // Each call returns a new view. The caller must place it in the layout, or no video is
        // seen.
        SurfaceView surface = RtcEngine.CreateRendererView(getApplicationContext());
        if (local) {
            // uid 0 stands for the local user. RENDER_MODE_HIDDEN fills the view, cropping to keep
            // the aspect ratio.
            rtcEngine().setupLocalVideo(new VideoCanvas(surface, VideoCanvas.RENDER_MODE_HIDDEN, 0));
        } else {
            rtcEngine().setupRemoteVideo(new VideoCanvas(surface, VideoCanvas.RENDER_MODE_HIDDEN, uid));
        }
        return surface;
    }

    protected void removeRtcVideo(int uid, boolean local) {
        if (local) {
            rtcEngine().setupLocalVideo(null);
        } else {
            // A canvas with no view detaches that user's video, while the local side takes a null
            // canvas.
            rtcEngine().setupRemoteVideo(new VideoCanvas(null, VideoCanvas.RENDER_MODE_HIDDEN, uid));
        }
    }

    @Override
    protected void onDestroy() {
        // The channel is left before the handler is dropped and before super.onDestroy runs.
        rtcEngine().leaveChannel();
        application().eventHandler().removeHandler(this);
        super.onDestroy();
    }

    private BaseApplication application() {
        return (BaseApplication) getApplication();
    }

    protected RtcEngine rtcEngine() {
        return application().rtcEngine();
    }

    protected EngineConfig config() {
        return application().engineConfig();
    }

    protected StatsManager statsManager() {
        return application().statsManager();
    }

    protected Gson getGson() {
        return new GsonUtils().getGson();
    }

    /**
     * These empty bodies let a subclass override only the events it needs. They may be called off
     * the UI thread.
     */
    @Override
    public void onUserJoined(int uid, int elapsed) {
    }

    @Override
    public void onUserOffline(int uid, int reason) {
    }

    @Override
    public void onVideoMute(int uid, boolean muted) {
    }

    @Override
    public void onLocalVideoStats(IRtcEngineEventHandler.LocalVideoStats stats) {
    }

    @Override
    public void onRtcStats(IRtcEngineEventHandler.RtcStats stats) {
    }

    @Override
    public void onNetworkQuality(int uid, int txQuality, int rxQuality) {
    }

    @Override
    public void onRemoteVideoStats(IRtcEngineEventHandler.RemoteVideoStats stats) {
    }

    @Override
    public void onRemoteAudioStats(IRtcEngineEventHandler.RemoteAudioStats stats) {
    }

    @Override
    public void onStreamMessage(int uid, int streamId, byte[] data) {
    }
}
