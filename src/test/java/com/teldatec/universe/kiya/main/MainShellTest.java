/*
 * Checks the main screen after sign-in: the first-launch hint, the give-diamond dialog, the five
 * bottom tabs with do-not-disturb and the floating button, the double back press, and the
 * heartbeat timer. Backend state is read through MainKit.state. Timing is driven by MainKit.until,
 * an RxJava TestScheduler, or setSchedule on the timer helper. Static switches that a test changes
 * are reset in finally blocks.
 */
package com.teldatec.universe.kiya.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.teldatec.universe.basic.db.PayKiyaDao;
import com.teldatec.universe.basic.db.RoomDBKiya;
import com.teldatec.universe.basic.entity.GooglePaymentOrderKiyaEntity;
import com.teldatec.universe.basic.other.ConstantKiya;
import com.teldatec.universe.kiya.AppHost;
import com.teldatec.universe.kiya.KiyaTestRunner;
import com.teldatec.universe.kiya.R;
import com.teldatec.universe.kiya.card.LuckCardKiyaFragment;
import com.teldatec.universe.kiya.dynamickiya.AllDynamicKiyaFragment;
import com.teldatec.universe.kiya.hot.RecommendKiyaFragment;
import com.teldatec.universe.kiya.message.MessageKiyaFragment;
import com.teldatec.universe.kiya.turntable.TurntableKiyaActivity;
import com.teldatec.universe.kiya.ui.MainKiyaActivity;
import com.teldatec.universe.kiya.user.UserKiyaFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

@RunWith(KiyaTestRunner.class)
public class MainShellTest {

    /**
     * The first launch shows the hint; after it the give-diamond dialog is only for users who
     * never paid, so a paying user gets none; a later launch shows no hint.
     */
    @Test
    public void hintOnFirstLaunchOnlyAndNoGiftForAPayingUser() {
        // Signs in with the demo account the login tests also use; the docstring counts it as a
        // paying user.
        AppHost.startSignedIn("demo@kiya.test", "demo1234");
        Dialog hint = MainKit.dialogWith(R.id.he);
        assertNotNull("first-launch hint", hint);
        hint.findViewById(R.id.he).performClick();
        assertFalse(hint.isShowing());
        // Waits 1.2 s of looper time after the hint is closed, so that any gift dialog the app
        // would show has time to appear.
        MainKit.until(() -> false, 1200);
        assertNull("no gift for a paying user", MainKit.dialogWith(R.id.a5g));

        AppHost.startSignedIn("demo@kiya.test", "demo1234");
        MainKit.until(() -> false, 1200);
        assertNull("no hint on a later launch", MainKit.dialogWith(R.id.he));
    }

    /**
     * A new account that never paid starts with under 60 diamonds, so the give-diamond dialog waits
     * 16 s after the hint, then refreshes the user's info and opens once the stand-in shows 60 granted:
     * the string without its '#'s, "60" coloured; its button closes it.
     */
    @Test
    public void giveDiamondDialogForAUserWhoNeverPaid() {
        MainKiyaActivity main = MainKit.startNewUser(0);
        TestScheduler clock = new TestScheduler();
        // The computation scheduler is replaced after the main screen is up, so the delay started
        // by closing the hint runs on this virtual clock.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        try {
            MainKit.dialogWith(R.id.he).findViewById(R.id.he).performClick();
            clock.advanceTimeBy(15, TimeUnit.SECONDS);
            MainKit.until(() -> false, 1000);
            assertNull("not before 16 s", MainKit.dialogWith(R.id.a5g));
            // 15 virtual seconds in, no dialog has shown yet. The 60 diamonds are credited before
            // the last second, so the refresh at 16 s finds them.
            AppHost.backend("GET", "/stub/credit?uid=" + MainKit.uid() + "&diamonds=60", null);
            clock.advanceTimeBy(1, TimeUnit.SECONDS);
            assertTrue(MainKit.until(() -> MainKit.dialogWith(R.id.a5g) != null, 5000));
        } finally {
            // The scheduler is restored even when an assertion fails, so other tests get real
            // schedulers.
            RxJavaPlugins.reset();
        }
        Dialog gift = MainKit.dialogWith(R.id.a5g);
        Spanned text = (Spanned) ((TextView) gift.findViewById(R.id.a5g)).getText();
        // The dialog text is string i1 with its '#' marks removed, and a single
        // ForegroundColorSpan covers exactly "60".
        String expected = main.getString(R.string.i1).replace("#", "");
        assertEquals(expected, text.toString());
        ForegroundColorSpan span = text.getSpans(0, text.length(), ForegroundColorSpan.class)[0];
        assertEquals("60", text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString());
        assertEquals(main.getColor(R.color.color_diamond_kiya), span.getForegroundColor());
        gift.findViewById(R.id.hb).performClick();
        assertFalse(gift.isShowing());
    }

    /**
     * Five tabs with their fragments; do-not-disturb goes on at the stand-in while the card tab is
     * shown and off when it is left; the floating button shows on tabs 1-2 and opens the turntable;
     * back twice leaves.
     */
    @Test
    public void tabsDndFloatingTurntableAndDoubleBack() {
        MainKiyaActivity main = MainKit.startNewUser(0);
        View drag = main.findViewById(R.id.zl);
        assertTrue(main.showFragment instanceof RecommendKiyaFragment);
        assertEquals(View.GONE, drag.getVisibility());

        assertTrue(MainKit.tab(main, 1) instanceof LuckCardKiyaFragment);
        assertEquals(View.VISIBLE, drag.getVisibility());
        // do-not-disturb is checked at the backend by polling for up to 5 s.
        assertTrue("DND on in the card tab", MainKit.until(() -> "opened".equals(MainKit.state().get("dontDisturb").getAsString()), 5000));
        assertTrue(MainKit.tab(main, 2) instanceof AllDynamicKiyaFragment);
        assertEquals(View.VISIBLE, drag.getVisibility());
        assertTrue("DND off once left", MainKit.until(() -> "closed".equals(MainKit.state().get("dontDisturb").getAsString()), 5000));
        assertTrue(MainKit.tab(main, 3) instanceof MessageKiyaFragment);
        assertTrue(MainKit.tab(main, 4) instanceof UserKiyaFragment);
        assertEquals(View.GONE, drag.getVisibility());
        // Back on tab 2, so the floating button is visible for the touch below.
        assertTrue(MainKit.tab(main, 2) instanceof AllDynamicKiyaFragment);

        MainKit.nextIntent();
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same point 50 ms apart make a tap. idle() then runs the click
        // the view posted.
        drag.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        drag.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(TurntableKiyaActivity.class.getName(), MainKit.nextIntent().getComponent().getClassName());

        // The first back press only shows toast ih, and the second one finishes.
        main.onBackPressed();
        assertEquals(main.getString(R.string.ih), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    /**
     * The timer sends a heartbeat on tick 1 and every 60th tick and with it reports stored Google
     * orders; with do-not-disturb on a 60th tick sends nothing.
     */
    @Test
    public void heartbeatEverySixtySecondsReportsPendingOrdersUnlessDnd() {
        MainKiyaActivity main = MainKit.startNewUser(0);
        assertTrue("tick 1", MainKit.until(() -> MainKit.state().get("heartbeats").getAsInt() == 1, 5000));
        PayKiyaDao dao = RoomDBKiya.getInstance(main).PayLaDao();
        GooglePaymentOrderKiyaEntity order = new GooglePaymentOrderKiyaEntity();
        order.setOrderId("90001");
        order.setContent("{\"productId\":\"kiya_2001\"}");
        order.setSign("sig");
        order.setCreatedTime(System.currentTimeMillis());
        // The order starts unreported, and the tick-60 heartbeat must mark it reported.
        dao.insertGoogleOrder(order);

        shadowOf(Looper.getMainLooper()).idle();
        // setSchedule(58) brings tick 60 within two ticks, so a 6 s wait covers it.
        main.timerTaskKiyaHelper.setSchedule(58);
        assertTrue("tick 60", MainKit.until(() -> MainKit.state().get("heartbeats").getAsInt() == 2
                && dao.queryGoogleOrder("90001").getReported() == 1, 6000));
        try {
            ConstantKiya.doNotDisturb = true;
            shadowOf(Looper.getMainLooper()).idle();
            main.timerTaskKiyaHelper.setSchedule(118);
            // Waits past tick 121, so tick 120 has run under do-not-disturb and the count must
            // still be 2.
            MainKit.until(() -> main.timerTaskKiyaHelper.mSchedule > 121, 6000);
            assertEquals("no heartbeat under DND", 2, MainKit.state().get("heartbeats").getAsInt());
        } finally {
            // doNotDisturb is static, so it is reset here to keep it from leaking into later
            // tests.
            ConstantKiya.doNotDisturb = false;
        }
    }
}
