/*
 * Runs the last step of a password reset. Two password fields switch the submit button's look once
 * both hold text. The submit checks both values locally before sending the mobile, the new
 * password and the code through LoginViewModels2.changPsw2. A SUCCESS answer returns the user to
 * the login screen; any other answer or a failure shows the server's text and keeps the user here.
 * The mobile and the code arrive as intent extras that ARouter injects in initdata.
 */
package com.lorrilia.student;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorrilia.student.databinding.ActivityFindpsw3Binding;

import google.architecture.common.base.BaseActivity;
import google.architecture.common.util.ResourcesUtils;
import google.architecture.common.util.StringUtils;
import google.architecture.common.util.ToastUtils;
import google.architecture.coremodel.BaseResponse;
import google.architecture.coremodel.ErrorResponse;
import google.architecture.coremodel.viewmodel.BaseViewModel2;
import google.architecture.coremodel.viewmodel.LoginViewModels2;
import google.architecture.coremodel.viewmodel.ViewModelProviders;

/**
 * Last reset step: a new password typed twice is sent with the mobile and the code checked in
 * ForgotPswActivity2, then the login screen opens.
 */
public class ForgotPswActivity3 extends BaseActivity {
    ActivityFindpsw3Binding binding;
    LoginViewModels2 loginViewModel;
    /**
     * The drawable id now set on the submit button. It starts at 0, which no resource id equals,
     * so the first setback call always applies.
     */
    private int ResIds;

    public String mobile;

    public String securityCode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_findpsw3;
    }

    @Override
    public void initdata() {
        super.initdata();
        binding = (ActivityFindpsw3Binding) mBinding;
        // This must run before next is tapped, because next sends mobile and securityCode. Both
        // stay null if their extras are missing.
        ARouter.getInstance().inject(this);
        loginViewModel = ViewModelProviders.of(this).get(LoginViewModels2.class);
        binding.setClick(this);
        // One watcher serves both fields, and every edit checks both, so clearing either field
        // turns the button back to the plain drawable.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (binding.etPwd.getText().toString().trim().length() > 0 &&
                        binding.etRepetPsw.getText().toString().trim().length() > 0) {
                    setback(R.drawable.shape_btn_checked);
                } else {
                    setback(R.drawable.shape_btn);
                }
            }
        };
        binding.etPwd.addTextChangedListener(watcher);
        binding.etRepetPsw.addTextChangedListener(watcher);
    }

    private void setback(int Res) {
        // Skips setBackground when the button already shows this drawable, since every keystroke
        // in either field calls here.
        if (ResIds != Res) {
            ResIds = Res;
            binding.tvlogin.setBackground(ResourcesUtils.getDrawable(Res));
        }
    }

    public void next() {
        // Both values are trimmed, so spaces around them are neither sent nor counted in the
        // length check.
        String psw = binding.etPwd.getText().toString().trim();
        String repetPsw = binding.etRepetPsw.getText().toString().trim();
        if (!isVer(psw, repetPsw)) {
            return;
        }
        showProgress();
        loginViewModel.changPsw2(mobile, psw, securityCode, new BaseViewModel2.OnReponseListener<BaseResponse>() {
            @Override
            public void Onsuccess(BaseResponse result) {
                dismissdialog();
                // Only the exact code SUCCESS counts as done. Any other code shows the server's
                // description and leaves the user on this screen.
                if (result.code.equals("SUCCESS")) {
                    ToastUtils.showToast("密码修改成功，请重新登录");
                    backHome();
                } else {
                    ToastUtils.showToast(result.description);
                }
            }

            @Override
            public void OnFaild(ErrorResponse erorr) {
                dismissdialog();
                ToastUtils.showToast(erorr.error_description);
            }

            // This callback only closes the dialog and shows no message of its own.
            @Override
            public void onNetError() {
                dismissdialog();
            }
        });
    }

    public void backHome() {
        // The login screen that opened the reset is still below: go back to it, not to a second one.
        startActivitys(ARouter.getInstance().build("/login/AcLogin").withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        finish();
    }

    /**
     * The checks of RegisterActivity2.isVer, in the same order with the same toasts.
     */
    private boolean isVer(String psw, String repetPsw) {
        // Example: "abc12" passes the empty check, then stops at length 5 < 6 with the second
        // toast. The repeat field is not checked until the first password is valid.
        if (StringUtils.isEmpty(psw)) {
            ToastUtils.showToast("请输入密码");
            return false;
        } else if (psw.length() < 6) {
            ToastUtils.showToast("密码需要至少包含6个字符");
            return false;
        } else if (StringUtils.isEmpty(repetPsw)) {
            ToastUtils.showToast("请再次输入密码");
            return false;
        } else if (!repetPsw.equals(psw)) {
            ToastUtils.showToast("两次输入的密码不一致");
            return false;
        }
        return true;
    }
}
