/*
 * Checks that a signed-in start reaches the main screen. AppHost.startSignedIn logs in at the
 * local test backend, stores the token and starts the launcher activity. It then returns whichever
 * activity that launcher activity starts next.
 */
package com.teldatec.universe.kiya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;

import com.teldatec.universe.kiya.ui.MainKiyaActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(KiyaTestRunner.class)
public class MainStartTest {
    @Test
    public void withStoredTokenBasicDataLeadsToTheMainScreen() {
        Activity main = AppHost.startSignedIn("demo@kiya.test", "demo1234");
        // nextActivity returns null when no activity was started within its 10-second wait.
        assertNotNull("the start screen opens another", main);
        assertEquals(MainKiyaActivity.class, main.getClass());
    }
}
