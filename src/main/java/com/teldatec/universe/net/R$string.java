/*
 * Integer IDs for two string resources, one used for bonus text.
 */
package com.teldatec.universe.net;

public final class R$string {
    public static final int s_kiya_diamond_count = 2131755338;
    public static final int s_kiya_gift_some_diamonds = 2131755368;
}
