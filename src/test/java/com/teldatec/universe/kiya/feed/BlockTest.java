/*
 * Drives one signed-in session through the whole block flow: blocking an anchor from a feed post's
 * report sheet, then checking the test backend's state, the feed list and the local Room table. It
 * then opens her profile to see it refused, and removes her on the black list screen to reverse
 * the block. Every asynchronous effect is checked through AppHost.waitFor polling with a timeout
 * rather than a fixed sleep. A freshly registered account keeps the black list counts of one and
 * zero exact.
 */
package com.teldatec.universe.kiya.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.ViewGroup;

import com.teldatec.universe.basic.db.RoomDBKiya;
import com.teldatec.universe.basic.other.BaseDataKiyaUtil;
import com.teldatec.universe.kiya.AppHost;
import com.teldatec.universe.kiya.KiyaTestRunner;
import com.teldatec.universe.kiya.R;
import com.teldatec.universe.kiya.anchorkiya.AnchorInfoKiyaActivity;
import com.teldatec.universe.kiya.utilskiya.PageStartInstanceKiya;
import com.teldatec.universe.kiya.databinding.ItemDynamicAllKiyaBinding;
import com.teldatec.universe.kiya.dynamickiya.AllDynamicKiyaFragment;
import com.teldatec.universe.kiya.ui.MainKiyaActivity;
import com.teldatec.universe.userKiya.BlackListKiyaActivity;
import com.teldatec.universe.userKiya.BlackListKiyaAdapter;
import com.teldatec.universe.userKiya.databinding.ItemBlackListKiyaBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(KiyaTestRunner.class)
public class BlockTest {
    /** Blocking from a post's report sheet hides her posts and lists her in the black list; removing her there unblocks at the stand-in. */
    @Test
    public void blockFromFeedThenUnblockInBlackList() {
        // register appends System.nanoTime() to the tag, so each run gets its own account and only
        // this test writes to its black list.
        AllDynamicKiyaFragment feed = FeedApp.openFeed(FeedApp.register("block"), "pass1234");
        long uid = BaseDataKiyaUtil.getInstance().getUserInfo().getUid();
        // FeedApp.position adds one for the banner header and loads further pages if post 1002 is
        // not yet in the list; row lays the list out so the holder exists.
        ItemDynamicAllKiyaBinding row = FeedApp.row(feed.dynamicKiyaBinding.rlDynamicKiya, FeedApp.position(feed, 1002));
        row.ivReportDynamicKiya.performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The sheet's R.id.a3q entry is the one the following assertions expect to block the
        // post's author, uid 200003.
        sheet.findViewById(R.id.a3q).performClick();
        // The check is a substring match on the array's JSON text, so 200003 appearing anywhere in
        // it counts.
        assertTrue("blocked at the stand-in", AppHost.waitFor(() -> FeedApp.state(uid).getAsJsonArray("blacklist").toString().contains("200003"), 5000));
        assertTrue("her posts leave the feed", AppHost.waitFor(() -> feed.mDynamicData.stream().noneMatch(f -> f.getUid() == 200003), 5000));
        // Stops the previous check from passing merely because the whole feed emptied: other
        // authors' posts must stay.
        assertFalse(feed.mDynamicData.isEmpty());
        // The Room lookup takes the anchor id first, then the signed-in uid.
        assertNotNull("local black list row", RoomDBKiya.getInstance(RuntimeEnvironment.getApplication()).LocalBlackListDao().queryLocalBlackListAnchorKiya(200003, uid));
        // A new dialog must have replaced the report sheet; its R.id.kl button dismisses it before
        // the test moves on to the profile.
        assertTrue("block notice", ShadowDialog.getLatestDialog() != sheet && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.kl).performClick();

        MainKiyaActivity main = (MainKiyaActivity) feed.getActivity();
        // Opens the profile straight from the anchor id with the arguments as given, bypassing the
        // feed.
        PageStartInstanceKiya.showAnchorwomanKiya(main, null, "200003", "Sofia", 23, 0, 2, "", 60, 0);
        AnchorInfoKiyaActivity profile = (AnchorInfoKiyaActivity) AppHost.nextActivity(5000);
        Dialog blocked = ShadowDialog.getLatestDialog();
        assertTrue("a blocked anchor's profile opens under the block notice", blocked.isShowing());
        blocked.findViewById(R.id.kl).performClick();
        // Tapping the notice's button finishes the profile activity itself, not only the dialog.
        assertTrue("and closes with it", profile.isFinishing());

        ((ViewGroup) main.findViewById(R.id.l5)).getChildAt(4).performClick();
        // The fragment and its binding can still be null right after the tap, hence the wait
        // before they are touched.
        AppHost.waitFor(() -> main.userKiyaFragment != null && main.userKiyaFragment.userBinding != null, 3000);
        main.userKiyaFragment.userBinding.llBlackListUser.performClick();
        BlackListKiyaActivity list = (BlackListKiyaActivity) AppHost.nextActivity(5000);
        assertTrue(AppHost.waitFor(() -> list.mAdapter.getDataSize() == 1, 5000));
        FeedApp.layOut(list.binding.rlBlank);
        // The black list adapter keeps its binding on its own ViewHolder, so FeedApp.row, which
        // casts to BaseDataBindingHolder, is not used here.
        ItemBlackListKiyaBinding item = (ItemBlackListKiyaBinding) ((BlackListKiyaAdapter.ViewHolder) list.binding.rlBlank.findViewHolderForAdapterPosition(0)).binding;
        assertEquals("Sofia", item.mBlack.getNickName());
        item.ivDeleteBlack.performClick();
        // The backend is checked before the adapter, so a row that left the screen without the
        // request succeeding still fails the test.
        assertTrue("unblocked at the stand-in", AppHost.waitFor(() -> FeedApp.state(uid).getAsJsonArray("blacklist").size() == 0, 5000));
        assertTrue(AppHost.waitFor(() -> list.mAdapter.getDataSize() == 0, 5000));
    }
}
