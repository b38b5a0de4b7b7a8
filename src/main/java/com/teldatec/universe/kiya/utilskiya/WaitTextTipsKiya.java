/*
 * Animates a waiting indicator by cycling a TextView through the strings in dots on a fixed
 * interval. setWaitHintKiya and setWaitHintKiya2 use a java.util.Timer that posts each step to the
 * UI thread and cancels itself once the activity is no longer running. The other two methods use
 * an RxJava interval observed on the main thread and return a Disposable, which the caller must
 * dispose to stop updates. The step counters are static and never reset, and the first two methods
 * share refreshDotTimes, so running both at once makes them advance each other's frames.
 */
package com.teldatec.universe.kiya.utilskiya;

import android.app.Activity;
import android.widget.TextView;

import com.teldatec.universe.basic.utils.JudeKiyaUtils;
import com.teldatec.universe.kiya.R;
import com.teldatec.universe.kiya.commion.ApplicationKiya;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

public class WaitTextTipsKiya {

    /**
     * The frames run one, two and three dots, then the empty string as a blank frame before the
     * cycle repeats.
     */
    public static String[] dots = {".", "..", "...", ""};

    /**
     * Each counter only grows, so a new animation resumes from the frame where the previous one
     * stopped.
     */
    public static int refreshDotTimes = 0;
    public static int refreshCallTimes = 0;
    public static int refreshCardTimes = 0;

    public static void setWaitHintKiya(Activity activity, TextView tvHintWait) {
        final Timer timer = new Timer();
        // The first tick comes after 800 ms and later ticks every 800 ms.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (JudeKiyaUtils.isActivityRunning(activity)) {
                    activity.runOnUiThread(() -> {
                        // The counter is incremented on the UI thread, and the modulo picks the
                        // frame: with refreshDotTimes at 5, index is 5 % 4 = 1, which shows "..".
                        int index = refreshDotTimes++ % dots.length;
                        tvHintWait.setText(dots[index]);
                    });
                } else {
                    // Cancelling here ends the timer thread; the check runs on that thread before
                    // anything is posted to the UI.
                    timer.cancel();
                }
            }
        }, 800, 800);
    }

    public static void setWaitHintKiya2(Activity activity, TextView tvHintWait) {
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (JudeKiyaUtils.isActivityRunning(activity)) {
                    activity.runOnUiThread(() -> {
                        int index = refreshDotTimes++ % dots.length;
                        // A fixed string resource is prefixed to the dots.
                        tvHintWait.setText(activity.getString(R.string.kv) + dots[index]);
                    });
                } else {
                    timer.cancel();
                }
            }
        }, 800, 800);
    }

    public static Disposable startCallWaitTipsKiya(TextView tvCallWaitTips) {
        // The first emission comes after 200 ms and later ones every 800 ms, and they continue
        // until the returned Disposable is disposed.
        return Observable.interval(200, 800, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    int index = refreshCallTimes++ % dots.length;
                    // The current dots are passed as the format argument to a string resource.
                    tvCallWaitTips.setText(ApplicationKiya.contextKiya.getString(R.string.hd, dots[index]));
                });
    }

    public static Disposable playCardTipsKiya(TextView tvCallWaitTips) {
        return Observable.interval(200, 800, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    int index = refreshCardTimes++ % dots.length;
                    tvCallWaitTips.setText(dots[index]);
                });
    }

}
