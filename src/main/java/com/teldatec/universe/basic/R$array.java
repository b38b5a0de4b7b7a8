/*
 * Integer ids of three array resources, each meant to be passed to a resource lookup.
 */
package com.teldatec.universe.basic;

public final class R$array {
    public static final int s_kiya_country = 2130903040;
    public static final int s_kiya_diamond_flow_category = 2130903041;
    public static final int s_kiya_str_date = 2130903046;
}
