/*
 * Checks the gatekeeping and failure rules of sending. A user created with 0 gets a type-10 banner
 * row, and both the text send and the image button open QuickBuyVipKiyaDialog. In that case
 * nothing reaches the log and the typed text stays. A user created with 30 whose send fails,
 * because kiya.host points at an unreachable port, sees a retry icon. Retrying after the property
 * is restored updates the same row. The retry helper reads that icon from the local-message
 * binding at a given adapter position.
 */
package com.teldatec.universe.kiya.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.teldatec.universe.basic.databinding.ItemChatLocalKiyaBinding;
import com.teldatec.universe.basic.entity.ChatMessageBeanKiya;
import com.teldatec.universe.kiya.AppHost;
import com.teldatec.universe.kiya.KiyaTestRunner;
import com.teldatec.universe.kiya.chatkiya.ChitChatKiyaActivity;
import com.teldatec.universe.kiya.dialogkiya.QuickBuyVipKiyaDialog;

import androidx.databinding.DataBindingUtil;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(KiyaTestRunner.class)
public class ChatRulesTest {
    @Test
    public void withoutVipTextAndPicturesOpenTheVipOfferAndNothingIsSent() {
        long uid = ChatHost.newUser("chat-novip@kiya.test", 0);
        AppHost.backend("GET", "/stub/anchor/message?anchorId=200005&userId=" + uid + "&text=Write%20me", null);
        Activity main = ChatHost.start("chat-novip@kiya.test");
        ChitChatKiyaActivity chat = ChatHost.openChat(main, "Write me");
        // With the type-10 row at position 0, the anchor's message sits at position 1.
        assertEquals("the VIP banner row heads the list", 10, chat.mChatKiyaAdapter.getData().get(0).getType());

        chat.binding.etChat.setText("Hello Chloe");
        chat.binding.btnSendChat.performClick();
        ChatHost.run(300);
        assertTrue(QuickBuyVipKiyaDialog.getInstance().sheetDialog.isShowing());
        // The input is not cleared when the offer appears.
        assertEquals("Hello Chloe", chat.binding.etChat.getText().toString());
        // The dialog is a singleton; dismissing it here means the second isShowing check proves
        // the image button opened it again.
        QuickBuyVipKiyaDialog.getInstance().sheetDialog.dismiss();

        chat.binding.imgChat.performClick();
        ChatHost.run(1000);
        assertTrue(QuickBuyVipKiyaDialog.getInstance().sheetDialog.isShowing());
        // The list still holds two rows, the banner and the anchor's message; no image row was
        // added.
        assertEquals(2, chat.mChatKiyaAdapter.getItemCount());
        assertFalse(AppHost.backend("GET", "/stub/im/log?uid=" + uid, null).contains("Hello Chloe"));
    }

    @Test
    public void aFailedTextShowsRetryAndRetrySendsTheSameRow() {
        long uid = ChatHost.newUser("chat-retry@kiya.test", 30);
        AppHost.backend("GET", "/stub/anchor/message?anchorId=200005&userId=" + uid + "&text=Are%20you%20there", null);
        Activity main = ChatHost.start("chat-retry@kiya.test");
        ChitChatKiyaActivity chat = ChatHost.openChat(main, "Are you there");
        // The current value is saved first so that the finally block restores it even if the wait
        // fails, which keeps later tests on the working host.
        String host = System.getProperty("kiya.host");
        // Loopback port 1 normally refuses connections, so the send fails quickly.
        System.setProperty("kiya.host", "http://127.0.0.1:1");
        try {
            chat.binding.etChat.setText("Lost words");
            chat.binding.btnSendChat.performClick();
            // Row 1 is the local message added after the anchor's row at 0; the wait needs both
            // that row to exist and its retry icon to be visible.
            assertTrue(ChatHost.until(() -> chat.mChatKiyaAdapter.getItemCount() == 2 && retry(chat, 1).getVisibility() == View.VISIBLE, 8000));
        } finally {
            System.setProperty("kiya.host", host);
        }
        // The retry runs after the host is restored, so this attempt reaches the backend.
        retry(chat, 1).performClick();
        assertTrue(ChatHost.until(() -> retry(chat, 1).getVisibility() == View.GONE, 8000));
        // The count staying at 2 shows that retry resends the existing row rather than appending a
        // new one.
        assertEquals("the retried row is updated, not repeated", 2, chat.mChatKiyaAdapter.getItemCount());
        ChatMessageBeanKiya row = chat.mChatKiyaAdapter.getData().get(1);
        assertEquals("Lost words", row.msg);
        assertTrue(AppHost.backend("GET", "/stub/im/log?uid=" + uid, null).contains("Lost words"));
    }

    private static View retry(ChitChatKiyaActivity chat, int position) {
        // The cast assumes the row at this position uses the local-message layout and is laid out;
        // a null holder throws here.
        ItemChatLocalKiyaBinding row = DataBindingUtil.getBinding(chat.binding.rlChat.findViewHolderForAdapterPosition(position).itemView);
        return row.ivRetryChat;
    }
}
