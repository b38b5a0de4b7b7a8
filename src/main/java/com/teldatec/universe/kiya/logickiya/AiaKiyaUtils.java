/*
 * Processes one incoming AIA message. It parses the message's extra JSON, fills in the resource
 * URL and the sender uid, and then applies an optional time window. Next it chooses by msgType
 * between launching the virtual-call screen and caching the sender's user info. The fields hold
 * only the message currently being handled. isDeleteMsg is reset at the start of setAIAMsgKiya,
 * set by the judge methods and read by setMessageViewKiya. That read either deletes the message
 * and clears its unread count, or posts it on EventBus and refreshes the list. anchorCallBack
 * later reposts the held message with the anchor's name and portrait.
 */
package com.teldatec.universe.kiya.logickiya;

import android.net.Uri;

import com.teldatec.universe.basic.BaseKiyaActivity;
import com.teldatec.universe.basic.entity.AnchorKiyaEntity;
import com.teldatec.universe.basic.entity.MsgExtraKiyaBean;
import com.teldatec.universe.basic.other.ConstantCallKiya;
import com.teldatec.universe.basic.utils.AnchorInfoKiyaUtils;
import com.teldatec.universe.basic.utils.JsonKiyaUtil;
import com.teldatec.universe.basic.utils.TimeKiyaUtils;
import com.teldatec.universe.kiya.message.RobotCallVideoKiyaMessage;
import com.teldatec.universe.kiya.utilskiya.CommonKiyaUtil;
import com.teldatec.universe.kiya.videocall.CallVirtualCalledKiyaActivity;
import com.teldatec.universe.net.NetRequestKiyaUtils;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import org.greenrobot.eventbus.EventBus;

/**
 * AIA 工具类
 */
@SuppressWarnings("ALL")
public class AiaKiyaUtils implements NetRequestKiyaUtils.IAnchorCallBack {

    public RongYunClientKiyaUtils rongYunClientKiyaUtils;
    public BaseKiyaActivity baseKiyaActivity;
    /**
     * Kept after setAIAMsgKiya returns so that anchorCallBack can update and repost it.
     */
    public Message aiaMessage;
    public boolean isDeleteMsg = false;

    /**
     * 设置AIA消息 逻辑处理
     *
     * @param message 消息实体类
     * @param extra   body
     */
    public void setAIAMsgKiya(BaseKiyaActivity baseKiyaActivity, Message message, String extra) {
        // Reset so that a delete decision for the previous message does not carry over.
        isDeleteMsg = false;
        aiaMessage = message;
        this.baseKiyaActivity = baseKiyaActivity;
        rongYunClientKiyaUtils = RongYunClientKiyaUtils.getInstance(baseKiyaActivity);

        MsgExtraKiyaBean msgExtra = JsonKiyaUtil.parseJsonToBean(extra, MsgExtraKiyaBean.class);

        // With unparsable extra the method returns before setMessageViewKiya, so the message is
        // neither deleted nor posted.
        if (msgExtra == null) {
            return;
        }

        // 获取资源地址
        if (aiaMessage.getContent() instanceof RobotCallVideoKiyaMessage) {
            // Only RobotCallVideoKiyaMessage content supplies a resource URL; other content keeps
            // whatever the extra held.
            msgExtra.setResUrl(((RobotCallVideoKiyaMessage) aiaMessage.getContent()).getResUrl());
        }

        // aiaUId
        msgExtra.setuId(CommonKiyaUtil.getUIdKiya(message.getSenderUserId()));

        // 消息中不带时间限制 直接处理虚拟消息
        if (msgExtra.getTimeLimit() == 0) {
            // A timeLimit of 0 means the message has no time window.
            judgeVirtualMsgKiya(msgExtra);
        } else {
            judgeTimeKiya(msgExtra);
        }

        setMessageViewKiya();
    }

    /**
     * 标记处理消息，本地消息列表
     */
    public final void setMessageViewKiya() {
        if (isDeleteMsg) {
            //删除此消息
            rongYunClientKiyaUtils.deleteMessage(new int[]{aiaMessage.getMessageId()});
            //清除未读消息数
            rongYunClientKiyaUtils.clearMsgCount(aiaMessage.getTargetId());
        } else {
            EventBus.getDefault().post(aiaMessage);
            //刷新消息列表
            rongYunClientKiyaUtils.getMsgListKiya();
        }
    }

    /**
     * 判断当前时间是否在消息时间范围内，不在范围内则标记删除
     *
     * @param msgExtra 消息扩展体
     */
    public final void judgeTimeKiya(MsgExtraKiyaBean msgExtra) {
        // Expects timeRange in the form "start#end"; both parts and the current time from getTimeH
        // go through the same getLongTime conversion so that they compare.
        String[] timeArray = msgExtra.getTimeRange().split("#");
        long startTime = TimeKiyaUtils.getLongTime(timeArray[0]);
        long endTime = TimeKiyaUtils.getLongTime(timeArray[1]);
        long timeH = TimeKiyaUtils.getLongTime(TimeKiyaUtils.getTimeH());

        // The bounds are strict, so a current time equal to the start or the end counts as outside
        // the window.
        if (timeH > startTime && timeH < endTime) {
            judgeVirtualMsgKiya(msgExtra);
            return;
        }

        //需要回答的消息 反馈后台
        if (1 == msgExtra.getAnswerNeeded()) {
            // The server is told the message was answered before it is dropped locally.
            NetRequestKiyaUtils.getInstance().answeredMsgKiya(String.valueOf(msgExtra.getSid()), msgExtra.getMsgId());
        }
        isDeleteMsg = true;
    }

    /**
     * 解析是哪种虚拟消息，通过扩展参数里的msgType判断
     *
     * @param msgExtra AIA消息扩展实体
     */
    public final void judgeVirtualMsgKiya(MsgExtraKiyaBean msgExtra) {
        // Type 4 opens the virtual-call screen. The launch is posted to the UI thread so it works
        // whichever thread delivered the message.
        if (4 == msgExtra.getMsgType()) {
            baseKiyaActivity.runOnUiThread(() -> {
                CallVirtualCalledKiyaActivity.launchVirtualCalledKiya(baseKiyaActivity,
                        ConstantCallKiya.CALL_SOURCE_TYPE_MSG,
                        msgExtra.getuId(),
                        String.valueOf(msgExtra.getSid()),
                        msgExtra.getResUrl(),
                        msgExtra.getPlayVoice(),
                        msgExtra.getReplyItem1(),
                        msgExtra.getReplyItem2(),
                        msgExtra.getMsgId()
                        , msgExtra.getChargePerMin()
                );
            });

            // Set at once, before the posted launch runs, so setMessageViewKiya deletes the
            // message.
            isDeleteMsg = true;
        } else {
            // Other types keep the message; its sender's id, name and portrait are cached with age
            // 0.
            UserInfo msgInfo = aiaMessage.getContent().getUserInfo();
            AnchorInfoKiyaUtils.cacheUpAnchorInfoKiya(
                    msgInfo.getUserId(),
                    msgInfo.getName(),
                    msgInfo.getPortraitUri().toString(),
                    0);
        }
    }

    /**
     * AIA消息 NetWork回调
     *
     * @param anchor anchor
     */
    @Override
    public void anchorCallBack(AnchorKiyaEntity anchor) {
        // With a null anchor the message is still posted, with its original user info.
        if (anchor != null) {
            //替换 message user info
            aiaMessage.getContent().getUserInfo().setPortraitUri(Uri.parse(anchor.getPortrait()));
            aiaMessage.getContent().getUserInfo().setName(anchor.getName());
        }

        //发送消息
        EventBus.getDefault().post(aiaMessage);
        //刷新消息列表
        rongYunClientKiyaUtils.getMsgListKiya();
    }
}
