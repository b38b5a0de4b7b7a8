// A plain stand-in for the Rong IM SDK's ImageMessage (the real SDK uploads to Rong's servers): a picture body with
// its thumbnail, local and remote URIs; encode() and the byte[] constructor round-trip it as JSON.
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

@MessageTag(value = "RC:ImgMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class ImageMessage extends MessageContent {
    private Uri thumUri, localUri, remoteUri;

    public static ImageMessage obtain(Uri thumUri, Uri localUri) {
        ImageMessage message = new ImageMessage();
        message.thumUri = thumUri;
        message.localUri = localUri;
        return message;
    }

    public ImageMessage() {
    }

    public ImageMessage(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            remoteUri = uri(json.optString("imageUri"));
            thumUri = uri(json.optString("thumUri"));
            readCommon(json);
        } catch (JSONException ignored) {
        }
    }

    private static Uri uri(String s) {
        return TextUtils.isEmpty(s) ? null : Uri.parse(s);
    }

    public Uri getThumUri() { return thumUri; }
    public void setThumUri(Uri thumUri) { this.thumUri = thumUri; }
    public Uri getLocalUri() { return localUri; }
    public void setLocalUri(Uri localUri) { this.localUri = localUri; }
    public Uri getRemoteUri() { return remoteUri; }
    public void setRemoteUri(Uri remoteUri) { this.remoteUri = remoteUri; }

    /**
     * In this stub the encoded body holds only the image URIs, extra and user, unlike the Rong
     * SDK's ImageMessage, which also carries the thumbnail image itself as Base64 under "content".
     */
    @Override
    public byte[] encode() {
        try {
            JSONObject json = new JSONObject();
            json.putOpt("imageUri", remoteUri == null ? null : remoteUri.toString());
            json.putOpt("thumUri", thumUri == null ? null : thumUri.toString());
            return putCommon(json).toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            return null;
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(thumUri, 0);
        dest.writeParcelable(localUri, 0);
        dest.writeParcelable(remoteUri, 0);
        dest.writeString(getExtra());
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    public static final Creator<ImageMessage> CREATOR = new Creator<ImageMessage>() {
        @Override
        public ImageMessage createFromParcel(Parcel in) {
            ClassLoader loader = Uri.class.getClassLoader();
            ImageMessage message = obtain(in.readParcelable(loader), in.readParcelable(loader));
            message.remoteUri = in.readParcelable(loader);
            message.setExtra(in.readString());
            message.setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
            return message;
        }

        @Override
        public ImageMessage[] newArray(int size) {
            return new ImageMessage[size];
        }
    };
}
