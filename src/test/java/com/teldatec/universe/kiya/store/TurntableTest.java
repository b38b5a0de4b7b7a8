package com.teldatec.universe.kiya.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.teldatec.universe.basic.other.BaseDataKiyaUtil;
import com.teldatec.universe.kiya.AppHost;
import com.teldatec.universe.kiya.KiyaTestRunner;
import com.teldatec.universe.kiya.R;
import com.teldatec.universe.kiya.turntable.TurntableKiyaActivity;
import com.teldatec.universe.kiya.ui.MainKiyaActivity;
import com.teldatec.universe.kiya.user.UserKiyaFragment;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(KiyaTestRunner.class)
public class TurntableTest {
    /** A new user credited at the stand-in; the Me tab shown again refreshes the local balance; its row opens the wheel. */
    private static TurntableKiyaActivity open(long diamonds, long totalCost) {
        MainKiyaActivity main = StoreSteps.newUser("spin", diamonds);
        AppHost.backend("GET", "/stub/credit?uid=" + StoreSteps.uid() + "&totalCost=" + totalCost, null);
        StoreSteps.tab(main, 4);
        StoreSteps.tab(main, 0);
        UserKiyaFragment me = StoreSteps.tab(main, 4);
        AppHost.waitFor(() -> String.valueOf(diamonds).equals(me.userBinding.tvDiamondBalance.getText().toString())
                && Long.valueOf(totalCost).equals(BaseDataKiyaUtil.getInstance().getUserInfo().getTotalCost()), 5000);
        StoreSteps.afterTapGap();
        me.userBinding.llTurntableUser.performClick();
        TurntableKiyaActivity wheel = (TurntableKiyaActivity) AppHost.nextActivity(5000);
        AppHost.waitFor(() -> wheel.winningRecordsKiyaAdapter != null, 5000);
        StoreSteps.afterTapGap();
        return wheel;
    }

    /** A paying user with diamonds spins: 10 diamonds paid, the award added, the result dialog shown, the stand-in agrees. */
    @Test
    public void spinPaysTenAndShowsTheWinning() {
        TurntableKiyaActivity wheel = open(100, 99);
        assertEquals("award amounts from load-lottery-info", "+8", ((TextView) wheel.clDiamondAward.getChildAt(3)).getText().toString());
        assertTrue("other users' wins in the flipper", wheel.vfActivity.getChildCount() > 0);
        String winner = StoreSteps.text(wheel.vfActivity.getChildAt(0), R.id.a69);
        assertTrue("a winner's name and bonus: " + winner, winner.matches(".+ \\S+ \\d+"));
        wheel.clStartLottery.performClick();
        // The stand-in answered and the wheel turns (a win of 10 leaves the balance at 100).
        assertTrue("spun at the stand-in", AppHost.waitFor(() -> wheel.isRunning, 5000));
        long balance = StoreSteps.state().get("balance").getAsLong();
        assertTrue(AppHost.waitFor(() -> BaseDataKiyaUtil.getInstance().getUserInfo().getBalance() == balance, 5000));
        long won = balance - 90;
        for (int i = 0; i < 40 && !wheel.clStartLottery.isEnabled(); i++) { // the wheel turns: 1 s start, 2 s stop
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            wheel.getWindow().getDecorView().draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(1080, 1920, android.graphics.Bitmap.Config.ARGB_8888)));
        }
        Dialog result = StoreSteps.dialog(R.id.a6u);
        String prize = StoreSteps.text(result.findViewById(R.id.a6u).getRootView(), R.id.a6u);
        assertTrue("no prize, or the amount won: " + prize, won == 0 ? prize.equals(wheel.getString(R.string.nf)) : prize.endsWith(" " + won));
        assertEquals(won > 0 ? 1 : 0, wheel.winningRecordsKiyaAdapter.getData().size());

        StoreSteps.afterTapGap();
        wheel.findViewById(R.id.rp).performClick();
        assertNotSame("help dialog", result, StoreSteps.dialog(R.id.qx));
    }

    /** The gates as written: below 10 diamonds, here or at the stand-in, the quick-buy dialog opens; a non-paying user with 60+ gets the hint; none spins. */
    @Test
    public void balanceAndFirstPaymentGatesStopTheSpin() {
        TurntableKiyaActivity spentElsewhere = open(100, 99);
        AppHost.backend("GET", "/stub/credit?uid=" + StoreSteps.uid() + "&diamonds=-95", null);
        spentElsewhere.clStartLottery.performClick();
        StoreSteps.dialog(R.id.a3o); // the stand-in's balance is below a spin: award 0000
        assertTrue("the wheel can be tried again", AppHost.waitFor(() -> spentElsewhere.clStartLottery.isEnabled(), 5000));
        assertEquals(5, StoreSteps.state().get("balance").getAsLong());

        TurntableKiyaActivity poor = open(5, 99);
        poor.clStartLottery.performClick();
        StoreSteps.dialog(R.id.a3o); // the quick-buy dialog
        assertEquals(5, StoreSteps.state().get("balance").getAsLong());

        TurntableKiyaActivity unpaid = open(80, 0);
        unpaid.clStartLottery.performClick();
        Dialog hint = StoreSteps.dialog(R.id.a2w);
        assertEquals(unpaid.getString(R.string.ll), StoreSteps.text(hint.findViewById(R.id.a2w).getRootView(), R.id.a2w));
        assertEquals(80, StoreSteps.state().get("balance").getAsLong());
    }
}
