/*
 * Runs a call screen in which a prerecorded video from the resUrl extra plays as the remote side
 * while the local camera preview is shown through the RTC helper. onCreate reads the intent and
 * anchor data, wires the controls and turns on do-not-disturb. It then shows the layout, starts
 * the local preview and loads the video. The player's status callback drives the rest of the call:
 * one status starts the call timer and a timed hint, and the others end the call. Ending goes
 * through completeKiyaFinish once, and onDestroy leaves the channel only if that path never ran.
 */
package com.teldatec.universe.kiya.videocall;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.teldatec.universe.basic.BaseKiyaActivity;
import com.teldatec.universe.basic.ExitDetainmentKiyaDialog;
import com.teldatec.universe.basic.db.RoomDBKiya;
import com.teldatec.universe.basic.entity.AnchorKiyaEntity;
import com.teldatec.universe.basic.other.BaseDataKiyaUtil;
import com.teldatec.universe.basic.utils.CallLineCalculateDiamondKiya;
import com.teldatec.universe.basic.utils.GlideKiyaUtils;
import com.teldatec.universe.basic.utils.JsonKiyaUtil;
import com.teldatec.universe.basic.utils.JudeKiyaUtils;
import com.teldatec.universe.basic.utils.SoundPlayerCall;
import com.teldatec.universe.basic.utils.StatusBarKiyaUtil;
import com.teldatec.universe.basic.utils.TimeKiyaUtils;
import com.teldatec.universe.basic.utils.TimerTaskKiyaHelper;
import com.teldatec.universe.kiya.R;
import com.teldatec.universe.kiya.commion.ApplicationKiya;
import com.teldatec.universe.kiya.databinding.ActivityOnlineCallKiyaBinding;
import com.teldatec.universe.kiya.dialogkiya.BuyDiamondCallKiyaDialog;
import com.teldatec.universe.kiya.gift.GiftDialogKiyaUtils;
import com.teldatec.universe.kiya.logickiya.BlackListAddKiyaUtils;
import com.teldatec.universe.kiya.logickiya.RongYunClientKiyaUtils;
import com.teldatec.universe.kiya.message.VideoCallStatusKiyaMessage;
import com.teldatec.universe.kiya.utilskiya.CommonKiyaUtil;
import com.teldatec.universe.kiya.utilskiya.GSYVideoKiyaUtils;
import com.teldatec.universe.net.NetRequestKiyaUtils;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

//虚拟人接听
public class CallVirtualKiyaActivity extends BaseKiyaActivity implements TimerTaskKiyaHelper.OnTimerListener, GSYVideoKiyaUtils.VideoStatueKiyaCallBack {
    public ActivityOnlineCallKiyaBinding virtualBinding;
    /**
     * Seconds count last reported by the timer; completeKiyaFinish formats it into the duration
     * sent in the call-status message.
     */
    public int schedule = 0;

    public String resUrl;
    public long uId;
    public long clickTime;
    public TimerTaskKiyaHelper timerTaskKiyaHelper;
    /**
     * Guard that lets completeKiyaFinish run once, and tells onDestroy whether the channel was
     * already left.
     */
    public int completeFinishCount = 0;
    /**
     * A value of 0 plays the video muted and takes hints from array i; any other value keeps the
     * sound and uses array h.
     */
    public int playVoice;
    public boolean isMuteVoice;
    public AnchorKiyaEntity mAnchorKiyaEntity;
    public boolean isVisibleUser = true;
    /**
     * Assigned in setLocalVideo, which onCreate reaches through setTransitionWaitView before any
     * click listener can fire.
     */
    public AgoraRTCKiyaInstanceUtils rtcInstanceUtils;

    @Override
    public int getLayoutId() {
        return R.layout.activity_online_call_kiya;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparencyStatusBarKiya();
        StatusBarKiyaUtil.setLightStatusBar(this, false, true);
        virtualBinding = (ActivityOnlineCallKiyaBinding) mViewBinding;
        // Stays hidden until setDelayedEnterKiya makes it visible later in this same method.
        virtualBinding.clParentCall.setVisibility(View.INVISIBLE);
        forbidScreenShotKiya();
        forbidCloseScreenKiya();
        virtualBinding.ivVideoLoading.setVisibility(View.VISIBLE);
        // The intent is read first because setTransitionWaitView needs resUrl to decide whether to
        // load the video.
        initData();
        initListener();
        /*
         *  发起呼叫后立即进入勿扰模式
         */
        NetRequestKiyaUtils.getInstance().changeDisturbKiya(true, "0");
        setTransitionWaitView();
        virtualBinding.ivMuteCallKiya.setVisibility(View.VISIBLE);
    }

    /**
     * The body is empty and super is not called, so the back key cannot close the call screen.
     */
    @Override
    public void onBackPressed() {

    }

    public final void setTransitionWaitView() {
        setDelayedEnterKiya();
    }

    public final void initListener() {
        virtualBinding.ivCamera.setOnClickListener(view -> rtcInstanceUtils.getRtcEngine().switchCamera());
        virtualBinding.ivGiftCall.setOnClickListener(view -> GiftDialogKiyaUtils.getInstance().showGiftKiya(CallVirtualKiyaActivity.this, getUserInfo(), String.valueOf(uId), "", 1));
        // A click only opens the exit dialog; this screen ends the call when it observes the
        // kiya_hangup_exit event below.
        virtualBinding.ivHangUpCall.setOnClickListener(view -> ExitDetainmentKiyaDialog.getInstance().callExitDetainmentKiya(CallVirtualKiyaActivity.this, 1));
        // Observing with this activity as owner ties the subscription to its lifecycle.
        LiveEventBus.get("kiya_hangup_exit").observe(this, o -> {
            completeKiyaFinish(true);
        });

        virtualBinding.ivDiamond.setOnClickListener(view -> {
            // Throttles quick-buy: clickTime is refreshed only when a click passes
            // enabledClickKiya, so taps inside its window are dropped.
            if (JudeKiyaUtils.enabledClickKiya(clickTime)) {
                clickTime = TimeKiyaUtils.getCurrentTimeInLong();
                BuyDiamondCallKiyaDialog.getInstance().quickBuyDiamondCallKiya(this, 3, false);
            }
        });
//关注
        virtualBinding.ivAtten.setOnClickListener(view -> CallNetKiyaUtils.getInstance().setAttentionKiya(String.valueOf(uId), 0, isOk -> {
            if (isOk) {
                virtualBinding.ivAtten.setVisibility(View.INVISIBLE);
            }
        }));
//举报
        virtualBinding.ivReport.setOnClickListener(view -> BlackListAddKiyaUtils.showReportAnchorBottomSheet(CallVirtualKiyaActivity.this, String.valueOf(uId), 1));
//隐身点击事件
        virtualBinding.ivVisibleCallKiya.setOnClickListener(view -> {
            // When true, the local stream is unmuted and the preview container flBusy is shown;
            // when false, the stream is muted and the container is hidden.
            isVisibleUser = !isVisibleUser;
            if (isVisibleUser) {
                virtualBinding.ivVisibleCallKiya.setImageResource(R.mipmap.e2);
                rtcInstanceUtils.getRtcEngine().muteLocalVideoStream(false);
                virtualBinding.flBusy.setVisibility(View.VISIBLE);
            } else {
                virtualBinding.ivVisibleCallKiya.setImageResource(R.mipmap.c_);
                rtcInstanceUtils.getRtcEngine().muteLocalVideoStream(true);
                virtualBinding.flBusy.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 设置本地视频预览
     */
    public final void setLocalVideo() {
        rtcInstanceUtils = AgoraRTCKiyaInstanceUtils.getInstance(this);
        rtcInstanceUtils.setupLocalVideoKiya(this, virtualBinding.flBusy);
    }

    public final void setDelayedEnterKiya() {
        virtualBinding.clParentCall.setVisibility(View.VISIBLE);
        // Shows the call layout, stops the ringing sound and starts the local preview; the remote
        // video loads only when resUrl is non-empty.
        SoundPlayerCall.getInstance().stopSoundKiya();
        virtualBinding.clParent.setVisibility(View.VISIBLE);
        setLocalVideo();
        if (!TextUtils.isEmpty(resUrl)) {
            setVideoKiya();
        }
    }

    public final void initData() {
        uId = getIntent().getLongExtra("uId", 0);
        playVoice = getIntent().getIntExtra("playVoice", 0);
        // The extra defaults to 0 when missing, so the video is muted unless playVoice is passed.
        isMuteVoice = playVoice == 0;
        resUrl = getIntent().getStringExtra("resUrl");
        virtualBinding.tvNameCall.setText(getIntent().getStringExtra("anchorName"));
        GlideKiyaUtils.loadImageKiya(this, virtualBinding.ivUserCall, getIntent().getStringExtra("anchorAvatar"));
        mAnchorKiyaEntity = RoomDBKiya.getInstance(this).AnchorLaDao().queryAnchorKiya(uId);
        // An empty resUrl, no cached row, or an age of 0 or less falls back to a network search.
        // The empty entity keeps later getName and getPortrait calls off null until the response
        // arrives.
        if (TextUtils.isEmpty(resUrl) || mAnchorKiyaEntity == null || mAnchorKiyaEntity.getAge() <= 0) {
            mAnchorKiyaEntity = new AnchorKiyaEntity();
            searchAnchorAgeKiya();
        }
        timerTaskKiyaHelper = new TimerTaskKiyaHelper();
        timerTaskKiyaHelper.setOnTimerListener(this);
        // If already followed, the follow button is hidden; otherwise it gets the follow icon.
        CallNetKiyaUtils.getInstance().getFollowStateKiya(String.valueOf(uId), isOk -> {
            if (isOk) {
                virtualBinding.ivAtten.setVisibility(View.INVISIBLE);
            } else {
                virtualBinding.ivAtten.setImageResource(R.mipmap.c2);
            }
        });
        GlideKiyaUtils.loadImageKiya(this, virtualBinding.ivBgAvatar, BaseDataKiyaUtil.getInstance().getUserInfo().getAvatar());
    }

    public final void searchAnchorAgeKiya() {
        NetRequestKiyaUtils.getInstance().searchAnchorKiya(anchorEntity -> {
            // The response can arrive after the screen has closed, so UI work runs only while the
            // activity is still running. A null result closes the screen.
            if (JudeKiyaUtils.isActivityRunning(CallVirtualKiyaActivity.this)) {
                if (anchorEntity == null) {
                    finish();
                } else {
                    mAnchorKiyaEntity = anchorEntity;
                    GlideKiyaUtils.loadImageKiya(CallVirtualKiyaActivity.this, virtualBinding.ivUserCall, anchorEntity.getPortrait());
                }
            }
        }, "" + uId);
    }

    @Override
    public void onVideoStatue(int type) {
        // Only type 2 hides the loading layer and starts the hint and the timer; type 1 and every
        // other value end the call.
        if (1 == type) {
            completeKiyaFinish(false);
        } else if (2 == type) {
            virtualBinding.inVideo.vLayerVideo.setVisibility(View.GONE);
            virtualBinding.ivVideoLoading.setVisibility(View.GONE);
            setLightAnimatorKiya();
            timerTaskKiyaHelper.startTiming();
        } else {
            completeKiyaFinish(false);
        }
    }

    public void completeKiyaFinish(boolean isInitiative) {
        // Both the hang-up event and the video status callback can reach here; the counter lets
        // only the first call do the teardown.
        if (completeFinishCount > 0) {
            return;
        }
        completeFinishCount++;
        // Order: stop the video, send the reply and the call-status message, leave the RTC
        // channel, then open the summary screen and finish.
        GSYVideoManager.releaseAllVideos();
        virtualBinding.inVideo.videoVirtual.removeAllViews();
        virtualVideoResponseKiya();
        // Sends the pick-up status with the duration formatted from schedule; an empty portrait is
        // sent as null.
        RongYunClientKiyaUtils.getInstance(this).sendRemoteVideoMsg(String.valueOf(uId),
                mAnchorKiyaEntity.getName(), TextUtils.isEmpty(mAnchorKiyaEntity.getPortrait()) ? null : mAnchorKiyaEntity.getPortrait(),
                VideoCallStatusKiyaMessage.Status.CIT_PICK_UP.getStatus(), CommonKiyaUtil.getDurationKiya(schedule));
        if (rtcInstanceUtils != null) {
            rtcInstanceUtils.leaveChannel();
        }
        // The summary screen gets a new entity built from name, uId, portrait and age, plus the
        // duration text currently shown.
        startActivity(new Intent(CallVirtualKiyaActivity.this, CallVirtualOverKiyaActivity.class)
                .putExtra("anchor", JsonKiyaUtil.parseBeanToJson(new AnchorKiyaEntity(mAnchorKiyaEntity.getName(), String.valueOf(uId), mAnchorKiyaEntity.getPortrait(), mAnchorKiyaEntity.getAge())))
                .putExtra("callDuration", getCallDuration()));
        finish();
    }

    public final void setLightAnimatorKiya() {
        // The hint appears 5000 ms after playback starts, fades from 0.1 to 1.0 alpha over 700 ms,
        // and hides 5000 ms after the fade ends.
        virtualBinding.llTextHintCallKiya.postDelayed(() -> runOnUiThread(() -> {
            virtualBinding.tvInfoKiya.setText(getVirtualInfo());
            virtualBinding.llTextHintCallKiya.setVisibility(View.VISIBLE);
            final AlphaAnimation mShowAnimation = new AlphaAnimation(0.1f, 1.0f);
            mShowAnimation.setDuration(700);
            virtualBinding.llTextHintCallKiya.startAnimation(mShowAnimation);
            mShowAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Raising the shared counter makes the next getVirtualInfo call return the
                    // next hint in the array.
                    ApplicationKiya.virtualCallAnswerCount++;
                    virtualBinding.llTextHintCallKiya.postDelayed(() -> virtualBinding.llTextHintCallKiya.setVisibility(View.GONE), 5000);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }), 5000);
    }

    public final String getVirtualInfo() {
        String[] cat;
        String[] dog;
        // The index is the counter modulo the array length, so hints cycle; with a count of 5 and
        // three entries, index 5 % 3 = 2 is used.
        if (playVoice != 0) {
            cat = getResources().getStringArray(R.array.h);
            return cat[ApplicationKiya.virtualCallAnswerCount % cat.length];
        }
        dog = getResources().getStringArray(R.array.i);
        return dog[ApplicationKiya.virtualCallAnswerCount % dog.length];
    }

    public static void launchVirtualKiya(Activity activity, String resUrl, long uId, String anchorName, String anchorAvatar, String reply, String reply2, String sid, String msgId) {
        Intent intent = new Intent(activity, CallVirtualKiyaActivity.class);
        intent.putExtra("resUrl", resUrl);
        intent.putExtra("uId", uId);
        intent.putExtra("replyItem1", reply);
        intent.putExtra("replyItem2", reply2);
        intent.putExtra("sid", sid);
        intent.putExtra("msgId", msgId);
        intent.putExtra("anchorName", anchorName);
        intent.putExtra("anchorAvatar", anchorAvatar);
        // playVoice is copied from the launching activity's own intent. The launcher is then
        // finished so it does not stay behind this screen.
        intent.putExtra("playVoice", activity.getIntent().getIntExtra("playVoice", 0));
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    public void onSchedule(int schedule) {
        // The text set here is what getCallDuration later reads for the summary screen.
        this.schedule = schedule;
        virtualBinding.tvTimeCall.setText(CommonKiyaUtil.getDurationKiya(schedule));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The timer is cancelled here in every case. The channel is left here only when
        // completeKiyaFinish has not already left it.
        timerTaskKiyaHelper.onTimerCancel();
        if (completeFinishCount == 0 && rtcInstanceUtils != null) {
            rtcInstanceUtils.leaveChannel();
        }
        CallLineCalculateDiamondKiya.getInstance().upDateLocalBalance();
        GSYVideoKiyaUtils.getInstance().removeMultiVideoPlayer(resUrl);
    }

    //加载视频
    public final void setVideoKiya() {
        virtualBinding.inVideo.videoVirtual.setVisibility(View.VISIBLE);
        // Passes this activity as the status callback, so the player's reports come back through
        // onVideoStatue.
        GSYVideoKiyaUtils.getInstance().loadingVideoUrlCallKiya(virtualBinding.inVideo.videoVirtual, resUrl, isMuteVoice, this);
    }

    //通话时间
    public final String getCallDuration() {
        String time = getViewString(virtualBinding.tvTimeCall);
        // Before the first timer tick the text is empty, so the duration falls back to 00:00.
        return TextUtils.isEmpty(time) ? "00:00" : time;
    }

    public final void virtualVideoResponseKiya() {
        // Runs only when the launcher passed replyItem1. The reply is sent after a 5000 ms delay,
        // with the portrait falling back to "uri". The message named by sid and msgId is reported
        // as answered.
        String reply = getIntent().getStringExtra("replyItem1");
        if (!TextUtils.isEmpty(reply)) {
            RongYunClientKiyaUtils.getInstance(this).sendDelayedMsg(String.valueOf(uId),
                    mAnchorKiyaEntity.getName(), TextUtils.isEmpty(mAnchorKiyaEntity.getPortrait()) ? "uri" : mAnchorKiyaEntity.getPortrait(), reply, 5000);
            NetRequestKiyaUtils.getInstance().answeredMsgKiya(getIntent().getStringExtra("sid"), getIntent().getStringExtra("msgId"));
        }
    }
}
