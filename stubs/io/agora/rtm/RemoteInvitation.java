// A plain stand-in for Agora RTM's RemoteInvitation (the real SDK talks to Agora's servers): a call invitation this
// client received, with the caller, channel and content, and the response it answers with.
package io.agora.rtm;

public class RemoteInvitation {
    private final String callerId, channelId, content;
    private String response = "";

    RemoteInvitation(String callerId, String channelId, String content) {
        this.callerId = callerId;
        this.channelId = channelId;
        this.content = content;
    }

    public String getCallerId() { return callerId; }
    public String getChannelId() { return channelId; }
    public String getContent() { return content; }
    public String getResponse() { return response; }
    public void setResponse(String response) { this.response = response; }
}
