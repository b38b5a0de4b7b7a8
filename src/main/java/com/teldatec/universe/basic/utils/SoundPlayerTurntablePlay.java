/*
 * Plays one looping sound through a singleton SoundPool capped at five streams. The sound must be
 * loaded with loadSoundKiya before playSoundKiya, keeps repeating until stopSoundKiya pauses it,
 * and destroy releases the pool entirely. Its volume tracks the current music stream level.
 */
package com.teldatec.universe.basic.utils;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;

public final class SoundPlayerTurntablePlay {

    /**
     * Id of the last sound loaded; 0 before any load. Only this id is unloaded in destroy.
     */
    public int mSoundId = 0;

    public SoundPool mSoundPool;

    public static class SingletonHolder {
        public static final SoundPlayerTurntablePlay INSTANCE = new SoundPlayerTurntablePlay();
    }

    private SoundPlayerTurntablePlay() {
        initKiyaSound();
    }

    public static SoundPlayerTurntablePlay getInstance() {
        return SoundPlayerTurntablePlay.SingletonHolder.INSTANCE;
    }

    public void loadSoundKiya(Context context, int soundRes){
        // SoundPool decodes in the background, so playing immediately afterwards may produce
        // nothing. The pool must exist, so after destroy run initKiyaSound first.
        mSoundId = mSoundPool.load(context, soundRes, 1);
    }

    public void initKiyaSound() {
        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build();

        mSoundPool = new SoundPool.Builder().setAudioAttributes(audioAttributes).setMaxStreams(5).build();
    }

    public boolean soundInitSuccess(){
        // Reports whether a pool currently exists; false after destroy.
        return null != mSoundPool;
    }

    public void playSoundKiya(Context context) {
        if(null == mSoundPool){
            return;
        }
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        float currentVolumn = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        float totalVolumn = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Scales playback to the music stream, for example 10 of 15 gives about 0.67 on both
        // channels.
        float volumnRatio = currentVolumn / totalVolumn;
        // A loop value of -1 repeats until paused or the pool is released.
        mSoundPool.play(mSoundId, volumnRatio, volumnRatio, 1, -1, 1);
    }

    public void stopSoundKiya() {
        if(null == mSoundPool){
            return;
        }
        // autoPause halts every stream playing in this pool.
        mSoundPool.autoPause();
    }

    public void destroy() {
        if(null == mSoundPool){
            return;
        }
        mSoundPool.autoPause();
        mSoundPool.unload(mSoundId);
        mSoundPool.release();
        // Afterwards play, stop and destroy return early, and the same singleton needs
        // initKiyaSound plus loadSoundKiya to play again.
        mSoundPool = null;
    }
}
