/*
 * Edits the user's real name, ID card number, sex and birthday and saves them through
 * RoomViewModel. Values routed in through ARouter prefill the form; each edit calls setData, which
 * switches the save button to its checked background only when all four parts are filled. An
 * 18-character ID card is validated and fills the birthday, which can also be picked from a bottom
 * popup date picker limited to today. Saving runs isVer, sends the name, ID card and sex, and the
 * observed reply either closes the screen with result 120 or shows the server's message.
 */
package com.example.room;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.alibaba.android.arouter.launcher.ARouter;
import com.valnonix.home.R;
import com.valnonix.home.databinding.ActivityChanguserinfoBinding;

import google.architecture.common.base.BaseActivity;
import google.architecture.common.ui.MyPopupWindow;
import google.architecture.common.util.PopWindowHelp;
import google.architecture.common.util.ResourcesUtils;
import google.architecture.common.util.StringUtils;
import google.architecture.common.util.ToastUtils;
import google.architecture.common.util.UserIdCardUtils;
import google.architecture.coremodel.viewmodel.RoomViewModel;
import google.architecture.coremodel.viewmodel.ViewModelProviders;

import java.lang.reflect.Field;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChangeUserInfoActivity extends BaseActivity {
     ActivityChanguserinfoBinding binding;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_changuserinfo;
    }
     /**
      * Prefill values, read only after ARouter's inject call in initdata.
      */
     public String userName;
    public String idCard;
    public String mSex;
    @Override
    public void initdata() {
        super.initdata();


        binding = ((ActivityChanguserinfoBinding) mBinding);
        binding.myToolBar.getBtnLeft().setOnClickListener(v -> finish());


        RoomViewModel roomViewModel = ViewModelProviders.of(this).get(RoomViewModel.class);
        // Must run before the prefill checks below, which read userName, idCard and mSex.
        ARouter.getInstance().inject(this);

        if(!StringUtils.isEmpty(userName)){
            binding. etName.setText(userName);
            // Puts the cursor after the prefilled name.
            binding. etName.setSelection(userName.length());
            setData();
        }
        if(!StringUtils.isEmpty(idCard)){
            binding. etIdCard.setText(idCard);
            setData();
        }
        if(!StringUtils.isEmpty(mSex)){
            // Only "男" or "女" checks a button and sets sex; any other value leaves sex unset but
            // still sets isSex.
            if(mSex.equals("男")){
                binding.  rbMale.setChecked(true);
                sex = "男";
            }else if(mSex.equals("女")){
                binding.  rbbFeMale.setChecked(true);
                sex = "女";
            }
            if(!isSex){
                isSex=true;
            }
            setData();
        }
        binding.tvSave.setOnClickListener(v ->{
            // isVer stops at the first missing or invalid field and shows its own message.
            if(!isVer()){
               return;
            }

                        // The request carries three keys: realName, idCard and sex.
                        Map<String, String> map = new HashMap<>();
                        map.put("realName",binding. etName.getText().toString());
                        map.put("idCard",binding. etIdCard.getText().toString());
                        map.put("sex",sex);
                        // Closed again by the observer in subscribeToModel.
                        showProgress();
                        roomViewModel.changeuserData(map);


        });
        binding.  rg.setOnCheckedChangeListener((group, checkedId) -> {
            if (!isSex) {
                isSex = true;
            }
            // Any checked id other than rbMale counts as female.
            if (checkedId == R.id.rbMale) {
                sex = "男";

            } else {
                sex = "女";
            }
            setData();

        });

        binding.tvBirthDay.setOnClickListener(v->{
            showBirthdayDialog();
        });
        // Registers the observer that handles every save reply.
        subscribeToModel(roomViewModel);

        binding. etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(final CharSequence charSequence, final int i, final int i1,
                                          final int i2) {

            }

            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before,
                                      final int count) {

            }

            @Override
            public void afterTextChanged(final Editable editable) {
                setData();

            }
        });
        binding. etIdCard.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(final CharSequence charSequence, final int i, final int i1,
                                          final int i2) {

            }

            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before,
                                      final int count) {

            }

            @Override
            public void afterTextChanged(final Editable editable) {

                // Runs only at exactly 18 characters; an invalid number shows a message and
                // returns before setData, so the button keeps its previous background.
                if(editable.length()==18){
                    try {
                        if (!UserIdCardUtils.IDCardValidate(editable.toString())) {
                            ToastUtils.showToast("请输入正确的身份证号");
                            return;

                        }
                        // Setting the birthday text also fires the birthday watcher, which calls
                        // setData again.
                        binding.tvBirthDay.setText(UserIdCardUtils.getBirthDay(editable.toString()));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    setData();
                }
            }
        });
        binding. tvBirthDay.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(final CharSequence charSequence, final int i, final int i1,
                                          final int i2) {

            }

            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before,
                                      final int count) {

            }

            @Override
            public void afterTextChanged(final Editable editable) {
                setData();

            }
        });
    }


    private void setData() {
        String strName = binding. etName.getText().toString().trim();
        String strIdNum = binding. etIdCard.getText().toString();
        // Name is trimmed but the ID card is not, so e.g. name " Li " with 18 ID characters, a
        // chosen sex and any birthday text gives the checked background; a 17-character ID gives
        // the plain one.
        if (strName.length() > 0 &&
                strIdNum.length() == 18 && isSex && binding.tvBirthDay.getText().toString().length() > 0) {
            setback(R.drawable.shape_btn_checked);
        } else {
            setback(R.drawable.shape_btn);
        }
    }

    /**
     * Same role as in AuditionActivity: the last background id, starting at 0 so the first call
     * always applies one.
     */
    private int ResIds;

    private void setback(final int id) {
        if (ResIds != id) {
            ResIds = id;
            binding. tvSave.setBackground(ResourcesUtils.getDrawable(id));
        }
    }
    private MyPopupWindow ppBirthDay;
    private void showBirthdayDialog() {
        // The popup is created once and reused on every later tap.
        if (ppBirthDay == null) {
            ppBirthDay = PopWindowHelp.getSingleton()
                    .getMyPopWindow(this, com.valnonix.home.R.layout.popudate,binding. llTop);
        }
        PopWindowHelp.getSingleton().showPopBottom(ppBirthDay,ChangeUserInfoActivity.this,false);
        // Looked up and rewired on each showing; setOnClickListener replaces the previous handler,
        // so only one is active.
        DatePicker datePicker= ppBirthDay.getView().findViewById(com.valnonix.home.R.id.datapicker);
        setDividerColor(datePicker);
        Button button=ppBirthDay.getView().findViewById(com.valnonix.home.R.id.okbut);
        // Dates after the current moment cannot be picked.
        datePicker.setMaxDate(new Date().getTime());
        button.setOnClickListener(v->{
            int year=datePicker.getYear();
            // DatePicker months start at 0, so March 5, 2001 becomes "2001-3-5", with no zero
            // padding.
            int month=datePicker.getMonth()+1;
            int day=datePicker.getDayOfMonth();
            binding.tvBirthDay.setText(year+"-"+month+"-"+day);
            ppBirthDay.dismiss();
        });
    }



    /**
     * 更改指定DatePicker的分割线颜色
     */
    public void setDividerColor(DatePicker datePicker) {
        List<NumberPicker> numberPickers = new ArrayList<>();
        // Expects the picker's first child to wrap a LinearLayout whose children are all
        // NumberPickers; any other structure throws ClassCastException here.
        LinearLayout mSpinners = (LinearLayout) ((LinearLayout) datePicker.getChildAt(0)).getChildAt(0);
        for (int i = 0; i < mSpinners.getChildCount(); i++) {
            NumberPicker numberPicker = (NumberPicker) mSpinners.getChildAt(i);
            numberPickers.add(i, numberPicker);
        }
        for (int i = 0; i < numberPickers.size(); i++) {
            NumberPicker numberPicker = numberPickers.get(i);
            try {
                // Replaces the private mSelectionDivider drawable by reflection; if the field is
                // absent or inaccessible the error is printed and that picker keeps its divider.
                Field f = NumberPicker.class.getDeclaredField("mSelectionDivider");
                f.setAccessible(true);
                ColorDrawable colorDrawable = new ColorDrawable(Color.BLACK);
                f.set(numberPicker, colorDrawable);//设置分割线的颜色值
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }

        }
    }
    /**
     * isSex records that a sex has been chosen, from the prefill or the radio group; sex holds the
     * value sent on save.
     */
    private boolean isSex;
    private String sex;
    private void subscribeToModel(RoomViewModel roomViewModel) {
        roomViewModel.getLiveObservableData().observe(this, responseBaseResponse -> {
            dismissdialog();
            // A failed request hands over null; the form stays open.
            if (responseBaseResponse == null) {
                return;
            }
            // Only the code SUCCESS closes the form; other codes show the server's description and
            // leave it open.
            if (responseBaseResponse.code.equals("SUCCESS")) {
                ToastUtils.showToast("设置成功！");
                // Result code 120 is returned to the activity that started this one.
                setResult(120);
                finish();

            } else {
                ToastUtils.showToast(responseBaseResponse.description);
            }


        });

    }

    public boolean isVer() {
        if (StringUtils.isEmpty(binding. etName.getText().toString())) {
            ToastUtils.showToast("请输入姓名");
            return false;
        }
        if (StringUtils.isEmpty(binding. etIdCard.getText().toString())) {
            ToastUtils.showToast("请输入身份证号");
            return false;
        }

        // A ParseException from validation is treated the same as an invalid number.
        try {
            if (!UserIdCardUtils.IDCardValidate(binding. etIdCard.getText().toString())) {
                ToastUtils.showToast("请输入正确的身份证号");
                return false;

            }
        } catch (ParseException e) {
            e.printStackTrace();
            ToastUtils.showToast("请输入正确的身份证号");
            return false;
        }
        if (StringUtils.isEmpty(sex)) {
            ToastUtils.showToast("请设置性别");
            return false;
        }
        // The birthday is checked as text only; any non-empty value passes.
        if (StringUtils.isEmpty(binding.tvBirthDay.getText().toString())) {
            ToastUtils.showToast("请设置生日");
            return false;
        }
        return true;

    }
}
