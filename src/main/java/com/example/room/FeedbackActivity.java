/*
 * Lets the user write feedback text, attach up to three images taken with the camera or picked
 * from the album, and submit both. Each chosen image is uploaded at once through RoomViewModel,
 * and the returned URLs collect in allPic, which also backs the grid adapter. One LiveData
 * observer handles every server response, so the field type must be set just before each request.
 * It tells the observer whether the reply is a camera upload, one step of a chained album upload,
 * or the final submission. The submit button's look follows whether text and at least one URL are
 * present.
 */
package com.example.room;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import com.example.adapter.PictureSelectorAdapter;
import com.valnonix.home.R;
import com.valnonix.home.databinding.ActivityFeedbackBinding;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import google.architecture.common.base.BaseActivity;
import google.architecture.common.ui.GridSpacingItemDecoration;
import google.architecture.common.ui.MyGlideEngine;
import google.architecture.common.ui.MyPopupWindow;
import google.architecture.common.util.AppUtils;
import google.architecture.common.util.BitmapCompress;
import google.architecture.common.util.PopWindowHelp;
import google.architecture.common.util.ResourcesUtils;
import google.architecture.common.util.StringUtils;
import google.architecture.common.util.ToastUtils;
import google.architecture.common.util.Utils;
import google.architecture.coremodel.datamodel.http.entities.PictureReponseBean;
import google.architecture.coremodel.viewmodel.RoomViewModel;
import google.architecture.coremodel.viewmodel.ViewModelProviders;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

/**
 * Implements the EasyPermissions callbacks, so results forwarded from onRequestPermissionsResult
 * come back to onPermissionsGranted and onPermissionsDenied.
 */
public class FeedbackActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    /**
     * Request code of the permission request; onPermissionsGranted opens the picker only for this
     * code.
     */
    private static final int REQUEST_CODE = 150;
    ActivityFeedbackBinding binding;
    MyGlideEngine myGlideEngine;
    private MyPopupWindow pp;

    /**
     * Camera and storage permissions; the picker dialog opens only once all three are held.
     */
    String[] perms2 = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    public static final int TAKE_PHOTO = 1;
    /**
     * Uri the camera writes to, kept so onActivityResult can read the photo after the camera
     * returns.
     */
    private Uri imageUri;
    private PermissionRequest mBuild1;
    /**
     * Number of images already uploaded, refreshed from allPic just before the album opens.
     */
    int currentNum = 0;
    /**
     * Image limit; the album may select totalNum minus currentNum more, e.g. 3 - 1 = 2 when one
     * URL is already held.
     */
    int totalNum = 3;

    RoomViewModel roomViewModel;
    PictureSelectorAdapter adapter;
    String imgPath;
    /**
     * Server URLs of uploaded images, shared by reference with the adapter, so it is changed in
     * place and followed by notifyDataSetChanged.
     */
    List<String> allPic = new ArrayList<>();
    /**
     * Paths returned by the album picker, walked by index during the chained upload.
     */
    private List<String> list;
    CaptureStrategy captureStrategy;
    /**
     * 1 is a camera upload, 2 an album upload and 3 the submission; the observer reads it to pick
     * its branch.
     */
    private int type;
    /**
     * Position in list of the file being uploaded in the album chain.
     */
    private int index;
    /**
     * Drawable last applied to the submit button; it starts at 0, so the first setback call always
     * applies one.
     */
    private int ResIds;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    public void initdata() {
        super.initdata();
        binding = (ActivityFeedbackBinding) mBinding;
        roomViewModel = ViewModelProviders.of(this).get(RoomViewModel.class);
        // Every reply first closes the progress dialog started by showProgress, even a null or
        // failed one.
        roomViewModel.getLiveObservableData().observe(this, (baseRespounse) -> {
            dismissdialog();
            if (baseRespounse == null) {
                return;
            }
            if (baseRespounse.code.equals("SUCCESS")) {
                // type holds whatever the latest request set, so the branch follows the most
                // recent call.
                switch (type) {
                    // Single camera photo: the URL is added, and the button state is recomputed
                    // because the picture count may have changed.
                    case 1:
                        String url = ((PictureReponseBean) baseRespounse.data).url;
                        if (!StringUtils.isEmpty(url)) {
                            allPic.add(url);
                            adapter.notifyDataSetChanged();
                        }
                        if (binding.etSugestion.getText().toString().length() > 0 && allPic.size() > 0) {
                            setback(R.drawable.shape_btn_checked);
                        } else {
                            setback(R.drawable.shape_btn);
                        }
                        break;
                    // Album chain: each success appends its URL and, unless it was the last path,
                    // starts the next upload. With three paths the uploads run 0, 1, 2, and the
                    // dialog closes after index 2.
                    case 2:
                        String url1 = ((PictureReponseBean) baseRespounse.data).url;
                        if (!StringUtils.isEmpty(url1)) {
                            allPic.add(url1);
                            adapter.notifyDataSetChanged();
                            if (binding.etSugestion.getText().toString().length() > 0 && allPic.size() > 0) {
                                setback(R.drawable.shape_btn_checked);
                            } else {
                                setback(R.drawable.shape_btn);
                            }
                            // The next upload starts only after this one answers, so files go up
                            // one at a time and the URLs keep the album order.
                            if (index != list.size() - 1)
                                fileupload(list, index + 1);
                            else
                                dismissdialog();
                        }
                        break;
                    // Submission accepted: a toast is shown and the screen closes.
                    case 3:
                        ToastUtils.showToast("反馈成功");
                        finish();
                        break;
                }
            } else {
                // Any non-success code shows the server description; in the album case no next
                // upload is started from here.
                ToastUtils.showToast(baseRespounse.description);
            }
        });

        //编辑框
        binding.etSugestion.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The counter reads as the length over 1000, for example 42/1000. MessageFormat
                // groups large numbers with a comma, which is removed, so 1000 stays 1000/1000.
                binding.tvTextLength.setText(MessageFormat.format("{0}/1000", editable.length()).replace(",", ""));
                // At 1000 or more characters the counter turns red; below that it uses the grey
                // color resource.
                if (editable.length() >= 1000) {
                    binding.tvTextLength.setTextColor(Color.RED);
                } else {
                    binding.tvTextLength.setTextColor(ResourcesUtils.getColor(R.color.color_99));
                }
            }
        });

        binding.myToolBar.getBtnLeft().setOnClickListener((v) -> {
            finish();
        });
        // Submission needs non-empty text and at least one uploaded URL; each missing part stops
        // with a toast before any request.
        binding.tvCommit.setOnClickListener(v -> {
            if (StringUtils.isEmpty(binding.etSugestion.getText().toString())) {
                ToastUtils.showToast("请输入要反馈的内容");
                return;
            }
            if (allPic.size() == 0) {
                ToastUtils.showShortToast("请至少上传一张照片");
                return;
            }
            // Set before the request so the observer treats the reply as the submission.
            type = 3;
            String stringList = Utils.ListToString(allPic);
            // drop the trailing separator
            stringList = stringList.substring(0, stringList.length() - 1);
            // Form fields sent to commitFeedBack; content is trimmed, while the emptiness check
            // above uses the untrimmed text.
            HashMap<String, String> map = new HashMap<>();
            map.put("categoryId", "other");
            map.put("content", binding.etSugestion.getText().toString().trim());
            map.put("imgUrls", stringList);
            map.put("source", "app-student-android");
            showProgress();
            roomViewModel.commitFeedBack(map);
        });
        initRecy();
        // Second watcher on the same field; it keeps the button state in step with the text, while
        // the first one only updates the counter.
        binding.etSugestion.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (binding.etSugestion.getText().toString().length() > 0 && allPic.size() > 0) {
                    setback(R.drawable.shape_btn_checked);
                } else {
                    setback(R.drawable.shape_btn);
                }
            }
        });
    }

    /**
     * Sets the background only when the drawable id differs from the last one applied, so repeated
     * keystrokes in the same state do not reload it.
     */
    private void setback(int resIds) {
        if (ResIds != resIds) {
            ResIds = resIds;
            binding.tvCommit.setBackground(ResourcesUtils.getDrawable(resIds));
        }
    }

    private void initRecy() {
        // Grid of three columns with spacing 9; each item click goes through checkPermissions
        // before the picker opens.
        adapter = new PictureSelectorAdapter(this, allPic, 3);
        binding.mRcy.setLayoutManager(new GridLayoutManager(this, 3));
        binding.mRcy.addItemDecoration(new GridSpacingItemDecoration(3, 9, false));
        binding.mRcy.setItemAnimator(new DefaultItemAnimator());
        binding.mRcy.setAdapter(adapter);
        adapter.setOnItemClickListeners(this::checkPermissions);
    }

    /**
     * Returns the saved file path or null; callers must check for null, as setPic does.
     */
    private String saveCroppedImage(Bitmap bmp) {
        String pic = Utils.getPicPath();
        File file = new File(pic);
        try {
            file.createNewFile();
            // The image is saved as JPEG at quality 90 to the path from Utils.getPicPath. If
            // writing fails, null is returned instead of the path.
            try (FileOutputStream fos = new FileOutputStream(file)) {
                if (!bmp.compress(Bitmap.CompressFormat.JPEG, 90, fos)) {
                    return null;
                }
                fos.flush();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return pic;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // The granted callback can arrive with only some of the permissions, so all of perms2 are
        // checked again before the picker opens.
        if (requestCode == REQUEST_CODE && EasyPermissions.hasPermissions(this, perms2)) {
            showPicSelectorDiaog();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // After a permanent denial the system prompt won't show again, so a dialog directs the
        // user to the app settings; a plain denial does nothing.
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
     * After every requested permission is granted, onPermissionsGranted opens the picker dialog.
     */
    public void checkPermissions() {
        if (!EasyPermissions.hasPermissions(this, perms2)) {
            // The PermissionRequest is built once and reused on later taps.
            if (mBuild1 == null)
                mBuild1 = new PermissionRequest.Builder(this, REQUEST_CODE, perms2)
                        .setRationale(getResources().getString(R.string.yst_need_permission_is_allow))
                        .setTheme(R.style.permissionperm)
                        .build();
            EasyPermissions.requestPermissions(mBuild1);
        } else {
            showPicSelectorDiaog();
        }
    }

    private void showPicSelectorDiaog() {
        // The popup is created on first use and reused; its buttons get fresh listeners each time
        // it is shown.
        if (pp == null)
            pp = PopWindowHelp.getSingleton().getMyPopWindow(this, R.layout.popup_photopicture, binding.llTop);
        PopWindowHelp.getSingleton().showPopBottom(pp, this, true);
        TextView tvCancel = pp.getView().findViewById(R.id.tvCancel);
        TextView tvCamera = pp.getView().findViewById(R.id.tvCamera);
        TextView tvAlbum = pp.getView().findViewById(R.id.tvAlbum);
        tvCamera.setOnClickListener(v -> {
            pp.dismiss();
            openCamera();
        });
        tvAlbum.setOnClickListener(v -> {
            pp.dismiss();
            // The remaining quota is computed from the current URL count each time the album
            // opens.
            currentNum = allPic.size();
            startAlbumAndCamera(false, totalNum - currentNum);
        });
        tvCancel.setOnClickListener(v -> pp.dismiss());
    }

    private void openCamera() {
        //创建file对象用于存储拍照后的照片
        File outputImage = new File(getExternalCacheDir(), "output_image.jpg");
        try {
            // Any previous photo file is deleted and recreated, so the camera writes into an empty
            // file with the same name.
            if (outputImage.exists())
                outputImage.delete();
            outputImage.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // From Android N on, a file Uri passed to another app throws FileUriExposedException, so a
        // FileProvider content Uri is used; older versions take the file Uri.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N)
            imageUri = Uri.fromFile(outputImage);
        else
            imageUri = FileProvider.getUriForFile(this, "com.lorrilia.student.fileprovider", outputImage);
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);//指定图片输出地址
        //启动相机
        startActivityForResult(intent, TAKE_PHOTO);
    }

    /**
     * Opens the Matisse image picker for result 1001: images only, portrait, with at most maxNum
     * selectable. isTF sets whether the in-picker camera is offered, and the capture strategy and
     * Glide engine are created once and reused.
     */
    public void startAlbumAndCamera(boolean isTF, int maxNum) {
        if (captureStrategy == null)
            captureStrategy = new CaptureStrategy(true, "com.lorrilia.student.fileprovider");
        if (null == myGlideEngine)
            myGlideEngine = new MyGlideEngine();
        Matisse.from(this)
                .choose(MimeType.ofImage(), false)
                .theme(R.style.Matisse_Zhihu)
                .showSingleMediaType(true)
                .countable(true)
                .capture(isTF).captureStrategy(captureStrategy)
                .maxSelectable(maxNum)
                .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.85f)
                .imageEngine(myGlideEngine)
                .forResult(1001);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled camera or picker returns without uploading, leaving allPic as it was.
        if (resultCode != RESULT_OK)
            return;
        switch (requestCode) {
            case TAKE_PHOTO:
                setPic(imageUri);
                break;
            case 1001:
                // Picker result paths are kept in list and uploaded one after another, starting
                // from index 0.
                list = Matisse.obtainPathResult(data);
                fileupload(list, 0);

                break;
        }
    }

    /**
     * Reads the photo from imageUri, scales it with BitmapCompress.compressScale, saves it and
     * uploads the saved file; a failure at any step shows a toast and uploads nothing.
     */
    private void setPic(Uri imageUri) {
        try {
            InputStream ins = getContentResolver().openInputStream(imageUri);
            //取得图片
            Bitmap bitmap = BitmapFactory.decodeStream(ins);
            ins.close();
            Bitmap bitmapScale = BitmapCompress.compressScale(bitmap);
            // Orientation is taken from the decoded bitmap, so a 4000 by 3000 photo is rotated 90
            // degrees before saving while a 3000 by 4000 one is saved as is.
            if (bitmap.getWidth() > bitmap.getHeight())
                imgPath = saveCroppedImage(AppUtils.rotateBitmap(90, bitmapScale));
            else
                imgPath = saveCroppedImage(bitmapScale);
            if (imgPath == null) {
                ToastUtils.showToast("图片保存失败，请重试");
                return;
            }
            fileupload(imgPath);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showToast("图片处理失败，请重试");
        }
    }

    /**
     * Uploads one saved camera file as the multipart form part "file" under its own file name,
     * marking the reply as type 1.
     */
    private void fileupload(String path) {
        type = 1;
        File file = new File(path);
        MultipartBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file))
                .build();
        showProgress();
        roomViewModel.uploadPic(requestBody);
    }

    /**
     * Uploads entry i of the album list and records i in index, so the observer knows where the
     * chain stands when the reply arrives.
     */
    private void fileupload(List<String> list, int i) {
        type = 2;
        index = i;
        // The file sent is the path returned by AppUtils.getPic for the selected entry, not the
        // picker path itself.
        String pic = AppUtils.getPic(list.get(i));
        File file = new File(pic);
        MultipartBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file))
                .build();
        showProgress();
        roomViewModel.uploadPic(requestBody);
    }
}
