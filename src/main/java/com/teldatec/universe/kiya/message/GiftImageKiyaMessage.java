/*
 * Defines a custom instant-messaging message for a gift shown with an image, built on the Rong IM
 * library. It carries text content, send time, gift name, diamond count and image URL, plus
 * optional sender UserInfo from the base class. The message travels in two forms. encode() and the
 * byte[] constructor turn it into and out of UTF-8 JSON for the wire. writeToParcel, the Parcel
 * constructor and CREATOR pass it between Android components.
 */
package com.teldatec.universe.kiya.message;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.teldatec.universe.basic.utils.LogKiyaUtils;

import io.rong.common.ParcelUtils;
import io.rong.common.RLog;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The tag value is the type key that sender and receiver must share; only ISCOUNTED is set here,
 * while GiftKiyaMessage also sets ISPERSISTED.
 */
@SuppressLint("ParcelCreator")
@MessageTag(value = "FD:GiftImageMessage",flag = MessageTag.ISCOUNTED)
public class GiftImageKiyaMessage extends MessageContent {

    private final String TAG="GiftImageMessage";

    /**
     * 礼物消息的内容
     */
    private String content;
    /**
     * 发送时间
     */
    private String sendTime;
    /**
     * 礼物名称
     */
    private String giftName;
    /**
     * 礼物钻石
     */
    private int diamond;
    /**
     * 礼物链接地址
     */
    private String imageUrl;

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public int getDiamond() {
        return diamond;
    }

    public void setDiamond(int diamond) {
        this.diamond = diamond;
    }

    public String getSendTime() {
        return sendTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getContent() {
        return content;
    }

    /**
     * 创建礼物消息对象。
     * @return  礼物消息对象。
     */
    public static GiftImageKiyaMessage obtain() {
        GiftImageKiyaMessage model = new GiftImageKiyaMessage();
        return model;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in this exact order, with diamond between sendTime and giftName, and
        // the Parcel constructor must read them back in the same order.
        dest.writeString(content);
        dest.writeString(sendTime);
        dest.writeInt(diamond);
        dest.writeString(giftName);
        dest.writeString(imageUrl);
        // User info goes last so ParcelUtils.readFromParcel can read it after the five fixed
        // fields.
        ParcelUtils.writeToParcel(dest, this.getUserInfo());
    }

    public static final Parcelable.Creator<GiftImageKiyaMessage> CREATOR = new Parcelable.Creator<GiftImageKiyaMessage>() {

        @Override
        public GiftImageKiyaMessage createFromParcel(Parcel source) {
            return new GiftImageKiyaMessage(source);
        }

        @Override
        public GiftImageKiyaMessage[] newArray(int size) {
            return new GiftImageKiyaMessage[size];
        }
    };

    public GiftImageKiyaMessage() {
    }

    /**
     * Reads mirror writeToParcel; if the two orders differ, values land in the wrong fields or the
     * reads fail.
     */
    public GiftImageKiyaMessage(Parcel in) {
        content = in.readString();
        sendTime = in.readString();
        diamond = in.readInt();
        giftName = in.readString();
        imageUrl = in.readString();
        this.setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    /**
     * 构造函数。
     * @param data JSON数据。
     */
    public GiftImageKiyaMessage(byte[] data) {

        // A null array gives an empty message with default fields instead of an exception.
        if (data == null) {
            RLog.e(TAG, "data is null ");
            return;
        }
        String jsonStr = null;
        try {
            // Java requires every platform to support UTF-8, so the catch branch and the null
            // check below only guard that path.
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Log.e(TAG, "UnsupportedEncodingException ", e);
        }
        if (jsonStr == null) {
            Log.e(TAG, "jsonStr is null ");
            return;
        }
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            // A key that is absent leaves its field untouched, so a missing "sendTime" stays null.
            if (jsonObj.has("content")) {
                this.content = jsonObj.optString("content");
            }
            if (jsonObj.has("sendTime")) {
                this.sendTime = jsonObj.optString("sendTime");
            }
            if (jsonObj.has("diamond")) {
                // optInt coerces its value, so "diamond":"5" yields 5 and a non-numeric value
                // yields 0.
                this.diamond = jsonObj.optInt("diamond");
            }
            if (jsonObj.has("giftName")) {
                this.giftName = jsonObj.optString("giftName");
            }
            if (jsonObj.has("imageUrl")) {
                this.imageUrl = jsonObj.optString("imageUrl");
            }
            if (jsonObj.has("user")) {
                // getJSONObject throws when "user" is not an object; the catch keeps the fields
                // already parsed above, so the result is partly filled.
                this.setUserInfo(this.parseJsonToUserInfo(jsonObj.getJSONObject("user")));
            }
        } catch (JSONException e) {
            RLog.e(TAG, "JSONException " + e.getMessage());
        }
    }

    @Override
    public byte[] encode() {

        JSONObject jsonObj = new JSONObject();
        try {
            // Android's JSONObject.put drops the key when the value is null, so unset strings are
            // omitted and then stay null after decoding.
            jsonObj.put("content", this.content);
            jsonObj.put("sendTime", this.sendTime);
            jsonObj.put("giftName", this.giftName);
            jsonObj.put("diamond", this.diamond);
            jsonObj.put("imageUrl", this.imageUrl);
            // The "user" key is written only when user info has been attached.
            if (this.getJSONUserInfo() != null) {
                jsonObj.putOpt("user", this.getJSONUserInfo());
            }
        } catch (JSONException e) {
            RLog.e(TAG, "JSONException " + e.getMessage());
        }

        try {
            // The result is null only if UTF-8 were unsupported; otherwise callers receive the
            // JSON bytes.
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            LogKiyaUtils.e(TAG, "UnsupportedEncodingException ", e);
        }
        return null;
    }

}
