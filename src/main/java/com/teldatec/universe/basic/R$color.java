/*
 * Integer ids of four color resources, for use with color lookups.
 */
package com.teldatec.universe.basic;

/**
 * Names with increase and decrease suffixes form a pair of ids.
 */
public final class R$color {
    public static final int color_details_decrease_kiya = 2131099723;
    public static final int color_details_increase_kiya = 2131099724;
    public static final int color_diamond_kiya = 2131099726;
    public static final int white = 2131100349;
}
