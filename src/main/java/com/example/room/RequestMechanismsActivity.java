/*
 * A form screen where a student applies to join an institution. Name and mobile arrive as intent
 * extras and seed a request bean that is bound to the layout. Typing in the institution-number
 * field starts a search, and the results appear in a drop-down popup under the institution field;
 * picking a result fills the name field and stores the institution code in the bean. Four text
 * watchers switch the save button's background between enabled and plain looks. Saving validates
 * the form and submits the bean through the same RoomViewModel2 that handles searches, setting the
 * response listener that matches each request.
 */
package com.example.room;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.adapter.SearchmechanismsAdapter;
import com.valnonix.home.R;
import com.valnonix.home.databinding.ActivityRequestmechanismBinding;

import google.architecture.common.base.BaseActivity;
import google.architecture.common.ui.MyPopupWindow;
import google.architecture.common.util.ClickUtil;
import google.architecture.common.util.PopWindowHelp;
import google.architecture.common.util.ResourcesUtils;
import google.architecture.common.util.StringUtils;
import google.architecture.common.util.ToastUtils;
import google.architecture.coremodel.BaseResponse;
import google.architecture.coremodel.ErrorResponse;
import google.architecture.coremodel.datamodel.http.entities.SearchMechanismsBean;
import google.architecture.coremodel.datamodel.http.entities.StudentRequestJoinMechanismsBean;
import google.architecture.coremodel.viewmodel.BaseViewModel2;
import google.architecture.coremodel.viewmodel.RoomViewModel2;
import google.architecture.coremodel.viewmodel.ViewModelProviders;

import java.util.ArrayList;
import java.util.List;

public class RequestMechanismsActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_requestmechanism;
    }
    /**
     * Typed view of mBinding, assigned in initdata; every other method reads it, so none may run
     * before initdata.
     */
    ActivityRequestmechanismBinding binding;
    /**
     * Filled from the "name" intent extra by the ARouter injection in initdata, together with
     * mobile, and then passed into the request bean.
     */
    @Autowired
    public String name;
    @Autowired
    public String mobile;
    /**
     * Results popup, created on the first non-empty search result and reused for all later ones.
     */
    private MyPopupWindow pp;
    /**
     * Request sent on save; its instituteCode is set only by picking a search result and is nulled
     * whenever the institution name text changes.
     */
    private StudentRequestJoinMechanismsBean bean;

    /**
     * Drawable id last applied to the save button; it starts at 0, so the first setback call
     * always applies its drawable.
     */
    private int ResIds;
    private String sex;
    /**
     * Set to 1 when a search starts and to 2 when a submit starts.
     */
    private int type;
    /**
     * Backing list handed to the adapter; it is cleared and refilled in place so the adapter keeps
     * seeing the same list object.
     */
    List<SearchMechanismsBean> allData = new ArrayList<>();
    private SearchmechanismsAdapter adapter;

    @Override
    public void initdata() {
        super.initdata();
        // Must run before the bean is built on the next lines, because the bean is constructed
        // from name and mobile, which stay null until the extras are injected.
        ARouter.getInstance().inject(RequestMechanismsActivity.this);
        binding = ((ActivityRequestmechanismBinding) mBinding);

        bean = new StudentRequestJoinMechanismsBean(name, mobile);
        binding.setBean(bean);


        binding.myToolBar.getBtnLeft().setOnClickListener(v -> finish());

        // One view model serves both the institution search and the join request.
        RoomViewModel2 roomViewModel = ViewModelProviders.of(RequestMechanismsActivity.this).get(RoomViewModel2.class);
        binding.etMechanismNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Rapid successive edits are dropped by ClickUtil.isFastClick, so not every
                // keystroke starts a search; emptying the field starts none and leaves any shown
                // results in place.
                if (ClickUtil.isFastClick()) return;
                if (!StringUtils.isEmpty(s)) {
                    type = 1;
                    roomViewModel.searchMechanissms(s.toString());
                    // Points the view model's listener at the search response handler, which shows
                    // the results popup.
                    subscribeToModel(roomViewModel);
                }


            }
        });

        binding.tvSave.setOnClickListener(v -> {
            // isVer shows its own toast for the first problem it finds, so this handler only needs
            // to stop.
            if (!isVer()) {
                return;
            }
            // The progress indicator is dismissed in each of the three submit callbacks set up by
            // subscribeToModel2.
            showProgress();
            type = 2;

            roomViewModel.studentapplyjoinme(bean);
            subscribeToModel2(roomViewModel);


        });

        binding.etMechanism.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A changed institution name no longer belongs to the picked code; a pick sets the
                // code again right after the name.
                bean.instituteCode = null;
                // The institution name is tested untrimmed and the other three fields trimmed, so
                // a name of "  " counts as filled while a remark of "  " counts as empty.
                if (binding.etMechanism.getText().toString().length() > 0 && binding.etRequestAddmark.getText().toString().trim().length() > 0 &&
                        binding.etName.getText().toString().trim().length() > 0 && binding.etTel.getText().toString().trim().length() > 0) {
                    setback(R.drawable.shape_btn_checked);
                } else {
                    setback(R.drawable.shape_btn);
                }

            }
        });

        // Same four-field check as the institution watcher, repeated so that an edit in any field
        // refreshes the button look.
        binding.etRequestAddmark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (binding.etMechanism.getText().toString().length() > 0 && binding.etRequestAddmark.getText().toString().trim().length() > 0 &&
                        binding.etName.getText().toString().trim().length() > 0 && binding.etTel.getText().toString().trim().length() > 0) {
                    setback(R.drawable.shape_btn_checked);
                } else {
                    setback(R.drawable.shape_btn);
                }

            }
        });


        binding.etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (binding.etMechanism.getText().toString().length() > 0 && binding.etRequestAddmark.getText().toString().trim().length() > 0 &&
                        binding.etName.getText().toString().trim().length() > 0 && binding.etTel.getText().toString().trim().length() > 0) {
                    setback(R.drawable.shape_btn_checked);
                } else {
                    setback(R.drawable.shape_btn);
                }

            }
        });

        binding.etTel.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if (binding.etMechanism.getText().toString().length() > 0 && binding.etRequestAddmark.getText().toString().trim().length() > 0 &&
                        binding.etName.getText().toString().trim().length() > 0 && binding.etTel.getText().toString().trim().length() > 0) {
                    setback(R.drawable.shape_btn_checked);
                } else {
                    setback(R.drawable.shape_btn);
                }

            }
        });
    }

    /**
     * Reloads the background only when the requested drawable differs from the current one; for
     * example, typing more characters into a form that is already complete keeps shape_btn_checked
     * and skips the reload.
     */
    private void setback(int ResId) {

            if (ResIds != ResId) {
                ResIds = ResId;
                binding.tvSave.setBackground(ResourcesUtils.getDrawable(ResIds));
            }


    }

    /**
     * Shows search results under the institution field, or hides the popup and empties the list
     * when there are none.
     */
    private void showDialog(List<SearchMechanismsBean> data1) {
        if (data1 == null || data1.size() == 0) {
            if (pp != null && pp.isShowing()) {
                pp.dismiss();
            }
            // allData only becomes non-empty after the adapter has been created further down, so
            // adapter is non-null whenever this branch runs.
            if (allData.size()>0){
                allData.clear();
                adapter.notifyDataSetChanged();
            }


            return;
        }
        if (pp == null) {
            // Built once, inflating pop_searchmechanismsresule with llTop passed as the anchor
            // view.
            pp = PopWindowHelp.getSingleton().getMyPopWindow(this, R.layout.pop_searchmechanismsresule, binding.llTop);
        }
        // Shown again on every non-empty result, dropping below etMechanism with a vertical offset
        // of -5.
        PopWindowHelp.getSingleton().showAsDropDown(pp, this, false, binding.etMechanism, 0, -5, false);
        RecyclerView mRcy = pp.getView().findViewById(R.id.mRcy);
        // Replacing the contents rather than the list keeps the reference the adapter was built
        // with valid.
        if (allData.size()>0){
            allData.clear();
        }

        allData.addAll(data1);
        // The first result wires the RecyclerView once, with a vertical linear layout, the adapter
        // and the pick handler; later results only notify the adapter of new contents.
        if (adapter == null) {
            adapter = new SearchmechanismsAdapter(this, allData);
            mRcy.setLayoutManager(new LinearLayoutManager(RequestMechanismsActivity.this));
            mRcy.setAdapter(adapter);
            // Choosing a result fills the visible name and stores the code in bean; changing the
            // name afterwards clears that code.
            adapter.setOnItemClickListeners((instituteName, instituteCode) -> {

                binding.etMechanism.setText(instituteName);
                // Must follow setText: that call runs the etMechanism watcher, which nulls
                // instituteCode, so swapping the two lines would leave the code null and isVer
                // would reject the form.
                bean.instituteCode=instituteCode;
                pp.dismiss();
            });
        } else {
            adapter.notifyDataSetChanged();

        }
    }

    /**
     * Search response handler: a "SUCCESS" code hands the list to showDialog, another code toasts
     * the server description, and a failure or network error calls dismissdialog, with the failure
     * also toasting its error description.
     */
    private void subscribeToModel(RoomViewModel2 model) {
        model.setOnReponseListener(new BaseViewModel2.OnReponseListener<BaseResponse<List<SearchMechanismsBean>>>() {
            @Override
            public void Onsuccess(BaseResponse<List<SearchMechanismsBean>> data) {
                if (data.code.equals("SUCCESS")) {
                    showDialog(data.data);
                } else {
                    ToastUtils.showToast(data.description);
                }
            }

            @Override
            public void OnFaild(ErrorResponse e) {
                dismissdialog();
                ToastUtils.showToast(e.error_description);
            }

            @Override
            public void onNetError() {
                dismissdialog();
            }
        }
        );
    }

    /**
     * Submit response handler. A "SUCCESS" code toasts a confirmation and sets result code 120 for
     * the caller. Any successful response, whatever its code, then closes the screen. OnFaild and
     * onNetError only dismiss the progress indicator, which leaves the form open so the user can
     * try again.
     */
    private void subscribeToModel2(RoomViewModel2 model) {
        model.setOnReponseListener(new BaseViewModel2.OnReponseListener<BaseResponse>() {
            @Override
            public void Onsuccess(BaseResponse data) {
                dismissdialog();
                if (data.code.equals("SUCCESS")) {
                    ToastUtils.showToast("提交成功");
                    setResult(120);

                } else {
                    ToastUtils.showToast(data.description);
                }
                RequestMechanismsActivity.this.finish();
            }

            @Override
            public void OnFaild(ErrorResponse e) {
                dismissdialog();
                ToastUtils.showShortToast(e.error_description);
            }

            @Override
            public void onNetError() {
                dismissdialog();
            }
        }
        );
    }

    /**
     * Checks the fields in a fixed order and stops at the first failure with its own toast; for
     * example, an empty name together with a malformed phone number only produces the name
     * message. The institution check needs both text in the field and a picked code, so an
     * institution name typed by hand without picking a result is rejected. The phone format rule
     * lives in StringUtils.isPhoneNumberValid.
     */
    public boolean isVer() {

        if (StringUtils.isEmpty(binding.etMechanism.getText().toString()) || StringUtils.isEmpty(bean.instituteCode)) {
            ToastUtils.showShortToast("请选择机构");
            return false;
        }

        if (StringUtils.isEmpty(binding.etName.getText().toString())) {
            ToastUtils.showShortToast("请输入姓名");
            return false;
        }
        if (StringUtils.isEmpty(binding.etRequestAddmark.getText().toString())) {
            ToastUtils.showShortToast("请输入备注");
            return false;
        }
        if (StringUtils.isEmpty(binding.etTel.getText().toString())) {
            ToastUtils.showShortToast("请输入电话号码");
            return false;
        }
        if (!StringUtils.isPhoneNumberValid(binding.etTel.getText().toString())) {
            ToastUtils.showShortToast("您输入的手机号码不正确");
            return false;
        }

        return true;
    }

}
