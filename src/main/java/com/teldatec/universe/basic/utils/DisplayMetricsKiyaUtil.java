/*
 * Stateless helpers that read the context's display metrics for screen size in pixels and for
 * dp-to-pixel conversion.
 */
package com.teldatec.universe.basic.utils;

import android.content.Context;

/**
 * Screen sizes and dp conversion from the context's display metrics.
 */
public class DisplayMetricsKiyaUtil {
    public static int dip2px(Context context, float dpValue) {
        // Adding 0.5 before the int cast rounds positive results: 3dp at density 2.75 gives 8.25 +
        // 0.5 = 8.75, which casts to 8.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
