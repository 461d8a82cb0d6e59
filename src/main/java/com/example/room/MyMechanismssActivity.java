/*
 * Shows the state of the user's institute application and lets the user start one. On start it
 * injects the route's name and mobile extras, queries the state through RoomViewModel, shows
 * progress and observes the view model's LiveData. onChanged then either shows an empty state with
 * a join button or binds the data with a button that closes the screen.
 */
package com.example.room;

import com.alibaba.android.arouter.launcher.ARouter;
import com.valnonix.home.R;
import com.valnonix.home.databinding.ActivityMechanismstatesBinding;

import google.architecture.common.base.BaseActivity;
import google.architecture.common.util.LoadDataView;
import google.architecture.common.util.ResourcesUtils;
import google.architecture.common.util.ViewStatus;
import google.architecture.coremodel.BaseResponse;
import google.architecture.coremodel.datamodel.http.entities.MyInstituteBean;
import google.architecture.coremodel.viewmodel.RoomViewModel;
import google.architecture.coremodel.viewmodel.ViewModelProviders;

public class MyMechanismssActivity extends BaseActivity {
    ActivityMechanismstatesBinding binding;
    RoomViewModel roomViewModel;

    private LoadDataView loadDataView;

    public String name;
    public String mobile;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mechanismstates;
    }

    @Override
    public void initdata() {
        super.initdata();
        binding = (ActivityMechanismstatesBinding) mBinding;
        // Injection must run before addRequests, which forwards name and mobile to the request
        // screen.
        ARouter.getInstance().inject(this);
        loadDataView = (LoadDataView) getLoadView(binding.llTop);
        binding.myToolBar.getBtnLeft().setOnClickListener(view -> finish());
        roomViewModel = ViewModelProviders.of(this).get(RoomViewModel.class);
        roomViewModel.queryMechanismsstate();
        showProgress();
        roomViewModel.getLiveObservableData().observe(this, this::onChanged);

    }

    /**
     * A null response means there is no institute: the empty view appears and the button opens the
     * join request. Otherwise the data is bound and the button only finishes the activity.
     */
    private void onChanged(BaseResponse<MyInstituteBean> myInstituteBeanBaseResponse) {
        dismissdialog();
        if (myInstituteBeanBaseResponse == null) {
            loadDataView.changeStatusView(ViewStatus.EMPTY);
            loadDataView.getLoadingEmptyImageView().setImageResource(R.mipmap.icon_nomechainism);
            loadDataView.getLoadingEmptyTv().setText("您还未绑定任何机构～");
            loadDataView.getLoadingEmptyTv().setTextColor(ResourcesUtils.getColor(R.color.color_99));
            binding.btnSave.setText("加入申请");
            binding.btnSave.setOnClickListener(view -> {
                addRequests();
            });
        } else {
            binding.setUserDAtas(myInstituteBeanBaseResponse);
            binding.btnSave.setText("取消审核");
            binding.btnSave.setOnClickListener(view -> {
                finish();
            });
        }
    }


    public void addRequests() {
        startActivitys(ARouter.getInstance().build("/room/AcRequestMechanisms")
                .withString("name", name)
                .withString("mobile", mobile));
    }
}
