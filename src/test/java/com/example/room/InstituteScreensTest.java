/*
 * Drives the institute screens in Robolectric against the shared test API server from AppTest. The
 * mine tab's institute row opens MyInstituteActivity while the student has an institute and
 * RequestMechanismsActivity once it has none. Each screen's result code 120 is handed back to the
 * main activity by hand, so the tab reloads its profile. The CHANGING student is unbound and
 * re-applied, and its server record is read through server.student. The other tests open
 * RequestMechanismsActivity for its field checks, and MyMechanismssActivity, built by open, for
 * its empty and filled states.
 */
package com.example.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valnonix.home.R;
import com.valnonix.home.databinding.ActivityMechanismstatesBinding;
import com.valnonix.home.databinding.ActivityRequestmechanismBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/** The institute row (MyInstituteActivity, RequestMechanismsActivity) and MyMechanismssActivity. */
@RunWith(RobolectricTestRunner.class)
public class InstituteScreensTest extends MineTabTest {

    @Test
    public void unbindThenApplyAgainFromTheInstituteRow() throws Exception {
        // CHANGING is the seeded student whose data may change, so the default student keeps its
        // institute for other tests.
        signIn(CHANGING);
        MineFragment mine = openMine();
        Activity main = mine.requireActivity();
        ((View) withText(mine.binding.getRoot(), "我的机构").getParent()).performClick();
        // Taking the started intent here keeps it for receiveResult later, which must be given the
        // same intent the row started.
        ShadowActivity.IntentForResult shown = shadowOf(main).getNextStartedActivityForResult();
        assertStarted(MyInstituteActivity.class, shown.intent);
        // Building from the captured intent gives the screen the extras the row put on it.
        MyInstituteActivity institute = Robolectric.buildActivity(MyInstituteActivity.class, shown.intent).setup().get();
        View page = institute.findViewById(android.R.id.content);
        // The institute details come from io threads, so the test polls until its code is on
        // screen.
        waitFor(() -> withText(page, "YQ1001") != null);

        withText(page, "解除绑定").performClick();
        // The unbind is only sent after the confirm dialog's OK.
        ShadowDialog.getLatestDialog().findViewById(com.valnonix.classroom.R.id.tvOk).performClick();
        waitForToast("关系解绑成功！");
        assertEquals(120, shadowOf(institute).getResultCode());
        assertNull(server.student(CHANGING).instituteCode);
        // Separately built activities do not pass results back on their own, so the test delivers
        // code 120 to main; the tab then reloads and its profile has no institute.
        shadowOf(main).receiveResult(shown.intent, 120, null);
        waitFor(() -> mine.binding.getUserDAta().data.institute == null);

        ((View) withText(mine.binding.getRoot(), "我的机构").getParent()).performClick();
        // With no institute, the same row now starts the request screen, so the row picks its
        // target from the loaded profile.
        ShadowActivity.IntentForResult apply = shadowOf(main).getNextStartedActivityForResult();
        assertStarted(RequestMechanismsActivity.class, apply.intent);
        RequestMechanismsActivity request = Robolectric.buildActivity(RequestMechanismsActivity.class, apply.intent).setup().get();
        ActivityRequestmechanismBinding b = binding(request);
        // Name and phone come pre-filled from the extras the row passes.
        assertEquals(server.student(CHANGING).name, b.etName.getText().toString());
        assertEquals(CHANGING, b.etTel.getText().toString());

        // Typing part of a code makes the screen search and show matches in a popup.
        b.etMechanismNum.setText("YQ");
        waitFor(() -> shadowOf(request.getApplication()).getLatestPopupWindow() != null);
        // Runs main-looper work due within 100 ms, so the list in the popup has its children
        // before one is clicked.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        RecyclerView list = shadowOf(request.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.mRcy);
        assertEquals(1, list.getAdapter().getItemCount());
        list.getChildAt(0).performClick();
        // The field shows name and code joined by a tab, while the bean keeps only the code.
        assertEquals("云雀音乐学校\tYQ1001", b.etMechanism.getText().toString());
        assertEquals("YQ1001", b.getBean().instituteCode);
        b.etName.setText("王小刚家长");
        b.etRequestAddmark.setText("钢琴初级一班");
        // Typed text reaches the bean through the binding, so the submit sends what the user sees.
        assertEquals("王小刚家长", b.getBean().name);
        assertEquals("钢琴初级一班", b.getBean().memo);
        b.tvSave.performClick();

        waitForToast("提交成功");
        assertEquals(120, shadowOf(request).getResultCode());
        assertEquals("YQ1001", server.student(CHANGING).instituteCode);
        shadowOf(main).receiveResult(apply.intent, 120, null);
        waitFor(() -> withText(mine.binding.getRoot(), "云雀音乐学校") != null);
    }

    @Test
    public void submitNamesTheFirstMissingOrWrongField() {
        RequestMechanismsActivity request = Robolectric.setupActivity(RequestMechanismsActivity.class);
        ActivityRequestmechanismBinding b = binding(request);
        // a name typed, or changed after a pick, has no institute code to send
        Runnable[] fill = {() -> { }, () -> b.etMechanism.setText("云雀音乐学校"),
                () -> { b.getBean().instituteCode = "YQ1001"; b.etMechanism.setText("别的学校"); },
                () -> b.getBean().instituteCode = "YQ1001", () -> b.etName.setText("李四"),
                () -> b.etRequestAddmark.setText("钢琴班"), () -> b.etTel.setText("1380013800")};
        // Each step fixes one more field, and the toast names the next check to fail. Steps 1 and
        // 2 show that text in the institute field alone, or changed after a code was set, still
        // fails. Step 6 has a ten-digit number, which passes the empty check but fails the number
        // check.
        String[] toasts = {"请选择机构", "请选择机构", "请选择机构", "请输入姓名", "请输入备注", "请输入电话号码", "您输入的手机号码不正确"};
        for (int i = 0; i < fill.length; i++) {
            fill[i].run();
            b.tvSave.performClick();
            // Read without waiting, because these checks run before any request is sent.
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
        }
    }

    /**
     * Passes name and mobile as extras, as the mine tab's caller would.
     */
    private static MyMechanismssActivity open(String name, String mobile) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyMechanismssActivity.class)
                .putExtra("name", name).putExtra("mobile", mobile);
        return Robolectric.buildActivity(MyMechanismssActivity.class, intent).setup().get();
    }

    @Test
    public void withoutApplicationTheEmptyViewOffersTheRequestScreen() throws Exception {
        signIn(NO_INSTITUTE);
        MyMechanismssActivity status = open("李小红", NO_INSTITUTE);
        ActivityMechanismstatesBinding b = binding(status);
        // The button's label is set only after the server answers, so the test waits on it.
        waitFor(() -> "加入申请".equals(b.btnSave.getText().toString()));
        assertTrue(withText(status.findViewById(android.R.id.content), "您还未绑定任何机构～").isShown());

        b.btnSave.performClick();
        Intent request = waitForStarted(status);
        assertStarted(RequestMechanismsActivity.class, request);
        // The request screen receives the same name and mobile this screen was opened with.
        assertEquals("李小红", request.getStringExtra("name"));
        assertEquals(NO_INSTITUTE, request.getStringExtra("mobile"));
    }

    @Test
    public void withApplicationItsInstituteAndStateAreShown() throws Exception {
        // The default student has an application the server reports as approved.
        signIn();
        MyMechanismssActivity status = open("张小明", PHONE);
        ActivityMechanismstatesBinding b = binding(status);
        waitFor(() -> "取消审核".equals(b.btnSave.getText().toString()));
        assertNotNull(withText(b.llTop, "云雀音乐学校"));
        assertNotNull(withText(b.llTop, "审核通过"));
        // With an application shown, the button only has to finish the screen.
        b.btnSave.performClick();
        assertTrue(status.isFinishing());
    }
}
