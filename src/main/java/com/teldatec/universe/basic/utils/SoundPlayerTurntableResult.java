/*
 * Plays one looping sound clip through a single SoundPool held by a lazily created singleton. The
 * constructor builds the pool. loadSoundKiya loads a clip and keeps its id, playSoundKiya starts
 * that id at the device's current music volume, stopSoundKiya pauses it, and destroy releases the
 * pool. After destroy the pool field is null, so play and stop return at once and soundInitSuccess
 * reports false until initKiyaSound is called again.
 */
package com.teldatec.universe.basic.utils;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;

public final class SoundPlayerTurntableResult {
    public SoundPool mSoundPool;
    /**
     * Holds the id of the most recent load, and each load overwrites it. Only that last clip is
     * played or unloaded. It stays 0 until a load is made.
     */
    public int mSoundId = 0;

    public static SoundPlayerTurntableResult getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private SoundPlayerTurntableResult() {
        initKiyaSound();
    }

    public void loadSoundKiya(Context context, int res){
        mSoundId = mSoundPool.load(context, res, 1);
    }

    public void initKiyaSound() {
        AudioAttributes audioAttributes = new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build();
        mSoundPool = new SoundPool.Builder()
                .setAudioAttributes(audioAttributes)
                .setMaxStreams(5) // 设置最多可容纳5个同时流
                .build();
    }

    public boolean soundInitSuccess() {
        if (mSoundPool == null) return false;
        return true;
    }

    public void playSoundKiya(Context context) {
        if (mSoundPool == null) return;
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

        float audioMaxVolum = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        float currentVolum = am.getStreamVolume(AudioManager.STREAM_MUSIC);
        // Scales playback to the music stream setting: a current volume of 6 out of a maximum of
        // 15 gives 0.4 on each channel.
        float volumRatio = currentVolum / audioMaxVolum;
        mSoundPool.play(mSoundId, //播放的资源id
                volumRatio,// 左耳道音量［0~1］
                volumRatio,// 右耳道音量［0~1］
                1, //播放文件的优先级，数字越大优先级越高，1表示最低优先级
                -1,//循环播放次数，0表示不往复播放，-1表示永远往复播放
                1);//回放速度，值范围［0.5-2.0］
    }

    public void stopSoundKiya(){
        if (mSoundPool == null) return;
        // autoPause pauses every active stream of this pool, not only the one started by
        // playSoundKiya.
        mSoundPool.autoPause();
    }

    public void destroy() {
        if(null == mSoundPool){
            return;
        }
        mSoundPool.autoPause();
        mSoundPool.unload(mSoundId);
        mSoundPool.release();
        mSoundPool = null;
    }

    public static class SingletonHolder {
        public static final SoundPlayerTurntableResult INSTANCE = new SoundPlayerTurntableResult();
    }

}
