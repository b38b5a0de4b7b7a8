/*
 * Integer ids of style resources used for dialogs and their themes.
 */
package com.teldatec.universe.basic;

public final class R$style {
    public static final int BottomSheetDialog3 = 2131820815;
    /**
     * The exit dialog passes this id to its CustomDialogKiya constructor as the dialog style.
     */
    public static final int CustomDialog = 2131820823;
    /**
     * The exit dialog sets this as its window animation style.
     */
    public static final int CustomDialogStyle = 2131820828;
    public static final int LoadingDialog = 2131820832;
}
