/*
 * Carries the four String values of a gift-sending request: channel id, gift id, receiver id and a
 * sign value. The constructor takes them in the order channelId, giftId, recvId, sign, and each
 * can be replaced through its setter.
 */
package com.teldatec.universe.basic.entity;

public class GiftKiyaParams {

    private String channelId;
    private String giftId;
    private String recvId;
    private String sign;

    public GiftKiyaParams(String channelId, String giftId, String recvId, String sign) {
        this.sign = sign;
        this.channelId = channelId;
        this.recvId = recvId;
        this.giftId = giftId;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getGiftId() {
        return giftId;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getRecvId() {
        return recvId;
    }

    public void setRecvId(String recvId) {
        this.recvId = recvId;
    }

    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }
}
