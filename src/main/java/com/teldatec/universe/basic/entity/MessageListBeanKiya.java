/*
 * Row model for a conversation list: sender, latest message, unread count and send time, with
 * helpers that turn these into display values. getTime formats sendTime through TimeKiyaUtils
 * using the application context. isV gives a View visibility constant, and
 * getUnreadMessageCountStr caps the badge text. The setters only assign fields, and none of them
 * calls a notify method.
 */
package com.teldatec.universe.basic.entity;

import android.view.View;

import com.teldatec.universe.basic.other.BasicCommonKiya;
import com.teldatec.universe.basic.utils.TimeKiyaUtils;

public class MessageListBeanKiya extends BaseObservableKiya {
    private String portraitUrl;//头像
    private int unreadMessageCount;//未读数
    private String senderUserName;//昵称
    private String latestMessage;//消息文本
    private String targetId;//目标id
    private int latestMessageId;//最后一条ID
    private int mip;
    private long sendTime;//发送时间

    public String getTime() {
        // Formats on each call from the current sendTime, so a later setSendTime is reflected with
        // no cached text.
        return TimeKiyaUtils.getMsgTimeString(BasicCommonKiya.getAppContext(), sendTime);
    }

    // 没有发送时间时隐藏
    public int isV() {
        // Returns View.GONE only for exactly 0L. Any other value, negative included, gives
        // View.VISIBLE.
        return sendTime == 0L ? View.GONE : View.VISIBLE;
    }

    /**
     * This constructor sets mip and leaves portraitUrl null. The next one sets portraitUrl and
     * leaves mip at 0, so callers choose by which of the two they have.
     */
    public MessageListBeanKiya(String targetId, String senderUserName, int mip, int unreadMessageCount, String latestMessage, int latestMessageId, long sendTime) {
        this.mip = mip;
        this.latestMessage = latestMessage;
        this.unreadMessageCount = unreadMessageCount;
        this.senderUserName = senderUserName;
        this.sendTime = sendTime;
        this.latestMessageId = latestMessageId;
        this.targetId = targetId;
    }
    public MessageListBeanKiya(String targetId, String senderUserName, String portraitUrl, int unreadMessageCount, String latestMessage, int latestMessageId, long sendTime) {
        this.latestMessage = latestMessage;
        this.unreadMessageCount = unreadMessageCount;
        this.senderUserName = senderUserName;
        this.latestMessageId = latestMessageId;
        this.targetId = targetId;
        this.portraitUrl = portraitUrl;
        this.sendTime = sendTime;
    }

    public void setUnreadMessageCount(int unreadMessageCount) {
        this.unreadMessageCount = unreadMessageCount;
    }

    public int getUnreadMessageCount() {
        return unreadMessageCount;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public long getSendTime() {
        return sendTime;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public String getLatestMessage() {
        return latestMessage;
    }

    public int getMip() {
        return mip;
    }

    public void setPortraitUrl(String portraitUrl) {
        this.portraitUrl = portraitUrl;
    }

    public String getUnreadMessageCountStr() {
        // Counts above 99 collapse to "99+": 100 or 250 give "99+", 99 gives "99" and 0 gives "0".
        return unreadMessageCount > 99 ? "99+" : String.valueOf(unreadMessageCount);
    }

    public int getLatestMessageId() {
        return latestMessageId;
    }

    public void setLatestMessageId(int latestMessageId) {
        this.latestMessageId = latestMessageId;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setLatestMessage(String latestMessage) {
        this.latestMessage = latestMessage;
    }

    public void setSenderUserName(String senderUserName) {
        this.senderUserName = senderUserName;
    }

    public String getSenderUserName() {
        return senderUserName;
    }

    public String getPortraitUrl() {
        return portraitUrl;
    }

    public void setMip(int mip) {
        this.mip = mip;
    }
}
