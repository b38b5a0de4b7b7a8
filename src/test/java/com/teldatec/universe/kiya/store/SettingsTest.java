package com.teldatec.universe.kiya.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.teldatec.universe.basic.WebKiyaActivity;
import com.teldatec.universe.kiya.AppHost;
import com.teldatec.universe.kiya.KiyaTestRunner;
import com.teldatec.universe.kiya.R;
import com.teldatec.universe.kiya.user.UserSettingKiyaActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

@RunWith(KiyaTestRunner.class)
public class SettingsTest {
    private static UserSettingKiyaActivity open() {
        // The user gets 0 diamonds, so newUser makes no credit call; position 4 makes tab() wait
        // until the Me fragment's binding exists before its settings row is tapped.
        StoreSteps.tab(StoreSteps.newUser("set", 0), 4).userBinding.llSetUser.performClick();
        return (UserSettingKiyaActivity) AppHost.nextActivity(5000);
    }

    /** Version label; update check against basic-data's versionName (same → toast, newer → update dialog); terms and privacy in the in-app web page. */
    @Test
    public void versionUpdateCheckAndPolicyPages() {
        String host = AppHost.startBackend();
        UserSettingKiyaActivity settings = open();
        assertEquals(settings.getString(R.string.nu) + " 1.0.0", settings.activitySettingKiyaBinding.tvVersion.getText().toString());
        settings.activitySettingKiyaBinding.clUpdatesSetting.performClick();
        assertEquals(settings.getString(R.string.nn), ShadowToast.getTextOfLatestToast());

        settings.activitySettingKiyaBinding.clServiceSetting.performClick();
        WebKiyaActivity terms = (WebKiyaActivity) AppHost.nextActivity(5000);
        assertEquals(settings.activitySettingKiyaBinding.tv2Service.getText().toString(), terms.binding.textViewWeb.getText().toString());
        assertEquals(host + "/chat/terms-conditions", terms.getIntent().getStringExtra("pageUrl"));
        settings.activitySettingKiyaBinding.clPolicySetting.performClick();
        WebKiyaActivity privacy = (WebKiyaActivity) AppHost.nextActivity(5000);
        assertEquals(host + "/chat/privacy-policy", privacy.getIntent().getStringExtra("pageUrl"));
        assertFalse("a local page reaches no other origin", privacy.binding.web.getSettings().getAllowUniversalAccessFromFileURLs());
        // the in-app web page: http stays in the page, other schemes go to an outside app; back and the JS bridge close it
        assertFalse(privacy.shouldOverrideUrlLoadingInnerFami(privacy.binding.web, host + "/chat/terms-conditions"));
        // A mailto link is consumed here and sent out as an intent, which nextIntent reads from
        // Robolectric's queue of started activities.
        assertTrue(privacy.shouldOverrideUrlLoadingInnerFami(privacy.binding.web, "mailto:help@kiya.test"));
        assertEquals("mailto:help@kiya.test", StoreSteps.nextIntent().getDataString());
        // The JS bridge is an inner class, so it must be built on the privacy page's instance for
        // close() to finish that page.
        privacy.new CommonJavascriptInterface().close();
        assertTrue(privacy.isFinishing());
        terms.binding.ivBackWeb.performClick();
        assertTrue(terms.isFinishing());

        AppHost.backend("GET", "/stub/version?versionName=1.0.1", null);
        try {
            UserSettingKiyaActivity newer = open();
            // Clears the toast left by the first check, so the null assertion below only sees
            // toasts shown after this tap.
            ShadowToast.reset();
            newer.activitySettingKiyaBinding.clUpdatesSetting.performClick();
            // Waits for the update dialog, found by its view R.id.hl, and taps that view.
            StoreSteps.click(StoreSteps.dialog(R.id.hl), R.id.hl);
            assertTrue("no 'up to date' toast", ShadowToast.getTextOfLatestToast() == null);
        } finally {
            // Restores 1.0.0 even if an assertion above failed, so later tests see the same
            // version as the label.
            AppHost.backend("GET", "/stub/version?versionName=1.0.0", null);
        }
    }
}
