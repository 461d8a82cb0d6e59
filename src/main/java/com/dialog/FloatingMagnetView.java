/*
 * Makes a FrameLayout movable by touch. The view takes every touch away from its children. A
 * finger move past the system touch slop becomes a drag that follows the finger, and a release
 * with no drag is passed to the listener as a tap. The down point and the view's start position
 * are kept between events, and each move is measured from them in screen coordinates, so moving
 * the view does not change the measured delta.
 */
package com.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * A floating window the user drags with a finger inside its parent; a tap without a drag goes to
 * the MagnetViewListener.
 */
public class FloatingMagnetView extends FrameLayout {
    private MagnetViewListener mMagnetViewListener;
    /**
     * Scaled to the screen density by ViewConfiguration. A move must go more than this many pixels
     * from the down point before a drag starts.
     */
    private final int mTouchSlop;
    private float mDownRawX;
    private float mDownRawY;
    private float mDownX;
    private float mDownY;
    private boolean mDragging;

    public FloatingMagnetView(Context context) {
        this(context, null);
    }

    public FloatingMagnetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setClickable(true);
    }

    public void setMagnetViewListener(MagnetViewListener magnetViewListener) {
        mMagnetViewListener = magnetViewListener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // The video views inside do not take touches; the window moves as a whole.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw coordinates are on the screen and do not shift as the view moves, unlike the
                // event's view-relative getX.
                mDownRawX = event.getRawX();
                mDownRawY = event.getRawY();
                mDownX = getX();
                mDownY = getY();
                mDragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - mDownRawX;
                float dy = event.getRawY() - mDownRawY;
                // Example with a slop of 8: dx 3 and dy 4 give a distance of 5, which is still a
                // tap. dx 6 and dy 8 give 10 and start the drag, which then lasts until up or
                // cancel.
                if (!mDragging && Math.hypot(dx, dy) > mTouchSlop) {
                    mDragging = true;
                }
                if (mDragging) {
                    // The position is the start plus the total delta, not a sum of per-event
                    // steps, so no rounding error builds up over a long drag.
                    moveTo(mDownX + dx, mDownY + dy);
                }
                return true;
            case MotionEvent.ACTION_UP:
                // A release that ends a drag is never reported as a click.
                if (!mDragging && mMagnetViewListener != null) {
                    mMagnetViewListener.onClick(event);
                }
                mDragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * Keeps the window inside its parent.
     */
    private void moveTo(float x, float y) {
        View parent = (View) getParent();
        if (parent != null) {
            // Example: parent 1080 wide, view 300 wide, x 900 gives min(900, 780) = 780. If the
            // view is wider than the parent, the bound is negative and x becomes 0.
            x = Math.max(0, Math.min(x, parent.getWidth() - getWidth()));
            y = Math.max(0, Math.min(y, parent.getHeight() - getHeight()));
        }
        setX(x);
        setY(y);
    }

    public interface MagnetViewListener {
        void onClick(MotionEvent event);
    }
}
