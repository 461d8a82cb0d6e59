package google.architecture.common.stats;

/**
 * Stats of one user on screen; the engine's stats callbacks fill it while stats are enabled.
 */
public class StatsData {
    /**
     * For the local user this is the real uid, while StatsManager keys the entry under 0.
     */
    private int uid;
    private String sendQuality;
    private String recvQuality;

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setSendQuality(String sendQuality) {
        this.sendQuality = sendQuality;
    }

    public void setRecvQuality(String recvQuality) {
        this.recvQuality = recvQuality;
    }
}
