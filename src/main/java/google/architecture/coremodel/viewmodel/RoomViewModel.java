/*
 * Forwards profile, avatar, feedback and institution requests from DataRepository.api() to the
 * getdata inherited from BaseViewModel, one repository call per method. None of the methods takes
 * a listener, and all inputs go to the repository unchanged. The caller builds the feedback map
 * here, whereas RoomViewModel2 builds it from text.
 */
package google.architecture.coremodel.viewmodel;

import android.app.Application;

import google.architecture.coremodel.datamodel.http.entities.StudentRequestJoinMechanismsBean;
import google.architecture.coremodel.datamodel.http.repository.DataRepository;

import java.util.Map;

import okhttp3.MultipartBody;

public class RoomViewModel extends BaseViewModel {
    public RoomViewModel(Application application) {
        super(application);

    }

    public void getUserData() {
        // Takes no arguments; only the repository call decides which user's data is fetched.
        getdata(DataRepository.api().getUrseData());

    }

    public void uploadPic(MultipartBody multipartBody) {
        // The multipart body must be built by the caller before upload.
        getdata(DataRepository.api().uploadPic(multipartBody));

    }

    public void commitFeedBack(Map<String, String> map) {
        // The map is sent as given, with no keys added.
        getdata(DataRepository.api().feedback(map));

    }

    public void updateuseravater(String avatarUrl) {
        getdata(DataRepository.api().updateuseravater(avatarUrl));

    }

    public void changeuserData(Map<String, String> map) {
        // Like commitFeedBack, the map goes through unchanged.
        getdata(DataRepository.api().changeUserData(map));
    }

    public void queryMechanismsstate() {
        getdata(DataRepository.api().getMechanissms());
    }

    /*搜索机构*/
    public void searchMechanissms(String keyword) {
        getdata(DataRepository.api().searchMechanissms(keyword));
    }

    /*申请加入机构*/
    public void studentapplyjoinme(StudentRequestJoinMechanismsBean applyJoinMeBean) {
        // The bean is passed straight to the repository as the join request.
        getdata(DataRepository.api().studentapplyjoinme(applyJoinMeBean));
    }

}
