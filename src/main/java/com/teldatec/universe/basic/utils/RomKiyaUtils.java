package com.teldatec.universe.basic.utils;

import android.os.Build;

/**
 * Which way the light status bar can be set on this ROM: 1 MIUI, 2 Flyme, 3 any other ROM.
 */
public class RomKiyaUtils {
    public static int getLightStatusBarAvailableRomType() {
        String manufacturer = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase();
        if (manufacturer.contains("xiaomi")) {
            return 1;
        }
        if (manufacturer.contains("meizu")) {
            return 2;
        }
        return 3;
    }
}
