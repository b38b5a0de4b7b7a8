/*
 * Mutable holder for the values of an order request: channel id, country, method code, platform,
 * product id and market code, each set and read through plain accessors.
 */
package com.teldatec.universe.net.bean;

public class OrderParamsKiya {
    private String channelId;
    private String country;
    private String methodCode;
    /**
     * Platform is a boxed Integer, so it stays null until setPlatform is called, rather than
     * defaulting to 0.
     */
    private Integer platform;
    private String productId;
    private String marketCode;

    public String getMarketCode() {
        return marketCode;
    }

    public void setMarketCode(String marketCode) {
        this.marketCode = marketCode;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getCountry() {
        return country;
    }

    public void setPlatform(Integer platform) {
        this.platform = platform;
    }

    public String getMethodCode() {
        return methodCode;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getProductId() {
        return productId;
    }

    public Integer getPlatform() {
        return platform;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setMethodCode(String methodCode) {
        this.methodCode = methodCode;
    }
}
