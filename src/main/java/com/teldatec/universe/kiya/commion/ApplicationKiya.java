/*
 * Sets up app-wide services when the process starts: Adjust attribution tracking, toasts, HTTP,
 * ARouter, LiveEventBus and the default pull-to-refresh header. It also reacts to an invalid login
 * token by showing a tip and opening the login screen. The static context is assigned first
 * because Adjust setup and other classes read it later.
 */
package com.teldatec.universe.kiya.commion;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.LogLevel;
import com.alibaba.android.arouter.launcher.ARouter;
import com.hjq.toast.ToastUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jeremyliao.liveeventbus.core.Config;
import com.teldatec.universe.basic.inter.ILoginTokenInvalid;
import com.teldatec.universe.basic.other.BasicCommonKiya;
import com.teldatec.universe.basic.utils.TimeKiyaUtils;
import com.teldatec.universe.basic.utils.TipsKiya;
import com.teldatec.universe.kiya.R;
import com.teldatec.universe.kiya.loginkiya.LoginKiyaActivity;
import com.teldatec.universe.kiya.views.RefreshHeadKiya;
import com.teldatec.universe.net.NetWorkApplication;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class ApplicationKiya extends MultiDexApplication implements ILoginTokenInvalid {
    /**
     * Set at the start of onCreate; code that reads it before then gets null.
     */
    public static Context contextKiya;
    public static boolean isDialingKiya;
    public static int virtualCallAnswerCount = 0;

    static {

        // Runs when the class loads, before any SmartRefreshLayout is created, so every refresh
        // layout gets this header by default.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((Context context, RefreshLayout layout) -> new RefreshHeadKiya(context));
    }

    /**
     * Configures Adjust for the production environment with logging suppressed, then starts it
     * with Adjust.onCreate.
     */
    public final void initAdjustKiya() {
        String appToken = "ADJUST_APP_TOKEN";
        String environment = AdjustConfig.ENVIRONMENT_PRODUCTION;
        AdjustConfig config = new AdjustConfig(contextKiya, appToken, environment);
        config.setLogLevel(LogLevel.SUPRESS);

        //配置归因监听器
        config.setOnAttributionChangedListener(attribution -> {
            if (attribution != null) {
                String channel = attribution.network;
                if (!TextUtils.isEmpty(channel)) {
                    // The attribution network name is capped at 12 characters before being stored
                    // as the network source, e.g. "Organic Search Ads" becomes "Organic Sear";
                    // null or empty names leave the previous value in place.
                    if (channel.length() > 12) {
                        NetWorkApplication.sourceKiya = channel.substring(0, 12);
                    } else {
                        NetWorkApplication.sourceKiya = channel;
                    }
                }
            }
        });
        Adjust.onCreate(config);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before any initialisation below, since initAdjustKiya and the purchase
        // reporter's static logger read this field.
        contextKiya = this;
        ToastUtils.init(this);
        MultiDex.install(this);
        TipsKiya.init(this);
        NetWorkApplication.initOkHttpKiya();
        // The application is passed as both arguments, and it implements ILoginTokenInvalid.
        BasicCommonKiya.initCommonKiya(this, this);
        initAdjustKiya();
        ApplicationKiya.initARouterBsa(ApplicationKiya.this);
        // Forwards each activity resume and pause to Adjust so that session tracking follows the
        // foreground activity.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {
                Adjust.onResume();
            }

            @Override
            public void onActivityPaused(Activity activity) {
                Adjust.onPause();
            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });
        // Records the time at which the process started.
        BasicCommonKiya.recordTime = TimeKiyaUtils.getCurrentTimeInLong();
        Config config = LiveEventBus.config();
        // Enables LiveEventBus auto-clear and gives it the application context.
        config.autoClear(true);
        config.setContext(contextKiya);
    }

    public static void initARouterBsa(Application application) {
        ARouter.init(application);
    }

    @Override
    public void loginTokenInvalid() {
        TipsKiya.show(contextKiya.getString(R.string.n5));
        LoginKiyaActivity.launch();
    }
}
