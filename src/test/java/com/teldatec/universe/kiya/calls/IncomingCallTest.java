package com.teldatec.universe.kiya.calls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonParser;
import com.teldatec.universe.kiya.AppHost;
import com.teldatec.universe.kiya.KiyaTestRunner;
import com.teldatec.universe.kiya.dialogkiya.BuyDiamondCallKiyaDialog;
import com.teldatec.universe.kiya.message.VideoCallStatusKiyaMessage;
import com.teldatec.universe.kiya.videocall.CallCalledKiyaActivity;
import com.teldatec.universe.kiya.videocall.CallOnLineKiyaActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.List;

import io.agora.rtc.RtcEngine;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

@RunWith(KiyaTestRunner.class)
public class IncomingCallTest {
    private static String anchorCalls(String anchorId) {
        String reply = AppHost.backend("GET", "/stub/anchor/call?anchorId=" + anchorId + "&userId=" + CallsHost.uid(), null);
        return JsonParser.parseString(reply).getAsJsonObject().get("channelId").getAsString();
    }

    /** Chloe (120 a minute) calls a user holding 120: answering accepts, /call/accept and the online call follow. */
    @Test
    public void answeredCallOpensTheOnlineCall() {
        CallsHost.signUp("call-in@kiya.test", 120, true);
        String channel = anchorCalls("200005");
        CallCalledKiyaActivity called = (CallCalledKiyaActivity) AppHost.nextActivity(5000);
        assertEquals("Chloe", called.calledBinding.tvNameCall.getText().toString());
        called.calledBinding.ivAnswerCalled.performClick();
        CallOnLineKiyaActivity online = (CallOnLineKiyaActivity) AppHost.nextActivity(8000);
        assertEquals(1, online.callSource);
        assertEquals(channel, online.channelId);
        assertTrue(called.isFinishing());
        assertTrue(AppHost.waitFor(() -> RtcEngine.getCurrent().isInChannel(), 3000));
        assertEquals("active", CallsHost.lastCall().get("state").getAsString());
    }

    /** Without the price in diamonds answering opens the quick-buy sheet; hang-up refuses; 30 s unanswered leaves a missed call. */
    @Test
    public void answerNeedsThePriceHangUpRefusesAndTimeoutRecordsAMissedCall() {
        CallsHost.signUp("call-in-poor@kiya.test", 0, true);
        anchorCalls("200005");
        CallCalledKiyaActivity called = (CallCalledKiyaActivity) AppHost.nextActivity(5000);
        called.calledBinding.ivAnswerCalled.performClick();
        assertTrue(BuyDiamondCallKiyaDialog.getInstance().sheetDialog.isShowing());
        assertEquals("created", CallsHost.lastCall().get("state").getAsString());
        BuyDiamondCallKiyaDialog.getInstance().sheetDialog.dismiss();
        called.clickTime = 0;
        called.calledBinding.ivHangUpCalled.performClick();
        assertTrue(called.isFinishing());
        assertTrue(AppHost.waitFor(() -> "refused".equals(CallsHost.lastCall().get("state").getAsString()), 3000));

        anchorCalls("200005");
        CallCalledKiyaActivity again = (CallCalledKiyaActivity) AppHost.nextActivity(5000);
        again.timerTaskKiyaHelper.setSchedule(29);
        assertTrue(AppHost.waitFor(again::isFinishing, 3000));
        List<Message>[] history = new List[1];
        RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE,
                com.teldatec.universe.kiya.utilskiya.CommonKiyaUtil.addHeadIdChatKiya("200005"), -1, 10,
                new RongIMClient.ResultCallback<List<Message>>() {
                    @Override public void onSuccess(List<Message> m) { history[0] = m; }
                    @Override public void onError(RongIMClient.ErrorCode e) { }
                });
        assertTrue(AppHost.waitFor(() -> history[0] != null, 2000));
        VideoCallStatusKiyaMessage missed = (VideoCallStatusKiyaMessage) history[0].get(0).getContent();
        assertEquals(VideoCallStatusKiyaMessage.Status.REMOTE_CANCEL.getStatus(), missed.getCallStatus());
        assertEquals(Message.MessageDirection.RECEIVE, history[0].get(0).getMessageDirection());
    }
}
