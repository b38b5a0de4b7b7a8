// A plain stand-in for Agora RTM's ResultCallback (the real SDK talks to Agora's servers).
package io.agora.rtm;

public interface ResultCallback<T> {
    void onSuccess(T responseInfo);

    void onFailure(ErrorInfo errorInfo);
}
