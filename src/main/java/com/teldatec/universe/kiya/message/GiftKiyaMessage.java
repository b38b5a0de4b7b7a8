/*
 * Defines a second custom gift message for the Rong IM library, with a quantity, gift id and
 * recipient id on top of the fields in GiftImageKiyaMessage. encode() and the byte[] constructor
 * use the same key names, converting the message to and from UTF-8 JSON. writeToParcel and the
 * Parcel constructor, reached through CREATOR, carry the same fields in one fixed order, with
 * UserInfo last. JSON errors are swallowed without logging, so a bad payload yields a message with
 * default or partial fields.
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

/**
 * 融云自定义礼物消息，消息标识为 FD:GiftMsg，计入未读消息数并在本地存储。
 */
@MessageTag(value = "FD:GiftMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class GiftKiyaMessage extends MessageContent {
    public String getGiftId() {
        return giftId;
    }

    public String getContent() {
        return content;
    }

    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }

    public void setDiamond(int diamond) {
        this.diamond = diamond;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSendTime() {
        return sendTime;
    }

    public String getGiftName() {
        return giftName;
    }

    /**
     * 消息内容
     */
    private String content;
    /**
     * 礼物数量
     */
    private int quantity;
    /**
     * 礼物id
     */
    private String giftId;
    /**
     * 对方id
     */
    private int touid;
    /**
     * 礼物钻石
     */
    private int diamond;
    /**
     * 发送时间
     */
    private String sendTime;
    /**
     * 礼物名称
     */
    private String giftName;
    /**
     * 礼物链接地址
     */
    private String imageUrl;
    /**
     * 附加信息，可以是任意字符串或者JSON格式字符串。
     */
    private String extra;

    @Override
    public String getExtra() {
        return extra;
    }

    public int getDiamond() {
        return diamond;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public int getTouid() {
        return touid;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setTouid(int touid) {
        this.touid = touid;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    /**
     * Prints every field except extra and user info; giftId is printed without quotes, unlike the
     * other strings.
     */
    @Override
    public String toString() {
        return "GiftMessage{" +
                "content='" + content + '\'' +
                ", quantity=" + quantity +
                ", giftId=" + giftId +
                ", touid=" + touid +
                ", diamond=" + diamond +
                ", sendTime='" + sendTime + '\'' +
                ", giftName='" + giftName + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                '}';
    }

    /**
     * 将消息字段封装成 JSON 并转为字节数组。
     *
     * @return 返回消息数据的字节数组。
     */
    @Override
    public byte[] encode() {
        // The int fields quantity, touid and diamond are always written, 0 when unset, while null
        // strings are dropped by put.
        JSONObject jsonObj = new JSONObject();

        try {
            jsonObj.put("content", this.content);
            jsonObj.put("quantity", this.quantity);
            jsonObj.put("touid", this.touid);
            jsonObj.put("diamond", this.diamond);
            jsonObj.put("giftId", this.giftId);
            jsonObj.put("sendTime", this.sendTime);
            jsonObj.put("giftName", this.giftName);
            jsonObj.put("imageUrl", this.imageUrl);

            if (getJSONUserInfo() != null) {
                jsonObj.putOpt("user", getJSONUserInfo());
            }

        } catch (JSONException e) {
        }
        // StandardCharsets.UTF_8 raises no checked exception, so this encode never returns null.
        return jsonObj.toString().getBytes(StandardCharsets.UTF_8);
    }

    /**
     * Android calls this to rebuild instances, and arrays of them, from a Parcel through the
     * Parcel constructor.
     */
    public static final Parcelable.Creator<GiftKiyaMessage> CREATOR = new Parcelable.Creator<GiftKiyaMessage>() {
        /**
         * 将类的实例从 Parcel 中恢复出来。
         *
         * @param source 存储消息的 Parcel。
         * @return 返回自定义消息类型。
         */
        @Override
        public GiftKiyaMessage createFromParcel(Parcel source) {
            return new GiftKiyaMessage(source);
        }

        /**
         * 生成自定义消息的数组。
         *
         * @param size 消息数组大小。
         * @return 消息数组。
         */
        @Override
        public GiftKiyaMessage[] newArray(int size) {
            return new GiftKiyaMessage[size];
        }
    };

    /**
     * 从字节数组构造消息，字段与 encode 函数中一一对应。
     *
     * @param data 消息的原始数据。
     */
    public GiftKiyaMessage(byte[] data) {
        // data must not be null, because the String constructor is called on it directly.
        String jsonStr = new String(data, StandardCharsets.UTF_8);

        try {
            // If this parse fails, every field keeps its default value.
            JSONObject jsonObj = new JSONObject(jsonStr);

            if (jsonObj.has("content")) {
                this.content = jsonObj.optString("content");
            }
            if (jsonObj.has("quantity")) {
                this.quantity = jsonObj.optInt("quantity");
            }
            if (jsonObj.has("giftId")) {
                this.giftId = jsonObj.optString("giftId");
            }
            if (jsonObj.has("touid")) {
                this.touid = jsonObj.optInt("touid");
            }
            if (jsonObj.has("diamond")) {
                this.diamond = jsonObj.optInt("diamond");
            }
            if (jsonObj.has("sendTime")) {
                this.sendTime = jsonObj.optString("sendTime");
            }
            if (jsonObj.has("giftName")) {
                this.giftName = jsonObj.optString("giftName");
            }
            // This read runs without a has() check, so a missing imageUrl becomes "" rather than
            // null, unlike the other strings.
            this.imageUrl = jsonObj.optString("imageUrl");
            if (jsonObj.has("user")) {
                // A non-object "user" value throws here after the earlier fields are set, leaving
                // a partly filled message.
                setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));
            }
        } catch (JSONException e) {
        }
    }


    public GiftKiyaMessage() {
    }

    /**
     * 从 Parcel 中构造消息实例。
     *
     * @param in   存储消息的 Parcel
     */

    public GiftKiyaMessage(Parcel in) {
        // The read order is content, quantity, touid, diamond, giftId, sendTime, giftName,
        // imageUrl, then user, matching writeToParcel exactly.
        this.content = in.readString();
        this.quantity = in.readInt();
        this.touid = in.readInt();
        this.diamond = in.readInt();
        this.giftId = in.readString();
        this.sendTime = in.readString();
        this.giftName = in.readString();
        this.imageUrl = in.readString();

        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));

    }

    /**
     * 描述了包含在 Parcelable 对象排列信息中的特殊对象的类型。
     *
     * @return 一个标志位，表明Parcelable对象特殊对象类型集合的排列。
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * 需要对消息中的各个字段写入到Parcel中，保存起来，方便以后的读取。
     *
     * @param dest  写入的目的Parcel。
     * @param flags 有关如何编写对象的其他标志。
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must stay identical to the Parcel constructor's; moving one line there
        // or here shifts every later value.
        dest.writeString(content);
        dest.writeInt(quantity);
        dest.writeInt(touid);
        dest.writeInt(diamond);
        dest.writeString(giftId);
        dest.writeString(sendTime);
        dest.writeString(giftName);
        dest.writeString(imageUrl);
        // User info is written last, after the eight fixed fields, to match readFromParcel in the
        // constructor.
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }
}
