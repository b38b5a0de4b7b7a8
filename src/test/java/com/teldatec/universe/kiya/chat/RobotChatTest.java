/*
 * Exercises robot messages from anchor 200004, whose extra JSON carries answerNeeded, sid and
 * msgId. A hand-typed reply to such a message must record "pause:" plus its msgId in the user's
 * state. A message with answerNeeded 1 swaps the input bar for two answer buttons. Tapping one
 * sends its label, restores the bar, records "answered:" plus the msgId, and later shows the
 * matching canned reply. The robot helper URL-encodes both the text and the extra into the stub
 * request.
 */
package com.teldatec.universe.kiya.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.teldatec.universe.kiya.AppHost;
import com.teldatec.universe.kiya.KiyaTestRunner;
import com.teldatec.universe.kiya.chatkiya.ChitChatKiyaActivity;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(KiyaTestRunner.class)
public class RobotChatTest {
    @Test
    public void robotMessagesPauseOnReplyAndOfferAnswerButtons() {
        long uid = ChatHost.newUser("chat-robot@kiya.test", 30);
        // With answerNeeded 0 this is a plain robot message; its msgId m-stop is what the pause
        // record must name.
        robot(uid, "Are you free tonight", "{\"answerNeeded\":0,\"sid\":200004,\"msgId\":\"m-stop\"}");
        Activity main = ChatHost.start("chat-robot@kiya.test");
        ChitChatKiyaActivity chat = ChatHost.openChat(main, "Are you free tonight");

        // answering a robot message by hand tells the server to pause it
        chat.binding.etChat.setText("Maybe");
        chat.binding.btnSendChat.performClick();
        // robotMsgs in the user's server state lists actions as action:msgId and is read here as
        // JSON text.
        assertTrue(ChatHost.until(() -> ChatHost.state(uid).get("robotMsgs").toString().contains("pause:m-stop"), 5000));

        // a message that needs an answer swaps the input bar for its two answers
        robot(uid, "Do you like music", "{\"answerNeeded\":1,\"sid\":200004,\"msgId\":\"m-ask\",\"answerItem1\":\"Yes\","
                + "\"answerItem2\":\"No\",\"replyItem1\":\"Me too\",\"replyItem2\":\"Pity\"}");
        // answerItem1 and answerItem2 are the button labels, and replyItem1 and replyItem2 are the
        // replies paired with them, so choosing "Yes" leads to "Me too".
        assertTrue(ChatHost.until(() -> chat.binding.flEssay.getVisibility() == View.VISIBLE, 5000));
        assertEquals(View.GONE, chat.binding.clBottom.getVisibility());
        assertEquals("Yes", chat.binding.ilEssay.btn1Essay.getText().toString());
        assertEquals("No", chat.binding.ilEssay.btn2Essay.getText().toString());

        chat.binding.ilEssay.btn1Essay.performClick();
        // The chosen label is sent as the user's own text and appears as a row.
        assertTrue(ChatHost.until(() -> ChatHost.text(ChatHost.root(chat), "Yes") != null, 3000));
        assertEquals(View.VISIBLE, chat.binding.clBottom.getVisibility());
        // The reply wait that follows allows 9 s for the 6-second delay.
        assertTrue(ChatHost.until(() -> ChatHost.state(uid).get("robotMsgs").toString().contains("answered:m-ask"), 5000));
        // the canned reply comes 6 s later
        assertTrue(ChatHost.until(() -> ChatHost.text(ChatHost.root(chat), "Me too") != null, 9000));
    }

    private static void robot(long uid, String text, String extra) {
        // URL encoding keeps spaces, quotes and braces intact in the query string.
        AppHost.backend("GET", "/stub/anchor/message?anchorId=200004&userId=" + uid + "&text=" + URLEncoder.encode(text, StandardCharsets.UTF_8)
                + "&extra=" + URLEncoder.encode(extra, StandardCharsets.UTF_8), null);
    }
}
