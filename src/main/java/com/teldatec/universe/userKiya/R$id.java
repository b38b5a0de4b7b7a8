/*
 * Integer resource ids for the views in this module's layouts, one constant per id name. Bindings
 * use them to place views in their slot arrays, for example R.id.rl_blank in slot 7. Refer to
 * these values only by their names.
 */
package com.teldatec.universe.userKiya;

public final class R$id {
    public static final int att_refreshLayout = 2131296503;
    public static final int btn_buy_recommend = 2131296550;
    public static final int cl_title = 2131296644;
    public static final int coin_refreshLayout = 2131296659;
    public static final int ic_no_data = 2131296819;
    public static final int iv_back_blank = 2131296864;
    /**
     * Used by both the store layout and the detail layout for their back buttons.
     */
    public static final int iv_back_diamond = 2131296868;
    public static final int iv_bg_top = 2131296886;
    public static final int iv_buy_diamond_top_kiya = 2131296888;
    public static final int iv_delete_black = 2131296912;
    public static final int iv_diamond_details_kiya = 2131296916;
    public static final int iv_user_call_black = 2131296987;
    public static final int rl_blank = 2131297202;
    public static final int rl_diamond = 2131297208;
    /**
     * The product grid that DiamondStoreKiyaActivity fills.
     */
    public static final int rl_diamond_store = 2131297210;
    /**
     * Present in both the blacklist layout and the detail layout, where each binding maps it to
     * slot 5.
     */
    public static final int textView = 2131297336;
    public static final int tv_buy_hint = 2131297384;
    public static final int tv_diamond = 2131297415;
    public static final int tv_diamond_hint = 2131297431;
    public static final int v_top = 2131297552;
    public static final int view_re_status_bar = 2131297562;
    public static final int view_top_status_bar = 2131297564;
}
