/*
 * Robolectric tests of the recommended-anchor list on the main screen, checked against the anchors
 * the test backend returns. Each test starts a new user, gets the recommend fragment through
 * hotList, which waits until the adapter holds data, and only then reads rows, checks paging, the
 * local block list, the grid/list switch or the click targets in a row. names turns the adapter
 * data into an ordered list of nicknames, so one assertion checks both membership and order.
 * Shared state that a test changes (the static block list, the saved layout mode and the adapter's
 * row type) is reset in finally blocks so the next test starts in grid mode with no blocked
 * anchor.
 */
package com.teldatec.universe.kiya.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.teldatec.universe.basic.entity.AnchorwomanKiyaBean;
import com.teldatec.universe.basic.entity.ChatMessageBeanKiya;
import com.teldatec.universe.basic.entity.LocalBlackListKiyaEntity;
import com.teldatec.universe.basic.entity.RecommendBeanKiya;
import com.teldatec.universe.basic.utils.FiltrationBlackListDataKiyaUtil;
import com.teldatec.universe.basic.utils.SPKiyaUtils;
import com.teldatec.universe.kiya.AppHost;
import com.teldatec.universe.kiya.KiyaTestRunner;
import com.teldatec.universe.kiya.anchorkiya.AnchorInfoKiyaActivity;
import com.teldatec.universe.kiya.chatkiya.ChitChatKiyaActivity;
import com.teldatec.universe.kiya.databinding.ItemRecommendAnchorTwoKiyaBinding;
import com.teldatec.universe.kiya.hot.RecommendKiyaFragment;
import com.teldatec.universe.kiya.ui.MainKiyaActivity;
import com.teldatec.universe.kiya.videocall.CallDialKiyaActivity;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(KiyaTestRunner.class)
public class RecommendTest {

    /**
     * Reads the adapter's data list, not the views, so it also counts rows that are not laid out
     * on screen.
     */
    private static List<String> names(RecommendKiyaFragment hot) {
        List<String> names = new ArrayList<>();
        for (RecommendBeanKiya.UserShowsDTO show : hot.recommendKiyaAdapter.getData()) names.add(show.getNickName());
        return names;
    }

    /**
     * The cast needs the main activity's current fragment to be the recommend fragment. The
     * boolean from until is ignored here, so an empty list surfaces later as a failed assertion
     * rather than in this helper.
     */
    private static RecommendKiyaFragment hotList(MainKiyaActivity main) {
        RecommendKiyaFragment hot = (RecommendKiyaFragment) main.showFragment;
        MainKit.until(() -> hot.recommendKiyaAdapter.getData().size() > 0, 8000);
        return hot;
    }

    /**
     * The stand-in's anchors, free ones first, less one blocked on this device, shown as grid rows
     * with name and rate; with a page size of 3 in the app's request, load-more appends page 2.
     */
    @Test
    public void hotListShowsServerAnchorsLessLocallyBlockedOnes() {
        MainKiyaActivity main = MainKit.startNewUser(0);
        RecommendKiyaFragment hot = hotList(main);
        assertEquals(List.of("Luna", "Aria", "Chloe", "Mia", "Sofia"), names(hot));
        RecyclerView list = hot.binding.reRl;
        // Position 0 is on screen after the first load, so this holder exists without scrolling.
        // The cast needs the adapter to use data-binding holders.
        BaseDataBindingHolder<?> row = (BaseDataBindingHolder<?>) list.findViewHolderForAdapterPosition(0);
        ItemRecommendAnchorTwoKiyaBinding cell = (ItemRecommendAnchorTwoKiyaBinding) row.getDataBinding();
        assertEquals("Luna", cell.tvNameRecommend.getText().toString());
        assertEquals("60", cell.tvDiamondMin.getText().toString());
        // Five anchors with 3 per page: the refresh brings page 1 (Luna, Aria, Chloe) and
        // load-more appends page 2 (Mia, Sofia), so the joined list equals the one-page result.
        hot.pageSize = 3;
        hot.binding.reRefreshLayout.autoRefresh();
        assertTrue(MainKit.until(() -> names(hot).equals(List.of("Luna", "Aria", "Chloe")), 8000));
        hot.recommendKiyaAdapter.getLoadMoreModule().loadMoreToLoading();
        assertTrue(MainKit.until(() -> names(hot).size() > 3, 8000));
        assertEquals(List.of("Luna", "Aria", "Chloe", "Mia", "Sofia"), names(hot));
        // Set back to 15 so the next refresh fits all anchors on one page again.
        hot.pageSize = 15;
        try {
            // Blocks uid 200005 for the current user; the refreshed list then lacks Chloe, so the
            // block is applied to the server data on this device.
            FiltrationBlackListDataKiyaUtil.addLocalBlackKiya(new LocalBlackListKiyaEntity(200005L, MainKit.uid(), 0));
            hot.binding.reRefreshLayout.autoRefresh();
            assertTrue(MainKit.until(() -> names(hot).equals(List.of("Luna", "Aria", "Mia", "Sofia")), 8000));
        } finally {
            // Nulling the static list in finally clears the block from memory even when the
            // assertion fails.
            FiltrationBlackListDataKiyaUtil.localBlackListEntities = null;
        }
    }

    /** The grid/list switch changes the layout and is kept for the next start. */
    @Test
    public void listGridSwitchIsKeptForTheNextStart() {
        MainKiyaActivity main = MainKit.startNewUser(0);
        RecommendKiyaFragment hot = hotList(main);
        // Grid is the layout a new user starts with.
        assertTrue(hot.binding.reRl.getLayoutManager() instanceof StaggeredGridLayoutManager);
        try {
            hot.binding.icSwitchModelKiya.performClick();
            assertTrue(hot.binding.reRl.getLayoutManager() instanceof LinearLayoutManager);
            // The switch saves mode 0 together with the linear layout; the finally block puts back
            // 1, the mode of the grid start.
            assertEquals(0, SPKiyaUtils.getShowAnchorListModel());

            // A fresh main activity after sign-in, so the linear layout here can only come from
            // the saved mode, not from the first fragment's state.
            MainKiyaActivity again = (MainKiyaActivity) AppHost.startSignedIn("demo@kiya.test", "demo1234");
            RecommendKiyaFragment hot2 = hotList(again);
            assertTrue(hot2.binding.reRl.getLayoutManager() instanceof LinearLayoutManager);
        } finally {
            SPKiyaUtils.putShowAnchorListModel(1);
            // The adapter's row type is reset as well, since the first fragment's adapter was
            // switched by the click.
            hot.recommendKiyaAdapter.setType(1);
        }
    }

    /** A row opens the anchor's profile; the call icon dials a free anchor (camera and microphone granted) and opens chat for an offline one. */
    @Test
    public void rowOpensProfileCallIconDialsFreeAnchorOrChatsOtherwise() {
        // Both permissions are granted before any click so the call icon can dial at once for a
        // free anchor.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        MainKiyaActivity main = MainKit.startNewUser(0);
        RecommendKiyaFragment hot = hotList(main);
        RecyclerView list = hot.binding.reRl;
        // Drains the intent recorded during startup, so each later nextIntent returns the one
        // started by the click before it.
        MainKit.nextIntent();

        ItemRecommendAnchorTwoKiyaBinding luna = cell(list, 0);
        luna.clParentKiya.performClick();
        Intent profile = MainKit.nextIntent();
        assertEquals(AnchorInfoKiyaActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("200001", ((AnchorwomanKiyaBean) profile.getSerializableExtra("AnchorwomanInfoData")).getUid());

        luna.ivCallRecommend.performClick();
        // Runs pending main-looper work so that a start posted by the click has happened before
        // the intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent dial = MainKit.nextIntent();
        assertEquals(CallDialKiyaActivity.class.getName(), dial.getComponent().getClassName());
        assertEquals("200001", ((AnchorwomanKiyaBean) dial.getSerializableExtra("data")).getUid());

        // Position 4 holds Sofia; her call icon opens chat, and the chat bean's target id is
        // 200003, not a dial intent.
        cell(list, 4).ivCallRecommend.performClick();
        Intent chat = MainKit.nextIntent();
        assertEquals(ChitChatKiyaActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("200003", ((ChatMessageBeanKiya) chat.getSerializableExtra("msgBean")).getTargetId());
    }

    /**
     * A staggered grid binds holders only for visible positions, so the list is scrolled first and
     * the looper idled to run the layout pass. Without it findViewHolderForAdapterPosition can
     * return null.
     */
    private static ItemRecommendAnchorTwoKiyaBinding cell(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return (ItemRecommendAnchorTwoKiyaBinding) ((BaseDataBindingHolder<?>) list.findViewHolderForAdapterPosition(position)).getDataBinding();
    }
}
