/*
 * Response wrapper for a blacklist query: a result and code pair plus a DataDTO whose list holds
 * one BlacklistsDTO per listed user. Each entry carries a uid, an avatar, a nickname and a
 * timestamp. Every level extends the bindable base. getTime turns the raw timestamp into display
 * text through TimeKiyaUtils.buildTimeTextKiya, while getTimestamp still returns the raw number.
 */
package com.teldatec.universe.basic.entity;

import com.teldatec.universe.basic.utils.TimeKiyaUtils;

import java.util.List;

public class BlackListBeanKiya extends BaseObservableKiya {
    /**
     * Both result and code are stored as received, and this class does not decide which value
     * means success.
     */
    private int result;
    private int code;

    private DataDTO data;

    public int getResult() {
        return result;
    }

    public int getCode() {
        return code;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO extends BaseObservableKiya {
        private List<BlacklistsDTO> blacklists;

        public List<BlacklistsDTO> getBlacklists() {
            return blacklists;
        }

        public void setBlacklists(List<BlacklistsDTO> blacklists) {
            this.blacklists = blacklists;
        }

        public static class BlacklistsDTO extends BaseObservableKiya {
            /**
             * Held as an int, unlike the long timestamp, so the values it can hold stop at
             * Integer.MAX_VALUE.
             */
            private int blackUid;
            private String avatar, nickName;
            private long timestamp;

            public int getBlackUid() {
                return blackUid;
            }

            /**
             * Recomputed from timestamp on every call, so TimeKiyaUtils alone decides the time
             * unit it expects and the text format.
             */
            public String getTime() {
                return TimeKiyaUtils.buildTimeTextKiya(timestamp);
            }

            public String getAvatar() {
                return avatar;
            }

            public long getTimestamp() {
                return timestamp;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public void setTimestamp(long timestamp) {
                this.timestamp = timestamp;
            }

            public String getNickName() {
                return nickName;
            }

            public void setBlackUid(int blackUid) {
                this.blackUid = blackUid;
            }
        }
    }
}
