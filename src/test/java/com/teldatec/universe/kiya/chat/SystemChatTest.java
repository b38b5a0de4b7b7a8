/*
 * Creates an order for product 2001 through the API, confirms it with the payment stub, and checks
 * that the balance becomes 60. The System conversation is then opened by the notice text built
 * from string lr with "60". The test checks that the screen is flagged as system, hides the input
 * bar and call button, and starts with a type-2 row. It also checks that the dialog shown there
 * leads to DiamondStoreKiyaActivity.
 */
package com.teldatec.universe.kiya.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.google.gson.JsonParser;
import com.teldatec.universe.kiya.AppHost;
import com.teldatec.universe.kiya.KiyaTestRunner;
import com.teldatec.universe.kiya.R;
import com.teldatec.universe.kiya.chatkiya.ChitChatKiyaActivity;
import com.teldatec.universe.userKiya.DiamondStoreKiyaActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

@RunWith(KiyaTestRunner.class)
public class SystemChatTest {
    @Test
    public void aPaymentNoticeShowsInTheSystemChatWhichHasNoInputAndOffersTheStores() {
        long uid = ChatHost.newUser("chat-system@kiya.test", 0);
        Activity main = ChatHost.start("chat-system@kiya.test");
        // the payment system confirms a purchase of 60 diamonds (product 2001)
        String orderId = JsonParser.parseString(AppHost.backend("POST", "/roc/kiya/create/order", "{\"productId\":\"2001\",\"channelId\":\"web\"}"))
                .getAsJsonObject().getAsJsonObject("data").get("orderId").getAsString();
        // The orderId is taken from data.orderId in the Gson-parsed create-order response, and the
        // pay stub confirms that order.
        AppHost.backend("GET", "/stub/pay?orderId=" + orderId, null);
        // A new user starts at 0, so 60 is exactly the diamonds from this one purchase.
        assertEquals(60, ChatHost.state(uid).get("balance").getAsLong());

        // the notice (string lr with the 60 diamonds bought) is the System row's last text
        ChitChatKiyaActivity chat = ChatHost.openChat(main, RuntimeEnvironment.getApplication().getString(R.string.lr, "60"));
        // Formatting lr with "60" reproduces the exact row text that openChat searches the list
        // for.
        assertTrue(chat.isSystem);
        assertEquals(View.GONE, chat.binding.clBottom.getVisibility());
        assertEquals(View.GONE, chat.binding.ivCallChatKiya.getVisibility());
        assertEquals(2, chat.mChatKiyaAdapter.getData().get(0).getType());

        // the help dialog leads to the diamond store
        ShadowDialog.getLatestDialog().findViewById(R.id.tv).performClick();
        // The latest dialog is the one shown after the system chat opened; its tv button must
        // start the diamond store.
        assertEquals(DiamondStoreKiyaActivity.class.getName(),
                Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
