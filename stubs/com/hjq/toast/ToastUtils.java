// A small working replacement for the toast helper (com.hjq.toast), which no registry serves: shows a
// short Toast on the main thread.
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public final class ToastUtils {
    private static Application application;
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private ToastUtils() {
    }

    public static void init(Application app) {
        application = app;
    }

    public static void show(int resId) {
        show(application.getString(resId));
    }

    public static void show(CharSequence text) {
        if (application == null || text == null || text.length() == 0) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(application, text, Toast.LENGTH_SHORT).show();
        } else {
            HANDLER.post(() -> Toast.makeText(application, text, Toast.LENGTH_SHORT).show());
        }
    }
}
