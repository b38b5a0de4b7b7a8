/*
 * Models one chat message or chat-partner entry, with several constructors that each fill a
 * different subset of fields and leave the rest at defaults. Display getters derive their values:
 * getLayoutId picks the local or remote item layout from type, getTime formats the timestamp
 * through the app context, and getAvatarId falls back to a default image. The extra JSON string is
 * parsed on demand into MsgExtraKiyaBean to yield the extra message id and sid. Several fields are
 * public, so they can be written directly as well as through setters.
 */
package com.teldatec.universe.basic.entity;

import android.text.TextUtils;

import com.teldatec.universe.basic.R;
import com.teldatec.universe.basic.other.BasicCommonKiya;
import com.teldatec.universe.basic.utils.AppKiyaUtils;
import com.teldatec.universe.basic.utils.JsonKiyaUtil;
import com.teldatec.universe.basic.utils.TimeKiyaUtils;

import java.io.Serializable;

public class ChatMessageBeanKiya extends BaseObservableKiya implements Serializable {
    public String name;
    public int type;
    public String msg;
    private int age;
    /**
     * Defaults to true; only the eight-argument constructor and setSendStatue change it.
     */
    public boolean sendStatue = true;
    public long time;
    public int position;
    private int msgId;
    private String avatar;
    private String url;
    private int avatarId;
    private String targetId;
    private String extra;

    /**
     * Fills the fields of a stored message; sendStatue keeps its default of true and position
     * stays 0.
     */
    public ChatMessageBeanKiya(String targetId, int msgId, String msg, String name, String avatar, int type, long time, String extra) {
        this.type = type;
        this.targetId = targetId;
        this.name = name;
        this.avatar = avatar;
        this.msgId = msgId;
        this.time = time;
        this.extra = extra;
        this.msg = msg;
    }


    /**
     * Sets send status and list position but not msgId or extra, so isReportStop returns false for
     * such objects until setExtra is called.
     */
    public ChatMessageBeanKiya(String targetId, String msg, String name, String avatar, int type, long time, int position, boolean isSend) {
        this.type = type;
        this.name = name;
        this.avatar = avatar;
        this.time = time;
        this.targetId = targetId;
        this.msg = msg;
        this.sendStatue = isSend;
        this.position = position;
    }


    public ChatMessageBeanKiya(String name) {
        this.name = name;
    }

    /**
     * Builds a conversation-partner entry with no message text, type 0 and time 0.
     */
    public ChatMessageBeanKiya(String targetId, String name, String avatar, int age) {
        this.name = name;
        this.targetId = targetId;
        this.avatar = avatar;
        this.age = age;
    }

    public ChatMessageBeanKiya() {
    }

    // True when this message is more than three minutes after the given time
    public boolean isVisibility(long dbData) {
        long currentData = (long) time;
        // Example: time 400,000 and dbData 200,000 give a gap of 200,000 ms, which exceeds
        // 180,000, so the result is true; a gap of exactly 180,000 gives false because the
        // comparison is strict.
        return (currentData - dbData) > (1000 * 60 * 3);
    }

    /**
     * Parses extra anew on each call; when parseJsonToBean returns null, an empty MsgExtraKiyaBean
     * is returned instead, so the two getters below never get null from this helper.
     */
    private MsgExtraKiyaBean getMsgExtraBeanKiya() {
        MsgExtraKiyaBean msgExtraBean = JsonKiyaUtil.parseJsonToBean(extra, MsgExtraKiyaBean.class);
        if (msgExtraBean == null) {
            msgExtraBean = new MsgExtraKiyaBean();
        }
        return msgExtraBean;
    }

    public int getLayoutId() {
        // Type 0 selects the local layout, and every other value selects the remote one.
        return type == 0 ? R.layout.item_chat_local_kiya : R.layout.item_chat_remote_kiya;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTime() {
        return TimeKiyaUtils.getMsgTimeString(BasicCommonKiya.getAppContext(), this.time);
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setMsgId(int msgId) {
        this.msgId = msgId;
    }

    public int getMsgId() {
        return msgId;
    }

    public int getPosition() {
        return position;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public String getStrTargetId() {
        // Prefixes "ID:" to what AppKiyaUtils.getUIdKiya returns; targetId itself is left
        // unchanged.
        return "ID:" + AppKiyaUtils.getUIdKiya(targetId);
    }

    public void setAvatarId(int avatarId) {
        this.avatarId = avatarId;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public int getAvatarId() {
        // Zero means unset and maps to the default image resource.
        return avatarId == 0 ? R.mipmap.img_default_kiya : avatarId;
    }

    public int getType() {
        return type;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setSendStatue(boolean sendStatue) {
        this.sendStatue = sendStatue;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isReportStop() {
        // True whenever extra is non-empty, whatever its content.
        return !TextUtils.isEmpty(extra);
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getExtraMsgId() {
        // Each call re-parses extra, so reading both getExtraMsgId and getExtraSId parses the same
        // JSON twice.
        return getMsgExtraBeanKiya().getMsgId();
    }

    public String getExtraSId() {
        return String.valueOf(getMsgExtraBeanKiya().getSid());
    }

    public String getTargetId() {
        return targetId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getAvatar() {
        return avatar;
    }

    public boolean isSendStatue() {
        return sendStatue;
    }

    public int getAge() {
        return age;
    }
}
