/*
 * Room table row for one payment order, keyed by its non-null String orderId. It holds the
 * creation time, content, a sign, and an int reported value that getReported and setReported read
 * and write.
 */
package com.teldatec.universe.basic.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class GooglePaymentOrderKiyaEntity {
    @PrimaryKey
    @NonNull
    private String orderId;
    /**
     * An int rather than a boolean; this class gives its values no meaning.
     */
    private int reported;
    private long createdTime;
    private String content;
    private String sign;
    /**
     * Public and without accessors, yet stored as a column like the private fields; orderId, not
     * this field, is the key.
     */
    public long id;

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setCreatedTime(long createdTime) {
        this.createdTime = createdTime;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getReported() {
        return reported;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getSign() {
        return sign;
    }

    public void setReported(int reported) {
        this.reported = reported;
    }

    public String getOrderId() {
        return orderId;
    }
}
