/*
 * Pay settings; the pay country is read through ConstantKiya.getUserCountry, not from PAY_COUNTRY.
 */
package com.teldatec.universe.basic.other;

public class ConstantPayKiya {
    public static String PAY_COUNTRY = "";
    public static String EVENT_ADJUST_PURCHASE = "vk1m0j";


    public static String getPayCountry() {
        return ConstantKiya.getUserCountry();
    }

}
