/*
 * Drives one conversation from start to finish under the Robolectric runner. A backend stub seeds
 * 31 anchor messages for a new user, and the chat is opened from the main screen by its last text.
 * The test then checks paging, the input length cap, sending, and a reply that arrives while the
 * chat is open. Messages are injected and the outgoing log is read through AppHost.backend. The
 * private texts helper flattens the adapter's data into one comma-joined string, so a whole page's
 * order is compared in a single assertion.
 */
package com.teldatec.universe.kiya.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.test.platform.app.InstrumentationRegistry;

import com.teldatec.universe.kiya.AppHost;
import com.teldatec.universe.kiya.KiyaTestRunner;
import com.teldatec.universe.kiya.chatkiya.ChitChatKiyaActivity;

import java.util.stream.Collectors;
import java.util.stream.IntStream;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(KiyaTestRunner.class)
public class ChatJobTest {
    @Test
    public void anchorMessageOpensFromTheListAndVipUserAnswers() {
        // The second argument is 30, as in the other tests where sending succeeds; the user
        // created with 0 in ChatRulesTest gets the VIP offer instead of sending.
        long uid = ChatHost.newUser("chat-job@kiya.test", 30);
        // Thirty numbered messages plus the greeting below make 31, one more than a page, which
        // leaves exactly one older message for the pull-down load.
        for (int i = 1; i <= 30; i++) {
            AppHost.backend("GET", "/stub/anchor/message?anchorId=200001&userId=" + uid + "&text=Luna%20" + i, null);
        }
        AppHost.backend("GET", "/stub/anchor/message?anchorId=200001&userId=" + uid + "&text=Hello%20from%20Luna", null);
        Activity main = ChatHost.start("chat-job@kiya.test");
        ChitChatKiyaActivity chat = ChatHost.openChat(main, "Hello from Luna");
        assertEquals("Luna", chat.binding.tvNameTitleKiya.getText().toString());
        assertTrue("the anchor's text shows as a row", ChatHost.text(ChatHost.root(chat), "Hello from Luna") != null);
        // 31 messages: the newest page of 30 shows oldest first; pulling down puts the older one on top
        String page = IntStream.rangeClosed(2, 30).mapToObj(i -> "Luna " + i + ",").collect(Collectors.joining()) + "Hello from Luna,";
        // The first page holds "Luna 2," through "Luna 30," then "Hello from Luna,", which is 30
        // entries; "Luna 1" is the 31st and appears only after refreshing.
        assertEquals(page, texts(chat));
        // the user leaves the chat for a moment (the image viewer covers it) and comes back before pulling
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(chat);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(chat);
        // The refresh runs after a pause and resume pair, so loading the older message is checked
        // once the activity has come back to the foreground; the wait then expects "Luna 1" in
        // front of the unchanged page.
        chat.binding.refreshLayoutChat.autoRefresh();
        assertTrue(ChatHost.until(() -> texts(chat).equals("Luna 1," + page), 5000));

        // 104 characters are set so the field itself must trim them; the length check relies only
        // on the input's own 100-character cap.
        chat.binding.etChat.setText("x".repeat(104));
        assertEquals("the input holds at most 100 characters", 100, chat.binding.etChat.length());
        chat.binding.etChat.setText("Hi Luna");
        chat.binding.btnSendChat.performClick();
        assertTrue("the own text shows as a row", ChatHost.until(() -> ChatHost.text(ChatHost.root(chat), "Hi Luna") != null, 5000));
        assertEquals("", chat.binding.etChat.getText().toString());
        // The log is matched as raw JSON text, so the key order and the empty channelId in this
        // fragment must match how the sent message is serialised.
        assertTrue("the anchor got it", ChatHost.until(() -> AppHost.backend("GET", "/stub/im/log?uid=" + uid, null)
                .contains("\"to\":\"200001\",\"channelId\":\"\",\"content\":\"Hi Luna\""), 5000));

        // the anchor answers while the chat is open
        AppHost.backend("GET", "/stub/anchor/message?anchorId=200001&userId=" + uid + "&text=Nice%20to%20meet%20you", null);
        assertTrue(ChatHost.until(() -> ChatHost.text(ChatHost.root(chat), "Nice to meet you") != null, 5000));
    }

    private static String texts(ChitChatKiyaActivity chat) {
        // Each message adds its msg field and a trailing comma, so an empty list gives "" and any
        // order mismatch shows up as a string difference.
        return chat.mChatKiyaAdapter.getData().stream().map(m -> m.msg + ",").collect(Collectors.joining());
    }
}
