// A plain stand-in for GSYVideoPlayer's Debuger (the real player decodes video natively): error logging.
package com.shuyu.gsyvideoplayer.utils;

import android.util.Log;

public class Debuger {
    public static void printfError(String msg) {
        Log.e("GSYVideoPlayer", String.valueOf(msg));
    }
}
