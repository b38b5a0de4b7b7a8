package com.teldatec.universe.kiya.main;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.teldatec.universe.basic.other.BaseDataKiyaUtil;
import com.teldatec.universe.basic.other.ConstantKiya;
import com.teldatec.universe.net.network.DecodeKiyaUtils;
import com.teldatec.universe.kiya.AppHost;
import com.teldatec.universe.kiya.R;
import com.teldatec.universe.kiya.ui.MainKiyaActivity;
import com.teldatec.universe.kiya.views.CustomTabKiyaView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;
import java.util.UUID;
import java.util.function.BooleanSupplier;

/** Shared steps of the main-screen tests: a fresh account, the main screen, tabs, the stand-in's state. */
final class MainKit {
    private MainKit() {
    }

    /** Registers a new e-mail account at the stand-in (VIP days from /stub/credit) and opens Main with it. */
    static MainKiyaActivity startNewUser(int vipDays) {
        AppHost.startBackend();
        String email = "m" + UUID.randomUUID().toString().substring(0, 8) + "@kiya.test";
        String reply = AppHost.register(email, "pass1234");
        if (vipDays > 0) {
            AppHost.backend("GET", "/stub/credit?uid=" + uidOf(reply) + "&vipDays=" + vipDays, null);
        }
        return (MainKiyaActivity) AppHost.startSignedIn(email, "pass1234");
    }

    private static long uidOf(String loginReply) {
        String token = JsonParser.parseString(loginReply).getAsJsonObject().getAsJsonObject("data").get("accessToken").getAsString();
        String saved = ConstantKiya.LOGIN_TOKEN_KIYA;
        ConstantKiya.LOGIN_TOKEN_KIYA = token;
        try {
            String data = JsonParser.parseString(AppHost.backend("GET", "/roc/kiya/strong/user-basic", null)).getAsJsonObject().get("data").getAsString();
            return JsonParser.parseString(DecodeKiyaUtils.doAESDecrypt(data)).getAsJsonObject().get("uid").getAsLong();
        } finally {
            ConstantKiya.LOGIN_TOKEN_KIYA = saved;
        }
    }

    static long uid() {
        return BaseDataKiyaUtil.getInstance().getUserInfo().getUid();
    }

    /** The stand-in's record of the signed-in user. */
    static JsonObject state() {
        return JsonParser.parseString(AppHost.backend("GET", "/stub/state?uid=" + uid(), null)).getAsJsonObject();
    }

    /**
     * Like AppHost.waitFor, but also moves the main looper's clock on, so that the app's delayed
     * posts (the match animation, the give-diamond delay) come due.
     */
    static boolean until(BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) return false;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return false;
            }
        }
        return true;
    }

    /** Taps the bottom tab at position and lets the fragment come up. */
    static Fragment tab(MainKiyaActivity main, int position) {
        CustomTabKiyaView tabs = main.findViewById(R.id.l5);
        tabs.getChildAt(position).performClick();
        until(() -> main.showFragment != null && main.showFragment.isVisible() && main.showFragment.getView() != null, 5000);
        return main.showFragment;
    }

    /** The latest showing dialog that holds a view with this id, else null. */
    static Dialog dialogWith(int viewId) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog d = shown.get(i);
            if (d.isShowing() && d.findViewById(viewId) != null) return d;
        }
        return null;
    }

    static Intent nextIntent() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
