package io.agora.rtc;

import android.content.Context;
import android.view.SurfaceView;

import io.agora.rtc.video.VideoCanvas;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Stand-in for io.agora.rtc.RtcEngine, the real-time video engine (camera and microphone, renderer
 * and media service: not rebuilt here). It moves no media. It keeps the state the app's calls set
 * up (channel joined, role, mute flags, camera, video views, data streams and every stream message
 * sent). Nothing is ever sent to the handler given to create() by the stand-in: remote users and
 * their messages reach the app only when a test calls the handler's methods. Tests read what the
 * app did through the getters at the end.
 */
public class RtcEngine {

    /** One message the app sent with sendStreamMessage. */
    public static class SentStreamMessage {
        public final int streamId;
        public final int fromUid;
        public final String channel;
        public final byte[] data;

        SentStreamMessage(int streamId, int fromUid, String channel, byte[] data) {
            this.streamId = streamId;
            this.fromUid = fromUid;
            this.channel = channel;
            this.data = data;
        }
    }

    private final Context mContext;
    private final String mAppId;

    private int mChannelProfile = Constants.CHANNEL_PROFILE_COMMUNICATION;
    private int mClientRole = Constants.CLIENT_ROLE_AUDIENCE;
    private boolean mVideoEnabled;
    private boolean mFrontCamera = true;
    private boolean mLocalAudioMuted;

    private String mChannel;
    private String mToken;
    private int mUid;

    private final Map<Integer, Boolean> mRemoteAudioMuted = new HashMap<>();
    private final Map<Integer, Boolean> mRemoteVideoMuted = new HashMap<>();
    private VideoCanvas mLocalCanvas;
    private final Map<Integer, VideoCanvas> mRemoteCanvases = new HashMap<>();

    private final Map<Integer, boolean[]> mDataStreams = new HashMap<>();
    private int mNextStreamId = 1;
    private final List<SentStreamMessage> mSentMessages = new ArrayList<>();

    private RtcEngine(Context context, String appId) {
        mContext = context;
        mAppId = appId;
    }

    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) {
        return new RtcEngine(context, appId);
    }

    /**
     * A plain SurfaceView: the stand-in renders nothing into it.
     */
    public static SurfaceView CreateRendererView(Context context) {
        return new SurfaceView(context);
    }

    public synchronized int setChannelProfile(int profile) {
        if (profile != Constants.CHANNEL_PROFILE_COMMUNICATION && profile != Constants.CHANNEL_PROFILE_LIVE_BROADCASTING) {
            return -Constants.ERR_INVALID_ARGUMENT;
        }
        mChannelProfile = profile;
        return 0;
    }

    public synchronized int setClientRole(int role) {
        if (role != Constants.CLIENT_ROLE_BROADCASTER && role != Constants.CLIENT_ROLE_AUDIENCE) {
            return -Constants.ERR_INVALID_ARGUMENT;
        }
        mClientRole = role;
        return 0;
    }

    public synchronized int enableVideo() {
        mVideoEnabled = true;
        return 0;
    }

    /**
     * Joins the channel; uid 0 lets the engine pick one. A missing channel name or a second join
     * before leaving is refused, as a real engine does.
     */
    public synchronized int joinChannel(String token, String channelName, String optionalInfo, int optionalUid) {
        if (channelName == null || channelName.isEmpty()) {
            return -Constants.ERR_INVALID_ARGUMENT;
        }
        if (mChannel != null) {
            return -Constants.ERR_JOIN_CHANNEL_REJECTED;
        }
        mChannel = channelName;
        mToken = token;
        // A uid is picked here at once, from 1 to Integer.MAX_VALUE - 1, so it is never negative.
        // A real engine's uid is an unsigned 32-bit value and can read negative as a Java int.
        mUid = optionalUid != 0 ? optionalUid : new Random().nextInt(Integer.MAX_VALUE - 1) + 1;
        return 0;
    }

    /**
     * Leaves the channel: the remote views and the remote mute flags go with it.
     */
    public synchronized int leaveChannel() {
        if (mChannel == null) {
            return -Constants.ERR_LEAVE_CHANNEL_REJECTED;
        }
        mChannel = null;
        mToken = null;
        mUid = 0;
        mRemoteCanvases.clear();
        mRemoteAudioMuted.clear();
        mRemoteVideoMuted.clear();
        return 0;
    }

    public synchronized int muteLocalAudioStream(boolean muted) {
        mLocalAudioMuted = muted;
        return 0;
    }

    public synchronized int muteRemoteAudioStream(int uid, boolean muted) {
        mRemoteAudioMuted.put(uid, muted);
        return 0;
    }

    public synchronized int muteRemoteVideoStream(int uid, boolean muted) {
        mRemoteVideoMuted.put(uid, muted);
        return 0;
    }

    public synchronized int switchCamera() {
        mFrontCamera = !mFrontCamera;
        return 0;
    }

    /**
     * A canvas with a null view removes the local view.
     */
    public synchronized int setupLocalVideo(VideoCanvas local) {
        mLocalCanvas = local == null || local.view == null ? null : local;
        return 0;
    }

    /**
     * A canvas with a null view removes the view of that user.
     */
    public synchronized int setupRemoteVideo(VideoCanvas remote) {
        if (remote == null) {
            return -Constants.ERR_INVALID_ARGUMENT;
        }
        if (remote.view == null) {
            mRemoteCanvases.remove(remote.uid);
        } else {
            mRemoteCanvases.put(remote.uid, remote);
        }
        return 0;
    }

    /**
     * Returns the id of a new data stream (1, 2, ...).
     */
    public synchronized int createDataStream(boolean reliable, boolean ordered) {
        // No limit here; a real engine allows at most five data streams per user and returns a
        // negative error beyond that.
        int id = mNextStreamId++;
        mDataStreams.put(id, new boolean[]{reliable, ordered});
        return id;
    }

    /**
     * Records the message as sent to the channel. Refused outside a channel, for a stream id that
     * createDataStream did not return, or without data.
     */
    public synchronized int sendStreamMessage(int streamId, byte[] message) {
        if (mChannel == null) {
            return -Constants.ERR_NOT_READY;
        }
        // Any length is accepted here; a real engine refuses messages over 1 KB and caps how many
        // go out per second.
        if (!mDataStreams.containsKey(streamId) || message == null) {
            return -Constants.ERR_INVALID_ARGUMENT;
        }
        mSentMessages.add(new SentStreamMessage(streamId, mUid, mChannel, message.clone()));
        return 0;
    }

    // ---- state, read by tests ----

    public String getAppId() {
        return mAppId;
    }

    public synchronized int getChannelProfile() {
        return mChannelProfile;
    }

    public synchronized int getClientRole() {
        return mClientRole;
    }

    public synchronized boolean isVideoEnabled() {
        return mVideoEnabled;
    }

    /** The channel joined, null when in none. */
    public synchronized String getChannelName() {
        return mChannel;
    }

    public synchronized String getToken() {
        return mToken;
    }

    /** The local uid in the channel, 0 when in none. */
    public synchronized int getUid() {
        return mUid;
    }

    public synchronized boolean isLocalAudioMuted() {
        return mLocalAudioMuted;
    }

    public synchronized boolean isRemoteAudioMuted(int uid) {
        Boolean muted = mRemoteAudioMuted.get(uid);
        return muted != null && muted;
    }

    public synchronized boolean isRemoteVideoMuted(int uid) {
        Boolean muted = mRemoteVideoMuted.get(uid);
        return muted != null && muted;
    }

    public synchronized boolean isFrontCamera() {
        return mFrontCamera;
    }

    public synchronized VideoCanvas getLocalCanvas() {
        return mLocalCanvas;
    }

    public synchronized VideoCanvas getRemoteCanvas(int uid) {
        return mRemoteCanvases.get(uid);
    }

    /** Every stream message sent so far, oldest first. */
    public synchronized List<SentStreamMessage> getSentStreamMessages() {
        return new ArrayList<>(mSentMessages);
    }
}
