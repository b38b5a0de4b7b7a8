/*
 * Runs a background polling loop that offers mock calls. Until stopped, it sleeps for a random
 * interval. If the app is in the foreground and JudeKiyaUtils.isStartLaunchAIBKiya() allows it, it
 * requests a mock-call anchor over HTTP. A decoded response with showType 0 is passed to
 * mockCallKiya. That method checks that both the RTM and RTC instances are initialised, caches the
 * anchor and opens AIBMockCallKiyaActivity. The run loop and the response callback both read the
 * stop flag, so a response that arrives after stopping starts no call.
 */
package com.teldatec.universe.kiya.logickiya;

import android.app.Activity;
import android.content.Intent;

import com.hjq.toast.ToastUtils;
import com.teldatec.universe.basic.BaseKiyaActivity;
import com.teldatec.universe.basic.entity.AIBVideoKiyaBean;
import com.teldatec.universe.basic.entity.AnchorwomanKiyaBean;
import com.teldatec.universe.basic.other.ConstantCallKiya;
import com.teldatec.universe.basic.utils.AnchorInfoKiyaUtils;
import com.teldatec.universe.basic.utils.JsonKiyaUtil;
import com.teldatec.universe.basic.utils.JudeKiyaUtils;
import com.teldatec.universe.kiya.R;
import com.teldatec.universe.kiya.videocall.AIBMockCallKiyaActivity;
import com.teldatec.universe.kiya.videocall.AgoraRTCKiyaInstanceUtils;
import com.teldatec.universe.kiya.videocall.AgoraRTMKiyaInstanceUtils;
import com.teldatec.universe.net.NetWorkApplication;
import com.teldatec.universe.net.network.DecryptKiyaCallBack;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.Call;

@SuppressWarnings("ALL")
public class AIBMockCalTaskKiya implements Runnable {

    public Activity activity;
    public BaseKiyaActivity baseKiyaActivity;

    /**
     * Overwritten by every getWaitTimeKiya call, so it holds the most recently drawn wait in
     * seconds.
     */
    public int waitTime = 30;
    /**
     * Volatile because run() reads it on the worker thread while another thread sets it to stop
     * the loop; the HTTP callback reads it too.
     */
    public volatile boolean mStopRunnableKiya = false;

    public AIBMockCalTaskKiya(Activity activityKiya) {
        activity = activityKiya;
        // Throws ClassCastException unless the activity passed in is a BaseKiyaActivity.
        baseKiyaActivity = (BaseKiyaActivity) activity;
    }

    /**
     * 请求模拟通话主播
     */
    public final void getMockCallAnchorKiya() {
        OkHttpUtils
                .get()
                .url(NetWorkApplication.getFullUrlKiya("/roc/kiya/strong/mock-call/anchor"))
                .build()
                .execute(new DecryptKiyaCallBack() {
                    @Override
                    public void onSuccessKiya(String responseKiya, int idKiya) {
                        AIBVideoKiyaBean aibVideoKiyaBean = JsonKiyaUtil.parseJsonToBean(responseKiya, AIBVideoKiyaBean.class);

                        // A response that cannot be parsed is dropped; the loop simply polls again
                        // after its next wait.
                        if (aibVideoKiyaBean == null) {
                            return;
                        }

                        // Any other showType is ignored.
                        if (aibVideoKiyaBean.getShowType() == 0) {
                            // Checked again here because the task may be stopped while the request
                            // is in flight.
                            if (!mStopRunnableKiya) {
                                mockCallKiya(aibVideoKiyaBean);
                            }
                        }
                    }

                    @Override
                    public void onFailureKiya(Call callKiya, Exception eKiya, int idKiya) {

                    }
                });
    }

    /**
     * 随机等待时长
     *
     * @return 等待秒数
     */
    public int getWaitTimeKiya() {
        // Math.random() is in [0,1), so the random part is 0 to 14; for example, with
        // AIB_WAIT_COUNT 2 the wait is 60 + 0..14 + 45 = 105 to 119 seconds.
        return waitTime = ConstantCallKiya.AIB_WAIT_COUNT * 30
                + (int) (Math.random() * 15.0)
                + 45;

    }

    public void mockCallKiya(AIBVideoKiyaBean aibVideoKiyaBeanKiya) {

        // Both the RTM and RTC instances must report a successful init; otherwise a toast is shown
        // and no call screen opens.
        if (!(AgoraRTMKiyaInstanceUtils.getInstance(activity).kiyaInitSuccess()
                && AgoraRTCKiyaInstanceUtils.getInstance(activity).rtcInitSuccess())) {
            ToastUtils.show(R.string.gl);
            return;
        }

        // Re-evaluated because the condition may have changed between the poll and the response.
        if (JudeKiyaUtils.isStartLaunchAIBKiya()) {
            //缓存主播信息
            AnchorInfoKiyaUtils.cacheUpAnchorInfoKiya(
                    String.valueOf(aibVideoKiyaBeanKiya.getUid()),
                    aibVideoKiyaBeanKiya.getNickName(),
                    aibVideoKiyaBeanKiya.getAvatar(),
                    aibVideoKiyaBeanKiya.getAge());

            Intent lIntent = new Intent(activity, AIBMockCallKiyaActivity.class);
            lIntent.putExtra("anchorData", new AnchorwomanKiyaBean(String.valueOf(aibVideoKiyaBeanKiya.getUid()),
                    aibVideoKiyaBeanKiya.getNickName(),
                    aibVideoKiyaBeanKiya.getAge().intValue(),
                    aibVideoKiyaBeanKiya.getAvatar(), aibVideoKiyaBeanKiya.getChargePerMin()));
            activity.startActivity(lIntent);
        }
    }

    @Override
    public void run() {

        // The flag is tested only after a full sleep, so a stop takes effect at the end of the
        // current wait unless the thread is interrupted.
        while (!mStopRunnableKiya) {
            try {
                // An interruption ends the sleep early; the exception is swallowed and the
                // foreground check still runs.
                TimeUnit.SECONDS.sleep(getWaitTimeKiya());
            } catch (Exception eKiya) {
            }

            try {
                // Any exception from these checks or the request is swallowed, so one failure does
                // not end the loop.
                if (baseKiyaActivity.appOnForeground()) {
                    if (JudeKiyaUtils.isStartLaunchAIBKiya()) {
                        getMockCallAnchorKiya();
                    }
                }
            } catch (Exception eKiya) {
            }
        }
    }
}
