package com.teldatec.universe.basic.entity;

/**
 * Posted on LiveEventBus under RemoteCallAcceptEvent once the caller's invitation has been
 * accepted, carrying the channel to accept on the server.
 */
public class RemoteCallAcceptKiyaBean {
    public static final String RemoteCallAcceptEvent = "kiya_remote_call_accept";

    private String channelId;

    public RemoteCallAcceptKiyaBean(String channelId) {
        this.channelId = channelId;
    }

    public String getChannelId() {
        return channelId;
    }
}
