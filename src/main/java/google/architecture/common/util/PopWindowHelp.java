package google.architecture.common.util;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import google.architecture.common.ui.MyPopupWindow;

/**
 * Creates MyPopupWindows and shows them at the bottom of the screen or below a view, optionally
 * dimming the activity behind them until they close.
 */
public class PopWindowHelp {
    private static volatile PopWindowHelp singleton;

    private PopWindowHelp() {
    }

    public static PopWindowHelp getSingleton() {
        if (singleton == null) {
            synchronized (PopWindowHelp.class) {
                if (singleton == null) {
                    singleton = new PopWindowHelp();
                }
            }
        }
        return singleton;
    }

    /**
     * A popup of the given layout; parentView is the view it is shown over by showPopBottom.
     */
    public MyPopupWindow getMyPopWindow(Context context, int layoutId, View parentView) {
        return new MyPopupWindow(context, layoutId, parentView);
    }

    /**
     * Shows the popup at the bottom of the screen, sliding in; dim darkens the activity while it
     * is open. It takes focus, so back closes it.
     */
    public void showPopBottom(MyPopupWindow pp, Activity activity, boolean dim) {
        pp.setFocusable(true);
        pp.setAnimationStyle(android.R.style.Animation_InputMethod);
        prepareDim(pp, activity, dim);
        pp.showAtLocation(pp.getParentView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Shows the popup below anchor, its right edge on the anchor's right edge (the menus open from
     * buttons at the right end of a bar), shifted by x and y pixels; dim darkens the activity while it
     * is open. focusable: the popup takes key input (back closes it); false leaves the input with
     * the window below, e.g. an EditText the user keeps typing in.
     */
    public void showAsDropDown(MyPopupWindow pp, Activity activity, boolean dim, View anchor, int x, int y, boolean focusable) {
        pp.setFocusable(focusable);
        if (!focusable) {
            pp.setInputMethodMode(MyPopupWindow.INPUT_METHOD_NOT_NEEDED);
        }
        prepareDim(pp, activity, dim);
        pp.showAsDropDown(anchor, x, y, Gravity.END);
    }

    private void prepareDim(MyPopupWindow pp, Activity activity, boolean dim) {
        if (dim) {
            setBackgroundAlpha(activity, 0.5f);
            pp.setOnDismissListener(() -> setBackgroundAlpha(activity, 1f));
        } else {
            pp.setOnDismissListener(null);
        }
    }

    private void setBackgroundAlpha(Activity activity, float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }
}
