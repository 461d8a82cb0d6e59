/*
 * Lets a signed-in user join a class as a listener by typing a classroom number. btnAudition
 * checks the login token, then asks RoomViewModel2 for the lesson; on success the lesson's id,
 * title and room key are saved, copied into the application's engine config, and used to request
 * the user's classroom info. That second reply is kept in mBean, after which checkPermissions
 * either starts the classroom at once or asks for storage, audio and phone-state permissions and
 * starts it from onPermissionsGranted. Both response listeners are built once and cached in
 * fields, and every reply path closes the progress dialog.
 */
package com.example.room;

import android.Manifest;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.valnonix.home.R;
import com.valnonix.home.databinding.ActivityAuditionclassroomBinding;

import google.architecture.common.base.BaseActivity;
import google.architecture.common.base.BaseApplication;
import google.architecture.common.util.ResourcesUtils;
import google.architecture.common.util.StringUtils;
import google.architecture.common.util.ToastUtils;
import google.architecture.coremodel.BaseResponse;
import google.architecture.coremodel.ErrorResponse;
import google.architecture.coremodel.datamodel.http.entities.ClassRoomBean;
import google.architecture.coremodel.datamodel.http.entities.ClassUserBean;
import google.architecture.coremodel.viewmodel.BaseViewModel2;
import google.architecture.coremodel.viewmodel.RoomViewModel2;
import google.architecture.coremodel.viewmodel.ViewModelProviders;

import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

public class AuditionActivity extends BaseActivity implements
        EasyPermissions.PermissionCallbacks {
    private static final String TAG = "AuditionActivity";
    /**
     * Cast from mBinding in initdata, so it is null before initdata runs.
     */
    ActivityAuditionclassroomBinding binding;
    RoomViewModel2 roomViewModel;

    /**
     * Built on the first permission request and reused for later ones.
     */
    private PermissionRequest mBuild;

    private String mClassId;
    private String mClassRoomName;
    private int mRoomKey;
    /**
     * Set only by a SUCCESS user-info reply; startToLesson reads its data.name.
     */
    private BaseResponse<ClassUserBean> mBean;



    @Override
    protected int getLayoutId() {
        return R.layout.activity_auditionclassroom;
    }

    @Override
    public void initdata() {
        super.initdata();
        binding= ((ActivityAuditionclassroomBinding) mBinding);
        // Hands this activity to the binding as its click target.
        binding.setClick(this);

        roomViewModel = ViewModelProviders.of(this).get(RoomViewModel2.class);
        binding.  myToolBar.getBtnLeft().setOnClickListener(v ->finish());

        binding.  etMechanismNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Trimmed, so spaces alone keep the plain background, while goToAudition tests the
                // untrimmed text.
                String mechanismNum = binding.etMechanismNum.getText().toString().trim();
                if(mechanismNum.length()>0){
                    setback(R.drawable.shape_btn_checked);
                }else {
                    setback(R.drawable.shape_btn);
                }
            }
        });
    }

    /**
     * Last background id applied; setback skips the drawable lookup when the id is unchanged. It
     * starts at 0, which is never a valid resource id, so the first call always applies a
     * background.
     */
    private int ResIds;
    private void setback(int id){
        if(ResIds!=id){
            ResIds=id;
            binding.btnSave.setBackground(ResourcesUtils.getDrawable(id));
        }
    }

    /**
     * 试听
     */
    public void  btnAudition(){
        goToAudition();

    }

    private void goToAudition() {
        // With no token the user is sent to login and this screen is closed, so going back does
        // not return to it.
        if(StringUtils.isEmpty(BaseApplication.getToken())){
            startActivitys("/login/AcLogin");
            finish();
        }else {
            if(StringUtils.isEmpty(binding.etMechanismNum.getText().toString())){
                ToastUtils.showToast("请输入课堂号");
                return;
            }
            // Shown once here; each lesson callback closes it, so the follow-up user-info request
            // runs without it.
            showProgress();
            // getdata both builds the listener and stores it in onReponseListener, so later taps
            // reuse the same object.
            roomViewModel.getLessonInfo(binding.etMechanismNum.getText().toString(), onReponseListener == null ? getdata() : onReponseListener);

        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions routes the result to onPermissionsGranted or onPermissionsDenied on this
        // activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Granted can be reported for only part of the set, so all of mPerms is checked again
        // before starting.
        if (requestCode == RC_VIDEO_AND_AUDIO_REQUEST && EasyPermissions.hasPermissions(this, mPerms)) {
            startToLesson();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Check whether the user denied any permissions and checked "NEVER ASK AGAIN."
        // This will display a dialog directing them to enable the permission in app settings.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            // Built with the app's own strings and the permissionperm style.
            AppSettingsDialog dialog = new AppSettingsDialog.Builder(this)
                    .setTitle(getResources().getString(R.string.yst_permission_prompt))
                    .setRationale(getResources().getString(R.string.yst_permission_prompt_is_open))
                    .setPositiveButton(getResources().getString(R.string.button_yes))
                    .setNegativeButton(getResources().getString(R.string.button_no))
                    .setThemeResId(R.style.permissionperm)
                    .build();
            dialog.show();
        }
    }

    private BaseViewModel2.OnReponseListener<BaseResponse<ClassUserBean>> onReponseListener2;
    private BaseViewModel2.OnReponseListener<BaseResponse<ClassRoomBean>> onReponseListener;

    private BaseViewModel2.OnReponseListener<BaseResponse<ClassRoomBean>> getdata() {
        onReponseListener = new BaseViewModel2.OnReponseListener<BaseResponse<ClassRoomBean>>() {

            @Override
            public void Onsuccess(BaseResponse<ClassRoomBean> response) {
                // Closed before the null check so the dialog never stays up on an empty reply.
                dismissdialog();
                if (response == null) {
                    return;
                }
                // Only the literal code SUCCESS counts; a null code would throw here.
                if (response.code.equals("SUCCESS")) {
                    ClassRoomBean data = response.data;
                    // Saved for startToLesson, which may run later from the permission callback.
                    mClassId = data.id;
                    mClassRoomName = data.title;
                    mRoomKey = data.roomKey;
                    // The classroom joins the channel of engineConfig(), so it is filled here as
                    // the home list does before it opens a lesson.
                    BaseApplication application = (BaseApplication) getApplication();
                    application.engineConfig().setChannelName(data.id);
                    application.engineConfig().setRoomKey(data.roomKey);
                    application.engineConfig().setToken(data.roomToken + "");
                    application.engineConfig().setSessonId(data.sessonId);
                    // The room key goes out as text, e.g. 1024 becomes "1024"; the user-info
                    // listener is likewise built once and cached.
                    roomViewModel.getClassRoomUserInfo(data.id,data.roomKey+"",onReponseListener2==null?getclassRoomInfo():onReponseListener2);
                } else {
                    // Any other code shows the server's description and leaves the screen as it
                    // is.
                    ToastUtils.showToast(response.description);
                }


            }

            @Override
            public void OnFaild(ErrorResponse response) {
                dismissdialog();
                ToastUtils.showToast(response.error_description);

            }

            @Override
            public void onNetError() {
                // Network errors only close the dialog, with no message.
                dismissdialog();

            }
        };
        return onReponseListener;
    }

    private BaseViewModel2.OnReponseListener<BaseResponse<ClassUserBean>> getclassRoomInfo() {
        onReponseListener2 = new BaseViewModel2.OnReponseListener<BaseResponse<ClassUserBean>>() {

            @Override
            public void Onsuccess(BaseResponse<ClassUserBean> response) {
                dismissdialog();
                if (response == null) {
                    return;
                }
                if (response.code.equals("SUCCESS")) {
                    // Stored before checkPermissions because startToLesson may run later from
                    // onPermissionsGranted and reads it then.
                    mBean = response;
                    checkPermissions();
                } else {
                    ToastUtils.showToast(response.description);
                }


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
        };
        return onReponseListener2;
    }


    /**
     * Ties the request made in checkPermissions to the check in onPermissionsGranted.
     */
    private static final int RC_VIDEO_AND_AUDIO_REQUEST = 124;

    String[] mPerms = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_PHONE_STATE

    };
    /**
     * Once all mPerms are granted for RC_VIDEO_AND_AUDIO_REQUEST, onPermissionsGranted calls
     * startToLesson.
     */
    private void checkPermissions() {
        if (!EasyPermissions.hasPermissions(this, mPerms)) {
            if (mBuild == null){
                mBuild =  new PermissionRequest.Builder(this,
                        RC_VIDEO_AND_AUDIO_REQUEST, mPerms)
                        .setRationale(getResources().getString(R.string.yst_need_permission_is_allow))
                        .setTheme(R.style.permissionperm)
                        .build();
            }
            // Return here; the lesson starts only from onPermissionsGranted once the user accepts.
            EasyPermissions.requestPermissions(mBuild);
            return;
        }
        startToLesson();
    }


    /**
     * start classRoom.
     */
    private void startToLesson() {
        //跳到正式教室
        if (mBean == null){
            // Guards a start before any user-info reply has been stored.
            Log.w(TAG, "startToLesson: mBean is null!");
            return;
        }


        // Opens the classroom route with the user's name from mBean and the lesson id, title and
        // room key saved by getdata's success branch.
        startActivitys(ARouter.getInstance().build("/classroom/Acclassroom")
                .withString("mUserName",mBean.data.name)
                .withString("mClassRoomId",mClassId)
                .withString("classroom", mClassRoomName)
                .withInt("roomkey", mRoomKey)
                .withInt("key_client_role", 2));


    }
}
