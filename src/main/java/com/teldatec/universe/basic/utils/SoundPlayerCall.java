/*
 * Plays one looping sound through a singleton SoundPool capped at five streams. Call loadSoundKiya
 * before playSoundKiya; the sound repeats until stopSoundKiya pauses it or destroy releases the
 * pool. Playback volume follows the current music stream volume.
 */
package com.teldatec.universe.basic.utils;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;

public final class SoundPlayerCall {

    /**
     * Holds only the most recently loaded sound and stays 0 until loadSoundKiya runs.
     */
    public int mSoundId = 0;

    public SoundPool mSoundPool;

    public static class SingletonHolder {
        public static final SoundPlayerCall INSTANCE = new SoundPlayerCall();
    }

    private SoundPlayerCall() {
        initKiyaSound();
    }

    public static SoundPlayerCall getInstance() {
        return SoundPlayerCall.SingletonHolder.INSTANCE;
    }

    public void loadSoundKiya(Context context, int soundRes){
        // SoundPool loads asynchronously, so a play issued right after may stay silent. Needs a
        // live pool, so after destroy call initKiyaSound first.
        mSoundId = mSoundPool.load(context, soundRes, 1);
    }

    public void initKiyaSound() {
        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build();

        mSoundPool = new SoundPool.Builder().setAudioAttributes(audioAttributes).setMaxStreams(5).build();
    }

    public boolean soundInitSuccess(){
        // Becomes false after destroy and stays false until initKiyaSound builds a new pool.
        return null != mSoundPool;
    }

    public void playSoundKiya(Context context) {
        if(null == mSoundPool){
            return;
        }
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        float audioMaxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        float volumeCurrent = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        // Current over maximum music volume, for example 6 of 15 gives 0.4, applied to both
        // channels.
        float volumeRatio = volumeCurrent / audioMaxVolume;
        // A loop value of -1 repeats forever at normal rate with priority 1.
        mSoundPool.play(mSoundId, volumeRatio, volumeRatio, 1, -1, 1);
    }

    public void stopSoundKiya() {
        if(null == mSoundPool){
            return;
        }
        // autoPause pauses every active stream of this pool, not just this sound.
        mSoundPool.autoPause();
    }

    public void destroy() {
        if(null == mSoundPool){
            return;
        }
        mSoundPool.autoPause();
        mSoundPool.unload(mSoundId);
        mSoundPool.release();
        // Nulling the pool turns play, stop and destroy into no-ops. The singleton itself stays,
        // so reuse needs initKiyaSound and then loadSoundKiya again.
        mSoundPool = null;
    }

}
