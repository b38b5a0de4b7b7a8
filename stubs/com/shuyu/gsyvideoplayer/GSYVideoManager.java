// A plain stand-in for GSYVideoPlayer's GSYVideoManager (the real one drives a native media player): the default
// shared manager.
package com.shuyu.gsyvideoplayer;

public class GSYVideoManager extends GSYVideoBaseManager {
    private static GSYVideoManager instance;

    public static synchronized GSYVideoManager instance() {
        if (instance == null) {
            instance = new GSYVideoManager();
        }
        return instance;
    }

    /** Stops what the shared manager plays and tells its player. */
    public static void releaseAllVideos() {
        GSYVideoManager manager = instance();
        if (manager.listener() != null) {
            manager.listener().onCompletion();
        }
        manager.releaseMediaPlayer();
    }
}
