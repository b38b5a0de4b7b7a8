/*
 * Shows an incoming video call: the caller's profile from the invitation passed in the intent, a
 * ringtone, and answer and hang-up buttons, while a timer runs and camera and microphone
 * permissions are requested. Answering goes through the RTM helper once the diamond check passes.
 * A LiveEventBus observer then waits for the accept event, stops the timer, shows a wait view and
 * sends the /roc/kiya/call/accept request. After that request succeeds, CallOnLineKiyaActivity
 * opens following a 3000 ms delay. Hang-up refuses through the RTM helper, and at second 30 of the
 * timer a REMOTE_CANCEL status message is sent and the screen closes.
 */
package com.teldatec.universe.kiya.videocall;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.teldatec.universe.basic.BaseKiyaActivity;
import com.teldatec.universe.basic.entity.AnchorKiyaEntity;
import com.teldatec.universe.basic.entity.AnchorwomanKiyaBean;
import com.teldatec.universe.basic.entity.CallInvitationKiyaInfo;
import com.teldatec.universe.basic.entity.PermissionsEventKiyaBean;
import com.teldatec.universe.basic.entity.RemoteCallAcceptKiyaBean;
import com.teldatec.universe.basic.utils.AnchorInfoKiyaUtils;
import com.teldatec.universe.basic.utils.AppKiyaUtils;
import com.teldatec.universe.basic.utils.GlideKiyaUtils;
import com.teldatec.universe.basic.utils.JsonKiyaUtil;
import com.teldatec.universe.basic.utils.JudeKiyaUtils;
import com.teldatec.universe.basic.utils.PermissionsKiyaUtils;
import com.teldatec.universe.basic.utils.SoundPlayerCall;
import com.teldatec.universe.basic.utils.StatusBarKiyaUtil;
import com.teldatec.universe.basic.utils.TimeKiyaUtils;
import com.teldatec.universe.basic.utils.TimerTaskKiyaHelper;
import com.teldatec.universe.kiya.R;
import com.teldatec.universe.kiya.databinding.ActivityCallCalledKiyaBinding;
import com.teldatec.universe.kiya.dialogkiya.BuyDiamondCallKiyaDialog;
import com.teldatec.universe.kiya.logickiya.RongYunClientKiyaUtils;
import com.teldatec.universe.kiya.message.VideoCallStatusKiyaMessage;
import com.teldatec.universe.kiya.utilskiya.WaitTextTipsKiya;
import com.teldatec.universe.kiya.views.CallWaitKiyaView;
import com.teldatec.universe.net.NetRequestKiyaUtils;
import com.teldatec.universe.net.NetWorkApplication;
import com.teldatec.universe.net.network.NetCallBackKiya;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

public class CallCalledKiyaActivity extends BaseKiyaActivity
        implements TimerTaskKiyaHelper.OnTimerListener, NetRequestKiyaUtils.IAnchorCallBack, PermissionsEventKiyaBean.IPermissionsCall {

    public AgoraRTMKiyaInstanceUtils rtmInstanceUtils;

    public AgoraRTCKiyaInstanceUtils rtcInstanceUtils;

    public TimerTaskKiyaHelper timerTaskKiyaHelper;

    public CallInvitationKiyaInfo normalCallInvitationInfo;

    public long callId;
    public String anchorName;
    public String anchorAvatar;
    /**
     * 主播的年龄
     */
    public int anchorAge;

    public ActivityCallCalledKiyaBinding calledBinding;

    /**
     * Set when the user is sent to system settings from the permission dialog; onResume consumes
     * it to request the permissions again.
     */
    public boolean isStartSetting = false;

    /**
     * Time of the last tap accepted by either button; both buttons share it, so a tap on one also
     * throttles the other through enabledClickKiya.
     */
    public long clickTime;

    public AnchorwomanKiyaBean anchorData;

    public CallWaitKiyaView waitViewKiyala;

    /**
     * Delay in milliseconds between a successful accept request and opening the call screen,
     * during which the wait view stays up.
     */
    public int transitionWaitTime = 3000;

    /**
     * Registered with observeForever, so it has to be removed by hand: the observer removes itself
     * on the first event, and onDestroy removes it otherwise.
     */
    public Observer observer;

    @SuppressLint("CheckResult")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparencyStatusBarKiya();
        StatusBarKiyaUtil.setLightStatusBar(this, false, true);
        // Every later step reads calledBinding, so the cast of mViewBinding must happen first.
        calledBinding = (ActivityCallCalledKiyaBinding) mViewBinding;
        // Order matters: the view, anchorData and the timeout message need the invitation fields,
        // and the buttons need the RTM helper that initCallKiya obtains.
        initNormalCallKiya();
        initCallKiya();
        initViewKiya();
        initListenerKiya();
        //通知页面停止匹配中流程
        LiveEventBus.get("kiya_stop_match").postDelay("", 300L);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_call_called_kiya;
    }

    /**
     * 启动该页面
     * @param context
     */
    public static void launchCalledKiya(Activity context, CallInvitationKiyaInfo normalCallInvitationInfo) {
        Intent intent = new Intent(context, CallCalledKiyaActivity.class);
        // The invitation travels as JSON under the key "normalCallInvitationInfo", which
        // initNormalCallKiya reads back; both keys must stay identical.
        intent.putExtra("normalCallInvitationInfo", JsonKiyaUtil.parseBeanToJson(normalCallInvitationInfo));
        context.startActivity(intent);
    }

    /**
     * 初始化信息
     */
    public final void initNormalCallKiya() {
        normalCallInvitationInfo = JsonKiyaUtil.parseJsonToBean(getIntent().getStringExtra("normalCallInvitationInfo"), CallInvitationKiyaInfo.class);
        anchorName = normalCallInvitationInfo.getNickName();
        anchorAge = normalCallInvitationInfo.getAge();
        anchorAvatar = normalCallInvitationInfo.getAvatar();
        // getCallId must hold a decimal number or Long.parseLong throws and onCreate fails; the
        // string form of callId then serves as the id for anchorData and the anchor cache.
        callId = Long.parseLong(normalCallInvitationInfo.getCallId());
        setAnchorInfoViewKiya();
        anchorData = new AnchorwomanKiyaBean(String.valueOf(callId),anchorName,anchorAge,anchorAvatar);
        AnchorInfoKiyaUtils.cacheUpAnchorInfoKiya(String.valueOf(callId),anchorName,anchorAvatar,anchorAge);
    }

    public final void setAnchorInfoViewKiya() {
        calledBinding.tvNameCall.setText(anchorName);
        calledBinding.tvAgeCalled.setText(String.valueOf(anchorAge));
        calledBinding.callMinKiya.setDiamondKiya(normalCallInvitationInfo.getChargePerMin());
        GlideKiyaUtils.loadImageKiya(this,calledBinding.ivAnchorCalled,anchorAvatar);
        GlideKiyaUtils.loadImageKiya(this,calledBinding.bgAvatarKiya,anchorAvatar);
    }

    /**
     * 初始化监听
     */
    public final void initListenerKiya() {
        calledBinding.ivAnswerCalled.setOnClickListener(v -> {
            // clickTime only changes when the check passes, so the check always compares against
            // the last accepted tap rather than the last tap.
            if (JudeKiyaUtils.enabledClickKiya(clickTime)) {
                clickTime = TimeKiyaUtils.getCurrentTimeInLong();
                answerNormalCallKiya();
            }
        });
        calledBinding.ivHangUpCalled.setOnClickListener(v -> {
            if (JudeKiyaUtils.enabledClickKiya(clickTime)) {
                clickTime = TimeKiyaUtils.getCurrentTimeInLong();
                // The screen does not finish here; only the RTM helper is told to refuse, with
                // this activity passed in.
                rtmInstanceUtils.refuseRemoteKiya(this);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //注销计时器
        if(timerTaskKiyaHelper != null){
            // Cancelling the timer keeps a late onSchedule from sending a cancel message after the
            // screen is gone.
            timerTaskKiyaHelper.onTimerCancel();
        }
        // Covers the case where no accept event ever arrived, so the observer would still be
        // registered.
        if (observer != null) {
            LiveEventBus.get(RemoteCallAcceptKiyaBean.RemoteCallAcceptEvent).removeObserver(observer);
        }
        calledBinding.ivLightKiya.clearAnimation();
    }

    /**
     * 来电页面屏蔽返回键
     */
    @Override
    public void onBackPressed() {

    }

    public final void initViewKiya() {
        WaitTextTipsKiya.setWaitHintKiya2(this,calledBinding.tvHintWait);
    }

    public final void callAcceptEventListener() {
        observer = (Object value) -> {
            // The observer removes itself first, so only the first accept event is handled; the
            // timer is stopped so the 30-second timeout cannot fire during the accept request.
            LiveEventBus.get(RemoteCallAcceptKiyaBean.RemoteCallAcceptEvent).removeObserver(observer);
            if (timerTaskKiyaHelper != null) {
                timerTaskKiyaHelper.onTimerCancel();
            }
            setTransitionWaitView();
            RemoteCallAcceptKiyaBean data = (RemoteCallAcceptKiyaBean) value;
            // The event's channel id is sent as the channelId parameter of the accept request.
            acceptCallNetKiya(data.getChannelId());
        };
        LiveEventBus.get(RemoteCallAcceptKiyaBean.RemoteCallAcceptEvent).observeForever(observer);
    }

    /**
     * 点击接听，切换到过渡等待页面
     */
    public final void setTransitionWaitView() {
        waitViewKiyala = new CallWaitKiyaView();
        waitViewKiyala.showWaitViewKiya(this,anchorData);
    }

    public final void acceptCallNetKiya(String channelId) {
        OkHttpUtils.get().url(NetWorkApplication.getFullUrlKiya("/roc/kiya/call/accept"))
                .addParams("channelId",channelId)
                .build().execute(new NetCallBackKiya() {
            @Override
            public void onSuccessKiya(String response, int what) {
                delayEnterCallKiya();
            }

            @Override
            public void onFailureKiya(Call call, Exception e, int what) {
                // On failure the wait view, if shown, is closed and the screen finishes without
                // entering the call.
                if (waitViewKiyala != null) {
                    waitViewKiyala.dismissDialog();
                }
                finish();
            }
        });
    }

    /**
     * 延迟进入
     */
    public final void delayEnterCallKiya() {
        // Posted on the answer button's view with transitionWaitTime, so with 3000 the call screen
        // opens three seconds after the accept request succeeds; the wait dialog is dismissed only
        // after this screen finishes.
        calledBinding.ivAnswerCalled.postDelayed(() -> {
            CallOnLineKiyaActivity.launchCallKiya(this, 1, normalCallInvitationInfo);
            finish();
            if(waitViewKiyala != null){
                waitViewKiyala.dismissDialog();
            }
        },transitionWaitTime);
    }

    /**
     * 初始化通话
     */
    public final void initCallKiya() {
        rtcInstanceUtils = AgoraRTCKiyaInstanceUtils.getInstance(this);
        rtmInstanceUtils = AgoraRTMKiyaInstanceUtils.getInstance(this);
        rtmInstanceUtils.setActivity(this);
        // Any sound already playing is stopped before the ringtone starts; finish stops it again
        // on every exit.
        SoundPlayerCall.getInstance().stopSoundKiya();
        SoundPlayerCall.getInstance().playSoundKiya(this);
        // The result arrives in permissionsCall, where a non-zero state leads to the settings
        // dialog.
        PermissionsKiyaUtils.requestCallPermissions(this, new RxPermissions(this),
                this::permissionsCall, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        callAcceptEventListener();
        // 30秒未接听超时（onSchedule）
        timerTaskKiyaHelper = new TimerTaskKiyaHelper();
        timerTaskKiyaHelper.setOnTimerListener(this);
        // onSchedule receives the elapsed second count; only the value 30 is acted on.
        timerTaskKiyaHelper.startTiming();
    }

    /**
     * 接听普通来电视频
     */
    public final void answerNormalCallKiya() {
        // The per-minute charge from the invitation decides between accepting through RTM and
        // opening the diamond purchase dialog; in the second case the timer keeps running and the
        // call keeps ringing.
        if(AnchorInfoKiyaUtils.judgeAnchorCallDiamondKiya(normalCallInvitationInfo.getChargePerMin())){
            rtmInstanceUtils.acceptRemoteKiya(this, normalCallInvitationInfo);
        }else{
            BuyDiamondCallKiyaDialog.getInstance().quickBuyDiamondCallKiya(this,1,true);
        }
    }

    @Override
    public void anchorCallBack(AnchorKiyaEntity data) {
        // A null result keeps the values taken from the invitation.
        if(data == null){
            return;
        }
        anchorName = data.getName();
        anchorAvatar = data.getPortrait();
        anchorAge = data.getAge();
        // anchorData is rebuilt rather than edited, so a wait view shown later gets the refreshed
        // name, age and avatar, still keyed by callId.
        anchorData = new AnchorwomanKiyaBean(String.valueOf(callId),anchorName,anchorAge,anchorAvatar);
        setAnchorInfoViewKiya();
    }

    @Override
    public void permissionsCall(int state, Activity activity) {
        // Any non-zero state shows a non-cancelable dialog whose only button opens system settings
        // and sets isStartSetting so onResume asks again.
        if (state != 0) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setCancelable(false);
            builder.setMessage(getString(R.string.ls));
            builder.setPositiveButton(getString(R.string.lk), (dialog, which) -> {
                AppKiyaUtils.startSetting(this);
                isStartSetting = true;
            });
            builder.show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isStartSetting) {
            // The flag is cleared before asking again, so each return from settings triggers
            // exactly one new request.
            isStartSetting = false;
            PermissionsKiyaUtils.requestCallPermissions(this, new RxPermissions(this),
                    this::permissionsCall, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // stopPreview and stopping the ringtone run on every finish path: entering the call,
        // accept failure and timeout.
        rtcInstanceUtils.getRtcEngine().stopPreview();
        SoundPlayerCall.getInstance().stopSoundKiya();
    }

    @Override
    public void onSchedule(int second) {
        // At second 30 with no answer, REMOTE_CANCEL is sent to callId, with an empty avatar
        // replaced by null, and the screen closes.
        if (30 == second) {
            //时间到
            RongYunClientKiyaUtils.getInstance(this).sendRemoteVideoMsg(String.valueOf(callId),
                    anchorName, TextUtils.isEmpty(anchorAvatar) ? null: anchorAvatar,
                    VideoCallStatusKiyaMessage.Status.REMOTE_CANCEL.getStatus(),"");
            finish();
        }
    }
}
