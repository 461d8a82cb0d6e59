/*
 * Runs a live classroom screen on the Agora RTC engine. The local broadcaster's camera goes into a
 * floating student window, the teacher (uid 1) onto the main stage, and the assistant (uid 2) into
 * a floating teacher window. JSON stream messages from uids 1 and 2 drive class start, kick-out,
 * private chat, demonstration and forced mute or unmute. Repeated messages are filtered by
 * comparing their header timestamp with the last start or end stamp stored. While the teacher is
 * present, a runnable reports class duration every 10 s. Leaving sends a quit request, closes the
 * floating windows and finishes, and onDestroy stops the clock thread, the battery receiver and
 * the report.
 */
package com.valnonix.classroom.activities;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import cameralibrary.util.ScreenUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dialog.FloatingView;
import com.dialog.utils.NetWorkUtils;
import com.valnonix.classroom.R;
import com.valnonix.classroom.databinding.ActivityClassroomBinding;
import com.valnonix.classroom.msg.MessageActionCommand;
import com.valnonix.classroom.msg.MessageRoute;
import com.valnonix.classroom.ui.VideoGridContainer;

import google.architecture.common.stats.LocalStatsData;
import google.architecture.common.stats.RemoteStatsData;
import google.architecture.common.stats.StatsData;
import google.architecture.common.util.AppUtils;
import google.architecture.common.util.ResourcesUtils;
import google.architecture.common.util.StatusBarUtils;
import google.architecture.common.util.TimeUtil;
import google.architecture.common.util.ToastUtils;
import google.architecture.coremodel.BaseResponse;
import google.architecture.coremodel.ErrorResponse;
import google.architecture.coremodel.datamodel.http.entities.ClassUserBean;
import google.architecture.coremodel.viewmodel.BaseViewModel2;
import google.architecture.coremodel.viewmodel.ClassRoomViewModel;
import google.architecture.coremodel.viewmodel.ViewModelProviders;

import io.agora.rtc.Constants;
import io.agora.rtc.IRtcEngineEventHandler;

import java.text.SimpleDateFormat;

/**
 * Calls rtcEngine(), config(), statsManager(), prepareRtcVideo and removeRtcVideo, none of which
 * are defined here, so they come from the RtcBaseActivity chain.
 */
public class ClassRoomActivity extends RtcBaseActivity {

    private SurfaceView surfaceViewA; //本地画面
    private FloatingView mTeacherFloatingWindow;
    private boolean mIsleave;
    private boolean privatechat;
    private boolean isDemonstrate;
    private int privatechatFROM_UID;
    private int demostrateTo_UID;
    /**
     * These hold the last handled header timestamps. timestartstamp is compared for commands 1, 3,
     * 10, 11 and 13, and timeendstamp for commands 12, 14, 15 and 16. A message whose stamp equals
     * the stored one is skipped.
     */
    private String timestartstamp,
            timeendstamp;
    private Drawable mPrivateChat;
    /**
     * Default x positions for the floating windows in portrait and landscape, set once in initdata
     * from the screen size.
     */
    private int mPotailDefaultx;
    private int mLandSpaceDefaultx;
    /**
     * Size of each floating window, passed to the FloatingView constructor.
     */
    private int height, width;
    private final int mDefaultyUser=60;                        //学生窗口默认y
    private final int mDefaultTeacher=550;                      //老师窗口默认y
    @Autowired(name = "mUserName")
    public String mUserName;
    @Autowired(name = "mClassRoomId")
    public String mClassRoomId;
    @Autowired(name = "classroom")
    public String classroom;
    @Autowired(name = "key_client_role")
    public int role;   //当前用户角色
    @Autowired(name = "roomkey")
    public int roomkey;//当前用户id
    @Autowired(name = "avatarUrl")
    public String avatarUrl;
    private ClassRoomViewModel classRoomViewModel;
    private ActivityClassroomBinding binding;
    private FloatingView mStudentFloatingWindow;
    private int mElapsedSeconds = 0;
    /**
     * Built lazily by getQuitListener the first time a quit or duration report needs it, then
     * reused.
     */
    BaseViewModel2.OnReponseListener<BaseResponse> quitclassRoom;
    private BroadcastReceiver broadcastReceiver;
    /**
     * Bound to the looper of the thread that constructs the activity. It hides the raised-hand
     * icon after a delay.
     */
    Handler handler = new Handler(Looper.myLooper());
    /**
     * True while the battery, network and clock views are hidden. setstate flips it each time it
     * shows or hides them.
     */
    private boolean isShowNotify = true;
    private Handler mReportHandler;
    private Runnable mReportRunnable;
    /**
     * Set by command 3. onConfigurationChanged only swaps the running chronometer when this is
     * true.
     */
    private boolean mClassRoomIsStart;
    /**
     * 10 * 1000 = 10 000 ms between duration reports.
     */
    private final long mReportInterval=10*1000;
    /**
     * The hh:mm aaa pattern gives a 12-hour time with an AM/PM marker, such as 02:05 followed by
     * the marker. The marker text follows the default locale.
     */
    private final SimpleDateFormat DATE_AMORPM = new SimpleDateFormat("hh:mm aaa");

    /**
     * Applies the StatusBarUtils window settings as a side effect before returning the layout
     * resource.
     */
    @Override
    protected int getLayoutId() {
        StatusBarUtils.setFullScreenStatus(this);
        StatusBarUtils.hideBottomUIMenu(this);
        StatusBarUtils.setScreenNotLock(this);
        return R.layout.activity_classroom;
    }

    /**
     * The order of these steps matters. mBinding is cast and the extras are injected before initUI
     * reads role and classroom. The window sizes are also computed before startBroadcast can show
     * the first floating window.
     */
    @Override
    public void initdata() {
        super.initdata();
        binding = (ActivityClassroomBinding) mBinding;
        ARouter.getInstance().inject(this);
        /*获取屏幕宽和高
        * 计算小窗口大小,留出窗口边距*/
        int screenHeight = ScreenUtils.getScreenHeight(this);
        // Example with a 1080 x 1920 screen: height = 384, width = 1080 / 3 - 50 = 310,
        // mPotailDefaultx = 1080 - 310 - 40 = 730, and mLandSpaceDefaultx = 1920 - 192 - 30 =
        // 1698.
        height = screenHeight / 5;
        int screenWidth = ScreenUtils.getScreenWidth(this);
        width = screenWidth / 3 - 50;
        mPotailDefaultx=screenWidth-width-40;
        mLandSpaceDefaultx=screenHeight-height/2-30;
        classRoomViewModel = ViewModelProviders.of(this).get(ClassRoomViewModel.class);

        initUI();
        initData();
        // Gives the layout's data binding this activity as its click target.
        binding.setClick(this);
        binding.tvDemonstrator.setVisibility(View.GONE);
        TopData();
        // Allows every sensor orientation. onConfigurationChanged then moves the windows and swaps
        // the controls on each rotation it receives.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
        // A Handler built without arguments uses the looper of the current thread, so the report
        // runnable runs on that thread.
        mReportHandler=new Handler();
        // Reports class duration every `mReportInterval` ms (10 000) and reschedules itself, so it
        // keeps running until removeCallbacks. It is started when the teacher joins and stopped
        // when the teacher leaves or in onDestroy. The listener is built once by getQuitListener
        // and then reused.
        mReportRunnable=new Runnable() {
            @Override
            public void run() {
                classRoomViewModel.clasroomDurationReport(config().getChannelName(),config().getSessonId(),quitclassRoom!=null?quitclassRoom:getQuitListener());
                mReportHandler.postDelayed(this,mReportInterval);
            }
        };
    }

    /**
     * Started in TopData and interrupted in onDestroy.
     */
    TimeThread timeThread;

    /**
     * Starts the clock thread, registers the battery receiver, and sets the network icon once. The
     * network icon is not refreshed later.
     */
    private void TopData() {
        timeThread = new TimeThread();
        timeThread.start();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_BATTERY_CHANGED);

        broadcastReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                // ACTION_BATTERY_CHANGED is a sticky broadcast, so registerReceiver delivers the
                // current battery state right away and the icon is set at startup.
                if (intent.getAction().equals(Intent.ACTION_BATTERY_CHANGED)) {
                    int current = intent.getExtras().getInt("level");// 获得当前电量
                    int total = intent.getExtras().getInt("scale");// 获得手机总电量

                    // Example: level 45 and scale 100 give 45, which selects icon_battery2. The
                    // bands are: 90 and up is 4, 70 to 89 is 3, 40 to 69 is 2, 5 to 39 is 1, and
                    // below 5 is 0.
                    int percent = current * 100 / total;
                    if (percent >= 90) {
                        binding.ivIconBattery.setImageResource(R.mipmap.icon_battery4);
                    }
                    if (percent >= 70 && percent < 90) {
                        binding.ivIconBattery.setImageResource(R.mipmap.icon_battery3);
                    }

                    if (percent >= 40 && percent < 70) {
                        binding.ivIconBattery.setImageResource(R.mipmap.icon_battery2);
                    }

                    if (percent >= 5 && percent < 40) {
                            binding.ivIconBattery.setImageResource(R.mipmap.icon_battery1);
                    }

                    if (percent < 5) {
                        binding.ivIconBattery.setImageResource(R.mipmap.icon_battery0);
                    }


                }
            }
        };
        // Paired with unregisterReceiver in onDestroy.
        registerReceiver(broadcastReceiver, intentFilter);
        if (NetWorkUtils.hasNetWorkConnection(this)) {
            // A network status of NETWORK_WIFI is shown with the wifi icon. Any other
            // connected type gets the generic state icon. With no connection, the icon is left
            // unchanged.
            if (NetWorkUtils.getNetWorkStatus(this) == NetWorkUtils.NETWORK_WIFI) {
                binding.ivIconInfoState.setImageResource(R.mipmap.icon_wifi);
            } else {
                binding.ivIconInfoState.setImageResource(R.mipmap.icon_state);
            }
        }
    }

    /**
     * Picks the exit button and chronometer for the current orientation. It then applies the
     * client role to the RTC engine, and a broadcaster also starts publishing its local video.
     */
    private void initUI() {
        int ort = getResources().getConfiguration().orientation;
        //根据界面的方向自动更新
        switch (ort) {
            case Configuration.ORIENTATION_LANDSCAPE://横向
                binding.tvExitClassRoom.setVisibility(View.VISIBLE);
                binding.ivExitClassRoom.setVisibility(View.GONE);
                binding.tvClassRoomLiveTime.setVisibility(View.VISIBLE);
                binding.tvClassRoomLiveTime1.setVisibility(View.GONE);
                break;
            case Configuration.ORIENTATION_PORTRAIT://竖向
                binding.tvExitClassRoom.setVisibility(View.GONE);
                binding.ivExitClassRoom.setVisibility(View.VISIBLE);
                binding.tvClassRoomLiveTime.setVisibility(View.GONE);
                binding.tvClassRoomLiveTime1.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }

        // In builds whose package name is not com.valnonix.classroom, the title comes from the
        // injected classroom extra. In that package, the role is read again from the intent,
        // defaulting to audience, and the channel name is shown.
        if (!AppUtils.getPackageName().equals("com.valnonix.classroom")) {
            binding.tvClassroomName.setText(classroom);
        } else {
            role = getIntent().getIntExtra("key_client_role", Constants.CLIENT_ROLE_AUDIENCE);
            binding.tvClassroomName.setText(config().getChannelName());
        }
        // Only the broadcaster role starts with the mic icon activated. Any other role starts
        // inactive.
        boolean isBroadController = (role == Constants.CLIENT_ROLE_BROADCASTER);

        binding.ivAudio.setActivated(isBroadController);
        binding.vC.setStatsManager(statsManager());

        // This runs before startBroadcast, which sets the broadcaster role again.
        rtcEngine().setClientRole(role);

        if (isBroadController) {
            startBroadcast();
        }
    }

    /**
     * Gives each drawable bounds equal to its minimum size. setCompoundDrawables draws nothing for
     * a drawable without bounds, and that call later uses mPrivateChat.
     */
    private void initData() {
        Drawable mClassBegin=ResourcesUtils.getDrawable(R.mipmap.icon_classbegin);
        mPrivateChat=ResourcesUtils.getDrawable(R.mipmap.icon_privatechat);
        mClassBegin.setBounds(0,0,mClassBegin.getMinimumWidth(),mClassBegin.getMinimumHeight());
        mPrivateChat.setBounds(0,0,mPrivateChat.getMinimumWidth(),mPrivateChat.getMinimumHeight());
    }

    /**
     * Renders the local camera under config's room key into the student window at the portrait
     * default position, and marks the mic as on.
     */
    private void startBroadcast() {
        rtcEngine().setClientRole(Constants.CLIENT_ROLE_BROADCASTER);
        surfaceViewA = prepareRtcVideo(config().getRoomKey(), true);
        showFloatDialog(config().getRoomKey(), surfaceViewA, true,mPotailDefaultx,mDefaultyUser,"student");
        binding.ivAudio.setActivated(true);
    }

    /**
     * Passes every argument straight to showFloatingWindow.
     */
    private void showFloatDialog(int uid, SurfaceView surfaceView, boolean IsLocal,int x,int y,String name) {
        showFloatingWindow(uid, surfaceView, IsLocal,x,y,name);
    }

    /**
     * name picks the window: "student" uses mStudentFloatingWindow, and any other value uses the
     * teacher window. Each FloatingView is created once at the computed size and then reused,
     * while the content view is inflated fresh on every call.
     */
    private void showFloatingWindow(int uid, SurfaceView surfaceView, boolean IsLocal,int x,int y,String name) {
        View floatingViews = initFloatView(uid, surfaceView, IsLocal);
        if(name.equals("student")){
            if(mStudentFloatingWindow==null){
                mStudentFloatingWindow = new FloatingView(this, height, width);
            }
            mStudentFloatingWindow.show(x, y, floatingViews);
        }else{
            if(mTeacherFloatingWindow==null){
                mTeacherFloatingWindow = new FloatingView(this, height, width);
            }
            mTeacherFloatingWindow.show(x,y, floatingViews);
        }
    }

    /**
     * Only the x position of the floating windows changes on rotation. The student window stays at
     * y 60 and the teacher window at y 550, and the visible controls are swapped to match the
     * orientation.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //根据界面的方向自动更新
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE://横向
                if(mStudentFloatingWindow!=null){
                    mStudentFloatingWindow.setfloatwindowxy(mLandSpaceDefaultx, mDefaultyUser);
                }
                if(mTeacherFloatingWindow!=null){
                    mTeacherFloatingWindow.setfloatwindowxy(mLandSpaceDefaultx,mDefaultTeacher);
                }
                binding.tvExitClassRoom.setVisibility(View.VISIBLE);
                binding.ivExitClassRoom.setVisibility(View.GONE);
                binding.tvClassRoomLiveTime.setVisibility(View.VISIBLE);
                binding.tvClassRoomLiveTime1.setVisibility(View.GONE);
                if(mClassRoomIsStart){
                    binding.tvClassRoomLiveTime1.stop();
                    binding.tvClassRoomLiveTime.start();
                }
                break;
            case Configuration.ORIENTATION_PORTRAIT://竖向
                if(mStudentFloatingWindow!=null){
                    mStudentFloatingWindow.setfloatwindowx(mPotailDefaultx,mDefaultyUser);
                }

                if(mTeacherFloatingWindow!=null){
                    mTeacherFloatingWindow.setfloatwindowx(mPotailDefaultx,mDefaultTeacher);
                }
                binding.tvExitClassRoom.setVisibility(View.GONE);
                binding.ivExitClassRoom.setVisibility(View.VISIBLE);
                binding.tvClassRoomLiveTime.setVisibility(View.GONE);
                binding.tvClassRoomLiveTime1.setVisibility(View.VISIBLE);
                if(mClassRoomIsStart) {
                    binding.tvClassRoomLiveTime.stop();

                    binding.tvClassRoomLiveTime1.start();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Only the teacher (uid 1) and the assistant (uid 2) are handled, and any other join is
     * ignored. Agora calls this off the UI thread, so the view work is posted with runOnUiThread.
     */
    @Override
    public void onUserJoined(int uid, int elapsed) {
        if (uid == 1 || uid == 2) {
            runOnUiThread(() -> {
                // Unmutes the user's streams first, because demonstrateend and privatechatstart
                // may have muted this uid before it left.
                rtcEngine().muteRemoteVideoStream(uid, false);
                rtcEngine().muteRemoteAudioStream(uid, false);
                MyClassBegin(uid);
            });
        }
    }

    /**
     * dur is milliseconds and becomes whole seconds: 125 000 gives mElapsedSeconds = 125. Both
     * chronometers share and increment the same counter, so only one may run at a time or seconds
     * would be counted twice. setTime starts the one of the current orientation;
     * onConfigurationChanged stops one before starting the other.
     */
    private void setTime(int dur) {
        mElapsedSeconds = dur/1000;
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            binding.tvClassRoomLiveTime.start();
        } else {
            binding.tvClassRoomLiveTime1.start();
        }
        // setOnChronometerTickListener replaces any earlier listener, so a repeated class-start
        // command does not stack listeners. It does overwrite the counter with the new elapsed
        // time.
        binding.tvClassRoomLiveTime1.setOnChronometerTickListener(chronometer ->
                chronometer.setText(TimeUtil.formatSeconds(++mElapsedSeconds)));
        binding.tvClassRoomLiveTime.setOnChronometerTickListener(chronometer ->
                chronometer.setText(TimeUtil.formatSeconds(++mElapsedSeconds)));
    }

    /**
     * Every departing uid is treated as remote (isLocal false) and handled on the UI thread.
     */
    @Override
    public void onUserOffline(int uid, int reason) {
        runOnUiThread(() -> {
            removeRemoteUser(uid,false);
        });
    }

    /**
     * Shows a remote user's video in the teacher floating window at (x, y).
     */
    private void renderRemoteFloatDialogUser(int uid, int x, int y) {
        SurfaceView surfaceView = prepareRtcVideo(uid, false);
        showFloatDialog(uid, surfaceView, false,x,y,"teacher");

    }

    /**
     * Puts a user's video on the main stage container vC.
     */
    private void renderRemoteUser(int uid, boolean isLocal) {
        SurfaceView surfaceView = prepareRtcVideo(uid, isLocal);
        binding.vC.addUserVideoSurface(uid, surfaceView, isLocal);
    }

    /**
     * uid 1 is removed from the stage. uid 2, the assistant, closes the teacher window it is shown
     * in. The local room key closes the student window. Any other uid only has its RTC video
     * released.
     */
    private void removeRemoteUser(int uid, boolean isLocal) {
        removeRtcVideo(uid, isLocal);
        if(uid==1){
            binding.vC.removeUserVideo(uid);
        }else if(uid==2){
            if(mTeacherFloatingWindow!=null){
                mTeacherFloatingWindow.dismiss();
                mTeacherFloatingWindow=null;
            }
        }else if(uid==config().getRoomKey()){
            if(mStudentFloatingWindow!=null){
                mStudentFloatingWindow.dismiss();
                mStudentFloatingWindow=null;
            }
        }
    }

    /**
     * Clears uid from the main stage. The video is released as local only when uid is this
     * device's room key.
     */
    private void removeRemoteUsers(int uid) {
        removeRtcVideo(uid, uid == config().getRoomKey());
        binding.vC.removeUserVideo(uid);
    }

    @Override
    public void onLocalVideoStats(IRtcEngineEventHandler.LocalVideoStats stats) {
        if (!statsManager().isEnabled()) return;

        LocalStatsData data = (LocalStatsData) statsManager().getStatsData(0);
        if (data == null) return;
    }

    /**
     * Session-wide stats are stored in the entry under uid 0, the local entry.
     */
    @Override
    public void onRtcStats(IRtcEngineEventHandler.RtcStats stats) {
        if (!statsManager().isEnabled()) return;

        LocalStatsData data = (LocalStatsData) statsManager().getStatsData(0);
        if (data == null) return;

        data.setLastMileDelay(stats.lastmileDelay);
        data.setVideoSendBitrate(stats.txVideoKBitRate);
        data.setVideoRecvBitrate(stats.rxVideoKBitRate);
        data.setAudioSendBitrate(stats.txAudioKBitRate);
        data.setAudioRecvBitrate(stats.rxAudioKBitRate);
        data.setCpuApp(stats.cpuAppUsage);
        data.setCpuTotal(stats.cpuAppUsage);
        data.setSendLoss(stats.txPacketLossRate);
        data.setRecvLoss(stats.rxPacketLossRate);
    }

    /**
     * 用户网络状态
     */
    @Override
    public void onNetworkQuality(int uid, int txQuality, int rxQuality) {
        if (!statsManager().isEnabled()) return;

        // In this Agora callback, uid 0 means the local user, so the lookup reaches the same local
        // entry that onRtcStats fills.
        StatsData data = statsManager().getStatsData(uid);
        if (data == null) return;

        data.setSendQuality(statsManager().qualityToString(txQuality));
        data.setRecvQuality(statsManager().qualityToString(rxQuality));
    }

    /**
     * Looks up the entry by the remote uid and skips users that have none.
     */
    @Override
    public void onRemoteVideoStats(IRtcEngineEventHandler.RemoteVideoStats stats) {
        if (!statsManager().isEnabled()) return;

        RemoteStatsData data = (RemoteStatsData) statsManager().getStatsData(stats.uid);
        if (data == null) return;

        data.setWidth(stats.width);
        data.setHeight(stats.height);
        data.setFramerate(stats.rendererOutputFrameRate);
        data.setVideoDelay(stats.delay);
    }

    /**
     * Only the assistant (uid 2) is handled. Muting hides the teacher window, and unmuting renders
     * the assistant into it again at the portrait default position.
     */
    @Override
    public void onVideoMute(int uid, boolean muted) {
        runOnUiThread(() -> {
            if (uid == 2) {
                if (muted) {
                    if (mTeacherFloatingWindow != null) {
                        // The reference is kept after dismiss, so showFloatingWindow reuses the
                        // same FloatingView when video resumes.
                        mTeacherFloatingWindow.dismiss();
                    }
                } else {
                    renderRemoteFloatDialogUser(uid, mPotailDefaultx, mDefaultTeacher);
                }
            }
        });
    }

    /**
     * Fills the remote user's audio delay, jitter, loss and quality text, and skips users with no
     * entry.
     */
    @Override
    public void onRemoteAudioStats(IRtcEngineEventHandler.RemoteAudioStats stats) {
        if (!statsManager().isEnabled()) return;

        RemoteStatsData data = (RemoteStatsData) statsManager().getStatsData(stats.uid);
        if (data == null) return;

        data.setAudioNetDelay(stats.networkTransportDelay);
        data.setAudioNetJitter(stats.jitterBufferDelay);
        data.setAudioLoss(stats.audioLossRate);
        data.setAudioQuality(statsManager().qualityToString(stats.quality));
    }

    /**
     * Messages from anyone other than uids 1 and 2 are dropped. Parsing and every UI change run on
     * the UI thread.
     */
    @Override
    public void onStreamMessage(int uid, int streamId, byte[] data) {
        if (uid != 1 && uid != 2) {
            return;
        }

        runOnUiThread(() -> {
            setData(data);
        });
    }

    /**
     * Decodes the bytes with the platform default charset and parses them with Gson into a
     * Message. A command number without a case here has no effect.
     */
    private void setData(byte[] data) {
        com.valnonix.classroom.msg.Message message = getGson().fromJson(new String(data), com.valnonix.classroom.msg.Message.class);

        // Each case runs its handler when the stored stamp is null or differs from
        // Header.Timestamp. Example: a class start with stamp T stores T, a resent copy with T is
        // skipped, and a new start with T2 restarts the timer.
        switch (message.Command) {
            case 1: //老师离开教室
                // The leave path does not store its own stamp, so repeated leave messages are
                // handled again unless a start command has stored the same stamp.
                if (timestartstamp == null) {
                    tectherexitClassroom(message);
                } else {
                    if (!timestartstamp.equals(message.Header.Timestamp)) {
                        //老师离开教室
                        tectherexitClassroom(message);
                    }
                }
                break;
            case 3: //上课
                if (timestartstamp == null) {
                    //开始上课了
                    mClassRoomIsStart=true;
                    timestartstamp = message.Header.Timestamp;
                    // MessageContent is parsed as the millisecond value that setTime expects.
                    // Non-numeric text makes parseInt throw NumberFormatException.
                    setTime(Integer.parseInt(message.Body.MessageContent));

                } else {
                    if (!timestartstamp.equals(message.Header.Timestamp)) {
                        mClassRoomIsStart=true;
                        timestartstamp = message.Header.Timestamp;
                        //开始上课了
                        setTime(Integer.parseInt(message.Body.MessageContent));
                    }
                }
                break;
            case 10: //踢出教室
                // Only the user whose room key matches To_UID leaves, and mIsleave stops a second
                // kick from leaving twice. With no stored start stamp, the kick's stamp is not
                // recorded.
                if (timestartstamp == null) {
                    if (message.Header.To_UID == config().getRoomKey()) {
                        if (!mIsleave) {
                            mIsleave = true;
                            ToastUtils.showToast("你已被踢出教室");
                            // Passing false skips the confirm dialog: the quit request is sent,
                            // the windows close and the activity finishes.
                            onLeaveClicked(false);
                        }
                    }
                } else {
                    if (!timestartstamp.equals(message.Header.Timestamp)) {
                        timestartstamp = message.Header.Timestamp;
                        if (message.Header.To_UID == config().getRoomKey()) {
                            if (!mIsleave) {
                                mIsleave = true;
                                ToastUtils.showToast("你已被踢出教室");
                                onLeaveClicked(false);
                            }
                        }
                    }
                }
                break;

            case 11: //单独通话_开始
                if (timestartstamp == null) {
                    // Passing 1 (no stored start stamp) only shows the label for the target.
                    // Passing 2 also unmutes the target's local audio and activates the label.
                    privatechatstart(message, 1);
                } else {
                    if (!timestartstamp.equals(message.Header.Timestamp)) {
                        privatechatstart(message, 2);

                    }
                }
                break;
            case 12: //单独通话_结束
                // Commands 12 and 14 to 16 share timeendstamp. An end command carrying the same
                // stamp as the previous end command of any of these kinds is therefore skipped.
                if (timeendstamp == null) {
                    privatechatend(message);
                } else {
                    if (!timeendstamp.equals(message.Header.Timestamp)) {
                        privatechatend(message);
                    }
                }
                break;
            case 13: //示范_开始
                if (timestartstamp == null) {
                    demonstratestart(message);
                } else {
                    if (!timestartstamp.equals(message.Header.Timestamp)) {
                        demonstratestart(message);
                    }
                }
                break;
            case 14: //示范_结束
                if (timeendstamp == null) {
                    demonstrateend(message);
                } else {
                    if (!timeendstamp.equals(message.Header.Timestamp)) {
                        demonstrateend(message);
                    }
                }
                break;
            case 15: //必须开麦
                if (timeendstamp == null) {
                    openmicrophone(message);
                } else {
                    if (!timeendstamp.equals(message.Header.Timestamp)) {
                        openmicrophone(message);
                    }
                }
                break;
            case 16: //必须静音
                if (timeendstamp == null) {
                    besilent(message);
                } else {
                    if (!timeendstamp.equals(message.Header.Timestamp)) {
                        besilent(message);
                    }
                }
                break;
        }
    }

    /**
     * Teacher video (uid 1) goes to the main stage and starts the periodic duration report, first
     * fired after `mReportInterval` (10 s). Assistant video (uid 2) goes into the floating teacher
     * window at the portrait default position.
     */
    private void MyClassBegin(int uid) {

        if (uid == 1) {//老师
            // Hides the status label that tectherexitClassroom shows, once the teacher or
            // assistant joins.
            if (binding.myClassState.getVisibility() == View.VISIBLE) {
                binding.myClassState.setVisibility(View.GONE);
            }
            renderRemoteUser(uid,false);
            if (mReportHandler!=null&&mReportRunnable!=null) {
                // A teacher who rejoins without a leave message keeps one report chain, not two.
                mReportHandler.removeCallbacks(mReportRunnable);
                mReportHandler.postDelayed(mReportRunnable,mReportInterval);
            }
        } else if (uid == 2) {//助教
            if (binding.myClassState.getVisibility() == View.VISIBLE) {
                binding.myClassState.setVisibility(View.GONE);
            }
            renderRemoteFloatDialogUser(uid, mPotailDefaultx, mDefaultTeacher);
        }
    }

    /**
     * 老师退出教室
     *
     * @param message
     */
    private void tectherexitClassroom(com.valnonix.classroom.msg.Message message) {
        // Stops the duration report chain that MyClassBegin scheduled.
        if(mReportHandler!=null&&mReportRunnable!=null){
            mReportHandler.removeCallbacks(mReportRunnable);
        }
        if (binding.myClassState.getVisibility() == View.GONE) {
            binding.myClassState.setVisibility(View.VISIBLE);
        }
        binding.myClassState.setText("老师已下线");
        // Only when uid 1 sent the leave does this close an open demonstration or private chat. It
        // rewrites the parsed message's target or source to the saved uid, so the end handlers
        // undo the state of the right user.
        if (message.Header.From_UID == 1) {
            //结束示范
            if (isDemonstrate) {
                // demonstrateend also stores this message's stamp in timeendstamp.
                message.Header.To_UID = demostrateTo_UID;
                demonstrateend(message);
            }
            //结束单独通话
            if (privatechat) {
                message.Header.From_UID = privatechatFROM_UID;
                privatechatend(message);
            }
        }
    }

    /**
     * Clears whoever is on stage, then stages the demonstrator. If that is this device, its local
     * video goes on stage, the student window closes, and the name and avatar come from the
     * injected extras. Otherwise the remote user is unmuted and staged, and its profile is fetched
     * with setuserdata.
     */
    private void demonstratestart(com.valnonix.classroom.msg.Message message) {
        isDemonstrate = true;
        timestartstamp = message.Header.Timestamp;
        removeRemoteUsers(binding.vC.getUid());
        demostrateTo_UID = message.Header.To_UID;
        if (message.Header.To_UID == config().getRoomKey()) {
            ToastUtils.showShortToastSafe("老师邀请您上台示范");
            renderRemoteUser(message.Header.To_UID, true);
            if (mStudentFloatingWindow != null) {
                // The reference is kept, so demonstrateend can show the same window again.
                mStudentFloatingWindow.dismiss();
            }
            BaseResponse<ClassUserBean> response = new BaseResponse<>();
            ClassUserBean userBean = new ClassUserBean();
            userBean.name = mUserName;
            userBean.avatarUrl=avatarUrl;
            response.data = userBean;
            binding.ivUserAvter.setVisibility(View.VISIBLE);
            binding.tvDemonstrator.setVisibility(View.VISIBLE);
            binding.setUserData(response);
        } else {
            // Unmutes the demonstrator's streams in case an earlier demonstrateend or private chat
            // muted them.
            rtcEngine().muteRemoteAudioStream(message.Header.To_UID, false);
            rtcEngine().muteRemoteVideoStream(message.Header.To_UID, false);
            renderRemoteUser(message.Header.To_UID, false);

            setuserdata(message.Header.To_UID,MessageActionCommand.学生示范_开始);
        }
    }

    /**
     * Undoes demonstratestart. It clears the stage and hides the demonstrator label, returns this
     * device to its window if it was on stage, mutes To_UID, and puts From_UID back on stage.
     */
    private void demonstrateend(com.valnonix.classroom.msg.Message message) {
        isDemonstrate = false;
        timeendstamp = message.Header.Timestamp;
        //当前在舞台上的用户
        int stageUid = binding.vC.getUid();
        //把舞台清理干净
        removeRemoteUsers(binding.vC.getUid());

        //设置默认形象
        binding.ivUserAvter.setVisibility(View.GONE);
        binding.tvDemonstrator.setVisibility(View.GONE);

        // Only the device that was on stage rebuilds its local surface and returns to the student
        // window. It always uses the portrait default x, even in landscape.
        if (stageUid == config().getRoomKey()) {
            if (surfaceViewA != null) {
                surfaceViewA = null;
            }
            surfaceViewA = prepareRtcVideo(config().getRoomKey(), true);
            //把自己重新添加到小窗口
            showFloatDialog(config().getRoomKey(), surfaceViewA, true, mPotailDefaultx, mDefaultyUser, "student");
        }
        // Mutes the former demonstrator for this viewer.
        rtcEngine().muteRemoteAudioStream(message.Header.To_UID, true);
        rtcEngine().muteRemoteVideoStream(message.Header.To_UID, true);
        renderRemoteUser(message.Header.From_UID, false);

    }

    /**
     * Forced mute. Only the targeted user changes: the mic button is disabled so
     * onMuteAudioClicked cannot undo it, until command 15 enables it again.
     */
    private void besilent(com.valnonix.classroom.msg.Message message) {
        timeendstamp = message.Header.Timestamp;
        if (message.Header.To_UID == config().getRoomKey()) {
            binding.ivAudio.setActivated(false);
            binding.ivAudio.setClickable(false);
            binding.ivAudio.setEnabled(false);
            binding.ivAudio.setFocusable(false);
            rtcEngine().muteLocalAudioStream(true);
        }
    }

    /**
     * Reverses besilent for the targeted user. It enables the mic button and unmutes local audio.
     */
    private void openmicrophone(com.valnonix.classroom.msg.Message message) {
        timeendstamp = message.Header.Timestamp;
        if (message.Header.To_UID == config().getRoomKey()) {
            binding.ivAudio.setActivated(true);
            binding.ivAudio.setClickable(true);
            binding.ivAudio.setEnabled(true);
            binding.ivAudio.setFocusable(true);
            rtcEngine().muteLocalAudioStream(false);
        }
    }

    /**
     * Records that a private chat is open and who started it, so tectherexitClassroom can end it.
     * The target sees the in-call label without an icon.
     */
    private void privatechatstart(com.valnonix.classroom.msg.Message message, int i) {
        privatechat = true;
        privatechatFROM_UID = message.Header.From_UID;
        timestartstamp = message.Header.Timestamp;
        if (message.Header.To_UID == config().getRoomKey()) {
            if (i == 2) {
                rtcEngine().muteLocalAudioStream(false);
                binding.myClassState.setActivated(true);
            }
            binding.myClassState.setVisibility(View.VISIBLE);
            binding.myClassState.setText("您正和老师通话中...");
            binding.myClassState.setCompoundDrawables(null, null, null, null);
        } else {
            // Everyone other than the target has the mic button disabled and the sender's streams
            // muted. The label text is filled in once setuserdata gets the partner's name.
            binding.ivAudio.setActivated(false);
            binding.ivAudio.setClickable(false);
            binding.ivAudio.setEnabled(false);
            binding.ivAudio.setFocusable(false);
            rtcEngine().muteRemoteAudioStream(message.Header.From_UID, true);
            rtcEngine().muteRemoteVideoStream(message.Header.From_UID, true);
            setuserdata(message.Header.To_UID,MessageActionCommand.单独通话_开始);
        }
    }

    /**
     * Stores the end stamp and clears the label on every side. Non-targets also get the mic button
     * back and the sender's streams unmuted.
     */
    private void privatechatend(com.valnonix.classroom.msg.Message message) {
        privatechat = false;
        timeendstamp = message.Header.Timestamp;
        if (message.Header.To_UID == config().getRoomKey()) {
            binding.myClassState.setText("");
            binding.myClassState.setVisibility(View.GONE);
        } else {
            binding.ivAudio.setActivated(true);
            binding.ivAudio.setClickable(true);
            binding.ivAudio.setEnabled(true);
            binding.ivAudio.setFocusable(true);
            rtcEngine().muteRemoteAudioStream(message.Header.From_UID, false);
            rtcEngine().muteRemoteVideoStream(message.Header.From_UID, false);
            binding.myClassState.setText("");
            binding.myClassState.setVisibility(View.GONE);
        }
    }

    /**
     * Clears all stats data after the base finish.
     */
    @Override
    public void finish() {
        super.finish();
        statsManager().clearAllData();
    }

    /**
     * true shows the confirm dialog, whose OK button runs the same quit steps. false sends the
     * quit request at once, closes the windows and finishes.
     */
    public void onLeaveClicked(boolean askConfirm) {
        if (askConfirm) {
            alertdialog();
        } else {
            classRoomViewModel.quitClassroom(config().getChannelName(), config().getSessonId(), quitclassRoom != null ? quitclassRoom : getQuitListener());
            // Destroy floating windows
            closeFloatDialog();
            finish();

        }
    }

    /**
     * 创建并缓存教室请求回调
     */
    private BaseViewModel2.OnReponseListener<BaseResponse> getQuitListener() {
        // Each call overwrites quitclassRoom, but callers only call this when it is null, so it is
        // built once.
        quitclassRoom = new BaseViewModel2.OnReponseListener<BaseResponse>() {
            @Override
            public void Onsuccess(BaseResponse data) {
                dismissdialog();
                if (data == null) {
                    return;
                } else {
                    // A code other than SUCCESS shows the server's description. A null response
                    // only closes the dialog.
                    if (!data.code.equals("SUCCESS")) {
                        ToastUtils.showToast(data.description);

                    }
                }
            }

            @Override
            public void OnFaild(ErrorResponse response) {
                dismissdialog();
                ToastUtils.showToast(response.error_description);
            }

            @Override
            public void onNetError() {
                dismissdialog();
            }
        };
        return quitclassRoom;

    }

    /**
     * Also closes the floating windows before finishing.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        closeFloatDialog();
        finish();
    }

    public void onSwitchCameraClicked() {
        rtcEngine().switchCamera();
    }

    /**
     * The mic icon's activated state holds the current choice: activated means local audio is
     * sent. Each click flips both the icon and the engine's mute.
     */
    public void onMuteAudioClicked() {
        if (binding.ivAudio.isActivated()) {
            rtcEngine().muteLocalAudioStream(true);
            binding.ivAudio.setActivated(false);
        } else {
            rtcEngine().muteLocalAudioStream(false);
            binding.ivAudio.setActivated(true);
        }
    }

    /**
     * 学生举手
     */
    public void onRaisehandsClicked() {

        // Sends as the injected roomkey extra, whereas the rest of this class identifies the local
        // user by config().getRoomKey().
        MessageRoute messageRoute = new MessageRoute(rtcEngine(), roomkey);
        messageRoute.SendMessage(MessageActionCommand.学生举手);
        binding.ivRaiseHands2.setVisibility(View.VISIBLE);
        // 6秒隐藏
        handler.postDelayed(() -> {

            binding.ivRaiseHands2.setVisibility(View.GONE);

        }, 6 * 1000);

    }

    /**
     * 全屏显示，隐藏虚拟按键。
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            View decorView = getWindow().getDecorView();
            // Reapplied each time the window regains focus, so the bars are hidden again after
            // they were shown, for example by the leave dialog.
            decorView.setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE//保持布局状态
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION//隐藏导航栏
                            | View.SYSTEM_UI_FLAG_FULLSCREEN//隐藏状态栏
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            );
        }

    }

    /**
     * Shows the battery, network and clock views for 6 s: the first setstate shows them and the
     * delayed one hides them. Calls made while they are shown return early, because isShowNotify
     * is then false.
     */
    public void onScreenListener() {
        if (!isShowNotify) {
            return;
        }
        setstate();
        new Handler(Looper.myLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                setstate();
            }
        }, 6 * 1000);
    }

    /**
     * Toggles the three status views and isShowNotify together, so the two never disagree.
     */
    private void setstate() {
        if (isShowNotify) {
            isShowNotify = false;
            binding.ivIconBattery.setVisibility(View.VISIBLE);
            binding.ivIconInfoState.setVisibility(View.VISIBLE);
            binding.tvSystemTime.setVisibility(View.VISIBLE);
        } else {
            isShowNotify = true;
            binding.ivIconBattery.setVisibility(View.GONE);
            binding.ivIconInfoState.setVisibility(View.GONE);
            binding.tvSystemTime.setVisibility(View.GONE);

        }
    }

    /**
     * Sends a tick every second until onDestroy interrupts it. The handler updates the clock text
     * on the looper it was built with.
     */
    class TimeThread extends Thread {
        @Override
        public void run() {
            do {
                try {
                    // An interrupt during sleep ends the thread. An interrupt that arrives between
                    // sleeps makes the next sleep throw at once, so the thread still stops.
                    Thread.sleep(1000);
                    // Message.obtain takes a message from the global pool instead of allocating a
                    // new one each second.
                    Message msg = Message.obtain();
                    msg.what = 1;
                    mHandler.sendMessage(msg);
                } catch (InterruptedException e) {
                    return;
                }
            } while (true);

        }
    }

    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler(Looper.myLooper()) {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {//ui thread 更新ＵＩ
                binding.tvSystemTime.setText(TimeUtil.getTime2(System.currentTimeMillis(),DATE_AMORPM));
            }
        }
    };
    /**
     * Inflates a new floating layout holding one video surface. ivLeave is looked up but given no
     * listener here.
     */
    private View initFloatView(int uid, SurfaceView surfaceView, boolean IsLocal) {
        View floatingViews = View.inflate(this, R.layout.viewfloatingwindow, null);
        VideoGridContainer vC = floatingViews.findViewById(R.id.vCLoal);
        ImageView ivLeave = floatingViews.findViewById(R.id.ivLeve);
        vC.addUserVideoSurface(uid, surfaceView, IsLocal);
        // Sets this surface as a media overlay, drawn above other SurfaceViews in the window such
        // as the stage video.
        surfaceView.setZOrderMediaOverlay(true);
        return floatingViews;
    }

    /**
     * 根据uid获取用户信息
     *
     * @param uid
     * @param command
     */
    private void setuserdata(int uid, MessageActionCommand command) {
        // The listener is registered after the request starts. Each call adds a new listener,
        // whose branch depends on command.
        classRoomViewModel.getClassRoomUserInfo(config().getChannelName(), uid+"");
        classRoomViewModel.setOnReponseListener(new BaseViewModel2.OnReponseListener<BaseResponse<ClassUserBean>>() {
            @Override
            public void Onsuccess(BaseResponse<ClassUserBean> data) {
                if(data==null){
                    return;
                }
                // Only 学生示范_开始 and 单独通话_开始 act on a SUCCESS reply. Failures and network errors
                // leave the UI unchanged.
                if(data.code.equals("SUCCESS")){
                    switch (command){
                        case 学生示范_开始:
                            binding.ivUserAvter.setVisibility(View.VISIBLE);
                            binding.tvDemonstrator.setVisibility(View.VISIBLE);
                            binding.setUserData(data);
                            break;
                        case 单独通话_开始:
                            binding.myClassState.setVisibility(View.VISIBLE);
                            // Puts the fetched user's name in the label, with the private-chat
                            // icon above the text.
                            binding.myClassState.setText("老师正在与"+data.data.name+"同学交流");
                            binding.myClassState.setCompoundDrawables(null, mPrivateChat, null, null);
                            break;
                    }
                }
            }

            @Override
            public void OnFaild(ErrorResponse response) {

            }

            @Override
            public void onNetError() {

            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        closeFloatDialog();
        // Unregisters the battery receiver and stops the clock thread and the repeating duration
        // report so they do not outlive the activity.
        unregisterReceiver(broadcastReceiver);
        timeThread.interrupt();
        if (mReportHandler!=null&&mReportRunnable!=null) {
            mReportHandler.removeCallbacks(mReportRunnable);
        }
    }

    /**
     * Dismisses and clears both windows, so a later showFloatingWindow builds new FloatingView
     * objects.
     */
    private void closeFloatDialog() {
        if (mStudentFloatingWindow != null) {
            mStudentFloatingWindow.dismiss();
            mStudentFloatingWindow = null;
        }

        if (mTeacherFloatingWindow != null) {
            mTeacherFloatingWindow.dismiss();
            mTeacherFloatingWindow = null;
        }
    }
    //传统控制键返回键点击监听
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key opens the leave confirmation and consumes the event instead of passing it
        // to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            alertdialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Builds the leave dialog from a custom layout. Cancel only closes it, while OK sends the quit
     * request, closes the floating windows and finishes.
     */
    private void alertdialog() {
        View dialogView = getLayoutInflater().inflate(R.layout.classroom_dialog, null);
        //取消按钮
        TextView tvcancel = dialogView.findViewById(R.id.tvCancel);
        //确认按钮
        TextView tvok = dialogView.findViewById(R.id.tvOk);
        AlertDialog alertDialog =
                new AlertDialog.Builder(this)
                        .setView(dialogView).show();
        // Replaces the dialog window's default background with the white_4dp drawable.
        alertDialog.getWindow().setBackgroundDrawableResource(R.drawable.white_4dp);
        tvcancel.setOnClickListener(v -> alertDialog.dismiss());

        tvok.setOnClickListener(v -> {
            alertDialog.dismiss();
            classRoomViewModel.quitClassroom(config().getChannelName(),config().getSessonId(),quitclassRoom!=null?quitclassRoom:getQuitListener());
            // Destroy floating windows
            closeFloatDialog();
            finish();
        });
    }

}
