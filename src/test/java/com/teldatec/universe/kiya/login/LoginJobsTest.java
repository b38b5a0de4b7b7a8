/*
 * Runs each entry into and out of an account against the test backend. It covers Facebook and
 * Google sign-in results fed back through their activity results, e-mail login and the
 * saved-accounts drop-down, registration, the ten-tap uid login, a server-expired session, and
 * logging out or disabling the account from settings. Helpers such as loginScreen, tapTo, type,
 * uid, loginCode, storedToken, dialog and toast come from LoginSteps through the static import.
 * Tests that change an account create one with newAccount, and openSettings reaches settings
 * through the Me tab of a signed-in main screen.
 */
package com.teldatec.universe.kiya.login;

import static com.teldatec.universe.kiya.login.LoginSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcelable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.teldatec.universe.basic.db.AppUserLoginKiyaDao;
import com.teldatec.universe.basic.db.RoomDBKiya;
import com.teldatec.universe.basic.entity.AppUserLoginKiyaEntity;
import com.teldatec.universe.basic.other.ConstantKiya;
import com.teldatec.universe.basic.utils.SPKiyaUtils;
import com.teldatec.universe.kiya.AppHost;
import com.teldatec.universe.kiya.KiyaTestRunner;
import com.teldatec.universe.kiya.R;
import com.teldatec.universe.kiya.loginkiya.LoginKiyaActivity;
import com.teldatec.universe.kiya.loginkiya.UserLoginKiyaActivity;
import com.teldatec.universe.kiya.loginkiya.UserRegisterKiyaActivity;
import com.teldatec.universe.kiya.ui.MainKiyaActivity;
import com.teldatec.universe.kiya.user.UserKiyaFragment;
import com.teldatec.universe.kiya.user.UserSettingKiyaActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Method;
import java.util.Collections;
import java.time.Duration;
import java.util.Date;

/** Each login, register and account job from the app's start, against the backend stand-in. */
@RunWith(KiyaTestRunner.class)
public class LoginJobsTest {

    /** Facebook: the real LoginManager starts FacebookActivity; its token result goes through the registered callback to /login and main. */
    @Test
    public void facebookLoginOpensMainForTheFacebookAccount() throws Exception {
        LoginKiyaActivity login = loginScreen();
        // The Facebook button must be visible on the login screen before it is tapped.
        assertTrue(login.findViewById(R.id.mz).isShown());
        login.findViewById(R.id.mz).performClick();
        ShadowActivity.IntentForResult started = takeStartedForResult(login);
        // The real Facebook SDK starts its own FacebookActivity, whose result the app's registered
        // callback receives.
        assertEquals("com.facebook.FacebookActivity", started.intent.getComponent().getClassName());
        // The login request the SDK sent is taken back out of the intent, because the token result
        // must be built for that same request.
        Parcelable request = started.intent.getBundleExtra("com.facebook.LoginFragment:Request").getParcelable("request");
        String fbToken = "fb" + System.nanoTime();
        // The token expires an hour from now, so the SDK treats it as valid.
        AccessToken token = new AccessToken(fbToken, "stub-fb-app", "fbuser", Collections.singletonList("public_profile"), null, null,
                AccessTokenSource.FACEBOOK_APPLICATION_WEB, new Date(System.currentTimeMillis() + 3600_000L), new Date(), null);
        // createTokenResult is not public, so it is reached by reflection and made accessible
        // before invoking it.
        Method tokenResult = Class.forName("com.facebook.login.LoginClient$Result")
                .getDeclaredMethod("createTokenResult", request.getClass(), AccessToken.class);
        tokenResult.setAccessible(true);
        // The result is handed back under the key the Facebook login fragment reads, as if
        // FacebookActivity had returned it.
        shadowOf(login).receiveResult(started.intent, Activity.RESULT_OK,
                new Intent().putExtra("com.facebook.LoginFragment:Result", (Parcelable) tokenResult.invoke(null, request, token)));
        Activity main = AppHost.nextActivity(10000);
        assertSignedIn(main, uid());
        assertTrue("a new account for this Facebook user", uid() >= 10000100L);
        // Facebook logins are recorded with source 0 and the Facebook token, while Google uses
        // source 1 and the account id.
        assertEquals(0, login.source);
        assertEquals(fbToken, login.token);
    }

    /** Google: the sign-in intent goes out for result 1001; the account it returns logs in with source 1 and opens main. */
    @Test
    public void googleLoginOpensMain() throws Exception {
        LoginKiyaActivity login = loginScreen();
        login.findViewById(R.id.o0).performClick();
        ShadowActivity.IntentForResult started = takeStartedForResult(login);
        assertEquals(1001, started.requestCode);
        // GoogleSignInAccount.zaa builds the account from JSON; expirationTime is in seconds, one
        // hour ahead.
        GoogleSignInAccount account = GoogleSignInAccount.zaa("{\"id\":\"g" + System.nanoTime() + "\",\"tokenId\":\"id-token\","
                + "\"email\":\"someone@gmail.com\",\"expirationTime\":\"" + (System.currentTimeMillis() / 1000 + 3600)
                + "\",\"obfuscatedIdentifier\":\"x\",\"grantedScopes\":[\"email\"]}");
        // The account is returned under the googleSignInAccount extra, which the sign-in result is
        // read from.
        shadowOf(login).receiveResult(started.intent, Activity.RESULT_OK, new Intent().putExtra("googleSignInAccount", account));
        Activity main = AppHost.nextActivity(10000);
        assertSignedIn(main, uid());
        assertEquals(1, login.source);
        assertEquals(account.getId(), login.openId);
    }

    /** E-mail: the account's login opens main as that user and remembers the account with its password. */
    @Test
    public void emailLoginOpensMainAndSavesTheAccount() {
        UserLoginKiyaActivity account = tapTo(loginScreen(), R.id.a7w);
        // The address is typed with spaces around it, yet Room and the preference below are looked
        // up by the plain address.
        type(account, R.id.mn, " demo@kiya.test ");
        type(account, R.id.ms, "demo1234");
        assertTrue("the password is hidden", ((TextView) account.findViewById(R.id.ms)).getTransformationMethod() instanceof PasswordTransformationMethod);
        account.findViewById(R.id.a5q).performClick();
        assertSignedIn(AppHost.nextActivity(10000), 10000001L);
        // A successful e-mail login stores the account with its password in Room.
        assertEquals("demo1234", RoomDBKiya.getInstance(account).AppUserLoginKiyaDao().queryAppUserLoginKiya("demo@kiya.test").getPassword());
        assertEquals("demo@kiya.test", SPKiyaUtils.get(account, ConstantKiya.EMAIL_LOGIN_KIYA, ""));
    }

    /** Saved accounts drop down under the account field, newest first, three rows high; a row fills both fields. */
    @Test
    public void savedAccountsFillBothFields() {
        LoginKiyaActivity login = loginScreen();
        AppUserLoginKiyaDao dao = RoomDBKiya.getInstance(login).AppUserLoginKiyaDao();
        for (AppUserLoginKiyaEntity old : dao.getAllAppUserLoginKiya()) {
            // Rows from earlier tests would change the count and order checked below.
            dao.deleteAppUserLoginKiya(old.getUserName());   // the database outlives one test
        }
        // Four accounts are inserted in order, so user4 is the newest and is expected first.
        for (int i = 1; i <= 4; i++) {
            dao.insertAppUserLoginKiya(new AppUserLoginKiyaEntity("user" + i + "@kiya.test", "secret" + i));
        }
        UserLoginKiyaActivity account = tapTo(login, R.id.a7w);
        // Clock time is advanced 900 ms before the account field is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));   // the field offers the list once the screen has settled
        assertTrue(account.isResume);
        account.findViewById(R.id.mn).performClick();
        PopupWindow pop = account.loginAccountPopWindow.mPopupWindow;
        assertTrue(pop.isShowing());
        View list = pop.getContentView();
        // The list's height is three rows of 45 dp in pixels, for example 270 at density 2.0, so
        // only three of the four rows show at once.
        assertEquals(Math.round(3 * 45 * account.getResources().getDisplayMetrics().density),
                list.findViewById(R.id.ji).getLayoutParams().height);
        RecyclerView rows = list.findViewById(R.id.ys);
        // Measuring with AT_MOST 2000 makes every row a child of the list, so row 1 can be tapped.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        rows.layout(0, 0, 1080, rows.getMeasuredHeight());
        assertEquals(4, rows.getAdapter().getItemCount());
        TextView first = rows.getChildAt(0).findViewById(R.id.a3j);
        assertEquals("user4@kiya.test", first.getText().toString());
        // Row 1 is user3, the second newest; tapping it fills both fields and closes the popup.
        rows.getChildAt(1).findViewById(R.id.a3j).performClick();
        assertEquals("user3@kiya.test", ((TextView) account.findViewById(R.id.mn)).getText().toString());
        assertEquals("secret3", ((TextView) account.findViewById(R.id.ms)).getText().toString());
        assertFalse(pop.isShowing());
    }

    /** Register: a new e-mail account is created at the stand-in, remembered, both login screens close and main opens. */
    @Test
    public void registerCreatesTheAccountAndOpensMain() {
        LoginKiyaActivity login = loginScreen();
        UserLoginKiyaActivity account = tapTo(login, R.id.a7w);
        UserRegisterKiyaActivity register = tapTo(account, R.id.a6l);
        String email = "new" + System.nanoTime() + "@kiya.test";
        type(register, R.id.et_account_login, email);
        type(register, R.id.et_password_login, "newpass1");
        register.findViewById(R.id.tv_login).performClick();
        Activity main = AppHost.nextActivity(10000);
        assertSignedIn(main, uid());
        // Registering closes the login screen and the account screen under the register screen.
        assertTrue(login.isFinishing() && account.isFinishing());
        // A login code of 0 means the backend accepts the new credentials.
        assertEquals(0, loginCode(email, "newpass1"));
        assertEquals("newpass1", RoomDBKiya.getInstance(main).AppUserLoginKiyaDao().queryAppUserLoginKiya(email).getPassword());
    }

    /** Ten quick taps on the title hide the password; a numeric uid then logs in as that user. */
    @Test
    public void hiddenUidLoginAfterTenTaps() {
        UserLoginKiyaActivity account = tapTo(loginScreen(), R.id.a7w);
        for (int i = 1; i <= 10; i++) {
            // Visibility is checked before each tap, so the password field must still be visible
            // after the ninth tap and only hide after the tenth.
            assertEquals("tap " + i, View.VISIBLE, account.findViewById(R.id.ms).getVisibility());
            account.findViewById(R.id.a7_).performClick();
        }
        assertEquals(View.INVISIBLE, account.findViewById(R.id.ms).getVisibility());
        // With the password hidden, the account field takes a numeric uid and no password is
        // typed.
        type(account, R.id.mn, "10000002");
        account.findViewById(R.id.a5q).performClick();
        assertSignedIn(AppHost.nextActivity(10000), 10000002L);
    }

    /** A session the server ended: the next request answers 5001, the app says so and goes back to login without the token. */
    @Test
    public void expiredSessionReturnsToLogin() {
        String email = newAccount("pass1234");
        MainKiyaActivity main = (MainKiyaActivity) AppHost.startSignedIn(email, "pass1234");
        // The backend ends this user's session, so the app's next request is answered 5001.
        AppHost.backend("GET", "/stub/expire?uid=" + uid(), null);
        // Leaving the Me tab and showing it again makes it fetch the user's data, and that request
        // meets the expired session.
        for (int tab : new int[] {4, 0, 4}) {   // the Me tab shown again asks for the user's data
            ((android.view.ViewGroup) main.findViewById(R.id.l5)).getChildAt(tab).performClick();
            // Each tab switch gets 300 ms before the next tap.
            AppHost.waitFor(() -> false, 300);
        }
        Activity next = AppHost.nextActivity(10000);
        assertNotNull(next);
        assertEquals(LoginKiyaActivity.class, next.getClass());
        // The app reports the expired session with the R.string.n5 toast and clears the stored
        // token.
        assertEquals(str(R.string.n5), toast());
        assertEquals("", storedToken());
    }

    /** Settings' log out asks, then returns to login and forgets the session; the account still works. */
    @Test
    public void settingsLogOutReturnsToLogin() {
        String email = newAccount("pass1234");
        UserSettingKiyaActivity settings = openSettings(email);
        settings.activitySettingKiyaBinding.clOutSetting.performClick();
        // R.id.kl in the dialog confirms logging out.
        dialog().findViewById(R.id.kl).performClick();
        assertEquals(LoginKiyaActivity.class, AppHost.nextActivity(5000).getClass());
        assertEquals("", storedToken());
        // Logging out only ends the local session; the same credentials still log in with code 0.
        assertEquals(0, loginCode(email, "pass1234"));
    }

    /** Settings' disable account calls /logout, forgets the saved account and returns to login; the account is frozen. */
    @Test
    public void settingsDisableAccountFreezesIt() {
        String email = newAccount("pass1234");
        UserSettingKiyaActivity settings = openSettings(email);
        // The account is saved in preferences and Room first, so the test can see that disabling
        // removes it.
        SPKiyaUtils.put(settings, ConstantKiya.EMAIL_LOGIN_KIYA, email);
        AppUserLoginKiyaDao dao = RoomDBKiya.getInstance(settings).AppUserLoginKiyaDao();
        dao.insertAppUserLoginKiya(new AppUserLoginKiyaEntity(email, "pass1234"));
        settings.activitySettingKiyaBinding.clDisableSetting.performClick();
        // R.id.a4l in the dialog confirms disabling.
        dialog().findViewById(R.id.a4l).performClick();
        assertEquals(LoginKiyaActivity.class, AppHost.nextActivity(5000).getClass());
        assertNull(dao.queryAppUserLoginKiya(email));
        assertEquals("", storedToken());
        // After disabling, logging in is refused with code 5204.
        assertEquals(5204, loginCode(email, "pass1234"));
    }

    /**
     * Signs in, opens the Me tab and taps its settings row, returning the settings screen that
     * opens.
     */
    private static UserSettingKiyaActivity openSettings(String email) {
        MainKiyaActivity main = (MainKiyaActivity) AppHost.startSignedIn(email, "pass1234");
        ((android.view.ViewGroup) main.findViewById(R.id.l5)).getChildAt(4).performClick();
        AppHost.waitFor(() -> main.userKiyaFragment != null && main.userKiyaFragment.userBinding != null, 3000);
        UserKiyaFragment me = main.userKiyaFragment;
        me.userBinding.llSetUser.performClick();
        return (UserSettingKiyaActivity) AppHost.nextActivity(5000);
    }
}
