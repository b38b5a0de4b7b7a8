/*
 * Binds MultiVideoPlayerKiyaView players to a URL, a play position and a GSY callback that passes
 * status codes back to the caller. Prepared sends 2, completion sends 1, and an error sends 3 for
 * cards or 0 for the detail player. Both entry points then share setMultiVideoConfigKiya, which
 * applies display settings and starts playback. removeMultiVideoPlayer releases every
 * CustomManager whose play tag equals the URL. The detail callback lives in a shared field, so a
 * newer call replaces the listener of an earlier player.
 */
package com.teldatec.universe.kiya.utilskiya;

import android.view.View;

import com.teldatec.universe.kiya.views.CustomManager;
import com.teldatec.universe.kiya.views.MultiVideoPlayerKiyaView;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GSYVideoKiyaUtils {

    /**
     * Created lazily on first getInstance with no locking, so it is meant for use from one thread.
     */
    public static GSYVideoKiyaUtils utils;
    /**
     * Listener for the most recent loadingVideoUrlCallKiya call; it becomes null once that video
     * completes.
     */
    public VideoStatueKiyaCallBack videoStatueCallBack;

    public static GSYVideoKiyaUtils getInstance(){
        if (utils == null){
            utils = new GSYVideoKiyaUtils();
        }
        return utils;
    }


    public interface VideoStatueKiyaCallBack{
        void onVideoStatue(int code);
    }

    public void setMultiVideoUrlCardKiya(MultiVideoPlayerKiyaView gsyVideoPlayer, int position, String url, VideoStatueKiyaCallBack videoStatueCallBack){
        gsyVideoPlayer.setPlayTag(url);
        // The play position is the list position plus a number parsed from getRandomNumberMatch();
        // a non-numeric string makes parseInt throw NumberFormatException.
        gsyVideoPlayer.setPlayPosition(position + Integer.parseInt(CommonKiyaUtil.getRandomNumberMatch()));
        gsyVideoPlayer.setVideoAllCallBack(new GSYSampleCallBack() {
            @Override
            public void onPrepared(String url, Object... objects) {
                super.onPrepared(url, objects);
                videoStatueCallBack.onVideoStatue(2);
                // Card players stay muted after prepare, matching the mute set at start because
                // showVoice is passed as false.
                CustomManager.getCustomManager(gsyVideoPlayer.getKey()).setNeedMute(true);
            }

            @Override
            public void onPlayError(String url, Object... objects) {
                super.onPlayError(url, objects);
                // The player is released and removed from the manager map before the caller is
                // told, so the caller sees it already gone.
                removeMultiVideoPlayer(url);
                videoStatueCallBack.onVideoStatue(3);
            }

            @Override
            public void onAutoComplete(String url, Object... objects) {
                super.onAutoComplete(url, objects);
                removeMultiVideoPlayer(url);
                videoStatueCallBack.onVideoStatue(1);
            }


        });
        setMultiVideoConfigKiya(gsyVideoPlayer,url,false);
    }

    public void loadingVideoUrlCallKiya(MultiVideoPlayerKiyaView detailPlayer, String url, boolean showVoice, VideoStatueKiyaCallBack videoStatueCallBack){
        this.videoStatueCallBack = videoStatueCallBack;
        detailPlayer.setPlayTag(url);
        // Detail players use 100 plus the random number as their position, which keeps them apart
        // from card positions that start at the list index.
        detailPlayer.setPlayPosition(100+Integer.parseInt(CommonKiyaUtil.getRandomNumberMatch()));
        detailPlayer.setVideoAllCallBack(new GSYSampleCallBack() {
            @Override
            public void onPrepared(String url, Object... objects) {
                super.onPrepared(url, objects);
                // A null check is needed because completion clears the field and a later call may
                // have replaced it.
                if (GSYVideoKiyaUtils.this.videoStatueCallBack != null){
                    GSYVideoKiyaUtils.this.videoStatueCallBack.onVideoStatue(2);
                }
                // After prepare the mute flag is set to showVoice, which replaces the value
                // !showVoice set at start.
                CustomManager.getCustomManager(detailPlayer.getKey()).setNeedMute(showVoice);
            }

            @Override
            public void onPlayError(String url, Object... objects) {
                super.onPlayError(url, objects);
                if (GSYVideoKiyaUtils.this.videoStatueCallBack != null){
                    GSYVideoKiyaUtils.this.videoStatueCallBack.onVideoStatue(0);
                }
            }

            @Override
            public void onAutoComplete(String url, Object... objects) {
                super.onAutoComplete(url, objects);
                if (GSYVideoKiyaUtils.this.videoStatueCallBack != null){
                    GSYVideoKiyaUtils.this.videoStatueCallBack.onVideoStatue(1);
                    // Clearing the field stops later events from reporting to this listener again.
                    GSYVideoKiyaUtils.this.videoStatueCallBack = null;
                }
                removeMultiVideoPlayer(url);
            }
        });
        setMultiVideoConfigKiya(detailPlayer,url,showVoice);
    }

    public final void setMultiVideoConfigKiya(MultiVideoPlayerKiyaView detailPlayer, String url, boolean showVoice) {
        // setUp runs only when the player is not already playing, so a playing source is not
        // reset.
        if (!detailPlayer.getCurrentPlayer().isInPlayingState()) {
            detailPlayer.setUp(url, true, null, null, "");
        }
        // setShowType is a static GSYVideoType setting, so full-screen scaling applies to every
        // player, not just this one.
        GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_FULL);
        detailPlayer.getTitleTextView().setVisibility(View.GONE);
        detailPlayer.getBackButton().setVisibility(View.GONE);
        //设置旋转
        detailPlayer.setRotateViewAuto(true);
        detailPlayer.setLockLand(true);
        //音频焦点冲突时是否释放
        detailPlayer.setReleaseWhenLossAudio(false);
        //全屏动画
        detailPlayer.setShowFullAnimation(true);

        detailPlayer.setIsTouchWiget(false);
        detailPlayer.setNeedLockFull(true);
        detailPlayer.startPlayLogic();

        detailPlayer.setDismissControlTime(2);

        // Muted exactly when the caller did not ask for sound.
        CustomManager.getCustomManager(detailPlayer.getKey()).setNeedMute(!showVoice);
    }

    public void removeMultiVideoPlayer(String url) {
        Map<String, CustomManager> map = CustomManager.instance();
        // Keys are collected first and removed after the loop, because removing during the
        // entrySet loop would throw ConcurrentModificationException.
        ArrayList<String> overList = new ArrayList<>();
        for (Map.Entry<String, CustomManager> entry : map.entrySet()) {
            CustomManager value = entry.getValue();
            value.getPlayPosition();
            // Every manager with this tag is released, so several players sharing one URL all stop
            // together.
            if (value.getPlayTag().equals(url)) {
                CustomManager.releaseAllVideos(entry.getKey());
                overList.add(entry.getKey());
            }
        }
        if (overList.size() > 0) {
            for (String key : overList) {
                map.remove(key);
            }
        }
    }

}
