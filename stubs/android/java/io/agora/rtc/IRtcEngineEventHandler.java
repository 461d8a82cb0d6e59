package io.agora.rtc;

/**
 * Stand-in for io.agora.rtc.IRtcEngineEventHandler of the real-time video engine: the callbacks the
 * project handles and the stats classes with the fields it reads. A real engine calls these on its
 * own thread. The stand-in RtcEngine calls none of them: remote events (users joining or leaving,
 * stream messages, stats) reach the app only when a test calls these methods on the handler the
 * app registered.
 */
public abstract class IRtcEngineEventHandler {

    public static class RtcStats {
        public int lastmileDelay;
        public int txVideoKBitRate;
        public int rxVideoKBitRate;
        public int txAudioKBitRate;
        public int rxAudioKBitRate;
        public double cpuAppUsage;
        public int txPacketLossRate;
        public int rxPacketLossRate;
    }

    public static class LocalVideoStats {
    }

    public static class RemoteVideoStats {
        public int uid;
        public int width;
        public int height;
        public int rendererOutputFrameRate;
        public int delay;
    }

    public static class RemoteAudioStats {
        public int uid;
        public int quality;
        public int networkTransportDelay;
        public int jitterBufferDelay;
        public int audioLossRate;
    }

    public void onUserJoined(int uid, int elapsed) {
    }

    public void onUserOffline(int uid, int reason) {
    }

    public void onUserMuteVideo(int uid, boolean muted) {
    }

    public void onLocalVideoStats(LocalVideoStats stats) {
    }

    public void onRtcStats(RtcStats stats) {
    }

    public void onNetworkQuality(int uid, int txQuality, int rxQuality) {
    }

    public void onRemoteVideoStats(RemoteVideoStats stats) {
    }

    public void onRemoteAudioStats(RemoteAudioStats stats) {
    }

    public void onStreamMessage(int uid, int streamId, byte[] data) {
    }
}
