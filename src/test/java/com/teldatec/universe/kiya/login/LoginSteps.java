package com.teldatec.universe.kiya.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonParser;
import com.teldatec.universe.basic.other.BaseDataKiyaUtil;
import com.teldatec.universe.basic.other.ConstantKiya;
import com.teldatec.universe.basic.utils.AppKiyaUtils;
import com.teldatec.universe.basic.utils.SPKiyaUtils;
import com.teldatec.universe.kiya.AppHost;
import com.teldatec.universe.kiya.R;
import com.teldatec.universe.kiya.loginkiya.LoginKiyaActivity;
import com.teldatec.universe.kiya.ui.MainKiyaActivity;
import com.teldatec.universe.kiya.ui.StartKiyaActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Steps of this package's tests: the app from its start to the login screen, typing, toasts, the stand-in. */
final class LoginSteps {
    private LoginSteps() {
    }

    /** Starts the app with no stored session and returns the login screen it opens. */
    static LoginKiyaActivity loginScreen() {
        AppHost.startBackend();
        Robolectric.buildActivity(StartKiyaActivity.class).setup();
        return (LoginKiyaActivity) AppHost.nextActivity(5000);
    }

    /** Taps a view and brings up the activity the tap starts. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T tapTo(Activity on, int id) {
        on.findViewById(id).performClick();
        return (T) AppHost.nextActivity(10000);
    }

    static void type(Activity on, int id, String text) {
        ((TextView) on.findViewById(id)).setText(text);
    }

    /** The text of the latest toast, plain or with a custom view (TipsKiya). */
    static String toast() {
        if (ShadowToast.getTextOfLatestToast() != null) {
            return ShadowToast.getTextOfLatestToast();
        }
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : firstText(toast.getView());
    }

    private static String firstText(View v) {
        if (v instanceof TextView) {
            return ((TextView) v).getText().toString();
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            String t = firstText(((ViewGroup) v).getChildAt(i));
            if (t != null) {
                return t;
            }
        }
        return null;
    }

    /** Waits for a toast with the given text. */
    static void expectToast(String text) {
        AppHost.waitFor(() -> text.equals(toast()), 5000);
        assertEquals(text, toast());
        ShadowToast.reset();
    }

    static String str(int id, Object... args) {
        return RuntimeEnvironment.getApplication().getString(id, args);
    }

    static Dialog dialog() {
        AppHost.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 5000);
        return ShadowDialog.getLatestDialog();
    }

    static String storedToken() {
        return (String) SPKiyaUtils.get(RuntimeEnvironment.getApplication(), ConstantKiya.TOKEN, "");
    }

    static long uid() {
        return BaseDataKiyaUtil.getInstance().getUserInfo().getUid();
    }

    /** The main screen is up for the user the stand-in knows by the stored token. */
    static void assertSignedIn(Activity main, long uid) {
        assertEquals(MainKiyaActivity.class, main.getClass());
        assertEquals(uid, uid());
        assertEquals(ConstantKiya.LOGIN_TOKEN_KIYA, storedToken());
        assertEquals(uid, JsonParser.parseString(AppHost.backend("GET", "/stub/state?uid=" + uid, null))
                .getAsJsonObject().get("uid").getAsLong());
    }

    /** Registers a new e-mail account at the stand-in and returns its address. */
    static String newAccount(String password) {
        AppHost.startBackend();
        String email = "login" + System.nanoTime() + "@kiya.test";
        AppHost.register(email, password);
        return email;
    }

    /** The errorCode the stand-in answers an e-mail login with. */
    static int loginCode(String email, String password) {
        return JsonParser.parseString(AppHost.backend("POST", "/roc/kiya/login", "{\"optType\":1,\"source\":5,\"openId\":\""
                + email + "\",\"password\":\"" + AppKiyaUtils.md5(password) + "\"}")).getAsJsonObject()
                .getAsJsonObject("data").get("errorCode").getAsInt();
    }

    /** The activity the screen started for a result, also taken off the application's queue of started activities. */
    static ShadowActivity.IntentForResult takeStartedForResult(Activity on) {
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return shadowOf(on).getNextStartedActivityForResult();
    }
}
