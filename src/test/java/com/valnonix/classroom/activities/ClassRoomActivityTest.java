/*
 * Exercises the live classroom as a student, with messages and engine callbacks injected directly.
 * open() signs in, fetches lesson 1001 and this user's room data, fills the app's EngineConfig and
 * builds ClassRoomActivity with the extras it reads. send() feeds a JSON Message through the app's
 * event handler as if it came from the given uid, then runs the main looper. The tests check the
 * effects on the binding, on the RtcEngine the app holds, and on the server session found by
 * sessonId. In these tests uid 1 sends as the teacher and uid 2 as the assistant, and this
 * student's uid is room.roomKey.
 */
package com.valnonix.classroom.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.lorrilia.student.AppTest;
import com.valnonix.classroom.R;
import com.valnonix.classroom.databinding.ActivityClassroomBinding;
import com.valnonix.classroom.msg.Message;
import com.valnonix.classroom.msg.MessageBody;
import com.valnonix.classroom.msg.MessageHeader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import google.architecture.common.base.BaseApplication;
import google.architecture.common.rtc.EngineConfig;
import google.architecture.coremodel.datamodel.http.entities.ClassRoomBean;
import google.architecture.coremodel.datamodel.http.entities.ClassUserBean;
import google.architecture.coremodel.datamodel.http.repository.DataRepository;
import io.agora.rtc.RtcEngine;
import stubs.server.ApiServer;

/** The live classroom, opened on a lesson room of the stand-in as the home list opens it. */
@RunWith(RobolectricTestRunner.class)
public class ClassRoomActivityTest extends AppTest {
    /**
     * A uid that is none of teacher 1, assistant 2 or this student. Messages addressed to it must
     * leave this student alone.
     */
    private static final int OTHER = 1002;
    private ClassRoomBean room;
    /**
     * Kept so the tests can apply configuration changes and take the activity through teardown.
     */
    private ActivityController<ClassRoomActivity> controller;
    private ClassRoomActivity activity;
    private ActivityClassroomBinding d;
    private RtcEngine engine;

    /** As IndexFragment.startToLesson: room and room user from the stand-in, engine config, then the extras. */
    private void open() throws Exception {
        signIn();
        room = DataRepository.api().getLessonInfo("1001").blockingFirst().data;
        ClassUserBean me = DataRepository.api().getClassRoomUserInfo(room.id, room.roomKey + "").blockingFirst().data;
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        // The config must be filled before the activity is built, because setup already joins with
        // it. The channel and uid assertions read these values back from the engine.
        EngineConfig config = app.engineConfig();
        config.setChannelName(room.id);
        config.setRoomKey(room.roomKey);
        config.setToken(room.roomToken + "");
        config.setSessonId(room.sessonId);
        // key_client_role 1 is the role the engine is later seen to use.
        Intent intent = new Intent(app, ClassRoomActivity.class).putExtra("mUserName", me.name)
                .putExtra("classroom", (String) room.classRoom).putExtra("roomkey", room.roomKey)
                .putExtra("avatarUrl", me.avatarUrl).putExtra("key_client_role", 1);
        controller = Robolectric.buildActivity(ClassRoomActivity.class, intent).setup();
        activity = controller.get();
        d = binding(activity);
        engine = app.rtcEngine();
    }

    /**
     * Finds the server's record of this room's session by sessonId, and fails the test if none was
     * opened.
     */
    private ApiServer.Session session() {
        for (ApiServer.Session s : server.sessions()) if (s.sessonId.equals(room.sessonId)) return s;
        throw new AssertionError("no session");
    }

    /**
     * Builds a Message with the given command, addressee, timestamp and content, and passes its
     * JSON to onStreamMessage as sent by uid from. Idling the main looper runs whatever the
     * handler posted, so assertions right after a send see its effect.
     */
    private void send(int from, int command, int to, String timestamp, String content) {
        Message m = new Message();
        m.Command = command;
        m.Header = new MessageHeader();
        m.Header.From_UID = from;
        m.Header.To_UID = to;
        m.Header.Timestamp = timestamp;
        m.Body = new MessageBody();
        m.Body.MessageContent = content;
        ((BaseApplication) activity.getApplication()).eventHandler().onStreamMessage(from, 1, new Gson().toJson(m).getBytes());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Clicks the first view whose content description matches. If there is no match, get(0) throws
     * and the test fails.
     */
    private void clickDescribed(String description) {
        ArrayList<View> found = new ArrayList<>();
        d.getRoot().findViewsWithText(found, description, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        found.get(0).performClick();
    }

    /**
     * The test keeps using the same activity and binding afterwards, so it expects the change to
     * be handled without replacing them.
     */
    private void rotate(String qualifiers) {
        RuntimeEnvironment.setQualifiers(qualifiers);
        controller.configurationChange();
    }

    /**
     * Advances the main looper's clock, running every delayed post that falls due.
     */
    private static void seconds(int s) {
        ShadowLooper.idleMainLooper(s, TimeUnit.SECONDS);
    }

    /**
     * The resource id the image view's current drawable was created from.
     */
    private static int resId(ImageView v) {
        return shadowOf(v.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void classroomJoinsTeachesAndLeaves() throws Exception {
        open();
        assertEquals(room.id, engine.getChannelName());
        assertEquals(room.roomKey, engine.getUid());
        assertEquals(1, engine.getClientRole());
        assertEquals("钢琴初级一班", d.tvClassroomName.getText().toString());
        assertNotNull(engine.getLocalCanvas());

        // A battery level of 45 on a scale of 100 selects icon_battery2.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra("level", 45).putExtra("scale", 100));
        waitFor(() -> d.tvSystemTime.getText().length() > 0);
        assertEquals(R.mipmap.icon_battery2, resId(d.ivIconBattery));
        assertEquals(R.mipmap.icon_state, resId(d.ivIconInfoState));
        ((ViewGroup) d.getRoot()).getChildAt(1).performClick();
        assertEquals(View.VISIBLE, d.ivIconBattery.getVisibility());
        seconds(6);
        assertEquals(View.GONE, d.tvSystemTime.getVisibility());

        BaseApplication app = (BaseApplication) activity.getApplication();
        // The teacher's video goes into the main view vC. The assistant's goes to a separate view
        // that is still on screen.
        app.eventHandler().onUserJoined(1, 0);
        app.eventHandler().onUserJoined(2, 0);
        assertEquals(1, d.vC.getUid());
        View assistant = engine.getRemoteCanvas(2).view;
        assertNotSame(d.vC, assistant.getParent());
        assertTrue(assistant.isAttachedToWindow());
        // Each ten seconds of class with the teacher present adds one duration report at the
        // server. The report travels over the network, so the count is waited for.
        seconds(10);
        waitFor(() -> session().durationReports.size() == 1);
        seconds(10);
        waitFor(() -> session().durationReports.size() == 2);

        // The raise-hand click leaves three sent stream messages. The first is command 6 from this
        // student's uid, and the raised-hand mark hides again after six seconds.
        clickDescribed("举手");
        List<RtcEngine.SentStreamMessage> sent = engine.getSentStreamMessages();
        assertEquals(3, sent.size());
        Message hand = new Gson().fromJson(new String(sent.get(0).data), Message.class);
        assertEquals(6, hand.Command);
        assertEquals(room.roomKey, hand.Header.From_UID);
        assertEquals(View.VISIBLE, d.ivRaiseHands2.getVisibility());
        seconds(6);
        assertEquals(View.GONE, d.ivRaiseHands2.getVisibility());

        d.ivAudio.performClick();
        assertTrue(engine.isLocalAudioMuted());
        clickDescribed("切换摄像头");
        assertFalse(engine.isFrontCamera());

        // In landscape, the text exit button replaces the image one.
        rotate("+land");
        assertEquals(View.VISIBLE, d.tvExitClassRoom.getVisibility());
        assertEquals(View.GONE, d.ivExitClassRoom.getVisibility());

        d.tvExitClassRoom.performClick();
        // Confirming in the exit dialog makes the server record the quit and finishes the
        // activity.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvOk).performClick();
        waitFor(() -> session().quitAt != null);
        assertTrue(activity.isFinishing());

        // The clock thread is taken before teardown. Destroying the activity must let it end
        // within five seconds.
        Thread clock = activity.timeThread;
        controller.pause().stop().destroy();
        clock.join(5000);
        assertFalse(clock.isAlive());
    }

    @Test
    public void staffDroppingOfflineTakeOnlyTheirOwnVideoAndATeacherBackReportsOnce() throws Exception {
        open();
        BaseApplication app = (BaseApplication) activity.getApplication();
        app.eventHandler().onUserJoined(1, 0);
        app.eventHandler().onUserJoined(2, 0);
        View assistant = engine.getRemoteCanvas(2).view;
        // The teacher drops and rejoins. The assistant's view must survive this.
        app.eventHandler().onUserOffline(1, 0);
        app.eventHandler().onUserJoined(1, 0);
        seconds(10);
        assertTrue(assistant.isAttachedToWindow());
        // Only one report may arrive in ten seconds, so the rejoin does not add a second reporting
        // schedule. The 300 ms sleep gives any extra report time to arrive before counting.
        waitFor(() -> session().durationReports.size() >= 1);
        Thread.sleep(300);
        assertEquals(1, session().durationReports.size());

        // Only the assistant's own offline event removes the assistant's view.
        app.eventHandler().onUserOffline(2, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(assistant.isAttachedToWindow());
    }

    @Test
    public void classClockStartsOnceAndFollowsRotation() throws Exception {
        open();
        // Robolectric reports the window as GONE, and a chronometer only ticks in a visible window.
        activity.getWindow().getDecorView().dispatchWindowVisibilityChanged(View.VISIBLE);
        rotate("+land");
        // Command 3 carries elapsed milliseconds: 125000 is 2:05, and one second of ticking shows
        // 02:06.
        send(1, 3, -1, "s1", "125000");
        seconds(1);
        assertEquals("02:06", d.tvClassRoomLiveTime.getText().toString());
        // Neither the repeated timestamp s1 nor a command 3 from uid 7 restarts the clock, so it
        // simply advances to 02:07.
        send(1, 3, -1, "s1", "125000");
        send(7, 3, -1, "s2", "0");
        seconds(1);
        assertEquals("02:07", d.tvClassRoomLiveTime.getText().toString());
        // After returning to portrait, the landscape text keeps its time and the portrait clock
        // also shows minute 02.
        rotate("+port");
        seconds(1);
        assertEquals("02:07", d.tvClassRoomLiveTime.getText().toString());
        assertTrue(d.tvClassRoomLiveTime1.getText().toString().startsWith("02:"));
    }

    @Test
    public void microphoneAndPrivateChatFollowTheAddressee() throws Exception {
        open();
        // Command 16 mutes only when it comes from the teacher and is addressed to this student,
        // so the first two sends leave the microphone on.
        send(OTHER, 16, room.roomKey, "e1", "-1");
        send(1, 16, OTHER, "e1", "-1");
        assertFalse(engine.isLocalAudioMuted());
        send(1, 16, room.roomKey, "e2", "-1");
        assertTrue(engine.isLocalAudioMuted());
        // Besides muting, the teacher's command 16 disables the audio button.
        assertFalse(d.ivAudio.isEnabled());
        // The assistant's command 15 unmutes. After the button click mutes again, a second command
        // 15 with the same timestamp e3 leaves that mute in place.
        send(2, 15, room.roomKey, "e3", "-1");
        assertFalse(engine.isLocalAudioMuted());
        d.ivAudio.performClick();
        send(2, 15, room.roomKey, "e3", "-1");
        assertTrue(engine.isLocalAudioMuted());

        // Starts the class clock at zero. Command 11 then opens a private call that unmutes and
        // shows the call state, and command 12 hides that state again.
        send(1, 3, -1, "s1", "0");
        send(1, 11, room.roomKey, "s2", "-1");
        assertFalse(engine.isLocalAudioMuted());
        assertEquals("您正和老师通话中...", d.myClassState.getText().toString());
        send(1, 12, room.roomKey, "e4", "-1");
        assertEquals(View.GONE, d.myClassState.getVisibility());
    }

    @Test
    public void kickLeavesOnlyTheAddressedStudent() throws Exception {
        open();
        // Command 10 removes only the student it is addressed to. That student gets a toast,
        // finishes and has a quit recorded at the server.
        send(1, 10, OTHER, "k1", "-1");
        assertFalse(activity.isFinishing());
        send(1, 10, room.roomKey, "k2", "-1");
        assertEquals("你已被踢出教室", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        waitFor(() -> session().quitAt != null);
    }

    @Test
    public void teacherLeavingEndsDemonstrationAndReports() throws Exception {
        open();
        ((BaseApplication) activity.getApplication()).eventHandler().onUserJoined(1, 0);
        // Command 13 puts this student in the main view as the demonstrator, with their own name
        // shown.
        send(1, 13, room.roomKey, "s1", "-1");
        assertEquals("老师邀请您上台示范", ShadowToast.getTextOfLatestToast());
        assertEquals(room.roomKey, d.vC.getUid());
        assertEquals("张小明", d.tvDemonstrator.getText().toString());

        // Command 1 from the teacher shows the teacher offline and ends the demonstration. It also
        // moves the local video out of vC, and no duration reports follow in thirty seconds.
        send(1, 1, -1, "s2", "-1");
        assertEquals("老师已下线", d.myClassState.getText().toString());
        assertEquals(View.GONE, d.tvDemonstrator.getVisibility());
        assertNotSame(d.vC, engine.getLocalCanvas().view.getParent());
        seconds(30);
        Thread.sleep(300);
        assertEquals(0, session().durationReports.size());
    }
}
