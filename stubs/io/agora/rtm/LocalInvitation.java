// A plain stand-in for Agora RTM's LocalInvitation (the real SDK talks to Agora's servers): a call invitation this
// client sends, with the callee, channel, content and the callee's response.
package io.agora.rtm;

public class LocalInvitation {
    private final String calleeId;
    private String content = "", channelId = "", response = "";

    LocalInvitation(String calleeId) {
        this.calleeId = calleeId;
    }

    public String getCalleeId() { return calleeId; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public String getChannelId() { return channelId; }
    public void setChannelId(String channelId) { this.channelId = channelId; }
    public String getResponse() { return response; }
    void setResponse(String response) { this.response = response; }
}
