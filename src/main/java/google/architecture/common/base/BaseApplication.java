/*
 * Application that registers ARouter route groups at start-up, keeps a static handle to itself,
 * and owns the one RTC engine with its shared config, event fan-out and stats. The engine is built
 * on the first rtcEngine() call with mEventHandler, so every screen that adds itself to
 * eventHandler() hears this engine's events. engineConfig() and statsManager() return the same
 * objects for the life of the process.
 */
package google.architecture.common.base;

import android.app.Application;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$arouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$classroom;
import com.alibaba.android.arouter.routes.ARouter$$Group$$login;
import com.alibaba.android.arouter.routes.ARouter$$Group$$room;

import google.architecture.common.R;
import google.architecture.common.rtc.AgoraEventHandler;
import google.architecture.common.rtc.EngineConfig;
import google.architecture.common.stats.StatsManager;
import google.architecture.common.util.SpUtils;

import io.agora.rtc.RtcEngine;

/**
 * Application of the student app: routes, the stored token and the live-classroom engine.
 */
public class BaseApplication extends Application {
    private static BaseApplication instance;
    private final EngineConfig mGlobalConfig = new EngineConfig();
    private final AgoraEventHandler mEventHandler = new AgoraEventHandler();
    private final StatsManager mStatsManager = new StatsManager();
    private RtcEngine mRtcEngine;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so getInstance() is usable by anything the route setup below reaches. It
        // stays null until onCreate runs.
        instance = this;
        // The route tables are not found by scanning the dex here, so they are added by hand:
        // ARouter's own group first, its interceptor service is looked up by init.
        try {
            LogisticsCenter.addRouteGroupDynamic("arouter", new ARouter$$Group$$arouter());
        } catch (Exception e) {
            // A failure here becomes an unchecked exception, so start-up stops instead of going on
            // without routes.
            throw new IllegalStateException(e);
        }
        ARouter.init(this);
        // These groups are added only after ARouter.init, on the initialised instance.
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$login());
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$room());
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$classroom());
    }

    public static BaseApplication getInstance() {
        return instance;
    }

    public static String getToken() {
        // The empty string is what comes back when no token has been stored.
        return (String) SpUtils.get2("token", "");
    }

    public EngineConfig engineConfig() {
        return mGlobalConfig;
    }

    public RtcEngine rtcEngine() {
        // Made on the first call and reused after that. It needs the app id string resource and
        // uses the one shared mEventHandler.
        if (mRtcEngine == null) {
            mRtcEngine = RtcEngine.create(getApplicationContext(), getString(R.string.private_app_id), mEventHandler);
        }
        return mRtcEngine;
    }

    public AgoraEventHandler eventHandler() {
        return mEventHandler;
    }

    public StatsManager statsManager() {
        return mStatsManager;
    }
}
