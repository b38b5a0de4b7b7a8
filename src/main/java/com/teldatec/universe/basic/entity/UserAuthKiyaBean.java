package com.teldatec.universe.basic.entity;

/**
 * Login reply. data.errorCode 0 means success and carries the access token; 5201 to 5204 are
 * the server's login errors.
 */
public class UserAuthKiyaBean {
    private int code;
    private DataDTO data;

    public int getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private String accessToken;
        private int errorCode;

        public String getAccessToken() {
            return accessToken;
        }

        public int getErrorCode() {
            return errorCode;
        }
    }
}
