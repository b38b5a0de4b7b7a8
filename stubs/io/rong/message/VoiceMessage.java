// A plain stand-in for the Rong IM SDK's VoiceMessage (the real SDK talks to Rong's servers): a voice clip's URI and
// duration in seconds; encode() and the byte[] constructor round-trip it as JSON.
package io.rong.message;

import android.net.Uri;
import android.os.Parcel;
import android.text.TextUtils;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "RC:VcMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class VoiceMessage extends MessageContent {
    private Uri uri;
    private int duration;

    public static VoiceMessage obtain(Uri uri, int duration) {
        VoiceMessage message = new VoiceMessage();
        message.uri = uri;
        message.duration = duration;
        return message;
    }

    public VoiceMessage() {
    }

    public VoiceMessage(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            String s = json.optString("uri");
            uri = TextUtils.isEmpty(s) ? null : Uri.parse(s);
            duration = json.optInt("duration");
            readCommon(json);
        } catch (JSONException ignored) {
        }
    }

    public Uri getUri() { return uri; }
    public void setUri(Uri uri) { this.uri = uri; }
    public int getDuration() { return duration; }
    public void setDuration(int duration) { this.duration = duration; }

    /**
     * In this stub the encoded body holds the clip's URI string and duration, unlike the Rong
     * SDK's VoiceMessage, which carries the audio data itself as Base64 under "content".
     */
    @Override
    public byte[] encode() {
        try {
            JSONObject json = new JSONObject().put("duration", duration);
            json.putOpt("uri", uri == null ? null : uri.toString());
            return putCommon(json).toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            return null;
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(uri, 0);
        dest.writeInt(duration);
        dest.writeString(getExtra());
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    public static final Creator<VoiceMessage> CREATOR = new Creator<VoiceMessage>() {
        @Override
        public VoiceMessage createFromParcel(Parcel in) {
            VoiceMessage message = obtain(in.readParcelable(Uri.class.getClassLoader()), in.readInt());
            message.setExtra(in.readString());
            message.setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
            return message;
        }

        @Override
        public VoiceMessage[] newArray(int size) {
            return new VoiceMessage[size];
        }
    };
}
