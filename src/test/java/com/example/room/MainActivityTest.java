/*
 * Checks MainActivity's bottom navigation and back key in Robolectric. Switching tabs hides and
 * shows fragments already added instead of making new ones, and the first back press only shows a
 * toast. After recreation, exactly one of the tab fragments is present. tab polls the fragment
 * manager through waitFor until a fragment of the asked type is there.
 */
package com.example.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import androidx.fragment.app.Fragment;

import com.lorrilia.student.AppTest;
import com.valnonix.home.R;
import com.valnonix.home.databinding.ActivityMainBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The bottom tabs and the back key. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppTest {

    @Test
    public void tabsSwitchAndKeepTheirFragmentsAndBackAsksAgain() throws Exception {
        signIn();
        // The controller is kept so the same activity can be recreated at the end.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        ActivityMainBinding binding = binding(activity);
        Fragment home = tab(activity, IndexFragment.class);

        binding.navigation.setSelectedItemId(R.id.navigation_dashboard);
        Fragment mine = tab(activity, MineFragment.class);
        // Hidden rather than removed: the home fragment stays in the manager while mine is shown.
        assertTrue(home.isHidden());
        assertFalse(mine.isHidden());

        binding.navigation.setSelectedItemId(R.id.navigation_home);
        waitFor(home::isVisible);
        assertTrue(mine.isHidden());
        // Switching back returns the same instance, not a new fragment.
        assertEquals(home, tab(activity, IndexFragment.class));

        // A second press inside 2 s would end the process, so only the first one is pressed here.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        // The first press only warns with the toast; the activity stays open.
        assertFalse(activity.isFinishing());

        // recreated (rotation) on the mine tab: the tabs start anew, no fragment of before beside them
        binding.navigation.setSelectedItemId(R.id.navigation_dashboard);
        // Recreated while the mine tab is selected, as a rotation would do.
        MainActivity again = controller.recreate().get();
        tab(again, IndexFragment.class);
        // Only one tab fragment is present after recreation: the home tab is rebuilt and the
        // earlier mine fragment is not restored beside it.
        assertEquals(1, again.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof IndexFragment || f instanceof MineFragment).count());
    }

    private static Fragment tab(MainActivity activity, Class<?> type) {
        // A one-element array, because the lambda cannot assign a local variable.
        Fragment[] found = new Fragment[1];
        waitFor(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f)) {
                    // The loop keeps the last match if several fragments have the type.
                    found[0] = f;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }
}
