/*
 * Signs the user in. The account and password fields switch the login button's drawable as they
 * fill. login checks that both are non-empty and posts them to LoginViewModels, and the answer
 * comes back through the listener registered in initdata. On success the token is stored and the
 * main room screen replaces this one; on failure the server's error text is shown. The other two
 * buttons open registration and the password reset by route path.
 */
package com.lorrilia.student;

import android.text.Editable;
import android.text.TextWatcher;

import com.lorrilia.student.databinding.ActivityLoginBinding;

import google.architecture.common.base.BaseActivity;
import google.architecture.common.util.ResourcesUtils;
import google.architecture.common.util.SpUtils;
import google.architecture.common.util.StringUtils;
import google.architecture.common.util.ToastUtils;
import google.architecture.coremodel.ErrorResponse;
import google.architecture.coremodel.datamodel.http.entities.LoginReponseModle;
import google.architecture.coremodel.viewmodel.BaseViewModel2;
import google.architecture.coremodel.viewmodel.LoginViewModels;
import google.architecture.coremodel.viewmodel.ViewModelProviders;

import java.util.HashMap;
import java.util.Map;

/**
 * Sign-in with phone and password. The token of the answer is kept for BaseApplication.getToken,
 * then the main screen opens.
 */
public class LoginActivity extends BaseActivity {
    ActivityLoginBinding binding;
    LoginViewModels loginViewModel;
    /**
     * The drawable id now on the login button. It is 0 at start, so the first setback call always
     * sets a drawable.
     */
    private int ResIds;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initdata() {
        super.initdata();
        binding = (ActivityLoginBinding) mBinding;
        binding.setClick(this);
        loginViewModel = ViewModelProviders.of(this).get(LoginViewModels.class);
        // login reports to the view model's shared listener, not to a per-call one.
        loginViewModel.setOnReponseListener(new BaseViewModel2.OnReponseListener<LoginReponseModle>() {
            @Override
            public void Onsuccess(LoginReponseModle result) {
                // Each of the three callbacks closes the progress dialog that login opened.
                dismissdialog();
                SpUtils.put2("token", result.access_token);
                // /room/main routes to MainActivity, and finish removes this screen so Back does
                // not return to the login form.
                startActivitys("/room/main");
                finish();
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
        });
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The button turns active only while both fields hold text after trimming. Spaces
                // alone count as empty.
                if (binding.etAccount.getText().toString().trim().length() > 0 &&
                        binding.etPsw.getText().toString().trim().length() > 0) {
                    setback(R.drawable.shape_btn_checked);
                } else {
                    setback(R.drawable.shape_btn);
                }
            }
        };
        binding.etAccount.addTextChangedListener(watcher);
        binding.etPsw.addTextChangedListener(watcher);
    }

    private void setback(int Res) {
        if (ResIds != Res) {
            ResIds = Res;
            binding.tvlogin.setBackground(ResourcesUtils.getDrawable(Res));
        }
    }

    public void login() {
        String account = binding.etAccount.getText().toString().trim();
        String psw = binding.etPsw.getText().toString().trim();
        // Only emptiness is checked here, with no phone format or password length check, unlike
        // RegisterActivity.isPhone and ForgotPswActivity3.isVer.
        if (StringUtils.isEmpty(account)) {
            ToastUtils.showToast("请输入手机号");
            return;
        }
        if (StringUtils.isEmpty(psw)) {
            ToastUtils.showToast("请输入密码");
            return;
        }
        showProgress();
        // The map holds the trimmed account under "username" and the trimmed password under
        // "password". The result reaches only the listener set in initdata.
        Map<String, String> map = new HashMap<>();
        map.put("username", account);
        map.put("password", psw);
        loginViewModel.login(map);
    }

    public void gotoRegister() {
        startActivitys("/login/AcRegister");
    }

    public void gotoForgotPsw() {
        startActivitys("/login/AcForgotPsw");
    }
}
