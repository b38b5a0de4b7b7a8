/*
 * Holds the parsed reply to a call-creation request: a top-level code and a nested DataDTO with
 * the channel id, the caller's and callee's tokens, and an errorCode. Both classes are read-only,
 * with getters but no setters or constructor arguments.
 */
package com.teldatec.universe.basic.entity;

/**
 * Reply to /call/create. With errorCode 0 the channel and both parties' channel tokens are set.
 */
public class CreateCallKiyaBean {
    private int code;
    private DataDTO data;

    public int getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private long channelId;
        private String callerToken, calleeToken;
        private int errorCode;

        public long getChannelId() {
            return channelId;
        }

        public String getCallerToken() {
            return callerToken;
        }

        public String getCalleeToken() {
            return calleeToken;
        }

        public int getErrorCode() {
            return errorCode;
        }
    }
}
