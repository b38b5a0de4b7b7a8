/*
 * Integer resource ids for this module's six layouts. activity_diamond_store_kiya is what
 * DiamondStoreKiyaActivity.getLayoutId returns, and item_buy_diamond_kiya is the store adapter's
 * only item layout.
 */
package com.teldatec.universe.userKiya;

public final class R$layout {
    public static final int activity_black_list_kiya = 2131492894;
    public static final int activity_diamond_detail_kiya = 2131492904;
    public static final int activity_diamond_store_kiya = 2131492905;
    public static final int item_black_list_kiya = 2131493033;
    public static final int item_buy_diamond_kiya = 2131493035;
    public static final int item_diamond_details_kiya = 2131493049;
}
