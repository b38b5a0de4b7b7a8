package com.teldatec.universe.kiya.store;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.teldatec.universe.basic.other.BaseDataKiyaUtil;
import com.teldatec.universe.basic.utils.AppKiyaUtils;
import com.teldatec.universe.kiya.AppHost;
import com.teldatec.universe.kiya.R;
import com.teldatec.universe.kiya.ui.MainKiyaActivity;
import com.teldatec.universe.kiya.user.UserKiyaFragment;

import org.robolectric.shadows.ShadowDialog;

/** Steps shared by this package's tests: a fresh account, the Me tab, dialogs and the stand-in's state. */
final class StoreSteps {
    private StoreSteps() {
    }

    /** Registers a new e-mail account at the stand-in (optionally credited) and starts the app signed in. */
    static MainKiyaActivity newUser(String tag, long diamonds) {
        AppHost.startBackend();
        String email = tag + System.nanoTime() + "@kiya.test";
        AppHost.backend("POST", "/roc/kiya/login", "{\"optType\":0,\"source\":5,\"openId\":\"" + email
                + "\",\"password\":\"" + AppKiyaUtils.md5("pass1234") + "\"}");
        MainKiyaActivity main = (MainKiyaActivity) AppHost.startSignedIn(email, "pass1234");
        if (diamonds != 0) {
            AppHost.backend("GET", "/stub/credit?uid=" + uid() + "&diamonds=" + diamonds, null);
        }
        return main;
    }

    static long uid() {
        return BaseDataKiyaUtil.getInstance().getUserInfo().getUid();
    }

    static JsonObject state() {
        return JsonParser.parseString(AppHost.backend("GET", "/stub/state?uid=" + uid(), null)).getAsJsonObject();
    }

    /** Taps the bottom tab at position and returns the Me fragment once it is up (position 4). */
    static UserKiyaFragment tab(MainKiyaActivity main, int position) {
        ((android.view.ViewGroup) main.findViewById(R.id.l5)).getChildAt(position).performClick();
        AppHost.waitFor(() -> position != 4 || (main.userKiyaFragment != null && main.userKiyaFragment.userBinding != null), 3000);
        return main.userKiyaFragment;
    }

    static Dialog dialog() {
        AppHost.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 5000);
        return ShadowDialog.getLatestDialog();
    }

    static void click(Dialog dialog, int id) {
        View v = dialog.findViewById(id);
        assertTrue("dialog view " + id, v != null);
        v.performClick();
        AppHost.waitFor(() -> true, 50);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
