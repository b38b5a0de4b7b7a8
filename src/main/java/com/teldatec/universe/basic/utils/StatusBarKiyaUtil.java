/*
 * Switches status bar icons between light and dark styles for an activity, choosing the technique
 * by ROM type. setLightStatusBar returns early below API 23. On first use it caches the ROM type
 * from RomKiyaUtils in the static DEVICE_FIRM, then dispatches either to a reflection-based vendor
 * method or to the standard system UI visibility flags. The two reflection helpers report success
 * as a boolean and catch their failures, so a device without the hidden members is left unchanged.
 * getStatusBarHeight reads the platform's status bar dimension and returns 0 when it cannot.
 */
package com.teldatec.universe.basic.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class StatusBarKiyaUtil {
    /**
     * The value -1 means the ROM type is not detected yet. Once set, it is reused for the life of
     * the process, and any value other than 1, 2 or 3 matches no case, so nothing changes.
     */
    public static int DEVICE_FIRM = -1;
    public static void setLightStatusBar(Activity activity, boolean isLightStatusBar, boolean isLightNavigationBar) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        if(DEVICE_FIRM == -1){
            DEVICE_FIRM = RomKiyaUtils.getLightStatusBarAvailableRomType();
        }
        // 1: MIUI, 2: Flyme, 3: other ROMs
        switch (DEVICE_FIRM) {
            case 1:
                MIUISetStatusBarLightMode(activity, isLightStatusBar);
                break;
            case 2:
                // Lower API levels already returned above, so for type 2 only API 23 itself takes
                // the reflective path. Every later level uses the native flags.
                if(Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                    setAndroidNativeLightStatusBar(activity, isLightStatusBar, isLightNavigationBar);
                }else{
                    setFlymeLightStatusBar(activity, isLightStatusBar);
                }
                break;
            case 3:
                setAndroidNativeLightStatusBar(activity, isLightStatusBar, isLightNavigationBar);
                break;
        }
    }

    public static boolean setFlymeLightStatusBar(Object windowOrDialog, boolean dark) {
        boolean result = false;
        Window window = null;
        if (windowOrDialog instanceof Activity) {
            window = ((Activity) windowOrDialog).getWindow();
        } else if (windowOrDialog instanceof Window) {
            window = ((Window) windowOrDialog);
        }
        if (window != null) {
            try {
                WindowManager.LayoutParams lp = window.getAttributes();
                // Both hidden members are looked up on the framework LayoutParams class. If either
                // is absent, getDeclaredField throws, the catch below swallows it, and the method
                // returns false.
                Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                // Sets or clears only the single bit read from the static flag field and keeps the
                // rest of the flags word, so flags 0b0100 with bit 0b0001 become 0b0101 when dark
                // is true.
                if (dark) {
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt(lp, value);
                // The changed params take effect on the window only once they are passed back
                // through setAttributes.
                window.setAttributes(lp);
                result = true;
            } catch (Exception e) {

            }
        }
        return result;
    }

    public static void setAndroidNativeLightStatusBar(Object windowOrDialog, boolean isLightStatusBar, boolean isLightNavigationBar) {
        View decor = null;
        if (windowOrDialog instanceof Activity) {
            decor = ((Activity) windowOrDialog).getWindow().getDecorView();
        } else if (windowOrDialog instanceof Window) {
            decor = ((Window) windowOrDialog).getDecorView();
        }
        if (decor == null) {
            return;
        }
        // Each branch replaces the whole visibility word instead of OR-ing into it, so flags set
        // earlier on this decor view are cleared. The navigation argument only decides whether
        // LAYOUT_FULLSCREEN is added.
        if (isLightStatusBar) {
            if (isLightNavigationBar) {
                decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }else{
                decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        } else {
            if (isLightNavigationBar) {
                decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }else{
                decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }
        }

    }

    public static int getStatusBarHeight(Context context) {
        int result = 0;
        try {
            // Looks up the platform's own dimension by name. A resource id of 0 means it was not
            // found, and the result stays 0.
            int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                result = context.getResources().getDimensionPixelSize(resourceId);
            }
        }catch (Exception e){ }
        return result;
    }

    public static boolean MIUISetStatusBarLightMode(Activity activity, boolean darkmode) {
        boolean result = true;
        Class<? extends Window> clazz = activity.getWindow().getClass();
        // Any exception, including a missing class, field or method, is caught below and makes the
        // method return false.
        try {
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            int darkModeFlag = field.getInt(layoutParams);
            Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
            extraFlagField.invoke(activity.getWindow(), darkmode ? darkModeFlag : 0, darkModeFlag);
        } catch (Exception e) {
            e.printStackTrace();
            result = false;
        }
        return result;
    }
}
