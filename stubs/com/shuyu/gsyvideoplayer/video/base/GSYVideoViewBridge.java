// A plain stand-in for GSYVideoPlayer's GSYVideoViewBridge (the real player decodes video natively): what a player
// view asks of its media manager.
package com.shuyu.gsyvideoplayer.video.base;

import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;

import java.io.File;
import java.util.Map;

public interface GSYVideoViewBridge {
    GSYMediaPlayerListener listener();

    void setListener(GSYMediaPlayerListener listener);

    String getPlayTag();

    void setPlayTag(String playTag);

    int getPlayPosition();

    void setPlayPosition(int playPosition);

    void prepare(String url, Map<String, String> mapHeadData, boolean loop, float speed, boolean cache, File cachePath);

    void releaseMediaPlayer();

    boolean isPlaying();

    boolean isNeedMute();

    void setNeedMute(boolean needMute);
}
