/*
 * Integer ids of six drawable resources, used as view backgrounds.
 */
package com.teldatec.universe.basic;

public final class R$drawable {
    public static final int bg_radius20_white_top_kiya = 2131230976;
    public static final int bg_radius35_white_kiya = 2131230978;
    public static final int bg_save_top_kiya = 2131230992;
    /**
     * The busy, offline and online ids form one set, one id per state.
     */
    public static final int bg_state_busy_radius_kiya = 2131231000;
    public static final int bg_state_offline_radius_kiya = 2131231001;
    public static final int bg_state_online_kiya = 2131231002;
}
