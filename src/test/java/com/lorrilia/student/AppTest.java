package com.lorrilia.student;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


import org.junit.Assert;
import org.junit.BeforeClass;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;
import java.util.function.BooleanSupplier;

import google.architecture.common.util.SpUtils;
import google.architecture.coremodel.datamodel.http.ApiClient;
import google.architecture.coremodel.datamodel.http.repository.DataRepository;
import google.architecture.coremodel.modle.RegisterModle;
import stubs.server.ApiServer;

/**
 * Base of the app's tests: the API stand-in runs on 127.0.0.1 and the app talks to it through api.baseUrl.
 */
public abstract class AppTest {
    protected static final String PHONE = "13800138000";
    protected static final String PASSWORD = "123456";
    protected static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // The server is static, so one instance serves every test class in the JVM. Port 0 lets
        // the system pick a free port.
        if (server == null) {
            server = ApiServer.start(0);
        }
        // This property must be set before the app builds its API client, because that is where it
        // reads the base URL.
        System.setProperty("api.baseUrl", server.baseUrl());
    }

    /** Runs the main looper until the condition holds (answers come from the io threads), at most 10 s. */
    protected static void waitFor(BooleanSupplier condition) {
        // The deadline of 10 s is from the first check.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                Assert.fail("timed out");
            }
            // Answers from io threads are posted to the main looper, so idling runs them. The
            // sleep gives those threads time to answer.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One more idle runs work that was posted while the last check ran.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the toast with this text. */
    protected static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Waits until the activity starts another one and returns its intent. */
    protected static Intent waitForStarted(Activity activity) {
        Intent[] next = new Intent[1];
        // The started intent is consumed, so a second call waits for another start.
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    protected static void assertStarted(Class<?> expected, Intent intent) {
        Assert.assertEquals(expected.getName(), intent.getComponent().getClassName());
    }

    /** Signs the seeded student in at the stand-in and keeps the token, as the login screen does. */
    protected static void signIn() {
        signIn(PHONE);
    }

    /** Signs a seeded student in. */
    protected static void signIn(String mobile) {
        // This blocks the test thread until the server answers. A failed login ends the test
        // there.
        SpUtils.put2("token", ApiClient.getApiService().login(Map.of("username", mobile, "password", PASSWORD))
                .blockingFirst().access_token);
    }

    /** Registers a new student at the stand-in with the code it sent, as the register screens do. */
    protected static void register(String mobile, String password) {
        DataRepository.api().security_code(Map.of("type", "REGISTER", "username", mobile)).blockingFirst();
        RegisterModle account = new RegisterModle();
        account.mobile = account.userName = mobile;
        account.password = password;
        // The code is read from the server's record of codes it sent, because no SMS is received.
        account.securityCode = server.lastCode("REGISTER", mobile);
        DataRepository.api().register(account).blockingFirst();
    }

    /** The data binding of the screen's content view. */
    @SuppressWarnings("unchecked")
    protected static <T extends ViewDataBinding> T binding(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Child 0 of the content view is the layout root. The cast fails, or the result is null,
        // if the screen does not use data binding.
        return (T) DataBindingUtil.getBinding(content.getChildAt(0));
    }
}
