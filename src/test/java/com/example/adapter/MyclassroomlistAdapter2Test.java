/*
 * Checks the home list adapters under Robolectric by binding rows into fresh holders and reading
 * which block of the row is visible. The countdown test refills one shared list and binds its only
 * item through MyclassroomlistAdapter2. The second test uses MyclassroomlistAdapter with two rows
 * and asks the first row's type between creating and binding a data row.
 */
package com.example.adapter;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.valnonix.home.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import google.architecture.coremodel.datamodel.http.entities.MyClassRoomListBean;

/** The home list's rows: countdown block versus start block. */
@RunWith(RobolectricTestRunner.class)
public class MyclassroomlistAdapter2Test {
    /**
     * One minute in milliseconds; every lesson time below is built from it.
     */
    private static final long MINUTE = 60_000;
    private final List<MyClassRoomListBean> list = new ArrayList<>();
    private MyclassroomlistAdapter2 adapter;
    private FrameLayout parent;

    @Before
    public void setUp() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        adapter = new MyclassroomlistAdapter2(activity, list);
        parent = new FrameLayout(activity);
    }

    @Test
    public void countdownOnlyWhenMoreThanFiveMinutesRemainAndTimeIsChecked() {
        long now = System.currentTimeMillis();
        // 24*60+61 = 1501 minutes is 1 day 1 hour 1 minute. The extra 30 s keeps the shown minute
        // at 1 even though a little time passes before the bind.
        View farOff = bind(lesson(now + (24 * 60 + 61) * MINUTE + 30_000, "Y"));
        assertCountdown(true, farOff);
        assertEquals("距离上课还有1天1时1分", ((TextView) farOff.findViewById(R.id.tvLastTime)).getText().toString());
        // With a null check flag, a lesson seven minutes ahead still gets the countdown, just as
        // with "Y".
        assertCountdown(true, bind(lesson(now + 7 * MINUTE, null)));
        // Five and a half minutes ahead already gives the start block.
        assertCountdown(false, bind(lesson(now + 5 * MINUTE + 30_000, "Y")));
        assertCountdown(false, bind(lesson(now - 10 * MINUTE, "Y")));
        // "N": the lesson may be entered at any time.
        assertCountdown(false, bind(lesson(now + 2 * 24 * 60 * MINUTE, "N")));
    }

    /** The first row has a layout of its own; a data row is bound as one even after the first row's type was asked. */
    @Test
    public void dataRowIsBoundByItsOwnTypeAfterTheFirstRowWasAsked() {
        long start = System.currentTimeMillis() + 60 * MINUTE;
        list.add(lesson(start, "N"));
        list.add(lesson(start, "N"));
        list.get(1).currentLesson.title = "节奏练习";
        // A second adapter type on an activity of its own, not the MyclassroomlistAdapter2 from
        // setUp.
        MyclassroomlistAdapter first = new MyclassroomlistAdapter(Robolectric.buildActivity(FragmentActivity.class).setup().get(), list);
        // The holder is made for row 1's type. Row 0's type is asked next, and only then is row 1
        // bound, so row 1 must still show its own title.
        MyclassroomlistAdapter.DataHolder row = first.createViewHolder(parent, first.getItemViewType(1));
        first.getItemViewType(0);
        first.bindViewHolder(row, 1);
        assertEquals("节奏练习", ((TextView) row.itemView.findViewById(R.id.tvClassRoomType)).getText().toString());
    }

    private View bind(MyClassRoomListBean bean) {
        list.clear();
        list.add(bean);
        // Asks the type before creating the holder, the same order RecyclerView uses before it
        // binds position 0.
        MyclassroomlistAdapter2.DataHolder holder = adapter.createViewHolder(parent, adapter.getItemViewType(0));
        adapter.bindViewHolder(holder, 0);
        return holder.itemView;
    }

    /**
     * The countdown block cslayout and the start block cslayout1 are always opposite: one is
     * visible and the other gone.
     */
    private static void assertCountdown(boolean countdown, View row) {
        assertEquals(countdown ? View.VISIBLE : View.GONE, row.findViewById(R.id.cslayout).getVisibility());
        assertEquals(countdown ? View.GONE : View.VISIBLE, row.findViewById(R.id.cslayout1).getVisibility());
    }

    /**
     * Builds a 45-minute lesson with a fixed title; entryLessonTimeCheck may be null.
     */
    private static MyClassRoomListBean lesson(long startTime, String entryLessonTimeCheck) {
        MyClassRoomListBean bean = new MyClassRoomListBean();
        bean.classInfo = new MyClassRoomListBean.ClassInfoBean();
        bean.classInfo.entryLessonTimeCheck = entryLessonTimeCheck;
        bean.currentLesson = new MyClassRoomListBean.CurrentLessonBean();
        bean.currentLesson.startTime = startTime;
        bean.currentLesson.endTime = startTime + 45 * MINUTE;
        bean.currentLesson.title = "认识五线谱";
        return bean;
    }
}
