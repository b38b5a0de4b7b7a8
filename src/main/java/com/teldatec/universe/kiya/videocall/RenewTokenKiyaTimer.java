/*
 * Counts seconds on a java.util.Timer thread and passes each count through a Handler to the
 * listener, always with timer type 0. The count wraps at 60, so the ticks deliver 1 through 59,
 * then 0, and repeat.
 */
package com.teldatec.universe.kiya.videocall;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import java.util.Timer;
import java.util.TimerTask;

/*
 *  定时器
 */
public class RenewTokenKiyaTimer {
    public int mSchedule = 0;

    public Timer mTimer;

    public OnTimerTokenListener helperListener;

    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int schedule = msg.what;
            helperListener.onSchedule(0,schedule);
        }
    };

    public void onTimerCancel() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    public void setSchedule(int schedule) {
        this.mSchedule = schedule;
    }

    public RenewTokenKiyaTimer setOnTimerListener(OnTimerTokenListener listener) {
        this.helperListener = listener;
        return this;
    }

    public void startTiming() {
        // Cancels any running timer first so only one counts; the first tick fires at once.
        onTimerCancel();
        mTimer = new Timer();
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                mSchedule++;
                if(mSchedule==60){
                    mSchedule=0;
                }
                handler.sendEmptyMessage(mSchedule);
            }
        }, 0, 1000);
    }

    public interface OnTimerTokenListener {
        void onSchedule(int timerType, int schedule);
    }
}
