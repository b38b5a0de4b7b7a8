/*
 * Result of ending a call: a code and result pair plus a DataDTO with the diamonds spent on the
 * call and on gifts, the remaining balance and the duration. DataDTO stores these as ints, but the
 * getters for duration, callDiamond and giftDiamond return Strings for display, while getBalance
 * stays numeric.
 */
package com.teldatec.universe.basic.entity;

import com.teldatec.universe.basic.utils.AppKiyaUtils;

public class CallEndInfoKiyaBean {
    private int code;
    private DataDTO data;
    private int result;

    public int getCode() {
        return code;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public DataDTO getData() {
        return data;
    }

    public int getResult() {
        return result;
    }

    public static class DataDTO {
        private int callDiamond, giftDiamond, balance;

        /**
         * A public int field, so callers can read the raw number directly, while getDuration
         * returns only the text built by AppKiyaUtils.getDurationKiya.
         */
        public int duration;

        public String getDuration() {
            return AppKiyaUtils.getDurationKiya(duration);
        }

        public void setCallDiamond(int callDiamond) {
            this.callDiamond = callDiamond;
        }

        /**
         * String.valueOf keeps the plain digits: 150 becomes "150", and an unset value gives "0".
         */
        public String getGiftDiamond() {
            return String.valueOf(giftDiamond);
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public void setBalance(int balance) {
            this.balance = balance;
        }

        public int getBalance() {
            return balance;
        }

        public String getCallDiamond() {
            return String.valueOf(callDiamond);
        }

        public void setGiftDiamond(int giftDiamond) {
            this.giftDiamond = giftDiamond;
        }
    }
}
