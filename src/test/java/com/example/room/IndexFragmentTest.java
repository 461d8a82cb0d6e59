/*
 * Tests the home tab under Robolectric against the test server. It covers the class list with its
 * empty placeholder and pull-to-refresh, failures through a closed port and through a missing
 * network, the banner pager and its H5 page, and entering a started lesson. home() builds
 * MainActivity and returns the fragment in flContent. row() and placeholder() read bound rows,
 * returning null until a row exists, so callers poll them with waitFor. deadUrl() gives a base
 * address that refuses connections, applied through the api.baseUrl property that ApiClient reads
 * on every call.
 */
package com.example.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lorrilia.student.AppTest;
import com.lorrilia.student.H5PageActivity;
import com.lorrilia.student.databinding.ActivityMessageInfoBinding;
import com.valnonix.classroom.activities.ClassRoomActivity;
import com.valnonix.home.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.ServerSocket;
import java.util.List;

import google.architecture.common.base.BaseApplication;
import google.architecture.common.rtc.EngineConfig;
import google.architecture.coremodel.datamodel.http.entities.StudentRequestJoinMechanismsBean;
import google.architecture.coremodel.datamodel.http.repository.DataRepository;
import stubs.server.ApiServer;

/** The home list, the banners and the H5 page, entering my class: the home tab against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class IndexFragmentTest extends AppTest {

    @Test
    public void homeListsMyClassesAndPullReloads() throws Exception {
        // A student who has joined no institute starts with an empty list.
        signInNewStudent("13700000001");
        IndexFragment home = home();
        waitFor(() -> "暂无数据".equals(placeholder(home)));

        StudentRequestJoinMechanismsBean apply = new StudentRequestJoinMechanismsBean("新同学", "13700000001");
        apply.instituteCode = "YQ1001";
        // The join goes straight through the API, and blockingFirst waits for the answer so the
        // pull that follows sees the new classes.
        DataRepository.api().studentapplyjoinme(apply).blockingFirst();
        pull(home.binding.billRefresh);

        // Data rows have the id flLayout, unlike the tvDATA placeholder.
        waitFor(() -> row(home, 0) != null && row(home, 0).getId() == R.id.flLayout);
        // Lesson 1001 starts a minute after the stand-in: start block with "进入课堂".
        assertEquals(View.VISIBLE, row(home, 0).findViewById(R.id.cslayout1).getVisibility());
        // The start block and the countdown block are opposite, so both visibilities are checked.
        assertEquals(View.GONE, row(home, 0).findViewById(R.id.cslayout).getVisibility());
        // Scrolling makes row 1 bound, so findViewHolderForAdapterPosition can return it.
        home.binding.mRcy.scrollToPosition(1);
        waitFor(() -> row(home, 1) != null);
        // Lesson 1011 starts two hours later: countdown block.
        assertEquals(View.VISIBLE, row(home, 1).findViewById(R.id.cslayout).getVisibility());
        // Lesson 1011 shows the countdown block, the opposite of lesson 1001.
        assertEquals(View.GONE, row(home, 1).findViewById(R.id.cslayout1).getVisibility());
        // Only days and hours are compared, since the minutes depend on when the test runs.
        assertTrue(((TextView) row(home, 1).findViewById(R.id.tvLastTime)).getText().toString().startsWith("距离上课还有0天1时"));
    }

    @Test
    public void failuresShowPlaceholderOnEmptyListAndToastOverRows() throws Exception {
        signInNewStudent("13700000002");
        IndexFragment home = home();
        waitFor(() -> "暂无数据".equals(placeholder(home)));
        // The working address is kept and restored in finally, so later tests reach the server
        // again.
        String baseUrl = System.getProperty("api.baseUrl");
        try {
            // ApiClient builds its service again when the address changes, so the next refresh
            // hits the closed port.
            System.setProperty("api.baseUrl", deadUrl());
            home.binding.billRefresh.startRefresh();
            // With no rows, a server failure shows as placeholder text, not as a toast.
            waitFor(() -> "服务器出错了～".equals(placeholder(home)));

            // Removing the active network makes the next refresh report the offline message. The
            // saved NetworkInfo is put back afterwards.
            ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo network = cm.getActiveNetworkInfo();
            shadowOf(cm).setActiveNetworkInfo(null);
            home.binding.billRefresh.startRefresh();
            waitFor(() -> "网络中断了，请检查网络后再试～".equals(placeholder(home)));
            shadowOf(cm).setActiveNetworkInfo(network);

            System.setProperty("api.baseUrl", baseUrl);
            // Back on the working server and signed in as the default student, the refresh fills
            // two rows.
            signIn();
            home.binding.billRefresh.startRefresh();
            waitFor(() -> home.all.size() == 2);
            // With rows already shown, the failed refresh keeps them and reports by toast.
            System.setProperty("api.baseUrl", deadUrl());
            home.binding.billRefresh.startRefresh();
            waitForToast("服务器出错了～");
            assertEquals(2, home.adapter.getItemCount());
        } finally {
            System.setProperty("api.baseUrl", baseUrl);
        }
    }

    @Test
    public void bannersShowAndLinkedOneOpensH5Page() throws Exception {
        signIn();
        IndexFragment home = home();
        // The banner widget holds its ViewPager as its first child.
        ViewPager pager = (ViewPager) home.binding.ivAdvertising.getChildAt(0);
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);
        ImageView first = (ImageView) pager.getChildAt(0);
        // Waits for the first banner's image to load before it is clicked.
        waitFor(() -> first.getDrawable() != null);

        // The second banner has no link.
        pager.getChildAt(1).performClick();
        // Runs pending work so any start would be recorded before asserting that none happened.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(home.getActivity()).getNextStartedActivity());

        first.performClick();
        Intent intent = waitForStarted(home.getActivity());
        assertStarted(H5PageActivity.class, intent);
        String url = server.baseUrl() + "files/spring-enrol.html";
        assertEquals(url, intent.getStringExtra("url"));
        H5PageActivity page = Robolectric.buildActivity(H5PageActivity.class, intent).setup().get();
        ActivityMessageInfoBinding binding = binding(page);
        assertEquals("广告详情", binding.myToolBar.getTvTitle().getText().toString());
        assertEquals(url, shadowOf(binding.webView).getLastLoadedUrl());
    }

    @Test
    public void goOnStartedLessonOpensClassroomAsBroadcaster() throws Exception {
        signIn();
        Application app = RuntimeEnvironment.getApplication();
        // All five permissions are granted up front, so the click on tvGoTo can start the
        // classroom with no permission request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE);
        IndexFragment home = home();
        waitFor(() -> row(home, 0) != null && row(home, 0).getId() == R.id.flLayout);

        row(home, 0).findViewById(R.id.tvGoTo).performClick();

        Intent intent = waitForStarted(home.getActivity());
        assertStarted(ClassRoomActivity.class, intent);
        // Role 1 here against 2 in the audition test separates the lesson's own student from the
        // audience.
        assertEquals(1, intent.getIntExtra("key_client_role", 0));
        assertEquals(1001, intent.getIntExtra("roomkey", 0));
        assertEquals("张小明", intent.getStringExtra("mUserName"));
        assertEquals("认识五线谱", intent.getStringExtra("classroom"));
        // The last session the server opened must match the token and session id kept in the
        // application's engine config.
        List<ApiServer.Session> sessions = server.sessions();
        ApiServer.Session session = sessions.get(sessions.size() - 1);
        EngineConfig config = ((BaseApplication) app).engineConfig();
        assertEquals("1001", config.getChannelName());
        assertEquals(1001, config.getRoomKey());
        assertEquals(session.roomToken, config.getToken());
        assertEquals(session.sessonId, config.getSessonId());
    }

    /** The home tab as the app shows it after login. */
    static IndexFragment home() {
        // setup takes the activity to resumed; idling then runs pending main-thread work before
        // the fragment is looked up.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        IndexFragment home = (IndexFragment) main.getSupportFragmentManager().findFragmentById(R.id.flContent);
        assertNotNull(home);
        return home;
    }

    private static View row(IndexFragment home, int position) {
        RecyclerView rcy = home.binding.mRcy;
        // Null when nothing is laid out at the position yet.
        RecyclerView.ViewHolder holder = rcy.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    private static String placeholder(IndexFragment home) {
        View row = row(home, 0);
        // The placeholder is the TextView row tvDATA at position 0; any other row gives null.
        return row instanceof TextView && row.getId() == R.id.tvDATA ? ((TextView) row).getText().toString() : null;
    }

    /** A finger drag down the list, far enough to refresh. */
    private static void pull(ViewGroup layout) {
        // Down at y 20, moves to 200 and 400, then up: a 380-pixel drag over 150 ms of event time.
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 20, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 200, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 100, 400, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 100, 400, 0));
    }

    /** A loopback address where nothing listens. */
    private static String deadUrl() throws Exception {
        // Port 0 lets the system choose a free port. The socket closes on leaving try, so the
        // address refuses connections until something else binds that port.
        try (ServerSocket socket = new ServerSocket(0)) {
            return "http://127.0.0.1:" + socket.getLocalPort() + "/";
        }
    }

    /** Registers a student without institute at the stand-in and keeps its token, as after login. */
    private static void signInNewStudent(String mobile) {
        // Registration alone gives no token, so signIn follows it.
        register(mobile, PASSWORD);
        signIn(mobile);
    }
}
