/*
 * Integer ids of string resources that code turns into text with getString. The exit dialog uses
 * s_kiya_exit_diamond, s_kiya_exit_next and s_kiya_buy_now for its diamond form, and
 * s_kiya_call_end_tips as the message it sends when a call is hung up.
 */
package com.teldatec.universe.basic;

public final class R$string {
    public static final int app_name_kiya = 2131755082;
    /**
     * Shown on the buy button of the diamond exit dialog.
     */
    public static final int s_kiya_buy_now = 2131755264;
    public static final int s_kiya_call_duration = 2131755266;
    /**
     * Packed into the CallCompleteParamKiya that is posted when a call ends.
     */
    public static final int s_kiya_call_end_tips = 2131755268;
    public static final int s_kiya_chat_busy = 2131755294;
    public static final int s_kiya_chat_offline = 2131755298;
    public static final int s_kiya_chat_online = 2131755299;
    public static final int s_kiya_chat_yesterday = 2131755303;
    /**
     * Each country string here has a country image with the same suffix in the mipmap ids.
     */
    public static final int s_kiya_country_arg = 2131755310;
    public static final int s_kiya_country_col = 2131755311;
    public static final int s_kiya_country_esp = 2131755312;
    public static final int s_kiya_country_gha = 2131755313;
    public static final int s_kiya_country_mdg = 2131755315;
    public static final int s_kiya_country_nga = 2131755316;
    public static final int s_kiya_country_per = 2131755317;
    public static final int s_kiya_country_phl = 2131755318;
    public static final int s_kiya_country_tha = 2131755319;
    public static final int s_kiya_country_usa = 2131755322;
    public static final int s_kiya_country_ven = 2131755323;
    public static final int s_kiya_country_vnm = 2131755324;
    public static final int s_kiya_country_zaf = 2131755325;
    public static final int s_kiya_diamond_count = 2131755338;
    public static final int s_kiya_error_data = 2131755351;
    /**
     * Content text of the diamond exit dialog.
     */
    public static final int s_kiya_exit_diamond = 2131755358;
    /**
     * Confirm-button text of the diamond exit dialog; tapping that button finishes the activity.
     */
    public static final int s_kiya_exit_next = 2131755360;
    public static final int s_kiya_gift_some_diamonds = 2131755368;
    public static final int s_kiya_google_payment_init_failure = 2131755371;
    public static final int s_kiya_intro_default_anchor = 2131755387;
    public static final int s_kiya_ok = 2131755462;
    public static final int s_kiya_operate_success = 2131755464;
    public static final int s_kiya_payment_successful = 2131755469;
    public static final int s_kiya_recharge_pending_tip = 2131755491;
    public static final int s_kiya_user_login_error = 2131755544;
    public static final int s_kiya_vip_days = 2131755548;
    public static final int s_kiya_vip_expired = 2131755549;
    public static final int s_kiya_vip_live_time = 2131755550;
    /**
     * Singular and plural month strings are separate ids, so code has to choose one by count.
     */
    public static final int s_kiya_vip_months = 2131755552;
    public static final int s_kiya_vip_months_plural = 2131755553;
    public static final int s_kiya_vip_no = 2131755554;
    public static final int s_kiya_vip_service = 2131755558;
    public static final int s_kiya_vip_title = 2131755559;
}
