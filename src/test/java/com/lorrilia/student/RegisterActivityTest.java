/*
 * Exercises the two-step registration screens against the server. Step one checks the phone,
 * requests an SMS code and starts step two with "mobile" and "seCode" extras. Step two checks the
 * two password fields and submits. One test runs the whole path and then confirms the new account
 * can log in. The other tests drive each step's refusals, with step two built straight from those
 * extras.
 */
package com.lorrilia.student;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.lorrilia.student.databinding.ActivityRegister2Binding;
import com.lorrilia.student.databinding.ActivityRegisterBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import google.architecture.coremodel.datamodel.http.repository.DataRepository;

/** Register, step 1 (RegisterActivity) and step 2 (RegisterActivity2). */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest extends AppTest {

    /**
     * Builds step two from the extras step one would pass. This skips the SMS request, so the
     * password checks and the server's answer to a given code can be tested alone.
     */
    private static RegisterActivity2 step2(String mobile, String seCode) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegisterActivity2.class)
                .putExtra("mobile", mobile).putExtra("seCode", seCode);
        return Robolectric.buildActivity(RegisterActivity2.class, intent).setup().get();
    }

    /**
     * Types both password fields and clicks submit, reusing one activity across calls.
     */
    private static void submit(RegisterActivity2 activity, String psw, String repetPsw) {
        ActivityRegister2Binding binding = binding(activity);
        binding.etPsw.setText(psw);
        binding.etRepetPsw.setText(repetPsw);
        binding.tvlogin.performClick();
    }

    @Test
    public void registersWithTheSmsCodeAndTheNewAccountLogsIn() {
        String mobile = "13900000001";
        RegisterActivity activity = Robolectric.setupActivity(RegisterActivity.class);
        ActivityRegisterBinding binding = binding(activity);
        binding.etAccount.setText(mobile);
        // The code request runs only for a valid, unregistered phone. Its success toast text
        // begins with a space and is matched as shown.
        binding.tvCountDown.performClick();
        waitForToast(" 已向您的手机号发送验证码");
        // server.lastCode gives the code the server issued for this mobile under REGISTER, so step
        // one is given a code the server will accept.
        binding.etCode.setText(server.lastCode("REGISTER", mobile));
        binding.tvNext.performClick();

        Intent next = waitForStarted(activity);
        assertStarted(RegisterActivity2.class, next);
        // Step two is built from the exact intent step one started, so it carries the mobile and
        // code that step one chose.
        RegisterActivity2 step2 = Robolectric.buildActivity(RegisterActivity2.class, next).setup().get();
        submit(step2, "abc123", "abc123");
        waitForToast("注册成功");
        assertTrue(step2.isFinishing());

        // The registration really created the account: logging in with the new mobile and password
        // yields an access token.
        assertNotNull(DataRepository.api().login(Map.of("username", mobile, "password", "abc123"))
                .blockingFirst().access_token);
    }

    @Test
    public void stepOneRefusesEmptyOrWrongPhoneRegisteredPhoneAndMissingCode() {
        RegisterActivity activity = Robolectric.setupActivity(RegisterActivity.class);
        ActivityRegisterBinding binding = binding(activity);
        binding.tvCountDown.performClick();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        // Ten digits fail the format check before any request is made, the same rule UtilRulesTest
        // checks.
        binding.etAccount.setText("1380013800");
        binding.tvCountDown.performClick();
        assertEquals("您输入的手机号码不正确", ShadowToast.getTextOfLatestToast());
        binding.etAccount.setText(PHONE);
        binding.tvCountDown.performClick();
        // PHONE is the account the sign-in tests use, so the server already has it and answers
        // with its own description.
        waitForToast("该手机号已注册");
        binding.tvNext.performClick();
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void stepTwoWithAWrongCodeShowsTheServersDescription() {
        // "000000" is not a code the server issued for this mobile, so the submit passes the local
        // checks and fails at the server.
        RegisterActivity2 activity = step2("13900000009", "000000");
        submit(activity, "abc123", "abc123");
        waitForToast("验证码错误");
        assertFalse(activity.isFinishing());
    }

    @Test
    public void stepTwoChecksPasswordsInOrder() {
        RegisterActivity2 activity = step2("13900000009", "000000");
        // The checks run in a fixed order: empty password, fewer than 6 characters, missing
        // repeat, then mismatch. Each call fixes the previous fault, so the next check is reached.
        submit(activity, "", "");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        submit(activity, "12345", "");
        assertEquals("密码需要至少包含6个字符", ShadowToast.getTextOfLatestToast());
        // A repeat of one space counts as missing.
        submit(activity, "123456", " ");
        assertEquals("请再次输入密码", ShadowToast.getTextOfLatestToast());
        submit(activity, "123456", "123457");
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        // None of the refused submits opens a dialog.
        assertNull(ShadowDialog.getLatestDialog());
    }
}
