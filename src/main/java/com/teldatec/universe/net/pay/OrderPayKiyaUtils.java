/*
 * Creates a payment order on the server for one product and sends the user into whichever payment
 * flow the response picks. doKiyaPay stores the product, channel, method, country and callback on
 * a fresh instance and then calls createKiyaOrder. The product id goes into a static field that
 * every instance shares. createKiyaOrder posts the JSON built by getOrderParamsKiya; a response
 * with channel name "google" starts an in-app purchase, linkType 0 hands the page URL to the
 * IWebPageStartKiya callback, and any other link type opens the URL through startBrowserKiya.
 * Missing response data, a network failure or an exception while launching the browser all end in
 * startWebPage("", "").
 */
package com.teldatec.universe.net.pay;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.teldatec.universe.basic.BaseKiyaActivity;
import com.teldatec.universe.basic.entity.KiyaProductInfo;
import com.teldatec.universe.basic.other.ConstantKiya;
import com.teldatec.universe.basic.utils.JsonKiyaUtil;
import com.teldatec.universe.net.NetWorkApplication;
import com.teldatec.universe.net.bean.IWebPageStartKiya;
import com.teldatec.universe.net.bean.OrderParamsKiya;
import com.teldatec.universe.net.bean.OrderPayCallKiyaBean;
import com.teldatec.universe.net.network.NetCallBackKiya;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.OkHttpRequestBuilder;
import com.zhy.http.okhttp.builder.PostStringBuilder;

import okhttp3.Call;
import okhttp3.MediaType;

/**
 * 支付商品操作类
 */
public class OrderPayKiyaUtils {

    /**
     * 当前支付的产品id
     */
    public static String productId = "";
    /**
     * 当前支付通道
     */
    public String channelName;
    /**
     * 当前支付方式
     */
    public String methodCode;
    /**
     * 支付的商品
     */
    public KiyaProductInfo productItem;
    /**
     * Must be non-null before createKiyaOrder runs, because every branch except the "google" one
     * calls it; two empty strings are passed to it whenever no page can be shown.
     */
    public IWebPageStartKiya iWebPageStartKiya;
    public String countryBean;

    /**
     * Returns a new object on every call, so only the static productId carries over between calls.
     */
    public static OrderPayKiyaUtils getInstance() {
        return new OrderPayKiyaUtils();
    }

    /**
     * Relies on doKiyaPay having filled the fields first, since the request body and the callbacks
     * read them.
     */
    public final void createKiyaOrder(final Activity activity) {
        OkHttpRequestBuilder builder = OkHttpUtils.postString().url(NetWorkApplication.getFullUrlKiya("/roc/kiya/create/order"));
        // The cast holds because postString() returns a PostStringBuilder.
        PostStringBuilder postStringBuilder = (PostStringBuilder) builder;
        postStringBuilder.mediaType(MediaType.parse("application/json; charset=utf-8"));
        postStringBuilder.content(JsonKiyaUtil.parseBeanToJson(getOrderParamsKiya()));
        postStringBuilder.build().execute(new NetCallBackKiya() {
            @Override
            public void onSuccessKiya(String response, int id) {
                OrderPayCallKiyaBean creGoogleBean = JsonKiyaUtil.parseJsonToBean(response, OrderPayCallKiyaBean.class);
                OrderPayCallKiyaBean.DataDTO dataDTO = creGoogleBean.getData();
                if (dataDTO != null) {
                    // Calling equals on the literal keeps a null channel name out of this branch
                    // instead of throwing.
                    if ("google".equals(dataDTO.getChannelName())) {

                        // The loading dialog is closed here before the purchase screen opens; on
                        // the other two paths it is closed inside startBrowserKiya or the
                        // callback's startWebPage.
                        if (activity instanceof BaseKiyaActivity) {
                            ((BaseKiyaActivity) activity).dismissDialog();
                        }

                        // The purchase id is the constant prefix, an underscore and the stored
                        // product id, so product id "12" gives PRODUCT_NAME_GOOGLE + "_12"; the
                        // server order id and the current user id go along with it.
                        GooglePayKiyaUtil.getInstance().purchaseKiyaInApp(activity, ConstantKiya.PRODUCT_NAME_GOOGLE + "_" + productId, dataDTO.getOrderId(), String.valueOf(ConstantKiya.getCurrentUserIdKiya()));
                    } else if (dataDTO.getLinkType() == 0) {
                        // linkType 0 shows the page inside the app, titled with the stored
                        // product's title.
                        iWebPageStartKiya.startWebPage(OrderPayKiyaUtils.this.productItem.getTitle(), dataDTO.getPageUrl());
                    } else {
                        startBrowserKiya(dataDTO, activity);
                    }
                } else {
                    iWebPageStartKiya.startWebPage("", "");
                }
            }

            @Override
            public void onFailureKiya(Call call, Exception e, int id) {
                iWebPageStartKiya.startWebPage("", "");
            }
        });
    }

    /**
     * Reads the static productId together with this instance's fields; the channel name is sent in
     * the channelId field.
     */
    public final OrderParamsKiya getOrderParamsKiya() {
        OrderParamsKiya orderParams = new OrderParamsKiya();
        orderParams.setProductId(productId);
        orderParams.setMethodCode(methodCode);
        orderParams.setChannelId(channelName);
        orderParams.setCountry(countryBean);
        return orderParams;
    }

    /**
     * Opens the page URL with ACTION_VIEW in a new task; any exception, such as no app able to
     * handle the URI, falls back to startWebPage("", "").
     */
    public final void startBrowserKiya(OrderPayCallKiyaBean.DataDTO dataDTO, Activity activity) {
        try {
            if (activity instanceof BaseKiyaActivity) {
                ((BaseKiyaActivity) activity).dismissDialog();
            }
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            Uri uri = Uri.parse(dataDTO.getPageUrl());
            intent.setData(uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        } catch (Exception e) {
            iWebPageStartKiya.startWebPage("", "");
        }
    }

    /**
     * A null product returns null at once: no request is sent and productId keeps its old value;
     * otherwise the fields are set before the order is created, and the same instance is returned.
     */
    public OrderPayKiyaUtils doKiyaPay(Activity activity, KiyaProductInfo productItem, String channelName, String methodCode, String countryBean, IWebPageStartKiya iWebPageStartKiya) {

        if (productItem == null) {
            return null;
        } else {
            // Static, so this overwrites the product id seen by every instance.
            productId = productItem.getProductId();
        }

        this.channelName = channelName;
        this.methodCode = methodCode;
        this.productItem = productItem;
        this.iWebPageStartKiya = iWebPageStartKiya;
        this.countryBean = countryBean;
        createKiyaOrder(activity);

        return this;
    }

}
