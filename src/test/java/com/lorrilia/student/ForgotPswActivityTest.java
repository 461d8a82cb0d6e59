/*
 * Tests the three-step password reset against the shared test API server. Step one sends a code to
 * the entered number and starts step two with it. Step two checks the SMS code and starts step
 * three, which sets the new password and returns to login. The server keeps the last code per
 * purpose and number, read with lastCode, which lets the test type the code a user would receive.
 * step2 opens the code step directly with a mobile extra, which is how step one starts it.
 */
package com.lorrilia.student;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.lorrilia.student.databinding.ActivityFindpsw1Binding;
import com.lorrilia.student.databinding.ActivityFindpsw2Binding;
import com.lorrilia.student.databinding.ActivityFindpsw3Binding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import google.architecture.common.util.ResourcesUtils;
import google.architecture.coremodel.datamodel.http.repository.DataRepository;

/** Reset password, ForgotPswActivity -> ForgotPswActivity2 -> ForgotPswActivity3. */
@RunWith(RobolectricTestRunner.class)
public class ForgotPswActivityTest extends AppTest {

    /**
     * Opening this screen sends a code for the given number, so lastCode has a value afterwards.
     */
    private static ForgotPswActivity2 step2(String mobile) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ForgotPswActivity2.class).putExtra("mobile", mobile);
        return Robolectric.buildActivity(ForgotPswActivity2.class, intent).setup().get();
    }

    @Test
    public void resetsThePasswordWithTheSmsCodeAndTheNewOneLogsIn() {
        String mobile = "13900000002";
        // A fresh number is registered so resetting its password leaves the seeded students
        // unchanged.
        register(mobile, "old123");

        ForgotPswActivity step1 = Robolectric.setupActivity(ForgotPswActivity.class);
        ActivityFindpsw1Binding b1 = binding(step1);
        b1.etAccount.setText(mobile);
        b1.tvlogin.performClick();
        ForgotPswActivity2 step2 = Robolectric.buildActivity(ForgotPswActivity2.class, waitForStarted(step1)).setup().get();
        ActivityFindpsw2Binding b2 = binding(step2);
        // The code step reads the code from etAccount, the same field step one uses for the
        // number.
        b2.etAccount.setText(server.lastCode("RESET_PWD", mobile));
        b2.tvNext.performClick();
        Intent next = waitForStarted(step2);
        assertStarted(ForgotPswActivity3.class, next);
        ForgotPswActivity3 step3 = Robolectric.buildActivity(ForgotPswActivity3.class, next).setup().get();
        ActivityFindpsw3Binding b3 = binding(step3);
        b3.etPwd.setText("new123");
        b3.etRepetPsw.setText("new123");
        b3.tvlogin.performClick();

        Intent login = waitForStarted(step3);
        assertEquals("密码修改成功，请重新登录", ShadowToast.getTextOfLatestToast());
        assertStarted(LoginActivity.class, login);
        // back to the login screen below, not a second one on top of it
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Logging in with the new password at the server proves the reset was saved.
        assertNotNull(DataRepository.api().login(Map.of("username", mobile, "password", "new123"))
                .blockingFirst().access_token);
    }

    @Test
    public void codeStepRefusesAnEmptyOrWrongCode() {
        ForgotPswActivity2 activity = step2(PHONE);
        ActivityFindpsw2Binding binding = binding(activity);
        binding.tvNext.performClick();
        // An empty code is refused locally, so the toast is already there.
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        binding.etAccount.setText("000000");
        binding.tvNext.performClick();
        // A wrong code is sent and refused by the server, so the test waits for the answer.
        waitForToast("验证码错误");
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void codeStepResendsOnlyAfterTheCountdown() {
        ForgotPswActivity2 activity = step2(PHONE);
        ActivityFindpsw2Binding binding = binding(activity);
        // The code sent when the screen opened; it must stay the same while the countdown runs.
        String before = server.lastCode("RESET_PWD", PHONE);
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        // Clicked 30 s in, during the countdown, so no new code may be sent.
        binding.tvCountDown.performClick();
        assertTrue(binding.tvCountDown.getText().toString().endsWith("s后重新发送"));
        assertEquals(before, server.lastCode("RESET_PWD", PHONE));

        // 61 s in all passes the countdown's end, and the label turns back to the send text.
        ShadowLooper.idleMainLooper(31, TimeUnit.SECONDS);
        assertEquals(ResourcesUtils.getString(R.string.sms_verification), binding.tvCountDown.getText().toString());
        binding.tvCountDown.performClick();
        waitForToast(" 已向您的手机号发送验证码");
        // A second code replaced the first for this number.
        assertNotEquals(before, server.lastCode("RESET_PWD", PHONE));
    }

    @Test
    public void passwordStepBackGoesToLogin() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ForgotPswActivity3.class).putExtra("mobile", PHONE);
        ForgotPswActivity3 activity = Robolectric.buildActivity(ForgotPswActivity3.class, intent).setup().get();
        ((ActivityFindpsw3Binding) binding(activity)).tvBackHome.performClick();
        // Going back starts the login screen and finishes this step.
        assertStarted(LoginActivity.class, waitForStarted(activity));
        assertTrue(activity.isFinishing());
    }
}
