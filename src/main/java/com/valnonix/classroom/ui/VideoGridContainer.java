package com.valnonix.classroom.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.widget.RelativeLayout;

import google.architecture.common.stats.StatsManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shows the video views of the users put on it, each filling the container, the last added on
 * top. With a StatsManager set, each user shown has stats kept there while on screen.
 */
public class VideoGridContainer extends RelativeLayout {
    /**
     * A uid is in mUidList exactly when it has a view in mUserViews; mUserLocal holds its flag for
     * the same span.
     */
    private final Map<Integer, SurfaceView> mUserViews = new HashMap<>();
    private final Map<Integer, Boolean> mUserLocal = new HashMap<>();
    private final List<Integer> mUidList = new ArrayList<>();
    private StatsManager mStatsManager;

    public VideoGridContainer(Context context) {
        super(context);
    }

    public VideoGridContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStatsManager(StatsManager manager) {
        mStatsManager = manager;
    }

    /**
     * Puts the view of uid on the container; a view already shown for uid is replaced.
     */
    public void addUserVideoSurface(int uid, SurfaceView surface, boolean isLocal) {
        // A null surface is ignored, and any view already shown for uid stays.
        if (surface == null) {
            return;
        }
        SurfaceView old = mUserViews.get(uid);
        if (old != null) {
            removeView(old);
            // Integer.valueOf selects List.remove(Object); a plain int would remove by index.
            mUidList.remove(Integer.valueOf(uid));
        }
        mUserViews.put(uid, surface);
        mUserLocal.put(uid, isLocal);
        // Appending moves a re-added uid to the top, matching the order addView stacks the views
        // in.
        mUidList.add(uid);
        addView(surface, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (mStatsManager != null) {
            mStatsManager.addUserStats(uid, isLocal);
        }
    }

    public void removeUserVideo(int uid) {
        SurfaceView surface = mUserViews.remove(uid);
        if (surface == null) {
            return;
        }
        removeView(surface);
        mUidList.remove(Integer.valueOf(uid));
        // A missing flag is treated as not local.
        Boolean isLocal = mUserLocal.remove(uid);
        if (mStatsManager != null) {
            mStatsManager.removeUserStats(uid, isLocal != null && isLocal);
        }
    }

    /**
     * The uid whose video is on top, 0 when the container shows none.
     */
    public int getUid() {
        // A user with uid 0 on top also yields 0, the same as an empty container.
        return mUidList.isEmpty() ? 0 : mUidList.get(mUidList.size() - 1);
    }
}
