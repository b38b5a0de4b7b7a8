/*
 * Gathers what a payment step needs: pay type, chosen product, its price and title, country, and
 * the available channels. The constructor takes a KiyaProductInfo and copies its title, id and
 * price once.
 */
package com.teldatec.universe.basic.entity;

import java.util.List;

public class PayChannelCallBeanKiya extends BaseObservableKiya {
    private int payType;//支付类型
    private String productId;//商品id
    private int currentPrice;//价格
    private String productTitle;//购买的商品
    private String payCountry;//国家/地区
    /**
     * getProductInfoBean returns this same reference, as passed to the constructor or
     * setProductInfoBean.
     */
    private KiyaProductInfo productInfoBean;//支付的商品实体
    /**
     * Null until setChannelsDTOList runs, as payCountry is until setPayCountry.
     */
    private List<PayChannelBeanKiya.ChannelsDTO> channelsDTOList;

    public void setProductInfoBean(KiyaProductInfo productInfoBean) {
        this.productInfoBean = productInfoBean;
    }

    /**
     * The copies are never refreshed: setProductInfoBean swaps the stored bean but leaves
     * productTitle, productId and currentPrice as they were. A null product throws
     * NullPointerException here.
     */
    public PayChannelCallBeanKiya(int payType, KiyaProductInfo productInfoBean) {
        this.productInfoBean = productInfoBean;
        productTitle = productInfoBean.getTitle();
        productId = productInfoBean.getProductId();
        this.payType = payType;
        // Goes through KiyaProductInfo.getCurrentPrice, which narrows its long to int.
        currentPrice = productInfoBean.getCurrentPrice();
    }
    public void setProductTitle(String productTitle) {
        this.productTitle = productTitle;
    }

    public String getProductTitle() {
        return productTitle;
    }

    public List<PayChannelBeanKiya.ChannelsDTO> getChannelsDTOList() {
        return channelsDTOList;
    }

    public void setPayCountry(String payCountry) {
        this.payCountry = payCountry;
    }
    public void setChannelsDTOList(List<PayChannelBeanKiya.ChannelsDTO> channelsDTOList) {
        this.channelsDTOList = channelsDTOList;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public KiyaProductInfo getProductInfoBean() {
        return productInfoBean;
    }

    public int getCurrentPrice() {
        return currentPrice;
    }

    public int getPayType() {
        return payType;
    }

    public void setCurrentPrice(int currentPrice) {
        this.currentPrice = currentPrice;
    }

    public String getPayCountry() {
        return payCountry;
    }

    public String getProductId() {
        return productId;
    }
    public void setProductId(String productId) {
        this.productId = productId;
    }
}
