// A plain stand-in for GSYVideoPlayer's GSYSampleCallBack (the real player decodes video natively): playback events
// for app code, all no-ops. objects[0] is the title, objects[1] the player.
package com.shuyu.gsyvideoplayer.listener;

public class GSYSampleCallBack {
    public void onPrepared(String url, Object... objects) {
    }

    public void onAutoComplete(String url, Object... objects) {
    }

    public void onPlayError(String url, Object... objects) {
    }
}
