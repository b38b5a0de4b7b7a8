/*
 * Works on the message tab of MainKiyaActivity. The first test seeds one message from anchor
 * 200001 and two from 200005. It then checks the list order, last texts, per-row and tab unread
 * badges, mark-all-read, deleting a conversation by long press, and leaving out a blocked anchor's
 * conversation. The second test taps the fixed customer-service row while the helper reports it is
 * not initialised, and expects only a toast. The row helper needs laid-out view holders, so the
 * waits also check for a rendered text or an existing holder.
 */
package com.teldatec.universe.kiya.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.teldatec.universe.basic.utils.FiltrationBlackListDataKiyaUtil;
import com.teldatec.universe.kiya.AppHost;
import com.teldatec.universe.kiya.KiyaTestRunner;
import com.teldatec.universe.kiya.R;
import com.teldatec.universe.kiya.aihelp.KiyaAIHelper;
import com.teldatec.universe.kiya.anchorkiya.AnchorInfoKiyaActivity;
import com.teldatec.universe.kiya.databinding.ItemMessageKiyaBinding;
import com.teldatec.universe.kiya.databinding.ItemRecommendAnchorTwoKiyaBinding;
import com.teldatec.universe.kiya.hot.RecommendKiyaFragment;
import com.teldatec.universe.kiya.message.MessageKiyaFragment;
import com.teldatec.universe.kiya.ui.MainKiyaActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import androidx.databinding.DataBindingUtil;

@RunWith(KiyaTestRunner.class)
public class MessageListTest {
    @Test
    public void conversationsShowNamesLastTextsAndUnreadCountsAndCanBeReadAndDeleted() {
        long uid = ChatHost.newUser("chat-list@kiya.test", 0);
        AppHost.backend("GET", "/stub/anchor/message?anchorId=200001&userId=" + uid + "&text=Luna%20one", null);
        // This run separates Luna's message in time from Chloe's two, so newest-first ordering has
        // a clear result.
        ChatHost.run(50);
        AppHost.backend("GET", "/stub/anchor/message?anchorId=200005&userId=" + uid + "&text=Chloe%20one", null);
        AppHost.backend("GET", "/stub/anchor/message?anchorId=200005&userId=" + uid + "&text=Chloe%20two", null);
        MainKiyaActivity main = (MainKiyaActivity) ChatHost.start("chat-list@kiya.test");
        // Index 3 is the message tab; index 0 is used later for the hot list.
        ChatHost.tab(main, 3);
        MessageKiyaFragment list = main.messageKiyaFragment;
        // Four rows are two fixed rows plus one per anchor; also waiting for "Luna one" to render
        // ensures row 3 is bound before row() reads it.
        assertTrue(ChatHost.until(() -> list.msgAdapter.getItemCount() == 4 && ChatHost.text(list.getView(), "Luna one") != null, 8000));

        // the fixed System and Customer-service rows, then the newest conversation first, each with its unread count
        assertEquals("h8", row(list, 0).tvNameMsg.getText().toString());
        // Rows 0 and 1 are the fixed rows; Chloe's conversation is newer and so comes before
        // Luna's.
        assertEquals("h7", row(list, 1).tvNameMsg.getText().toString());
        assertEquals("Chloe", row(list, 2).tvNameMsg.getText().toString());
        assertEquals("Chloe two", row(list, 2).tvContentMsg.getText().toString());
        assertEquals("2", row(list, 2).tvCountMsg.getText().toString());
        assertEquals("Luna", row(list, 3).tvNameMsg.getText().toString());
        assertEquals("1", row(list, 3).tvCountMsg.getText().toString());
        // The tab badge is the sum of the unread counts, 2 for Chloe plus 1 for Luna, which gives
        // 3.
        assertEquals("3", main.mCustomTabKiyaView.getMesCountView().getText().toString());

        // mark all read: the badges go
        list.binding.ivAllMsg.performClick();
        // The confirm button is found only by its id in the latest dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.a5w).performClick();
        assertTrue(ChatHost.until(() -> row(list, 2).tvCountMsg.getVisibility() == View.GONE
                && row(list, 3).tvCountMsg.getVisibility() == View.GONE
                && main.mCustomTabKiyaView.getMesCountView().getVisibility() == View.GONE, 5000));

        // long-press Luna's row and confirm: the conversation is gone
        row(list, 3).clParentMessage.performLongClick();
        // The long press opens a confirm dialog; pressing this button deletes Luna's conversation
        // and leaves three rows.
        ShadowDialog.getLatestDialog().findViewById(R.id.kl).performClick();
        assertTrue(ChatHost.until(() -> list.msgAdapter.getItemCount() == 3, 5000));
        assertNull(ChatHost.text(list.getView(), "Luna one"));

        // block Chloe from her profile (hot list, report, block): back on the message tab her conversation is left out
        try {
            ChatHost.tab(main, 0);
            RecommendKiyaFragment hot = (RecommendKiyaFragment) main.showFragment;
            // The list needs more than two items so that position 2 exists before scrolling to it.
            assertTrue(ChatHost.until(() -> hot.recommendKiyaAdapter.getData().size() > 2, 8000));
            hot.binding.reRl.scrollToPosition(2);
            ChatHost.run(100);
            // Position 2 of the hot list is expected to be Chloe, which is checked by name before
            // the click.
            ItemRecommendAnchorTwoKiyaBinding chloe = (ItemRecommendAnchorTwoKiyaBinding) ((BaseDataBindingHolder<?>) hot.binding.reRl.findViewHolderForAdapterPosition(2)).getDataBinding();
            assertEquals("Chloe", chloe.tvNameRecommend.getText().toString());
            chloe.clParentKiya.performClick();
            AnchorInfoKiyaActivity profile = (AnchorInfoKiyaActivity) AppHost.nextActivity(5000);
            profile.binding.ivReportAnchor.performClick();
            // The report sheet is kept so the wait can detect a different dialog once the block
            // entry is chosen.
            Dialog sheet = ShadowDialog.getLatestDialog();
            sheet.findViewById(R.id.a3q).performClick();
            assertTrue(ChatHost.until(() -> ShadowDialog.getLatestDialog() != sheet, 5000));
            ShadowDialog.getLatestDialog().findViewById(R.id.kl).performClick();
            // Confirming the block finishes the profile screen.
            assertTrue(profile.isFinishing());
            ChatHost.tab(main, 3);
            // Only the two fixed rows remain, since Luna was deleted and Chloe is blocked.
            assertTrue(ChatHost.until(() -> list.msgAdapter.getItemCount() == 2, 5000));
            assertNull(ChatHost.text(list.getView(), "Chloe two"));
        } finally {
            // Blocking fills the static localBlackListEntities; clearing it in finally stops the
            // block from carrying over into later tests in the same process.
            FiltrationBlackListDataKiyaUtil.localBlackListEntities = null;
        }
    }

    @Test
    public void customerServiceRowStartsAIHelpWhichCannotReachItsService() {
        ChatHost.newUser("chat-service@kiya.test", 0);
        MainKiyaActivity main = (MainKiyaActivity) ChatHost.start("chat-service@kiya.test");
        ChatHost.tab(main, 3);
        MessageKiyaFragment list = main.messageKiyaFragment;
        // Waiting for the holder at position 1 is needed because row() reads a laid-out view
        // holder.
        assertTrue(ChatHost.until(() -> list.msgAdapter.getItemCount() == 2 && list.binding.rlMsg.findViewHolderForAdapterPosition(1) != null, 5000));
        row(list, 1).clParentMessage.performClick();
        ChatHost.run(200);
        // AIHelp (initialised from basic data's aiHelpInfo) never reports ready here: the row starts it again and says so
        assertFalse(KiyaAIHelper.getInstance().isInitSuc());
        assertEquals("ik", ShadowToast.getTextOfLatestToast());
        // null means the tap started no activity.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    private static ItemMessageKiyaBinding row(MessageKiyaFragment list, int position) {
        RecyclerView.ViewHolder holder = list.binding.rlMsg.findViewHolderForAdapterPosition(position);
        // A position without a bound holder, for example one off screen, makes holder null, and
        // this line then throws.
        return DataBindingUtil.getBinding(holder.itemView);
    }
}
