/*
 * Groups account requests: code request, register, login, password changes and WeChat
 * authorization, each built from DataRepository.api() and run through the inherited getdata.
 * Register and login report to the listener set through setOnReponseListener, so one must be
 * registered before they are called; the others take a listener per call, and several screens can
 * use them without sharing one callback.
 */
package google.architecture.coremodel.viewmodel;

import android.app.Application;

import google.architecture.coremodel.BaseResponse;
import google.architecture.coremodel.datamodel.http.repository.DataRepository;
import google.architecture.coremodel.modle.RegisterModle;

import java.util.Map;

public class LoginViewModels2 extends BaseViewModel2 {
    public LoginViewModels2(Application application) {
        super(application);
    }

    /*请求验证码*/
    public void getRegisterCode(Map<String, String> stringStringMap, OnReponseListener<BaseResponse> onReponseListener) {
        // The map goes unchanged to the repository's security_code call.
        getdata(DataRepository.api().security_code(stringStringMap), onReponseListener);
    }

    /*注册账号*/
    public void register(RegisterModle registerModle) {
        // With no listener passed, the registration result goes only to the listener set through
        // setOnReponseListener.
        getdata(DataRepository.api().register(registerModle));
    }

    /*登录*/
    public void login(Map<String, String> stringMap) {
        // Shares the registered listener with register, so both results arrive at one callback.
        getdata(DataRepository.api().login(stringMap));
    }


    /*修改密码*/
    public void changPsw(String securityCode, String newpsw, OnReponseListener<BaseResponse> onReponseListener) {
        // Takes a security code, unlike changPsw2, which takes a user name.
        getdata(DataRepository.api().changPsw(securityCode, newpsw), onReponseListener);
    }

    /*重置密码*/
    public void changPsw2(String username, String newpsw, String code, OnReponseListener<BaseResponse> onReponseListener) {
        // Resets by user name, new password and code, passed in that order.
        getdata(DataRepository.api().changPsw2(username, newpsw, code), onReponseListener);
    }

    /*微信授权*/
    public void wxLogin(String username, String password, OnReponseListener<BaseResponse> onReponseListener) {
        // Always sends "student" as the second argument, between user name and password.
        getdata(DataRepository.api().WeChatauthorization(username, "student", password), onReponseListener);
    }





}
