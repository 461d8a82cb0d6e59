/*
 * Forwards RTC engine callbacks to every added EventHandler, in the order they were added. Each
 * loop walks the snapshot the copy-on-write list had when that loop began. A handler removed
 * during a callback may therefore still get that one event, and one added during a callback starts
 * with the next event.
 */
package google.architecture.common.rtc;

import io.agora.rtc.IRtcEngineEventHandler;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The one engine handler of the application: passes every engine event to the screens added with
 * addHandler. The list may change while an event is passed on (a screen that closes removes
 * itself).
 */
public class AgoraEventHandler extends IRtcEngineEventHandler {
    private final List<EventHandler> mHandlers = new CopyOnWriteArrayList<>();

    public void addHandler(EventHandler handler) {
        // contains uses equals, so a handler added twice still gets each event only once.
        if (!mHandlers.contains(handler)) {
            mHandlers.add(handler);
        }
    }

    public void removeHandler(EventHandler handler) {
        // Removing a handler that was never added does nothing.
        mHandlers.remove(handler);
    }

    @Override
    public void onUserJoined(int uid, int elapsed) {
        for (EventHandler handler : mHandlers) {
            handler.onUserJoined(uid, elapsed);
        }
    }

    @Override
    public void onUserOffline(int uid, int reason) {
        for (EventHandler handler : mHandlers) {
            handler.onUserOffline(uid, reason);
        }
    }

    @Override
    public void onUserMuteVideo(int uid, boolean muted) {
        for (EventHandler handler : mHandlers) {
            // The engine's onUserMuteVideo reaches handlers under the name onVideoMute.
            handler.onVideoMute(uid, muted);
        }
    }

    @Override
    public void onLocalVideoStats(LocalVideoStats stats) {
        for (EventHandler handler : mHandlers) {
            // Each handler receives the same stats object, not a copy.
            handler.onLocalVideoStats(stats);
        }
    }

    @Override
    public void onRtcStats(RtcStats stats) {
        for (EventHandler handler : mHandlers) {
            handler.onRtcStats(stats);
        }
    }

    @Override
    public void onNetworkQuality(int uid, int txQuality, int rxQuality) {
        for (EventHandler handler : mHandlers) {
            handler.onNetworkQuality(uid, txQuality, rxQuality);
        }
    }

    @Override
    public void onRemoteVideoStats(RemoteVideoStats stats) {
        for (EventHandler handler : mHandlers) {
            handler.onRemoteVideoStats(stats);
        }
    }

    @Override
    public void onRemoteAudioStats(RemoteAudioStats stats) {
        for (EventHandler handler : mHandlers) {
            handler.onRemoteAudioStats(stats);
        }
    }

    /**
     * Every handler gets the same data array, so a change made by one handler is what later
     * handlers see.
     */
    @Override
    public void onStreamMessage(int uid, int streamId, byte[] data) {
        for (EventHandler handler : mHandlers) {
            handler.onStreamMessage(uid, streamId, data);
        }
    }
}
