/*
 * Defines a persisted, counted RongIM content type under the "RC:SystemMessage" tag. It holds a
 * text content, a send time, sender user info and a set of purchase fields: product id, type,
 * bonus, amounts, order and trade ids, region, channel and currency. encode, the byte[]
 * constructor, writeToParcel and the Parcel constructor carry only content, sendTime and user, so
 * after any of these round trips the purchase fields come back null. MessageParseKiyaUtils instead
 * builds an instance from a text message's JSON with JsonKiyaUtil, then reads its productId, type,
 * bonus and content to build a payment notice.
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

@SuppressLint("ParcelCreator")
@MessageTag(value = "RC:SystemMessage", flag = MessageTag.ISPERSISTED | MessageTag.ISCOUNTED)
public class SystemKiyaMessage extends MessageContent {
    /**
     * The tag used by the log lines in encode and the byte[] constructor.
     */
    private final String TAG = "SystemMessage";
    private String content;
    private String sendTime;
    /**
     * These boxed fields stay null until a setter or the JSON mapper fills them.
     */
    private Integer bonus;
    private Long orderId;
    private Long tradeId;
    private String region;
    private String channelName;

    private Long fbAmount;
    private String currency;
    private String productId;
    private Long amount;
    private Integer type;

    public void setTradeId(Long tradeId) {
        this.tradeId = tradeId;
    }

    public void setFbAmount(Long fbAmount) {
        this.fbAmount = fbAmount;
    }

    public Long getFbAmount() {
        return fbAmount;
    }

    public Long getTradeId() {
        return tradeId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public Long getOrderId() {
        return orderId;
    }

    public Long getAmount() {
        return amount;
    }

    public String getRegion() {
        return region;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setAmount(Long amount) {
        this.amount = amount;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getSendTime() {
        return sendTime;
    }

    public Integer getBonus() {
        return bonus;
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("content", content);
            jsonObject.put("sendTime", sendTime);
           // The user key is added only when sender info is present.
           if (getJSONUserInfo() != null)
                jsonObject.putOpt("user", getJSONUserInfo());

        } catch (JSONException e) {
            RLog.e(TAG, "JSONException " + e.getMessage());
        }

        try {
            return jsonObject.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            LogKiyaUtils.e(TAG, "UnsupportedEncodingException ", e);
        }
        // Null is returned only if UTF-8 encoding is reported as unsupported.
        return null;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCurrency() {
        return currency;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getContent() {
        return content;
    }

    /**
     * Unboxes the Integer field, so it throws NullPointerException when type was never set.
     */
    public int getType() {
        return type;
    }

    public void setBonus(Integer bonus) {
        this.bonus = bonus;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    /**
     * There are two setType overloads: an int argument binds here, and a null or Integer argument
     * binds to the other. Both store the same field.
     */
    public void setType(int type) {
        this.type = type;
    }


    public SystemKiyaMessage() {
    }

    /**
     * Null data, undecodable bytes and malformed JSON are logged and leave every field null
     * instead of throwing.
     */
    public SystemKiyaMessage(byte[] data) {
        String jsonStr = null;

        if (data == null) {
            RLog.e(TAG, "data is null ");
            return;
        }

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Log.e("SystemMessage", "UnsupportedEncodingException ", e);
        }
        if (jsonStr == null) {
            Log.e("SystemMessage", "jsonStr is null ");
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject(jsonStr);

            if (jsonObject.has("content")) {
                content = jsonObject.optString("content");

            }
            if (jsonObject.has("sendTime")) {
                sendTime = jsonObject.optString("sendTime");
            }
            if (jsonObject.has("user")) {
                // A "user" value that is not an object throws JSONException here, after content
                // and sendTime have already been set.
                setUserInfo(parseJsonToUserInfo(jsonObject.getJSONObject("user")));
            }
        } catch (JSONException e) {
            RLog.e(TAG, "JSONException " + e.getMessage());
        }
    }

    /**
     * Reads content, sendTime and user in the order writeToParcel writes them.
     */
    public SystemKiyaMessage(Parcel in) {
        content = in.readString();
        sendTime = in.readString();
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class)
        );
    }


    /**
     * Returns a new empty message, the same as the no-argument constructor.
     */
    public static SystemKiyaMessage obtain() {
        return new SystemKiyaMessage();
    }

    /**
     * The write order must stay in step with the Parcel constructor; the purchase fields are not
     * written.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(content);
        dest.writeString(sendTime);
        ParcelUtils.writeToParcel(dest, getUserInfo());

    }

    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<SystemKiyaMessage> CREATOR = new Parcelable.Creator<SystemKiyaMessage>() {

        public SystemKiyaMessage createFromParcel(Parcel source) {
            return new SystemKiyaMessage(source);
        }

        public SystemKiyaMessage[] newArray(int size) {
            return new SystemKiyaMessage[size];
        }
    };

    public String getTAG() {
        return TAG;
    }


}
