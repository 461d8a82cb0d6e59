/*
 * Wraps the student app's profile, institution, timetable, classroom, version and banner requests
 * from DataRepository.api() in BaseViewModel2.getdata. Methods with a listener parameter report to
 * that listener alone; those without one send results to the shared listener, so a screen mixing
 * both kinds gets typed per-call results plus one callback for the rest. Each request joins the
 * shared disposable set, and all of them are cancelled when the ViewModel is cleared. Some methods
 * add request details themselves: feedback text is wrapped in a map, and the banner request names
 * a fixed position key.
 */
package google.architecture.coremodel.viewmodel;

import android.app.Application;

import google.architecture.coremodel.BaseResponse;
import google.architecture.coremodel.datamodel.http.entities.BannerBean;
import google.architecture.coremodel.datamodel.http.entities.ClassRoomBean;
import google.architecture.coremodel.datamodel.http.entities.ClassUserBean;
import google.architecture.coremodel.datamodel.http.entities.MyClassRoomListBean;
import google.architecture.coremodel.datamodel.http.entities.StudentRequestJoinMechanismsBean;
import google.architecture.coremodel.datamodel.http.entities.UpdateAppBean;
import google.architecture.coremodel.datamodel.http.entities.UserDataBean;
import google.architecture.coremodel.datamodel.http.repository.DataRepository;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

/**
 * Calls without a listener argument report to the shared listener, so the caller must register one
 * with setOnReponseListener first.
 */
public class RoomViewModel2 extends BaseViewModel2 {
    public RoomViewModel2(Application application) {
        super(application);

    }

    /*获取用户数据*/
    public void getUserData(OnReponseListener<BaseResponse<UserDataBean>> listener) {
        // The listener's type argument matches the repository's item type, BaseResponse wrapping
        // UserDataBean.
        getdata(DataRepository.api().getUrseData(), listener);
    }

    /*上传图片*/
    public void uploadPic(MultipartBody multipartBody) {
        // Upload results go to the shared listener, so one must be registered first.
        getdata(DataRepository.api().uploadPic(multipartBody));

    }

    /* 添加反馈*/
    public void commitFeedBack(String feedbackdescription) {
        // Wraps the raw feedback text in a one-entry map; the call to feedback receives
        // {"cmsFeedback": text}.
        Map<String, String> map = new HashMap<>();
        map.put("cmsFeedback", feedbackdescription);
        getdata(DataRepository.api().feedback(map));
    }

    /*添加用户头像*/
    public void updateuseravater(String avatarUrl) {
        // Results of the upload above and of this avatar update share one listener, so the caller
        // must tell them apart by type or order.
        getdata(DataRepository.api().updateuseravater(avatarUrl));
    }

    public void changeuserData(Map<String, String> map) {
        getdata(DataRepository.api().changeUserData(map));
    }

    /*获取机构*/
    public void queryMechanismsstate() {
        // Shared-listener call; the result arrives through setOnReponseListener's callback.
        getdata(DataRepository.api().getMechanissms());
    }

    /*搜索机构*/
    public void searchMechanissms(String keyword) {
        getdata(DataRepository.api().searchMechanissms(keyword));
    }

    /*申请加入机构*/
    public void studentapplyjoinme(StudentRequestJoinMechanismsBean applyJoinMeBean) {
        // Join requests also report to the shared listener.
        getdata(DataRepository.api().studentapplyjoinme(applyJoinMeBean));
    }

    /*学生课表*/
    public void getStudentLesson(OnReponseListener<BaseResponse<List<MyClassRoomListBean>>> listener) {
        // The result is a list of MyClassRoomListBean inside BaseResponse.
        getdata(DataRepository.api().getMyClass(), listener);
    }

    /*获取课程信息*/
    public void getLessonInfo(String lessonuuid, OnReponseListener<BaseResponse<ClassRoomBean>> listener) {
        getdata(DataRepository.api().getLessonInfo(lessonuuid), listener);
    }

    /*获取课堂用户信息*/
    public void getClassRoomUserInfo(String classroomuuid, String studentuuid, OnReponseListener<BaseResponse<ClassUserBean>> listener) {
        // Classroom and student uuids are passed in that order to the same request
        // ClassRoomViewModel makes, but here with a per-call listener.
        getdata(DataRepository.api().getClassRoomUserInfo(classroomuuid, studentuuid), listener);
    }

    /*获取机构信息*/
    public void getInstituteInfo() {
        // One of the few calls without a listener, so its result also reaches the shared callback.
        getdata(DataRepository.api().getinstituteinfo());
    }

    /*更新app 版本*/
    public void getServerAppVersion(String clientType, OnReponseListener<BaseResponse<UpdateAppBean>> onReponseListener) {
        // clientType is passed unchanged to the version query.
        getdata(DataRepository.api().getServerPackgeVersion(clientType), onReponseListener);
    }

    /*banner数据*/
    public void getbanner(OnReponseListener<BaseResponse<List<BannerBean>>> onReponseListener) {
        // Always requests the fixed position key "STUDENT_PHONE_HOME_BANNER", so callers cannot
        // choose another banner set.
        getdata(DataRepository.api().getbanner("STUDENT_PHONE_HOME_BANNER"), onReponseListener);
    }

    /*维护关系*/
    public void dorelationshipnties(OnReponseListener<BaseResponse> onReponseListener) {
        // Takes no arguments; its result reaches only the listener passed in.
        getdata(DataRepository.api().dorelationshipnties(), onReponseListener);
    }
}
