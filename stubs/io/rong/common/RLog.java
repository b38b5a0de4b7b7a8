// A plain stand-in for the Rong IM SDK's RLog (the real SDK talks to Rong's servers): logs through android.util.Log.
package io.rong.common;

import android.util.Log;

public class RLog {
    public static int e(String tag, String msg) {
        return Log.e(tag, String.valueOf(msg));
    }
}
