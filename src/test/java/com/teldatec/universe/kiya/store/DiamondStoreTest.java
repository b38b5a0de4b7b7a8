/*
 * Robolectric tests of the diamond store, driven through StoreSteps and AppHost against the test
 * backend. Each test signs up a new user with a starting balance, opens the store, buys a product
 * through one payment channel or opens the history, and checks both the screen and the backend
 * state read through StoreSteps.state() and firstOrder(). Backend calls under /stub/ mark an order
 * paid or credit diamonds the way the payment side would. Google Play is replaced by
 * PlayBillingThatPays put into the GooglePayKiyaUtil singleton, and that field is cleared again in
 * the same test. The After hook closes the store so no test starts with one open.
 */
package com.teldatec.universe.kiya.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.KeyEvent;

import androidx.recyclerview.widget.RecyclerView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.teldatec.universe.basic.WebKiyaActivity;
import com.teldatec.universe.basic.db.PayKiyaDao;
import com.teldatec.universe.basic.db.RoomDBKiya;
import com.teldatec.universe.basic.entity.GooglePaymentOrderKiyaEntity;
import com.teldatec.universe.basic.entity.KiyaProductInfo;
import com.teldatec.universe.kiya.AppHost;
import com.teldatec.universe.kiya.KiyaTestRunner;
import com.teldatec.universe.kiya.R;
import com.teldatec.universe.kiya.ui.MainKiyaActivity;
import com.teldatec.universe.net.databinding.ItemCountryPayKiyaBinding;
import com.teldatec.universe.net.pay.GooglePayKiyaUtil;
import com.teldatec.universe.userKiya.DiamondStoreKiyaActivity;

import androidx.databinding.DataBindingUtil;

import com.teldatec.universe.userKiya.DiamondDetailKiyaActivity;
import com.teldatec.universe.userKiya.databinding.ItemDiamondDetailsKiyaBinding;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(KiyaTestRunner.class)
public class DiamondStoreTest {
    /**
     * Runs after every test, failed ones too.
     */
    @After
    public void leaveTheStore() {
        StoreSteps.closeStore();
    }

    /** Me → store → product → channel sheet → Card: the pay page opens; the payment system confirms → dialog, new balance, trade reported. */
    @Test
    public void webPaymentConfirmedShowsSuccessDialogAndNewBalance() {
        MainKiyaActivity main = StoreSteps.newUser("web", 0);
        DiamondStoreKiyaActivity store = StoreSteps.openStore(main);
        assertEquals("0", store.diamondStoreKiyaBinding.tvDiamond.getText().toString());
        // The backend offers six products; index 1 is bought below, so product and clicked row
        // refer to the same entry.
        assertEquals(6, store.diamondStoreKiyaBinding.rlDiamondStore.getAdapter().getItemCount());
        KiyaProductInfo product = store.diamonds.get(1);

        Dialog sheet = StoreSteps.buy(store.diamondStoreKiyaBinding.rlDiamondStore, 1);
        StoreSteps.channel(sheet, "Card");
        // Card opens the in-app web page titled "<diamonds> diamonds", whose page URL ends with
        // the pay-page path of the order just created.
        WebKiyaActivity web = (WebKiyaActivity) AppHost.nextActivity(5000);
        assertEquals(product.getDiamond() + " diamonds", web.binding.textViewWeb.getText().toString());
        // A new user has only this order, so the first order in backend state is the one being
        // paid.
        String orderId = StoreSteps.firstOrder().get("orderId").getAsString();
        assertTrue(web.getIntent().getStringExtra("pageUrl").endsWith("/stub/pay-page?orderId=" + orderId));

        // Marks the order paid on the backend; the store must then refresh its balance and show
        // the success dialog.
        AppHost.backend("GET", "/stub/pay?orderId=" + orderId, null);
        // Credited amount is diamonds plus bonus: for example 100 diamonds with 20 bonus gives a
        // balance of 120 and a dialog text of "100+20".
        long total = product.getDiamond() + product.getBonus();
        assertTrue("balance refreshed", AppHost.waitFor(() -> String.valueOf(total).equals(store.diamondStoreKiyaBinding.tvDiamond.getText().toString()), 8000));
        Dialog done = StoreSteps.dialog(R.id.tv_show_diamond);
        assertEquals(product.getDiamond() + "+" + product.getBonus(), StoreSteps.text(done.findViewById(R.id.tv_show_diamond).getRootView(), R.id.tv_show_diamond));
        assertEquals(total, StoreSteps.state().get("balance").getAsLong());
        // Reporting the trade comes after the dialog, so it is polled on its own.
        assertTrue("purchase reported", AppHost.waitFor(() -> StoreSteps.firstOrder().get("tradeReported").getAsBoolean(), 5000));
    }

    /** Google Play channel: Play (made to pay by test code) → consume → Room receipt → submit/google-receipt → balance; reported orders are dropped later. */
    @Test
    public void googlePlayPurchaseIsConsumedAndSubmittedToTheServer() {
        MainKiyaActivity main = StoreSteps.newUser("gp", 0);
        // main is the purchase listener, so the fake's callback reaches the activity; the account
        // id is the user's uid as text.
        PlayBillingThatPays play = new PlayBillingThatPays(main, String.valueOf(StoreSteps.uid()));
        // Set before the store opens so the Google Pay channel uses this client instead of the
        // library's.
        GooglePayKiyaUtil.getInstance().mGpayClientKiya = play;
        DiamondStoreKiyaActivity store = StoreSteps.openStore(main);
        KiyaProductInfo product = store.diamonds.get(0);
        StoreSteps.channel(StoreSteps.buy(store.diamondStoreKiyaBinding.rlDiamondStore, 0), "Google Pay");
        // A consumed token shows the app consumed the purchase; the launched SKU is the product id
        // with the "kiya_" prefix.
        assertTrue(AppHost.waitFor(() -> !play.consumed.isEmpty(), 5000));
        assertEquals("kiya_" + product.getProductId(), play.launched.get(0));
        long total = product.getDiamond() + product.getBonus();
        // The backend balance changes only after the app submits the receipt, so polling it checks
        // that step before the screen.
        assertTrue("receipt submitted", AppHost.waitFor(() -> StoreSteps.state().get("balance").getAsLong() == total, 8000));
        assertTrue(AppHost.waitFor(() -> String.valueOf(total).equals(store.diamondStoreKiyaBinding.tvDiamond.getText().toString()), 8000));
        // Cleared so later tests do not reuse this client through the singleton.
        GooglePayKiyaUtil.getInstance().mGpayClientKiya = null;

        PayKiyaDao dao = RoomDBKiya.getInstance(main).PayLaDao();
        GooglePaymentOrderKiyaEntity reported = new GooglePaymentOrderKiyaEntity();
        reported.setOrderId("GPA.reported-long-ago");
        reported.setReported(1);
        // Created 31 minutes ago, one minute past the half-hour the assertion message names, and
        // already marked reported.
        reported.setCreatedTime(System.currentTimeMillis() - 31 * 60 * 1000);
        dao.insertGoogleOrder(reported);
        // Posting on this key starts the check of stored Google orders; the seeded row must then
        // be gone from Room.
        LiveEventBus.get("kiya_google_order_reported").post("report google order");
        assertTrue("a reported order is dropped after half an hour",
                AppHost.waitFor(() -> dao.queryGoogleOrder("GPA.reported-long-ago") == null, 5000));
    }

    /** The pay sheet's country picker: another country relabels the sheet and goes with the order. */
    @Test
    public void payCountryChosenInTheSheetGoesWithTheOrder() {
        DiamondStoreKiyaActivity store = StoreSteps.openStore(StoreSteps.newUser("cty", 0));
        Dialog sheet = StoreSteps.buy(store.diamondStoreKiyaBinding.rlDiamondStore, 0);
        RecyclerView channels = sheet.findViewById(R.id.rl_pay_channel);
        // The boolean is not asserted; the popup steps below fail if the sheet did not load.
        AppHost.waitFor(() -> channels.getAdapter().getItemCount() == 3, 8000);
        sheet.findViewById(R.id.ll_pay).performClick();
        // The latest popup window is the country list opened by the ll_pay click.
        android.widget.PopupWindow popup = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView countries = popup.getContentView().findViewById(R.id.rl_country_kiya);
        // Clicks each row labelled Thailand; the popup must close after the click.
        for (int i = 0; i < countries.getAdapter().getItemCount(); i++) {
            ItemCountryPayKiyaBinding row = DataBindingUtil.getBinding(StoreSteps.row(countries, i));
            if ("Thailand".equals(row.tvCountry.getText().toString())) row.llCountry.performClick();
        }
        assertTrue(!popup.isShowing());
        assertEquals("Thailand", StoreSteps.text(sheet.getWindow().getDecorView(), R.id.tv_state_pay));
        StoreSteps.channel(sheet, "Card");
        AppHost.nextActivity(5000);
        // The order carries the country as the three-letter code THA, while the sheet shows the
        // name.
        assertEquals("THA", StoreSteps.firstOrder().get("country").getAsString());
    }

    /** A channel with linkType 1 goes to the browser; leaving the store asks first (type 2): Buy now reopens the sheet, Leave closes. */
    @Test
    public void browserChannelAndLeavingTheStore() {
        MainKiyaActivity main = StoreSteps.newUser("br", 0);
        DiamondStoreKiyaActivity store = StoreSteps.openStore(main);
        // Wallet is the channel with linkType 1 in the test's description, so the pay page opens
        // as an ACTION_VIEW intent, not in the in-app web page.
        Dialog sheet = StoreSteps.buy(store.diamondStoreKiyaBinding.rlDiamondStore, 2);
        StoreSteps.channel(sheet, "Wallet");
        android.content.Intent browser = StoreSteps.nextIntent();
        assertEquals(android.content.Intent.ACTION_VIEW, browser.getAction());
        assertTrue(browser.getDataString().contains("/stub/pay-page?orderId="));
        sheet.dismiss();
        // A condition that is never true makes waitFor just let 300 ms pass so the dismissal
        // settles.
        AppHost.waitFor(() -> false, 300);
        // The back key on the store shows the exit dialog held by the ExitDetainmentKiyaDialog
        // singleton.
        store.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Dialog exit = com.teldatec.universe.basic.ExitDetainmentKiyaDialog.getInstance().customDialogKiya;
        assertTrue("asks before leaving", exit.isShowing());
        StoreSteps.afterTapGap();
        // btn_buy_quit must close the exit dialog and open a new pay sheet, not the one dismissed
        // above.
        StoreSteps.click(exit, R.id.btn_buy_quit);
        Dialog again = StoreSteps.dialog(R.id.rl_pay_channel);
        assertTrue("Buy now opens the pay sheet", again != sheet && !exit.isShowing());
        again.dismiss();
        // The back icon asks again; btn_ok_quit then finishes the store.
        store.diamondStoreKiyaBinding.ivBackDiamond.performClick();
        StoreSteps.click(StoreSteps.dialog(R.id.btn_ok_quit), R.id.btn_ok_quit);
        assertTrue(store.isFinishing());
    }

    /** The store's history icon opens the diamond history: the stand-in's flows, newest first, signed by direction. */
    @Test
    public void historyListsTheUsersFlowsNewestFirst() {
        MainKiyaActivity main = StoreSteps.newUser("hist", 50);
        // Starts at 50 and credits -20, so the history has two flows: -20 newest, +50 older.
        AppHost.backend("GET", "/stub/credit?uid=" + StoreSteps.uid() + "&diamonds=-20", null);
        DiamondStoreKiyaActivity store = StoreSteps.openStore(main);
        store.diamondStoreKiyaBinding.ivDiamondDetailsKiya.performClick();
        android.app.Activity next = AppHost.nextActivity(5000);
        DiamondDetailKiyaActivity history = (DiamondDetailKiyaActivity) next;
        RecyclerView list = history.coinDetailBinding.rlDiamond;
        // Not asserted; reading rows 0 and 1 fails if fewer than two arrived.
        AppHost.waitFor(() -> history.mCoinDetailsData.size() == 2, 5000);
        ItemDiamondDetailsKiyaBinding newest = DataBindingUtil.getBinding(StoreSteps.row(list, 0));
        ItemDiamondDetailsKiyaBinding older = DataBindingUtil.getBinding(StoreSteps.row(list, 1));
        assertEquals("-20", newest.getDetails().getDiamond());
        // describe renders the row's texts, so the quoted signed amounts check what is shown, not
        // only the bound data.
        assertTrue(AppHost.describe(newest.getRoot()).contains("\"-20\""));
        assertTrue(AppHost.describe(older.getRoot()).contains("\"+50\""));

        // a spin at the stand-in; the refreshed list labels its row as a spin
        AppHost.backend("GET", "/roc/kiya/common/buy-lottery", null);
        history.coinDetailBinding.coinRefreshLayout.autoRefresh();
        // Idles the main looper for one second so delayed work started by the refresh runs.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // The spin is a flow of -10 whose title is "Lucky spin".
        assertTrue(AppHost.waitFor(() -> history.mCoinDetailsData.stream().anyMatch(f -> "-10".equals(f.getDiamond()) && "Lucky spin".equals(f.getTitle())), 5000));
    }
}
