/*
 * Shows an outgoing video call to the anchor passed as a serialized "data" extra, plays a
 * ringtone, starts a timer and asks the server for a channel. The error code in the parsed reply
 * picks the path: 0 sends an RTM invitation, 5102 opens the diamond purchase dialog after 2000 ms,
 * and 5104 and 5107 send status messages and then, 610 ms later, open the call-end page through
 * userBusyKiya. Any other code cancels. Hang-up and the timer's second 30 end the call through
 * cancelCallKiya, while anchorRefusedKiya goes through userBusyKiya. ApplicationKiya.isDialingKiya
 * is true while this screen is resumed.
 */
package com.teldatec.universe.kiya.videocall;

import android.os.Bundle;

import com.teldatec.universe.basic.BaseKiyaActivity;
import com.teldatec.universe.basic.entity.AnchorwomanKiyaBean;
import com.teldatec.universe.basic.entity.CallInvitationKiyaInfo;
import com.teldatec.universe.basic.entity.CreateCallKiyaBean;
import com.teldatec.universe.basic.other.ConstantCallKiya;
import com.teldatec.universe.basic.utils.GlideKiyaUtils;
import com.teldatec.universe.basic.utils.JsonKiyaUtil;
import com.teldatec.universe.basic.utils.SoundPlayerCall;
import com.teldatec.universe.basic.utils.SoundPlayerCardMatch;
import com.teldatec.universe.basic.utils.StatusBarKiyaUtil;
import com.teldatec.universe.basic.utils.TimerTaskKiyaHelper;
import com.teldatec.universe.kiya.R;
import com.teldatec.universe.kiya.commion.ApplicationKiya;
import com.teldatec.universe.kiya.databinding.ActivityCallDialingKiyaBinding;
import com.teldatec.universe.kiya.dialogkiya.BuyDiamondCallKiyaDialog;
import com.teldatec.universe.kiya.logickiya.RongYunClientKiyaUtils;
import com.teldatec.universe.kiya.message.VideoCallStatusKiyaMessage;
import com.teldatec.universe.kiya.utilskiya.PageStartInstanceKiya;
import com.teldatec.universe.kiya.utilskiya.WaitTextTipsKiya;
import com.teldatec.universe.net.NetRequestKiyaUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.concurrent.TimeUnit;

public class CallDialKiyaActivity extends BaseKiyaActivity
        implements TimerTaskKiyaHelper.OnTimerListener {

    public AgoraRTCKiyaInstanceUtils rtcInstanceUtils;

    public AgoraRTMKiyaInstanceUtils rtmInstanceUtils;

    public ActivityCallDialingKiyaBinding callDialingBinding;

    public TimerTaskKiyaHelper timerTaskKiyaHelper;

    /**
     * 创建通话的返回结果
     */
    public CreateCallKiyaBean createCallKiyaBean;

    public AnchorwomanKiyaBean anchorData;

    public CallInvitationKiyaInfo invitationInfo;

    /**
     * Sent with the channel request and stored in the invitation; nothing here changes it from 0.
     */
    public int callType = 0;

    /**
     * Holds the 610 ms timers of the 5104 and 5107 paths; finish clears and disposes them so
     * userBusyKiya does not run after the screen closes.
     */
    private final CompositeDisposable busyTimerDisposables = new CompositeDisposable();

    @Override
    public void onPause() {
        super.onPause();
        // Cleared on pause and set again on resume, so the flag only holds while this screen is in
        // the foreground.
        ApplicationKiya.isDialingKiya = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        ApplicationKiya.isDialingKiya = true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparencyStatusBarKiya();
        StatusBarKiyaUtil.setLightStatusBar(this, false, true);
        callDialingBinding = (ActivityCallDialingKiyaBinding) mViewBinding;
        ApplicationKiya.isDialingKiya = true;
        // initViewKiya must run first because it reads anchorData from the intent, which
        // initDataKiya and every later step depend on.
        initViewKiya();
        initDataKiya();
        SoundPlayerCardMatch.getInstance().stopSoundKiya();
        SoundPlayerCall.getInstance().playSoundKiya(this);
        WaitTextTipsKiya.setWaitHintKiya(this,callDialingBinding.tvHintWait);
        initListenerKiya();
        // Resets the shared counter each time a dial screen is created.
        ConstantCallKiya.AIB_WAIT_COUNT = 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_call_dialing_kiya;
    }

    public final void initDataKiya() {
        // An age of 0 is taken as missing anchor info; the anchor is fetched by uid and only the
        // age is updated, asynchronously.
        if(anchorData.getAge() == 0){
            //说明无主播信息，需要重新拉取一次
            NetRequestKiyaUtils.getInstance().searchAnchorKiya(anchorInfo -> {
                if(anchorInfo != null){
                    anchorData.setAge(anchorInfo.getAge());
                    callDialingBinding.tvAgeCalled.setText(String.valueOf(anchorData.getAge()));
                }
            },""+anchorData.getUid());
        }
        TimerTaskKiyaHelper timerTaskKiyaHelper = new TimerTaskKiyaHelper();
        timerTaskKiyaHelper.setOnTimerListener(this);
        // Stored in the field before initAgoraKiya, because the reply handler and the cancel paths
        // call onTimerCancel on it.
        this.timerTaskKiyaHelper = timerTaskKiyaHelper;
        timerTaskKiyaHelper.startTiming();
        initAgoraKiya();
    }

    public final void initViewKiya() {
        anchorData = (AnchorwomanKiyaBean) getIntent().getSerializableExtra("data");
        callDialingBinding.tvNameCall.setText(anchorData.getNickName());
        callDialingBinding.tvAgeCalled.setText(String.valueOf(anchorData.getAge()));
        GlideKiyaUtils.loadImageKiya(this,callDialingBinding.ivAnchorCalled,anchorData.getAvatar());
        GlideKiyaUtils.loadImageKiya(this,callDialingBinding.bgAvatarKiya,anchorData.getAvatar());
    }

    /**
     * 初始化agora
     */
    public final void initAgoraKiya() {
        rtmInstanceUtils = AgoraRTMKiyaInstanceUtils.getInstance(this);
        rtcInstanceUtils = AgoraRTCKiyaInstanceUtils.getInstance(this);
        // Hang-up stays disabled until the channel reply arrives and is re-enabled whatever the
        // result.
        callDialingBinding.ivHangUpDialing.setEnabled(false);
        CallNetKiyaUtils.getInstance().requestChannelKiya(callType, Long.parseLong(anchorData.getUid()), response -> {
            createCallKiyaBean = (CreateCallKiyaBean) parseData(response,CreateCallKiyaBean.class, false);
            callDialingBinding.ivHangUpDialing.setEnabled(true);
            // A reply that fails to parse or lacks data leaves the screen as is until the timer's
            // second 30 reaches cancelCallKiya.
            if(createCallKiyaBean != null && createCallKiyaBean.getData() != null){
                int errorCode = createCallKiyaBean.getData().getErrorCode();
                switch (errorCode){
                    case 5102:
                        // The purchase dialog opens 2000 ms later, while the timer is cancelled at
                        // once, so no timeout follows and the screen stays open.
                        callDialingBinding.ivHangUpDialing.postDelayed(() -> BuyDiamondCallKiyaDialog.getInstance().quickBuyDiamondCallKiya(this,1,true),2000);
                        timerTaskKiyaHelper.onTimerCancel();
                        break;
                    case 5104:
                        RongYunClientKiyaUtils.getInstance(this).sendTextMsgKiya(anchorData.getUid(),getString(R.string.h4),0,1,true,
                                null);
                        RongYunClientKiyaUtils.getInstance(this).sendVideoMsg(anchorData.getUid(),
                                VideoCallStatusKiyaMessage.Status.CIT_NOT_PICK_UP.getStatus(),"");
                        // 610 ms after the messages are queued, userBusyKiya runs on the main
                        // thread with the same error code.
                        busyTimerDisposables.add(Observable.timer(610, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(timer -> {
                            userBusyKiya(errorCode);
                        }));
                        break;
                    case 0:
                        //创建呼叫成功
                        createLocalInvitation();
                        break;
                    case 5107:
                        // Same as 5104 but without the text message.
                        RongYunClientKiyaUtils.getInstance(this).sendVideoMsg(anchorData.getUid(),
                                VideoCallStatusKiyaMessage.Status.CIT_NOT_PICK_UP.getStatus(),"");
                        busyTimerDisposables.add(Observable.timer(610, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(timer -> {
                            userBusyKiya(errorCode);
                        }));
                        break;
                    default:
                        // Any other code tears the call down right away.
                        cancelCallKiya();
                }
            }
        });
    }

    public final void initListenerKiya() {
        callDialingBinding.ivHangUpDialing.setOnClickListener(v -> {
            // A tap acts only once a parsed reply with data exists; MY_HANG_UP is sent only for a
            // created call (code 0), and cancelCallKiya runs either way.
            if(createCallKiyaBean != null && createCallKiyaBean.getData() != null){
                if(createCallKiyaBean.getData().getErrorCode() == 0){
                    RongYunClientKiyaUtils.getInstance(this).sendVideoMsg(anchorData.getUid(),
                            VideoCallStatusKiyaMessage.Status.MY_HANG_UP.getStatus(),"");
                }
                cancelCallKiya();
            }
        });
    }

    /**
     * 创建本地呼叫邀请
     */
    public final void createLocalInvitation() {
        invitationInfo = new CallInvitationKiyaInfo();
        // The profile fields come from the local user's info and the charge from anchorData;
        // gender is fixed at 1.
        invitationInfo.setAge(getUserInfo().getAge());
        invitationInfo.setChargePerMin(anchorData.getChargePerMin());
        invitationInfo.setCalleeToken(createCallKiyaBean.getData().getCalleeToken());
        invitationInfo.setAvatar(getUserInfo().getAvatar());
        invitationInfo.setNickName(getUserInfo().getNickName());
        invitationInfo.setCallType(callType);
        invitationInfo.setGender(1);
        //呼叫者用于加入频道的token（声网的token）
        invitationInfo.setCallerToken(createCallKiyaBean.getData().getCallerToken());
        // The invitation is addressed to the anchor's uid on the channel id from the reply, with
        // the info serialized to JSON as its content.
        rtmInstanceUtils.createLocalInvitation(this,anchorData.getUid(),String.valueOf(createCallKiyaBean.getData().getChannelId()),
                JsonKiyaUtil.parseBeanToJson(invitationInfo));
    }

    public void cancelCallKiya() {
        // When isCallBusy() is true nothing happens: the invitation, channel, timer and screen all
        // stay as they are.
        if(activityStack.isCallBusy()){
            return;
        }
        rtmInstanceUtils.cancelLocalInvitation();
        rtcInstanceUtils.leaveChannel();
        timerTaskKiyaHelper.onTimerCancel();
        finish();
    }

    /**
     * 拨号页面屏蔽返回键
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * Tears down like cancelCallKiya but skips the isCallBusy check and does not finish; it opens
     * the call-end page, passing the anchor's uid as callId and the given error code.
     */
    public void userBusyKiya(int errorCode) {
        rtmInstanceUtils.cancelLocalInvitation();
        rtcInstanceUtils.leaveChannel();
        timerTaskKiyaHelper.onTimerCancel();
        invitationInfo = new CallInvitationKiyaInfo();
        invitationInfo.setCallId(anchorData.getUid());
        invitationInfo.setNickName(anchorData.getNickName());
        invitationInfo.setAvatar(anchorData.getAvatar());
        PageStartInstanceKiya.showCallEndIntent(this,"", JsonKiyaUtil.parseBeanToJson(invitationInfo),1,errorCode);
    }

    @Override
    public void onSchedule(int second) {
        if (30 == second) {
            //时间到
            if(createCallKiyaBean != null && createCallKiyaBean.getData() != null){
                // The not-picked-up status is sent only for a call the server created;
                // cancelCallKiya runs in every case at second 30.
                if(createCallKiyaBean.getData().getErrorCode() == 0){
                    RongYunClientKiyaUtils.getInstance(this).sendVideoMsg(anchorData.getUid(),
                            VideoCallStatusKiyaMessage.Status.CIT_NOT_PICK_UP.getStatus(),"");
                }
            }
            cancelCallKiya();
        }
    }

    public void anchorRefusedKiya() {
        RongYunClientKiyaUtils.getInstance(this).sendVideoMsg(anchorData.getUid(),
                VideoCallStatusKiyaMessage.Status.OTHER_HANG_UP.getStatus(),"");
        // After OTHER_HANG_UP, the end page opens with code 5104, the same code as that reply
        // path.
        userBusyKiya(5104);
    }

    @Override
    public void finish() {
        super.finish();
        // Every finish disposes the pending busy timers and stops the ringtone.
        busyTimerDisposables.clear();
        SoundPlayerCall.getInstance().stopSoundKiya();
    }
}
