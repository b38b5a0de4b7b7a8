/*
 * Defines a persisted, counted RongIM content type tagged "YM:VoiceMessage" that carries a remote
 * URL, a local file path, an integer duration, an extra string and optional sender user info.
 * encode and the byte[] constructor convert it to and from UTF-8 JSON. writeToParcel and the
 * Parcel constructor, used through CREATOR, copy it across Android components.
 * MessageParseKiyaUtils shows it with the same voice label as the library VoiceMessage.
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

// 语音消息类型，用户发送消息类型
@MessageTag(value = "YM:VoiceMessage", flag = MessageTag.ISPERSISTED | MessageTag.ISCOUNTED)
public class SystemVoiceKiyaMessage extends MessageContent {
    /**
     * These empty-string and zero defaults remain for any key the JSON lacks.
     */
    public String remoteUrl = ""; // 远程文件的url
    public String localPath = ""; // 本地文件的路径
    public int duration = 0; // 语音时长
    public String extra = ""; // 消息发送者的信息

    public final static Parcelable.Creator<SystemVoiceKiyaMessage> CREATOR = new Parcelable.Creator<SystemVoiceKiyaMessage>() {
        @Override
        public SystemVoiceKiyaMessage createFromParcel(Parcel source) {
            return new SystemVoiceKiyaMessage(source);
        }

        @Override
        public SystemVoiceKiyaMessage[] newArray(int size) {
            return new SystemVoiceKiyaMessage[size];
        }
    };

    public SystemVoiceKiyaMessage() {

    }

    /**
     * Null data, undecodable bytes or malformed JSON leave the defaults without throwing. An error
     * partway through keeps the fields set before it.
     */
    public SystemVoiceKiyaMessage(byte[] data) {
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
            if (jsonObject.has("localPath")) {
                setLocalPath(jsonObject.optString("localPath"));
            }

            if (jsonObject.has("remoteUrl")) {
                setRemoteUrl(jsonObject.optString("remoteUrl"));
            }

            if (jsonObject.has("duration")) {
                // optInt yields 0 when the duration value cannot be read as a number.
                setDuration(jsonObject.optInt("duration"));
            }

            if (jsonObject.has("extra")) {
                setExtra(jsonObject.optString("extra"));
            }

            if (jsonObject.has("user")) {
                setUserInfo(parseJsonToUserInfo(jsonObject.getJSONObject("user")));
            }

        } catch (JSONException e) {
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order localPath, remoteUrl, duration, extra, user must match the Parcel constructor.
        dest.writeString(localPath);
        dest.writeString(remoteUrl);
        dest.writeInt(duration);
        dest.writeString(extra);
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObject = new JSONObject();
        try {
            // localPath is encoded as well, so the sender's local path travels with the message.
            jsonObject.put("localPath", localPath);
            jsonObject.put("remoteUrl", remoteUrl);
            jsonObject.put("duration", duration);
            jsonObject.put("extra", extra);
            // The user key is written only when sender info is set.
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

    /**
     * Reads in exactly the order writeToParcel writes.
     */
    public SystemVoiceKiyaMessage(Parcel in) {
        setLocalPath(in.readString());
        setRemoteUrl(in.readString());
        setDuration(in.readInt());
        setExtra(in.readString());
        setUserInfo(ParcelUtils.readFromParcel(in,
                UserInfo.class));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void setRemoteUrl(String remoteUrl) {
        this.remoteUrl = remoteUrl;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public int getDuration() {
        return duration;
    }

    public String getLocalPath() {
        return localPath;
    }

    public String getRemoteUrl() {
        return remoteUrl;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getExtra() {
        return extra;
    }
}
