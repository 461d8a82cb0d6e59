/*
 * Wraps classroom requests from DataRepository.api() in the inherited getdata: the user-info
 * lookup reports to the shared listener, while quitting and duration reporting take their own
 * listener with each call.
 */
package google.architecture.coremodel.viewmodel;

import android.app.Application;

import google.architecture.coremodel.BaseResponse;
import google.architecture.coremodel.datamodel.http.repository.DataRepository;

public class ClassRoomViewModel extends BaseViewModel2 {
    public ClassRoomViewModel(Application application) {
        super(application);
    }

    public void getClassRoomUserInfo(String classroomuuid, String studentuuid) {
        // The result goes to the listener set through setOnReponseListener, which must be registered
        // beforehand.
        getdata(DataRepository.api().getClassRoomUserInfo(classroomuuid, studentuuid));
    }

    /*提交退出时间*/
    public void quitClassroom(String classroomuuid, String sessonId, OnReponseListener<BaseResponse> onReponseListener) {
        // Sends the session exit for this classroom; the per-call listener receives the
        // BaseResponse or the mapped error.
        getdata(DataRepository.api().quitClassroom(classroomuuid, sessonId), onReponseListener);
    }

    /**
     * Reports session duration through the same per-call path as quitClassroom.
     */
    public void clasroomDurationReport(String classroomuuid, String sessonId, OnReponseListener<BaseResponse> onReponseListener) {
        getdata(DataRepository.api().clasroomDurationReport(classroomuuid, sessonId), onReponseListener);
    }

}
