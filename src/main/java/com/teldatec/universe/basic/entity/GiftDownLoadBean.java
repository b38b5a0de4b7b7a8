/*
 * Pairs a gift id with an int position; the constructor sets both and setters can replace them.
 */
package com.teldatec.universe.basic.entity;

public class GiftDownLoadBean {
    private int position;
    private String giftId;

    public GiftDownLoadBean(int position, String giftId) {
        this.position = position;
        this.giftId = giftId;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }

    public String getGiftId() {
        return giftId;
    }
}
