/*
 * Reports a completed purchase to three places: an Adjust revenue event, a Meta purchase event and
 * the app's own server. Each step has its own null check, and the server call always runs last.
 * The Meta logger is built when the class loads from the application's static context, so the
 * class must not be used before the application has started.
 */
package com.teldatec.universe.kiya.commion;

import android.os.Bundle;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.facebook.appevents.AppEventsConstants;
import com.facebook.appevents.AppEventsLogger;
import com.teldatec.universe.basic.other.ConstantPayKiya;
import com.teldatec.universe.basic.utils.PriceNormalizeKiyaUtils;
import com.teldatec.universe.net.NetWorkApplication;
import com.teldatec.universe.net.network.NetCallBackKiya;
import com.zhy.http.okhttp.OkHttpUtils;

import java.math.BigDecimal;
import java.util.Currency;

import okhttp3.Call;

public class ReportBuyInfoEventKiya {
    /**
     * Built once when the class loads. If ApplicationKiya.contextKiya is still null at that point,
     * the logger gets a null context.
     */
    public static final AppEventsLogger fbLogger = AppEventsLogger.newLogger(ApplicationKiya.contextKiya);

    public static void reportBuySuccessKiya(Long tradeIdKiya, Long price, String currencyType, String typeName, String fbContentId, String fbContentType, Long fbPrice) {
        if (Adjust.isEnabled() && price != null) {
            AdjustEvent adjustEvent = new AdjustEvent(ConstantPayKiya.EVENT_ADJUST_PURCHASE);
            // Price is divided by 100 before being sent as revenue, e.g. 1999 becomes 19.99 in the
            // given currency; the trade id becomes the order id.
            adjustEvent.setRevenue((double) price / 100, currencyType);
            adjustEvent.setOrderId(String.valueOf(tradeIdKiya));
            Adjust.trackEvent(adjustEvent);
        }
        // The Meta event is sent only when fbPrice is present. Its value is the normalised
        // fbPrice, and the currency code must be valid for Currency.getInstance.
        if (fbPrice != null) {
            //上报Meta平台消费金额
            Bundle parameters = new Bundle();
            parameters.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, fbContentId);
            parameters.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, fbContentType);
            parameters.putString("fb_payment_channel", typeName);
            fbLogger.logPurchase(new BigDecimal(PriceNormalizeKiyaUtils.normalizePriceLiamia(fbPrice)), Currency.getInstance(currencyType), parameters);
        }
        reportSeviceKiya(tradeIdKiya);
    }


    /**
     * Sends the trade id to the server's trade report endpoint as a GET parameter; a null id is
     * sent as the text "null", and both success and failure responses are ignored.
     */
    public static void reportSeviceKiya(Long paramTradeId) {
        OkHttpUtils.get().url(NetWorkApplication.getFullUrlKiya("/roc/kiya/report/trade")).addParams("tradeId", String.valueOf(paramTradeId)).build().execute(new NetCallBackKiya() {
            @Override
            public void onSuccessKiya(String response, int id) {

            }

            @Override
            public void onFailureKiya(Call call, Exception e, int id) {

            }
        });
    }
}
