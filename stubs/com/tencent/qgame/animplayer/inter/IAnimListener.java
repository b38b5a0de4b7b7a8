// A plain stand-in for VAP's IAnimListener (the real player decodes alpha video with MediaCodec and GL): playback events.
package com.tencent.qgame.animplayer.inter;

import com.tencent.qgame.animplayer.AnimConfig;

public interface IAnimListener {
    /** Return false to cancel playback. */
    boolean onVideoConfigReady(AnimConfig config);

    void onVideoStart();

    void onVideoRender(int frameIndex, AnimConfig config);

    void onVideoComplete();

    void onVideoDestroy();

    void onFailed(int errorType, String errorMsg);
}
