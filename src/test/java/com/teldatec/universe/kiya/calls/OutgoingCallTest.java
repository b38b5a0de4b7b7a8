package com.teldatec.universe.kiya.calls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.teldatec.universe.basic.entity.AnchorwomanKiyaBean;
import com.teldatec.universe.kiya.AppHost;
import com.teldatec.universe.kiya.KiyaTestRunner;
import com.teldatec.universe.kiya.R;
import com.teldatec.universe.kiya.dialogkiya.BuyDiamondCallKiyaDialog;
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
    /** Dial Luna (free, 60 a minute) with 60 diamonds: one minute is charged, the last-minute sheet opens, hang-up ends on the summary. */
    @Test
    public void dialedCallIsChargedPerMinuteAndEndsOnTheSummary() {
        Activity main = CallsHost.signUp("dial-out@kiya.test", 60, true);
        PageStartInstanceKiya.getInstance().getCallPermissionsKiya(main, new AnchorwomanKiyaBean("200001", "Luna", 22, "", 60));
        CallDialKiyaActivity dial = (CallDialKiyaActivity) AppHost.nextActivity(5000);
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

        online.binding.ivHangUpCall.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok_quit).performClick();
        CallOverKiyaActivity over = (CallOverKiyaActivity) AppHost.nextActivity(5000);
        assertEquals("60", over.endBinding.inTop.tvConsumeEndTop.getText().toString());
        assertEquals("0", over.endBinding.inTop.tvSurplusEndTop.getText().toString());
        JsonObject call = CallsHost.lastCall();
        assertEquals("ended", call.get("state").getAsString());
        assertEquals(0, BaseDataKiyaUtilBalance());
    }

    private static long BaseDataKiyaUtilBalance() {
        return com.teldatec.universe.basic.other.BaseDataKiyaUtil.getInstance().getUserInfo().getBalance();
    }
}
