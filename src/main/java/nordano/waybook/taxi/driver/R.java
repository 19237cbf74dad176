package nordano.waybook.taxi.driver;

public final class R {
    /**
     * Animation resource IDs use type byte 0x04 under package byte 0x7f, and the low 16 bits give the
     * entry. pack_down_in is entry 0 and umeng_fb_slide_out_from_right is entry 13.
     */
    public static final class anim {
        public static final int pack_down_in=0x7f040000;
        public static final int pack_up_out=0x7f040001;
        public static final int push_left_in=0x7f040002;
        public static final int push_left_out=0x7f040003;
        public static final int push_right_in=0x7f040004;
        public static final int push_right_out=0x7f040005;
        public static final int slide_in_from_bottom=0x7f040006;
        public static final int slide_in_from_top=0x7f040007;
        public static final int slide_out_to_bottom=0x7f040008;
        public static final int slide_out_to_top=0x7f040009;
        public static final int umeng_fb_slide_in_from_left=0x7f04000a;
        public static final int umeng_fb_slide_in_from_right=0x7f04000b;
        public static final int umeng_fb_slide_out_from_left=0x7f04000c;
        public static final int umeng_fb_slide_out_from_right=0x7f04000d;
    }

    public static final class attr {
        /**
         * Attribute IDs use type byte 0x01, with entries from 0 to 0x12. The listing order does not
         * follow entry order: ptrDrawable is entry 6, ptrDrawableStart is 7 and
         * ptrAdapterViewBackground is 0x10.
         */
        public static final int ptrAdapterViewBackground=0x7f010010;
        public static final int ptrAnimationStyle=0x7f01000c;
        public static final int ptrDrawable=0x7f010006;
        public static final int ptrDrawableBottom=0x7f010012;
        public static final int ptrDrawableEnd=0x7f010008;
        public static final int ptrDrawableStart=0x7f010007;
        public static final int ptrDrawableTop=0x7f010011;
        public static final int ptrHeaderBackground=0x7f010001;
        public static final int ptrHeaderSubTextColor=0x7f010003;
        public static final int ptrHeaderTextAppearance=0x7f01000a;
        public static final int ptrHeaderTextColor=0x7f010002;
        public static final int ptrListViewExtrasEnabled=0x7f01000e;
        public static final int ptrMode=0x7f010004;
        public static final int ptrOverScroll=0x7f010009;
        public static final int ptrRefreshableViewBackground=0x7f010000;
        public static final int ptrRotateDrawableWhilePulling=0x7f01000f;
        public static final int ptrScrollingWhileRefreshingEnabled=0x7f01000d;
        public static final int ptrShowIndicator=0x7f010005;
        public static final int ptrSubHeaderTextAppearance=0x7f01000b;
    }

    public static final class color {
        /**
         * Color IDs use type byte 0x09, with entries from 0 to 0x0f. A name's place in this list says
         * nothing about its entry; yellow, for example, is entry 3.
         */
        public static final int bg_blue=0x7f090007;
        public static final int bg_gray=0x7f090006;
        public static final int black=0x7f090001;
        public static final int black_text=0x7f090009;
        public static final int blue=0x7f090005;
        public static final int blue_text=0x7f09000b;
        public static final int brown_text=0x7f09000c;
        public static final int dark=0x7f090000;
        public static final int divider_gray=0x7f090008;
        public static final int gray_text=0x7f09000a;
        public static final int radio_colors=0x7f09000f;
        public static final int red=0x7f090004;
        public static final int umeng_fb_color_btn_normal=0x7f09000e;
        public static final int umeng_fb_color_btn_pressed=0x7f09000d;
        public static final int white=0x7f090002;
        public static final int yellow=0x7f090003;
    }

    /**
     * Dimension IDs use type byte 0x07. offset is entry 5, the last of the six.
     */
    public static final class dimen {
        public static final int header_footer_left_right_padding=0x7f070003;
        public static final int header_footer_top_bottom_padding=0x7f070004;
        public static final int indicator_corner_radius=0x7f070001;
        public static final int indicator_internal_padding=0x7f070002;
        public static final int indicator_right_padding=0x7f070000;
        public static final int offset=0x7f070005;
    }

    /**
     * Drawable IDs use type byte 0x02, with entries numbered without gaps from 0 to 0xa4, 165 in all.
     * Each value is a compile-time constant, so other classes hold a copy of the number rather than a
     * reference to the field. A changed value reaches them only after they are rebuilt.
     */
    public static final class drawable {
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

    /**
     * View IDs use type byte 0x06, with entries from 0 to 0xc0 and no gaps, 193 in all. An ID names a
     * view in whichever layout declares it, so a lookup finds a view only when the layout in use
     * contains that ID.
     */
    public static final class id {
        /**
         * All values are constant expressions, so they can serve as case labels in a switch on a view
         * ID. Making a field non-final or non-constant would stop such a switch from compiling.
         */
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
         * disabled, pullFromStart, pullFromEnd, both, manualOnly, pullDownFromTop, pullUpFromBottom,
         * rotate and flip take entries 0 to 8, the lowest in this type. As IDs they are still full
         * values, such as 0x7f060003 for both.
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
        public static final int selected_city=0x7f06001f;
        /**
         * The listing is neither alphabetical nor in entry order: selected comes after selected_city,
         * yet its entry 0x7d is far above that name's 0x1f. Only the value counts.
         */
        public static final int selected=0x7f06007d;
        public static final int send_verify_code=0x7f06008f;
        public static final int setting_back_btn=0x7f060041;
        public static final int setting_titlebar=0x7f060040;
        public static final int sex_group=0x7f06006f;
        public static final int splash_panel=0x7f060046;
        public static final int start_point=0x7f060078;
        public static final int taxi_auth_back_btn=0x7f06004e;
        public static final int taxi_auth_top=0x7f06004d;
        public static final int taxi_driver=0x7f06005e;
        public static final int taxi_driver_body=0x7f060057;
        public static final int taxi_driver_btn=0x7f060042;
        public static final int taxi_driver_history_top=0x7f060020;
        public static final int taxi_driver_setting_top=0x7f060060;
        public static final int taxi_driver_top=0x7f060052;
        /**
         * As a view ID, taxi_eval is 0x7f06009c, while R.layout.taxi_eval is 0x7f03001c. Since the
         * type bytes differ, passing one where the other is expected finds nothing or the wrong
         * resource.
         */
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
        public static final int taxi_start_work=0x7f06005f;
        /**
         * taxi_user is likewise 0x7f060099 here but 0x7f030022 in R.layout, so the two are not
         * interchangeable.
         */
        public static final int taxi_user=0x7f060099;
        public static final int taxi_user_img=0x7f06009f;
        public static final int time=0x7f06007b;
        public static final int transp_license=0x7f060050;
        public static final int type_flag=0x7f06009a;
        /**
         * Entries 0xa4 to 0xc0 all carry the umeng_ prefix and form one block of 29 IDs, listed here
         * out of entry order.
         */
        public static final int umeng_common_app=0x7f0600a4;
        public static final int umeng_common_appIcon=0x7f0600a5;
        public static final int umeng_common_description=0x7f0600ac;
        public static final int umeng_common_notification=0x7f0600aa;
        public static final int umeng_common_notification_controller=0x7f0600a7;
        public static final int umeng_common_progress_bar=0x7f0600ad;
        public static final int umeng_common_progress_text=0x7f0600a6;
        public static final int umeng_common_rich_notification_cancel=0x7f0600a9;
        public static final int umeng_common_rich_notification_continue=0x7f0600a8;
        public static final int umeng_common_title=0x7f0600ab;
        public static final int umeng_fb_back=0x7f0600af;
        public static final int umeng_fb_contact_header=0x7f0600ae;
        public static final int umeng_fb_contact_info=0x7f0600b1;
        public static final int umeng_fb_contact_update_at=0x7f0600b2;
        public static final int umeng_fb_conversation_contact_entry=0x7f0600b4;
        public static final int umeng_fb_conversation_header=0x7f0600b3;
        public static final int umeng_fb_conversation_list_wrapper=0x7f0600b5;
        public static final int umeng_fb_conversation_umeng_logo=0x7f0600ba;
        public static final int umeng_fb_list_reply_header=0x7f0600bb;
        public static final int umeng_fb_reply_content=0x7f0600b9;
        public static final int umeng_fb_reply_content_wrapper=0x7f0600b7;
        public static final int umeng_fb_reply_date=0x7f0600bc;
        public static final int umeng_fb_reply_list=0x7f0600b6;
        public static final int umeng_fb_save=0x7f0600b0;
        public static final int umeng_fb_send=0x7f0600b8;
        public static final int umeng_update_content=0x7f0600be;
        /**
         * umeng_update_id_cancel holds the highest entry, 0xc0, which is 2131099840 in decimal.
         */
        public static final int umeng_update_id_cancel=0x7f0600c0;
        public static final int umeng_update_id_ok=0x7f0600bf;
        public static final int umeng_update_wifi_indicator=0x7f0600bd;
        public static final int up=0x7f060047;
        public static final int user_account_back_btn=0x7f060067;
        public static final int user_account_btn=0x7f060063;
        public static final int user_account_confirm_btn=0x7f060068;
        public static final int user_account_top=0x7f060066;
        public static final int user_city=0x7f060072;
        public static final int user_detail_back_btn=0x7f06006a;
        public static final int user_detail_confirm_btn=0x7f06006b;
        public static final int user_detail_top=0x7f060069;
        public static final int user_image_btn=0x7f06006c;
        public static final int user_img=0x7f060062;
        public static final int user_info_btn=0x7f060061;
        public static final int username=0x7f060027;
        public static final int username_label=0x7f06008a;
        public static final int verify_password=0x7f060019;
        public static final int version=0x7f060011;
        public static final int website=0x7f060012;
        public static final int webview=0x7f06000a;
        public static final int weibo=0x7f060013;
    }

    /**
     * Layout IDs use type byte 0x03, with entries from 0 to 0x29, 42 in all; activity_about_us is
     * 0x7f030000, or 2130903040 in decimal. taxi_eval and taxi_user also appear in R.id with other
     * values, so the class name decides which resource is meant.
     */
    public static final class layout {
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
}
