/*
 * Counts seconds on a background Timer and reports each new count to a listener on the thread that
 * owns the Handler. startTiming cancels any running timer, then fires a task at once and every
 * 1000 ms after that. Each tick increments mSchedule under the instance lock and posts the new
 * value as the message's what. setOnTimerListener must be called before startTiming, since each
 * message calls the listener directly. The count is not reset by starting or cancelling, only by
 * setSchedule, after which the next tick reports that value plus one.
 */
package com.teldatec.universe.basic.utils;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import java.util.Timer;
import java.util.TimerTask;

public class TimerTaskKiyaHelper {
    public Timer mTimer;
    public volatile int mSchedule = 0;
    public OnTimerListener helperListener;
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {//handler用于接收计时线程传过来的值并在主线程回调监听
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // msg.what carries the count taken on the timer thread.
            helperListener.onSchedule(msg.what);
        }
    };

    public void startTiming() {
        onTimerCancel();
        mTimer = new Timer();
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                int value;
                // Shares the lock with setSchedule, so an increment and a reset cannot interleave.
                synchronized (TimerTaskKiyaHelper.this) {
                    value = ++mSchedule;
                }
                handler.sendEmptyMessage(value);//每秒发送一次计时值
            }
        }, 0, 1000);
    }

    public void onTimerCancel(){
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }
    public TimerTaskKiyaHelper setOnTimerListener(OnTimerListener listener){
        helperListener = listener;
        return this;
    }
    public synchronized void setSchedule(int schedule){
        this.mSchedule = schedule;
    }

    public interface OnTimerListener {
        void onSchedule(int schedule);
    }

}
