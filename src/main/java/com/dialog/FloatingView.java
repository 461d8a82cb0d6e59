/*
 * Hosts one floating panel inside an Activity's content FrameLayout. The constructor records that
 * container through attach while no panel exists yet. show then wraps a caller's view in a fresh
 * white FloatingMagnetView, sized by the constructor's width and height, and adds it there in
 * place of any earlier panel. The container is held by a WeakReference, so each add or remove is
 * skipped once it is gone. Position setters, getters and listener act on the panel from the latest
 * show, and dismiss removes it on the main thread.
 */
package com.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;

import com.dialog.utils.EnContext;

import java.lang.ref.WeakReference;

public class FloatingView {
    /**
     * Panel from the latest show. dismiss clears only mEnFloatingView, so this field still refers
     * to the removed panel afterwards.
     */
    FloatingMagnetView enFloatingView;
    private int width;
    private int height;
    private WeakReference<FrameLayout> mContainer;
    /**
     * Panel used for removal and re-attachment; null before the first show and after dismiss has
     * run.
     */
    private FloatingMagnetView mEnFloatingView;
    private final Activity ac;

    public FloatingView(Activity activity, int height, int width) {
        this.ac = activity;
        this.height = height;
        this.width = width;
        // mEnFloatingView is still null here, so attach only stores the content container for
        // later show calls.
        attach(activity);
    }

    public void show(int x, int y, View view) {
        // Each call builds a new view; the one of an earlier call is removed first, so dismiss
        // leaves no view behind.
        if (mEnFloatingView != null && getContainer() != null) {
            getContainer().removeView(mEnFloatingView);
        }
        // The context comes from EnContext.get(), not from the activity passed to the constructor.
        enFloatingView = new FloatingMagnetView(EnContext.get());
        enFloatingView.setX(x);
        enFloatingView.setY(y);
        enFloatingView.setBackgroundColor(Color.WHITE);
        enFloatingView.addView(view);
        mEnFloatingView = enFloatingView;
        // The layout params carry the constructor's width and height, so the panel size is fixed
        // whatever the wrapped view measures.
        mEnFloatingView.setLayoutParams(getParams());
        // If the container was never found or has been collected, the panel is built but not
        // added.
        addViewToWindow(enFloatingView);
    }

    public void setfloatwindowxy(int x, int y) {
        if (enFloatingView != null) {
            enFloatingView.setX(x);
            enFloatingView.setY(y);
        }
    }


    /**
     * Has the same effect as setfloatwindowxy: it sets both coordinates.
     */
    public void setfloatwindowx(int x, int y) {
        if (enFloatingView != null) {
            enFloatingView.setX(x);
            enFloatingView.setY(y);
        }
    }

    /**
     * setX stores x minus the view's left as translationX, so this returns the set x only while
     * the panel's left is 0. This method, gety and getWidgetWidth dereference enFloatingView, so
     * show must have run first.
     */
    public float getx() {
        return enFloatingView.getTranslationX();
    }

    public int getWidgetWidth() {
        return enFloatingView.getWidth();
    }

    public float gety() {
        return enFloatingView.getY();
    }


    /**
     * Posting to the main looper lets dismiss be called from any thread. The null check runs
     * inside the posted task, so a second dismiss queued behind the first finds null and does
     * nothing.
     */
    public void dismiss() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (mEnFloatingView == null) {
                return;
            }
            // A panel that was never added, or is already detached, is only forgotten, not
            // removed.
            if (ViewCompat.isAttachedToWindow(mEnFloatingView)) {
                if (getContainer() != null) {
                    getContainer().removeView(mEnFloatingView);
                }
            }
            mEnFloatingView = null;
        });
    }

    /**
     * 展示浮窗.
     *
     * @param activity Activity
     *                 <p>
     *                 attach.
     */
    public void attach(Activity activity) {
        attach(getActivityRoot(activity));
    }

    /**
     * 展示浮窗.
     *
     * @param container 包含这个悬浮窗的容器.
     */
    public void attach(FrameLayout container) {
        // Without a panel there is nothing to add yet, so only the container is remembered. A null
        // container is wrapped too, and getContainer then returns null.
        if (container == null || mEnFloatingView == null) {
            mContainer = new WeakReference<>(container);
            return;
        }
        // The panel is already in this container, so it is left alone rather than added twice.
        if (mEnFloatingView.getParent() == container) {
            return;
        }
        // A view can have only one parent, so the panel leaves any previous container before
        // addView.
        if (mEnFloatingView.getParent() != null) {
            ((ViewGroup) mEnFloatingView.getParent()).removeView(mEnFloatingView);
        }
        mContainer = new WeakReference<>(container);
        container.addView(mEnFloatingView);
    }

    /**
     * 隐藏浮窗.
     *
     * @param activity Activity
     *                 <p>
     *                 detach.
     */
    @SuppressWarnings("UnusedReturnValue")
    public FloatingView detach(Activity activity) {
        detach(getActivityRoot(activity));
        return this;
    }

    /**
     * @param container 包含这个悬浮窗的容器.
     */
    public void detach(FrameLayout container) {
        // Removal needs a panel that is attached to a window. The stored container reference is
        // dropped only when it is the one being detached.
        if (null != mEnFloatingView && null != container && ViewCompat.isAttachedToWindow(mEnFloatingView)) {
            container.removeView(mEnFloatingView);
        }
        if (this.getContainer() == container) {
            this.mContainer = null;
        }

    }

    /**
     * Applies only to the current panel. show builds a new one, so the listener must be set again
     * after each show, and a call before the first show has no effect.
     */
    public void listener(FloatingMagnetView.MagnetViewListener magnetViewListener) {
        if (mEnFloatingView != null) {
            mEnFloatingView.setMagnetViewListener(magnetViewListener);
        }
    }

    private void addViewToWindow(View view) {
        if (getContainer() == null) {
            return;
        }
        getContainer().addView(view);
    }

    private FrameLayout getContainer() {
        if (mContainer == null) {
            return null;
        } else {
            return mContainer.get();
        }
    }

    /**
     * The WRAP_CONTENT values are overwritten right away by the stored height and width.
     */
    private FrameLayout.LayoutParams getParams() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        params.height = height;
        params.width = width;
        return params;
    }

    /**
     * Returns the window's content FrameLayout, or null when activity is null or the lookup
     * throws.
     */
    private FrameLayout getActivityRoot(Activity activity) {
        if (null == activity) {
            return null;
        }
        FrameLayout root = null;

        try {
            root = activity.getWindow().getDecorView().findViewById(Window.ID_ANDROID_CONTENT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return root;
    }

}
