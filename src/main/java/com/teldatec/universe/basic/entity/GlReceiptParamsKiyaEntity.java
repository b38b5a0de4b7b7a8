/*
 * Room table row storing a sign, a receipt and a trade order number, keyed by orderId, which Room
 * generates on insert when it is left at 0.
 */
package com.teldatec.universe.basic.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class GlReceiptParamsKiyaEntity {
    /**
     * Public and without accessors, but as a field of a Room entity it is still stored as a
     * column; it is not the key.
     */
    public long id;
    private String sign;
    private String receipt;
    private String tradeOrderNo;
    @PrimaryKey(autoGenerate = true)
    private long orderId;

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getSign() {
        return sign;
    }

    public long getOrderId() {
        return orderId;
    }

    public void setReceipt(String receipt) {
        this.receipt = receipt;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public void setTradeOrderNo(String tradeOrderNo) {
        this.tradeOrderNo = tradeOrderNo;
    }

    public String getTradeOrderNo() {
        return tradeOrderNo;
    }

    public String getReceipt() {
        return receipt;
    }
}
