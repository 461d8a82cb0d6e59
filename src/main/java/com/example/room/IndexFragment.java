/*
 * Home tab that lists the student's classrooms, shows a rotating banner and takes the user into a
 * live classroom. initData binds the layout, builds the pull-to-refresh list (which also starts
 * the first list request) and then loads the banner. Tapping a classroom starts a chain:
 * getLessonInfo fills the room key, token and session fields, getClassRoomUserInfo stores the user
 * response in mBean, requestPermissions checks the runtime permissions, and startToLesson writes
 * the room settings into the application's engine config and opens the classroom route. Each
 * response listener is built once and kept in a field, so every later request of its kind reuses
 * it.
 */
package com.example.room;

import android.Manifest;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.adapter.MyclassroomlistAdapter2;
import com.valnonix.home.R;
import com.valnonix.home.databinding.FragmentIndexBinding;

import google.architecture.common.base.BaseApplication;
import google.architecture.common.base.BaseFragment;
import google.architecture.common.ui.MyPopupWindow;
import google.architecture.common.util.AppUtils;
import google.architecture.common.util.Download.DownLoadAPPMananger;
import google.architecture.common.util.PopWindowHelp;
import google.architecture.common.util.StringUtils;
import google.architecture.common.util.ToastUtils;
import google.architecture.common.widget.GlideRoundTransform;
import google.architecture.coremodel.BaseResponse;
import google.architecture.coremodel.ErrorResponse;
import google.architecture.coremodel.datamodel.http.entities.BannerBean;
import google.architecture.coremodel.datamodel.http.entities.ClassRoomBean;
import google.architecture.coremodel.datamodel.http.entities.ClassUserBean;
import google.architecture.coremodel.datamodel.http.entities.MyClassRoomListBean;
import google.architecture.coremodel.datamodel.http.entities.UpdateAppBean;
import google.architecture.coremodel.datamodel.http.entities.UserDataBean;
import google.architecture.coremodel.viewmodel.BaseViewModel2;
import google.architecture.coremodel.viewmodel.RoomViewModel2;
import google.architecture.coremodel.viewmodel.ViewModelProviders;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

import tkrefreshlayout.RefreshListenerAdapter;
import tkrefreshlayout.TwinklingRefreshLayout;
import tkrefreshlayout.header.SinaRefreshView;

import xbanner.transformers.Transformer;

public class IndexFragment extends BaseFragment implements EasyPermissions.PermissionCallbacks {
    private static final String TAG = "IndexFragment";

    /**
     * Cast from the base class's mBinding in initData; every view access below depends on initData
     * having run first.
     */
    FragmentIndexBinding binding;
    private DownLoadAPPMananger downloadManager;
    /**
     * Backing list shared by reference with the adapter; it is cleared and refilled in place and
     * never reassigned, so the adapter keeps seeing the current rows.
     */
    List<MyClassRoomListBean> all = new ArrayList<>();
    RoomViewModel2 roomViewModel;

    MyclassroomlistAdapter2 adapter;
    /**
     * Cached listeners for the two steps of the classroom-entry chain; they are null until first
     * used and built by getdata and getcalssroomInfo.
     */
    BaseViewModel2.OnReponseListener<BaseResponse<ClassRoomBean>> clasroomlistener;
    BaseViewModel2.OnReponseListener<BaseResponse<ClassUserBean>> classRoom;
    private MyPopupWindow pp;
    private MyPopupWindow pp2;
    private String mName;
    private String mClassRoomName;
    /**
     * mClassID and mClassRoomName are set on item click; the room key, token and session are set
     * by the lesson-info response. startToLesson reads all of them.
     */
    private String mClassID;
    private int mRoomKey;
    private int mUserID;
    private String sessonId;
    private String agutoken;
    /**
     * Classroom user response kept so that startToLesson can still read it after an asynchronous
     * permission dialog.
     */
    private BaseResponse<ClassUserBean> mBean;
    private PermissionRequest mBuild;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_index;
    }

    @Override
    public void initData() {
        super.initData();
        // The cast only holds if the base class inflated the layout returned by getLayoutId.
        binding = (FragmentIndexBinding) mBinding;
        roomViewModel = ViewModelProviders.of(this).get(RoomViewModel2.class);

        // initRecyle must run before any list response arrives, because the callbacks use the
        // adapter it creates.
        initRecyle();
        binding.myToolBar.getBtnRight().setOnClickListener(v -> {
            startActivitys("/room/AcAudition");
        });

        binding.ivAdvertising.setAutoPlayAble(true);
        // Autoplay interval of 5 * 1000 = 5000 ms.
        binding.ivAdvertising.setAutoPalyTime(5*1000);
        initBanner();
    }

    BaseViewModel2.OnReponseListener<BaseResponse<List<MyClassRoomListBean>>> studentinfo;
    /**
     * Builds the list listener and stores it in studentinfo as it returns it; callers build it
     * only when that field is still null.
     */
    private BaseViewModel2.OnReponseListener<BaseResponse<List<MyClassRoomListBean>>> getStudentLessonInfo() {
        return studentinfo=new BaseViewModel2.OnReponseListener<BaseResponse<List<MyClassRoomListBean>>>() {
            @Override
            public void Onsuccess(BaseResponse<List<MyClassRoomListBean>> bean) {
                // Stops the refresh header whether the request came from a pull or from the first
                // load in initRecyle.
                binding.billRefresh.finishRefreshing();
                dismissdialog();
                List<MyClassRoomListBean> data = bean.data;
                // The list is cleared first so a refresh replaces the rows instead of appending to
                // them.
                if (all.size()>0){all.clear();}
                if (data==null||data.size()==0){
                    adapter.settext("暂无数据");
                }else {
                    all.addAll(data);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void OnFaild(ErrorResponse response) {
                dismissdialog();
                binding.billRefresh.finishRefreshing();
                // With no rows on screen the error becomes the list's placeholder text; otherwise
                // a toast is shown and the old rows stay visible.
                if (all.size()==0){
                    adapter.settext("服务器出错了～");
                }else {
                    ToastUtils.showShortToast("服务器出错了～");
                }
            }

            @Override
            public void onNetError() {
                binding.billRefresh.finishRefreshing();
                // A network error changes the placeholder only when the list is empty; with rows
                // on screen nothing is shown.
                if (all.size()==0){
                    adapter.settext("网络中断了，请检查网络后再试～");
                }
                dismissdialog();
            }
        };
    }

    /**
     * Asks for the latest Android build and compares its versionNumber with the installed version
     * name by exact string equality, so any difference counts as an update. An update type of
     * "FORCE" shows the download dialog only when a URL is present; any other type shows the
     * optional update dialog with the description. The download manager is kept in a field so
     * installApp can use it later.
     */
    private void getNewVersion() {
        roomViewModel.getServerAppVersion("ANDROID", new BaseViewModel2.OnReponseListener<BaseResponse<UpdateAppBean>>() {
            @Override
            public void Onsuccess(BaseResponse<UpdateAppBean> bean) {
                // A null response is ignored and no dialog is shown.
                if (bean == null) {
                    return;
                }
                if (bean.code.equals("SUCCESS")) {
                    UpdateAppBean data = bean.data;
                        if (AppUtils.getAppVersionName().equals(data.versionNumber)){
                            return;
                        }

                        String url = data.url;
                        downloadManager = new DownLoadAPPMananger(mActivity, pp2, url, binding.llTop);
                        if (data.updateType.equals("FORCE")) {
                            if (!StringUtils.isEmpty(url)) {
                                downloadManager.showDialog();
                            }
                        } else {
                            downloadManager.updateDialog(data.description);
                        }

                }
            }

            @Override
            public void onNetError() {
                dismissdialog();
            }

            @Override
            public void OnFaild(ErrorResponse errorResponse) {

            }
        });
    }

    /**
     * One rounding transform (radius argument 8) shared by every banner image load.
     */
    private final GlideRoundTransform glideRoundTransform = new GlideRoundTransform(mActivity, 8);

    private void initBanner() {
        roomViewModel.getbanner(new BaseViewModel2.OnReponseListener<BaseResponse<List<BannerBean>>>() {
            @Override
            public void Onsuccess(BaseResponse<List<BannerBean>> bean) {
                // An empty or null banner response leaves the current banner as it is.
                if (bean.data==null||bean.data.size()==0){
                    return;
                }
                // The banner list is replaced rather than appended to, just like the classroom
                // list.
                if (imgesUrl.size()>0){imgesUrl.clear();}
                imgesUrl.addAll(bean.data);
                setbanner(imgesUrl);
            }

            @Override
            public void OnFaild(ErrorResponse response) {

            }

            @Override
            public void onNetError() {

            }
        });
    }

    List<BannerBean> imgesUrl = new ArrayList<>();

    /**
     * The image loader and the click handler both look up bannerBeans by page position. That list
     * is imgesUrl itself, so both always index the latest data.
     */
    private void setbanner(List<BannerBean> bannerBeans) {
        binding.ivAdvertising.setData(bannerBeans,null);
        binding.ivAdvertising.loadImage((banner, model, view, position) -> {

            // DiskCacheStrategy.ALL caches both the source image and the rounded result on disk.
            Glide.with(mActivity).load(bannerBeans.get(position).imgUrl)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transform(glideRoundTransform)
                    .into((ImageView) view);

        });
        // Page change duration of 3000 ms, with an alpha transformer between pages.
        binding.ivAdvertising.setPageChangeDuration(3000);
        binding.ivAdvertising.setPageTransformer(Transformer.Alpha);
        binding.ivAdvertising.setOnItemClickListener((banner, model, view, position) -> {
            // A banner with no link URL does nothing when tapped; otherwise it opens the H5 page
            // route with that URL.
            if (StringUtils.isEmpty(bannerBeans.get(position).linkUrl)){
                return;
            }
            startActivitys(ARouter.getInstance().
                    build("/login/H5Page").withString("url", bannerBeans.get(position).linkUrl)
                    .withString("title", "广告详情"));
        });

    }

    /**
     * The drop-down popup is inflated only once and then reused. Its two click handlers are set
     * again on each show, offset 0, -15 from the toolbar.
     */
    private void showasDropDialog() {
        if (pp==null){
            pp = PopWindowHelp.getSingleton().getMyPopWindow(mActivity, R.layout.dialog_index,binding.llTop);
        }

        PopWindowHelp.getSingleton().showAsDropDown(pp,mActivity,false,binding.myToolBar,0,-15,true);
        TextView tvAudition=pp.getView().findViewById(R.id.tvAudition);
        TextView tvJoininginstitutions=pp.getView().findViewById(R.id.tvJoininginstitutions);

        tvAudition.setOnClickListener(v -> {
            pp.dismiss();
            startActivitys("/room/AcAudition");
        });

        tvJoininginstitutions.setOnClickListener(v -> {
            pp.dismiss();
            // Reuses the cached user-data listener, building it on first use.
            roomViewModel.getUserData(userdata==null?getuserdata():userdata);
        });
    }
    BaseViewModel2.OnReponseListener<BaseResponse<UserDataBean>> userdata;

    /**
     * Routes on the user's institute: with none it opens the page for users without one, otherwise
     * the institute request page with the user's name and phone number. A code other than
     * "SUCCESS" shows the server's description as a toast.
     */
    private BaseViewModel2.OnReponseListener<BaseResponse<UserDataBean>> getuserdata() {
        return userdata=new BaseViewModel2.OnReponseListener<BaseResponse<UserDataBean>>() {
            @Override
            public void Onsuccess(BaseResponse<UserDataBean> bean) {

                if (bean.code.equals("SUCCESS")){
                    UserDataBean data = bean.data;
                    if (data.institute==null){
                        startActivitys("/room/userhasmechanisms");
                    }else {
                        Postcard postcard = ARouter.getInstance().build("/room/AcRequestMechanisms").withString("name",data.name).withString("mobile",data.phoneNumber);
                        startActivitys(postcard);
                    }
                }else {
                    ToastUtils.showToast(bean.description);
                }
            }

            @Override
            public void OnFaild(ErrorResponse response) {
                ToastUtils.showToast(response.error_description);
            }

            @Override
            public void onNetError() {

            }
        };
    }

    /**
     * The Sina-style header is the only refresh gesture: overscroll refresh and load-more are
     * turned off, so only a pull-down reloads the list.
     */
    private void initRecyle() {
        SinaRefreshView view = new SinaRefreshView(mActivity);
        binding.billRefresh.setHeaderView(view);
        binding.billRefresh.setOverScrollRefreshShow(false);
        binding.billRefresh.setEnableLoadmore(false);
        binding.billRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                roomViewModel.getStudentLesson(studentinfo==null?getStudentLessonInfo():studentinfo);
            }
        });
        // The adapter gets the same list object that the response callbacks refill.
        adapter = new MyclassroomlistAdapter2(mActivity, all);
        binding.mRcy.setLayoutManager(new LinearLayoutManager(mActivity));
        binding.mRcy.setAdapter(adapter);
        // The tapped class ID and name are stored before the request because startToLesson reads
        // them at the end of the chain.
        adapter.setOnItemClickListener((classID, classroomName) -> {
            mClassID = classID;
            mClassRoomName = classroomName;
            showProgress();
            roomViewModel.getLessonInfo( classID,clasroomlistener==null?getdata():clasroomlistener);
        });

        // The progress dialog for the first load is closed by each of the three callbacks of the
        // list listener.
        showProgress();
        roomViewModel.getStudentLesson(studentinfo==null?getStudentLessonInfo():studentinfo);
    }

    /**
     * On "SUCCESS" it keeps the room key, the token and the session ID, then goes on to the
     * user-info request without closing the progress dialog. roomToken + "" turns the token into a
     * string; a null token becomes "null".
     */
    private BaseViewModel2.OnReponseListener<BaseResponse<ClassRoomBean>> getdata() {
        return  clasroomlistener= new BaseViewModel2.OnReponseListener<BaseResponse<ClassRoomBean>>() {
            @Override
            public void Onsuccess(BaseResponse<ClassRoomBean> bean) {
                if (bean == null) {
                    dismissdialog();
                    return;
                }
                if (bean.code.equals("SUCCESS")) {
                    ClassRoomBean data = bean.data;
                    mRoomKey = data.roomKey;
                    agutoken = data.roomToken +"";
                    sessonId = data.sessonId;
                    // The progress dialog stays open and is closed by the next listener in the
                    // chain.
                    getclassRoomInfo(data);
                } else {
                    dismissdialog();
                    ToastUtils.showToast(bean.description);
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
    }

    private void getclassRoomInfo(ClassRoomBean data) {
        // The room key is sent as a string built from the int roomKey.
        roomViewModel.getClassRoomUserInfo(data.id, data.roomKey+"", classRoom==null?getcalssroomInfo():classRoom);
    }

    private BaseViewModel2.OnReponseListener<BaseResponse<ClassUserBean>> getcalssroomInfo() {
        return classRoom=new BaseViewModel2.OnReponseListener<BaseResponse<ClassUserBean>>() {
            @Override
            public void Onsuccess(BaseResponse<ClassUserBean> bean) {
                // The dialog is closed first because the network part of the chain ends here,
                // whatever the outcome.
                dismissdialog();
                if (bean == null) {
                    return;
                }
                if (bean.code.equals("SUCCESS")) {
                    mBean=bean;
                    requestPermissions();
                } else {
                    ToastUtils.showToast(bean.description);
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
    }

    /**
     * The same permission set is checked before the request and again in onPermissionsGranted.
     */
    String[] mPerms = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE};
    /**
     * If every permission in mPerms is already granted it goes straight to the classroom.
     * Otherwise it requests them with code 125 through a request that is built once and reused on
     * later taps.
     */
    public void requestPermissions() {
        if (!EasyPermissions.hasPermissions(mActivity, mPerms)) {
            if (mBuild == null) {
                mBuild = new PermissionRequest.Builder(this, 125, mPerms)
                        .setRationale(getResources().getString(R.string.yst_need_permission_is_allow))
                        .setTheme(R.style.permissionperm)
                        .build();
            }
            EasyPermissions.requestPermissions(mBuild);
        } else {
            startToLesson();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the system result to EasyPermissions, which then calls onPermissionsGranted and
        // onPermissionsDenied below.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Writes the class ID as the channel name, plus the room key, token and session ID, into the
     * application's engine config. It then opens the classroom with the user's name and avatar,
     * the classroom name, the room key and client role 1.
     */
    private void startToLesson(){
        // Guards against being called before any user-info response has been stored.
        if (mBean == null) {
            Log.w(TAG, "startToLesson: mBean is null!");
            return;
        }
        BaseApplication application = (BaseApplication) mActivity.getApplication();
        application.engineConfig().setChannelName(mClassID);
        application.engineConfig().setRoomKey(mRoomKey);
        application.engineConfig().setToken(agutoken);
        application.engineConfig().setSessonId(sessonId);
        startActivitys(ARouter.getInstance().build("/classroom/Acclassroom")
                .withString("mUserName", mBean.data.name)
                .withString("classroom", mClassRoomName)
                .withInt("roomkey", mRoomKey)
                .withString("avatarUrl", mBean.data.avatarUrl)
                .withInt("key_client_role", 1));
    }


    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

        // Granted can be called for a partial grant, so all of mPerms are checked again; the
        // classroom opens only when every permission is held.
        if (requestCode == 125 && EasyPermissions.hasPermissions(mActivity, mPerms)) {
            startToLesson();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Only a permanent denial opens the app-settings dialog; after an ordinary denial nothing
        // happens and the user can tap the classroom again.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setTitle(getResources().getString(R.string.yst_permission_prompt))
                    .setRationale(getResources().getString(R.string.yst_permission_prompt_is_open))
                    .setPositiveButton(getResources().getString(R.string.button_yes))
                    .setNegativeButton(getResources().getString(R.string.button_no))
                    .setThemeResId(R.style.permissionperm)
                    .build()
                    .show();
        }
    }

    /**
     * Called by MainActivity after the install-permission screen returns; it needs the
     * downloadManager that getNewVersion creates.
     */
    public void installApp() {
        downloadManager.installApkO();
    }

}
