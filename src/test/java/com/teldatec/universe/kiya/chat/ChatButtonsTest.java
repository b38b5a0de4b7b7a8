/*
 * Tests the chat screen's buttons against the backend. A new user gets a message from an anchor,
 * and ChatHost opens that conversation by its last text. The first test covers the follow button,
 * a call to an offline anchor, and the report sheet. The second sends a paid gift. Each step polls
 * with ChatHost.until, which runs the main looper while real time passes, because the results come
 * back asynchronously from the backend and the IM client.
 */
package com.teldatec.universe.kiya.chat;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import com.teldatec.universe.kiya.AppHost;
import com.teldatec.universe.kiya.KiyaTestRunner;
import com.teldatec.universe.kiya.R;
import com.teldatec.universe.kiya.chatkiya.ChitChatKiyaActivity;
import com.teldatec.universe.kiya.gift.GiftDialogKiyaUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

@RunWith(KiyaTestRunner.class)
public class ChatButtonsTest {
    @Test
    public void followCallingAnOfflineAnchorAndReportFromTheChat() {
        // vipDays 0 means no VIP credit is given to this account.
        long uid = ChatHost.newUser("chat-buttons@kiya.test", 0);
        // The anchor's message creates the conversation, and its text is the last text that
        // openChat looks for; %20 encodes the space.
        AppHost.backend("GET", "/stub/anchor/message?anchorId=200003&userId=" + uid + "&text=Later%20maybe", null);
        ChitChatKiyaActivity chat = ChatHost.openChat(ChatHost.start("chat-buttons@kiya.test"), "Later maybe");

        assertTrue(ChatHost.until(() -> chat.binding.ivFollowChat.getVisibility() == View.VISIBLE, 3000));
        chat.binding.ivFollowChat.performClick();
        // The check holds only when the backend's follows list has the anchor and the follow
        // button has hidden.
        assertTrue(ChatHost.until(() -> ChatHost.state(uid).get("follows").toString().contains("200003")
                && chat.binding.ivFollowChat.getVisibility() == View.GONE, 5000));

        // Sofia is offline: the call ends at once with a hang-up record and a text to her
        chat.binding.ivCallChatKiya.performClick();
        // The backend's IM log is polled until it has both the text to the anchor and the
        // call-state message.
        assertTrue(ChatHost.until(() -> {
            String log = AppHost.backend("GET", "/stub/im/log?uid=" + uid, null);
            return log.contains("\"to\":\"200003\",\"channelId\":\"\",\"content\":\"h4\"") && log.contains("FD:VideoCallStateMsg");
        }, 5000));
        assertTrue("the own call record shows in the open chat",
                ChatHost.until(() -> chat.mChatKiyaAdapter.getData().stream().anyMatch(m -> m.type == 5), 3000));

        chat.binding.ivReportChat.performClick();
        // 200 ms of clock are run so the report sheet is shown before the latest dialog is read.
        ChatHost.run(200);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        assertNotNull(sheet.findViewById(R.id.a6m));
    }

    /** A gift sent from the chat reaches the anchor, is paid for and shows at once as the own gift row. */
    @Test
    public void giftSentFromTheChatShowsAtOnce() {
        long uid = ChatHost.newUser("chat-gift@kiya.test", 0);
        // The account is credited 100 diamonds, enough for the gift.
        AppHost.backend("GET", "/stub/credit?uid=" + uid + "&diamonds=100&totalCost=100", null);
        AppHost.backend("GET", "/stub/anchor/message?anchorId=200001&userId=" + uid + "&text=A%20rose%3F", null);
        ChitChatKiyaActivity chat = ChatHost.openChat(ChatHost.start("chat-gift@kiya.test"), "A rose?");
        chat.binding.ivGiftChat.performClick();
        GiftDialogKiyaUtils gifts = GiftDialogKiyaUtils.getInstance();
        // Sending waits for the gift's cache flag to be 1.
        assertTrue("the Rose's animation is downloaded", ChatHost.until(() -> gifts.mGiftsEntity.getIsCache() == 1, 5000));
        gifts.viewGift.findViewById(R.id.a6p).performClick();
        // Traced: the balance of 100 minus the 10-diamond gift gives 90 at the server.
        assertTrue(ChatHost.until(() -> ChatHost.state(uid).get("balance").getAsLong() == 90, 5000));
        assertTrue("the own gift row shows in the open chat",
                ChatHost.until(() -> chat.mChatKiyaAdapter.getData().stream().anyMatch(m -> m.type == 9), 3000));
    }
}
