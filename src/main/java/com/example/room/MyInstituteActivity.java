/*
 * Shows the user's institute and lets the user end the link. On start it queries the state through
 * RoomViewModel2, shows progress and binds the response through a listener. The unbind action
 * opens a confirmation dialog, and confirming it sends the unbind request. After a SUCCESS reply
 * the activity returns result 120 and closes, and MineFragment reacts by reloading the user data.
 */
package com.example.room;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.valnonix.home.R;
import com.valnonix.home.databinding.ActivityMyinsutiteBinding;

import google.architecture.common.base.BaseActivity;
import google.architecture.common.util.ToastUtils;
import google.architecture.coremodel.BaseResponse;
import google.architecture.coremodel.ErrorResponse;
import google.architecture.coremodel.datamodel.http.entities.MyInstituteBean;
import google.architecture.coremodel.viewmodel.BaseViewModel2;
import google.architecture.coremodel.viewmodel.RoomViewModel2;
import google.architecture.coremodel.viewmodel.ViewModelProviders;

public class MyInstituteActivity extends BaseActivity {

    ActivityMyinsutiteBinding binding;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_myinsutite;
    }

    RoomViewModel2 roomViewModel;

    @Override
    public void initdata() {
        super.initdata();
        binding = (ActivityMyinsutiteBinding) mBinding;
        binding.myToolBar.getBtnLeft().setOnClickListener(view -> finish());
        roomViewModel = ViewModelProviders.of(this).get(RoomViewModel2.class);
        roomViewModel.queryMechanismsstate();
        showProgress();
        binding.setClick(this);
        // Every callback closes the progress dialog shown above; a null success response leaves
        // the view unbound.
        roomViewModel.setOnReponseListener(new BaseViewModel2.OnReponseListener<BaseResponse<MyInstituteBean>>() {
            @Override
            public void Onsuccess(BaseResponse<MyInstituteBean> myInstituteBeanBaseResponse) {
                dismissdialog();
                if (myInstituteBeanBaseResponse == null) {
                    return;
                }
                binding.setInstitueData(myInstituteBeanBaseResponse);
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
     * Builds the confirmation dialog from an inflated layout: cancel only closes it, while OK
     * closes it and sends the unbind request.
     */
    public void relationshipntie() {
        View mPvPerson = getLayoutInflater().inflate(com.valnonix.classroom.R.layout.classroom_dialog, null);
        TextView tvMsg = mPvPerson.findViewById(R.id.tvMsg);
        TextView tvCancel = mPvPerson.findViewById(com.valnonix.classroom.R.id.tvCancel);
        TextView tvOk = mPvPerson.findViewById(com.valnonix.classroom.R.id.tvOk);
        tvMsg.setText("确定解绑关系吗?");
        AlertDialog dialog = new AlertDialog.Builder(MyInstituteActivity.this)
                .setView(mPvPerson)
                .show();
        dialog.getWindow().setBackgroundDrawableResource(com.valnonix.classroom.R.drawable.white_4dp);
        tvCancel.setOnClickListener(v -> {
            dialog.dismiss();
        });
        tvOk.setOnClickListener(v -> {
            dialog.dismiss();
            dorelationshipntie();
        });
    }

    private void dorelationshipntie() {
        showProgress();
        // A SUCCESS code sets result 120 and finishes the activity; other codes and failures show
        // the message and leave the screen open.
        roomViewModel.dorelationshipnties(new BaseViewModel2.OnReponseListener<BaseResponse>() {
            @Override
            public void Onsuccess(BaseResponse response) {
                dismissdialog();
                if (response ==null){
                    return;
                }
                if (response.code.equals("SUCCESS")){
                    ToastUtils.showShortToast("关系解绑成功！");
                    setResult(120);
                    finish();
                } else {
                    ToastUtils.showShortToast(response.description);
                }
            }

            @Override
            public void OnFaild(ErrorResponse errorResponse) {
                dismissdialog();
                ToastUtils.showShortToast(errorResponse.error_description);
            }

            @Override
            public void onNetError() {
                dismissdialog();

            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }
}
