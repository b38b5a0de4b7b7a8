/*
 * Styleable arrays list the attribute ids that a custom view reads from XML, and each int constant
 * is an index into one of those arrays, following the Android TypedArray convention.
 * DragFrameLayout has an array but no index constants here.
 */
package com.teldatec.universe.basic;

public final class R$styleable {
    public static final int BannerIndicator_kiya_gap = 0;
    public static final int BannerIndicator_kiya_slider_align = 1;
    public static final int BannerIndicator_kiya_slider_height = 2;
    public static final int BannerIndicator_kiya_slider_width = 3;
    /**
     * The index constants 0 to 3 above point to the four entries of this array, in order.
     */
    public static final int[] BannerIndicator_kiya = {2130969130, 2130969613, 2130969614, 2130969615};
    public static final int[] DragFrameLayout = {2130969185, 2130969190};
    public static final int callMinStyle_callMinBg = 0;
    public static final int callMinStyle_themeColor = 2;
    /**
     * Indexes 0 and 2 have named constants; index 1 has none here.
     */
    public static final int[] callMinStyle = {2130968773, 2130969422, 2130969821};
}
