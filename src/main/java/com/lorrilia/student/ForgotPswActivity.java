/*
 * Runs the first step of a password reset: the user types a phone number, and the code checks it
 * and asks LoginViewModels2 to send a RESET_PWD verification code to it. The submit button's
 * background switches between an active and a plain drawable as the field gains or loses non-blank
 * text. On a SUCCESS reply the activity opens the /login/AcForgotPsw2 route with the number as the
 * "mobile" extra and closes itself; other replies and failures show the server's text in a toast.
 */
package com.lorrilia.student;

import android.text.Editable;
import android.text.TextWatcher;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorrilia.student.databinding.ActivityFindpsw1Binding;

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

public class ForgotPswActivity extends BaseActivity {
    ActivityFindpsw1Binding binding;
    LoginViewModels2 loginViewModel;
    @Override
    public void initdata() {
        super.initdata();
        // The cast holds only because getLayoutId returns activity_findpsw1, whose binding class
        // is ActivityFindpsw1Binding.
        binding= (ActivityFindpsw1Binding)mBinding;
        binding.setClick(this);
        loginViewModel= ViewModelProviders. of(this). get(LoginViewModels2.class);
        binding.etAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed length is tested, so a field holding only spaces keeps the plain
                // drawable.
                if (binding.etAccount.getText().toString().trim().length()> 0){
                    setback(R.drawable.shape_btn_checked);
                }else {
                    setback(R.drawable.shape_btn);
                }
            }
        });
    }

    /**
     * Remembers the last drawable applied; it starts at 0, which no resource id equals, so the
     * first call always sets the background and later calls skip repeat work.
     */
    private int ResIds;
    private void setback(int Res){
        if (ResIds!=Res){
            ResIds=Res;
            binding.tvlogin.setBackground(ResourcesUtils.getDrawable(Res));
        }
    }
    public void next(){
        if (StringUtils.isEmpty(binding.etAccount.getText().toString())){
            ToastUtils.showToast("请输入手机号");
            return;
        }
        // Empty input is caught first, so the format check only ever sees non-empty text.
        if (!StringUtils.isPhoneNumberValid(binding.etAccount.getText().toString())) {
            ToastUtils.showShortToast("您输入的手机号码不正确");
            return;
        }
        showProgress();
        Map<String,String> map=new HashMap<>();
        map.put("type","RESET_PWD");
        map.put("username", binding.etAccount.getText().toString());
        loginViewModel.getRegisterCode(map, new BaseViewModel2.OnReponseListener<BaseResponse>(){

            @Override
            public void Onsuccess(BaseResponse result) {
                dismissdialog();
                // A null reply returns without a message, after the progress dialog has already
                // been dismissed.
                if (result==null)return;
                if (result.code.equals("SUCCESS")) {
                    // finish() removes this screen, so Back from step two does not come back here.
                    startActivitys(ARouter.getInstance().build("/login/AcForgotPsw2").withString("mobile", binding.etAccount.getText().toString()));
                    finish();
                }else{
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

    @Override
    protected int getLayoutId() {
        return R.layout.activity_findpsw1;
    }
}
