/*
 * Runs incoming-call flows end to end under KiyaTestRunner. The backend's /stub/anchor/call makes
 * an anchor ring the signed-in user. The tests then tap the app's own views and check the app's
 * state and the backend's call record, read through CallsHost.lastCall. One test follows an
 * answered call through the online screen, a gift, hang-up, the summary and the rating prompt. The
 * other covers answering without enough diamonds, refusing, and the ring timeout. Each screen is
 * taken from AppHost.nextActivity after the action that opens it, so the steps must keep their
 * order.
 */
package com.teldatec.universe.kiya.calls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonParser;
import com.teldatec.universe.kiya.AppHost;
import com.teldatec.universe.kiya.KiyaTestRunner;
import android.app.Dialog;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.teldatec.universe.basic.utils.CallLineCalculateDiamondKiya;
import com.teldatec.universe.kiya.R;
import com.teldatec.universe.kiya.dialogkiya.BuyDiamondCallKiyaDialog;
import com.teldatec.universe.kiya.gift.GiftDialogKiyaUtils;
import com.teldatec.universe.kiya.gift.VapAnimKiyaDialog;
import com.teldatec.universe.kiya.utilskiya.CommonKiyaUtil;
import com.teldatec.universe.kiya.videocall.CallOverKiyaActivity;
import com.teldatec.universe.kiya.message.VideoCallStatusKiyaMessage;
import com.teldatec.universe.kiya.videocall.CallCalledKiyaActivity;
import com.teldatec.universe.kiya.videocall.CallOnLineKiyaActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import io.agora.rtc.RtcEngine;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

@RunWith(KiyaTestRunner.class)
public class IncomingCallTest {
    /**
     * Asks the backend to have the given anchor call the current user, then returns the channelId
     * from the JSON reply. The tests later match that id against the online screen and the call
     * record.
     */
    private static String anchorCalls(String anchorId) {
        String reply = AppHost.backend("GET", "/stub/anchor/call?anchorId=" + anchorId + "&userId=" + CallsHost.uid(), null);
        return JsonParser.parseString(reply).getAsJsonObject().get("channelId").getAsString();
    }

    /**
     * Chloe (120 a minute) calls a user who bought 240: answering accepts, /call/accept and the online call follow;
     * a 10-diamond Rose sent in the call is added to the call's gift total, and the summary shows both. The call lasted
     * over 50 s, so the rating prompt opens; two stars ask for a description, and submitting thanks and never asks again.
     */
    @Test
    public void answeredCallOpensTheOnlineCallWhereAGiftAddsToTheCall() {
        // The new account starts with 240 diamonds, which covers two 120-a-minute minutes, so
        // answering is allowed here.
        CallsHost.signUp("call-in@kiya.test", 240, true);
        String channel = anchorCalls("200005");
        // The ringing screen opens on its own from the anchor's invitation; nothing in the test
        // starts it.
        CallCalledKiyaActivity called = (CallCalledKiyaActivity) AppHost.nextActivity(5000);
        assertEquals("Chloe", called.calledBinding.tvNameCall.getText().toString());
        called.calledBinding.ivAnswerCalled.performClick();
        // The anchor's side accepts; after /call/accept the wait view stays 3 s.
        assertTrue(CallsHost.passTimeUntil(called::isFinishing, 8000));
        CallOnLineKiyaActivity online = (CallOnLineKiyaActivity) AppHost.nextActivity(8000);
        // Source 1 marks a call answered from the ringing screen; the mock call in
        // MockAndVirtualCallTest opens the same screen as source 2.
        assertEquals(1, online.callSource);
        assertEquals(channel, online.channelId);
        assertTrue(called.isFinishing());
        assertTrue(AppHost.waitFor(() -> RtcEngine.getCurrent().isInChannel(), 3000));
        // The backend marks the call active once it is accepted. The next check then waits for the
        // first minute, 120 diamonds, to show both at the server and in the app's static counter.
        assertEquals("active", CallsHost.lastCall().get("state").getAsString());
        assertTrue(AppHost.waitFor(() -> CallsHost.lastCall().get("callDiamond").getAsInt() == 120
                && CallLineCalculateDiamondKiya.callConsumptionDiamond == 120, 5000));   // the app counted it too

        online.binding.ivGiftCall.performClick();
        GiftDialogKiyaUtils gifts = GiftDialogKiyaUtils.getInstance();
        assertTrue(gifts.giftDialog.isShowing());
        assertEquals("120", ((TextView) gifts.viewGift.findViewById(R.id.a50)).getText().toString());
        // Sending is held back until the gift's cache flag is 1, because the animation checks
        // further on need the downloaded file.
        assertTrue("the Rose's animation is downloaded", AppHost.waitFor(() -> gifts.mGiftsEntity.getIsCache() == 1, 5000));
        gifts.viewGift.findViewById(R.id.a6p).performClick();
        assertTrue(AppHost.waitFor(() -> CallsHost.lastCall().get("giftDiamond").getAsInt() == 10, 5000));
        // The animation dialog played the downloaded file, closed on completion and was let go.
        assertTrue(new java.io.File(online.getExternalFilesDir(null), "vapGiftYo/Rose").isFile());
        // The check passes only once the animation helper has dropped its dialog and some shown
        // dialog holding view a8e is no longer showing.
        assertTrue(AppHost.waitFor(() -> VapAnimKiyaDialog.getInstance().dialog == null && ShadowDialog.getShownDialogs().stream()
                .anyMatch(d -> d.findViewById(R.id.a8e) != null && !d.isShowing()), 3000));
        // Traced: the first minute charged 120 and the gift 10, so 120 - 10 = 110 is the value
        // expected from getGiftListShowDiamondLong.
        assertEquals(120 - 10, CallLineCalculateDiamondKiya.getInstance().getGiftListShowDiamondLong());

        // The backend ages the call to 60 s, so the summary's duration passes the 50 s that the
        // rating prompt needs.
        AppHost.backend("GET", "/stub/call/age?channelId=" + channel + "&seconds=60", null);
        online.binding.ivHangUpCall.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok_quit).performClick();
        CallOverKiyaActivity over = (CallOverKiyaActivity) AppHost.nextActivity(5000);
        // Only the prefix is checked: 60 s plus the few seconds the test itself ran gives 01:00 to
        // 01:09.
        assertTrue(over.endBinding.inTop.tvTimeEndTop.getText().toString().startsWith("01:0"));
        assertEquals("120", over.endBinding.inTop.tvConsumeEndTop.getText().toString());
        assertEquals("10", over.endBinding.inTop.tvGifEndTop.getText().toString());
        // Traced: 240 at sign-up, minus 120 for the call, minus 10 for the gift, leaves 110.
        assertEquals("110", over.endBinding.inTop.tvSurplusEndTop.getText().toString());
        assertTrue(AppHost.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.ye) != null, 3000));
        Dialog rating = ShadowDialog.getLatestDialog();
        ((RatingBar) rating.findViewById(R.id.ye)).setRating(2);
        // A rating of two stars makes view mq visible.
        assertEquals(View.VISIBLE, rating.findViewById(R.id.mq).getVisibility());
        rating.findViewById(R.id.hd).performClick();
        assertEquals(over.getString(R.string.mz), ShadowToast.getTextOfLatestToast());
        // After submitting, the dialog is gone and isShowEvaluate turns false, so the prompt does
        // not come back.
        assertTrue(!rating.isShowing() && !CommonKiyaUtil.isShowEvaluate(over));
    }

    /** Without the price in diamonds answering opens the quick-buy sheet; hang-up refuses; 30 s unanswered leaves a missed call. */
    @Test
    public void answerNeedsThePriceHangUpRefusesAndTimeoutRecordsAMissedCall() {
        // The balance is zero, below the anchor's price, so the answer tap cannot accept the call.
        CallsHost.signUp("call-in-poor@kiya.test", 0, false);
        anchorCalls("200005");
        CallCalledKiyaActivity called = (CallCalledKiyaActivity) AppHost.nextActivity(5000);
        called.calledBinding.ivAnswerCalled.performClick();
        assertTrue(BuyDiamondCallKiyaDialog.getInstance().sheetDialog.isShowing());
        // The record stays "created": answering without the price only opened the sheet and sent
        // no accept.
        assertEquals("created", CallsHost.lastCall().get("state").getAsString());
        BuyDiamondCallKiyaDialog.getInstance().sheetDialog.dismiss();
        called.clickTime = 0;
        called.calledBinding.ivHangUpCalled.performClick();
        assertTrue(called.isFinishing());
        assertTrue(AppHost.waitFor(() -> "refused".equals(CallsHost.lastCall().get("state").getAsString()), 3000));

        // A second call from the same anchor is used for the timeout case.
        anchorCalls("200005");
        CallCalledKiyaActivity again = (CallCalledKiyaActivity) AppHost.nextActivity(5000);
        // The ring timer jumps to 29, so the 30 s limit is one tick away instead of a real 30 s
        // wait.
        again.timerTaskKiyaHelper.setSchedule(29);
        assertTrue(AppHost.waitFor(again::isFinishing, 3000));
        // A one-element array is used because the anonymous callback can only write into a
        // captured variable that is effectively final.
        List<Message>[] history = new List[1];
        RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE,
                com.teldatec.universe.kiya.utilskiya.CommonKiyaUtil.addHeadIdChatKiya("200005"), -1, 10,
                new RongIMClient.ResultCallback<List<Message>>() {
                    @Override public void onSuccess(List<Message> m) { history[0] = m; }
                    @Override public void onError(RongIMClient.ErrorCode e) { }
                });
        assertTrue(AppHost.waitFor(() -> history[0] != null, 2000));
        VideoCallStatusKiyaMessage missed = (VideoCallStatusKiyaMessage) history[0].get(0).getContent();
        // The newest message in the chat is the missed-call record: REMOTE_CANCEL, received from
        // the anchor's side.
        assertEquals(VideoCallStatusKiyaMessage.Status.REMOTE_CANCEL.getStatus(), missed.getCallStatus());
        assertEquals(Message.MessageDirection.RECEIVE, history[0].get(0).getMessageDirection());
    }
}
