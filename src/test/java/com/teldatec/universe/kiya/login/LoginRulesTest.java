/*
 * Drives the login screens under Robolectric against the backend that AppHost starts, using
 * LoginSteps to reach the login screen, type, tap and read toasts. The tests check local input
 * rules and the server's login errors, the policy dialog before Facebook and Google, cancelled
 * provider results, the server switch that hides the Facebook button, and the hidden tap sequence
 * for uid login. A started activity is read from the application's queue, and
 * getNextStartedActivity takes it off that queue, so each read sees only intents not yet taken.
 */
package com.teldatec.universe.kiya.login;

import static com.teldatec.universe.kiya.login.LoginSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.gson.JsonParser;
import com.teldatec.universe.basic.entity.LoginParamsKiya;
import com.teldatec.universe.basic.other.ConstantKiya;
import com.teldatec.universe.basic.utils.AppKiyaUtils;
import com.teldatec.universe.kiya.AppHost;
import com.teldatec.universe.kiya.KiyaTestRunner;
import com.teldatec.universe.kiya.R;
import com.teldatec.universe.kiya.loginkiya.LoginKiyaActivity;
import com.teldatec.universe.kiya.loginkiya.UserLoginKiyaActivity;
import com.teldatec.universe.kiya.loginkiya.UserRegisterKiyaActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** The checks, server answers and gates the login jobs rest on. */
@RunWith(KiyaTestRunner.class)
public class LoginRulesTest {

    /** Bad input is refused before any request; each login error the server answers shows its own message. */
    @Test
    public void inputChecksAndLoginErrorsShowTheirMessages() {
        UserLoginKiyaActivity account = tapTo(loginScreen(), R.id.a7w);
        // Each row holds the account text, the password and the expected toast. The 62-character
        // address (52 'a's plus the 10 of "@kiya.test") is over the 60 named in its message, and
        // 31 'p's are over 30. The nanoTime suffix gives an address the backend has never seen.
        String[][] refused = {
                {"ab@", "demo1234", str(R.string.k7)},
                {"demo.kiya.test", "demo1234", str(R.string.k7)},
                {"a".repeat(52) + "@kiya.test", "demo1234", str(R.string.im, "60")},
                {"demo@kiya.test", "12345", str(R.string.k8)},
                {"demo@kiya.test", "p".repeat(31), str(R.string.im, "30")},
                {"nobody" + System.nanoTime() + "@kiya.test", "demo1234", str(R.string.ik)},   // 5404
                {"demo@kiya.test", "wrongpass", str(R.string.k4)},                             // 5202
                {frozenAccount(), "pass1234", str(R.string.k6)},                               // 5204
        };
        for (String[] row : refused) {
            type(account, R.id.mn, row[0]);
            type(account, R.id.ms, row[1]);
            account.findViewById(R.id.a5q).performClick();
            expectToast(row[2]);
        }
        LoginParamsKiya noPassword = new LoginParamsKiya();   // the server's answer for an account without a password
        noPassword.setSource(5);
        noPassword.setOptType(1);
        noPassword.setOpenId("demo@kiya.test");
        account.postLoginParamKiya(noPassword);
        expectToast(str(R.string.k5));                                                          // 5203
        // If any refused attempt had got through, it would have queued a screen here.
        assertNull("no screen opened", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        UserRegisterKiyaActivity register = tapTo(account, R.id.a6l);
        type(register, R.id.et_account_login, "demo@kiya.test");
        type(register, R.id.et_password_login, "another1");
        register.findViewById(R.id.tv_login).performClick();
        expectToast(str(R.string.k3));                                                          // 5201: taken
        // The refused registration must leave the existing account as it was: a direct login with
        // its old password still answers errorCode 0.
        assertEquals(0, loginCode("demo@kiya.test", "demo1234"));
    }

    /** With the policy box unticked, Facebook and Google ask first: cancel stops, accept ticks the box and signs in; e-mail is not gated. */
    @Test
    public void policyDialogGatesProviderLogins() {
        LoginKiyaActivity login = loginScreen();
        login.findViewById(R.id.qo).performClick();
        assertEquals(R.mipmap.dp, shadowOf(((ImageView) login.findViewById(R.id.qo)).getDrawable()).getCreatedFromResId());

        login.findViewById(R.id.mz).performClick();
        // With qo showing mipmap dp, the Facebook tap shows the policy dialog. Cancelling with ho
        // leaves mIsCheckPolicy false and starts nothing.
        Dialog policy = dialog();
        policy.findViewById(R.id.ho).performClick();
        assertFalse(policy.isShowing());
        assertFalse(login.mIsCheckPolicy);
        assertNull("Facebook not started", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        login.findViewById(R.id.o0).performClick();
        policy = dialog();
        // Accepting with kn after the Google tap must both switch qo to mipmap bb and start
        // Google's sign-in hub for a result with request code 1001.
        policy.findViewById(R.id.kn).performClick();
        assertFalse(policy.isShowing());
        assertEquals(R.mipmap.bb, shadowOf(((ImageView) login.findViewById(R.id.qo)).getDrawable()).getCreatedFromResId());
        assertEquals("com.google.android.gms.auth.api.signin.internal.SignInHubActivity",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1001, shadowOf(login).getNextStartedActivityForResult().requestCode);

        // With the box unticked again, a7w still opens the e-mail screen directly and shows no
        // dialog.
        login.findViewById(R.id.qo).performClick();
        assertEquals(UserLoginKiyaActivity.class, tapTo(login, R.id.a7w).getClass());
    }

    /** A cancelled Facebook login or a cancelled Google sign-in sends no login and leaves the login screen up. */
    @Test
    public void cancelledProviderLoginsStayOnLogin() {
        LoginKiyaActivity login = loginScreen();
        login.findViewById(R.id.mz).performClick();
        // takeStartedForResult also drains the application's queue, so the assertNull below sees
        // only what the cancels start. Facebook's cancel carries no data. Google's cancel carries
        // a SIGN_IN_CANCELLED Status.
        shadowOf(login).receiveResult(takeStartedForResult(login).intent, Activity.RESULT_CANCELED, null);
        login.findViewById(R.id.o0).performClick();
        shadowOf(login).receiveResult(takeStartedForResult(login).intent, Activity.RESULT_CANCELED,
                new Intent().putExtra("googleSignInStatus", new Status(GoogleSignInStatusCodes.SIGN_IN_CANCELLED)));
        AppHost.waitFor(() -> false, 1000);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(login.isFinishing());
        // "" is storedToken's default, so it means no session was saved.
        assertEquals("", storedToken());
    }

    /** /chat/login-opened answering false hides the Facebook button. */
    @Test
    public void facebookButtonHiddenWhenServerWithdrawsIt() {
        AppHost.startBackend();
        // The switch is set after startBackend, before the screen opens. The finally block sets it
        // back to true so later tests see the button.
        AppHost.backend("GET", "/stub/login-opened?open=false", null);
        try {
            LoginKiyaActivity login = loginScreen();
            assertTrue(AppHost.waitFor(() -> login.findViewById(R.id.mz).getVisibility() == View.GONE, 5000));
            assertTrue(login.findViewById(R.id.o0).isShown());
        } finally {
            AppHost.backend("GET", "/stub/login-opened?open=true", null);
        }
    }

    /** The ten taps must come within two seconds; the uid must be a number of at least six digits that fits a long. */
    @Test
    public void hiddenUidLoginRules() {
        UserLoginKiyaActivity account = tapTo(loginScreen(), R.id.a7w);
        for (int i = 0; i < 9; i++) {
            account.findViewById(R.id.a7_).performClick();
        }
        // Waiting 2.1 s after nine taps lets the two-second window lapse. The tenth tap then
        // starts a new count, so ms stays visible, and only the ten taps that follow hide it.
        AppHost.waitFor(() -> false, 2100);
        account.findViewById(R.id.a7_).performClick();   // too late: counting starts again
        assertEquals(View.VISIBLE, account.findViewById(R.id.ms).getVisibility());
        for (int i = 0; i < 10; i++) {
            account.findViewById(R.id.a7_).performClick();
        }
        assertEquals(View.INVISIBLE, account.findViewById(R.id.ms).getVisibility());
        // Each uid breaks one rule: "12345" has five digits, "1000000a" is not a number, and the
        // 20-digit value is above Long.MAX_VALUE, which has 19 digits. Each gets toast ik.
        for (String uid : new String[] {"12345", "1000000a", "99999999999999999999"}) {
            type(account, R.id.mn, uid);
            account.findViewById(R.id.a5q).performClick();
            expectToast(str(R.string.ik));
        }
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** An account disabled in settings (the stand-in's /logout with its session). */
    private static String frozenAccount() {
        String email = newAccount("pass1234");
        String token = JsonParser.parseString(AppHost.backend("POST", "/roc/kiya/login", "{\"optType\":1,\"source\":5,\"openId\":\""
                + email + "\",\"password\":\"" + AppKiyaUtils.md5("pass1234") + "\"}")).getAsJsonObject()
                .getAsJsonObject("data").get("accessToken").getAsString();
        String before = ConstantKiya.LOGIN_TOKEN_KIYA;
        // The global token is swapped so that the logout goes out under the new account's session.
        // It is then put back so the app's session is unchanged.
        ConstantKiya.LOGIN_TOKEN_KIYA = token;
        AppHost.backend("GET", "/roc/kiya/logout", null);
        ConstantKiya.LOGIN_TOKEN_KIYA = before;
        return email;
    }
}
