package com.teldatec.universe.basic.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The stack of open activities: BaseKiyaActivity adds each one on create and removes it on destroy.
 * The call checks look for the call screens by class name, since they live in the app module.
 */
public class AppActivityStackKiyaUtil {
    private static final AppActivityStackKiyaUtil INSTANCE = new AppActivityStackKiyaUtil();
    private final List<Activity> activities = new ArrayList<>();

    public static AppActivityStackKiyaUtil create() {
        return INSTANCE;
    }

    public synchronized void addActivity(Activity activity) {
        activities.add(activity);
    }

    public synchronized void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public synchronized void finishAllActivity() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }

    public synchronized void finishActivity(Class<?> cls) {
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass() == cls) {
                activity.finish();
                activities.remove(activity);
            }
        }
    }

    /** Any call screen is open: dialling, ringing, mock, virtual or online. */
    public boolean isCallingKiya() {
        return has("CallDialKiyaActivity", "CallCalledKiyaActivity", "CallOnLineKiyaActivity",
                "CallVirtualCalledKiyaActivity", "CallVirtualKiyaActivity", "AIBMockCallKiyaActivity");
    }

    /** A real call is already online. */
    public boolean isCallBusy() {
        return has("CallOnLineKiyaActivity");
    }

    /** A real incoming call is ringing or online. */
    public boolean isCallCalled() {
        return has("CallCalledKiyaActivity", "CallOnLineKiyaActivity");
    }

    private synchronized boolean has(String... names) {
        for (Activity activity : activities) {
            for (String name : names) {
                if (activity.getClass().getSimpleName().equals(name) && !activity.isFinishing()) {
                    return true;
                }
            }
        }
        return false;
    }
}
