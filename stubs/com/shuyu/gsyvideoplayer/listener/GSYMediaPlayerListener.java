// A plain stand-in for GSYVideoPlayer's media-player listener (the real player decodes video natively): what a
// manager reports to the player view it serves.
package com.shuyu.gsyvideoplayer.listener;

public interface GSYMediaPlayerListener {
    void onPrepared();

    /** The video played to its end. */
    void onAutoCompletion();

    /** The media was released from outside (another video took the manager, or releaseAllVideos). */
    void onCompletion();

    void onError(int what, int extra);
}
