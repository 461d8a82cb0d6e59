/*
 * Exercises the start page's two launch paths through the values SpUtils keeps. Without "isFirst",
 * the tag is shown, and tapping it opens login and stores "isFirst". With "isFirst" and a "token"
 * stored, the tag is hidden and MainActivity is started after a delay.
 */
package com.lorrilia.student;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.example.room.MainActivity;
import com.lorrilia.student.databinding.ActivityNavpageBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import google.architecture.common.util.SpUtils;

/** The start page. */
@RunWith(RobolectricTestRunner.class)
public class StartPageActivityTest extends AppTest {

    @Test
    public void firstLaunchShowsTagAndTapGoesToLogin() {
        // With nothing stored yet, the page counts as a first launch.
        StartPageActivity activity = Robolectric.setupActivity(StartPageActivity.class);
        ActivityNavpageBinding binding = binding(activity);
        assertEquals(View.VISIBLE, binding.tvTag.getVisibility());

        binding.tvTag.performClick();

        assertStarted(LoginActivity.class, waitForStarted(activity));
        // Later launches read this stored flag.
        assertEquals(true, SpUtils.get2("isFirst", false));
    }

    @Test
    public void laterLaunchWithTokenForwardsToMainAfterFourSeconds() {
        // Stores a later-launch state with a token before the page is created, so onCreate already
        // sees it.
        SpUtils.put2("isFirst", true);
        SpUtils.put2("token", "t");
        StartPageActivity activity = Robolectric.setupActivity(StartPageActivity.class);
        assertEquals(View.GONE, ((ActivityNavpageBinding) binding(activity)).tvTag.getVisibility());

        // At 3.9 s nothing has started yet. Another 0.2 s crosses the four-second mark, and the
        // forward to MainActivity runs.
        ShadowLooper.idleMainLooper(3900, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(activity).getNextStartedActivity());
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);

        assertStarted(MainActivity.class, waitForStarted(activity));
    }
}
