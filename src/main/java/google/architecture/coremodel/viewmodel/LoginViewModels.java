/*
 * Builds account requests from DataRepository.api() and passes them to the inherited getdata.
 * Login reports to the listener set through setOnReponseListener, while the phone check, code
 * request and registration each take their own listener. Every call follows the base flow:
 * connectivity check, background request, main-thread callback.
 */
package google.architecture.coremodel.viewmodel;

import android.app.Application;

import google.architecture.coremodel.BaseResponse;
import google.architecture.coremodel.datamodel.http.entities.CheckPhoneNumberBean;
import google.architecture.coremodel.datamodel.http.repository.DataRepository;
import google.architecture.coremodel.modle.RegisterModle;

import java.util.Map;

public class LoginViewModels extends BaseViewModel2 {
    public LoginViewModels(Application application) {
        super(application);
    }

    public void login(Map<String, String> stringMap) {
        // Login results go to the listener set through setOnReponseListener, not to a per-call
        // listener.
        getdata(DataRepository.api().login(stringMap));
    }

    /**
     * The listener's type argument is CheckPhoneNumberBean, the item type of this request.
     */
    public void checkmobileisexists(String mobile, OnReponseListener<CheckPhoneNumberBean> onReponseListener) {
        getdata(DataRepository.api().checkPhoneNumberIsExists(mobile), onReponseListener);
    }

    /**
     * The map is passed unchanged as the request parameters.
     */
    public void getRegisterCode(Map<String, String> stringStringMap, OnReponseListener<BaseResponse> onReponseListener) {
        getdata(DataRepository.api().security_code(stringStringMap), onReponseListener);
    }

    public void sendphonecode() {

    }

    public void register(RegisterModle registerModle, OnReponseListener<BaseResponse> onReponseListener) {
        // The RegisterModle fields make up the request body sent by the repository.
        getdata(DataRepository.api().register(registerModle), onReponseListener);


    }


}
