/*
 * Covers two media paths of the chat screen. The emoji panel inserts and deletes emojis as whole
 * units in the text field. Remote voice rows show a duration label, are prefetched by a caching
 * proxy, and count down while playing. Robolectric's ShadowMediaPlayer is told each data source's
 * length in advance, and the playing state is read from the AudioPlayerMgrKiya singleton.
 */
package com.teldatec.universe.kiya.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.teldatec.universe.basic.databinding.ItemChatRemoteVoiceKiyaBinding;
import com.teldatec.universe.basic.utils.EmotionKiyaUtils;
import com.teldatec.universe.kiya.AppHost;
import com.teldatec.universe.kiya.KiyaTestRunner;
import com.teldatec.universe.kiya.chatkiya.ChitChatKiyaActivity;
import com.teldatec.universe.kiya.databinding.ItemEmoticonChatKiyaBinding;
import com.teldatec.universe.kiya.utilskiya.CommonKiyaUtil;
import com.teldatec.universe.kiya.utilskiya.VoiceCacheKiyaUtil;
import com.teldatec.universe.kiya.voice.AudioPlayerMgrKiya;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(KiyaTestRunner.class)
public class ChatMediaTest {
    @Test
    public void emojiPanelInsertsAndDeletesWholeEmojis() {
        long uid = ChatHost.newUser("chat-emoji@kiya.test", 0);
        AppHost.backend("GET", "/stub/anchor/message?anchorId=200001&userId=" + uid + "&text=Smile", null);
        ChitChatKiyaActivity chat = ChatHost.openChat(ChatHost.start("chat-emoji@kiya.test"), "Smile");
        chat.binding.emjChat.performClick();
        // The panel is checked only after ChatHost.run(200), which gives time to any work the
        // click posts rather than runs at once.
        ChatHost.run(200);
        assertEquals(View.VISIBLE, chat.binding.rlEmotion.getVisibility());
        // The emoji grid lays out seven emojis per row.
        assertEquals(7, ((GridLayoutManager) chat.binding.rlEmotion.getLayoutManager()).getSpanCount());

        // Position 0 is the first entry of EmotionKiyaUtils.getEmojiList(), the same entry the
        // expected string is built from below.
        ItemEmoticonChatKiyaBinding cell = DataBindingUtil.getBinding(chat.binding.rlEmotion.findViewHolderForAdapterPosition(0).itemView);
        cell.llEmoticon.performClick();
        cell.llEmoticon.performClick();
        ChatHost.run(100);
        // The first list entry is converted through getEmojiByUnicode, so two clicks must produce
        // that character sequence twice.
        String emoji = EmotionKiyaUtils.getEmojiByUnicode(EmotionKiyaUtils.getEmojiList().get(0));
        assertEquals(emoji + emoji, chat.binding.etChat.getText().toString());
        // One delete must remove the whole last emoji, which can span more than one UTF-16 char,
        // leaving exactly one emoji and no broken half.
        chat.binding.ivDeleteChat.performClick();
        ChatHost.run(100);
        assertEquals(emoji, chat.binding.etChat.getText().toString());

        // A second click on the emoji toggle hides the panel again.
        chat.binding.emjChat.performClick();
        assertEquals(View.GONE, chat.binding.rlEmotion.getVisibility());
    }

    @Test
    public void voiceMessagePlaysThroughTheCacheAndCountsDown() {
        long uid = ChatHost.newUser("chat-voice@kiya.test", 0);
        // startBackend() returns the base URL, so the voice file is served by the same test
        // backend that the stubs run on.
        String url = AppHost.startBackend() + "/files/voice-greeting-from-luna.mp3";
        // The payload is JSON holding the file URI and a 7-second duration, URL-encoded because it
        // contains quotes and braces. Each data source also needs a ShadowMediaPlayer MediaInfo of
        // 7000 ms with 0 preparation delay before it can be played.
        AppHost.backend("GET", "/stub/anchor/message?anchorId=200001&userId=" + uid + "&msgType=voice&text="
                + URLEncoder.encode("{\"uri\":\"" + url + "\",\"duration\":7}", StandardCharsets.UTF_8), null);
        // the device's decoder: the file is 7 s long
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(7000, 0));
        ChitChatKiyaActivity chat = ChatHost.openChat(ChatHost.start("chat-voice@kiya.test"), "[kq]");
        // Adapter position 1 is the voice row; position 0 holds the row placed ahead of it.
        ItemChatRemoteVoiceKiyaBinding row = DataBindingUtil.getBinding(chat.binding.rlChat.findViewHolderForAdapterPosition(1).itemView);
        // The idle label is getDurationKiya(7) followed by two apostrophes, and the same form is
        // restored after stopping.
        assertEquals(CommonKiyaUtil.getDurationKiya(7) + "''", row.tvVoiceRemoteChat.getText().toString());
        // the cache proxy fetches the file for the next time
        assertTrue(ChatHost.until(() -> new VoiceCacheKiyaUtil().getProxy(chat).getProxyUrl(url).startsWith("file:"), 5000));
        // a row bound from now on plays the cached file
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(new VoiceCacheKiyaUtil().getProxy(chat).getProxyUrl(url)), new ShadowMediaPlayer.MediaInfo(7000, 0));

        // Before this click, the test waits until the proxy reports a file: URL, meaning the
        // download has reached the local cache. Each check builds a new VoiceCacheKiyaUtil, so the
        // cached state lives outside that instance. The cached URL is a separate data source and
        // gets its own MediaInfo, so the click below plays with a known length.
        row.llChat.performClick();
        assertTrue(ChatHost.until(() -> AudioPlayerMgrKiya.getInstance().mMediaPlayer != null && AudioPlayerMgrKiya.getInstance().mMediaPlayer.isPlaying(), 3000));
        // the label counts the seconds left
        assertTrue(ChatHost.until(() -> row.tvVoiceRemoteChat.getText().toString().equals(CommonKiyaUtil.getDurationKiya(5) + "''"), 5000));
        // A second click on the same row stops playback, and the manager's player is already null
        // right after it, without waiting. From 7 s, the label reaching 5 before this click shows
        // at least two countdown ticks.
        row.llChat.performClick();
        assertEquals(null, AudioPlayerMgrKiya.getInstance().mMediaPlayer);
        ChatHost.run(100);
        // Once stopped, the label goes back to the full 7-second duration.
        assertEquals(CommonKiyaUtil.getDurationKiya(7) + "''", row.tvVoiceRemoteChat.getText().toString());
    }
}
