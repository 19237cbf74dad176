package com.syvezo.taxidriver;

/**
 * View IDs use type byte 0x06. findViewById matches on the exact int, so a layout and the code
 * must agree on the same field.
 */
public final class R$id {
    public static final int about_back_btn=0x7f06000d;
    public static final int about_us_btn=0x7f060043;
    public static final int about_us_top=0x7f06000c;
    public static final int app_icon=0x7f06000f;
    public static final int app_name=0x7f06000e;
    public static final int arrow=0x7f060079;
    public static final int arrow_order_by_ditance=0x7f060059;
    public static final int arrow_order_by_time=0x7f06005b;
    public static final int auth_taxi_btn=0x7f060051;
    /**
     * Entries 0x00 to 0x08 are the enum-like values for the pull-to-refresh mode and animation
     * attributes. They live in the same ID space as ordinary view IDs.
     */
    public static final int both=0x7f060003;
    public static final int breach_num=0x7f0600a2;
    public static final int btn_call=0x7f06009b;
    public static final int btn_grab_order=0x7f060097;
    public static final int btn_order_by_ditance=0x7f060058;
    public static final int btn_order_by_time=0x7f06005a;
    public static final int by_email=0x7f06003b;
    public static final int by_phone=0x7f06003a;
    public static final int cancel_btn=0x7f060074;
    public static final int card_id=0x7f06004f;
    public static final int change_password_btn=0x7f060064;
    public static final int change_password_top=0x7f060014;
    public static final int city=0x7f060076;
    public static final int city_back_btn=0x7f06001b;
    public static final int city_setting_btn=0x7f060025;
    public static final int city_titleBar=0x7f06001a;
    public static final int confirm_btn=0x7f060073;
    public static final int container=0x7f06002d;
    public static final int current_city=0x7f06001d;
    public static final int current_city_btn=0x7f06001c;
    public static final int disabled=0x7f060000;
    public static final int distance=0x7f060096;
    public static final int down=0x7f060048;
    public static final int email=0x7f060038;
    public static final int end_point=0x7f06007a;
    public static final int feedback_btn=0x7f060045;
    public static final int female_btn=0x7f060071;
    public static final int fl_inner=0x7f060085;
    public static final int flip=0x7f060008;
    public static final int flipper=0x7f06003f;
    public static final int fragment_container=0x7f06005c;
    public static final int fromToLayout=0x7f060077;
    public static final int gridview=0x7f060009;
    public static final int help_btn=0x7f060044;
    public static final int history_order_list=0x7f060023;
    public static final int instant_list=0x7f06007e;
    public static final int load_id=0x7f060080;
    public static final int location=0x7f0600a3;
    public static final int login_btn=0x7f06002a;
    public static final int login_top=0x7f060024;
    public static final int logo_message=0x7f06004b;
    public static final int logo_progressBar=0x7f06004a;
    public static final int logout_btn=0x7f060065;
    public static final int male_btn=0x7f060070;
    public static final int manualOnly=0x7f060004;
    public static final int map_expand_btn=0x7f060030;
    public static final int map_layout=0x7f060033;
    public static final int map_zoomin=0x7f060081;
    public static final int map_zoomout=0x7f060082;
    public static final int mapview=0x7f06002e;
    public static final int more_id=0x7f06007f;
    public static final int msg=0x7f060049;
    public static final int mylocation=0x7f060083;
    public static final int name=0x7f06006e;
    public static final int negative_num=0x7f0600a1;
    public static final int new_password=0x7f060018;
    public static final int nickname=0x7f06006d;
    public static final int off_duty=0x7f06005d;
    public static final int old_password=0x7f060017;
    public static final int order_layout=0x7f060032;
    public static final int order_list=0x7f06009e;
    public static final int order_reward=0x7f060098;
    public static final int order_type=0x7f06007c;
    public static final int organization=0x7f060010;
    public static final int passenger_titlebar=0x7f060031;
    public static final int password=0x7f060028;
    public static final int password_back_btn=0x7f060015;
    public static final int password_confirm_btn=0x7f060016;
    public static final int phone=0x7f060037;
    public static final int pop_label=0x7f060084;
    public static final int praise_num=0x7f0600a0;
    public static final int province=0x7f060075;
    /**
     * pullDownFromTop and pullUpFromBottom hold different IDs from pullFromStart and pullFromEnd,
     * even where they may mean the same direction.
     */
    public static final int pullDownFromTop=0x7f060005;
    public static final int pullFromEnd=0x7f060002;
    public static final int pullFromStart=0x7f060001;
    public static final int pullUpFromBottom=0x7f060006;
    public static final int pull_to_refresh_image=0x7f060086;
    public static final int pull_to_refresh_progress=0x7f060087;
    public static final int pull_to_refresh_sub_text=0x7f060089;
    public static final int pull_to_refresh_text=0x7f060088;
    public static final int rb_bad=0x7f060093;
    public static final int rb_breach=0x7f060094;
    public static final int rb_good=0x7f060092;
    public static final int recover_password_back_btn=0x7f060035;
    public static final int recover_password_btn=0x7f060026;
    public static final int recover_password_confirm_btn=0x7f060036;
    public static final int recover_password_mode=0x7f060039;
    public static final int recover_password_top=0x7f060034;
    public static final int regist_btn=0x7f060091;
    public static final int regist_countrycode=0x7f06008b;
    public static final int regist_next=0x7f060090;
    public static final int regist_notice=0x7f06008d;
    public static final int regist_phone=0x7f06008c;
    public static final int regist_verify=0x7f06008e;
    public static final int register_back_btn=0x7f06003d;
    public static final int register_btn=0x7f060029;
    public static final int register_title=0x7f06003e;
    public static final int register_top=0x7f06003c;
    public static final int relative_unknow=0x7f06004c;
    public static final int rotate=0x7f060007;
    public static final int scrollview=0x7f06000b;
    public static final int search_map=0x7f06009d;
    public static final int select_city_btn=0x7f06001e;
    public static final int selected=0x7f06007d;
    public static final int selected_city=0x7f06001f;
    public static final int send_verify_code=0x7f06008f;
    public static final int setting_back_btn=0x7f060041;
    public static final int setting_titlebar=0x7f060040;
    public static final int sex_group=0x7f06006f;
    public static final int splash_panel=0x7f060046;
    public static final int start_point=0x7f060078;
    public static final int taxi_auth_back_btn=0x7f06004e;
    public static final int taxi_auth_top=0x7f06004d;
    public static final int taxi_eval=0x7f06009c;
    public static final int taxi_history_back_btn=0x7f060021;
    public static final int taxi_history_btn=0x7f060054;
    public static final int taxi_history_delete_btn=0x7f060095;
    public static final int taxi_history_edit_btn=0x7f060022;
    public static final int taxi_order=0x7f06002f;
    public static final int taxi_order_back_btn=0x7f06002c;
    public static final int taxi_order_tab=0x7f060055;
    public static final int taxi_order_titlebar=0x7f06002b;
    public static final int taxi_reserve_tab=0x7f060056;
    public static final int taxi_setting_btn=0x7f060053;
    public static final int taxi_driver=0x7f06005e;
    public static final int taxi_driver_body=0x7f060057;
    public static final int taxi_driver_btn=0x7f060042;
    public static final int taxi_driver_history_top=0x7f060020;
    public static final int taxi_driver_setting_top=0x7f060060;
    public static final int taxi_driver_top=0x7f060052;
    public static final int taxi_start_work=0x7f06005f;
    public static final int taxi_user=0x7f060099;
    public static final int taxi_user_img=0x7f06009f;
    public static final int time=0x7f06007b;
    public static final int transp_license=0x7f060050;
    public static final int type_flag=0x7f06009a;
    public static final int up=0x7f060047;
    public static final int user_account_btn=0x7f060063;
    public static final int user_city=0x7f060072;
    public static final int user_image_btn=0x7f06006c;
    public static final int user_img=0x7f060062;
    public static final int user_detail_back_btn=0x7f06006a;
    public static final int user_detail_confirm_btn=0x7f06006b;
    public static final int user_detail_top=0x7f060069;
    public static final int user_info_btn=0x7f060061;
    public static final int user_account_back_btn=0x7f060067;
    public static final int user_account_confirm_btn=0x7f060068;
    public static final int user_account_top=0x7f060066;
    public static final int username=0x7f060027;
    public static final int username_label=0x7f06008a;
    public static final int verify_password=0x7f060019;
    public static final int version=0x7f060011;
    public static final int website=0x7f060012;
    public static final int webview=0x7f06000a;
    public static final int weibo=0x7f060013;
    /**
     * The umeng_ view IDs start at 0xa4 and follow directly after the app's highest ID (location,
     * 0xa3). Adding new app IDs can move all of them.
     */
    public static final int umeng_common_app=0x7f0600a4;
    public static final int umeng_common_appIcon=0x7f0600a5;
    public static final int umeng_common_progress_text=0x7f0600a6;
    public static final int umeng_common_notification_controller=0x7f0600a7;
    public static final int umeng_common_rich_notification_continue=0x7f0600a8;
    public static final int umeng_common_rich_notification_cancel=0x7f0600a9;
    public static final int umeng_common_notification=0x7f0600aa;
    public static final int umeng_common_title=0x7f0600ab;
    public static final int umeng_common_description=0x7f0600ac;
    public static final int umeng_common_progress_bar=0x7f0600ad;
    public static final int umeng_fb_contact_header=0x7f0600ae;
    public static final int umeng_fb_back=0x7f0600af;
    public static final int umeng_fb_save=0x7f0600b0;
    public static final int umeng_fb_contact_info=0x7f0600b1;
    public static final int umeng_fb_contact_update_at=0x7f0600b2;
    public static final int umeng_fb_conversation_header=0x7f0600b3;
    public static final int umeng_fb_conversation_contact_entry=0x7f0600b4;
    /**
     * umeng_fb_reply_list (0xb6) is listed before umeng_fb_conversation_list_wrapper (0xb5). Field
     * order here does not follow ID order.
     */
    public static final int umeng_fb_reply_list=0x7f0600b6;
    public static final int umeng_fb_conversation_list_wrapper=0x7f0600b5;
    public static final int umeng_fb_reply_content_wrapper=0x7f0600b7;
    public static final int umeng_fb_send=0x7f0600b8;
    public static final int umeng_fb_reply_content=0x7f0600b9;
    public static final int umeng_fb_conversation_umeng_logo=0x7f0600ba;
    public static final int umeng_fb_list_reply_header=0x7f0600bb;
    public static final int umeng_fb_reply_date=0x7f0600bc;
    public static final int umeng_update_wifi_indicator=0x7f0600bd;
    public static final int umeng_update_content=0x7f0600be;
    public static final int umeng_update_id_ok=0x7f0600bf;
    public static final int umeng_update_id_cancel=0x7f0600c0;
}
