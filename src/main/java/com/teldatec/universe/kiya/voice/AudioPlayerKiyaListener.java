/*
 * Callbacks a player invokes with a source Uri as playback starts, progresses, completes, stops or
 * fails.
 */
package com.teldatec.universe.kiya.voice;

import android.net.Uri;

public interface AudioPlayerKiyaListener {
    boolean isPlay();
    void onProgress(Uri source, int duration, int currentposition);
    void onComplete(Uri source);
    void onStop(Uri source);
    void onStart(Uri source);
    void onError();
}
