/*
 * Runs the screen of a connected video call. It reads the call details from the launching Intent,
 * joins the RTC channel with local and remote video, and shows elapsed time. It also lets the user
 * follow the other party, send gifts, report, switch camera, hide their own video, buy diamonds or
 * hang up. onCreate fixes the order: initDataKiya parses the invitation and starts the timer and
 * RTC, then the waiting dialog is shown and closed after a fixed delay, and listeners are attached
 * last. Hang-ups from elsewhere arrive through LiveEventBus, and on finish a status message chosen
 * by the launch source is sent and the local balance refreshed.
 */
package com.teldatec.universe.kiya.videocall;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.teldatec.universe.basic.BaseKiyaActivity;
import com.teldatec.universe.basic.ExitDetainmentKiyaDialog;
import com.teldatec.universe.basic.entity.CallCompleteParamKiya;
import com.teldatec.universe.basic.entity.CallInvitationKiyaInfo;
import com.teldatec.universe.basic.other.BaseDataKiyaUtil;
import com.teldatec.universe.basic.other.ConstantCallKiya;
import com.teldatec.universe.basic.utils.CallLineCalculateDiamondKiya;
import com.teldatec.universe.basic.utils.GlideKiyaUtils;
import com.teldatec.universe.basic.utils.JsonKiyaUtil;
import com.teldatec.universe.basic.utils.JudeKiyaUtils;
import com.teldatec.universe.basic.utils.SoundPlayerCall;
import com.teldatec.universe.basic.utils.StatusBarKiyaUtil;
import com.teldatec.universe.basic.utils.TimeKiyaUtils;
import com.teldatec.universe.basic.utils.TimerTaskKiyaHelper;
import com.teldatec.universe.basic.viewskiya.CustomDialogKiya;
import com.teldatec.universe.kiya.R;
import com.teldatec.universe.kiya.databinding.ActivityOnlineCallKiyaBinding;
import com.teldatec.universe.kiya.dialogkiya.BuyDiamondCallKiyaDialog;
import com.teldatec.universe.kiya.dialogkiya.CallHintKiyaDialog;
import com.teldatec.universe.kiya.gift.GiftDialogKiyaUtils;
import com.teldatec.universe.kiya.logickiya.BlackListAddKiyaUtils;
import com.teldatec.universe.kiya.logickiya.RongYunClientKiyaUtils;
import com.teldatec.universe.kiya.message.VideoCallStatusKiyaMessage;
import com.teldatec.universe.kiya.utilskiya.CommonKiyaUtil;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Implements OnTimerListener so the TimerTaskKiyaHelper started in initDataKiya can push elapsed
 * seconds into onSchedule.
 */
public class CallOnLineKiyaActivity extends BaseKiyaActivity implements TimerTaskKiyaHelper.OnTimerListener {
    public TimerTaskKiyaHelper timerTaskKiyaHelper;
    public AgoraRTCKiyaInstanceUtils rtcInstanceUtils;
    public ActivityOnlineCallKiyaBinding binding;// 相关参数
    /**
     * Tracks whether the local camera is shown and sent; the ivVisibleCallKiya click flips it.
     */
    public boolean isVisibleUser = true;// 是否显示自己画面
    // 相关参数
    public String targetId;
    public String channelId;
    public int chargePerMin;
    public Timer wringTimer;
    public CallInvitationKiyaInfo invitationInfo;
    public CustomDialogKiya hintWringCalled;// 等待弹窗
    /**
     * Time of the last accepted diamond-button click, which JudeKiyaUtils.enabledClickKiya uses to
     * throttle repeated taps.
     */
    public long clickTime;
    /**
     * Read from the source extra. finish sends a pick-up message for 0, runs deleteCallMessage for
     * 2, and sends nothing for any other value.
     */
    public int callSource = 0;// 来源
    /**
     * Passed as the type to setAttentionKiya; it starts at 0, which the network helper treats as
     * follow.
     */
    public int attentionType = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_online_call_kiya;
    }


    /**
     * ========================================================================================================
     * 功能性接口-数据解析
     * ========================================================================================================
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparencyStatusBarKiya();
        StatusBarKiyaUtil.setLightStatusBar(this, false, true);
        forbidScreenShotKiya();
        forbidCloseScreenKiya();
        binding = (ActivityOnlineCallKiyaBinding) mViewBinding;
        // Stops any call sound still playing before the call screen takes over.
        SoundPlayerCall.getInstance().stopSoundKiya();
        // 初始化数据
        initDataKiya();
        // 等待界面显示
        wringDialogKiya();
        // 设置监听
        initListenerKiya();
    }

    /**
     * 数据初始化
     */
    public final void initDataKiya() {
        // The invitation arrives as JSON written by launchCallKiya. If it is missing or
        // unparsable, the method returns before the timer and RTC are set up. That leaves
        // targetId, channelId and rtcInstanceUtils null for the listeners attached afterwards.
        invitationInfo = JsonKiyaUtil.parseJsonToBean(getIntent().getStringExtra("invitationInfo"), CallInvitationKiyaInfo.class);
        if (invitationInfo == null) return;
        targetId = invitationInfo.getCallId();
        channelId = CommonKiyaUtil.getChannelId(invitationInfo.getChannelId());
        chargePerMin = invitationInfo.getChargePerMin();
        callSource = getIntent().getIntExtra("source", 0);
        binding.setInvitationInfo(invitationInfo);// 设置昵称与头像 以及兴趣标签
        binding.tvNameCall.setText(invitationInfo.getNickName());

        //开启定时更新
        timerTaskKiyaHelper = new TimerTaskKiyaHelper();
        timerTaskKiyaHelper.setOnTimerListener(this);
        timerTaskKiyaHelper.startTiming();// 开始计时

        //  配置通话
        setCallConfigKiya();

        // 获取主播关注状态
        CallNetKiyaUtils.getInstance().getFollowStateKiya(targetId, followState -> {
            // A followed state hides the follow button; otherwise the button stays visible and is
            // given the c2 image.
            if (followState) {
                binding.ivAtten.setVisibility(View.INVISIBLE);
            } else {
                binding.ivAtten.setImageResource(R.mipmap.c2);
            }
        });
        // 加载背景图片
        GlideKiyaUtils.loadImageKiya(this, binding.ivBgAvatar, BaseDataKiyaUtil.getInstance().getUserInfo().getAvatar());

    }

    // rtc
    public final void setRtcKiya() {
        // The local preview is attached before the channel is joined. The remote container is
        // keyed by the other party's id, so callId must be numeric or Integer.parseInt throws
        // NumberFormatException.
        rtcInstanceUtils.setupLocalVideoKiya(this, binding.flBusy);
        // 加入频道
        rtcInstanceUtils.joinRTCChannelKiya(invitationInfo);
        // 设置远端画面
        rtcInstanceUtils.setRemoteContainerKiya(binding.flBusyRemote, Integer.parseInt(invitationInfo.getCallId()));
        // 传入信息
        rtcInstanceUtils.setChargePrtMin(chargePerMin);
    }

    // rtc配置
    public final void setCallConfigKiya() {
        // The instance is fetched first because setRtcKiya uses it straight away.
        rtcInstanceUtils = AgoraRTCKiyaInstanceUtils.getInstance(this);
        // 设置rtc模式
        setRtcKiya();
    }

    @Override
    public void onSchedule(final int second) {
        // Receives the elapsed second count from the helper registered in initDataKiya;
        // getDurationKiya formats it for the time label.
        binding.tvTimeCall.setText(CommonKiyaUtil.getDurationKiya(second));
    }

    /**
     * 到达指定秒数时弹出快捷购买钻石弹窗
     */
    public void setCountDownKiya(int second) {
        // Reacts only to the exact value 30, so the quick-buy prompt opens once when that second
        // is reached, not for every second after it.
        if (second == 30) {
            // 弹出聊天不足-提示弹窗
            BuyDiamondCallKiyaDialog.getInstance().quickBuyDiamondCallKiya(this, 1, false);
        }
    }


    /**
     * ========================================================================================================
     * 基本操作方法
     * ========================================================================================================
     */

    // 关闭
    public final void closeHintWring() {
        // Dismisses the waiting dialog only while the activity is running, then drops the
        // reference so later calls from the timer or finish do nothing.
        if (hintWringCalled != null) {
            if (JudeKiyaUtils.isActivityRunning(this)) {
                hintWringCalled.cancel();
                hintWringCalled.dismiss();
                hintWringCalled = null;
            }
        }
    }

    // 等待弹窗
    public final void wringDialogKiya() {
        wringTimer = new Timer();
        hintWringCalled = CallHintKiyaDialog.getInstance().hintWringCalledKiya(this);
        // The Timer runs on its own background thread, so closing the dialog is posted back to the
        // UI thread.
        wringTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(() -> closeHintWring());
            }
        }, ConstantCallKiya.CALL_WRING_TIME);
    }


    /**
     * ========================================================================================================
     * 界面操作方法
     * ========================================================================================================
     */
    // 点击屏幕 ui隐藏与显示
    public final void setCallFullSteepKiya() {
        // clAtten's visibility stands for the whole overlay: if it shows, the controls animate out
        // and hide; otherwise they are made visible and animate in.
        if (binding.clAtten.getVisibility() == View.VISIBLE) {
            Animation outAnimation = AnimationUtils.loadAnimation(this, R.anim.aq);
            setViewOutAnimaKiya(outAnimation);
        } else {
            Animation inAnimation = AnimationUtils.loadAnimation(this, R.anim.ap);
            setViewInAnimaKiya(inAnimation);
        }
    }

    /**
     * ivVisibleCallKiya is shown and hidden with the rest but is not given the animation.
     */
    public final void setViewVisible() {
        binding.clAtten.setVisibility(View.VISIBLE);
        binding.ivReport.setVisibility(View.VISIBLE);
        binding.ivVisibleCallKiya.setVisibility(View.VISIBLE);
        binding.tvTimeCall.setVisibility(View.VISIBLE);
        binding.ivCamera.setVisibility(View.VISIBLE);
        binding.ivHangUpCall.setVisibility(View.VISIBLE);
        binding.ivDiamond.setVisibility(View.VISIBLE);
    }

    // 动画-显示
    public final void setViewInAnimaKiya(Animation inAnimation) {
        setViewVisible();
        setViewInAnima(inAnimation);
    }

    public final void setViewInAnima(Animation inAnimation) {
        binding.ivReport.setAnimation(inAnimation);
        binding.ivCamera.setAnimation(inAnimation);
        binding.tvTimeCall.setAnimation(inAnimation);
        binding.ivDiamond.setAnimation(inAnimation);
        binding.ivHangUpCall.setAnimation(inAnimation);
        binding.clAtten.setAnimation(inAnimation);
    }


    /**
     * The out-animation is set on the views before they are made invisible.
     */
    public final void setViewOutAnimaKiya(Animation outAnimation) {
        setViewOutAnima(outAnimation);
        setViewOutInVisible();
    }

    public final void setViewOutAnima(Animation outAnimation) {
        binding.ivDiamond.setAnimation(outAnimation);
        binding.ivCamera.setAnimation(outAnimation);
        binding.ivReport.setAnimation(outAnimation);
        binding.ivHangUpCall.setAnimation(outAnimation);
        binding.clAtten.setAnimation(outAnimation);
        binding.tvTimeCall.setAnimation(outAnimation);
    }

    public final void setViewOutInVisible() {
        binding.ivVisibleCallKiya.setVisibility(View.INVISIBLE);
        binding.ivReport.setVisibility(View.INVISIBLE);
        binding.ivHangUpCall.setVisibility(View.INVISIBLE);
        binding.ivCamera.setVisibility(View.INVISIBLE);
        binding.clAtten.setVisibility(View.INVISIBLE);
        binding.tvTimeCall.setVisibility(View.INVISIBLE);
        binding.ivDiamond.setVisibility(View.INVISIBLE);
    }


    /**
     * ========================================================================================================
     * 回调方法
     * ========================================================================================================
     */
    // 设置监听
    public final void initListenerKiya() {
        // 非静默关注-关注状态
        binding.ivAtten.setOnClickListener(v -> CallNetKiyaUtils.getInstance().setAttentionKiya(targetId, attentionType, this::setAtenState));
        // 全身屏适配
        binding.clParentCall.setOnClickListener(view -> setCallFullSteepKiya());
        // 发送礼物
        binding.ivGiftCall.setOnClickListener(view -> GiftDialogKiyaUtils.getInstance().showGiftKiya(this, getUserInfo(), targetId, channelId, 1));
        // 举报
        binding.ivReport.setOnClickListener(view -> BlackListAddKiyaUtils.showReportAnchorBottomSheet(this, targetId, 1));
        // 挂断
        binding.ivHangUpCall.setOnClickListener(view -> ExitDetainmentKiyaDialog.getInstance().callExitDetainmentKiya(this, 1));
        // 切换镜头
        binding.ivCamera.setOnClickListener(view -> rtcInstanceUtils.getRtcEngine().switchCamera());
        // 钻石
        binding.ivDiamond.setOnClickListener(view -> {
            // A tap counts only if enabledClickKiya accepts the time since clickTime, which is
            // then reset to now.
            if (JudeKiyaUtils.enabledClickKiya(clickTime)) {
                clickTime = TimeKiyaUtils.getCurrentTimeInLong();
                BuyDiamondCallKiyaDialog.getInstance().quickBuyDiamondCallKiya(this, 1, false);
            }
        });
        // 是否显示自己
        binding.ivVisibleCallKiya.setOnClickListener(view -> {
            // Hiding stops sending local video and clears the preview container. Showing again
            // unmutes and rebuilds the preview with setupLocalVideoKiya, because removeAllViews
            // dropped the old one.
            isVisibleUser = !isVisibleUser;
            if (isVisibleUser) {
                binding.ivVisibleCallKiya.setImageResource(R.mipmap.e2);
                rtcInstanceUtils.getRtcEngine().muteLocalVideoStream(false);
                rtcInstanceUtils.setupLocalVideoKiya(this, binding.flBusy);
                binding.flBusy.setVisibility(View.VISIBLE);
            } else {
                binding.ivVisibleCallKiya.setImageResource(R.mipmap.c_);
                rtcInstanceUtils.getRtcEngine().muteLocalVideoStream(true);
                binding.flBusy.setVisibility(View.GONE);
                binding.flBusy.removeAllViews();
            }
        });
        // 监听金币余额变化-显示时长
        LiveEventBus.get("kiya_user_info_changes").observe(this, userObject -> {
            // On each user info change, the remaining-time text is cleared once the diamond amount
            // is above the per-minute charge, e.g. 120 against a rate of 100.
            if (CallLineCalculateDiamondKiya.getInstance().getGiftListShowDiamondLong() > chargePerMin) {
                binding.tvTimeBusy.setText("");
            }
        });
        // 挂断
        LiveEventBus.get("kiya_hangup_exit").observe(this, o -> {
            // The cast throws ClassCastException if anything other than a CallCompleteParamKiya is
            // posted on this channel.
            CallCompleteParamKiya callCompleteParamsKiya = (CallCompleteParamKiya) o;
            // 显示
            rtcInstanceUtils.remoteUserLeftKiya(this, callCompleteParamsKiya.getCallCompleteHint(), callCompleteParamsKiya.getHangUpId());
        });
    }

    //关注设置
    private void setAtenState(boolean atteState) {
        // Only a successful follow changes the UI; false leaves the button as it is.
        if (atteState) {
            binding.ivAtten.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * ========================================================================================================
     * 系统方法
     * ========================================================================================================
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both timers are cancelled so neither fires after the activity is destroyed. The null
        // checks cover the early return in initDataKiya, which skips creating timerTaskKiyaHelper.
        if (timerTaskKiyaHelper != null) {
            timerTaskKiyaHelper.onTimerCancel();
        }
        if (wringTimer != null) {
            wringTimer.cancel();
            wringTimer = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {// 音量键交由系统处理，其余按键拦截
        // Returning false lets the system adjust volume, while true consumes every other key, Back
        // included.
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            return false;
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            return false;
        }
        return true;
    }

    @Override
    public void finish() {
        // The waiting dialog is closed before the window goes away.
        closeHintWring();
        super.finish();
        // The elapsed-time text is sent as the call duration. The local balance is refreshed for
        // every source.
        if (callSource == 0) {
            RongYunClientKiyaUtils.getInstance(this).sendVideoMsg(targetId, VideoCallStatusKiyaMessage.Status.CIT_PICK_UP.getStatus(), getViewString(binding.tvTimeCall));
        } else if (2 == callSource) {
            deleteCallMessage();
        }
        CallLineCalculateDiamondKiya.getInstance().upDateLocalBalance();
    }

    public final void deleteCallMessage() {
        // The delete variant is sent first. The remote message follows 200 ms later through the
        // view's handler and reads tvTimeCall's text at that moment.
        RongYunClientKiyaUtils.getInstance(this).sendVideoMsgDelete(targetId, VideoCallStatusKiyaMessage.Status.CIT_PICK_UP.getStatus(), getViewString(binding.tvTimeCall), true);
        // 延迟发送远端通话消息
        binding.clAtten.postDelayed(() -> RongYunClientKiyaUtils.getInstance(this).sendRemoteVideoMsg(targetId, invitationInfo.getNickName(), invitationInfo.getAvatar(), VideoCallStatusKiyaMessage.Status.CIT_PICK_UP.getStatus(), getViewString(binding.tvTimeCall)), 200);
    }

    /**
     * @param activity       当前页面 传this
     * @param source         来源
     * @param invitationInfo 通话页面数据信息
     */
    public static void launchCallKiya(Activity activity, int source, CallInvitationKiyaInfo invitationInfo) {
        // The invitation is serialized to JSON for the Intent and parsed back in initDataKiya;
        // source ends up in callSource.
        Intent intent = new Intent(activity, CallOnLineKiyaActivity.class);
        intent.putExtra("source", source);
        intent.putExtra("invitationInfo", JsonKiyaUtil.parseBeanToJson(invitationInfo));
        activity.startActivity(intent);

    }
}
