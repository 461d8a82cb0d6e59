package google.architecture.common.rtc;

import io.agora.rtc.IRtcEngineEventHandler;

/**
 * Engine events a screen receives once added to AgoraEventHandler. They may arrive on the engine's
 * thread.
 */
public interface EventHandler {
    /**
     * May run off the UI thread, so implementations that touch views must post to it.
     */
    void onUserJoined(int uid, int elapsed);

    void onUserOffline(int uid, int reason);

    void onVideoMute(int uid, boolean muted);

    void onLocalVideoStats(IRtcEngineEventHandler.LocalVideoStats stats);

    void onRtcStats(IRtcEngineEventHandler.RtcStats stats);

    void onNetworkQuality(int uid, int txQuality, int rxQuality);

    void onRemoteVideoStats(IRtcEngineEventHandler.RemoteVideoStats stats);

    void onRemoteAudioStats(IRtcEngineEventHandler.RemoteAudioStats stats);

    /**
     * data is the same array every handler receives; copy it before changing it.
     */
    void onStreamMessage(int uid, int streamId, byte[] data);
}
