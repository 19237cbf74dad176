package nordano.waybook.taxi.driver;

/**
 * Drawable IDs use type byte 0x02, with entries numbered without gaps from 0 to 0xa4, 165 in all.
 * Each value is a compile-time constant, so other classes hold a copy of the number rather than a
 * reference to the field. A changed value reaches them only after they are rebuilt.
 */
public final class R$drawable {
    /**
     * 0x7f020000 is 2130837504 in decimal. Because the high byte 0x7f is below 0x80, every ID here
     * is a positive int, and none equals 0, which the platform uses for no resource.
     */
    public static final int appraise_default_normal=0x7f020000;
    public static final int appraise_default_pressed=0x7f020001;
    public static final int base_selector=0x7f020002;
    public static final int breach_of_contract_icon=0x7f020003;
    public static final int btn_appraise=0x7f020004;
    public static final int btn_bg=0x7f020005;
    public static final int btn_blue=0x7f020006;
    public static final int btn_blue_n=0x7f020007;
    public static final int btn_blue_s=0x7f020008;
    public static final int btn_login=0x7f020009;
    public static final int btn_login_n=0x7f02000a;
    public static final int btn_login_s=0x7f02000b;
    public static final int btn_regist=0x7f02000c;
    public static final int btn_regist_n=0x7f02000d;
    public static final int btn_regist_s=0x7f02000e;
    public static final int btn_verify=0x7f02000f;
    public static final int btn_verify_d=0x7f020010;
    public static final int btn_verify_n=0x7f020011;
    public static final int btn_voice=0x7f020012;
    public static final int bubble_bg=0x7f020013;
    public static final int content_background=0x7f020014;
    public static final int default_ptr_flip=0x7f020015;
    public static final int default_ptr_rotate=0x7f020016;
    public static final int frame_bg=0x7f020017;
    public static final int history=0x7f020018;
    public static final int ic_arrow=0x7f020019;
    public static final int ic_arrow2=0x7f02001a;
    public static final int ic_launcher=0x7f02001b;
    public static final int icon_badly=0x7f02001c;
    public static final int icon_clock=0x7f02001d;
    public static final int icon_default=0x7f02001e;
    public static final int icon_pin=0x7f02001f;
    public static final int icon_well=0x7f020020;
    public static final int indicator_arrow=0x7f020021;
    public static final int indicator_bg_bottom=0x7f020022;
    public static final int indicator_bg_top=0x7f020023;
    public static final int login_n=0x7f020024;
    public static final int menubar_button=0x7f020025;
    public static final int pop=0x7f020026;
    public static final int projected_linear=0x7f020027;
    public static final int radio=0x7f020028;
    public static final int rounded=0x7f020029;
    public static final int segment_button=0x7f02002a;
    public static final int segment_grey=0x7f02002b;
    public static final int segment_grey_focus=0x7f02002c;
    public static final int segment_grey_press=0x7f02002d;
    /**
     * The grey and white segment_radio groups each give left, middle and right their own plain,
     * focus and press IDs, nine per group: 0x2e to 0x36 and 0x3a to 0x42. Changing one of these
     * leaves the other eight untouched.
     */
    public static final int segment_radio_grey_left=0x7f02002e;
    public static final int segment_radio_grey_left_focus=0x7f02002f;
    public static final int segment_radio_grey_left_press=0x7f020030;
    public static final int segment_radio_grey_middle=0x7f020031;
    public static final int segment_radio_grey_middle_focus=0x7f020032;
    public static final int segment_radio_grey_middle_press=0x7f020033;
    public static final int segment_radio_grey_right=0x7f020034;
    public static final int segment_radio_grey_right_focus=0x7f020035;
    public static final int segment_radio_grey_right_press=0x7f020036;
    public static final int segment_radio_left=0x7f020037;
    public static final int segment_radio_middle=0x7f020038;
    public static final int segment_radio_right=0x7f020039;
    public static final int segment_radio_white_left=0x7f02003a;
    public static final int segment_radio_white_left_focus=0x7f02003b;
    public static final int segment_radio_white_left_press=0x7f02003c;
    public static final int segment_radio_white_middle=0x7f02003d;
    public static final int segment_radio_white_middle_focus=0x7f02003e;
    public static final int segment_radio_white_middle_press=0x7f02003f;
    public static final int segment_radio_white_right=0x7f020040;
    public static final int segment_radio_white_right_focus=0x7f020041;
    public static final int segment_radio_white_right_press=0x7f020042;
    public static final int segment_white=0x7f020043;
    public static final int segment_white_focus=0x7f020044;
    public static final int shadow_line=0x7f020045;
    public static final int small_map_icon=0x7f020046;
    public static final int splash=0x7f020047;
    public static final int taxi_driver_bespeak=0x7f020048;
    public static final int taxi_driver_card=0x7f020049;
    public static final int taxi_driver_icons_arrows=0x7f02004a;
    public static final int taxi_driver_icons_map=0x7f02004b;
    public static final int taxi_driver_icons_phone=0x7f02004c;
    public static final int taxi_driver_icons_pin=0x7f02004d;
    public static final int taxi_driver_icons_tag=0x7f02004e;
    public static final int taxi_driver_icons_thumb=0x7f02004f;
    public static final int taxi_driver_icons_time=0x7f020050;
    public static final int taxi_driver_immediately=0x7f020051;
    public static final int taxi_driver_list_reward_button=0x7f020052;
    public static final int taxi_driver_list_tab=0x7f020053;
    public static final int taxi_driver_listtable_arrows=0x7f020054;
    public static final int taxi_driver_listtable_normal=0x7f020055;
    public static final int taxi_driver_listtable_pressed=0x7f020056;
    public static final int taxi_driver_maps_crosshair=0x7f020057;
    public static final int taxi_driver_maps_zoomin=0x7f020058;
    public static final int taxi_driver_maps_zoomout=0x7f020059;
    public static final int taxi_driver_pin_driver=0x7f02005a;
    public static final int taxi_driver_pin_driver_yellow=0x7f02005b;
    public static final int taxi_driver_pin_passenger=0x7f02005c;
    public static final int taxi_driver_switch=0x7f02005d;
    public static final int taxi_driver_titlebars_active_left=0x7f02005e;
    public static final int taxi_driver_titlebars_active_right=0x7f02005f;
    public static final int taxi_driver_titlebars_label_left=0x7f020060;
    public static final int taxi_driver_titlebars_label_right=0x7f020061;
    public static final int taxi_driver_userphoto=0x7f020062;
    public static final int taxi_green_button=0x7f020063;
    public static final int taxi_green_button_normal=0x7f020064;
    public static final int taxi_green_button_pressed=0x7f020065;
    public static final int taxi_paper_order_grab=0x7f020066;
    public static final int taxi_paper_order_info=0x7f020067;
    public static final int titlebar_back_button=0x7f020068;
    public static final int titlebar_backbutton_normal=0x7f020069;
    public static final int titlebar_backbutton_pressed=0x7f02006a;
    public static final int titlebar_bg=0x7f02006b;
    public static final int titlebar_button=0x7f02006c;
    public static final int titlebar_button_normal=0x7f02006d;
    public static final int titlebar_button_pressed=0x7f02006e;
    public static final int top_switch_btn_l=0x7f02006f;
    public static final int top_switch_btn_r=0x7f020070;
    /**
     * Entries 0x71 to 0x9f all carry the umeng_ prefix and form one contiguous block of 47 IDs.
     */
    public static final int umeng_common_gradient_green=0x7f020071;
    public static final int umeng_common_gradient_orange=0x7f020072;
    public static final int umeng_common_gradient_red=0x7f020073;
    public static final int umeng_fb_arrow_right=0x7f020074;
    public static final int umeng_fb_back_normal=0x7f020075;
    public static final int umeng_fb_back_selected=0x7f020076;
    public static final int umeng_fb_back_selector=0x7f020077;
    public static final int umeng_fb_bar_bg=0x7f020078;
    public static final int umeng_fb_btn_bg_selector=0x7f020079;
    public static final int umeng_fb_conversation_bg=0x7f02007a;
    public static final int umeng_fb_gradient_green=0x7f02007b;
    public static final int umeng_fb_gradient_orange=0x7f02007c;
    public static final int umeng_fb_gray_frame=0x7f02007d;
    public static final int umeng_fb_list_item=0x7f02007e;
    public static final int umeng_fb_list_item_pressed=0x7f02007f;
    public static final int umeng_fb_list_item_selector=0x7f020080;
    public static final int umeng_fb_logo=0x7f020081;
    public static final int umeng_fb_point_new=0x7f020082;
    public static final int umeng_fb_point_normal=0x7f020083;
    public static final int umeng_fb_reply_left_bg=0x7f020084;
    public static final int umeng_fb_reply_right_bg=0x7f020085;
    public static final int umeng_fb_see_list_normal=0x7f020086;
    public static final int umeng_fb_see_list_pressed=0x7f020087;
    public static final int umeng_fb_see_list_selector=0x7f020088;
    public static final int umeng_fb_statusbar_icon=0x7f020089;
    public static final int umeng_fb_submit_selector=0x7f02008a;
    public static final int umeng_fb_tick_normal=0x7f02008b;
    public static final int umeng_fb_tick_selected=0x7f02008c;
    public static final int umeng_fb_tick_selector=0x7f02008d;
    public static final int umeng_fb_top_banner=0x7f02008e;
    public static final int umeng_fb_user_bubble=0x7f02008f;
    public static final int umeng_fb_write_normal=0x7f020090;
    public static final int umeng_fb_write_pressed=0x7f020091;
    public static final int umeng_fb_write_selector=0x7f020092;
    public static final int umeng_update_button_cancel_normal=0x7f020093;
    public static final int umeng_update_button_cancel_selector=0x7f020094;
    public static final int umeng_update_button_cancel_tap=0x7f020095;
    /**
     * The spellings cancel and cancle are separate entries: umeng_update_button_cancel_normal is
     * 0x93 and this one is 0x96. A reference by one name never reaches the other's drawable.
     */
    public static final int umeng_update_button_cancle_normal=0x7f020096;
    public static final int umeng_update_button_cancle_tap=0x7f020097;
    public static final int umeng_update_button_ok_normal=0x7f020098;
    public static final int umeng_update_button_ok_selector=0x7f020099;
    public static final int umeng_update_button_ok_tap=0x7f02009a;
    public static final int umeng_update_cancle_selector=0x7f02009b;
    public static final int umeng_update_dialog_bg=0x7f02009c;
    public static final int umeng_update_ok_selector=0x7f02009d;
    public static final int umeng_update_title_bg=0x7f02009e;
    public static final int umeng_update_wifi_disable=0x7f02009f;
    public static final int userimage=0x7f0200a0;
    public static final int voice_bg=0x7f0200a1;
    public static final int voice_bg_press=0x7f0200a2;
    public static final int wheel_bg=0x7f0200a3;
    /**
     * wheel_val closes the range at 0x7f0200a4, which is 2130837668 in decimal. Every value must
     * match its entry in the packaged resource table, or a lookup by this ID loads a different
     * drawable or fails.
     */
    public static final int wheel_val=0x7f0200a4;
}
