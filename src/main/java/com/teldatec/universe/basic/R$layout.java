/*
 * Integer ids of layout resources, passed to code that inflates a view tree from them, such as the
 * dialog constructor in the exit dialog.
 */
package com.teldatec.universe.basic;

public final class R$layout {
    public static final int activity_user_register_kiya = 2131492918;
    public static final int activity_web_kiya = 2131492920;
    public static final int item_buy_vip_kiya = 2131493036;
    public static final int item_chat_local_img_kiya = 2131493040;
    public static final int item_chat_local_kiya = 2131493041;
    public static final int item_chat_local_video_kiya = 2131493042;
    public static final int item_chat_remote_img_kiya = 2131493043;
    public static final int item_chat_remote_kiya = 2131493044;
    public static final int item_chat_remote_video_kiya = 2131493045;
    public static final int item_chat_remote_voice_kiya = 2131493046;
    public static final int item_diamond_chat_kiya = 2131493048;
    public static final int item_gift_chat_kiya = 2131493055;
    public static final int item_vip_banner_kiya = 2131493070;
    public static final int layout_dialog_buy_success_kiya = 2131493081;
    public static final int layout_dialog_buy_vip_success_kiya = 2131493082;
    public static final int layout_dialog_loading_kiya = 2131493084;
    /**
     * The exit dialog inflates this layout for both of its forms, so the layout must contain all
     * four views that the dialog looks up.
     */
    public static final int layout_exit_detainment_call_kiya = 2131493089;
    public static final int layout_login_fail_toast_kiya = 2131493093;
    public static final int layout_min_kiya = 2131493094;
}
