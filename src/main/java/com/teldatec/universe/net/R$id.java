/*
 * Integer view-ID constants named after layout views. The binding classes look up fl_icon,
 * iv_icon_pay and tv_give_pay by these names to place those views in their binding slots.
 */
package com.teldatec.universe.net;

public final class R$id {
    public static final int fl_icon = 2131296780;
    public static final int iv_close_pay_kiya = 2131296907;
    public static final int iv_country = 2131296910;
    public static final int iv_icon_pay = 2131296939;
    public static final int iv_state_pay = 2131296976;
    public static final int iv_top_pay = 2131296982;
    public static final int ll_pay = 2131297044;
    public static final int rl_country_kiya = 2131297206;
    public static final int rl_pay_channel = 2131297222;
    public static final int tv_country = 2131297408;
    public static final int tv_give_pay = 2131297444;
    public static final int tv_state_pay = 2131297500;
    public static final int tv_title_pay = 2131297514;
    public static final int v_close_pay = 2131297544;
}
