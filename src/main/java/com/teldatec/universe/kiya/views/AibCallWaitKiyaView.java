/*
 * Shows a waiting dialog while an outgoing video call to an anchor is placed, and moves the call
 * through a server create request, an RTM invitation and an auto-hang-up timer. showWaitViewKiya
 * must be called first. It records the start time, builds the dialog, binds the views, registers
 * the callee response listener, posts the create request and starts the timer. A successful create
 * stores channelId and sends the invitation. Refusal, local cancel, a server error code or the
 * timer lead to cancelling the channel, showing the failure panel or closing. channelId,
 * isAutoHangUp and mDisposable are shared by network callbacks, the RTM listener and UI handlers,
 * and dismissing the dialog finishes the activity.
 */
package com.teldatec.universe.kiya.views;

import android.app.Dialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.teldatec.universe.basic.entity.AnchorwomanKiyaBean;
import com.teldatec.universe.basic.entity.CallInvitationKiyaInfo;
import com.teldatec.universe.basic.entity.CreateCallKiyaBean;
import com.teldatec.universe.basic.entity.CreateCallKiyaParams;
import com.teldatec.universe.basic.other.BaseDataKiyaUtil;
import com.teldatec.universe.basic.other.ConstantCallKiya;
import com.teldatec.universe.basic.utils.GlideKiyaUtils;
import com.teldatec.universe.basic.utils.JsonKiyaUtil;
import com.teldatec.universe.basic.utils.SoundPlayerCall;
import com.teldatec.universe.basic.utils.TimeKiyaUtils;
import com.teldatec.universe.basic.viewskiya.CustomDialogKiya;
import com.teldatec.universe.kiya.R;
import com.teldatec.universe.kiya.logickiya.RongYunClientKiyaUtils;
import com.teldatec.universe.kiya.message.VideoCallStatusKiyaMessage;
import com.teldatec.universe.kiya.utilskiya.WaitTextTipsKiya;
import com.teldatec.universe.kiya.videocall.AIBMockCallKiyaActivity;
import com.teldatec.universe.kiya.videocall.AgoraRTMKiyaInstanceUtils;
import com.teldatec.universe.kiya.videocall.CallNetKiyaUtils;
import com.teldatec.universe.net.NetWorkApplication;
import com.teldatec.universe.net.network.NetCallBackKiya;
import com.zhy.http.okhttp.OkHttpUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MediaType;

public class AibCallWaitKiyaView {


    public TextView tvCancel, tvWaiting;
    /**
     * Holds the auto-hang-up timer and the waiting-tip animation, so clear() stops both at once.
     */
    public CompositeDisposable mDisposable = new CompositeDisposable();

    public AIBMockCallKiyaActivity aibMockActivity;

    public AnchorwomanKiyaBean anchorBean;


    public ImageView ivUserFailed;
    public TextView tvCloseOk;
    public ConstraintLayout clFailed, clSuccess;
    public CustomDialogKiya resultDialog;
    //自动挂断时间
    public int autoHangUpTime = 15;
    //频道id
    public volatile Long channelId;

    /**
     * Blocks a second create request while one is in flight; it is reset on success, on failure
     * and in dismissDialog.
     */
    public volatile boolean isCreateVideoCallIng = false;


    /**
     * Must run after aibMockActivity and anchorBean are set, because setPageInfo loads avatars
     * from both.
     */
    public final void initDialogViewKiya(View view) {
        ImageView iv_bg_call_details = view.findViewById(R.id.q5);
        ImageView iv_user_call_details = view.findViewById(R.id.s3);
        tvCloseOk = view.findViewById(R.id.a6_);
        ImageView iv_anchor_call_details = view.findViewById(R.id.pi);
        clFailed = view.findViewById(R.id.jm);
        ivUserFailed = view.findViewById(R.id.r8);
        tvCancel = view.findViewById(R.id.a3z);
        clSuccess = view.findViewById(R.id.jn);
        tvWaiting = view.findViewById(R.id.a7n);

        setPageInfo(iv_user_call_details, iv_anchor_call_details, iv_bg_call_details);

    }


    public void showWaitViewKiya(AIBMockCallKiyaActivity aibMockActivity, AnchorwomanKiyaBean anchorwoman) {
        // Reset so the cancel paths treat a new call as having no channel until the server returns
        // one.
        channelId = null;
        //保存当前activity
        this.aibMockActivity = aibMockActivity;
        //主播信息
        anchorBean = anchorwoman;
        // Start of the wait, used by showConnectFailViewKiya to keep the failure panel from
        // appearing before 3 s have passed.
        lastTimeKiya = TimeKiyaUtils.getCurrentTimeInLong();
        //创建等待弹窗
        resultDialog = new CustomDialogKiya(aibMockActivity, R.layout.ft, R.style.gu, true);
        Window window = resultDialog.getWindow();
        window.setWindowAnimations(R.style.gz);
        //点击周围无法取消
        resultDialog.setCanceledOnTouchOutside(false);
        // Returning true consumes every key, including back, so the dialog closes only through
        // code.
        resultDialog
                .setOnKeyListener((dialog, keyCode, event) -> true);

        // Views are bound before the create request because its failure path uses clSuccess and
        // clFailed.
        initDialogViewKiya(resultDialog.getDialogView());
        //注册呼叫响应监听
        initCallListenerKiya();
        //创建呼叫
        createVideoCallKiya(anchorwoman.getChargePerMin());

        //倒计时-无人接听挂断
        mDisposable.add(delayedCancelCall());
        // Shows the dialog only while the activity is alive, and never shows it twice.
        if (!aibMockActivity.isFinishing() && !aibMockActivity.isDestroyed() && !resultDialog.isShowing()) {
            resultDialog.show();
        }
    }


    public final void setPageInfo(ImageView iv_user_call_details, ImageView iv_anchor_call_details, ImageView iv_bg_call_details) {
        //背景图为主播头像
        GlideKiyaUtils.loadImageKiya(aibMockActivity, iv_bg_call_details, anchorBean.getAvatar());

        //主播头像
        GlideKiyaUtils.loadImageKiyaRes(aibMockActivity, iv_anchor_call_details, anchorBean.getAvatar(), R.mipmap.e9);

        //用户头像
        GlideKiyaUtils.loadImageKiyaRes(aibMockActivity, iv_user_call_details, BaseDataKiyaUtil.getInstance().getUserInfo().getAvatar(), R.mipmap.e9);

        //延迟展示取消通话按钮
        showCancelCallButton();

        // Registered here because the views it uses have just been bound.
        tvCancelListener();

        // Added to mDisposable so the waiting text stops together with the timer.
        mDisposable.add(WaitTextTipsKiya.startCallWaitTipsKiya(tvWaiting));

    }

    public void closeDialog(Dialog dialog) {
        // The listener is cleared first, so late callee responses no longer reach this view;
        // cancel and dismiss errors are ignored.
        AgoraRTMKiyaInstanceUtils.getInstance(aibMockActivity).setCalleeRespListener(null);
        if (dialog != null) {
            if (!aibMockActivity.isFinishing() && !aibMockActivity.isDestroyed()) {
                try {
                    dialog.cancel();
                    dialog.dismiss();
                } catch (Exception e) {

                }
            }
        }
    }

    //记录开始等待的时间
    public long lastTimeKiya = 0L;

    /**
     * 创建视频通话
     */
    public synchronized void createVideoCallKiya(int chargePerMin) {
        // A repeat call while a request is pending does nothing.
        if (isCreateVideoCallIng) {
            return;
        }
        isCreateVideoCallIng = true;
        CreateCallKiyaParams callBean = new CreateCallKiyaParams(0,
                ConstantCallKiya.CALLER_ROLE_KIYA, Long.parseLong(anchorBean.getUid()));

        //创建呼叫-接口
        OkHttpUtils.postString().url(NetWorkApplication.getFullUrlKiya("/roc/kiya/call/create"))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(JsonKiyaUtil.parseBeanToJson(callBean))
                .build()
                .execute(new NetCallBackKiya() {
                    @Override
                    public void onSuccessKiya(String response, int id) {
                        // Cleared before parsing, so a malformed body still allows a new request.
                        // If the parse gives null or no data, nothing else happens and the timer
                        // ends the wait.
                        isCreateVideoCallIng = false;
                        //成功
                        CreateCallKiyaBean answerBean = JsonKiyaUtil.parseJsonToBean(response, CreateCallKiyaBean.class);
                        if (answerBean != null && answerBean.getData() != null) {
                            if (answerBean.getData().getErrorCode() == 0) {
                                //频道号
                                channelId = (long) answerBean.getData().getChannelId();

                                if (aibMockActivity != null && anchorBean != null && TextUtils.equals(anchorBean.getUid(), anchorBean.getUid())) {
                                    setCallInfoKiya(answerBean, chargePerMin);
                                } else {
                                    //失败-走取消接口
                                    cancelNetCallKiya(channelId);
                                }
                            } else {
                                //失败
                                showConnectFailViewKiya();
                            }
                        }
                    }

                    @Override
                    public void onFailureKiya(Call call, Exception e, int id) {
                        // Only the flag is reset; the UI keeps waiting until the auto-hang-up
                        // timer fires.
                        isCreateVideoCallIng = false;
                    }
                });
    }

    //显示呼叫失败等待
    public final void showConnectFailViewKiya() {
        // Stops the call sound and cancels the timer and the tip animation before choosing an
        // ending.
        SoundPlayerCall.getInstance().stopSoundKiya();
        //取消倒计时
        mDisposable.clear();
        if (isAutoHangUp) {
            //当前时间-等待开始的时间
            long time = TimeKiyaUtils.getCurrentTimeInLong() - lastTimeKiya;
            // For example, a failure 1200 ms after the start posts setFailViewKiya with a 1800 ms
            // delay; a failure after 15 s shows it at once.
            if (time < 3000) {//等待不足3s则延迟到3s后显示失败页面
                clSuccess.postDelayed(this::setFailViewKiya, 3000 - time);
            } else {
                setFailViewKiya();
            }
        } else {
            // The user pressed cancel, so the screen closes instead of showing the failure panel.
            aibMockActivity.finish();
        }

    }

    /**
     * Stays true unless the user taps cancel; it selects between the failure panel and finishing
     * the activity.
     */
    public boolean isAutoHangUp = true;

    public final void tvCancelListener() {

        //点击取消，取消当前聊天，触发挂断监听
        tvCancel.setOnClickListener(v -> {
            // Set before cancelling so the resulting failure path finishes the activity rather
            // than showing the failure panel.
            isAutoHangUp = false;
            cancelCallInvitationKiya();
        });

        //关闭弹窗
        tvCloseOk.setOnClickListener(view -> closeDialog(resultDialog));

        // Every close path ends here, so closing the dialog, whether on accept, cancel or the
        // close button, also finishes the activity.
        resultDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                aibMockActivity.finish();
            }
        });
    }

    public final void showCancelCallButton() {
        // The cancel button appears after 2500 ms and then fades in over 500 ms; alpha is set to 0
        // first so it does not flash at full opacity.
        tvCancel.postDelayed(() -> {
            tvCancel.setAlpha(0f);
            tvCancel.animate().alpha(1f).setDuration(500);
            tvCancel.setVisibility(View.VISIBLE);
        }, 2500);
    }

    /**
     * 如果已生成频道号则取消rtm邀请
     * 否则就直接退出
     */
    public final void cancelCallInvitationKiya() {
        //未获取频道号就取消
        if (channelId == null || 0 == channelId) {
            // With no channel (null or 0) there is no invitation to withdraw, so closing the
            // dialog ends the screen through its dismiss listener.
            dismissDialog();
        } else {
            //取消rtm邀请
            AgoraRTMKiyaInstanceUtils.getInstance(aibMockActivity).cancelLocalInvitation();
        }
    }

    //设置通话状态参数发起邀请
    public final void setCallInfoKiya(CreateCallKiyaBean answerBean, int chargePerMin) {
        //呼叫参数
        CallInvitationKiyaInfo callInfo = new CallInvitationKiyaInfo();
        // The payload carries the caller's profile, the charge per minute and both tokens from the
        // create response; call type and gender are fixed values.
        callInfo.setChargePerMin(chargePerMin);
        callInfo.setAge(aibMockActivity.getUserInfo().getAge());
        callInfo.setAvatar(aibMockActivity.getUserInfo().getAvatar());
        callInfo.setCalleeToken(answerBean.getData().getCalleeToken());
        callInfo.setCallerToken(answerBean.getData().getCallerToken());
        callInfo.setCallType(0);
        callInfo.setGender(1);
        callInfo.setNickName(aibMockActivity.getUserInfo().getNickName());
        // The channel id is sent as a string; the anchor's reply comes back through the listener
        // set in initCallListenerKiya.
        AgoraRTMKiyaInstanceUtils.getInstance(aibMockActivity).createLocalInvitation(aibMockActivity, anchorBean.getUid(), String.valueOf(channelId), JsonKiyaUtil.parseBeanToJson(callInfo));
    }

    //rtm 发起呼叫，callee响应后的监听
    public final void initCallListenerKiya() {
        // RTM callbacks are moved onto the UI thread with runOnUiThread before they touch views or
        // the activity.
        AgoraRTMKiyaInstanceUtils.getInstance(aibMockActivity).setCalleeRespListener(new AgoraRTMKiyaInstanceUtils.RtmCalleeRespListenerKiya() {
            @Override
            public void onAccepted() {//接受并同意
                aibMockActivity.runOnUiThread(() -> {
                    // Acceptance closes the waiting dialog, and its dismiss listener then finishes
                    // this activity.
                    dismissDialog();
                });

            }

            @Override
            public void onRefused() {//拒绝
                //取消频道
                channelId = null;
                aibMockActivity.runOnUiThread(() -> {

                    // Sends the anchor a REMOTE_CANCEL status message through the RongYun client,
                    // then shows the failure view.
                    RongYunClientKiyaUtils.getInstance(aibMockActivity).sendRemoteVideoMsg(anchorBean.getUid(), anchorBean.getNickName(),
                            TextUtils.isEmpty(anchorBean.getAvatar()) ? null : anchorBean.getAvatar(),
                            VideoCallStatusKiyaMessage.Status.REMOTE_CANCEL.getStatus(), "");

                    //失败
                    showConnectFailViewKiya();
                });
            }

            @Override
            public void onCanceled() {//等待对方回应时本地取消
                aibMockActivity.runOnUiThread(() -> {
                    // A channel that still exists is cancelled on the server, which also shows the
                    // failure view; otherwise the activity just finishes.
                    if (channelId != null) {
                        //取消频道
                        cancelNetCallKiya(channelId);
                    } else {
                        aibMockActivity.finish();
                    }
                });
            }
        });
    }

    public final Disposable delayedCancelCall() {
        // Fires once, autoHangUpTime (15) seconds after the start, on the main thread. With no
        // channel the dialog closes; otherwise the invitation is withdrawn and onCanceled cancels
        // the channel. In both cases a REMOTE_CANCEL message is sent.
        return Observable.timer(autoHangUpTime, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Long -> {
                    if (channelId == null || 0 == channelId) {
                        dismissDialog();
                    } else {
                        cancelCallInvitationKiya();
                    }
                    RongYunClientKiyaUtils.getInstance(aibMockActivity).sendRemoteVideoMsg(anchorBean.getUid(), anchorBean.getNickName(),
                            TextUtils.isEmpty(anchorBean.getAvatar()) ? null : anchorBean.getAvatar(),
                            VideoCallStatusKiyaMessage.Status.REMOTE_CANCEL.getStatus(), "");
                });
    }

    //sdk拒绝或端未响应-根据频道id 取消呼叫
    public final void cancelNetCallKiya(long channelId) {
        // The server cancel goes first, then channelId is cleared so other paths do not cancel it
        // again, then the failure view is shown.
        CallNetKiyaUtils.getInstance().cancelCallKiya(channelId + "");
        this.channelId = null;
        showConnectFailViewKiya();
    }

    public final void setFailViewKiya() {
        // Swaps the waiting panel for the failure panel and changes the close button text; the
        // close button then dismisses the dialog and so finishes the activity.
        clSuccess.setVisibility(View.GONE);
        clFailed.setVisibility(View.VISIBLE);
        GlideKiyaUtils.loadImageKiyaRes(aibMockActivity, ivUserFailed, anchorBean.getAvatar(), R.mipmap.e9);
        tvCloseOk.setText(aibMockActivity.getString(R.string.lk));
    }

    public final void dismissDialog() {

        // Resets the in-flight flag and stops the timer and tips before closing, so no delayed
        // cancel runs after the dialog is gone.
        isCreateVideoCallIng = false;
        mDisposable.clear();
        closeDialog(resultDialog);
    }


}
