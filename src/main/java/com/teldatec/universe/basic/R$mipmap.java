/*
 * Integer ids of mipmap image resources: country images, numbered diamond icons, payment icons,
 * and default placeholder images.
 */
package com.teldatec.universe.basic;

public final class R$mipmap {
    public static final int banner_top_default_kiya = 2131558402;
    public static final int country_arg_kiya = 2131558451;
    public static final int country_col_kiya = 2131558452;
    public static final int country_esp_kiya = 2131558453;
    public static final int country_per_kiya = 2131558454;
    public static final int country_phl_kiya = 2131558455;
    public static final int country_tha_kiya = 2131558456;
    public static final int country_usa_kiya = 2131558457;
    public static final int country_ven_kiya = 2131558458;
    public static final int country_vnm_kiya = 2131558459;
    /**
     * These eight ids are named ic_diamond1_kiya to ic_diamond8_kiya; any code that picks one by
     * number must stay within 1 to 8.
     */
    public static final int ic_diamond1_kiya = 2131558485;
    public static final int ic_diamond2_kiya = 2131558486;
    public static final int ic_diamond3_kiya = 2131558487;
    public static final int ic_diamond4_kiya = 2131558488;
    public static final int ic_diamond5_kiya = 2131558489;
    public static final int ic_diamond6_kiya = 2131558490;
    public static final int ic_diamond7_kiya = 2131558491;
    public static final int ic_diamond8_kiya = 2131558492;
    public static final int ic_diamond_pay_kiya = 2131558495;
    public static final int ic_vip_pay_kiya = 2131558573;
    public static final int img_default_kiya = 2131558583;
    /**
     * These four country images use a kiya_ic_country_ name prefix, unlike the country_..._kiya
     * images above; code that builds names from a country code must account for both forms.
     */
    public static final int kiya_ic_country_gha = 2131558607;
    public static final int kiya_ic_country_mdg = 2131558608;
    public static final int kiya_ic_country_nga = 2131558609;
    public static final int kiya_ic_country_zaf = 2131558610;
    public static final int pay_down_kiya = 2131558617;
    public static final int pay_up_kiya = 2131558618;
}
