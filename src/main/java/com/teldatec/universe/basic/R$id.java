/*
 * Integer view ids that code passes to findViewById on an inflated layout. The names btn_ok_quit,
 * btn_buy_quit, iv_close_exit and tv_content_exit match the ids that the exit dialog looks up in
 * its layout. An id only resolves if the inflated layout actually contains a view with that id;
 * otherwise findViewById returns null.
 */
package com.teldatec.universe.basic;

public final class R$id {
    public static final int bar_page_loading = 2131296516;
    public static final int btn_buy = 2131296548;
    /**
     * The exit dialog's second button: in the diamond form it posts the buy event, and in the call
     * form it only closes the dialog.
     */
    public static final int btn_buy_quit = 2131296549;
    public static final int btn_buy_recommend = 2131296550;
    /**
     * The exit dialog's confirm button: in the diamond form it finishes the activity, and in the
     * call form it posts the hangup event.
     */
    public static final int btn_ok_quit = 2131296553;
    public static final int card = 2131296567;
    public static final int et_account_login = 2131296750;
    public static final int et_password_login = 2131296755;
    public static final int iv_back_web = 2131296877;
    public static final int iv_buy_vip_top_chat_kiya = 2131296889;
    public static final int iv_chat = 2131296897;
    public static final int iv_check_login = 2131296899;
    public static final int iv_close_buy_vip_kiya = 2131296902;
    /**
     * The exit dialog's close icon: it is hidden in the call form and finishes the activity in the
     * diamond form.
     */
    public static final int iv_close_exit = 2131296904;
    public static final int iv_finish_account_login = 2131296920;
    public static final int iv_gift_chat = 2131296927;
    public static final int iv_gift_diamond = 2131296928;
    public static final int iv_local_avatar_chat = 2131296950;
    public static final int iv_privilege_kiya = 2131296957;
    public static final int iv_remote_chat = 2131296959;
    public static final int iv_retry_chat = 2131296966;
    public static final int iv_voice = 2131296995;
    public static final int ll_chat = 2131297030;
    public static final int ll_min_kiya = 2131297042;
    public static final int login_tv_agreement = 2131297060;
    public static final int rl_chat = 2131297205;
    public static final int textView_web = 2131297338;
    public static final int tv_buy_hint_kiya = 2131297385;
    /**
     * Only the diamond form of the exit dialog sets text on this view; the call form keeps the
     * layout's own text.
     */
    public static final int tv_content_exit = 2131297401;
    public static final int tv_diamond_gift = 2131297430;
    public static final int tv_diamond_min = 2131297432;
    public static final int tv_hint = 2131297445;
    public static final int tv_hint2 = 2131297446;
    public static final int tv_load = 2131297455;
    public static final int tv_login = 2131297456;
    public static final int tv_message_remote_chat = 2131297457;
    public static final int tv_min = 2131297458;
    public static final int tv_msg_chat = 2131297461;
    public static final int tv_name_remote_chat = 2131297471;
    public static final int tv_password_hint = 2131297480;
    public static final int tv_privilege_content = 2131297484;
    public static final int tv_short_title = 2131297494;
    public static final int tv_show_diamond = 2131297496;
    public static final int tv_time_chat = 2131297504;
    public static final int tv_tips_login = 2131297509;
    public static final int tv_title_register = 2131297515;
    public static final int tv_toast = 2131297520;
    public static final int tv_voice_remote_chat = 2131297526;
    public static final int view_top_status_bar = 2131297564;
    public static final int web = 2131297574;
}
