/*
 * Runs the first step of sign-up. count validates the phone, asks LoginViewModels2 for a REGISTER
 * code and, on SUCCESS, starts a countdown during which further taps do nothing. isSetTime is the
 * state shared between count and the timer. next validates the phone again and requires a
 * non-empty code, then opens the second step with both values and closes this screen. The next
 * button's drawable follows whether both fields hold text.
 */
package com.lorrilia.student;

import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorrilia.student.databinding.ActivityRegisterBinding;

import google.architecture.common.base.BaseActivity;
import google.architecture.common.util.ResourcesUtils;
import google.architecture.common.util.StringUtils;
import google.architecture.common.util.ToastUtils;
import google.architecture.coremodel.BaseResponse;
import google.architecture.coremodel.ErrorResponse;
import google.architecture.coremodel.viewmodel.BaseViewModel2;
import google.architecture.coremodel.viewmodel.LoginViewModels2;
import google.architecture.coremodel.viewmodel.ViewModelProviders;

import java.util.HashMap;
import java.util.Map;

/**
 * First registration step: asks a REGISTER code for the phone, takes the code and hands both to
 * RegisterActivity2 as "mobile" and "seCode".
 */
public class RegisterActivity extends BaseActivity {
    ActivityRegisterBinding binding;
    LoginViewModels2 loginViewModel;
    /**
     * The drawable id now on the next button. It starts at 0, so the first setback call always
     * applies.
     */
    private int ResIds;
    /**
     * True while no countdown runs, meaning a code may be asked.
     */
    private boolean isSetTime = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void initdata() {
        super.initdata();
        binding = (ActivityRegisterBinding) mBinding;
        binding.setClick(this);
        loginViewModel = ViewModelProviders.of(this).get(LoginViewModels2.class);
        binding.myToolBar.getBtnLeft().setOnClickListener(view -> finish());
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Both fields are trimmed for this check only. The phone sent later is taken
                // untrimmed.
                if (binding.etAccount.getText().toString().trim().length() > 0 &&
                        binding.etCode.getText().toString().trim().length() > 0) {
                    setback(R.drawable.shape_btn_checked);
                } else {
                    setback(R.drawable.shape_btn);
                }
            }
        };
        binding.etAccount.addTextChangedListener(watcher);
        binding.etCode.addTextChangedListener(watcher);
    }

    private void setback(int Res) {
        if (ResIds != Res) {
            ResIds = Res;
            binding.tvNext.setBackground(ResourcesUtils.getDrawable(Res));
        }
    }

    /**
     * Checks the phone field with the toasts of ForgotPswActivity.
     */
    private boolean isPhone() {
        // The phone text is read untrimmed here, unlike in the watcher and in the code field.
        if (StringUtils.isEmpty(binding.etAccount.getText().toString())) {
            ToastUtils.showToast("请输入手机号");
            return false;
        }
        if (!StringUtils.isPhoneNumberValid(binding.etAccount.getText().toString())) {
            ToastUtils.showShortToast("您输入的手机号码不正确");
            return false;
        }
        return true;
    }

    /**
     * Asks a code; taps during a countdown are ignored.
     */
    public void count() {
        // isSetTime is checked before the phone, so a tap during the countdown shows no toast at
        // all.
        if (!isSetTime) {
            return;
        }
        if (!isPhone()) {
            return;
        }
        showProgress();
        Map<String, String> map = new HashMap<>();
        // "type" REGISTER selects the kind of code. "username" carries the phone as typed,
        // untrimmed.
        map.put("type", "REGISTER");
        map.put("username", binding.etAccount.getText().toString());
        loginViewModel.getRegisterCode(map, new BaseViewModel2.OnReponseListener<BaseResponse>() {

            @Override
            public void Onsuccess(BaseResponse result) {
                dismissdialog();
                // A null result only closes the dialog. No countdown starts, so the user may tap
                // again at once.
                if (result == null) return;
                if (result.code.equals("SUCCESS")) {
                    ToastUtils.showToast(" 已向您的手机号发送验证码");
                    // The countdown starts only on SUCCESS. After an error or a network failure
                    // isSetTime is still true, so a new request can be made right away.
                    startCountDown();
                } else {
                    ToastUtils.showToast(result.description);
                }
            }

            @Override
            public void OnFaild(ErrorResponse erorr) {
                dismissdialog();
                ToastUtils.showToast(erorr.error_description);
            }

            @Override
            public void onNetError() {
                dismissdialog();
            }
        });
    }

    private void startCountDown() {
        isSetTime = false;
        // 61000 ms with a 1000 ms tick shows about 60 down to 1 seconds, as in ForgotPswActivity2.
        new CountDownTimer(61000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division: 60999 ms left shows 60s, and 1999 ms shows 1s.
                binding.tvCountDown.setText(millisUntilFinished / 1000 + "s后重新发送");
            }

            @Override
            public void onFinish() {
                // Allows count again and puts the original text back on the countdown view.
                isSetTime = true;
                binding.tvCountDown.setText(ResourcesUtils.getString(R.string.sms_verification));
            }
        }.start();
    }

    public void next() {
        if (!isPhone()) {
            return;
        }
        if (StringUtils.isEmpty(binding.etCode.getText().toString().trim())) {
            ToastUtils.showToast("请输入验证码");
            return;
        }
        // The code is checked by the server when step 2 registers.
        startActivitys(ARouter.getInstance().build("/login/AcRegister2")
                .withString("mobile", binding.etAccount.getText().toString())
                .withString("seCode", binding.etCode.getText().toString().trim()));
        // After finish, Back from step 2 does not return here. Step 2 gets the phone untrimmed and
        // the code trimmed.
        finish();
    }
}
