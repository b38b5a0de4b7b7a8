/*
 * A single shared instance tracks the current playback in mMediaPlayer, mListener and mUri, and
 * releaseKiya clears all three together. startPlay stops the previous sound, then prepares
 * asynchronously. Each callback first checks that its player is still the current one, so late
 * events from a replaced player are dropped. The progress task reposts itself on the main handler.
 */
package com.teldatec.universe.kiya.voice;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

/**
 * Plays one voice message at a time. Starting another stops the current one first (its listener
 * gets onStop). The listener hears onStart, then onProgress every 200 ms while playing, then
 * onComplete, onStop or onError; all on the main thread.
 */
public class AudioPlayerMgrKiya {
    public static final int PROGRESS_INTERVAL_KIYA = 200;
    public static AudioPlayerMgrKiya instance;

    public MediaPlayer mMediaPlayer;
    public AudioPlayerKiyaListener mListener;
    public Uri mUri;
    public final Handler mHandler = new Handler(Looper.getMainLooper());

    public final Runnable mProgressTask = new Runnable() {
        @Override
        public void run() {
            if (mMediaPlayer == null || mListener == null) {
                return;
            }
            mListener.onProgress(mUri, mMediaPlayer.getDuration(), mMediaPlayer.getCurrentPosition());
            // The loop ends when the listener stops reporting play, or when releaseKiya removes
            // the task.
            if (mListener.isPlay()) {
                mHandler.postDelayed(this, PROGRESS_INTERVAL_KIYA);
            }
        }
    };

    public static synchronized AudioPlayerMgrKiya getInstance() {
        if (instance == null) {
            instance = new AudioPlayerMgrKiya();
        }
        return instance;
    }

    public void startPlay(Context context, Uri uri, AudioPlayerKiyaListener listener) {
        // Runs before the fields are replaced, so the previous listener gets onStop with its own
        // uri.
        stopPlay();
        mUri = uri;
        mListener = listener;
        MediaPlayer player = new MediaPlayer();
        mMediaPlayer = player;
        try {
            player.setDataSource(context.getApplicationContext(), uri);
            player.setOnPreparedListener(mp -> {
                if (mMediaPlayer != mp) return;
                mp.start();
                listener.onStart(uri);
                // The first progress report comes right after start, then one every 200 ms.
                mHandler.post(mProgressTask);
            });
            player.setOnCompletionListener(mp -> {
                if (mMediaPlayer != mp) return;
                // Releasing before onComplete means the listener can start another sound from
                // onComplete without this release wiping it out.
                releaseKiya();
                listener.onComplete(uri);
            });
            player.setOnErrorListener((mp, what, extra) -> {
                if (mMediaPlayer == mp) {
                    releaseKiya();
                    listener.onError();
                }
                // Returning true marks the error as handled, so MediaPlayer does not call the
                // completion listener afterwards.
                return true;
            });
            player.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            releaseKiya();
            listener.onError();
        }
    }

    /**
     * Stops what is playing, if anything, and tells its listener onStop.
     */
    public void stopPlay() {
        if (mMediaPlayer == null) {
            return;
        }
        // Copied because releaseKiya nulls these fields before onStop is sent.
        AudioPlayerKiyaListener listener = mListener;
        Uri uri = mUri;
        try {
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.stop();
            }
        } catch (IllegalStateException ignored) {
        }
        releaseKiya();
        if (listener != null) {
            listener.onStop(uri);
        }
    }

    public final void releaseKiya() {
        mHandler.removeCallbacks(mProgressTask);
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        mListener = null;
        mUri = null;
    }
}
