package google.architecture.coremodel.viewmodel;

import android.app.Application;

import google.architecture.coremodel.BaseResponse;
import google.architecture.coremodel.datamodel.http.entities.CheckPhoneNumberBean;
import google.architecture.coremodel.datamodel.http.repository.DataRepository;
import google.architecture.coremodel.modle.RegisterModle;

import io.reactivex.Observable;

import java.util.Map;

/**
 * Mixes both styles: login reports to the shared listener, while the other calls take per-call
 * listeners.
 */
public class LoginViewModels extends BaseViewModel2 {
    public LoginViewModels(Application application) {
        super(application);
    }

    public void login(Map<String, String> stringMap) {
        // Login results go to the listener set through OnReponseListeners, not to a per-call
        // listener.
        getdata(DataRepository.api().login(stringMap));
    }

    public void checkmobileisexists(String mobile, OnReponseListener<CheckPhoneNumberBean> onReponseListener) {
        Observable<CheckPhoneNumberBean> stringObservable = DataRepository.api().checkPhoneNumberIsExists(mobile);
        getdata(stringObservable, onReponseListener);
    }

    public void getRegisterCode(Map<String, String> stringStringMap, OnReponseListener<BaseResponse> onReponseListener) {
        Observable<BaseResponse> stringObservable = DataRepository.api().security_code(stringStringMap);
        getdata(stringObservable, onReponseListener);
    }

    /**
     * Does nothing; phone codes are requested through getRegisterCode.
     */
    public void sendphonecode() {

    }

    public void register(RegisterModle registerModle, OnReponseListener<BaseResponse> onReponseListener) {
        Observable<BaseResponse> register = DataRepository.api().register(registerModle);
        getdata(register, onReponseListener);


    }


}
