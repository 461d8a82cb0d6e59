/*
 * Tests the mine tab with Robolectric against the shared test API server: profile fields, the
 * avatar flow from camera through crop to upload, the update offer and install, and the service
 * call. Each test signs in, opens the tab through MineTabTest.openMine, then drives clicks,
 * permission grants and activity results in order. Activity results are answered with answer,
 * which takes the next started-for-result intent, so intents are only peeked while they are still
 * to be answered. RxJavaPlugins is reset after each test because one test swaps the io scheduler
 * globally.
 */
package com.example.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;

import com.valnonix.home.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.URL;

import javax.imageio.ImageIO;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/** The mine tab. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest extends MineTabTest {

    @After
    public void resetSchedulers() {
        // The scheduler handler is static, so without the reset every later test would run its
        // requests synchronously.
        RxJavaPlugins.reset();
    }

    @Test
    public void profileFillsTheTab() throws Exception {
        signIn();
        MineFragment mine = openMine();

        assertEquals("张小明", mine.binding.tvUserName.getText().toString());
        // The student number is shown after a fixed prefix, so the whole text is compared.
        assertEquals("学号：20240001", mine.binding.tvSno.getText().toString());
        // The phone number is shown with its middle digits masked.
        assertNotNull(withText(mine.binding.getRoot(), "138****8000"));
        assertNotNull(withText(mine.binding.getRoot(), "云雀音乐学校"));
        // The name's left drawable is the gender icon chosen from the profile.
        assertEquals(R.mipmap.icon_male, shadowOf(mine.binding.tvUserName.getCompoundDrawables()[0]).getCreatedFromResId());
        // The avatar loads asynchronously and first shows the default header, so the test waits
        // until another drawable replaces it.
        waitFor(() -> mine.binding.ivHeader.getDrawable() != null
                && shadowOf(mine.binding.ivHeader.getDrawable()).getCreatedFromResId() != R.mipmap.icon_defaultheader);
    }

    @Test
    public void avatarFromCameraIsCroppedRotatedUploadedAndShown() throws Exception {
        // CHANGING is used because the upload changes the student's stored avatar URL.
        signIn(CHANGING);
        MineFragment mine = openMine();
        Activity main = mine.requireActivity();
        String before = server.student(CHANGING).avatarUrl;

        mine.binding.ivHeader.performClick();
        // Clicking the header requests permissions; granting them opens the source popup.
        grantRequested(main);
        tapInPopup(main, R.id.tvCamera);
        // Peeked, not taken, so answer can still take it and deliver the result.
        Intent camera = shadowOf(main).peekNextStartedActivityForResult().intent;
        // Writes a 120 by 80 picture where the camera would have saved its shot.
        writePicture(new File(main.getExternalCacheDir(), "output_image.jpg"), 120, 80);
        answer(main, null);
        Intent crop = shadowOf(main).peekNextStartedActivityForResult().intent;
        // The crop screen is given the camera's output URI as its input.
        assertEquals(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT), crop.getData());
        // The cropped picture is 96 by 64, written at the output path the crop intent names.
        writePicture(new File(Uri.parse(crop.getStringExtra("outputUri")).getPath()), 96, 64);
        // Kept to tell the uploaded avatar's drawable from the one shown before.
        Drawable shown = mine.binding.ivHeader.getDrawable();
        answer(main, null);

        waitFor(() -> !before.equals(server.student(CHANGING).avatarUrl));
        BufferedImage uploaded = ImageIO.read(new URL(server.student(CHANGING).avatarUrl));
        // A 96 wide, 64 high crop arrives 64 wide and 96 high, so the picture was turned a quarter
        // turn before upload.
        assertEquals(64, uploaded.getWidth());
        assertEquals(96, uploaded.getHeight());
        waitFor(() -> mine.binding.ivHeader.getDrawable() != null && mine.binding.ivHeader.getDrawable() != shown);
    }

    @Test
    public void newerVersionIsShownDownloadedAndInstalledAfterThePermissionScreen() throws Exception {
        signIn();
        MineFragment mine = openMine();
        Activity main = mine.requireActivity();
        // The label appears once the version check answers with a newer version.
        waitFor(() -> "发现新版本1.0.3～".equals(mine.binding.tvHasNewVersion.getText().toString()));

        ((View) mine.binding.tvHasNewVersion.getParent()).performClick();
        waitFor(() -> shadowOf(main.getApplication()).getLatestPopupWindow() != null);
        tapInPopup(main, google.architecture.common.R.id.commonUpdateOk);
        waitFor(() -> shadowOf(main).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult settings = shadowOf(main).peekNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.intent.getAction());
        // Without install permission, the app first sends the user to the unknown-sources settings
        // with request code 10.
        assertEquals(10, settings.requestCode);
        // Granted before answering, so returning from settings goes on to the download and
        // install.
        shadowOf(main.getPackageManager()).setCanRequestPackageInstalls(true);
        answer(main, null);

        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The install URI must be readable and non-empty, proving the downloaded package was
        // written.
        assertTrue(main.getContentResolver().openInputStream(install.getData()).readAllBytes().length > 0);
    }

    @Test
    public void sameVersionAsInstalledIsNotOffered() throws Exception {
        signIn();
        Application app = RuntimeEnvironment.getApplication();
        // An installed version code of 103 matches the offered version, so nothing should be
        // offered.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 103;
        // requests run at once, so every answer is queued on the main looper when the tab opens
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        MineFragment mine = openMine();
        // Read at once, with no wait: the trampoline scheduler has already queued the answers, and
        // openMine ran them.
        assertEquals("", mine.binding.tvHasNewVersion.getText().toString());
    }

    @Test
    public void callServiceAsksForThePhonePermissionThenCallsOnce() throws Exception {
        signIn();
        MineFragment mine = openMine();
        Activity main = mine.requireActivity();

        mine.binding.llCallTel.performClick();
        // Clicking the call row asks for CALL_PHONE before calling.
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        grantRequested(main);

        // started last first: one call, then the permission request before it
        Intent call = shadowOf(main.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals(Uri.parse("tel:000 0000000"), call.getData());
        // The permission request is started as an activity in Robolectric, so it sits behind the
        // call in the started list.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(main.getApplication()).getNextStartedActivity().getAction());
    }
}
