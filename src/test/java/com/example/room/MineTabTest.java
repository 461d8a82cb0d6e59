package com.example.room;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.core.content.FileProvider;

import com.lorrilia.student.AppTest;
import com.valnonix.home.R;
import com.valnonix.home.databinding.ActivityMainBinding;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Map;

import javax.imageio.ImageIO;

import google.architecture.common.util.ClickUtil;
import google.architecture.common.util.SpUtils;

/** Base of the mine tab's tests; two seeded students are theirs: one without institute, one whose data they change. */
public abstract class MineTabTest extends AppTest {
    /**
     * These two students are separate from PHONE so that tests changing server data leave PHONE's
     * seeded profile as other tests expect.
     */
    protected static final String NO_INSTITUTE = "13800138001";
    protected static final String CHANGING = "13800138002";

    /** Static state outlives a test: FileProvider's roots are the first test's directories, ClickUtil's time its clock. */
    @Before
    public void forgetStaticState() throws Exception {
        // sCache is a private field of the library, so this reflection breaks if the field is
        // renamed.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        Field lastClick = ClickUtil.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        // -1 keeps a click time left over from an earlier test from counting this test's first
        // click as a repeat.
        lastClick.setLong(null, -1);
    }

    /** MainActivity switched to the mine tab by its bottom navigation, once the profile is in. */
    protected static MineFragment openMine() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ActivityMainBinding) binding(main)).navigation.setSelectedItemId(R.id.navigation_dashboard);
        MineFragment[] mine = new MineFragment[1];
        // The result goes through an array because a lambda may only capture effectively final
        // locals. The wait also needs the profile bound, not just the fragment added.
        waitFor(() -> (mine[0] = (MineFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MineFragment).findFirst().orElse(null)) != null && mine[0].binding.getUserDAta() != null);
        return mine[0];
    }

    /** The user allows what the screen asked for last. */
    protected static void grantRequested(Activity activity) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        // A new int[] is all zeros, and 0 is PERMISSION_GRANTED, so every permission is reported
        // as allowed.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[request.requestedPermissions.length]);
        // This runs the main looper once so work posted by the result handler takes effect.
        waitFor(() -> true);
    }

    /** The screen started for result answers RESULT_OK. */
    protected static void answer(Activity activity, Intent data) {
        // This consumes the started intent, so each call replies to the next screen started for
        // result.
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK, data);
    }

    /** A picture as a camera, album or crop screen writes it. */
    protected static void writePicture(File file, int w, int h) throws Exception {
        // The content is always PNG whatever the file name says. The picture is all black, and
        // only its size matters.
        ImageIO.write(new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB), "png", file);
    }

    /** The first view under root that shows this text, or null. */
    protected static View withText(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        // The match is any text containing this string, ignoring case, so a short label can also
        // hit longer text.
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.isEmpty() ? null : found.get(0);
    }

    /** Taps the view with this id in the popup shown last. */
    protected static void tapInPopup(Activity activity, int id) {
        shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView().findViewById(id).performClick();
    }
}
