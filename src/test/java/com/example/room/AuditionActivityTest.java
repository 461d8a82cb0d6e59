/*
 * Drives the audition screen under Robolectric. The toolbar's right button on the home tab opens
 * it. A lesson number is typed and saved, and the requested permissions are granted. The started
 * classroom intent and the app's RTC engine are then checked. The second test covers the empty and
 * unknown number toasts and the redirect to login once the stored token is emptied.
 */
package com.example.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.lorrilia.student.AppTest;
import com.lorrilia.student.LoginActivity;
import com.valnonix.classroom.activities.ClassRoomActivity;
import com.valnonix.home.databinding.ActivityAuditionclassroomBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import google.architecture.common.base.BaseApplication;
import google.architecture.common.util.SpUtils;
import io.agora.rtc.Constants;
import io.agora.rtc.RtcEngine;

/** Audition: a lesson number from the home toolbar leads, once the permissions are granted, into that lesson's room as audience. */
@RunWith(RobolectricTestRunner.class)
public class AuditionActivityTest extends AppTest {

    @Test
    public void knownLessonNumberJoinsItsRoomAsAudience() throws Exception {
        signIn();
        Application app = RuntimeEnvironment.getApplication();
        IndexFragment home = IndexFragmentTest.home();
        home.binding.myToolBar.getBtnRight().performClick();
        Intent next = waitForStarted(home.getActivity());
        assertStarted(AuditionActivity.class, next);
        AuditionActivity audition = Robolectric.buildActivity(AuditionActivity.class, next).setup().get();
        ActivityAuditionclassroomBinding binding = binding(audition);

        binding.etMechanismNum.setText("1011");
        binding.btnSave.performClick();
        // Saving does not request permissions at once, so the test waits until a request is
        // recorded before granting it.
        waitFor(() -> shadowOf(audition).getLastRequestedPermission() != null);
        MineTabTest.grantRequested(audition);

        // started last first: one classroom, then the permission request before it
        Intent intent = shadowOf(audition).getNextStartedActivity();
        assertStarted(ClassRoomActivity.class, intent);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(audition).getNextStartedActivity().getAction());
        // Role 2 goes with the audience role the engine reports below. The broadcaster path in
        // IndexFragmentTest expects 1.
        assertEquals(2, intent.getIntExtra("key_client_role", 0));
        assertEquals("1011", intent.getStringExtra("mClassRoomId"));
        assertEquals("持琴与站姿", intent.getStringExtra("classroom"));
        // The room key 1001 is not the typed lesson number 1011, which travels separately as
        // mClassRoomId.
        assertEquals(1001, intent.getIntExtra("roomkey", 0));
        // Setting up the classroom activity is what leaves the application's engine joined to the
        // lesson channel, so this must run before the engine is read.
        Robolectric.buildActivity(ClassRoomActivity.class, intent).setup();
        RtcEngine engine = ((BaseApplication) app).rtcEngine();
        assertEquals("1011", engine.getChannelName());
        assertEquals(Constants.CLIENT_ROLE_AUDIENCE, engine.getClientRole());
    }

    @Test
    public void refusesEmptyOrUnknownNumberAndSendsGuestsToLogin() throws Exception {
        signIn();
        AuditionActivity audition = Robolectric.buildActivity(AuditionActivity.class).setup().get();
        ActivityAuditionclassroomBinding binding = binding(audition);

        // First an empty field, then a number the server does not know; neither one starts any
        // activity.
        binding.btnSave.performClick();
        waitForToast("请输入课堂号");
        binding.etMechanismNum.setText("9999");
        binding.btnSave.performClick();
        waitForToast("课堂不存在，请检查课堂号");
        assertNull(shadowOf(audition).getNextStartedActivity());

        // An empty stored token makes the next save treat the user as a guest.
        SpUtils.put2("token", "");
        binding.btnSave.performClick();
        // Runs pending main-thread work so the login start and the finish are recorded before
        // checking.
        shadowOf(Looper.getMainLooper()).idle();
        assertStarted(LoginActivity.class, shadowOf(audition).getNextStartedActivity());
        assertTrue(audition.isFinishing());
    }
}
