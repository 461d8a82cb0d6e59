package google.architecture.common.rtc;

/**
 * Values the classroom joins with, set by the lesson list before it opens the classroom: channel
 * name (the class id), room key (this user's uid in the room), the room token and the session id
 * the duration and quit reports carry.
 */
public class EngineConfig {
    /**
     * Every field stays null, or 0 for the room key, until set. Nothing here checks them.
     */
    private String mChannelName;
    private int mRoomKey;
    private String mToken;
    /**
     * The name is kept as spelled; the getter and setter use it too.
     */
    private String mSessonId;

    public String getChannelName() {
        return mChannelName;
    }

    public void setChannelName(String channelName) {
        mChannelName = channelName;
    }

    public int getRoomKey() {
        return mRoomKey;
    }

    public void setRoomKey(int roomKey) {
        mRoomKey = roomKey;
    }

    public String getToken() {
        return mToken;
    }

    public void setToken(String token) {
        mToken = token;
    }

    public String getSessonId() {
        return mSessonId;
    }

    public void setSessonId(String sessonId) {
        mSessonId = sessonId;
    }
}
