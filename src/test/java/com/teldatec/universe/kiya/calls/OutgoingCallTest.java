package com.teldatec.universe.kiya.calls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.google.gson.JsonObject;
import com.teldatec.universe.basic.entity.AnchorwomanKiyaBean;
import com.teldatec.universe.basic.other.BaseDataKiyaUtil;
import com.teldatec.universe.kiya.AppHost;
import com.teldatec.universe.kiya.KiyaTestRunner;
import com.teldatec.universe.kiya.R;
import com.teldatec.universe.kiya.commion.ApplicationKiya;
import com.teldatec.universe.kiya.dialogkiya.BuyDiamondCallKiyaDialog;
import com.teldatec.universe.kiya.utilskiya.CommonKiyaUtil;
import com.teldatec.universe.kiya.utilskiya.PageStartInstanceKiya;
import com.teldatec.universe.kiya.videocall.AgoraRTCKiyaInstanceUtils;
import com.teldatec.universe.kiya.videocall.CallDialKiyaActivity;
import com.teldatec.universe.kiya.videocall.CallOnLineKiyaActivity;
import com.teldatec.universe.kiya.videocall.CallOverKiyaActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import io.agora.rtc.RtcEngine;

@RunWith(KiyaTestRunner.class)
public class OutgoingCallTest {
    /**
     * Dial Luna (free, 60 a minute) with 60 diamonds: one minute is charged, the last-minute sheet opens, hang-up
     * ends on the summary (charge, balance, recommended anchors, follow).
     */
    @Test
    public void dialedCallIsChargedPerMinuteAndEndsOnTheSummary() {
        Activity main = CallsHost.signUp("dial-out@kiya.test", 60, false);
        CallDialKiyaActivity dial = dial(main, "200001", "Luna", 60);
        assertEquals("Luna", dial.callDialingBinding.tvNameCall.getText().toString());

        CallOnLineKiyaActivity online = (CallOnLineKiyaActivity) AppHost.nextActivity(10000);
        assertTrue(dial.isFinishing());
        String channel = CallsHost.lastCall().get("channelId").getAsString();
        assertTrue(AppHost.waitFor(() -> RtcEngine.getCurrent().isInChannel(), 3000));
        assertEquals(channel, online.channelId);
        // The anchor joined: at second 1 the first minute is renewed and charged, at the server and locally.
        assertTrue(AppHost.waitFor(() -> CallsHost.lastCall().get("callDiamond").getAsInt() == 60, 5000));
        assertEquals(0, CallsHost.state().get("balance").getAsLong());
        // The balance pays for no further minute: the countdown runs and at 30 s left the quick-buy sheet opens.
        AgoraRTCKiyaInstanceUtils rtc = AgoraRTCKiyaInstanceUtils.getInstance(online);
        assertTrue(AppHost.waitFor(() -> rtc.countDownTaskHelper != null, 3000));
        rtc.downTime = 31;
        assertTrue(AppHost.waitFor(() -> BuyDiamondCallKiyaDialog.getInstance().sheetDialog != null
                && BuyDiamondCallKiyaDialog.getInstance().sheetDialog.isShowing(), 3000));
        BuyDiamondCallKiyaDialog.getInstance().sheetDialog.dismiss();

        // Hanging up asks first (exit dialog type 1, no close icon): "continue" keeps the call.
        online.binding.ivHangUpCall.performClick();
        android.app.Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, ask.findViewById(R.id.iv_close_exit).getVisibility());
        ask.findViewById(R.id.btn_buy_quit).performClick();
        assertTrue(!ask.isShowing() && !online.isFinishing() && RtcEngine.getCurrent().isInChannel());
        online.binding.ivHangUpCall.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok_quit).performClick();
        CallOverKiyaActivity over = (CallOverKiyaActivity) AppHost.nextActivity(5000);
        assertEquals("60", over.endBinding.inTop.tvConsumeEndTop.getText().toString());
        assertEquals("0", over.endBinding.inTop.tvSurplusEndTop.getText().toString());
        JsonObject call = CallsHost.lastCall();
        assertEquals("ended", call.get("state").getAsString());
        // The summary offers other anchors in a grid, a follow button, and no rating prompt for a call under 50 s.
        assertTrue(AppHost.waitFor(() -> over.recommendKiyaAdapter.getData().size() > 0, 5000));
        assertEquals(View.VISIBLE, over.endBinding.inTop.btnFollowAnchor.getVisibility());
        over.endBinding.inTop.btnFollowAnchor.performClick();
        assertTrue(AppHost.waitFor(() -> over.endBinding.inTop.btnFollowAnchor.getVisibility() == View.GONE, 3000));
        assertTrue(CallsHost.state().getAsJsonArray("follows").toString().contains("200001"));
        CallsHost.passTimeUntil(() -> false, 1000);
        assertTrue("no rating prompt was shown", CommonKiyaUtil.isShowEvaluate(over));
        assertEquals(0L, (long) BaseDataKiyaUtil.getInstance().getUserInfo().getBalance());
    }

    private static CallDialKiyaActivity dial(Activity main, String anchorId, String name, int price) {
        ApplicationKiya.isDialingKiya = false;   // the previous dial screen has gone (its onPause)
        PageStartInstanceKiya.getInstance().getCallPermissionsKiya(main, new AnchorwomanKiyaBean(anchorId, name, 22, "", price));
        return (CallDialKiyaActivity) AppHost.nextActivity(5000);
    }

    /** /call/create's 5102 (balance) and 5104 (busy), the anchor's refusal and 30 s without an answer. */
    @Test
    public void dialingEndsByBalanceBusyRefusalOrTimeout() {
        Activity main = CallsHost.signUp("dial-ends@kiya.test", 100, false);
        // Chloe costs 120 a minute: after 2 s the quick-buy sheet, whose close ends the dial screen.
        CallDialKiyaActivity dial = dial(main, "200005", "Chloe", 120);
        assertTrue(CallsHost.passTimeUntil(() -> BuyDiamondCallKiyaDialog.getInstance().sheetDialog != null
                && BuyDiamondCallKiyaDialog.getInstance().sheetDialog.isShowing(), 5000));
        assertEquals(5102, dial.createCallKiyaBean.getData().getErrorCode());
        BuyDiamondCallKiyaDialog.getInstance().sheetDialog.findViewById(R.id.qx).performClick();
        assertTrue(dial.isFinishing());

        // Mia is busy: the end page says so.
        dial = dial(main, "200002", "Mia", 80);
        CallOverKiyaActivity over = (CallOverKiyaActivity) AppHost.nextActivity(5000);
        assertTrue(dial.isFinishing());
        assertEquals(View.VISIBLE, over.endBinding.inTop.tvBusyCallHint.getVisibility());
        assertEquals(View.GONE, over.endBinding.inTop.clConParent.getVisibility());

        // Luna refuses this once: anchorRefusedKiya ends on the busy end page.
        AppHost.backend("GET", "/stub/anchor/answer?anchorId=200001&answer=refuse", null);
        dial = dial(main, "200001", "Luna", 60);
        over = (CallOverKiyaActivity) AppHost.nextActivity(8000);
        assertEquals(View.VISIBLE, over.endBinding.inTop.tvBusyCallHint.getVisibility());
        assertEquals("refused", CallsHost.lastCall().get("state").getAsString());

        // Luna lets it ring: at 30 s the dial screen cancels the invitation and closes.
        AppHost.backend("GET", "/stub/anchor/answer?anchorId=200001&answer=none", null);
        CallDialKiyaActivity ringing = dial(main, "200001", "Luna", 60);
        assertTrue(AppHost.waitFor(() -> "created".equals(CallsHost.lastCall().get("state").getAsString())
                && ringing.rtmInstanceUtils.localInvitation != null, 5000));
        ringing.timerTaskKiyaHelper.setSchedule(29);
        assertTrue(AppHost.waitFor(ringing::isFinishing, 3000));
        assertTrue(AppHost.waitFor(() -> "canceled".equals(CallsHost.lastCall().get("state").getAsString()), 3000));
    }
}
