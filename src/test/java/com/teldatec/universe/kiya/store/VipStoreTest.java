package com.teldatec.universe.kiya.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import com.teldatec.universe.basic.WebKiyaActivity;
import com.teldatec.universe.basic.entity.KiyaProductInfo;
import com.teldatec.universe.basic.other.BaseDataKiyaUtil;
import com.teldatec.universe.kiya.AppHost;
import com.teldatec.universe.kiya.KiyaTestRunner;
import com.teldatec.universe.kiya.R;
import com.teldatec.universe.kiya.ui.MainKiyaActivity;
import com.teldatec.universe.kiya.user.UserKiyaFragment;
import com.teldatec.universe.kiya.user.VipStoreActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

@RunWith(KiyaTestRunner.class)
public class VipStoreTest {
    /** Me VIP card → VIP store (5 privilege pages, the VIP products) → pay page; once paid the VIP dialog shows and the Me tab turns VIP. */
    @Test
    public void vipPurchaseConfirmedShowsVipDialogAndVipCard() {
        MainKiyaActivity main = StoreSteps.newUser("vip", 0);
        UserKiyaFragment me = StoreSteps.tab(main, 4);
        // A new account is not VIP, so the avatar frame starts hidden; it turning visible is the
        // sign used below.
        assertEquals(View.INVISIBLE, me.userBinding.ivAvatarFrameUserKiya.getVisibility());
        me.userBinding.clVipUser.performClick();
        VipStoreActivity vip = (VipStoreActivity) AppHost.nextActivity(5000);
        assertEquals(5, vip.getBannerVip().mPages.size());
        // The store lists exactly the vipMembers that basic-data delivered and the app keeps.
        assertEquals(BaseDataKiyaUtil.getInstance().getProductInfo().getVipMembers().size(), vip.getRlVipKiya().getAdapter().getItemCount());

        // Position 1 is the second VIP product; buy() first waits past the app's double-tap guard,
        // then returns the pay sheet.
        Dialog sheet = StoreSteps.buy(vip.getRlVipKiya(), 1);
        // Read after the tap, this is the product the store kept for the order, whose title the
        // web page and the success text must show.
        KiyaProductInfo product = vip.getMBuyProductInfo();
        // Card opens the pay page in the in-app web screen, titled with the product, rather than
        // in an outside browser.
        StoreSteps.channel(sheet, "Card");
        WebKiyaActivity web = (WebKiyaActivity) AppHost.nextActivity(5000);
        assertEquals(product.getTitle(), web.binding.textViewWeb.getText().toString());

        String orderId = StoreSteps.firstOrder().get("orderId").getAsString();
        AppHost.backend("GET", "/stub/pay?orderId=" + orderId, null);
        assertTrue("VIP at the stand-in", StoreSteps.state().get("vipMember").getAsBoolean());
        // The app learns of the payment on its own, so this waits up to 8 s instead of checking
        // once.
        assertTrue("Me tab turns VIP", AppHost.waitFor(() -> me.userBinding.ivAvatarFrameUserKiya.getVisibility() == View.VISIBLE, 8000));
        assertFalse(me.userBinding.tvVipDate.getText().toString().isEmpty());
        Dialog done = StoreSteps.dialog(R.id.tv_hint);
        // The success text is the payment string formatted with the bought product's title.
        assertEquals(web.getString(R.string.s_kiya_payment_successful, product.getTitle()), StoreSteps.text(done.findViewById(R.id.tv_hint).getRootView(), R.id.tv_hint));
    }
}
