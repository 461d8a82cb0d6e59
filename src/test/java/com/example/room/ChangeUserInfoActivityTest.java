/*
 * Tests the profile editor against the test server. The first test opens it from the mine tab's
 * name row and checks the prefilled form. It then edits name, ID number, sex and birthday, saves,
 * and sees the mine tab show the new name. The second test walks the save button's checks one
 * field at a time. It then shows that a refused save keeps the form open and a later save
 * succeeds.
 */
package com.example.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.DatePicker;
import android.widget.PopupWindow;

import com.valnonix.home.R;
import com.valnonix.home.databinding.ActivityChanguserinfoBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Editing the profile from the name row. */
@RunWith(RobolectricTestRunner.class)
public class ChangeUserInfoActivityTest extends MineTabTest {

    @Test
    public void nameRowOpensTheFilledFormAndSavingReloadsTheProfile() throws Exception {
        signIn(CHANGING);
        MineFragment mine = openMine();
        Activity main = mine.requireActivity();
        mine.binding.llUsername.performClick();
        // The editor is started for a result, so the started intent is kept to deliver the result
        // back to the main activity later.
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertStarted(ChangeUserInfoActivity.class, started.intent);

        ChangeUserInfoActivity edit = Robolectric.buildActivity(ChangeUserInfoActivity.class, started.intent).setup().get();
        ActivityChanguserinfoBinding b = binding(edit);
        assertEquals("王小刚", b.etName.getText().toString());
        assertEquals("310104200911152356", b.etIdCard.getText().toString());
        assertTrue(b.rbMale.isChecked());

        b.etName.setText("王小丽");
        b.etIdCard.setText("110101201002021242");
        // Typing the ID number fills the birthday. Digits 7 to 14 of 110101201002021242 read
        // 20100202, shown without leading zeros as 2010-2-2.
        assertEquals("2010-2-2", b.tvBirthDay.getText().toString());
        b.rbbFeMale.performClick();
        b.tvBirthDay.performClick();
        // DatePicker months count from 0, so updateDate(2010, 1, 3) is 3 February and the label
        // becomes 2010-2-3.
        PopupWindow picker = shadowOf(edit.getApplication()).getLatestPopupWindow();
        ((DatePicker) picker.getContentView().findViewById(R.id.datapicker)).updateDate(2010, 1, 3);
        tapInPopup(edit, R.id.okbut);
        assertEquals("2010-2-3", b.tvBirthDay.getText().toString());
        b.tvSave.performClick();

        waitForToast("设置成功！");
        assertTrue(edit.isFinishing());
        // Result code 120 is what the mine tab answers by reloading; it is handed to the main
        // activity below.
        assertEquals(120, shadowOf(edit).getResultCode());
        assertEquals("女", server.student(CHANGING).sex);
        assertEquals("110101201002021242", server.student(CHANGING).idCard);
        shadowOf(main).receiveResult(started.intent, 120, null);
        waitFor(() -> "王小丽".equals(mine.binding.tvUserName.getText().toString()));
    }

    @Test
    public void saveNamesTheFirstMissingOrWrongField() {
        ChangeUserInfoActivity edit = Robolectric.setupActivity(ChangeUserInfoActivity.class);
        ActivityChanguserinfoBinding b = binding(edit);
        // Each step fills one more field, so each save stops at the next check. 17 digits fail the
        // ID number check and 18 pass. The valid number fills the birthday, so it is cleared to
        // reach the last check.
        Runnable[] fill = {() -> { }, () -> b.etName.setText("李四"), () -> b.etIdCard.setText("11010119900105001"),
                () -> b.etIdCard.setText("110101199001050017"), () -> { b.rbMale.performClick(); b.tvBirthDay.setText(""); }};
        String[] toasts = {"请输入姓名", "请输入身份证号", "请输入正确的身份证号", "请设置性别", "请设置生日"};
        // fill and toasts are paired by index, so both arrays must keep the same order and length.
        for (int i = 0; i < fill.length; i++) {
            fill[i].run();
            b.tvSave.performClick();
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
        }
        // a save the server refuses (not signed in) leaves the form open, and the next one still goes through
        b.tvBirthDay.setText("1990-1-5");
        b.tvSave.performClick();
        // The closing progress dialog marks the end of the refused save.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(edit.isFinishing());
        // The same open form saves once the student is registered and signed in, without being
        // rebuilt.
        register("13900000005", PASSWORD);
        signIn("13900000005");
        b.tvSave.performClick();
        waitForToast("设置成功！");
    }
}
