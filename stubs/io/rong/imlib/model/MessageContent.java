// A plain stand-in for the Rong IM SDK's MessageContent (the real SDK talks to Rong's servers): the base of every
// message body, carrying the sender's UserInfo and an extra string. Fields are transient so Gson, which the app uses
// to parse some subclasses from JSON, skips them.
package io.rong.imlib.model;

import android.net.Uri;
import android.os.Parcelable;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class MessageContent implements Parcelable {
    private transient UserInfo userInfo;
    private transient String extra;

    public abstract byte[] encode();

    public UserInfo getUserInfo() { return userInfo; }
    public void setUserInfo(UserInfo userInfo) { this.userInfo = userInfo; }
    public String getExtra() { return extra; }
    public void setExtra(String extra) { this.extra = extra; }

    @Override
    public int describeContents() {
        return 0;
    }

    /** {"id","name","portrait"} of the user info, or null when there is none. */
    public JSONObject getJSONUserInfo() {
        if (userInfo == null || userInfo.getUserId() == null) {
            return null;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("id", userInfo.getUserId());
            json.putOpt("name", userInfo.getName());
            if (userInfo.getPortraitUri() != null) {
                json.put("portrait", userInfo.getPortraitUri().toString());
            }
        } catch (JSONException ignored) {
        }
        return json;
    }

    public UserInfo parseJsonToUserInfo(JSONObject json) {
        if (json == null || TextUtils.isEmpty(json.optString("id"))) {
            return null;
        }
        String portrait = json.optString("portrait");
        return new UserInfo(json.optString("id"), json.optString("name"),
                TextUtils.isEmpty(portrait) ? null : Uri.parse(portrait));
    }

    /** Adds extra and user to a body being encoded (used by the stand-in's own message types). */
    protected JSONObject putCommon(JSONObject json) throws JSONException {
        json.putOpt("extra", getExtra());
        json.putOpt("user", getJSONUserInfo());
        return json;
    }

    /** Reads extra and user back from an encoded body. */
    protected void readCommon(JSONObject json) throws JSONException {
        if (json.has("extra")) setExtra(json.optString("extra"));
        if (json.has("user")) setUserInfo(parseJsonToUserInfo(json.getJSONObject("user")));
    }
}
