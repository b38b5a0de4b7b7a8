/*
 * Stores a product catalogue as a Room table row, keeping the catalogue as JSON text rather than
 * as objects. setProductParse turns raw JSON into the stored form. It parses the text into
 * ProductInfoKiyaBean, fills localized titles and subtitles on the diamond and VIP products, and
 * serialises the bean back into product. The diamonds and vipMembers columns are separate strings
 * that this parsing leaves untouched. Both title helpers read strings through the application
 * Context from BasicCommonKiya, so that Context must exist before parsing.
 */
package com.teldatec.universe.basic.entity;

import android.content.Context;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.teldatec.universe.basic.R;
import com.teldatec.universe.basic.other.BasicCommonKiya;
import com.teldatec.universe.basic.utils.JsonKiyaUtil;

import java.util.List;

@Entity
public class ProductKiyaEntity {
    /**
     * With autoGenerate, Room assigns a new id when a row whose id is 0 is inserted.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String recmdProductId;//推荐商品ID
    private String country;//后台返回地区
    private String product;//商品
    private String diamonds;//钻石
    private String vipMembers;//VIP
    private String region;//地区
    private String whatsId;//whats id
    private String serviceId;

    public void setProductParse(String product) {
        // The parsed bean must have non-null diamonds and vipMembers lists, since each title
        // helper loops over its list's size.
        ProductInfoKiyaBean productInfoBean = JsonKiyaUtil.parseJsonToBean(product, ProductInfoKiyaBean.class);
        setDiamondsTitleKiya(productInfoBean.getDiamonds());
        setVipTitleKiya(BasicCommonKiya.getAppContext(), productInfoBean.getVipMembers());
        // product is overwritten with text built from the decorated bean, not with the raw input
        // string.
        this.product = JsonKiyaUtil.parseBeanToJson(productInfoBean);
    }

    public void setWhatsId(String whatsId) {
        this.whatsId = whatsId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getServiceId() {
        return serviceId;
    }

    ///处理VIP会员标题
    private void setVipTitleKiya(Context context, List<KiyaProductInfo> datas) {
        // Maps each VIP offer's day count to a title, a numeric subtitle and a short unit label. A
        // day count not listed in the switch gets an empty title and keeps its old subtitle and
        // short title.
        for (int i = 0; i < datas.size(); i++) {
            KiyaProductInfo p = datas.get(i);
            String title = "";
            switch (p.getVipDays()) {
                case 7://7天
                    title = context.getString(R.string.s_kiya_vip_title, context.getString(R.string.s_kiya_vip_days, "7"));
                    p.setSubTitle("7");
                    p.setShortTitle(context.getString(R.string.s_kiya_vip_days, ""));
                    break;
                case 30://一个月
                    // 30 days gives 30 / 30 = 1, used with the singular month string.
                    title = context.getString(R.string.s_kiya_vip_title, context.getString(R.string.s_kiya_vip_months, String.valueOf(p.getVipDays() / 30)));
                    p.setSubTitle("1");
                    p.setShortTitle(context.getString(R.string.s_kiya_vip_months, ""));
                    break;
                case 90://三个月
                case 180://六个月
                    // 90 and 180 days give 3 and 6 with the plural month string, and the same
                    // quotient becomes the subtitle.
                    title = context.getString(R.string.s_kiya_vip_title, context.getString(R.string.s_kiya_vip_months_plural, String.valueOf(p.getVipDays() / 30)));
                    p.setSubTitle(String.valueOf(p.getVipDays() / 30));
                    p.setShortTitle(context.getString(R.string.s_kiya_vip_months_plural, ""));
                    break;
                // 36500 days selects the lifetime string, with an empty subtitle.
                case 36500:
                    title = context.getString(R.string.s_kiya_vip_title, context.getString(R.string.s_kiya_vip_live_time));
                    p.setSubTitle("");
                    p.setShortTitle(context.getString(R.string.s_kiya_vip_live_time));
                    break;
            }
            p.setTitle(title);
        }
    }

    //钻石
    private void setDiamondsTitleKiya(List<KiyaProductInfo> datas) {
        for (int i = 0; i < datas.size(); i++) {
            KiyaProductInfo p = datas.get(i);
            // The title is the diamond count inside the localized diamond string. The subtitle
            // shows the bonus with a leading plus and a trailing space, e.g. bonus 20 gives "+20
            // ".
            p.setTitle(BasicCommonKiya.getAppContext().getString(R.string.s_kiya_diamond_count, String.valueOf(p.getDiamond())));
            p.setSubTitle("+" + p.getBonus() + " ");
        }
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getCountry() {
        return country;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getRecmdProductId() {
        return recmdProductId;
    }

    public String getWhatsId() {
        return whatsId;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public String getDiamonds() {
        return diamonds;
    }

    public String getProduct() {
        return product;
    }

    public String getVipMembers() {
        return vipMembers;
    }

    public void setRecmdProductId(String recmdProductId) {
        this.recmdProductId = recmdProductId;
    }

    public void setDiamonds(String diamonds) {
        this.diamonds = diamonds;
    }

    public int getId() {
        return id;
    }

    public void setVipMembers(String vipMembers) {
        this.vipMembers = vipMembers;
    }

}
