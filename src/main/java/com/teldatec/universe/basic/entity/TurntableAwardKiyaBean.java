/*
 * Models a prize-wheel response: a code and result pair, then data holding the wheel's award items
 * with amount and weight, the current user's winnings and other users' winnings. A MyWinningsDTO
 * can also be created locally through a constructor that takes only a bonus and stamps the current
 * time. getFinishedTimeStr then formats that time with a shared date format, and returns an empty
 * string when no time is set. Other users' records keep finishedTime untyped, so no formatting is
 * offered for them.
 */
package com.teldatec.universe.basic.entity;

import com.teldatec.universe.basic.utils.TimeKiyaUtils;

import java.util.Date;
import java.util.List;

public class TurntableAwardKiyaBean extends BaseBeanKiya{

    /**
     * code : 0
     * result : 200
     */

    private int code;
    private int result;
    private DataDTO data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO {
        /**
         * awardItems : [{"amount":5,"awardId":0,"weight":200},{"amount":10,"awardId":1,"weight":200},{"amount":20,"awardId":2,"weight":200},{"amount":50,"awardId":3,"weight":200},{"amount":100,"awardId":4,"weight":200},{"amount":200,"awardId":5,"weight":200},{"amount":500,"awardId":6,"weight":200},{"amount":1000,"awardId":7,"weight":200},{"amount":2000,"awardId":8,"weight":200},{"amount":8888,"awardId":9,"weight":200}]
         * myWinnings : null
         */

        private List<AwardItemsDTO> awardItems;
        /**
         * Both winnings lists have no default and stay null until set.
         */
        private List<MyWinningsDTO> myWinnings;
        private List<OtherWinningsDTO> otherWinnings;

        public List<AwardItemsDTO> getAwardItems() {
            return awardItems;
        }

        public void setAwardItems(List<AwardItemsDTO> awardItems) {
            this.awardItems = awardItems;
        }

        public List<MyWinningsDTO> getMyWinnings() {
            return myWinnings;
        }

        public void setMyWinnings(List<MyWinningsDTO> myWinnings) {
            this.myWinnings = myWinnings;
        }

        public List<OtherWinningsDTO> getOtherWinnings() {
            return otherWinnings;
        }

        public void setOtherWinnings(List<OtherWinningsDTO> otherWinnings) {
            this.otherWinnings = otherWinnings;
        }

        public static class AwardItemsDTO {
            /**
             * amount : 5
             * awardId : 0
             * weight : 200
             */

            private int amount;
            /**
             * Held as a String, though the sample above shows numeric ids.
             */
            private String awardId;
            /**
             * Kept as given; this class does no scaling or summing of weights across items.
             */
            private int weight;

            public int getAmount() {
                return amount;
            }

            public void setAmount(int amount) {
                this.amount = amount;
            }

            public String getAwardId() {
                return awardId;
            }

            public void setAwardId(String awardId) {
                this.awardId = awardId;
            }

            public int getWeight() {
                return weight;
            }

            public void setWeight(int weight) {
                this.weight = weight;
            }
        }

        public static class MyWinningsDTO{
            /**
             * bonus : 10
             * finishedTime : null
             */

            private Object nickName;
            private int bonus;
            private Date finishedTime;

            /**
             * This is the only constructor, so every instance built in code starts with
             * finishedTime set to the current time from TimeKiyaUtils and a null nickName. For
             * example, new MyWinningsDTO(50) records a bonus of 50 won now.
             */
            public MyWinningsDTO(int bonus) {
                this.bonus = bonus;
                this.finishedTime = new Date(TimeKiyaUtils.getCurrentTimeInLong());
            }

            public Object getNickName() {
                return nickName;
            }

            public void setNickName(Object nickName) {
                this.nickName = nickName;
            }

            public int getBonus() {
                return bonus;
            }

            public void setBonus(int bonus) {
                this.bonus = bonus;
            }

            public Date getFinishedTime() {
                return finishedTime;
            }
            public String getFinishedTimeStr(){
                // A null time, whether set through setFinishedTime or never set, yields "" instead
                // of reaching the formatter.
                if (finishedTime == null) {
                    return "";
                }
                return TimeKiyaUtils.DEFAULT_DATE_FORMAT.format(finishedTime);
            }

            public void setFinishedTime(Date finishedTime) {
                this.finishedTime = finishedTime;
            }
        }

        public static class OtherWinningsDTO {
            /**
             * bonus : 10
             * finishedTime : null
             */

            private int bonus;
            /**
             * Untyped, unlike the Date in MyWinningsDTO, so this class cannot format it.
             */
            private Object finishedTime;
            private String nickName;

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public int getBonus() {
                return bonus;
            }

            public void setBonus(int bonus) {
                this.bonus = bonus;
            }

            public Object getFinishedTime() {
                return finishedTime;
            }

            public void setFinishedTime(Object finishedTime) {
                this.finishedTime = finishedTime;
            }
        }
    }
}
