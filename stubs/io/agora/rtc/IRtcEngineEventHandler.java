// A plain stand-in for the Agora RTC SDK's event handler (the real SDK needs native video/audio and Agora's servers):
// the callbacks the app overrides, all no-ops here.
package io.agora.rtc;

public abstract class IRtcEngineEventHandler {
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onTokenPrivilegeWillExpire(String token) {
    }

    public void onRequestToken() {
    }

    public void onUserJoined(int uid, int elapsed) {
    }

    public void onUserOffline(int uid, int reason) {
    }

    public void onRemoteVideoStateChanged(int uid, int state, int reason, int elapsed) {
    }

    public void onConnectionLost() {
    }
}
