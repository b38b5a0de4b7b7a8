package com.teldatec.universe.kiya.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.teldatec.universe.kiya.AppHost;
import com.teldatec.universe.kiya.KiyaTestRunner;
import com.teldatec.universe.kiya.R;
import com.teldatec.universe.kiya.chatkiya.ChitChatKiyaActivity;
import com.teldatec.universe.kiya.ui.MainKiyaActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(KiyaTestRunner.class)
public class ChatJobTest {
    @Test
    public void anchorMessageOpensFromTheListAndVipUserAnswers() {
        long uid = ChatHost.newUser("chat-job@kiya.test", 30);
        AppHost.backend("GET", "/stub/anchor/message?anchorId=200001&userId=" + uid + "&text=Hello%20from%20Luna", null);
        Activity main = ChatHost.start("chat-job@kiya.test");
        ChatHost.tab(main, 3);
        assertTrue("Luna's conversation is listed", ChatHost.until(() -> ChatHost.text(ChatHost.root(main), "Hello from Luna") != null, 8000));

        RecyclerView list = ((MainKiyaActivity) main).messageKiyaFragment.binding.rlMsg;
        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.jd).performClick();
        ChitChatKiyaActivity chat = (ChitChatKiyaActivity) AppHost.nextActivity(3000);
        assertTrue("the anchor's text shows as a row", ChatHost.until(() -> ChatHost.text(ChatHost.root(chat), "Hello from Luna") != null, 5000));

        chat.binding.etChat.setText("Hi Luna");
        chat.binding.btnSendChat.performClick();
        assertTrue("the own text shows as a row", ChatHost.until(() -> ChatHost.text(ChatHost.root(chat), "Hi Luna") != null, 5000));
        assertEquals("", chat.binding.etChat.getText().toString());
        assertTrue("the anchor got it", ChatHost.until(() -> AppHost.backend("GET", "/stub/im/log?uid=" + uid, null)
                .contains("\"to\":\"200001\",\"channelId\":\"\",\"content\":\"Hi Luna\""), 5000));
    }
}
