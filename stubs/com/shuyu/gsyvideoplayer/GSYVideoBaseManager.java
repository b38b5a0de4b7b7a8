// A plain stand-in for GSYVideoPlayer's GSYVideoBaseManager (the real one drives a native media player): "prepares"
// a URL by reporting onPrepared to its listener on the main looper (onError for an empty URL). onCompletion / onError
// let a test end or fail the playback. Subclasses (GSYVideoManager, the app's CustomManager) add their registries.
package com.shuyu.gsyvideoplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge;

import java.io.File;
import java.util.Map;

public abstract class GSYVideoBaseManager implements GSYVideoViewBridge {
    protected Context context;
    protected GSYMediaPlayerListener listener;
    protected String playTag = "";
    protected int playPosition = -22;
    protected boolean needMute;
    protected String url;
    protected boolean playing;
    private int generation;

    public void initContext(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override public GSYMediaPlayerListener listener() { return listener; }
    @Override public void setListener(GSYMediaPlayerListener listener) { this.listener = listener; }
    @Override public String getPlayTag() { return playTag; }
    @Override public void setPlayTag(String playTag) { this.playTag = playTag; }
    @Override public int getPlayPosition() { return playPosition; }
    @Override public void setPlayPosition(int playPosition) { this.playPosition = playPosition; }
    @Override public boolean isNeedMute() { return needMute; }
    @Override public void setNeedMute(boolean needMute) { this.needMute = needMute; }
    @Override public boolean isPlaying() { return playing; }
    public String getUrl() { return url; }

    @Override
    public void prepare(String url, Map<String, String> mapHeadData, boolean loop, float speed, boolean cache, File cachePath) {
        this.url = url;
        this.playing = false;
        int mine = ++generation;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (mine != generation || listener == null) {
                return;
            }
            if (TextUtils.isEmpty(url)) {
                listener.onError(-1, 0);
            } else {
                playing = true;
                listener.onPrepared();
            }
        });
    }

    @Override
    public void releaseMediaPlayer() {
        generation++;
        playing = false;
        url = null;
    }

    /** The media played to its end. */
    public void onCompletion() {
        playing = false;
        if (listener != null) listener.onAutoCompletion();
    }

    /** The media failed. */
    public void onError(int what, int extra) {
        playing = false;
        if (listener != null) listener.onError(what, extra);
    }
}
