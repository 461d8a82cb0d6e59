/*
 * Base for fragments that inflate their layout with data binding and open screens through ARouter
 * on behalf of their host activity. onAttach keeps the host as mActivity, onCreateView inflates
 * getLayoutId() into mBinding, and onViewCreated then calls initData(), so initData can use both.
 * Progress calls go to the host only when it is a BaseActivity. The for-result path builds its own
 * Intent from the resolved route.
 */
package google.architecture.common.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Tab base: binds getLayoutId() and calls initData() once the view exists.
 */
public abstract class BaseFragment extends Fragment {
    protected ViewDataBinding mBinding;
    protected FragmentActivity mActivity;

    public abstract int getLayoutId();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must be a FragmentActivity, because any other Context throws ClassCastException
        // at attach.
        mActivity = (FragmentActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment's root is placed into container outside this
        // method, not by the inflater.
        mBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }

    public void initData() {
    }

    public void showProgress() {
        // With a host that is not a BaseActivity, the call does nothing and no dialog appears.
        if (mActivity instanceof BaseActivity) {
            ((BaseActivity) mActivity).showProgress();
        }
    }

    public void dismissdialog() {
        if (mActivity instanceof BaseActivity) {
            ((BaseActivity) mActivity).dismissdialog();
        }
    }

    public void startActivitys(String path) {
        ARouter.getInstance().build(path).navigation(mActivity);
    }

    public void startActivitys(Postcard postcard) {
        postcard.navigation(mActivity);
    }

    public void startActivitysForResult(String path, int requestCode) {
        startActivitysForResult(ARouter.getInstance().build(path), requestCode);
    }

    /**
     * Started through this fragment, so the result comes back to its onActivityResult.
     */
    public void startActivitysForResult(Postcard postcard, int requestCode) {
        // Fills in the destination class from the route table, which getDestination() below relies
        // on.
        LogisticsCenter.completion(postcard);
        android.content.Intent intent = new android.content.Intent(mActivity, postcard.getDestination());
        // Extras put on the postcard are carried over to the Intent.
        intent.putExtras(postcard.getExtras());
        startActivityForResult(intent, requestCode);
    }
}
