/*
 * Models the list of payment channels offered for a product and turns each channel's price into
 * display text. For the channel whose channelId is "google", ChannelsDTO looks up a locally stored
 * product price through Room and prefers it. Other channels use their own currency and
 * currentPrice. getCurrency and getCurrentPrice each call getLocalPrice, which does a fresh
 * database read and JSON parse every time.
 */
package com.teldatec.universe.basic.entity;

import android.text.TextUtils;

import com.teldatec.universe.basic.db.RoomDBKiya;
import com.teldatec.universe.basic.other.BasicCommonKiya;
import com.teldatec.universe.basic.utils.AppKiyaUtils;
import com.teldatec.universe.basic.utils.JsonKiyaUtil;
import com.teldatec.universe.basic.utils.PriceNormalizeKiyaUtils;

import java.util.ArrayList;
import java.util.List;

public class PayChannelBeanKiya extends BaseObservableKiya {
    private List<ChannelsDTO> channels;

    public List<ChannelsDTO> getChannels() {
        return channels;
    }

    public void setChannels(List<ChannelsDTO> channels) {
        this.channels = channels;
    }

    public static class ChannelsDTO extends BaseObservableKiya {

        private int bonus;
        private String productId;
        private String channelId;
        private String currency;
        private String methodCode;
        private String name;
        private String iconUrl;
        private int currentPrice;


        public String getCurrency() {
            // For "google", a non-empty local price gives an empty symbol. This matches
            // getCurrentPrice, which then returns that local price.
            if (TextUtils.equals("google", channelId)) {
                if (!TextUtils.isEmpty(getLocalPrice())) {
                    return "";
                }
                // This writes the field itself: a google channel with no local price stores "USD",
                // replacing whatever setCurrency put there.
                currency = "USD";
            }
            return AppKiyaUtils.getCurrencySymbol(currency);
        }

        public String getLocalPrice() {
            // Reads every stored product row through the DAO, and only the first row is used
            // below. A null or empty result falls through to an empty product set, so the search
            // finds nothing and returns "".
            List<ProductKiyaEntity> allProductKiya = RoomDBKiya.getInstance(BasicCommonKiya.getAppContext()).ProductLaDao().getAllProductKiya();
            ProductInfoKiyaBean productInfoBean;
            if (allProductKiya != null && allProductKiya.size() > 0) {
                //取第一条
                ProductKiyaEntity productEntity = allProductKiya.get(0);
                //去除 ''
                String productsString = productEntity.getProduct().replace("''", "");
                //转型
                productInfoBean = JsonKiyaUtil.parseJsonToBean(productsString, ProductInfoKiyaBean.class);
                // serviceId and whatsId are copied from the stored row onto the bean after
                // parsing, replacing anything the JSON gave.
                productInfoBean.setServiceId(productEntity.getServiceId());
                productInfoBean.setWhatsId(productEntity.getWhatsId());

            } else {
                //初始化
                productInfoBean = new ProductInfoKiyaBean();
                productInfoBean.setDiamonds(new ArrayList<>());
                productInfoBean.setVipMembers(new ArrayList<>());
            }

            // Diamond products are added before VIP products, so if both hold the same productId
            // the diamond entry's local price wins. 200 is only an initial capacity.
            List<KiyaProductInfo> productInfoList = new ArrayList<>(200);
            productInfoList.addAll(productInfoBean.getDiamonds());//添加钻石商品
            productInfoList.addAll(productInfoBean.getVipMembers());//添加vip商品
            for (KiyaProductInfo productInfo : productInfoList) {
                // TextUtils.equals treats two nulls as equal, so a null productId matches the
                // first product whose id is also null.
                if (TextUtils.equals(productInfo.getProductId(), productId)) {
                    return productInfo.getLocalPrice();
                }
            }
            return "";
        }

        public String getCurrentPrice() {
            if (TextUtils.equals("google", channelId)) {
                String localPrice = getLocalPrice();
                if (!TextUtils.isEmpty(localPrice)) {
                    return localPrice;
                }
            }
            // Reached for every non-google channel, and for google when no local price is found.
            // The int price is widened to long for the normalizer.
            return PriceNormalizeKiyaUtils.normalizePriceLiamia((long) currentPrice);
        }

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public String getChannelId() {
            return channelId;
        }

        public void setChannelId(String channelId) {
            this.channelId = channelId;
        }

        public int getBonus() {
            return bonus;
        }

        public void setMethodCode(String methodCode) {
            this.methodCode = methodCode;
        }

        public void setCurrency(String currency) {
            this.currency = currency;

        }

        public String getMethodCode() {
            return methodCode;
        }

        public void setBonus(int bonus) {
            this.bonus = bonus;
        }

        public String getName() {
            return name;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public void setName(String name) {
            this.name = name;
        }


        public void setCurrentPrice(int currentPrice) {
            this.currentPrice = currentPrice;
        }
    }
}
