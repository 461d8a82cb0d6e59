/*
 * Launch screen whose path depends on the stored "isFirst" flag. When the flag is true, it waits 4
 * s on the main thread, then opens the login route if no token is stored, or the main route if one
 * is, and finishes. When the flag is false or missing, it shows tvTag and waits for gotoLogin,
 * which the binding reaches through setClick. gotoLogin stores true, so later launches take the
 * timed path.
 */
package com.lorrilia.student;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.lorrilia.student.databinding.ActivityNavpageBinding;

import google.architecture.common.base.BaseActivity;
import google.architecture.common.base.BaseApplication;
import google.architecture.common.util.SpUtils;
import google.architecture.common.util.StatusBarUtils;
import google.architecture.common.util.StringUtils;

public class StartPageActivity extends BaseActivity {
    /**
     * Bound to the main looper, so the delayed navigation runs on the UI thread and onDestroy can
     * cancel it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected int getLayoutId() {
        StatusBarUtils.setFullScreenStatus(this);
        return R.layout.activity_navpage;
    }

    @Override
    public void initdata() {
        super.initdata();
        // Defaults to false when the key has never been stored.
        boolean isFirst = (boolean) SpUtils.get2("isFirst", false);
        ActivityNavpageBinding binding = (ActivityNavpageBinding) mBinding;
        binding.setClick(this);
        if (isFirst) {
            handler.postDelayed(() -> {
                // The token is read when the delay ends, not when the task is posted.
                if (StringUtils.isEmpty(BaseApplication.getToken())) {
                    startActivitys("/login/AcLogin");
                } else {
                    startActivitys("/room/main");
                }
                finish();
            },4000);
        }else {
            binding.tvTag.setVisibility(View.VISIBLE);
        }

    }

    public void gotoLogin(){
        // The flag is stored before navigating, so the next launch skips the tag and waits the 4
        // s.
        SpUtils.put2("isFirst", true);
        if (StringUtils.isEmpty(BaseApplication.getToken())) {
            startActivitys("/login/AcLogin");
        } else {
            startActivitys("/room/main");
        }
        // Finishing after starting the next screen removes this one from the back stack.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A screen closed within the 4 s forwards nowhere.
        handler.removeCallbacksAndMessages(null);
    }
}
