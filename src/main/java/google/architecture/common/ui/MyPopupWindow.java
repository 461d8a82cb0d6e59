package google.architecture.common.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

/**
 * A popup holding one inflated layout. Its size is the layout root's layout_width and
 * layout_height; it closes on a touch outside it. The parent view is where PopWindowHelp shows it.
 */
public class MyPopupWindow extends PopupWindow {
    private final View mView;
    private final View mParentView;

    public MyPopupWindow(Context context, int layoutId, View parentView) {
        super(context);
        // Inflated against a throw-away parent so the root keeps its layout params.
        mView = LayoutInflater.from(context).inflate(layoutId, new FrameLayout(context), false);
        mParentView = parentView;
        ViewGroup.LayoutParams params = mView.getLayoutParams();
        setContentView(mView);
        // MATCH_PARENT and WRAP_CONTENT in the layout pass through unchanged. WRAP_CONTENT is used
        // when the root has no params.
        setWidth(params != null ? params.width : ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(params != null ? params.height : ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background must be set for outside touches to close the popup. Transparent keeps the
        // layout's own look.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
    }

    /**
     * The inflated root of the popup's layout.
     */
    public View getView() {
        // Callers find the popup's child views through this root.
        return mView;
    }

    public View getParentView() {
        return mParentView;
    }
}
