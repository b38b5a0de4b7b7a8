/*
 * Holds an order call's response, with an integer code and result at the top level and a nested
 * DataDTO carrying channel name, order id, page URL and link type. Nothing here interprets these
 * values; callers read them through getters.
 */
package com.teldatec.universe.net.bean;

/**
 * 支付下单返回
 */
public class OrderPayCallKiyaBean {

    private DataDTO data;
    private int code;
    private int result;
    public void setResult(int result) {
        this.result = result;
    }

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getResult() {
        return result;
    }

    /**
     * Nested payload. data stays null until setData is called, so getData may return null.
     */
    public static class DataDTO {

        private String channelName;
        private String orderId;
        private String pageUrl;
        /**
         * Public as well as exposed through accessors, so callers can write it without
         * setLinkType. It reads 0 until a value is assigned.
         */
        public int linkType;

        public int getLinkType() {
            return linkType;
        }

        public void setLinkType(int linkType) {
            this.linkType = linkType;
        }

        public String getChannelName() {
            return channelName;
        }

        public void setPageUrl(String pageUrl) {
            this.pageUrl = pageUrl;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getPageUrl() {
            return pageUrl;
        }

        public void setChannelName(String channelName) {
            this.channelName = channelName;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }
    }
}
