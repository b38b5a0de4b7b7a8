/*
 * Defines a persisted, counted RongIM content type tagged "YM:VideoMessage" that carries a
 * resource URL, an extra string, an integer type and optional sender user info. encode and the
 * byte[] constructor convert it to and from UTF-8 JSON. writeToParcel and the Parcel constructor,
 * reached through CREATOR, move it between Android components. Each pair must read the fields in
 * the same order the other writes them.
 */
package com.teldatec.universe.kiya.message;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 机器人发来的视频消息
 */
// 视频消息类型，用户发送消息类型
@MessageTag(value = "YM:VideoMessage", flag = MessageTag.ISPERSISTED | MessageTag.ISCOUNTED)
public class RobotCallVideoKiyaMessage extends MessageContent {

    public final static Parcelable.Creator<RobotCallVideoKiyaMessage> CREATOR = new Parcelable.Creator<RobotCallVideoKiyaMessage>() {
        @Override
        public RobotCallVideoKiyaMessage createFromParcel(Parcel source) {
            return new RobotCallVideoKiyaMessage(source);
        }

        @Override
        public RobotCallVideoKiyaMessage[] newArray(int size) {
            return new RobotCallVideoKiyaMessage[size];
        }
    };

    /**
     * These defaults remain whenever the JSON lacks a key or cannot be parsed.
     */
    public String resUrl = ""; // 资源文件的url
    public String extra = ""; // 消息发送者的信息
    public int type = 0; // 消息类型

    public RobotCallVideoKiyaMessage() {

    }

    /**
     * Null data, undecodable bytes or malformed JSON leave the defaults in place without throwing.
     * A failure partway through, such as a "user" value that is not an object, keeps the fields
     * already set.
     */
    public RobotCallVideoKiyaMessage(byte[] data) {
        String jsonStr = null;
        if (data == null) {
            return;
        }
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
        }

        if (jsonStr == null) {
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            if (jsonObject.has("resUrl")) {
                setResUrl(jsonObject.optString("resUrl"));
            }

            if (jsonObject.has("extra")) {
                setExtra(jsonObject.optString("extra"));
            }

            if (jsonObject.has("type")) {
                setType(jsonObject.optInt("type"));
            }

            if (jsonObject.has("user")) {
                setUserInfo(parseJsonToUserInfo(jsonObject.getJSONObject("user")));
            }



        } catch (JSONException e) {
        }
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("resUrl", resUrl);
            jsonObject.put("extra", extra);
            jsonObject.put("type", type);
            // The user key is written only when sender info is set, which matches the has("user")
            // check on decode.
            if (getJSONUserInfo() != null)
                jsonObject.putOpt("user", getJSONUserInfo());
        } catch (JSONException e) {
        }

        try {
            return jsonObject.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
        }
        // Reached only if UTF-8 encoding is reported as unsupported.
        return null;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The order resUrl, extra, type, user must match the Parcel constructor below.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(resUrl);
        dest.writeString(extra);
        dest.writeInt(type);
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    /**
     * Reads in exactly the order writeToParcel writes; reordering any step would shift every later
     * value.
     */
    public RobotCallVideoKiyaMessage(Parcel in) {
        setResUrl(in.readString());
        setExtra(in.readString());
        setType(in.readInt());
        setUserInfo(ParcelUtils.readFromParcel(in,
                UserInfo.class));
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setResUrl(String resUrl) {
        this.resUrl = resUrl;
    }

    public String getResUrl() {
        return resUrl;
    }


    public String getExtra() {
        return extra;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

}
