package com.teldatec.universe.kiya.videocall;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.teldatec.universe.basic.db.RoomDBKiya;
import com.teldatec.universe.basic.entity.AnchorKiyaEntity;
import com.teldatec.universe.basic.entity.CallInvitationKiyaInfo;
import com.teldatec.universe.basic.entity.RemoteCallAcceptKiyaBean;
import com.teldatec.universe.basic.other.ConstantCallKiya;
import com.teldatec.universe.basic.other.ConstantKiya;
import com.teldatec.universe.basic.utils.AppActivityStackKiyaUtil;
import com.teldatec.universe.basic.utils.JsonKiyaUtil;
import com.teldatec.universe.basic.utils.LogKiyaUtils;
import com.teldatec.universe.kiya.logickiya.RongYunClientKiyaUtils;
import com.teldatec.universe.kiya.message.VideoCallStatusKiyaMessage;
import com.teldatec.universe.kiya.utilskiya.CommonKiyaUtil;

import io.agora.rtm.ErrorInfo;
import io.agora.rtm.LocalInvitation;
import io.agora.rtm.RemoteInvitation;
import io.agora.rtm.ResultCallback;
import io.agora.rtm.RtmCallEventListener;
import io.agora.rtm.RtmCallManager;
import io.agora.rtm.RtmClient;

/**
 * 声网RTM呼叫信令
 * <p>
 * One shared instance logs in from the main screen. It sends the user's call invitation to an
 * anchor and answers the anchor's invitations, and routes the answers to the call screens. RTM
 * events come off the main thread and are handled on it. Channel ids travel with the
 * AGORA_HEAD_ID_KIYA head; the server requests get the plain id.
 */
public class AgoraRTMKiyaInstanceUtils implements RtmCallEventListener {

    /**
     * 主叫方收到被叫方的响应（AIB呼叫的等待弹框设置）
     */
    public interface RtmCalleeRespListenerKiya {
        void onAccepted();

        void onRefused();

        void onCanceled();
    }

    public static AgoraRTMKiyaInstanceUtils agoraRTMKiyaInstanceUtils;
    /**
     * The call screen in charge: the main screen after login, then the dialing, ringing or AIB
     * screen. A null argument to getInstance never replaces it.
     */
    public Activity activity;
    public RtmClient rtmClient;
    public RtmCallManager rtmCallManager;
    public boolean isLoginKiya = false;
    public LocalInvitation localInvitation;
    public RemoteInvitation remoteInvitation;
    /**
     * The anchor's invitation as shown on the ringing screen.
     */
    public CallInvitationKiyaInfo remoteInfo;
    public RtmCalleeRespListenerKiya calleeRespListener;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public static AgoraRTMKiyaInstanceUtils getInstance(Activity activity) {
        if (agoraRTMKiyaInstanceUtils == null) {
            agoraRTMKiyaInstanceUtils = new AgoraRTMKiyaInstanceUtils();
        }
        if (activity != null) {
            agoraRTMKiyaInstanceUtils.activity = activity;
        }
        return agoraRTMKiyaInstanceUtils;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setCalleeRespListener(RtmCalleeRespListenerKiya calleeRespListener) {
        this.calleeRespListener = calleeRespListener;
    }

    /**
     * 登录RTM
     */
    public void loginRtm(Activity activity) {
        this.activity = activity;
        if (rtmClient == null) {
            try {
                rtmClient = RtmClient.createInstance(activity.getApplicationContext(), ConstantCallKiya.getAgoraId(), (state, reason) -> {
                });
            } catch (Exception e) {
                LogKiyaUtils.e("AgoraRTM", "createInstance", e);
                return;
            }
            rtmCallManager = rtmClient.getRtmCallManager();
            rtmCallManager.setEventListener(this);
        }
        rtmClient.login(ConstantCallKiya.getAgoraRtmToken(), String.valueOf(ConstantKiya.getCurrentUserIdKiya()), new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void responseInfo) {
                isLoginKiya = true;
            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {
                isLoginKiya = false;
                LogKiyaUtils.d("AgoraRTM", "login " + errorInfo.getErrorDescription());
            }
        });
    }

    public boolean kiyaInitSuccess() {
        return rtmClient != null && isLoginKiya;
    }

    public void destroyKiya() {
        if (rtmClient != null) {
            rtmClient.logout(null);
            rtmClient.release();
        }
        rtmClient = null;
        rtmCallManager = null;
        isLoginKiya = false;
    }

    /**
     * 发起呼叫邀请
     *
     * @param content 主叫信息 CallInvitationKiyaInfo 的JSON
     */
    public void createLocalInvitation(Activity activity, String calleeUid, String channelId, String content) {
        this.activity = activity;
        localInvitation = rtmCallManager.createLocalInvitation(calleeUid);
        localInvitation.setChannelId(CommonKiyaUtil.addHeadChannelId(channelId));
        localInvitation.setContent(content);
        rtmCallManager.sendLocalInvitation(localInvitation, null);
    }

    /**
     * 取消呼叫邀请（未发出或已结束时什么也不做）
     */
    public void cancelLocalInvitation() {
        if (localInvitation != null && rtmCallManager != null) {
            rtmCallManager.cancelLocalInvitation(localInvitation, null);
        }
    }

    /**
     * 接听主播的邀请，成功后由 onRemoteInvitationAccepted 通知来电页面
     */
    public void acceptRemoteKiya(Activity activity, CallInvitationKiyaInfo invitationInfo) {
        this.activity = activity;
        remoteInvitation.setResponse(JsonKiyaUtil.parseBeanToJson(invitationInfo));
        rtmCallManager.acceptRemoteInvitation(remoteInvitation, null);
    }

    /**
     * 拒绝主播的邀请并关闭来电页面
     */
    public void refuseRemoteKiya(Activity activity) {
        if (remoteInvitation != null) {
            rtmCallManager.refuseRemoteInvitation(remoteInvitation, null);
            remoteInvitation = null;
        }
        activity.finish();
    }

    /**
     * 对方接受了呼叫：打开通话页面（AIB呼叫来源为2，否则为0）
     */
    public final void localAcceptedKiya(LocalInvitation invitation) {
        localInvitation = null;
        CallInvitationKiyaInfo info = JsonKiyaUtil.parseJsonToBean(invitation.getContent(), CallInvitationKiyaInfo.class);
        info.setCallId(invitation.getCalleeId());
        info.setChannelId(invitation.getChannelId());
        // The invitation carries the caller's own profile; the call screen shows the anchor, which
        // both dialing paths cached before inviting.
        AnchorKiyaEntity anchor = RoomDBKiya.getInstance(activity).AnchorLaDao().queryAnchorKiya(Long.parseLong(invitation.getCalleeId()));
        if (anchor != null) {
            info.setNickName(anchor.getName());
            info.setAvatar(anchor.getPortrait());
            info.setAge(anchor.getAge());
        }
        RtmCalleeRespListenerKiya listener = calleeRespListener;
        CallOnLineKiyaActivity.launchCallKiya(activity, listener != null ? 2 : 0, info);
        if (listener != null) {
            listener.onAccepted();
        } else if (activity instanceof CallDialKiyaActivity) {
            ((CallDialKiyaActivity) activity).timerTaskKiyaHelper.onTimerCancel();
            activity.finish();
        }
    }

    /**
     * 主播来电：打开来电页面；正在通话中则直接拒绝
     */
    public final void remoteReceivedKiya(RemoteInvitation invitation) {
        if (AppActivityStackKiyaUtil.create().isCallingKiya()) {
            rtmCallManager.refuseRemoteInvitation(invitation, null);
            return;
        }
        remoteInvitation = invitation;
        remoteInfo = JsonKiyaUtil.parseJsonToBean(invitation.getContent(), CallInvitationKiyaInfo.class);
        remoteInfo.setCallId(invitation.getCallerId());
        remoteInfo.setChannelId(CommonKiyaUtil.addHeadChannelId(invitation.getChannelId()));
        CallCalledKiyaActivity.launchCalledKiya(activity, remoteInfo);
    }

    /**
     * 主播取消了来电：关闭来电页面，插入一条对方取消的通话记录
     */
    public final void remoteCanceledKiya() {
        remoteInvitation = null;
        if (activity instanceof CallCalledKiyaActivity && !activity.isFinishing()) {
            RongYunClientKiyaUtils.getInstance(null).sendRemoteVideoMsg(remoteInfo.getCallId(), remoteInfo.getNickName(),
                    TextUtils.isEmpty(remoteInfo.getAvatar()) ? null : remoteInfo.getAvatar(),
                    VideoCallStatusKiyaMessage.Status.REMOTE_CANCEL.getStatus(), "");
            activity.finish();
        }
    }

    @Override
    public void onLocalInvitationAccepted(LocalInvitation invitation, String response) {
        handler.post(() -> localAcceptedKiya(invitation));
    }

    @Override
    public void onLocalInvitationRefused(LocalInvitation invitation, String response) {
        handler.post(() -> {
            localInvitation = null;
            if (calleeRespListener != null) {
                calleeRespListener.onRefused();
            } else if (activity instanceof CallDialKiyaActivity) {
                ((CallDialKiyaActivity) activity).anchorRefusedKiya();
            }
        });
    }

    @Override
    public void onLocalInvitationCanceled(LocalInvitation invitation) {
        handler.post(() -> {
            localInvitation = null;
            if (calleeRespListener != null) {
                calleeRespListener.onCanceled();
            }
        });
    }

    @Override
    public void onLocalInvitationFailure(LocalInvitation invitation, int errorCode) {
        LogKiyaUtils.d("AgoraRTM", "local invitation failed " + errorCode);
    }

    @Override
    public void onRemoteInvitationReceived(RemoteInvitation invitation) {
        handler.post(() -> remoteReceivedKiya(invitation));
    }

    @Override
    public void onRemoteInvitationAccepted(RemoteInvitation invitation) {
        handler.post(() -> LiveEventBus.get(RemoteCallAcceptKiyaBean.RemoteCallAcceptEvent)
                .post(new RemoteCallAcceptKiyaBean(CommonKiyaUtil.getChannelId(invitation.getChannelId()))));
    }

    @Override
    public void onRemoteInvitationRefused(RemoteInvitation invitation) {
    }

    @Override
    public void onRemoteInvitationCanceled(RemoteInvitation invitation) {
        handler.post(this::remoteCanceledKiya);
    }

    @Override
    public void onRemoteInvitationFailure(RemoteInvitation invitation, int errorCode) {
        LogKiyaUtils.d("AgoraRTM", "remote invitation failed " + errorCode);
    }
}
