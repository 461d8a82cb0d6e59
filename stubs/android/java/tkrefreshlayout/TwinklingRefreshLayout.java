package tkrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import tkrefreshlayout.header.SinaRefreshView;

/**
 * Stand-in for TwinklingRefreshLayout of the TwinklingRefreshLayout library, which can't be had here
 * under this package. Wraps one content view (declared inside it in XML). Pulling the content down
 * while it is scrolled to the top moves it down by half the finger distance (at most 120dp) and shows
 * the header; letting go after at least 50dp of that movement, or calling startRefresh(), keeps the
 * header showing "正在刷新" and calls onRefresh once. finishRefreshing() hides the header again.
 * There is no load-more: setEnableLoadmore does nothing.
 */
public class TwinklingRefreshLayout extends FrameLayout {
    private SinaRefreshView mHeaderView;
    private RefreshListenerAdapter mRefreshListener;
    /**
     * Kept only: the stand-in has no fling bounce at the top, so there is no over-scroll to show.
     */
    private boolean mOverScrollRefreshShow = true;
    private boolean mRefreshing;
    private boolean mDragging;
    private float mDownY;
    private final int mTouchSlop;
    /**
     * How far the content must have moved down (half the finger distance) when the finger lifts.
     */
    private final float mRefreshDistance;
    private final float mMaxPull;

    /**
     * Only the XML constructor exists here; the library also has TwinklingRefreshLayout(Context).
     */
    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        float density = getResources().getDisplayMetrics().density;
        mRefreshDistance = 50 * density;
        mMaxPull = 120 * density;
    }

    /**
     * The header is laid over the top of the content and stays hidden until a pull or refresh.
     */
    public void setHeaderView(SinaRefreshView headerView) {
        if (mHeaderView != null) {
            removeView(mHeaderView);
        }
        mHeaderView = headerView;
        headerView.setVisibility(mRefreshing ? VISIBLE : GONE);
        addView(headerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }

    public void setOverScrollRefreshShow(boolean show) {
        mOverScrollRefreshShow = show;
    }

    public void setEnableLoadmore(boolean enable) {
    }

    public void setOnRefreshListener(RefreshListenerAdapter refreshListener) {
        mRefreshListener = refreshListener;
    }

    /**
     * Shows the header in its refreshing state and calls onRefresh, unless a refresh already runs.
     */
    public void startRefresh() {
        if (mRefreshing) {
            return;
        }
        mRefreshing = true;
        if (mHeaderView != null) {
            mHeaderView.showRefreshing();
            mHeaderView.setVisibility(VISIBLE);
        }
        moveContent(mRefreshDistance);
        // Called at once, inside startRefresh; the library first animates the header open.
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
    }

    public void finishRefreshing() {
        mRefreshing = false;
        resetPull();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                if (!mRefreshing && dy > mTouchSlop && !canContentScrollUp()) {
                    mDragging = true;
                }
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mRefreshing) {
            return super.onTouchEvent(ev);
        }
        float dy = ev.getY() - mDownY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dy > 0 && !canContentScrollUp()) {
                    if (mHeaderView != null) {
                        mHeaderView.showPulling();
                        mHeaderView.setVisibility(VISIBLE);
                    }
                    moveContent(Math.min(dy / 2, mMaxPull));
                }
                return true;
            case MotionEvent.ACTION_UP:
                mDragging = false;
                if (dy > 0 && !canContentScrollUp() && Math.min(dy / 2, mMaxPull) >= mRefreshDistance) {
                    startRefresh();
                } else {
                    resetPull();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                resetPull();
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private void resetPull() {
        if (mHeaderView != null) {
            mHeaderView.setVisibility(GONE);
            mHeaderView.showPulling();
        }
        // The content jumps back at once; the library animates it back.
        moveContent(0);
    }

    private void moveContent(float y) {
        View content = getContentView();
        if (content != null) {
            content.setTranslationY(y);
        }
    }

    /**
     * Whether the content can still scroll towards its top.
     */
    private boolean canContentScrollUp() {
        View content = getContentView();
        return content != null && content.canScrollVertically(-1);
    }

    private View getContentView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mHeaderView) {
                return child;
            }
        }
        return null;
    }
}
