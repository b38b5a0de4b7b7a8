// A plain stand-in for Agora RTM's RtmCallEventListener (the real SDK talks to Agora's servers). Called on the
// stand-in's own threads, as the real SDK calls it off the main thread.
package io.agora.rtm;

public interface RtmCallEventListener {
    void onLocalInvitationAccepted(LocalInvitation invitation, String response);

    void onLocalInvitationRefused(LocalInvitation invitation, String response);

    void onLocalInvitationCanceled(LocalInvitation invitation);

    void onLocalInvitationFailure(LocalInvitation invitation, int errorCode);

    void onRemoteInvitationReceived(RemoteInvitation invitation);

    void onRemoteInvitationAccepted(RemoteInvitation invitation);

    void onRemoteInvitationRefused(RemoteInvitation invitation);

    void onRemoteInvitationCanceled(RemoteInvitation invitation);

    void onRemoteInvitationFailure(RemoteInvitation invitation, int errorCode);
}
