// A plain stand-in for Agora RTM's RtmClientListener (the real SDK talks to Agora's servers): only the connection
// state is reported (CONNECTION_STATE_CONNECTED 3 after login, CONNECTION_STATE_DISCONNECTED 1 after logout).
package io.agora.rtm;

public interface RtmClientListener {
    void onConnectionStateChanged(int state, int reason);
}
