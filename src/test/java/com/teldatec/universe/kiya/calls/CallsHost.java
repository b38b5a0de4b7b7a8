package com.teldatec.universe.kiya.calls;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.teldatec.universe.basic.other.BaseDataKiyaUtil;
import com.teldatec.universe.basic.utils.CallLineCalculateDiamondKiya;
import com.teldatec.universe.kiya.commion.ApplicationKiya;
import com.teldatec.universe.kiya.AppHost;
import com.teldatec.universe.kiya.videocall.AgoraRTMKiyaInstanceUtils;
import com.teldatec.universe.net.NetRequestKiyaUtils;

import org.robolectric.RuntimeEnvironment;

/** Helpers for the call tests: a fresh account with a given balance, signed in on the main screen. */
final class CallsHost {
    private CallsHost() {
    }

    /**
     * Registers the e-mail account, signs in, credits the diamonds (paid: as bought, so total cost is not 0), lets
     * the app refresh its cached user and grants the camera and microphone.
     */
    static Activity signUp(String email, long diamonds, boolean paid) {
        AppHost.startBackend();
        // A fresh process has none of the call state an earlier test's app left in static fields.
        CallLineCalculateDiamondKiya.utils = null;
        ApplicationKiya.isDialingKiya = false;
        AppHost.register(email, "pass1234");
        Activity main = AppHost.startSignedIn(email, "pass1234");
        if (diamonds > 0) {
            AppHost.backend("GET", "/stub/credit?uid=" + uid() + "&diamonds=" + diamonds + (paid ? "&totalCost=" + diamonds : ""), null);
            long balance = state().get("balance").getAsLong();
            NetRequestKiyaUtils.getInstance().upNetDateUserInfoKiya(null);
            AppHost.waitFor(() -> BaseDataKiyaUtil.getInstance().getUserInfo().getBalance() == balance, 5000);
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        AppHost.waitFor(() -> AgoraRTMKiyaInstanceUtils.getInstance(null).kiyaInitSuccess(), 5000);
        return main;
    }

    /** Waits for the condition while the main looper's clock runs on, so that posted delays pass. */
    static boolean passTimeUntil(java.util.function.BooleanSupplier condition, long timeoutMs) {
        return AppHost.waitFor(() -> {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
            return condition.getAsBoolean();
        }, timeoutMs);
    }

    static long uid() {
        return BaseDataKiyaUtil.getInstance().getUserInfo().getUid();
    }

    /** The user's state at the backend stand-in. */
    static JsonObject state() {
        return JsonParser.parseString(AppHost.backend("GET", "/stub/state?uid=" + uid(), null)).getAsJsonObject();
    }

    /** The user's last call at the backend stand-in. */
    static JsonObject lastCall() {
        var calls = state().getAsJsonArray("calls");
        return calls.get(calls.size() - 1).getAsJsonObject();
    }
}
