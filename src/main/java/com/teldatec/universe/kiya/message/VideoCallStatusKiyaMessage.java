/*
 * Defines a persisted, counted RongIM content type tagged "FD:VideoCallStateMsg" that records how
 * a video call ended. It holds a status code, a duration string, an extra string and optional
 * sender user info. encode and the byte[] constructor convert it to and from UTF-8 JSON, and
 * writeToParcel with the Parcel constructor copies it through CREATOR. The status codes are the
 * getStatus() values of the nested Status enum, which MessageParseKiyaUtils.getCallMessageKiya
 * turns into call text.
 */
package com.teldatec.universe.kiya.message;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "FD:VideoCallStateMsg", flag = MessageTag.ISPERSISTED | MessageTag.ISCOUNTED)
public class VideoCallStatusKiyaMessage extends MessageContent {

    /**
     * 0 matches no Status value, and getCallMessageKiya returns an empty string for it.
     */
    private int callStatus = 0;
    // 通话时长
    private String duration = "00:00:00";
    // 消息发送者的信息
    private String extra = "";

    public VideoCallStatusKiyaMessage() {

    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getExtra() {
        return extra;
    }

    /**
     * 无人接听 ： 本端呼叫后，对端用户长时间没有接听
     * 拒绝接听:本端收到呼叫后，手动拒绝
     * 主动挂断 : 本端正在通话中，手动挂断
     * 被拒绝 ：本端呼叫后，对端用户手动拒绝
     * 接听 ：本端收到呼叫，接听通话成功
     * 主动取消 ：本端呼叫后，主动放弃拨打(点拒绝挂断)
     * 被挂断 ：本端正在通话，对端用户手动挂断
     */
    public enum Status {
        /**
         * The constants are listed out of numeric order, so compare getStatus() rather than
         * ordinal(): REMOTE_CANCEL has ordinal 0 but status 6.
         */
        REMOTE_CANCEL(6),//被取消
        REMOTE_HANG_UP(7),//主动接听后，对方手动挂断
        OFF_LINE(5),//离线
        MY_HANG_UP(1),//自己挂断
        CIT_PICK_UP(4),//接听
        OTHER_HANG_UP(2),//自己发起主动拨打，对方随后手动拒绝
        CIT_NOT_PICK_UP(3);//收到呼叫，主动拒绝接听

        Status(int status) {
            this.status = status;
        }

        private int status;

        public int getStatus() {
            return status;
        }
    }

    public int getCallStatus() {
        return callStatus;
    }

    public void setCallStatus(int callStatus) {
        this.callStatus = callStatus;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public VideoCallStatusKiyaMessage(byte[] data) {
        // Runs the no-argument constructor so that missing keys keep the field defaults.
        this();
        String jsonStr = null;
        try {
            jsonStr = new String(data, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            if (jsonObject.has("callStatus")) {
                // getInt throws JSONException on a value it cannot read as a number. That ends
                // parsing and leaves every later field at its default: a callStatus of "abc" also
                // leaves duration, extra and user unset.
                setCallStatus(jsonObject.getInt("callStatus"));
            }

            if (jsonObject.has("duration")) {
                setDuration(jsonObject.getString("duration"));
            }

            if (jsonObject.has("extra")) {
                setExtra(jsonObject.getString("extra"));
            }

            if (jsonObject.has("user")) {
                setUserInfo(parseJsonToUserInfo(jsonObject.getJSONObject("user")));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObject = new JSONObject();
        try {
            // All three fields are always written; user is added only when set.
            jsonObject.put("callStatus", callStatus);
            jsonObject.put("duration", duration);
            jsonObject.put("extra", extra);
            if (getJSONUserInfo() != null)
                jsonObject.putOpt("user", getJSONUserInfo());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            return jsonObject.toString().getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only if encoding throws.
        return null;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order callStatus, duration, extra, user must match the Parcel constructor below.
        dest.writeInt(callStatus);
        dest.writeString(duration);
        dest.writeString(extra);
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final static Parcelable.Creator<VideoCallStatusKiyaMessage> CREATOR = new Parcelable.Creator<VideoCallStatusKiyaMessage>() {
        @Override
        public VideoCallStatusKiyaMessage createFromParcel(Parcel source) {
            return new VideoCallStatusKiyaMessage(source);
        }

        @Override
        public VideoCallStatusKiyaMessage[] newArray(int size) {
            return new VideoCallStatusKiyaMessage[size];
        }
    };

    /**
     * Reads in exactly the order writeToParcel writes.
     */
    public VideoCallStatusKiyaMessage(Parcel in) {
        this.callStatus = in.readInt();
        this.duration = in.readString();
        this.extra = in.readString();
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }
}
