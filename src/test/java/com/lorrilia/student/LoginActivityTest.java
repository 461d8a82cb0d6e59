/*
 * Exercises the sign-in screen under Robolectric against the server reached through
 * DataRepository. Each test sets up a fresh LoginActivity, fills the fields through its view
 * binding and clicks the login view. It then checks what followed: the started activity, a toast,
 * or the stored token. The binding, waiting and start assertions come from the AppTest base class.
 */
package com.lorrilia.student;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.example.room.MainActivity;
import com.lorrilia.student.databinding.ActivityLoginBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import google.architecture.common.base.BaseApplication;
import google.architecture.coremodel.datamodel.http.repository.DataRepository;

/** Log in. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends AppTest {

    /**
     * Fills both fields on the activity's binding and returns that binding, so a caller can chain
     * the click on tvlogin.
     */
    private static ActivityLoginBinding type(LoginActivity activity, String phone, String psw) {
        ActivityLoginBinding binding = binding(activity);
        binding.etAccount.setText(phone);
        binding.etPsw.setText(psw);
        return binding;
    }

    @Test
    public void signInKeepsTheTokenAndOpensMain() {
        LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
        type(activity, PHONE, PASSWORD).tvlogin.performClick();

        // The start follows the server's reply, so the intent is waited for rather than read at
        // once.
        assertStarted(MainActivity.class, waitForStarted(activity));
        // the kept token is the one ApiClient now sends to a protected path
        assertEquals("SUCCESS", DataRepository.api().getUrseData().blockingFirst().code);
        // Signing in closes the login screen as well as opening MainActivity.
        assertEquals(true, activity.isFinishing());
    }

    @Test
    public void emptyFieldsAreRefusedWithAToast() {
        LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
        type(activity, "", PASSWORD).tvlogin.performClick();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        // With the phone now filled, the phone check passes and the password check is reached. A
        // password of one space is refused like an empty one.
        type(activity, PHONE, " ").tvlogin.performClick();
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        // Neither refused attempt starts any activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void wrongPasswordShowsTheServersDescription() {
        LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
        type(activity, PHONE, "wrong1").tvlogin.performClick();

        waitForToast("用户名或密码错误");
        // A refused sign-in stores no token.
        assertEquals("", BaseApplication.getToken());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void linksOpenRegisterAndPasswordReset() {
        LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
        ActivityLoginBinding binding = binding(activity);
        binding.tvRegister.performClick();
        assertStarted(RegisterActivity.class, waitForStarted(activity));
        // The same login screen stays open after starting RegisterActivity, so its second link is
        // clicked on the same activity.
        binding.tvForgotPsw.performClick();
        assertStarted(ForgotPswActivity.class, waitForStarted(activity));
    }
}
