package nordano.waybook.taxi.driver;

/**
 * Layout IDs use type byte 0x03, with entries from 0 to 0x29, 42 in all; activity_about_us is
 * 0x7f030000, or 2130903040 in decimal. taxi_eval and taxi_user also appear in R$id with other
 * values, so the class name decides which resource is meant.
 */
public final class R$layout {
    public static final int activity_about_us=0x7f030000;
    public static final int activity_change_password=0x7f030001;
    public static final int activity_city_switch=0x7f030002;
    public static final int activity_history_order=0x7f030003;
    public static final int activity_login=0x7f030004;
    public static final int activity_order_detail=0x7f030005;
    public static final int activity_passenger_detail=0x7f030006;
    public static final int activity_recover_password=0x7f030007;
    public static final int activity_register=0x7f030008;
    public static final int activity_setting=0x7f030009;
    public static final int activity_splash=0x7f03000a;
    public static final int activity_taxi_driver_auth=0x7f03000b;
    public static final int activity_taxi_main=0x7f03000c;
    public static final int activity_taxi_off_duty=0x7f03000d;
    public static final int activity_user=0x7f03000e;
    public static final int activity_user_account=0x7f03000f;
    public static final int activity_user_detail=0x7f030010;
    public static final int city_select_view=0x7f030011;
    public static final int history_order_item=0x7f030012;
    public static final int instant_view=0x7f030013;
    public static final int list_page_load=0x7f030014;
    public static final int mapview_layout=0x7f030015;
    public static final int popview=0x7f030016;
    public static final int pull_to_refresh_header_horizontal=0x7f030017;
    public static final int pull_to_refresh_header_vertical=0x7f030018;
    public static final int recover_password=0x7f030019;
    public static final int regist_v1=0x7f03001a;
    public static final int regist_v2=0x7f03001b;
    public static final int taxi_eval=0x7f03001c;
    public static final int taxi_history_delete_button_bar=0x7f03001d;
    public static final int taxi_order_grab=0x7f03001e;
    public static final int taxi_order_info=0x7f03001f;
    public static final int taxi_order_item_driver=0x7f030020;
    public static final int taxi_reserve_list=0x7f030021;
    public static final int taxi_user=0x7f030022;
    public static final int umeng_common_download_notification=0x7f030023;
    public static final int umeng_fb_activity_contact=0x7f030024;
    public static final int umeng_fb_activity_conversation=0x7f030025;
    public static final int umeng_fb_list_header=0x7f030026;
    public static final int umeng_fb_list_item=0x7f030027;
    public static final int umeng_fb_new_reply_alert_dialog=0x7f030028;
    /**
     * umeng_update_dialog holds the top entry, 0x29, which is 2130903081 in decimal.
     */
    public static final int umeng_update_dialog=0x7f030029;
}
