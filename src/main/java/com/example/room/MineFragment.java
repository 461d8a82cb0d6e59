/*
 * Runs the profile tab. On start it loads the user's data into the binding, sets a gender icon
 * next to the name and compares the server's app version with the local one. Tapping the header or
 * camera icon starts a chain: a permission check, a bottom popup, the camera or gallery, a crop
 * screen, scaling, saving a JPEG and a multipart upload. The returned URL is then sent to
 * updateuseravater and shown in the header. The steps share state through the fields imageUri,
 * outputUri, intent and imgPath, and through the view model's single response listener, which
 * fileupload and updataUserAvter replace in turn.
 */
package com.example.room;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.valnonix.home.R;
import com.valnonix.home.databinding.FragmentMineBinding;

import google.architecture.common.base.BaseFragment;
import google.architecture.common.ui.MyPopupWindow;
import google.architecture.common.util.AlbumPicSelectorUtils;
import google.architecture.common.util.AppUtils;
import google.architecture.common.util.BitmapCompress;
import google.architecture.common.util.ClickUtil;
import google.architecture.common.util.Download.DownLoadAPPMananger;
import google.architecture.common.util.PopWindowHelp;
import google.architecture.common.util.ResourcesUtils;
import google.architecture.common.util.SpUtils;
import google.architecture.common.util.StringUtils;
import google.architecture.common.util.ToastUtils;
import google.architecture.common.util.Utils;
import google.architecture.coremodel.BaseResponse;
import google.architecture.coremodel.ErrorResponse;
import google.architecture.coremodel.datamodel.http.entities.PictureReponseBean;
import google.architecture.coremodel.datamodel.http.entities.UpdateAppBean;
import google.architecture.coremodel.datamodel.http.entities.UserDataBean;
import google.architecture.coremodel.viewmodel.BaseViewModel2;
import google.architecture.coremodel.viewmodel.RoomViewModel2;
import google.architecture.coremodel.viewmodel.ViewModelProviders;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

/**
 * Receives the EasyPermissions callbacks: request code 153 guards the photo flow and 152 guards
 * the phone call.
 */
public class MineFragment extends BaseFragment implements EasyPermissions.PermissionCallbacks {

    /**
     * Request codes that onActivityResult dispatches on: a camera capture or a gallery pick leads
     * to the crop screen, and the crop result leads to the upload.
     */
    public static final int TAKE_PHOTO = 1;
    public static final int CHOOSE_PHOTO = 2;
    public static final int PICTURE_CUT = 3;

    FragmentMineBinding binding;
    RoomViewModel2 roomViewModel;
    /**
     * Camera and storage permissions, all of which must be granted before the photo popup opens
     * (request 153).
     */
    String[] perms2 = {Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * Phone-call permission, checked before the call is placed (request 152).
     */
    String[] perms3 = {Manifest.permission.CALL_PHONE};

    /**
     * Uri the camera writes to, set in openCamera and handed to the crop step when TAKE_PHOTO
     * returns.
     */
    private Uri imageUri;
    private boolean isClickCamera;
    int type;
    private String imagePath;
    /**
     * Uri of the cropped image, parsed from the crop intent's extra when PICTURE_CUT returns.
     */
    private Uri outputUri;
    /**
     * Last crop intent launched; it is kept so that the PICTURE_CUT result can read its
     * "outputUri" extra, because the result data is not used for that.
     */
    private Intent intent;
    String imgPath;
    private Drawable mMale;
    private Drawable mFeMale;
    private MyPopupWindow pp2;
    private static final String TAG = "BaseFragment";
    /**
     * Created only when checkNewVersion runs with isNew true and finds a newer version; installApp
     * depends on it.
     */
    private DownLoadAPPMananger downloadManager;
    /**
     * Each permission request is built on first need and reused on later taps.
     */
    private PermissionRequest mBuild1;
    private PermissionRequest mBuild2;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void initData() {
        super.initData();
        binding = (FragmentMineBinding) mBinding;

        roomViewModel = ViewModelProviders.of(this).get(RoomViewModel2.class);
        //反馈
        binding.llFeedBack.setOnClickListener(view -> startActivitys("/room/Acfeedback"));

        // The camera icon and the header image both start the same permission check that leads to
        // the photo popup.
        binding.ivCamera.setOnClickListener(this::onClick);
        binding.ivHeader.setOnClickListener(this::onClick);
        binding.llCallTel.setOnClickListener(v -> checkPermissions2());

        //性别图标
        mMale = ResourcesUtils.getDrawable(R.mipmap.icon_male);
        // setCompoundDrawables draws a drawable at its current bounds, so without these bounds the
        // gender icon would not appear.
        mMale.setBounds(0, 0, mMale.getMinimumWidth(), mMale.getMinimumHeight());
        mFeMale = ResourcesUtils.getDrawable(R.mipmap.icon_female);
        mFeMale.setBounds(0, 0, mFeMale.getMinimumWidth(), mFeMale.getMinimumHeight());

        // Gives the layout's bindings access to this fragment's public methods.
        binding.setClick(this);
        // Reuses the cached listener if there is one; otherwise getuserdata creates it and caches
        // it.
        roomViewModel.getUserData(userdata == null ? getuserdata() : userdata);
        // Passing false only updates the new-version label and never opens a download dialog.
        checkNewVersion(false);//检查更新 这里是不进行更新

    }

    /**
     * Listener for user-data responses; getuserdata creates it once, and the reload after result
     * 120 reuses it.
     */
    BaseViewModel2.OnReponseListener<BaseResponse<UserDataBean>> userdata;

    /**
     * Builds the listener and also stores it in userdata, so later calls get the same instance.
     */
    private BaseViewModel2.OnReponseListener<BaseResponse<UserDataBean>> getuserdata() {
        return userdata = new BaseViewModel2.OnReponseListener<BaseResponse<UserDataBean>>() {
            @Override
            public void Onsuccess(BaseResponse<UserDataBean> userDataBeanBaseResponse) {
                // Only a SUCCESS code fills the binding and the student-number text; any other
                // code shows the server's description as a toast.
                if (userDataBeanBaseResponse.code.equals("SUCCESS")) {
                    binding.setUserDAta(userDataBeanBaseResponse);
                    binding.tvSno.setText(ResourcesUtils.getString(R.string.studentnum) + userDataBeanBaseResponse.data.sno);

                    //设置用户性别
                    if (!StringUtils.isEmpty(userDataBeanBaseResponse.data.sex)) {
                        if (userDataBeanBaseResponse.data.sex.equals("男")) {
                            binding.tvUserName.setCompoundDrawables(mMale, null, null, null);
                        } else {
                            binding.tvUserName.setCompoundDrawables(mFeMale, null, null, null);
                        }
                    }
                } else {
                    ToastUtils.showToast(userDataBeanBaseResponse.description);
                }
            }

            @Override
            public void OnFaild(ErrorResponse errorResponse) {
                ToastUtils.showToast(errorResponse.error_description);
            }

            @Override
            public void onNetError() {

            }
        };
    }


    /**
     * 拍完照片进行压缩
     */
    Bitmap bitmap = null;

    /**
     * Writes the bitmap as JPEG at quality 90 to the path from Utils.getPicPath(). Returns null
     * when writing fails, so no missing or partial file is uploaded.
     */
    private String saveCroppedImage(Bitmap bmp) {
        String fileName = Utils.getPicPath();
        File file = new File(fileName);
        try {
            // createNewFile returns false when the file already exists, and that result is
            // ignored; the stream below truncates and rewrites the file either way.
            file.createNewFile();
            try (FileOutputStream fos = new FileOutputStream(file)) {
                // compress returns false when encoding fails, and the method then returns null,
                // the same as after an IOException.
                if (!bmp.compress(Bitmap.CompressFormat.JPEG, 90, fos)) {
                    return null;
                }
                fos.flush();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return fileName;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Passes the system result on to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied on this fragment.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {
        // The granted list may cover only part of a request, so each case checks the whole
        // permission set again before acting.
        switch (requestCode) {
            case 153:
                if (EasyPermissions.hasPermissions(mActivity, perms2)) {
                    showPicSelectorDiaog();
                }
                break;
            case 152:
                if (EasyPermissions.hasPermissions(mActivity, perms3)) {
                    AppUtils.CallPhone("000 0000000");
                }
                break;

        }
    }
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // 权限被永久拒绝时，引导用户去设置中开启
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setTitle(getResources().getString(R.string.yst_permission_prompt))
                    .setRationale(getResources().getString(R.string.yst_permission_prompt_is_open))
                    .setPositiveButton(getResources().getString(R.string.button_yes))
                    .setNegativeButton(getResources().getString(R.string.button_no))
                    .setThemeResId(R.style.permissionperm)
                    .build().show();
        }
    }


    /**
     * Once every permission in request 153 is granted, onPermissionsGranted shows the picker.
     */
    public void checkPermissions() {
        if (!EasyPermissions.hasPermissions(mActivity, perms2)) {
            if (mBuild1 == null) {
                mBuild1 = new PermissionRequest.Builder(this, 153, perms2)
                        .setRationale(getResources().getString(R.string.yst_need_permission_is_allow))
                        .setTheme(R.style.permissionperm)
                        .build();
            }
            EasyPermissions.requestPermissions(mBuild1);
        } else {
            // When everything is already granted, the popup opens directly without going through
            // the callback.
            showPicSelectorDiaog();
        }
    }
    /**
     * Once request 152 is granted, onPermissionsGranted places the call.
     */
    public void checkPermissions2() {
        if (!EasyPermissions.hasPermissions(mActivity, perms3)) {
            if (mBuild2 == null) {
                mBuild2 = new PermissionRequest.Builder(this, 152, perms3)
                        .setRationale(getResources().getString(R.string.yst_need_permission_is_allow))
                        .setTheme(R.style.permissionperm)
                        .build();
            }
            EasyPermissions.requestPermissions(mBuild2);
        } else {
            //拨打电话
            AppUtils.CallPhone("000 0000000");
        }
    }


    private MyPopupWindow pp;

    private void showPicSelectorDiaog() {
        // The popup is created once and reused, and its click listeners are set again on every
        // show, replacing the earlier ones.
        if (pp == null) {
            pp = PopWindowHelp.getSingleton().getMyPopWindow(mActivity, R.layout.popup_photopicture, binding.llTop);
        }
        PopWindowHelp.getSingleton().showPopBottom(pp, mActivity, true);
        TextView tvCancel = pp.getView().findViewById(R.id.tvCancel);
        TextView tvCamera = pp.getView().findViewById(R.id.tvCamera);
        TextView tvAlbum = pp.getView().findViewById(R.id.tvAlbum);
        // Each choice first dismisses the popup and then starts its activity, whose result comes
        // back to onActivityResult.
        tvCamera.setOnClickListener(v -> {
            pp.dismiss();
            openCamera(TAKE_PHOTO);
        });
        tvAlbum.setOnClickListener(v -> {
            pp.dismiss();
            openAlbum();
        });
        tvCancel.setOnClickListener(v -> pp.dismiss());
    }


    //打开相册
    private void openAlbum() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, CHOOSE_PHOTO);
    }


    private void onClick(View v) {
        // Both click targets follow the same path, whichever view was tapped.
        checkPermissions();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other results are ignored, except the 120/100 pair below.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // The photo is already at imageUri because openCamera set EXTRA_OUTPUT, so the
                // crop intent is built from imageUri and the data here may be null. The crop
                // intent is saved in the intent field.
                case TAKE_PHOTO://1
                    startActivityForResult(intent = new AlbumPicSelectorUtils(data, imagePath, mActivity, outputUri).cropImage(imageUri), PICTURE_CUT);
                    break;
                case CHOOSE_PHOTO:
                    // A gallery pick needs the Uri in data; without data the flow stops here.
                    if (data == null) {
                        return;
                    }
                    startActivityForResult(intent = new AlbumPicSelectorUtils(data, imagePath, mActivity, outputUri).builder(), PICTURE_CUT);
                    break;
                case PICTURE_CUT://3
                    isClickCamera = true;
                    try {
                        // The image is read from the crop intent's "outputUri" extra.
                        String path2 = intent.getStringExtra("outputUri");
                        outputUri = Uri.parse(path2);
                        // The stream is closed by try-with-resources. An open that fails throws an
                        // IOException, which is caught below, and data that cannot be decoded
                        // gives a null bitmap, which ends the flow.
                        try (InputStream in = mActivity.getContentResolver().openInputStream(outputUri)) {
                            bitmap = BitmapFactory.decodeStream(in);
                        }
                        if (bitmap == null) {
                            return;
                        }
                        Bitmap cropBitmap = BitmapCompress.compressScale(bitmap);// 等比例压缩
                        // The saved image is the scaled copy, but the original's shape decides the
                        // rotation. For example, a 1200x800 crop is wider than it is tall, so its
                        // scaled copy is turned 90 degrees before saving, while an 800x1200 crop
                        // is saved as it is.
                        if (bitmap.getWidth() > bitmap.getHeight()) {
                            imgPath = saveCroppedImage(AppUtils.rotateBitmap(90, cropBitmap));
                        } else {
                            imgPath = saveCroppedImage(cropBitmap);
                        }
                        // Stops when the image could not be written, so no upload happens.
                        if (imgPath == null) {
                            return;
                        }
                        //调用上传接口
                        fileupload(imgPath);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        } else if (resultCode == 120 && requestCode == 100) {
            // MyInstituteActivity sets result 120 after an unbind. The screens opened with request
            // 100 by ChangeUserInfo and Me return here, and the user data is then reloaded with
            // the cached listener.
            roomViewModel.getUserData(userdata == null ? getuserdata() : userdata);
        }
    }

    //更新头像
    private void fileupload(String imgPath) {
        type = 1;
        File file = new File(imgPath);

        // The whole file is sent as a single form part named "file" and keeps the saved file's
        // name.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), requestFile)
                .build();
        // Every callback of the listener below dismisses the progress dialog shown here.
        showProgress();
        roomViewModel.uploadPic(body);
        // Replaces the view model's single listener; a SUCCESS response carries the URL of the
        // uploaded image.
        roomViewModel.setOnReponseListener(new BaseViewModel2.OnReponseListener<BaseResponse<PictureReponseBean>>() {
            @Override
            public void Onsuccess(BaseResponse<PictureReponseBean> pictureReponseBeanBaseResponse) {
                dismissdialog();
                if (pictureReponseBeanBaseResponse.code.equals("SUCCESS")) {
                    // 拿到图片的Url 更新到服务器并加载图片
                    String url = pictureReponseBeanBaseResponse.data.url;
                    // Sends the URL to the server as the new avatar; updataUserAvter then swaps in
                    // a listener that loads this URL into the header on a SUCCESS response.
                    roomViewModel.updateuseravater(url);
                    updataUserAvter(url);
                } else {
                    ToastUtils.showToast(pictureReponseBeanBaseResponse.description);
                }
            }

            @Override
            public void OnFaild(ErrorResponse errorResponse) {
                dismissdialog();
                ToastUtils.showToast(errorResponse.error_description);

            }

            @Override
            public void onNetError() {
                dismissdialog();
            }
        });

    }

    /**
     * Replaces the view model's listener with one that shows imgPath, here the uploaded URL,
     * circle-cropped in the header image when a response with code SUCCESS arrives.
     */
    private void updataUserAvter(String imgPath) {


        roomViewModel.setOnReponseListener(new BaseViewModel2.OnReponseListener<BaseResponse<PictureReponseBean>>() {
            @Override
            public void Onsuccess(BaseResponse<PictureReponseBean> pictureReponseBeanBaseResponse) {
                dismissdialog();
                if (pictureReponseBeanBaseResponse.code.equals("SUCCESS")) {
                    Glide.with(mActivity).load(imgPath).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(binding.ivHeader);
                } else {
                    ToastUtils.showToast(pictureReponseBeanBaseResponse.description);
                }

            }

            @Override
            public void OnFaild(ErrorResponse errorResponse) {
                ToastUtils.showToast(errorResponse.error_description);

            }

            @Override
            public void onNetError() {
                dismissdialog();

            }
        });
    }


    /**
     * Clears the preferences stored through SpUtils, opens the login route and finishes the host
     * activity.
     */
    public void exit() {
        SpUtils.clear();
        startActivitys("/login/AcLogin");
        mActivity.finish();
    }

    public void phoneclick() {

    }

    /**
     * 检查版本更新
     */
    public void checkNewVersion(boolean isNew) {
        // Compares the server's version with AppUtils.getAppVersionCode. A null response, null
        // data or an empty version ends the check quietly, and failure callbacks do nothing.
        roomViewModel.getServerAppVersion("STUDENT_ANDROID", new BaseViewModel2.OnReponseListener<BaseResponse<UpdateAppBean>>() {
            @Override
            public void Onsuccess(BaseResponse<UpdateAppBean> updataAppBeanBaseResponse) {
                if (updataAppBeanBaseResponse == null) {
                    return;
                }
                if (updataAppBeanBaseResponse.code.equals("SUCCESS")) {
                    if (updataAppBeanBaseResponse.data == null) {
                        return;
                    }
                    UpdateAppBean updataAppBean = updataAppBeanBaseResponse.data;
                    String version = updataAppBean.versionNumber;
                    if (TextUtils.isEmpty(version)) {
                        Log.e(TAG, "Onsuccess: versionNumber is null! ");
                        return;
                    }
                    // The dots are removed and the rest is read as one integer, so 1.2.3 becomes
                    // 123, which is then compared with the local version code.
                    version = version.replace(".", "");
                    int netVersion = 0;
                    try {
                        // If parsing fails, netVersion stays 0, so the check below finds no newer
                        // version unless the local code is negative.
                        netVersion = Integer.parseInt(version);
                    } catch (NumberFormatException e) {
                        Log.e(TAG, "Onsuccess: NumberFormatException!");
                    }

                    //从服务器获取到的版本号与本地的版本号进行比较判断是否有新版本发布
                    if (AppUtils.getAppVersionCode() < netVersion) {
                        // When isNew is false, only the version is shown on the label. Otherwise a
                        // download manager is built for the URL: FORCE opens the download dialog
                        // at once if the URL is non-empty, and any other update type first asks
                        // the user, showing the server's description.
                        if (!isNew) {
                            //提示标签显示有新版本
                            binding.tvHasNewVersion.setText("发现新版本" + updataAppBean.versionNumber + "～");
                        } else {
                            //下载新版本APK
                            String downLynAddress = updataAppBean.url;//下载地址

                            //创建APK下载管理器
                            downloadManager = new DownLoadAPPMananger(mActivity, pp2, downLynAddress, binding.llTop);

                            //更新类型
                            if (updataAppBean.updateType.equals("FORCE")) { //强制更新
                                if (!StringUtils.isEmpty(downLynAddress)) {
                                    //直接下载新版本
                                    downloadManager.showDialog();
                                }
                            } else {
                                //弹窗提示是否普通更新
                                downloadManager.updateDialog(updataAppBean.description);
                            }
                        }
                    }
                }
            }

            @Override
            public void OnFaild(ErrorResponse errorResponse) {

            }

            @Override
            public void onNetError() {

            }
        });

    }

    public void installApp() {
        // Depends on downloadManager, which exists only after checkNewVersion(true) has found a
        // newer version.
        downloadManager.installApkO();
    }

    private void openCamera(int requestCode) {
        // Every capture reuses the same cache file: any old file is deleted and an empty one is
        // created for the camera to fill.
        File outputImage = new File(mActivity.getExternalCacheDir(), "output_image.jpg");
        try {
            if (outputImage.exists()) {
                outputImage.delete();
            }
            outputImage.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Before Android N a file Uri is passed. From N on, handing a file Uri to another app
        // throws FileUriExposedException, so a FileProvider content Uri is used instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            imageUri = Uri.fromFile(outputImage);
        } else {
            imageUri = FileProvider.getUriForFile(mActivity, "com.lorrilia.student.fileprovider", outputImage);
        }

        /**
         * 激活系统自带相机
         */
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 指定图片输出地址
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, requestCode);
    }

    public void ChangeUserInfo(String name, String idcard, String sex) {
        // Repeated fast taps are dropped, so the edit screen opens only once.
        if (ClickUtil.isFastClick()) {
            return;
        }
        // Request code 100 makes onActivityResult reload the user data when this screen returns
        // 120.
        startActivitysForResult(ARouter.getInstance().build("/room/Acchanguser")
                .withString("userName", name)
                .withString("idCard", idcard)
                .withString("mSex", sex)
                , 100);
    }

    public void Me(UserDataBean.Institute institute) {
        // With no institute, the join-request screen receives the user's name and phone from the
        // bound data, so user data must already have loaded. Otherwise the existing-institute
        // screen opens. Both use request 100.
        if (institute == null) {
            startActivitysForResult(ARouter.getInstance().build("/room/AcRequestMechanisms")
                    .withString("name", binding.getUserDAta().data.name)
                    .withString("mobile", binding.getUserDAta().data.phoneNumber), 100);
        } else {
            startActivitysForResult("/room/userhasmechanisms", 100);
        }
    }
}
