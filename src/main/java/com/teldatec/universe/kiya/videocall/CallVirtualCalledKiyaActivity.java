/*
 * Rings for an incoming call from a virtual anchor and lets the user answer or hang up.
 * launchVirtualCalledKiya throttles launches using the shared startIntervalTime and passes the
 * call data as extras. onCreate requests camera and microphone permissions, reads the extras, and
 * fills in anchor name, age and avatar from the local database or from a network lookup answered
 * in anchorCallBack. It then starts a timeout timer and plays the ringtone. Answering shows a wait
 * view and, after transitionWaitTime, opens CallVirtualKiyaActivity; hanging up, or the timer's
 * 30th tick, reports a result code, sends a status message and closes.
 */
package com.teldatec.universe.kiya.videocall;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.teldatec.universe.basic.BaseKiyaActivity;
import com.teldatec.universe.basic.db.RoomDBKiya;
import com.teldatec.universe.basic.entity.AnchorKiyaEntity;
import com.teldatec.universe.basic.entity.AnchorwomanKiyaBean;
import com.teldatec.universe.basic.entity.PermissionsEventKiyaBean;
import com.teldatec.universe.basic.other.ConstantCallKiya;
import com.teldatec.universe.basic.utils.AppKiyaUtils;
import com.teldatec.universe.basic.utils.GlideKiyaUtils;
import com.teldatec.universe.basic.utils.JudeKiyaUtils;
import com.teldatec.universe.basic.utils.PermissionsKiyaUtils;
import com.teldatec.universe.basic.utils.SoundPlayerCall;
import com.teldatec.universe.basic.utils.StatusBarKiyaUtil;
import com.teldatec.universe.basic.utils.TimeKiyaUtils;
import com.teldatec.universe.basic.utils.TimerTaskKiyaHelper;
import com.teldatec.universe.kiya.R;
import com.teldatec.universe.kiya.databinding.ActivityCallCalledKiyaBinding;
import com.teldatec.universe.kiya.logickiya.RongYunClientKiyaUtils;
import com.teldatec.universe.kiya.message.VideoCallStatusKiyaMessage;
import com.teldatec.universe.kiya.utilskiya.WaitTextTipsKiya;
import com.teldatec.universe.kiya.views.CallWaitKiyaView;
import com.teldatec.universe.net.NetRequestKiyaUtils;
import com.tbruyelle.rxpermissions3.RxPermissions;

/**
 * 虚拟人来电
 */

public class CallVirtualCalledKiyaActivity extends BaseKiyaActivity implements TimerTaskKiyaHelper.OnTimerListener,
        NetRequestKiyaUtils.IAnchorCallBack, PermissionsEventKiyaBean.IPermissionsCall {

    public ActivityCallCalledKiyaBinding calledBinding;
    /**
     * Static, so it persists across instances; launchVirtualCalledKiya passes it to the interval
     * check and rewrites it only when a launch goes ahead.
     */
    public static long startIntervalTime = 0;
    /**
     * Shared by the answer and hang-up buttons, so a tap on either one blocks both until
     * enabledClickKiya allows clicks again.
     */
    public long clickTime;
    /**
     * Holds the anchor id from the "uId" extra (0 when absent); it is used as the database key,
     * the messaging target id and the id in anchorData.
     */
    public long callId;
    public String anchorName, anchorAvatar;
    public int anchorAge;
    public String resUrl, virtualSId;
    /**
     * Codes sent through reportVirtualCallKiya; "202" is written inline for throttled launches and
     * for the timeout.
     */
    public String REPORT_ANSWER = "200", REPORT_HANG_UP = "201";
    public TimerTaskKiyaHelper timerTaskKiyaHelper;
    /**
     * Passed to the wait view and read for name and avatar when the next screen is launched, so a
     * placeholder is set before anchor data is known.
     */
    public AnchorwomanKiyaBean anchorData;
    public int callSouseType = 0;
    public CallWaitKiyaView waitViewKiyala;
    /**
     * Set when answer is tapped; finish reads it to decide whether to stop the ringtone.
     */
    public boolean isAcceptKiya = false;
    /**
     * Milliseconds between tapping answer and launching the next screen.
     */
    public int transitionWaitTime = 3000;

    @Override
    public int getLayoutId() {
        return R.layout.activity_call_called_kiya;
    }

    @SuppressLint("CheckResult")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparencyStatusBarKiya();
        StatusBarKiyaUtil.setLightStatusBar(this, false, true);
        // Cast from the base class binding before initVirtualCallKiya, which writes to its views.
        calledBinding = (ActivityCallCalledKiyaBinding) mViewBinding;
        callSouseType = getIntent().getIntExtra("callSouseType", 0);
        // Results come back through permissionsCall; the remaining setup runs in this same method
        // rather than in that callback.
        PermissionsKiyaUtils.requestCallPermissions(this, new RxPermissions(this), this::permissionsCall,
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        initVirtualCallKiya();

        SoundPlayerCall.getInstance().playSoundKiya(this); // 播放铃声
        initViewKiya();
        initListenerKiya();
        // Posts an empty event on the "kiya_stop_match" LiveEventBus channel 300 ms later.
        LiveEventBus.get("kiya_stop_match").postDelay("", 300);
    }

    @SuppressLint("CheckResult")
    @Override
    public void permissionsCall(int code, Activity activity) {

        // A non-zero code shows a non-cancelable dialog whose only button opens app settings and
        // sets isStartSetting; code 0 does nothing.
        if (code != 0) {
            //去设置中找回权限
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setCancelable(false);
            String hintStr = getString(R.string.ls);
            builder.setMessage(hintStr);
            builder.setPositiveButton(getString(R.string.lk), (dialogInterface, i1) -> {
                AppKiyaUtils.startSetting(this);
                isStartSetting = true;
            });
            builder.show();
        }
    }

    // 是否从设置里面返回
    public boolean isStartSetting = false;

    @SuppressLint("CheckResult")
    @Override
    public void onResume() {
        super.onResume();

        // Asks for the permissions again once after returning from settings, clearing the flag
        // first so a later resume does not ask again.
        if (isStartSetting) {
            isStartSetting = false;
            PermissionsKiyaUtils.requestCallPermissions(this, new RxPermissions(this), this::permissionsCall,
                    Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        }
    }


    @Override
    public void anchorCallBack(AnchorKiyaEntity anchorKiyaEntity) {
        // Callback for searchAnchorKiya; a null result keeps the placeholder anchorData and leaves
        // the views as they were.
        if (anchorKiyaEntity == null) {
            return;
        }
        anchorName = anchorKiyaEntity.getName();
        anchorAvatar = anchorKiyaEntity.getPortrait();
        anchorAge = anchorKiyaEntity.getAge();
        // Same bean shape as the database path in initVirtualCallKiya, keyed by callId.
        anchorData = new AnchorwomanKiyaBean(String.valueOf(callId), anchorName, anchorAge, anchorAvatar);
        setAnchorInfoViewKiya();
    }

    /**
     * anchorId is stored as "uId" and read back as callId. Nothing starts when
     * isDiscardSystemMessage is true; when the interval check against startIntervalTime fails,
     * "202" is reported for the session id instead.
     */
    public static void launchVirtualCalledKiya(Activity activity, int callType, long anchorId, String sId, String url, int playVoice, String reply1, String reply2, String msgId, int chargePerMin) {

        if (JudeKiyaUtils.isDiscardSystemMessage()) {
            return;
        }

        if (!JudeKiyaUtils.isStartLaunchVirtualKiya(startIntervalTime)) {
            //太过频繁  上报拒绝
            NetRequestKiyaUtils.getInstance().reportVirtualCallKiya(callType, sId, "202");
            return;
        }

        // Recorded only for launches that go ahead, so rejected attempts leave the reference time
        // unchanged.
        startIntervalTime = TimeKiyaUtils.getCurrentTimeInLong();
        Intent tempIntent = new Intent(activity, CallVirtualCalledKiyaActivity.class);
        tempIntent.putExtra("uId", anchorId);
        tempIntent.putExtra("resUrl", url);
        tempIntent.putExtra("callSouseType", callType);
        tempIntent.putExtra("playVoice", playVoice);
        tempIntent.putExtra("chargePerMin", chargePerMin);
        tempIntent.putExtra("replyItem1", reply1);
        tempIntent.putExtra("sid", sId);
        tempIntent.putExtra("msgId", msgId);
        tempIntent.putExtra("replyItem2", reply2);
        activity.startActivity(tempIntent);
    }

    public final void setAnchorInfoViewKiya() {
        calledBinding.tvNameCall.setText(anchorName);
        calledBinding.tvAgeCalled.setText(String.valueOf(anchorAge));
        GlideKiyaUtils.loadImageKiya(this, calledBinding.ivAnchorCalled, anchorAvatar);
        GlideKiyaUtils.loadImageKiya(this, calledBinding.bgAvatarKiya, anchorAvatar);
    }

    public final void initListenerKiya() {

        // Marks the call accepted before the transition, so the later finish does not stop the
        // ringtone.
        calledBinding.ivAnswerCalled.setOnClickListener(view -> {
            if (JudeKiyaUtils.enabledClickKiya(clickTime)) {
                clickTime = TimeKiyaUtils.getCurrentTimeInLong();
                isAcceptKiya = true;
                answerVirtualCallKiya();
            }
        });

        calledBinding.ivHangUpCalled.setOnClickListener(view -> {
            if (JudeKiyaUtils.enabledClickKiya(clickTime)) {
                clickTime = TimeKiyaUtils.getCurrentTimeInLong();
                // Hang-up order: stop the ringtone, report "201", send a remote hang-up status
                // (null avatar when empty), queue the delayed reply, then close.
                SoundPlayerCall.getInstance().stopSoundKiya();
                NetRequestKiyaUtils.getInstance().reportVirtualCallKiya(callSouseType, virtualSId, REPORT_HANG_UP);
                RongYunClientKiyaUtils.getInstance(this).sendRemoteVideoMsg(String.valueOf(callId), anchorName,
                        TextUtils.isEmpty(anchorAvatar) ? null : anchorAvatar, VideoCallStatusKiyaMessage.Status.REMOTE_HANG_UP.getStatus(),
                        "");

                //获取长评论
                String reply2 = getIntent().getStringExtra("replyItem2");
                answeredMsgKiya(reply2);
                finish();
            }
        });
    }

    public final void initViewKiya() {
        WaitTextTipsKiya.setWaitHintKiya2(this, calledBinding.tvHintWait);
    }

    public final void initVirtualCallKiya() {
        calledBinding.icFreeCalledKiya.setVisibility(View.VISIBLE);
        calledBinding.tvFreeKiya.setVisibility(View.VISIBLE);

        // Extras written by launchVirtualCalledKiya; "chargePerMin" falls back to 60 when absent.
        virtualSId = getIntent().getStringExtra("sid");
        resUrl = getIntent().getStringExtra("resUrl");
        callId = getIntent().getLongExtra("uId", 0);
        int minCharge = getIntent().getIntExtra("chargePerMin", 60);
        calledBinding.callMinKiya.setDiamondKiya(minCharge);

        AnchorKiyaEntity anchorKiyaEntity = RoomDBKiya.getInstance(this).AnchorLaDao().queryAnchorKiya(callId);
        // Placeholder with age 18, so anchorData is non-null from here on, even before any lookup
        // finishes.
        anchorData = new AnchorwomanKiyaBean("", "", 18, "");

        // A missing row or a stored age of 0 counts as incomplete and triggers the network lookup;
        // otherwise the cached name, portrait and age are shown at once.
        if (anchorKiyaEntity == null || anchorKiyaEntity.getAge() == 0) {
            virtualGetAnchorAgeInfo(anchorKiyaEntity);
        } else {
            anchorName = anchorKiyaEntity.getName();
            anchorAvatar = anchorKiyaEntity.getPortrait();
            anchorAge = anchorKiyaEntity.getAge();
            anchorData = new AnchorwomanKiyaBean(String.valueOf(callId), anchorName, anchorAge, anchorAvatar);
            setAnchorInfoViewKiya();
        }

        // Started after anchor data is set; its ticks arrive in onSchedule.
        timerTaskKiyaHelper = new TimerTaskKiyaHelper();
        timerTaskKiyaHelper.setOnTimerListener(this);
        timerTaskKiyaHelper.startTiming();
    }

    public final void virtualGetAnchorAgeInfo(AnchorKiyaEntity anchorKiyaEntity) {
        if (anchorKiyaEntity != null) {
            // Uses the cached id, name and portrait with age 18 until anchorCallBack replaces
            // them.
            anchorData = new AnchorwomanKiyaBean(anchorKiyaEntity.getId(), anchorKiyaEntity.getName(), 18, anchorKiyaEntity.getPortrait());
        }
        NetRequestKiyaUtils.getInstance().searchAnchorKiya(this, callId + "");
    }

    /**
     * 显示过渡状态
     */
    public final void setTransitionWaitView() {
        waitViewKiyala = new CallWaitKiyaView();
        waitViewKiyala.showWaitViewKiya(this, anchorData);
    }

    /**
     * 接听来电
     */
    public final void answerVirtualCallKiya() {
        // Cancels the timeout first so the 30th tick cannot end the call during the transition.
        if (timerTaskKiyaHelper != null) {
            timerTaskKiyaHelper.onTimerCancel();
        }
        setTransitionWaitView();

        //过渡动画 3秒
        calledBinding.ivAnswerCalled.postDelayed(() -> {

            // The next screen is launched and "200" reported only when
            // activityStack.isCallCalled() is false; either way this screen finishes and the wait
            // view is dismissed after transitionWaitTime, 3000 ms by default.
            if (!activityStack.isCallCalled()) {
                NetRequestKiyaUtils.getInstance().reportVirtualCallKiya(callSouseType, virtualSId, REPORT_ANSWER);
                CallVirtualKiyaActivity.launchVirtualKiya(
                        this,
                        resUrl,
                        callId,
                        anchorData.getNickName(),
                        anchorData.getAvatar(),
                        getIntent().getStringExtra("replyItem1"),
                        getIntent().getStringExtra("replyItem2"),
                        virtualSId,
                        getIntent().getStringExtra("msgId")
                );
            }

            finish();

            if (waitViewKiyala != null) {
                waitViewKiyala.dismissDialog();
            }

        }, transitionWaitTime);

    }

    /**
     * 虚拟人来电 用户挂断后上报信息
     */
    public void answeredMsgKiya(String reply2) {

        //使用长评论延时模拟回复（15到34秒）
        if (!TextUtils.isEmpty(reply2)) {
            // The cast covers the sum, giving whole seconds 15 to 34 before the multiply, e.g.
            // Math.random() 0.5 gives 15 + 10 = 25, then 25000 ms; a blank avatar is sent as the
            // text "null" here.
            int liveTime = (int) (15 + Math.random() * 20) * 1000;
            RongYunClientKiyaUtils.getInstance(this).sendDelayedMsg(String.valueOf(callId),
                    anchorName,
                    TextUtils.isEmpty(anchorAvatar) ? "null" : anchorAvatar,
                    reply2, liveTime);
        }

        //wppMsg types
        if (ConstantCallKiya.CALL_SOURCE_TYPE_MSG == callSouseType) {
            // Extra report only when the source type equals CALL_SOURCE_TYPE_MSG, using the
            // session id and the "msgId" extra.
            NetRequestKiyaUtils.getInstance().answeredMsgKiya(virtualSId,
                    getIntent().getStringExtra("msgId"));
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the timer so onSchedule cannot fire after the screen is gone, then clears the
        // ivLightKiya animation.
        if (timerTaskKiyaHelper != null) {
            timerTaskKiyaHelper.onTimerCancel();
        }
        calledBinding.ivLightKiya.clearAnimation();
    }

    @Override
    public void onSchedule(int count) {

        // Timeout at the helper's 30th tick: sends a remote cancel status, reports "202" and
        // closes; other counts are ignored.
        if (30 == count) {
            RongYunClientKiyaUtils.getInstance(CallVirtualCalledKiyaActivity.this).sendRemoteVideoMsg(
                    String.valueOf(callId),
                    anchorName,
                    TextUtils.isEmpty(anchorAvatar) ? null : anchorAvatar,
                    VideoCallStatusKiyaMessage.Status.REMOTE_CANCEL.getStatus(),
                    "");

            NetRequestKiyaUtils.getInstance().reportVirtualCallKiya(callSouseType, virtualSId, "202");

            finish();
        }

    }

    /**
     * The back key does nothing on this screen.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public void finish() {
        // super.finish runs first; the ringtone is then stopped unless answer was tapped.
        super.finish();
        if (!isAcceptKiya) {
            SoundPlayerCall.getInstance().stopSoundKiya();
        }
    }
}
