/*
 * Base for screens that inflate their layout with data binding, share one lazily made progress
 * dialog and open other screens through ARouter routes. onCreate stores the binding in mBinding,
 * styles the status bar and only then calls initdata(), so a subclass's initdata can use mBinding.
 * The dialog is made on the first showProgress, reused afterwards, and dismissed again in
 * onDestroy.
 */
package google.architecture.common.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

import google.architecture.common.util.StatusBarUtils;
import google.architecture.common.util.LoadDataView;

/**
 * Screen base: binds getLayoutId(), sets the status bar, then calls initdata().
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected ViewDataBinding mBinding;
    private ProgressDialog mProgressDialog;

    protected abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before initStatusBar and initdata, which both work on the window content set
        // here.
        mBinding = DataBindingUtil.setContentView(this, getLayoutId());
        initStatusBar();
        initdata();
    }

    public void initStatusBar() {
        StatusBarUtils.setTranslucentStatus(this);
        StatusBarUtils.setNotifyColor(this, true, true);
    }

    public void initdata() {
    }

    public void showProgress() {
        // Made once and kept for later calls. Touches outside the dialog do not close it.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setMessage("加载中...");
            mProgressDialog.setCanceledOnTouchOutside(false);
        }
        // No show while the activity is finishing, and no second show call while the dialog is
        // already visible.
        if (!isFinishing() && !mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    public void dismissdialog() {
        // Does nothing if the dialog was never made or is already hidden.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    public void startActivitys(String path) {
        // path is an ARouter route path, such as one in the groups BaseApplication adds at
        // start-up.
        ARouter.getInstance().build(path).navigation(this);
    }

    public void startActivitys(Postcard postcard) {
        postcard.navigation(this);
    }

    /**
     * The login has expired: open the given screen and close this one.
     */
    public void tokenerror(String path) {
        startActivitys(path);
        finish();
    }

    /**
     * Wraps the content of the given view in a LoadDataView, which can swap it for an empty view.
     */
    public View getLoadView(View content) {
        // Read before content is moved. It is null when the view has no parent yet.
        ViewGroup parent = (ViewGroup) content.getParent();
        LoadDataView loadDataView = new LoadDataView(this, content);
        if (parent != null) {
            // The slot index and the original params carry over, so the wrapper takes content's
            // exact place. For example, a child at index 2 of a LinearLayout with a weight stays
            // at index 2 with the same weight, while content itself now fills the wrapper.
            int index = parent.indexOfChild(content);
            ViewGroup.LayoutParams params = content.getLayoutParams();
            parent.removeView(content);
            loadDataView.addView(content, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            parent.addView(loadDataView, index, params);
        } else {
            // Content without a parent is simply added, and the caller places the returned
            // wrapper.
            loadDataView.addView(content);
        }
        return loadDataView;
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before super so it does not outlive this screen's window.
        dismissdialog();
        super.onDestroy();
    }
}
