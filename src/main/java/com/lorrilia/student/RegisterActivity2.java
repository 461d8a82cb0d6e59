/*
 * Second registration step: takes a password and its repeat, checks them, and sends a register
 * request that also carries the mobile number and security code injected from the Intent. initdata
 * must run first, because it sets up the binding, the injected fields, the view model, the click
 * handler and two text watchers. A click runs isVer, shows progress, fills a RegisterModle and
 * passes a listener that is created once and then reused. The watchers only change the button's
 * background through setback.
 */
package com.lorrilia.student;

import android.text.Editable;
import android.text.TextWatcher;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorrilia.student.databinding.ActivityRegister2Binding;

import google.architecture.common.base.BaseActivity;
import google.architecture.common.util.ResourcesUtils;
import google.architecture.common.util.StringUtils;
import google.architecture.common.util.ToastUtils;
import google.architecture.coremodel.BaseResponse;
import google.architecture.coremodel.ErrorResponse;
import google.architecture.coremodel.modle.RegisterModle;
import google.architecture.coremodel.viewmodel.BaseViewModel2;
import google.architecture.coremodel.viewmodel.LoginViewModels;
import google.architecture.coremodel.viewmodel.ViewModelProviders;

public class RegisterActivity2 extends BaseActivity {
    ActivityRegister2Binding binding;
    LoginViewModels loginViewModel;
    BaseViewModel2.OnReponseListener<BaseResponse> registerListener;
    /**
     * Drawable id last applied to the button. It starts at 0, so the first setback call always
     * applies its drawable.
     */
    private int ResIds;

    /**
     * Filled by ARouter.inject in initdata. The click handler also sends it as the user name.
     */
    public String mobile;

    public String seCode;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_register2;
    }

    @Override
    public void initdata() {
        super.initdata();
        // The cast relies on mBinding being the binding for activity_register2, the layout that
        // getLayoutId returns.
        binding = (ActivityRegister2Binding) mBinding;
        // Must run before any click can happen, because the click handler reads mobile and seCode.
        // Both stay null until injection.
        ARouter.getInstance().inject(this);

        loginViewModel = ViewModelProviders.of(this).get(LoginViewModels.class);

        binding.tvlogin.setOnClickListener(view -> {
            String psw = binding.etPsw.getText().toString().trim();
            String repetPsw = binding.etRepetPsw.getText().toString().trim();
            // isVer has already shown the matching toast, so returning here is all that is needed
            // on failure.
            if (!isVer(psw, repetPsw)) {
                return;
            }
            showProgress();
            RegisterModle modle = new RegisterModle();
            modle.mobile = mobile;
            modle.password = psw;
            modle.securityCode = seCode;
            modle.userName = mobile;
            // The first click builds the listener through getRegisterListener, which stores it in
            // registerListener. Later clicks reuse that same instance.
            loginViewModel.register(modle, registerListener == null ? getRegisterListener() : registerListener);
        });
        binding.etPsw.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Both fields must hold text that is not blank after trim to get the checked
                // drawable. For example, "  " in one field counts as empty. Both watchers run the
                // same test, so editing either field refreshes the button.
                if (binding.etPsw.getText().toString().trim().length() > 0 &&
                        binding.etRepetPsw.getText().toString().trim().length() > 0) {
                    setback(R.drawable.shape_btn_checked);
                } else {
                    setback(R.drawable.shape_btn);
                }
            }
        });

        binding.etRepetPsw.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same test as the other watcher, so the button state does not depend on which
                // field changed.
                if (binding.etPsw.getText().toString().trim().length() > 0 &&
                        binding.etRepetPsw.getText().toString().trim().length() > 0) {
                    setback(R.drawable.shape_btn_checked);
                } else {
                    setback(R.drawable.shape_btn);
                }
            }
        });
    }

    /**
     * 设置btn
     */
    private void setback(int id) {
        // Skipping an unchanged id avoids setting the background again on every keystroke.
        if (ResIds != id) {
            ResIds = id;
            binding.tvlogin.setBackground(ResourcesUtils.getDrawable(id));
        }
    }

    /**
     * Every callback first dismisses the progress dialog that the click handler showed.
     */
    private BaseViewModel2.OnReponseListener<BaseResponse> getRegisterListener() {
        registerListener = new BaseViewModel2.OnReponseListener<BaseResponse>() {
            @Override
            public void Onsuccess(BaseResponse response) {
                dismissdialog();
                // Only a code of exactly "SUCCESS" closes the screen. Any other code keeps the
                // user here and shows the server's description.
                if (response.code.equals("SUCCESS")) {
                    ToastUtils.showToast("注册成功");
                    finish();
                } else {
                    ToastUtils.showToast(response.description);
                }
            }

            @Override
            public void OnFaild(ErrorResponse response) {
                dismissdialog();
                ToastUtils.showToast(response.error_description);
            }

            @Override
            public void onNetError() {
                dismissdialog();
            }
        };
        return registerListener;
    }

    /**
     * Runs the checks in order and stops at the first failure, which shows its own toast. The
     * caller trims both values first. For example, "12345" fails the length check before the
     * repeat is looked at, and "123456" with "123457" fails only the match check.
     */
    private boolean isVer(String psw, String repetPsw) {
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
