/*
 * Runs in-app purchases through the Play Billing client held by a single shared instance.
 * initAndConnectKiya must run first: it builds the client once and connects. A successful setup
 * passes owned purchases to consumeKiyaAsync and loads local prices. Each purchase is first stored
 * as an order row keyed by state and order id. A consumed purchase becomes a receipt row, which
 * sendGooglePaymentToServer uploads and deletes on success. When the client is not ready, methods
 * stop and post a delayed reconnect event.
 */
package com.teldatec.universe.net.pay;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryPurchasesParams;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.hjq.toast.ToastUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.teldatec.universe.basic.R;
import com.teldatec.universe.basic.db.PayKiyaDao;
import com.teldatec.universe.basic.db.RoomDBKiya;
import com.teldatec.universe.basic.entity.GlReceiptParamsKiyaEntity;
import com.teldatec.universe.basic.entity.GooglePaymentOrderKiyaEntity;
import com.teldatec.universe.basic.entity.KiyaProductInfo;
import com.teldatec.universe.basic.entity.ProductInfoKiyaBean;
import com.teldatec.universe.basic.other.BaseDataKiyaUtil;
import com.teldatec.universe.basic.other.BasicCommonKiya;
import com.teldatec.universe.basic.other.ConstantKiya;
import com.teldatec.universe.basic.utils.JsonKiyaUtil;
import com.teldatec.universe.net.NetWorkApplication;
import com.teldatec.universe.net.network.NetCallBackKiya;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

public final class GooglePayKiyaUtil {
    public static class SingletonHolder {
        /**
         * The holder class defers creating the instance until getInstance first runs, and class
         * loading makes that creation happen once.
         */
        public static final GooglePayKiyaUtil INSTANCE = new GooglePayKiyaUtil();
    }

    private GooglePayKiyaUtil() {
    }

    public static GooglePayKiyaUtil getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public BillingClient mGpayClientKiya;

    public synchronized void initAndConnectKiya(Activity context, PurchasesUpdatedListener pl) {
        // The client and its purchase listener are set only on the first call. Later calls keep
        // the first listener and only reconnect.
        if (mGpayClientKiya == null) {
            mGpayClientKiya = BillingClient.newBuilder(context)
                .setListener(pl)
                .enablePendingPurchases().build();
        }
        startKiyaConnection();
    }


    /**
     * 谷歌内购核心支付流程
     */
    public void purchaseKiyaInApp(Activity activity, String product, String uid, String did) {
        if (!clientReady()) {
            ToastUtils.show(R.string.s_kiya_google_payment_init_failure);
            postKiyaReconnectMsg();
            return;
        }

        SkuDetailsParams.Builder skuParams = SkuDetailsParams.newBuilder();
        skuParams.setSkusList(Collections.singletonList(product)).setType(BillingClient.SkuType.INAPP);
        // Queries only this one product and launches the flow with the first detail returned. If
        // the query fails or comes back empty, nothing is shown to the user.
        mGpayClientKiya.querySkuDetailsAsync(skuParams.build(), (responseCode, skuDetailsList) -> {
            if (responseCode.getResponseCode() == BillingClient.BillingResponseCode.OK && skuDetailsList != null && skuDetailsList.size() > 0) {
                BillingFlowParams.Builder flowParams = BillingFlowParams.newBuilder();
                // uid goes into the profile id and did into the account id, and the resulting
                // purchase carries both back.
                flowParams.setObfuscatedProfileId(uid);
                flowParams.setObfuscatedAccountId(did);
                flowParams.setSkuDetails(skuDetailsList.get(0));
                int launchResult = mGpayClientKiya.launchBillingFlow(activity, flowParams.build()).getResponseCode();

                // 商品已拥有（7）时提示订单待处理
                if (launchResult == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
                    ToastUtils.show(R.string.s_kiya_recharge_pending_tip);
                }
            }
        });
    }

    public final void startKiyaConnection() {
        // Precondition: initAndConnectKiya has already built the client. This returns at once when
        // the client is already connected.
        if (clientReady()) {
            return;
        }
        mGpayClientKiya.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                int responseCode = billingResult.getResponseCode();
                if (responseCode == BillingClient.BillingResponseCode.OK) {
                    // A successful setup resets the reconnect backoff, so the next retry waits 5
                    // seconds again.
                    connectCount = 0;
                    //google支付
                    queryKiyaPurchases();
                    queryKiyaSkuDetailsAsync();
                }
            }
            @Override
            public void onBillingServiceDisconnected() {
                postKiyaReconnectMsg();
            }
        });
    }

    public void consumeKiyaAsync(Purchase purchase) {
        //将未处理的记录存库。
        savePurchasesKiya(purchase);
        if (!clientReady()) {
            postKiyaReconnectMsg();
            return;
        }
        // Only PURCHASED items are consumed; for other states, only the stored order row exists.
        if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
            return;
        }

        ConsumeParams consumeParams =
            ConsumeParams.newBuilder()
                .setPurchaseToken(purchase.getPurchaseToken())
                .build();
        ConsumeResponseListener listener = (billingResult, purchaseToken) -> {
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                //消耗成功的，将交由服务器进行消耗历史，然后成功后删除
                GlReceiptParamsKiyaEntity glReceiptParamsKiyaEntity = new GlReceiptParamsKiyaEntity();
                glReceiptParamsKiyaEntity.setSign(purchase.getSignature());
                glReceiptParamsKiyaEntity.setReceipt(purchase.getOriginalJson());
                RoomDBKiya.getInstance(BasicCommonKiya.getAppContext()).PayLaDao().insertReceipt(glReceiptParamsKiyaEntity);
                LiveEventBus.get("kiya_consume_success").post("consume success");
            }
        };
        mGpayClientKiya.consumeAsync(consumeParams, listener);
    }

    public final GooglePaymentOrderKiyaEntity getGooglePaymentKiyaOrderEntity(Purchase purchase, String orderId) {
        GooglePaymentOrderKiyaEntity orderEntity = new GooglePaymentOrderKiyaEntity();
        orderEntity.setOrderId(orderId);
        orderEntity.setContent(purchase.getOriginalJson());
        // New order rows start unreported (0); reportGoogleOrderKiya sets this to 1 after a
        // successful upload.
        orderEntity.setReported(0);
        orderEntity.setCreatedTime(System.currentTimeMillis());
        orderEntity.setSign(purchase.getSignature());
        return orderEntity;
    }

    public void sendGooglePaymentToServer() {
        PayKiyaDao PayKiyaDao = RoomDBKiya.getInstance(BasicCommonKiya.getAppContext()).PayLaDao();
        List<GlReceiptParamsKiyaEntity> paymentOrderList =  PayKiyaDao.getAllGlReceiptParams();
        // Each stored receipt goes out in its own request. A row is deleted only when the server
        // returns code 0, so failed rows stay for the next call.
        if (!isEmpty(paymentOrderList)) {
            for (GlReceiptParamsKiyaEntity order : paymentOrderList) {
                OkHttpUtils.postString().url(NetWorkApplication.getFullUrlKiya("/roc/kiya/submit/google-receipt")).mediaType(MediaType.parse("application/json; charset=utf-8"))
                        .content(JsonKiyaUtil.parseBeanToJson(order)).build().execute(new NetCallBackKiya() {
                    @Override
                    public void onSuccessKiya(String s, int id) {
                        PayKiyaDao.deleteGlReceiptParams(order.getOrderId());
                    }

                    @Override
                    public void onFailureKiya(Call call, Exception e, int id) {
                    }
                });
            }
        }
    }

    /**
     * 获取remote google price
     */
    public final void queryKiyaSkuDetailsAsync() {
        if (!clientReady()) {
            postKiyaReconnectMsg();
            return;
        }
        ProductInfoKiyaBean infoBean = BaseDataKiyaUtil.getInstance().getProductInfo();
        List<String> skuList = new ArrayList<>();
        // 200 is only the initial capacity. The list holds the same objects as infoBean, so
        // setting a local price here updates infoBean, which is stored afterwards.
        List<KiyaProductInfo> mProductInfos = new ArrayList<>(200);
        mProductInfos.addAll(infoBean.getDiamonds());
        mProductInfos.addAll(infoBean.getVipMembers());
        for (KiyaProductInfo info : mProductInfos) {
            // Example: for product id 12, the queried SKU is the PRODUCT_NAME_GOOGLE constant,
            // then an underscore, then 12.
            skuList.add(ConstantKiya.PRODUCT_NAME_GOOGLE + "_" + info.getProductId());
        }

        SkuDetailsParams.Builder skuParams = SkuDetailsParams.newBuilder();
        skuParams.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
        mGpayClientKiya.querySkuDetailsAsync(skuParams.build(), (billingResult, skuDetailsList) -> {
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && skuDetailsList != null) {
                for (SkuDetails skuDetails : skuDetailsList) {
                    String sku = skuDetails.getSku();
                    String price = skuDetails.getPrice();
                    for (KiyaProductInfo mProductInfo : mProductInfos) {
                        // Matches by substring and stops at the first product whose id occurs in
                        // the SKU, so list order decides the match when one id contains another.
                        if (sku.contains(mProductInfo.getProductId())) {
                            mProductInfo.setLocalPrice(price);
                            break;
                        }
                    }
                }
                // Saved only on an OK result. Products with no returned SKU keep their previous
                // local price.
                BaseDataKiyaUtil.getInstance().putProductInfo(infoBean);
            }
        });
    }

    public int connectCount = 0;
    public final void postKiyaReconnectMsg() {
        // The delay is (connectCount + 5) seconds and grows by 2 per call, giving 5, 7, then 9
        // seconds, until a successful setup resets it.
        LiveEventBus.get("kiya_gplay_reconnect_msg").postDelay("rect", (connectCount + 5) * 1000);
        connectCount += 2;
    }


    public boolean clientReady() {
        return mGpayClientKiya != null && mGpayClientKiya.isReady();
    }

    public void reportGoogleOrderKiya(PayKiyaDao dao, GooglePaymentOrderKiyaEntity orderEntity) {
        OkHttpUtils.postString().url(NetWorkApplication.getFullUrlKiya("/roc/kiya/report/google-order")).mediaType(MediaType.parse("application/json; charset=utf-8"))
            .content(JsonKiyaUtil.parseBeanToJson(orderEntity))
            .build().execute(new NetCallBackKiya() {
            @Override
            public void onSuccessKiya(String s, int id) {
                // The order is inserted with reported set to 1 only on success; on failure nothing
                // is written here.
                orderEntity.setReported(1);
                dao.insertGoogleOrder(orderEntity);
            }

            @Override
            public void onFailureKiya(Call call, Exception e, int id) {

            }
        });
    }

    public void queryKiyaPurchases(){
        if (!clientReady()) {
            postKiyaReconnectMsg();
            return;
        }
        PurchasesResponseListener listener = (billingResult, list) -> {
            if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                return;
            }
            // An OK result with no purchases ends here without consuming anything.
            if (list.size() == 0) {
                return;
            }
            for (Purchase purchase : list) {
                consumeKiyaAsync(purchase);
            }
        };

        mGpayClientKiya.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.SkuType.INAPP)
                .build(),
            listener);
    }

    public void destroy() {
        // Only a ready client is ended and cleared. A client that never connected stays assigned
        // and is reused by the next initAndConnectKiya.
        if (clientReady()) {
            mGpayClientKiya.endConnection();
            mGpayClientKiya = null;
        }
    }

    public static <V> boolean isEmpty(List<V> datas){
        if(datas == null || datas.size() == 0){
            return true;
        }
        return false;
    }

    public final void savePurchasesKiya(Purchase purchase){
        //将这些未处理的单子，做个支付状态保存处理。
        String orderId = "STATUS." + purchase.getPurchaseState() + "-" + purchase.getOrderId();

        GooglePaymentOrderKiyaEntity googleOrderEntity = RoomDBKiya.getInstance(BasicCommonKiya.getAppContext()).PayLaDao().queryGoogleOrder(orderId);
        // An existing row for this key means the purchase was already saved in this state, and
        // nothing is overwritten.
        if (googleOrderEntity != null) {
            return;
        }
        GooglePaymentOrderKiyaEntity googlePaymentKiyaOrderEntity = getGooglePaymentKiyaOrderEntity(purchase, orderId);
        RoomDBKiya.getInstance(BasicCommonKiya.getAppContext()).PayLaDao().insertGoogleOrder(googlePaymentKiyaOrderEntity);
    }


}
