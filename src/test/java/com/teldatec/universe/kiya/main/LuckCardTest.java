/*
 * Runs the luck-card tab of the main screen for fresh accounts made by MainKit. A banner page tap
 * starts a match, and the test polls with MainKit.until, which also advances the main looper's
 * clock, until a dialog holding a68 shows and isMatching is false. The tests check the daily
 * counter in tvMatchCount, what the card's views start, the incoming-call event that closes the
 * card, and the daily limit that a VIP user passes.
 */
package com.teldatec.universe.kiya.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.teldatec.universe.basic.entity.AnchorwomanKiyaBean;
import com.teldatec.universe.basic.utils.SPKiyaUtils;
import com.teldatec.universe.kiya.KiyaTestRunner;
import com.teldatec.universe.kiya.R;
import com.teldatec.universe.kiya.anchorkiya.AnchorInfoKiyaActivity;
import com.teldatec.universe.kiya.card.LuckCardKiyaFragment;
import com.teldatec.universe.kiya.dialogkiya.QuickBuyVipKiyaDialog;
import com.teldatec.universe.kiya.ui.MainKiyaActivity;
import com.teldatec.universe.kiya.utilskiya.LocalPDataKiyaUtils;
import com.teldatec.universe.kiya.videocall.CallDialKiyaActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

@RunWith(KiyaTestRunner.class)
public class LuckCardTest {

    /**
     * Returns null when no card shows within 8 s, which lets callers assert on the result.
     */
    private static Dialog match(LuckCardKiyaFragment card, int page) {
        card.banner.mViewPager.getChildAt(page).performClick();
        MainKit.until(() -> MainKit.dialogWith(R.id.a68) != null && !card.isMatching, 8000);
        return MainKit.dialogWith(R.id.a68);
    }

    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    /**
     * A card tap matches the free anchors in the hot list's order and counts down today's matches;
     * the card's avatar opens the profile, its call button dials, next matches again, and an
     * incoming call (kiya_stop_match) closes the card.
     */
    @Test
    public void matchShowsFreeAnchorsCountsDownAndTheCardActs() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        MainKiyaActivity main = MainKit.startNewUser(0);
        LuckCardKiyaFragment card = (LuckCardKiyaFragment) MainKit.tab(main, 1);
        // "used/limit" text: a new account starts at 10/10, and each counted match takes one off.
        assertEquals("10/10", card.tvMatchCount.getText().toString());

        Dialog luna = match(card, 0);
        assertNotNull("card shown", luna);
        assertEquals("Luna", text(luna, R.id.a5y));
        assertEquals("60", text(luna, R.id.a53));
        assertEquals("9/10", card.tvMatchCount.getText().toString());

        // Drains any earlier intent, so the next read gets the profile tap's intent.
        MainKit.nextIntent();
        luna.findViewById(R.id.qj).performClick();
        Intent profile = MainKit.nextIntent();
        assertEquals(AnchorInfoKiyaActivity.class.getName(), profile.getComponent().getClassName());
        luna.findViewById(R.id.ij).performClick();
        // Advances the looper 300 ms before the dial intent is read; camera and microphone were
        // granted at the start of the test.
        MainKit.until(() -> false, 300);
        Intent dial = MainKit.nextIntent();
        assertEquals(CallDialKiyaActivity.class.getName(), dial.getComponent().getClassName());
        assertEquals("200001", ((AnchorwomanKiyaBean) dial.getSerializableExtra("data")).getUid());

        // a68 both closes the current card and matches again. The next free anchor is Aria, and
        // the counter drops to 8/10.
        luna.findViewById(R.id.a68).performClick();
        assertFalse(luna.isShowing());
        assertTrue(MainKit.until(() -> MainKit.dialogWith(R.id.a68) != null && !card.isMatching, 8000));
        Dialog aria = MainKit.dialogWith(R.id.a68);
        assertEquals("Aria", text(aria, R.id.a5y));
        assertEquals("8/10", card.tvMatchCount.getText().toString());

        LiveEventBus.get("kiya_stop_match").post("call");
        MainKit.until(() -> !aria.isShowing(), 3000);
        assertFalse("an incoming call closes the card", aria.isShowing());
    }

    /** After ten matches today a non-VIP user gets the buy-VIP sheet instead of a match; a VIP user matches on, uncounted. */
    @Test
    public void tenMatchesADayThenBuyVipUnlessVip() {
        MainKiyaActivity main = MainKit.startNewUser(0);
        // Today's timestamp keeps the stored count from being taken as another day's, and a count
        // of 10 uses up the limit, so the text reads 10 - 10 = 0/10.
        SPKiyaUtils.put(main, LocalPDataKiyaUtils.PAPER_COUNT_DAY_KIYA, System.currentTimeMillis());
        SPKiyaUtils.put(main, LocalPDataKiyaUtils.PAPER_COUNT_KIYA, 10);
        LuckCardKiyaFragment card = (LuckCardKiyaFragment) MainKit.tab(main, 1);
        assertEquals("0/10", card.tvMatchCount.getText().toString());
        card.banner.mViewPager.getChildAt(0).performClick();
        assertFalse(card.isMatching);
        assertTrue("buy-VIP sheet", QuickBuyVipKiyaDialog.getInstance().sheetDialog.isShowing());

        // The count stored above is still set for the VIP account. Its counter reading 0/10 after
        // a match shows the match was not counted.
        MainKiyaActivity vip = MainKit.startNewUser(30);
        LuckCardKiyaFragment vipCard = (LuckCardKiyaFragment) MainKit.tab(vip, 1);
        Dialog shown = match(vipCard, 0);
        assertNotNull("VIP matches past the limit", shown);
        assertEquals("0/10", vipCard.tvMatchCount.getText().toString());
    }
}
