/*
 * Integer layout constants. PayKiyaAdapter compares its layoutId against the three item_ names to
 * choose a bind branch.
 */
package com.teldatec.universe.net;

public final class R$layout {
    public static final int item_channel_pay_first_kiya = 2131493038;
    public static final int item_channel_pay_kiya = 2131493039;
    public static final int item_country_pay_kiya = 2131493047;
    public static final int layout_country_kiya = 2131493079;
    public static final int layout_pay_rouse_kiya = 2131493096;
}
