package com.teldatec.universe.basic.entity;

/**
 * Reply to /call/renew-token: a new channel token and the seconds the call may still run.
 */
public class RenewTokenKiyaBean {
    private int code;
    private DataDTO data;

    public int getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private String token;
        private int expireTs;

        public String getToken() {
            return token;
        }

        public int getExpireTs() {
            return expireTs;
        }
    }
}
