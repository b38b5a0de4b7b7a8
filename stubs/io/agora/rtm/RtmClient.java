// A plain stand-in for the Agora RTM client (the real SDK talks to Agora's servers): login registers the user with
// the backend stand-in's event poller (standin.BackendEvents); call signalling goes through getRtmCallManager().
// Results and events arrive on the stand-in's own threads, as with the real SDK.
package io.agora.rtm;

import android.content.Context;

public class RtmClient {
    public static final int CONNECTION_STATE_DISCONNECTED = 1;
    public static final int CONNECTION_STATE_CONNECTED = 3;

    private final RtmClientListener listener;
    private final RtmCallManager callManager = new RtmCallManager();

    private RtmClient(RtmClientListener listener) {
        this.listener = listener;
    }

    public static RtmClient createInstance(Context context, String appId, RtmClientListener listener) throws Exception {
        return new RtmClient(listener);
    }

    public RtmCallManager getRtmCallManager() {
        return callManager;
    }

    public void login(String token, String userId, ResultCallback<Void> callback) {
        RtmCallManager.worker.execute(() -> {
            if (userId == null || userId.isEmpty()) {
                if (callback != null) callback.onFailure(new ErrorInfo(3, "invalid user id"));
                return;
            }
            callManager.start(userId);
            if (listener != null) listener.onConnectionStateChanged(CONNECTION_STATE_CONNECTED, 2);
            if (callback != null) callback.onSuccess(null);
        });
    }

    public void logout(ResultCallback<Void> callback) {
        RtmCallManager.worker.execute(() -> {
            callManager.stop();
            if (listener != null) listener.onConnectionStateChanged(CONNECTION_STATE_DISCONNECTED, 8);
            if (callback != null) callback.onSuccess(null);
        });
    }

    public void release() {
        callManager.setEventListener(null);
    }
}
