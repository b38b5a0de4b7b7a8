package com.teldatec.universe.basic.entity;

/**
 * Reply to /common/buy-lottery. awardId "0000" means the balance is too low to spin.
 */
public class LotteryKiyaBean extends BaseBeanKiya {
    private int code;
    private DataDTO data;

    public int getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private String awardId;
        private int amount;

        public String getAwardId() {
            return awardId;
        }

        public int getAmount() {
            return amount;
        }
    }
}
