/*
 * Robolectric test of the Me tab (index 4 of the main screen) against the test backend: nickname
 * and balance shown on first display, balance reloaded after leaving the tab and coming back, and
 * do-not-disturb turned on only after a dialog and off without one, with the backend's dontDisturb
 * value polled after each change.
 */
package com.teldatec.universe.kiya.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.teldatec.universe.kiya.AppHost;
import com.teldatec.universe.kiya.KiyaTestRunner;
import com.teldatec.universe.kiya.R;
import com.teldatec.universe.kiya.ui.MainKiyaActivity;
import com.teldatec.universe.kiya.user.UserKiyaFragment;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(KiyaTestRunner.class)
public class MeTabTest {
    /** The Me tab shows the profile, refreshes the balance from user-basic when shown again, and saves DND after asking. */
    @Test
    public void meTabShowsProfileRefreshesBalanceAndSavesDnd() {
        MainKiyaActivity main = StoreSteps.newUser("me", 0);
        UserKiyaFragment me = StoreSteps.tab(main, 4);
        assertEquals(StoreSteps.state().get("nickName").getAsString(), me.userBinding.tvNameUser.getText().toString());
        assertEquals("0", me.userBinding.tvDiamondBalance.getText().toString());

        // Credits 250 on the backend only; the tab still shows 0 until it is shown again.
        AppHost.backend("GET", "/stub/credit?uid=" + StoreSteps.uid() + "&diamonds=250", null);
        // Going to tab 0 and back shows the fragment again, which reloads the balance.
        StoreSteps.tab(main, 0);
        StoreSteps.tab(main, 4);
        assertTrue(AppHost.waitFor(() -> "250".equals(me.userBinding.tvDiamondBalance.getText().toString()), 5000));

        me.userBinding.topDisturb.performClick();
        // The dialog with a2w must be showing while the switch is still off.
        Dialog ask = StoreSteps.dialog(R.id.a2w);
        assertTrue("asks before turning DND on", ask.isShowing());
        assertEquals("switch unchanged while asking", false, me.userBinding.switchMuteUser.isChecked());
        // After the click on kl the switch is checked and the backend must report "opened".
        StoreSteps.click(ask, R.id.kl);
        assertTrue(me.userBinding.switchMuteUser.isChecked());
        assertTrue(AppHost.waitFor(() -> "opened".equals(StoreSteps.state().get("dontDisturb").getAsString()), 5000));
        // A second tap turns the setting off without a dialog; the backend must report "closed".
        me.userBinding.topDisturb.performClick();
        assertTrue(AppHost.waitFor(() -> "closed".equals(StoreSteps.state().get("dontDisturb").getAsString()), 5000));
    }
}
