/*
 * Checks that starting without a signed-in token sends the app to the login screen. The backend is
 * started and reset, and the start activity is set up directly. The activity it starts within five
 * seconds is then brought up and inspected.
 */
package com.teldatec.universe.kiya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.teldatec.universe.kiya.loginkiya.LoginKiyaActivity;
import com.teldatec.universe.kiya.ui.StartKiyaActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

@RunWith(KiyaTestRunner.class)
public class StartJobTest {
    @Test
    public void withoutStoredTokenTheLoginScreenShows() {
        AppHost.startBackend();
        Robolectric.buildActivity(StartKiyaActivity.class).setup();
        // Returns null if no activity is started within five seconds, which makes the next
        // assertion fail.
        Activity next = AppHost.nextActivity(5000);
        assertNotNull("the start screen opens another", next);
        assertEquals(LoginKiyaActivity.class, next.getClass());
        // isShown is true only if the view and every ancestor are visible, so a hidden container
        // also fails this check.
        assertTrue(next.findViewById(R.id.s4).isShown());
    }
}
