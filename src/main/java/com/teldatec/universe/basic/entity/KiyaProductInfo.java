/*
 * Holds one purchasable product and turns its price fields into display text. getShowPrice and
 * getShowCurrency work as a pair. When localPrice is non-empty, the price is that string and the
 * currency is empty. Otherwise the symbol comes from getCurrencySymbol(currency) and the price
 * from normalizing currentPrice. The boxed setters setDiamond, setVipDays, setBonus, setType and
 * setCurrentPrice unbox into primitive fields, so passing null to any of them throws
 * NullPointerException.
 */
package com.teldatec.universe.basic.entity;

import android.text.TextUtils;

import com.teldatec.universe.basic.utils.PriceNormalizeKiyaUtils;

import java.util.Currency;

public class KiyaProductInfo extends BaseBeanKiya {
    private String productId;
    private String localPrice;
    private String title;
    private String shortTitle;
    private String subTitle;
    private int bonus;
    private int vipDays;
    private int type;
    private String promotion;
    private long currentPrice;
    private boolean isSelect;
    private String iconUrl;
    private String currency;//货币
    private int diamond;
    private int iconLocalResId;
    /**
     * Starts as an empty string, so getPaySuccessfulTips returns "" rather than null until a value
     * is set.
     */
    private String paySuccessfulTips = "";//购买成功提示

    public void setIconLocalResId(int iconLocalResId) {
        this.iconLocalResId = iconLocalResId;
    }

    public void setPaySuccessfulTips(String paySuccessfulTips) {
        this.paySuccessfulTips = paySuccessfulTips;
    }

    public int getIconLocalResId() {
        return iconLocalResId;
    }

    public String getPaySuccessfulTips() {
        return paySuccessfulTips;
    }

    public String getProductId() {
        return productId;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * Returns "" whenever localPrice holds text, so a caller that prints currency then price shows
     * localPrice alone. For example, an empty localPrice with currency "IDR" gives "Rp.".
     */
    public String getShowCurrency() {
        if (!TextUtils.isEmpty(localPrice)) {
            return "";
        }
        return getCurrencySymbol(currency);
    }

    public String getShowPrice() {
        if (!TextUtils.isEmpty(localPrice)) {
            return localPrice;
        }
        return PriceNormalizeKiyaUtils.normalizePriceLiamia(currentPrice);
    }

    public  Integer getDiamond() {
        return diamond;
    }

    /**
     * Prefixes the bonus with a plus sign whatever its value: bonus 50 gives "+50" and bonus 0
     * gives "+0".
     */
    public String getStringBound() {
        return "+" + bonus;
    }

    public  Integer getVipDays() {
        return vipDays;
    }

    public void setDiamond( Integer diamond) {
        this.diamond = diamond;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getShortTitle() {
        return shortTitle;
    }

    public String getTitle() {
        return title;
    }

    public void setVipDays(Integer vipDays) {
        this.vipDays = vipDays;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public Integer getBonus() {
        return bonus;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setBonus(Integer bonus) {
        this.bonus = bonus;
    }

    public void setLocalPrice(String localPrice) {
        this.localPrice = localPrice;
    }

    /**
     * Null or empty codes give "". IDR and MYR map to fixed strings. Any other code goes through
     * java.util.Currency, whose symbol depends on the default locale, and an unknown code makes
     * Currency.getInstance throw IllegalArgumentException to the caller.
     */
    public static String getCurrencySymbol(String currency){
        if (TextUtils.isEmpty(currency)) {
            return "";
        }
        String symbol;
        if (TextUtils.equals(currency, "IDR")) {
            symbol = "Rp.";//印尼盾
        } else if (TextUtils.equals(currency, "MYR")) {
            symbol = "RM.";
        } else {
            symbol = Currency.getInstance(currency).getSymbol();
        }
        return symbol;
    }

    public void setShortTitle(String shortTitle) {
        this.shortTitle = shortTitle;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getType() {
        return type;
    }

    public void setCurrentPrice( Long currentPrice) {
        this.currentPrice = currentPrice;
    }

    /**
     * Narrows the stored long to int, so only values inside the int range come back unchanged.
     */
    public int getCurrentPrice() {
        return (int) currentPrice;
    }

    public String getPromotion() {
        return promotion;
    }

    public void setPromotion(String promotion) {
        this.promotion = promotion;
    }

    public String getLocalPrice() {
        return localPrice;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getCurrency() {
        return currency;
    }


}
