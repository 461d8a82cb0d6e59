/*
 * Checks the two ways out to the login screen: the mine tab's exit button, and a 401 answer for an
 * expired token. In both cases the stored token is cleared, LoginActivity is started and
 * MainActivity finishes. The 401 case also checks that login opens only after a one-second delay
 * and only once.
 */
package com.example.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.lorrilia.student.AppTest;
import com.lorrilia.student.LoginActivity;
import com.valnonix.home.R;
import com.valnonix.home.databinding.ActivityMainBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import google.architecture.common.base.BaseApplication;
import google.architecture.common.util.SpUtils;

/** Log out from the mine tab, and an expired login answered 401. */
@RunWith(RobolectricTestRunner.class)
public class SignOutTest extends AppTest {

    @Test
    public void exitOnTheMineTabClearsTheStoreAndOpensLogin() throws Exception {
        signIn();
        // A stored flag is set so the test can see the whole store cleared, not only the token.
        SpUtils.put2("isFirst", true);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ((ActivityMainBinding) binding(activity)).navigation.setSelectedItemId(R.id.navigation_dashboard);
        // Runs posted work so the mine fragment is attached before its views are searched.
        ShadowLooper.idleMainLooper();
        ArrayList<View> exit = new ArrayList<>();
        activity.findViewById(R.id.flContent).findViewsWithText(exit, "退出登录", View.FIND_VIEWS_WITH_TEXT);
        exit.get(0).performClick();

        assertStarted(LoginActivity.class, waitForStarted(activity));
        assertEquals("", BaseApplication.getToken());
        // A cleared store returns the default, so false proves the flag is gone.
        assertEquals(false, SpUtils.get2("isFirst", false));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void a401SendsToLoginAfterOneSecondWithTheStoreCleared() {
        // A stale token makes the server answer 401 to the requests the main screen sends.
        SpUtils.put2("token", "stale");
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        waitForToast("登录失效，请重新登录");
        // Right after the toast nothing is started yet, and the token is still kept.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("stale", BaseApplication.getToken());

        // Advancing the clock one second runs the delayed move to login.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertStarted(LoginActivity.class, shadowOf(activity).getNextStartedActivity());
        assertEquals("", BaseApplication.getToken());
        assertTrue(activity.isFinishing());
        // Only one login screen is started, though several requests may have failed.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
