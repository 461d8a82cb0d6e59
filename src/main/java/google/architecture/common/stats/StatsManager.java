package google.architecture.common.stats;

import io.agora.rtc.Constants;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stats of the users on screen, keyed by uid; the local user is kept under 0, the uid the engine's
 * stats callbacks use for the local side. Nothing turns stats on, so isEnabled() stays false.
 * Written from the engine's thread, read from the UI.
 */
public class StatsManager {
    private final Map<Integer, StatsData> mDataMap = new ConcurrentHashMap<>();
    private volatile boolean mEnable;

    public void addUserStats(int uid, boolean ifLocal) {
        // The local user always uses key 0, so there is at most one local entry, whatever its uid.
        int key = ifLocal ? 0 : uid;
        // An existing entry is kept, so a repeat add does not reset its stats.
        if (mDataMap.containsKey(key)) {
            return;
        }
        StatsData data = ifLocal ? new LocalStatsData() : new RemoteStatsData();
        // The local data still carries the real uid.
        data.setUid(uid);
        mDataMap.put(key, data);
    }

    public void removeUserStats(int uid, boolean ifLocal) {
        // ifLocal must match the add call, or the entry stays.
        mDataMap.remove(ifLocal ? 0 : uid);
    }

    public StatsData getStatsData(int uid) {
        // Look up the local user with 0, not its uid. Returns null when absent.
        return mDataMap.get(uid);
    }

    public String qualityToString(int quality) {
        // Any value other than the six listed levels reads as 未知.
        switch (quality) {
            case Constants.QUALITY_EXCELLENT:
                return "极好";
            case Constants.QUALITY_GOOD:
                return "好";
            case Constants.QUALITY_POOR:
                return "一般";
            case Constants.QUALITY_BAD:
                return "差";
            case Constants.QUALITY_VBAD:
                return "很差";
            case Constants.QUALITY_DOWN:
                return "断开";
            default:
                return "未知";
        }
    }

    public boolean isEnabled() {
        return mEnable;
    }

    public void clearAllData() {
        mDataMap.clear();
    }
}
