/*
 * Holds the store catalogue: VIP membership offers, diamond packs, a recommended product id, and
 * service, contact and region strings. The two diamond store getters attach a local icon resource
 * to each diamond product according to its position in the list. They do this by changing the
 * shared product objects in place. ProductKiyaEntity parses JSON into this bean, adds titles to
 * both lists and serialises it back.
 */
package com.teldatec.universe.basic.entity;

import com.teldatec.universe.basic.R;

import java.util.ArrayList;
import java.util.List;

public class ProductInfoKiyaBean {
    /**
     * Both lists have no default and stay null until set.
     */
    private List<KiyaProductInfo> vipMembers;
    private List<KiyaProductInfo> diamonds;
    private String recmdProductId;
    private String serviceId;
    private String whatsId;
    private String region;//地区

    public String getServiceId() {
        return serviceId;
    }

    public String getWhatsId() {
        return whatsId;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setRecmdProductId(String recmdProductId) {
        this.recmdProductId = recmdProductId;
    }

    public void setWhatsId(String whatsId) {
        this.whatsId = whatsId;
    }

    public String getRegion() {
        return region;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public void setDiamonds(List<KiyaProductInfo> diamonds) {
        this.diamonds = diamonds;
    }

    public String getRecmdProductId() {
        return recmdProductId;
    }

    /**
     * 直充钻石
     */
    public List<KiyaProductInfo> getQuickDiamondsStore() {
        // Builds a new list holding at most the first four diamond products, each with one of the
        // first four icons. The products are the same objects held in diamonds, so their icon ids
        // change there too. diamonds must be non-null, and an empty list gives an empty result.
        List<KiyaProductInfo> productList = new ArrayList<>();
        for (int i = 0; i < diamonds.size(); i++) {
            KiyaProductInfo product = diamonds.get(i);
            switch (i) {
                case 0:
                    product.setIconLocalResId(R.mipmap.ic_diamond1_kiya);
                    break;
                case 1:
                    product.setIconLocalResId(R.mipmap.ic_diamond2_kiya);
                    break;
                case 2:
                    product.setIconLocalResId(R.mipmap.ic_diamond3_kiya);
                    break;
                case 3:
                    product.setIconLocalResId(R.mipmap.ic_diamond4_kiya);
                    break;
                // Index 4 or higher ends the scan and returns what was collected so far, e.g. six
                // products give a list of four.
                default:
                    return productList;
            }
            productList.add(product);
        }
        return productList;
    }


    public List<KiyaProductInfo> getDiamonds() {
        return diamonds;
    }

    /**
     * Sets icons on every diamond product in place and returns the stored list itself, not a copy.
     * Indices 0 to 6 get icons one to seven, and every later index shares icon eight, e.g. index 9
     * gets icon eight.
     */
    public List<KiyaProductInfo> getDiamondsStore() {
        for (int i = 0; i < diamonds.size(); i++) {
            KiyaProductInfo product = diamonds.get(i);
            switch (i) {
                case 0:
                    product.setIconLocalResId(R.mipmap.ic_diamond1_kiya);
                    break;
                case 1:
                    product.setIconLocalResId(R.mipmap.ic_diamond2_kiya);
                    break;
                case 2:
                    product.setIconLocalResId(R.mipmap.ic_diamond3_kiya);
                    break;
                case 3:
                    product.setIconLocalResId(R.mipmap.ic_diamond4_kiya);
                    break;
                case 4:
                    product.setIconLocalResId(R.mipmap.ic_diamond5_kiya);
                    break;
                case 5:
                    product.setIconLocalResId(R.mipmap.ic_diamond6_kiya);
                    break;
                case 6:
                    product.setIconLocalResId(R.mipmap.ic_diamond7_kiya);
                    break;
                default:
                    product.setIconLocalResId(R.mipmap.ic_diamond8_kiya);
                    break;
            }
        }
        return diamonds;
    }

    public void setVipMembers(List<KiyaProductInfo> vipMembers) {
        this.vipMembers = vipMembers;
    }

    public List<KiyaProductInfo> getVipMembers() {
        return vipMembers;
    }

}
