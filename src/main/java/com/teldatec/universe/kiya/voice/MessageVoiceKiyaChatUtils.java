/*
 * Makes a voice-message view toggle playback through AudioPlayerMgrKiya on each tap, and keeps its
 * icon and duration label in step. A one-element flag shared by the click handler and the player
 * callbacks records whether this view is playing. onStart sets the flag and loads a Lottie
 * animation chosen by user region. onStop and onComplete clear the flag, restore the static icon
 * and show the total length. Progress callbacks show the seconds remaining.
 */
package com.teldatec.universe.kiya.voice;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.hjq.toast.ToastUtils;
import com.teldatec.universe.basic.other.ConstantKiya;
import com.teldatec.universe.basic.webpkiya.LoadWebPKiya;
import com.teldatec.universe.kiya.R;
import com.teldatec.universe.kiya.utilskiya.CommonKiyaUtil;

public class MessageVoiceKiyaChatUtils {

    /**
     * on voice click
     */
    public static void setVoiceKiyaOnClick(View view, String voiceLink, Context context, TextView tvDuration, LottieAnimationView voiceImage) {
        // An array is used so the anonymous classes can change the flag. Each call gets its own
        // flag.
        final boolean[] isPlay = {false};
        // This replaces any click listener the view already had.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For a null or empty link, a toast is shown and nothing is played.
                if (TextUtils.isEmpty(voiceLink)) {
                    ToastUtils.show(R.string.ik);
                    return;
                }
                if (isPlay[0]) {
                    // The flag and icon are reset right away here rather than waiting for onStop.
                    AudioPlayerMgrKiya.getInstance().stopPlay();
                    isPlay[0] = false;
                    voiceImage.setImageResource(R.mipmap.fh);
                } else {
                    playKiyaVoice(isPlay);
                }
            }

            public final void playKiyaVoice(boolean[] isPlay) {
                // The callbacks cast context to Activity, so callers must pass an Activity.
                AudioPlayerMgrKiya.getInstance().startPlay(context, Uri.parse(voiceLink), new AudioPlayerKiyaListener() {

                    // Starting at 1 makes isPlay() report true before the first progress callback.
                    public int timeRemaining = 1;
                    public int duration = 0;

                    @Override
                    public boolean isPlay() {
                        // This turns false once less than one whole second is left.
                        return timeRemaining > 0;
                    }

                    @Override
                    public void onProgress(Uri source, int time, int currentposition) {
                        // Integer division truncates: time 12500 and currentposition 3000 give
                        // duration 12 and timeRemaining 9500/1000 = 9.
                        duration = time / 1000;
                        timeRemaining = (time - currentposition) / 1000;
                        ((Activity) context).runOnUiThread(() -> tvDuration.setText(CommonKiyaUtil.getDurationKiya(timeRemaining) + "''"));
                    }

                    @Override
                    public void onComplete(Uri source) {
                        // If no progress callback arrived, duration is still 0, so the label shows
                        // a length of 0.
                        voiceImage.setImageResource(R.mipmap.fh);
                        isPlay[0] = false;
                        ((Activity) context).runOnUiThread(() -> tvDuration.setText(CommonKiyaUtil.getDurationKiya(duration) + "''"));
                    }

                    @Override
                    public void onStop(Uri source) {
                        // Does the same reset as completion, so a user stop and a natural end look
                        // alike.
                        voiceImage.setImageResource(R.mipmap.fh);
                        isPlay[0] = false;
                        ((Activity) context).runOnUiThread(() -> tvDuration.setText(CommonKiyaUtil.getDurationKiya(duration) + "''"));
                    }

                    @Override
                    public void onStart(Uri source) {
                        isPlay[0] = true;
                        // Users in region "ar" get a different Lottie file from everyone else.
                        if (TextUtils.equals("ar", ConstantKiya.getUserRegion())) {
                            LoadWebPKiya.loadLottieJsonYo(voiceImage, "js_voice_left_ar_kiya.json");
                        } else {
                            LoadWebPKiya.loadLottieJsonYo(voiceImage, "js_voice_left_kiya.json");
                        }
                    }

                    // An error leaves the flag, icon and label as they were.
                    @Override
                    public void onError() {

                    }
                });
            }
        });
    }
}
