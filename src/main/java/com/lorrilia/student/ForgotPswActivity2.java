/*
 * Runs the second step of a password reset: shows the phone number passed in as "mobile", lets the
 * user type the SMS code and sends code and number to LoginViewModels2 for checking. A 61-second
 * CountDownTimer starts on entry and gates resending: isSetTime is false while it runs and true
 * once it finishes, and only then does count() request a new RESET_PWD code and restart the timer.
 * On a SUCCESS check the /login/AcForgotPsw3 route opens with the code and number, and this screen
 * finishes.
 */
package com.lorrilia.student;

import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorrilia.student.databinding.ActivityFindpsw2Binding;

import google.architecture.common.base.BaseActivity;
import google.architecture.common.util.ResourcesUtils;
import google.architecture.common.util.StringUtils;
import google.architecture.common.util.ToastUtils;
import google.architecture.coremodel.BaseResponse;
import google.architecture.coremodel.ErrorResponse;
import google.architecture.coremodel.viewmodel.BaseViewModel2;
import google.architecture.coremodel.viewmodel.LoginViewModels2;
import google.architecture.coremodel.viewmodel.ViewModelProviders;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;

public class ForgotPswActivity2 extends BaseActivity {
    ActivityFindpsw2Binding binding;
    public String mobile;
    @Override
    public void initdata() {
        super.initdata();
        binding= (ActivityFindpsw2Binding)mBinding;
        // Injection fills mobile from the intent, so it has to run before tvName is set below;
        // otherwise MessageFormat would print null for the number.
        ARouter. getInstance().inject(this);
        loginViewModel= ViewModelProviders. of(this). get(LoginViewModels2.class);
        binding.setClick(this);
        // The countdown starts at once because the previous step already requested a code before
        // navigating here.
        getTime();
        binding.etAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (binding.etAccount.getText().toString().trim().length()> 0){
                    setback(R.drawable.shape_btn_checked);
                }else {
                    setback(R.drawable.shape_btn);
                }
            }
        });
        binding.tvName.setText(MessageFormat.format("验证码已通过短信发送至\t+86\t{0}",mobile));
    }
    /**
     * Same drawable caching as the first step, here on tvNext; starting at 0 forces the first
     * background set.
     */
    private int ResIds;
    private void setback(int Res){
        if (ResIds!=Res){
            ResIds=Res;
            binding.tvNext.setBackground(ResourcesUtils.getDrawable(Res));
        }
    }
    public void next(){
        if (StringUtils.isEmpty(binding.etAccount.getText().toString())){
            ToastUtils.showToast("请输入验证码");
            return;
        }
        verifyCode();
    }
    LoginViewModels2 loginViewModel;
    private void verifyCode(){
        Map<String,String> map=new HashMap<>();
        map.put("type","RESET_PWD");
        map.put("username",mobile);
        map.put("securityCode",binding.etAccount.getText().toString());
        showProgress();
        // The response listener is built once by getVerifyListener, stored in verifyListener and
        // reused on later submits.
        loginViewModel.getRegisterCode(map,verifyListener==null?getVerifyListener():verifyListener);

    }
    BaseViewModel2.OnReponseListener<BaseResponse>verifyListener;
    private BaseViewModel2.OnReponseListener<BaseResponse> getVerifyListener(){
        return    verifyListener= new BaseViewModel2.OnReponseListener<BaseResponse>(){
            @Override
            public void Onsuccess(BaseResponse result) {
                dismissdialog();
                if (result.code.equals("SUCCESS")) {
                    // Passes the trimmed code and the number on as extras for the final step.
                    startActivitys(ARouter.getInstance().build("/login/AcForgotPsw3").withString("securityCode", binding.etAccount.getText().toString().trim()).withString("mobile", mobile));
                    finish();
                }else {
                    ToastUtils.showToast(result.description);
                }
            }
            @Override
            public void OnFaild(ErrorResponse erorr) {
                dismissdialog();
                ToastUtils. showToast(erorr.error_description);
            }
            @Override
            public void onNetError() {
                dismissdialog();
            }
        };

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_findpsw2;
    }


    /**
     * Does nothing while the countdown runs; after onFinish sets isSetTime, getTime takes its else
     * branch and requests a new code.
     */
    public void count(){
        if ( !isSetTime){
            return;
        }
        getTime();
    }
    private boolean isSetTime;
    private CountDownTimer timer;
    public void getTime(){
        if ( !isSetTime){

            // 61000 ms with 1000 ms ticks; each tick shows whole seconds by integer division, so
            // 59400 ms left shows 59.
            timer = new CountDownTimer(61000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (isSetTime){
                        isSetTime=false;
                    }
                    binding.tvCountDown.setText(millisUntilFinished / 1000 + "s后重新发送");
                }
                @Override
                public void onFinish() {
                    // The only place isSetTime becomes true, which opens the resend path in
                    // count().
                    isSetTime=true;
                    binding.tvCountDown.setText(ResourcesUtils.getString(R.string.sms_verification));
                }
            }.start();
        }else {
            getcode();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks from writing into the binding of a destroyed activity.
        if (timer != null) {
            timer.cancel();
        }
    }
    private void getcode(){
        showProgress();
        Map<String,String> map=new HashMap<>();
        map.put("type","RESET_PWD");
        map.put("username",mobile);
        loginViewModel.getRegisterCode(map, new BaseViewModel2.OnReponseListener<BaseResponse>(){

            @Override
            public void Onsuccess(BaseResponse result) {
                dismissdialog();
                if (result==null)return;
                if (result.code.equals("SUCCESS")) {
                    ToastUtils.showToast(" 已向您的手机号发送验证码");
                    // Clearing the flag first makes getTime start a fresh countdown instead of
                    // calling getcode again.
                    isSetTime=false;
                    getTime();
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
}
