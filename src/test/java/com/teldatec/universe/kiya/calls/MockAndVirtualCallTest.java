/*
 * Tests two kinds of call that the app offers on its own. One is the mock-call loop of
 * AIBMockCalTaskKiya. The other is a virtual call rung by an anchor message whose extra carries
 * msgType 4. lastRecord reads the newest call-status message from the chat with an anchor.
 * mockCallAfterWait runs one loop pass directly, in place of waiting out its timer.
 * virtualCallMessage has the backend push the triggering message. The static fields of
 * ConstantCallKiya, BasicCommonKiya and CallVirtualCalledKiyaActivity are set at the start of each
 * test because the app reads them to decide whether a call may appear.
 */
package com.teldatec.universe.kiya.calls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.teldatec.universe.basic.other.BasicCommonKiya;
import com.teldatec.universe.basic.other.ConstantCallKiya;
import com.teldatec.universe.basic.utils.JudeKiyaUtils;
import com.teldatec.universe.kiya.AppHost;
import com.teldatec.universe.kiya.KiyaTestRunner;
import com.teldatec.universe.kiya.R;
import com.teldatec.universe.kiya.logickiya.AIBMockCalTaskKiya;
import com.teldatec.universe.kiya.message.VideoCallStatusKiyaMessage;
import com.teldatec.universe.kiya.ui.MainKiyaActivity;
import com.teldatec.universe.kiya.utilskiya.CommonKiyaUtil;
import com.teldatec.universe.kiya.videocall.AIBMockCallKiyaActivity;
import com.teldatec.universe.kiya.videocall.CallOnLineKiyaActivity;
import com.teldatec.universe.kiya.videocall.CallOverKiyaActivity;
import com.teldatec.universe.kiya.videocall.CallVirtualCalledKiyaActivity;
import com.teldatec.universe.kiya.videocall.CallVirtualKiyaActivity;
import com.teldatec.universe.kiya.videocall.CallVirtualOverKiyaActivity;
import com.teldatec.universe.kiya.views.AibCallWaitKiyaView;
import com.teldatec.universe.kiya.views.CustomManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;

import io.agora.rtc.RtcEngine;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

@RunWith(KiyaTestRunner.class)
public class MockAndVirtualCallTest {
    /** The newest call record in the chat with the anchor. */
    private static VideoCallStatusKiyaMessage lastRecord(String anchorId) {
        // A one-element array lets the anonymous callback hand its result back, since a captured
        // local must be effectively final.
        List<Message>[] history = new List[1];
        RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, CommonKiyaUtil.addHeadIdChatKiya(anchorId), -1, 10,
                new RongIMClient.ResultCallback<List<Message>>() {
                    @Override public void onSuccess(List<Message> m) { history[0] = m; }
                    @Override public void onError(RongIMClient.ErrorCode e) { }
                });
        assertTrue(AppHost.waitFor(() -> history[0] != null, 2000));
        // Only the first 10 messages are scanned. Messages of other content types are skipped, and
        // null comes back when none of the 10 is a call record.
        for (Message m : history[0]) if (m.getContent() instanceof VideoCallStatusKiyaMessage) return (VideoCallStatusKiyaMessage) m.getContent();
        return null;
    }

    /** One pass of the mock-call loop after its wait, as the app's thread runs it; returns the screen it opens. */
    private static AIBMockCallKiyaActivity mockCallAfterWait(AIBMockCalTaskKiya task) {
        // The loop's own checks are repeated here: the offer is made only when the app is in the
        // foreground and the launch check passes. Otherwise nextActivity times out and the cast
        // returns null.
        if (task.baseKiyaActivity.appOnForeground() && JudeKiyaUtils.isStartLaunchAIBKiya()) task.getMockCallAnchorKiya();
        return (AIBMockCallKiyaActivity) AppHost.nextActivity(5000);
    }

    /** Sends an anchor message whose extra asks for a virtual call (msgType 4) inside today's time window. */
    private static void virtualCallMessage(String anchorId, String resUrl) {
        // timeRange covers the whole day, so any clock time falls inside the window. The msgId m77
        // is what the backend later lists as answered. The whole extra is URL-encoded because it
        // travels as a query parameter holding quotes, colons and #.
        String extra = "{\"msgType\":4,\"timeLimit\":1,\"timeRange\":\"00:00:00#23:59:59\",\"resUrl\":\"" + resUrl + "\",\"sid\":77,"
                + "\"msgId\":\"m77\",\"playVoice\":0,\"chargePerMin\":40,\"replyItem1\":\"Nice to meet you!\",\"replyItem2\":\"Call me later?\"}";
        AppHost.backend("GET", "/stub/anchor/message?anchorId=" + anchorId + "&userId=" + CallsHost.uid() + "&text=hi&extra="
                + URLEncoder.encode(extra, StandardCharsets.UTF_8), null);
    }

    /**
     * The mock-call loop offers Aria (40 a minute): hang-up records REMOTE_HANG_UP and lengthens the next wait by 30 s;
     * the next offer, answered, dials her through the wait dialog and opens the online call as source 2.
     */
    @Test
    public void mockCallHangUpLengthensTheWaitAndAnswerDialsIntoTheOnlineCall() {
        // The wait counter is zeroed so that this test's hang-up and answer start from a known
        // count.
        ConstantCallKiya.AIB_WAIT_COUNT = 0;
        MainKiyaActivity main = (MainKiyaActivity) CallsHost.signUp("aib@kiya.test", 100, true);
        AIBMockCalTaskKiya task = main.AIBMockCalTaskKiya;
        AIBMockCallKiyaActivity offer = mockCallAfterWait(task);
        assertEquals("Aria", offer.getActivityAibMockCallBinding().tvNameCall.getText().toString());
        offer.getActivityAibMockCallBinding().ivHangUpCalled.performClick();
        assertTrue(offer.isFinishing());
        assertEquals(VideoCallStatusKiyaMessage.Status.REMOTE_HANG_UP.getStatus(), lastRecord("200004").getCallStatus());
        // getWaitTimeKiya is read right after the hang-up, which should have added 30 s to the
        // next wait.
        int wait = task.getWaitTimeKiya();
        // A range is accepted, not one value; 75 to 89 includes the 30 s added by the hang-up.
        assertTrue(wait + " s", wait >= 75 && wait <= 89);

        AIBMockCallKiyaActivity again = mockCallAfterWait(task);
        again.getActivityAibMockCallBinding().ivAnswerCalled.performClick();
        // Answering the offer resets the wait counter to 0.
        assertEquals(0, ConstantCallKiya.AIB_WAIT_COUNT);
        CallOnLineKiyaActivity online = (CallOnLineKiyaActivity) AppHost.nextActivity(5000);
        // Source 2 marks a call reached from the mock offer, where an answered incoming call is
        // source 1.
        assertEquals(2, online.callSource);
        assertEquals(CallsHost.lastCall().get("channelId").getAsString(), online.channelId);
        assertEquals("200004", CallsHost.lastCall().get("anchorId").getAsString());
        assertTrue(again.isFinishing());
        assertTrue(AppHost.waitFor(() -> RtcEngine.getCurrent().isInChannel(), 3000));
        online.binding.ivHangUpCall.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok_quit).performClick();
        assertTrue(AppHost.nextActivity(5000) instanceof CallOverKiyaActivity);
    }

    /**
     * An anchor message with msgType 4 rings as a free virtual call; answering shows the camera preview and plays resUrl
     * with do-not-disturb on; the video's end leaves a picked-up record and the summary, and turns do-not-disturb off.
     */
    @Test
    public void virtualCallPlaysTheAnchorVideoUntilItEndsThenShowsTheSummary() {
        CallsHost.signUp("virtual@kiya.test", 0, false);
        BasicCommonKiya.recordTime = 0;                       // the app came to the foreground long ago
        // This static is zeroed along with recordTime before the message is sent, and the third
        // test zeroes it the same way.
        CallVirtualCalledKiyaActivity.startIntervalTime = 0;
        // The video URL is built from the kiya.host system property, so the player fetches it from
        // the test host.
        String resUrl = System.getProperty("kiya.host") + "/files/mock_200004.mp4";
        virtualCallMessage("200004", resUrl);
        CallVirtualCalledKiyaActivity ringing = (CallVirtualCalledKiyaActivity) AppHost.nextActivity(5000);
        assertEquals(View.VISIBLE, ringing.calledBinding.tvFreeKiya.getVisibility());
        assertTrue(AppHost.waitFor(() -> "Aria".equals(ringing.calledBinding.tvNameCall.getText().toString()), 3000));
        ringing.calledBinding.ivAnswerCalled.performClick();
        assertTrue(CallsHost.passTimeUntil(ringing::isFinishing, 6000));
        CallVirtualKiyaActivity call = (CallVirtualKiyaActivity) AppHost.nextActivity(5000);
        assertTrue(RtcEngine.getCurrent().isPreviewing());
        // The camera preview is placed in flBusy: the local canvas view's parent must be that
        // layout.
        assertEquals(call.virtualBinding.flBusy, RtcEngine.getCurrent().getLocalCanvas().view.getParent());
        assertTrue(AppHost.waitFor(() -> "opened".equals(CallsHost.state().get("dontDisturb").getAsString()), 3000));
        // The player is picked out of all CustomManager instances by its URL, so a player left
        // from another screen cannot satisfy the check.
        CustomManager player = CustomManager.instance().values().stream().filter(m -> resUrl.equals(m.getUrl())).findFirst().orElse(null);
        assertTrue("the video plays resUrl", player != null && player.isPlaying());
        assertEquals(View.GONE, call.virtualBinding.ivVideoLoading.getVisibility());

        // The clock moves until the call's schedule reaches at least 2, so the time label has
        // advanced before the summary copies it.
        CallsHost.passTimeUntil(() -> call.schedule >= 2, 5000);
        // Calling onCompletion directly stands for the video reaching its end, which closes the
        // virtual call.
        player.onCompletion();
        CallVirtualOverKiyaActivity over = (CallVirtualOverKiyaActivity) AppHost.nextActivity(5000);
        // The summary shows the same duration text that the call screen last showed.
        assertEquals(call.virtualBinding.tvTimeCall.getText().toString(), over.getCallVirtualOverKiyaBinding().tvTimeEndTop.getText().toString());
        VideoCallStatusKiyaMessage record = lastRecord("200004");
        assertEquals(VideoCallStatusKiyaMessage.Status.CIT_PICK_UP.getStatus(), record.getCallStatus());
        assertTrue(AppHost.waitFor(() -> "closed".equals(CallsHost.state().get("dontDisturb").getAsString()), 3000));
        // The backend's robotMsgs list records the answered message by the msgId sent in the
        // extra.
        assertTrue(CallsHost.state().get("robotMsgs").toString().contains("answered:m77"));
    }

    /**
     * Rules: a virtual call within 30 s after the app came to the foreground is dropped; an unanswered mock call is
     * cancelled at the server and on RTM when the wait runs out, leaving REMOTE_CANCEL and the failure page.
     */
    @Test
    public void virtualCallRightAfterForegroundIsDroppedAndUnansweredMockCallIsCancelled() {
        ConstantCallKiya.AIB_WAIT_COUNT = 0;
        MainKiyaActivity main = (MainKiyaActivity) CallsHost.signUp("aib-none@kiya.test", 100, true);
        // recordTime set to now puts the message inside the 30 s after the app came to the
        // foreground, so the ring is dropped.
        BasicCommonKiya.recordTime = System.currentTimeMillis();
        CallVirtualCalledKiyaActivity.startIntervalTime = 0;
        virtualCallMessage("200001", "http://example.invalid/v.mp4");
        // No screen opens within 2000 ms, so the dropped virtual call started no activity.
        assertNull(AppHost.nextActivity(2000));

        // For this one call the anchor will not answer, so the wait view runs until its cancel.
        AppHost.backend("GET", "/stub/anchor/answer?anchorId=200004&answer=none", null);
        AIBMockCallKiyaActivity offer = mockCallAfterWait(main.AIBMockCalTaskKiya);
        offer.getActivityAibMockCallBinding().ivAnswerCalled.performClick();
        AibCallWaitKiyaView wait = offer.getAibCallWaitKiyaView();
        assertTrue(AppHost.waitFor(() -> wait.channelId != null, 3000));
        assertEquals("created", CallsHost.lastCall().get("state").getAsString());
        // Clearing first drops the pending long delay, so only the re-added cancel runs, and it
        // runs at once because autoHangUpTime is 0.
        wait.mDisposable.clear();                              // the 15 s wait, made short
        wait.autoHangUpTime = 0;
        wait.mDisposable.add(wait.delayedCancelCall());
        assertTrue(AppHost.waitFor(() -> "canceled".equals(CallsHost.lastCall().get("state").getAsString()), 5000));
        // passTimeUntil lets the clock run until the wait view shows its failure layout.
        assertTrue(CallsHost.passTimeUntil(() -> wait.clFailed.getVisibility() == View.VISIBLE, 5000));
        assertEquals(VideoCallStatusKiyaMessage.Status.REMOTE_CANCEL.getStatus(), lastRecord("200004").getCallStatus());
        // The offer screen stays open after the cancel, showing the failure page instead of
        // closing.
        assertFalse(offer.isFinishing());
    }
}
