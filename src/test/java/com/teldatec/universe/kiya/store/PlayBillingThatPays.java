/*
 * Fake billing client for tests. querySkuDetailsAsync must run before launchBillingFlow, because
 * it stores the first SKU that the launch buys. launchBillingFlow then reads the latest unpaid
 * order from the backend state, builds a purchase for it and posts it to the listener on the UI
 * thread, and consumeAsync records the token the app consumes. Tests read launched and consumed to
 * check the steps. The other methods answer OK at once or do nothing, and the query methods report
 * no owned purchases.
 */
package com.teldatec.universe.kiya.store;

import android.app.Activity;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.InAppMessageParams;
import com.android.billingclient.api.InAppMessageResponseListener;
import com.android.billingclient.api.PriceChangeConfirmationListener;
import com.android.billingclient.api.PriceChangeFlowParams;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchaseHistoryParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Test code only: a Play billing client that is connected, knows every SKU and pays. The real billing
 * library answers unpaid here; a test puts this one in GooglePayKiyaUtil to make a purchase succeed.
 * The purchase carries the server order the app created (obfuscatedProfileId), as Play would.
 */
final class PlayBillingThatPays extends BillingClient {
    /**
     * One shared result with response code OK, returned or passed to every listener.
     */
    private static final BillingResult OK = BillingResult.newBuilder().setResponseCode(BillingResponseCode.OK).build();
    private final PurchasesUpdatedListener listener;
    private final String accountId;
    final List<String> launched = new ArrayList<>();
    final List<String> consumed = new ArrayList<>();
    /**
     * The last unpaid order found in launchBillingFlow; it is used in the purchase's order id,
     * token and profile id.
     */
    String orderId;
    private String lastSku;

    PlayBillingThatPays(PurchasesUpdatedListener listener, String accountId) {
        this.listener = listener;
        this.accountId = accountId;
    }

    @Override
    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener l) {
        List<SkuDetails> list = new ArrayList<>();
        try {
            // Each SKU gets inapp details at $1.00 USD: 1000000 micros is 1.00.
            for (String sku : params.getSkusList()) {
                list.add(new SkuDetails("{\"productId\":\"" + sku + "\",\"type\":\"inapp\",\"price\":\"$1.00\",\"price_amount_micros\":1000000,\"price_currency_code\":\"USD\"}"));
            }
        } catch (org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
        // Only the first SKU is kept; an empty SKU list throws here.
        lastSku = params.getSkusList().get(0);
        l.onSkuDetailsResponse(OK, list);
    }

    /** The user confirms at once: Play reports the purchase to the app's listener. */
    @Override
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        // Stays null if no query came before the launch.
        String sku = lastSku;
        // Play would carry the app's obfuscatedProfileId (the server order); read it back from the stand-in.
        for (com.google.gson.JsonElement o : StoreSteps.state().getAsJsonArray("orders")) {
            // The loop keeps the last unpaid order in list order, so with several unpaid orders
            // the latest one listed wins.
            if (!o.getAsJsonObject().get("paid").getAsBoolean()) orderId = o.getAsJsonObject().get("orderId").getAsString();
        }
        launched.add(sku);
        try {
            // purchaseState 0 is the purchased state; the token "token-" plus order id is what
            // later shows up in consumed.
            Purchase purchase = new Purchase("{\"orderId\":\"GPA.TEST-" + orderId + "\",\"packageName\":\"" + activity.getPackageName()
                    + "\",\"productId\":\"" + sku + "\",\"purchaseTime\":" + System.currentTimeMillis() + ",\"purchaseState\":0,\"purchaseToken\":\"token-"
                    + orderId + "\",\"obfuscatedProfileId\":\"" + orderId + "\",\"obfuscatedAccountId\":\"" + accountId + "\",\"quantity\":1}", "test-signature");
            // Posted to the UI thread, so the app receives the purchase after launchBillingFlow
            // has returned OK.
            activity.runOnUiThread(() -> listener.onPurchasesUpdated(OK, Collections.singletonList(purchase)));
        } catch (org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
        return OK;
    }

    @Override
    public void consumeAsync(ConsumeParams params, ConsumeResponseListener l) {
        // Records the token, then answers OK on the caller's thread.
        consumed.add(params.getPurchaseToken());
        l.onConsumeResponse(OK, params.getPurchaseToken());
    }

    @Override
    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener l) {
        // No owned purchases, so the app finds nothing pending to consume or submit.
        l.onQueryPurchasesResponse(OK, new ArrayList<>());
    }

    @Override
    public void queryPurchasesAsync(String type, PurchasesResponseListener l) {
        l.onQueryPurchasesResponse(OK, new ArrayList<>());
    }

    /**
     * Always ready and connected, so any path that checks the connection goes straight on.
     */
    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public int getConnectionState() {
        return ConnectionState.CONNECTED;
    }

    @Override
    public void startConnection(BillingClientStateListener l) {
        // Answers at once, so setup waiting for the callback continues synchronously.
        l.onBillingSetupFinished(OK);
    }

    @Override
    public void endConnection() {
    }

    @Override
    public BillingResult isFeatureSupported(String feature) {
        return OK;
    }

    @Override
    public BillingResult showInAppMessages(Activity a, InAppMessageParams p, InAppMessageResponseListener l) {
        return OK;
    }

    @Override
    public void acknowledgePurchase(AcknowledgePurchaseParams p, AcknowledgePurchaseResponseListener l) {
        l.onAcknowledgePurchaseResponse(OK);
    }

    /**
     * This method and the query methods below never call their listeners, so code waiting on them
     * gets no answer.
     */
    @Override
    public void launchPriceChangeConfirmationFlow(Activity a, PriceChangeFlowParams p, PriceChangeConfirmationListener l) {
    }

    @Override
    public void queryProductDetailsAsync(QueryProductDetailsParams p, ProductDetailsResponseListener l) {
    }

    @Override
    public void queryPurchaseHistoryAsync(QueryPurchaseHistoryParams p, PurchaseHistoryResponseListener l) {
    }

    @Override
    public void queryPurchaseHistoryAsync(String type, PurchaseHistoryResponseListener l) {
    }
}
