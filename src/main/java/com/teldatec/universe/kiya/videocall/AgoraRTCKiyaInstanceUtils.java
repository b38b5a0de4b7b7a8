/*
 * Drives a one-to-one video call through a single shared Agora RtcEngine: it creates and
 * configures the engine, joins the channel, renders local and remote video, keeps the channel
 * token renewed and tears the call down. The static mActivity is replaced by getInstance and
 * setupLocalVideoKiya, and engine callbacks use it for UI posting, vibration and strings. When the
 * remote user joins, RenewTokenKiyaTimer starts, and its timerId 1 tick renews the token and bills
 * chargePerMin. A token-expiry warning renews without billing. Callers must set the remote
 * container, the charge and the channel through setRemoteContainerKiya, setChargePrtMin and
 * joinRTCChannelKiya before the matching events arrive. Call-ending events post a
 * CallCompleteParamKiya on the "kiya_hangup_exit" bus.
 */
package com.teldatec.universe.kiya.videocall;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.media.AudioManager;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.hjq.toast.ToastUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.teldatec.universe.basic.entity.CallCompleteParamKiya;
import com.teldatec.universe.basic.entity.CallInvitationKiyaInfo;
import com.teldatec.universe.basic.entity.RenewTokenKiyaBean;
import com.teldatec.universe.basic.other.BaseDataKiyaUtil;
import com.teldatec.universe.basic.other.ConstantCallKiya;
import com.teldatec.universe.basic.other.ConstantKiya;
import com.teldatec.universe.basic.utils.AppKiyaUtils;
import com.teldatec.universe.basic.utils.CallLineCalculateDiamondKiya;
import com.teldatec.universe.basic.utils.JsonKiyaUtil;
import com.teldatec.universe.basic.utils.TimerTaskKiyaHelper;
import com.teldatec.universe.kiya.R;
import com.teldatec.universe.kiya.commion.ApplicationKiya;
import com.teldatec.universe.kiya.utilskiya.CommonKiyaUtil;
import com.teldatec.universe.net.NetWorkApplication;
import com.teldatec.universe.net.network.NetCallBackKiya;
import com.zhy.http.okhttp.OkHttpUtils;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.BeautyOptions;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

public class AgoraRTCKiyaInstanceUtils implements RenewTokenKiyaTimer.OnTimerTokenListener,
        TimerTaskKiyaHelper.OnTimerListener {
    /**
     * This static field is shared by the singleton and holds whichever activity was passed most
     * recently; event handlers use it without a null check.
     */
    public static Activity mActivity;
    /**
     * The engine is created lazily by initializeRTCEngine and cleared by destroyKiya, so the next
     * getRtcEngine builds and configures a fresh engine.
     */
    public static RtcEngine mRtcEngine = null;
    public TimerTaskKiyaHelper countDownTaskHelper;
    public String userId;
    public String channelId;
    public RenewTokenKiyaTimer renewTokenKiyaTimer;
    public CallInvitationKiyaInfo invitationInfo;
    public FrameLayout mRemoteContainer;
    /**
     * This value is billed on each periodic token renewal and is also the threshold that
     * isLastMinCall compares against.
     */
    public int chargePerMin;
    /**
     * This holds the countdown ticks left; it is seeded from the renewed token's expireTs and
     * decremented in onSchedule(int).
     */
    public int downTime;
    /**
     * This is the remote uid whose video is rendered and who is reported when the remote side goes
     * offline.
     */
    public int calleeId;

    public static AgoraRTCKiyaInstanceUtils getInstance(Activity activity) {
        AgoraRTCKiyaInstanceUtils.mActivity = activity;
        return SingletonHolder.INSTANCE;
    }

    public RtcEngine getRtcEngine() {
        // rootStartKiya runs when the app id is empty, but execution still continues to engine
        // creation.
        if (TextUtils.isEmpty(ConstantCallKiya.getAgoraId())) {
            AppKiyaUtils.rootStartKiya(mActivity);
        }

        if (mRtcEngine == null) {
            mRtcEngine = initializeRTCEngine();
        }

        return mRtcEngine;
    }

    /**
     * initializeRTCEngine assigns mRtcEngine itself, so its return value can be ignored here; the
     * result is false when engine creation threw, because that exception is swallowed.
     */
    public synchronized boolean rtcInitSuccess() {
        if (mRtcEngine == null) {
            initializeRTCEngine();
        }
        return mRtcEngine != null;
    }

    public void setChargePrtMin(int chargePerMin) {
        this.chargePerMin = chargePerMin;
    }

    /**
     * The JVM creates INSTANCE when this holder class is first initialised, which happens once and
     * is thread-safe.
     */
    public static class SingletonHolder {
        public static final AgoraRTCKiyaInstanceUtils INSTANCE = new AgoraRTCKiyaInstanceUtils();
    }

    public final IRtcEngineEventHandler mRtcEventHandler = new IRtcEngineEventHandler() {

        @Override
        public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
            super.onJoinChannelSuccess(channel, uid, elapsed);
            // Uids from 8889 to 9998 are ignored here and in onUserOffline, onUserJoined and
            // onRemoteVideoStateChanged.
            if (uid > 8888 && uid < 9999) {
                return;
            }
            mActivity.runOnUiThread(() -> doVibrateKiya());
        }

        @Override
        public void onTokenPrivilegeWillExpire(String token) {
            super.onTokenPrivilegeWillExpire(token);
            mActivity.runOnUiThread(() -> {
                // The timer waits 25 s and then renews with change=true, so no minute is billed;
                // it cancels itself after that single run.
                Timer expiryTimer = new Timer();
                expiryTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        getNewTokenKiya(true);
                        expiryTimer.cancel();
                    }
                }, 25 * 1000);
            });

        }

        @Override
        public void onRequestToken() {
            super.onRequestToken();

            // The engine asks for a token once the current one is no longer valid, and this
            // handler ends the call by reporting the local userId.
            LiveEventBus.get("kiya_hangup_exit")
                    .post(new CallCompleteParamKiya(userId, mActivity.getString(R.string.gb)));
        }

        @Override
        public void onUserOffline(int uid, int reason) {
            super.onUserOffline(uid, reason);
            if (uid > 8888 && uid < 9999) {
                return;
            }
            doVibrateKiya();
            // The remote calleeId is reported here, while the other ending events report userId.
            LiveEventBus.get("kiya_hangup_exit")
                    .post(new CallCompleteParamKiya(String.valueOf(calleeId),
                            mActivity.getString(R.string.gi)));
        }

        @Override
        public void onUserJoined(int uid, int elapsed) {
            super.onUserJoined(uid, elapsed);
            if (uid > 8888 && uid < 9999) {
                return;
            }
            mActivity.runOnUiThread(() -> {
                doVibrateKiya();
                // The renewal timer starts or restarts each time the remote user joins.
                renewTokenStartTimeKiya();
            });
        }

        @Override
        public void onRemoteVideoStateChanged(int uid, int state, int reason, int elapsed) {
            super.onRemoteVideoStateChanged(uid, state, reason, elapsed);
            if (uid > 8888 && uid < 9999) {
                return;
            }
            // state 2: remote video is decoding
            if (state == 2) {
                mActivity.runOnUiThread(() -> {
                    // This guard keeps repeated decoding events from adding a second remote
                    // surface.
                    if ((mRemoteContainer.getChildCount() > 0)) {
                        return;
                    }
                    setupRemoteVideoKiya();
                });
            }
        }

        @Override
        public void onConnectionLost() {
            super.onConnectionLost();
            LiveEventBus.get("kiya_hangup_exit")
                    .post(new CallCompleteParamKiya(userId, mActivity.getString(R.string.ga)));
        }

    };

    public void setupRemoteVideoKiya() {
        if (getRtcEngine() == null) {
            return;
        }
        // This requires setRemoteContainerKiya to have run first, because both calleeId and
        // mRemoteContainer come from it.
        SurfaceView surface = setupVideoKiya(calleeId, false);
        mRemoteContainer.addView(surface);
    }

    // Fetches a renewed channel token; when not triggered by expiry, also bills another minute
    public final void getNewTokenKiya(boolean change) {
        // The request carries the channel id after it passes through CommonKiyaUtil.getChannelId.
        OkHttpUtils.get()
                .url(NetWorkApplication.getFullUrlKiya("/roc/kiya/call/renew-token"))
                .addParams("channelId", CommonKiyaUtil.getChannelId(channelId))
                .build()
                .execute(new NetCallBackKiya() {
                    @Override
                    public void onSuccessKiya(String response, int id) {
                        RenewTokenKiyaBean parsedTokenBean = JsonKiyaUtil.parseJsonToBean(response,
                                RenewTokenKiyaBean.class);
                        if (parsedTokenBean != null && parsedTokenBean.getData() != null) {
                            // A short expiry also starts the countdown: with expireTs 45, downTime
                            // becomes 45, and the token is renewed either way.
                            if (parsedTokenBean.getData().getExpireTs() <= 60) {
                                startCountdownTimerKiya(parsedTokenBean);
                            }
                            // This relies on the engine existing; it is not created lazily here.
                            mRtcEngine.renewToken(parsedTokenBean.getData().getToken());
                            if (!change) {
                                CallLineCalculateDiamondKiya.getInstance()
                                        .upDateCallConsumption(chargePerMin);
                            }
                        }
                    }

                    // A failure is dropped without retry, and if the token then expires,
                    // onRequestToken ends the call.
                    @Override
                    public void onFailureKiya(Call call, Exception e, int id) {
                    }

                });
    }

    /**
     * The engine is built and configured only when none exists; any exception is swallowed and
     * leaves the field as it was, which is why callers check for null.
     */
    public RtcEngine initializeRTCEngine() {
        try {
            if (mRtcEngine == null) {
                mRtcEngine = RtcEngine.create(ApplicationKiya.contextKiya, ConstantCallKiya.getAgoraId(),
                        mRtcEventHandler);
                mRtcEngine.enableVideo();
                mRtcEngine.setChannelProfile(0);
                mRtcEngine.setAudioProfile(0, 3);
                BeautyOptions beautyOptions = new BeautyOptions(2,
                        0.6f, 0.8f, 0.7f, 0.3f);
                mRtcEngine.setBeautyEffectOptions(true, beautyOptions);
                // Video is encoded at 320x180 and 10 fps, fixed to portrait.
                mRtcEngine.setVideoEncoderConfiguration(new VideoEncoderConfiguration(
                        VideoEncoderConfiguration.VD_320x180,
                        VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_10,
                        0, VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT));
            }
        } catch (Exception ignored) {

        }
        return mRtcEngine;
    }

    public final void setVolumeKiyaLive() {
        mRtcEngine.adjustRecordingSignalVolume(200); // [0,400]
        // Playback gain drops from 200 to 150 while a headset is connected.
        mRtcEngine.adjustPlaybackSignalVolume(isHeadsetOnKiyaLive() ? 150 : 200);
    }

    @SuppressLint("MissingPermission")
    public final void doVibrateKiya() {
        // The literal "vibrator" is the value of Context.VIBRATOR_SERVICE; the pattern alternates
        // 200 ms off and on twice, and -1 means it does not repeat.
        Vibrator vibrator = (Vibrator) mActivity.getSystemService("vibrator");
        vibrator.vibrate(new long[]{200, 200, 200, 200}, -1);
    }

    public final boolean isHeadsetOnKiyaLive() {
        AudioManager audioManager = (AudioManager) ApplicationKiya.contextKiya
                .getSystemService("audio");
        return audioManager.isWiredHeadsetOn() || audioManager.isBluetoothA2dpOn();
    }

    /**
     * This is the RenewTokenKiyaTimer callback; only timerId 1 triggers a renewal, and that
     * renewal bills a minute.
     */
    @Override
    public void onSchedule(int dateTime, int timerId) {
        if (timerId == 1) {
            getNewTokenKiya(false);
        }
    }

    public void setupLocalVideoKiya(Activity activity, FrameLayout layout) {
        // mActivity is set first so that setupVideoKiya creates the surface with this activity's
        // context.
        mActivity = activity;
        if (getRtcEngine() == null) {
            return;
        }
        SurfaceView surface = setupVideoKiya(0, true);
        layout.addView(surface);
        // The preview is stopped and then started so it restarts onto the newly attached surface.
        getRtcEngine().stopPreview();
        getRtcEngine().startPreview();
    }

    public final SurfaceView setupVideoKiya(int uid, boolean islocal) {
        SurfaceView surface = RtcEngine.CreateRendererView(mActivity.getBaseContext());
        // The surface sits above other surfaces; a local view in CallOnLineKiyaActivity is also
        // placed on top of the window.
        surface.setZOrderMediaOverlay(true);

        if (islocal) {
            if (mActivity instanceof CallOnLineKiyaActivity) {
                surface.setZOrderOnTop(true);
            }
            getRtcEngine()
                    .setupLocalVideo(new VideoCanvas(surface, VideoCanvas.RENDER_MODE_HIDDEN, uid));
        } else {
            getRtcEngine()
                    .setupRemoteVideo(new VideoCanvas(surface, VideoCanvas.RENDER_MODE_HIDDEN, uid));
        }
        return surface;
    }

    /**
     * The uid given as caller is stored as calleeId, which is then used for remote rendering and
     * the offline report.
     */
    public void setRemoteContainerKiya(FrameLayout remoteContainer, int caller) {
        mRemoteContainer = remoteContainer;
        calleeId = caller;
    }

    // 通话时长
    public final void startCountdownTimerKiya(RenewTokenKiyaBean parsedTokenBean) {
        // Any previous countdown is cancelled so that only one helper ticks at a time.
        downTime = parsedTokenBean.getData().getExpireTs();
        if (countDownTaskHelper != null) {
            countDownTaskHelper.onTimerCancel();
        }
        countDownTaskHelper = new TimerTaskKiyaHelper();
        countDownTaskHelper.setOnTimerListener(this);
        countDownTaskHelper.startTiming();
    }

    /**
     * This is the TimerTaskKiyaHelper tick. For example, downTime 1 becomes 0 and 0 is shown; the
     * next tick gives -1 and cancels. A true isLastMinCall also cancels.
     */
    @Override
    public void onSchedule(int dateTime) {
        downTime--;
        if (downTime < 0 || isLastMinCall()) {
            countDownTaskHelper.onTimerCancel();
        } else {
            if (mActivity instanceof CallOnLineKiyaActivity) {
                ((CallOnLineKiyaActivity) mActivity).setCountDownKiya(downTime);
            }
        }
    }

    /**
     * This is true when the value from getGiftListShowDiamondLong exceeds chargePerMin; for
     * example, 120 against 100 returns true and stops the countdown.
     */
    public final boolean isLastMinCall() {
        return CallLineCalculateDiamondKiya.getInstance()
                .getGiftListShowDiamondLong() > chargePerMin;
    }

    public void leaveChannel() {
        if (getRtcEngine() != null) {
            mRtcEngine.stopPreview();
            mRtcEngine.leaveChannel();
        }
    }

    /**
     * The invitation and channelId are stored before joining, because renewal and completion read
     * them later.
     */
    public void joinRTCChannelKiya(CallInvitationKiyaInfo invitationInfo) {
        this.invitationInfo = invitationInfo;
        channelId = invitationInfo.getChannelId();
        if (getRtcEngine() != null) {
            userId = String.valueOf(BaseDataKiyaUtil.getInstance().getUserInfo().getUid());
            mRtcEngine.joinChannel(invitationInfo.getCallerToken(), channelId,
                    ConstantKiya.getSignMixCk(), Integer.parseInt(userId));
            setVolumeKiyaLive();
        }
    }

    /**
     * The first call creates the timer and registers the listener; later calls reset its schedule
     * to 0 before starting it again.
     */
    public void renewTokenStartTimeKiya() {
        if (renewTokenKiyaTimer == null) {
            renewTokenKiyaTimer = new RenewTokenKiyaTimer();
            renewTokenKiyaTimer.setOnTimerListener(this);
        } else {
            renewTokenKiyaTimer.setSchedule(0);
        }
        renewTokenKiyaTimer.startTiming();
    }

    public void destroyKiya() {
        // The static destroy releases the engine, and clearing the field lets the next use
        // recreate it.
        RtcEngine.destroy();
        mRtcEngine = null;
    }

    public void remoteUserLeftKiya(Activity activity, String remark, String endRemark) {
        // The channel is left and both timers are cancelled before completion is reported, so no
        // further renewal or billing happens.
        leaveChannel();
        if (renewTokenKiyaTimer != null) {
            renewTokenKiyaTimer.onTimerCancel();
        }
        if (countDownTaskHelper != null) {
            countDownTaskHelper.onTimerCancel();
        }
        ToastUtils.show(remark);
        CallNetKiyaUtils.getInstance()
                .completeCallKiya(activity, CommonKiyaUtil.getChannelId(channelId),
                        endRemark, JsonKiyaUtil.parseBeanToJson(invitationInfo));
    }
}
