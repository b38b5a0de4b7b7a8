// A plain stand-in for Agora RTM's RtmCallManager (the real SDK talks to Agora's servers). Invitations go to the
// backend stand-in (/stub/rtm/invite|cancel|accept|refuse), which plays the anchor; its answers come back as
// invite / accepted / refused / canceled events through standin.BackendEvents. When a call is answered the anchor
// enters the RTC channel (the Agora RTC stand-in's RtcEngine.remoteJoined).
package io.agora.rtm;

import io.agora.rtc.RtcEngine;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

import standin.BackendEvents;

public class RtmCallManager {
    static final ExecutorService worker = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "stand-in-rtm");
        t.setDaemon(true);
        return t;
    });
    private static final String[] EVENTS = {"invite", "accepted", "refused", "canceled"};

    private volatile RtmCallEventListener listener;
    private String userId = "";
    private final List<LocalInvitation> sent = new ArrayList<>();
    private final List<RemoteInvitation> received = new ArrayList<>();

    RtmCallManager() {
    }

    public void setEventListener(RtmCallEventListener listener) {
        this.listener = listener;
    }

    public LocalInvitation createLocalInvitation(String calleeId) {
        return new LocalInvitation(calleeId);
    }

    public void sendLocalInvitation(LocalInvitation invitation, ResultCallback<Void> callback) {
        synchronized (sent) {
            sent.add(invitation);
        }
        call(callback, "/stub/rtm/invite", () -> body(invitation.getChannelId()).put("from", userId).put("to", invitation.getCalleeId())
                .put("content", invitation.getContent()), () -> { }, () -> {
            synchronized (sent) {
                sent.remove(invitation);
            }
            RtmCallEventListener l = listener;
            if (l != null) l.onLocalInvitationFailure(invitation, 1);
        });
    }

    public void cancelLocalInvitation(LocalInvitation invitation, ResultCallback<Void> callback) {
        boolean pending;
        synchronized (sent) {
            pending = sent.remove(invitation);
        }
        if (!pending) {
            worker.execute(() -> { if (callback != null) callback.onFailure(new ErrorInfo(4, "invitation already ended")); });
            return;
        }
        call(callback, "/stub/rtm/cancel", () -> body(invitation.getChannelId()), () -> {
            RtmCallEventListener l = listener;
            if (l != null) l.onLocalInvitationCanceled(invitation);
        }, () -> { });
    }

    public void acceptRemoteInvitation(RemoteInvitation invitation, ResultCallback<Void> callback) {
        answer(invitation, callback, "/stub/rtm/accept", true);
    }

    public void refuseRemoteInvitation(RemoteInvitation invitation, ResultCallback<Void> callback) {
        answer(invitation, callback, "/stub/rtm/refuse", false);
    }

    private void answer(RemoteInvitation invitation, ResultCallback<Void> callback, String path, boolean accept) {
        synchronized (received) {
            received.remove(invitation);
        }
        call(callback, path, () -> body(invitation.getChannelId()).put("response", invitation.getResponse()), () -> {
            RtmCallEventListener l = listener;
            if (accept) RtcEngine.remoteJoined(uid(invitation.getCallerId()));
            if (l == null) return;
            if (accept) l.onRemoteInvitationAccepted(invitation);
            else l.onRemoteInvitationRefused(invitation);
        }, () -> {
            RtmCallEventListener l = listener;
            if (l != null) l.onRemoteInvitationFailure(invitation, 1);
        });
    }

    void start(String userId) {
        this.userId = userId;
        BackendEvents.listen(userId, this::onEvent, EVENTS);
    }

    void stop() {
        BackendEvents.stop(EVENTS);
    }

    /** An invite / accepted / refused / canceled event from the backend (poller thread). */
    private void onEvent(JSONObject e) {
        RtmCallEventListener l = listener;
        String type = e.optString("type"), channelId = e.optString("channelId");
        if (type.equals("invite")) {
            RemoteInvitation invitation = new RemoteInvitation(e.optString("from"), channelId, e.optString("content"));
            synchronized (received) {
                received.add(invitation);
            }
            if (l != null) l.onRemoteInvitationReceived(invitation);
        } else if (type.equals("canceled")) {
            RemoteInvitation invitation = null;
            synchronized (received) {
                for (RemoteInvitation r : received) if (sameChannel(r.getChannelId(), channelId)) invitation = r;
                received.remove(invitation);
            }
            if (invitation != null && l != null) l.onRemoteInvitationCanceled(invitation);
        } else {
            LocalInvitation invitation = null;
            synchronized (sent) {
                for (LocalInvitation s : sent) if (sameChannel(s.getChannelId(), channelId)) invitation = s;
                sent.remove(invitation);
            }
            if (invitation == null) return;
            invitation.setResponse(e.optString("content"));
            if (type.equals("accepted")) {
                RtcEngine.remoteJoined(uid(invitation.getCalleeId()));
                if (l != null) l.onLocalInvitationAccepted(invitation, invitation.getResponse());
            } else if (l != null) {
                l.onLocalInvitationRefused(invitation, invitation.getResponse());
            }
        }
    }

    private interface Body {
        JSONObject get() throws JSONException;
    }

    private static JSONObject body(String channelId) throws JSONException {
        return new JSONObject().put("channelId", channelId);
    }

    /** POSTs on the worker thread, then runs done (or failed) and the callback there. */
    private void call(ResultCallback<Void> callback, String path, Body body, Runnable done, Runnable failed) {
        worker.execute(() -> {
            try {
                BackendEvents.post(path, body.get());
            } catch (Exception e) {
                failed.run();
                if (callback != null) callback.onFailure(new ErrorInfo(1, String.valueOf(e.getMessage())));
                return;
            }
            done.run();
            if (callback != null) callback.onSuccess(null);
        });
    }

    /**
     * Answers and cancels are tied to a pending invitation only by the digits of the channel ids,
     * so "room-12" and "12" match, and when several pending invitations share those digits the
     * last one in the list is taken; the real SDK tracks each invitation itself.
     */
    private static boolean sameChannel(String a, String b) {
        return a.replaceAll("\\D", "").equals(b.replaceAll("\\D", ""));
    }

    /**
     * The RTC uid is the id's digits, so "u42" gives 42 and an id with no digits gives 0.
     */
    private static int uid(String id) {
        String d = id.replaceAll("\\D", "");
        return d.isEmpty() ? 0 : Integer.parseInt(d);
    }
}
