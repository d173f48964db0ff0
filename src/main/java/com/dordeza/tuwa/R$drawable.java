package com.dordeza.tuwa;

public final class R$drawable {
    /**
     * The private constructor keeps the class from being instantiated. Every field is static.
     */
    private R$drawable() {}

    /**
     * The value range starts at 2131165303 and ends at 2131165741 with white_round_bg. It sits
     * above the whole R$dimen range and below the whole R$id range, so the ranges of these classes
     * do not overlap.
     */
    public static int after_sale_submit_bg = 2131165303;
    public static int aicard_book_abhs_mode_selected = 2131165304;
    public static int aicard_book_abhs_mode_unselected = 2131165305;
    public static int aicard_book_cut_mode_selected = 2131165306;
    public static int aicard_book_cut_mode_unselected = 2131165307;
    public static int aicard_book_edit = 2131165308;
    public static int aicard_btn_click_switch = 2131165309;
    public static int aicard_custom_ebook_add_bg = 2131165310;
    public static int aicard_custom_ebook_import_icon = 2131165311;
    public static int aicard_custom_ebook_txt_icon = 2131165312;
    public static int aicard_function_arithmetic_type_selected = 2131165313;
    public static int aicard_function_arithmetic_type_unselected = 2131165314;
    public static int aicard_info_baby_age_icon = 2131165315;
    public static int aicard_info_baby_grade_icon = 2131165316;
    public static int aicard_info_baby_name_icon = 2131165317;
    public static int aicard_introduce = 2131165318;
    public static int aicard_main_txt_icon = 2131165319;
    /**
     * aicard_rewards_bg1 to aicard_rewards_bg5 are consecutive, 2131165320 to 2131165324, and
     * aicard_rewards_history follows at 2131165325. Stepping past bg5 by adding one reaches a
     * different name.
     */
    public static int aicard_rewards_bg1 = 2131165320;
    public static int aicard_rewards_bg2 = 2131165321;
    public static int aicard_rewards_bg3 = 2131165322;
    public static int aicard_rewards_bg4 = 2131165323;
    public static int aicard_rewards_bg5 = 2131165324;
    public static int aicard_rewards_history = 2131165325;
    public static int aicard_rewards_info = 2131165326;
    public static int aicard_slider_arrow = 2131165327;
    public static int aicard_slider_bubble = 2131165328;
    public static int aicard_txt_cancel = 2131165329;
    public static int alert_tuwa_bg = 2131165330;
    public static int baby_add_bg = 2131165333;
    public static int baby_add_bg1 = 2131165334;
    public static int baby_add_icon = 2131165335;
    public static int baby_add_icon1 = 2131165336;
    public static int baby_agree = 2131165337;
    public static int baby_boy = 2131165338;
    public static int baby_choose_bg = 2131165339;
    public static int baby_choose_selected_bg = 2131165340;
    public static int baby_choose_unselected_bg = 2131165341;
    public static int baby_disagree = 2131165342;
    public static int baby_empty = 2131165343;
    public static int baby_girl = 2131165344;
    public static int baby_switch_add = 2131165345;
    public static int baby_switch_bg = 2131165346;
    public static int bg_daily_check_type = 2131165347;
    public static int bg_dialog_cancel_drawable = 2131165348;
    public static int bg_dialog_confirm = 2131165349;
    public static int bg_dialog_normal = 2131165350;
    public static int bg_dialog_refused = 2131165351;
    public static int blue_round_bg = 2131165352;
    public static int blue_round_bg_trans = 2131165353;
    public static int btn_disable_bg = 2131165358;
    public static int btn_enable_bg = 2131165359;
    /**
     * The same simple name holds different values in different classes. Here delete is 2131165383,
     * R$color.delete is 2131034180 and R$string.delete is 2131820701, so using the wrong class
     * qualifier silently gives an unrelated number.
     */
    public static int delete = 2131165383;
    /**
     * dialog_loading is 2131165389 here, 2131427435 in R$layout and 2131820703 in R$string.
     */
    public static int dialog_loading = 2131165389;
    public static int dialog_loading_black = 2131165390;
    public static int dialog_loading_img = 2131165391;
    public static int dialog_loading_write = 2131165392;
    public static int dotted_line = 2131165393;
    public static int gray_round_bg = 2131165396;
    public static int green_radius_block = 2131165397;
    public static int home_add_device_bg = 2131165399;
    public static int home_arrow_down = 2131165400;
    public static int home_arrow_down_gray = 2131165401;
    public static int home_banner_placeholder = 2131165402;
    public static int home_device_empty = 2131165403;
    public static int home_flash_off = 2131165404;
    public static int home_flash_on = 2131165405;
    public static int home_good_grade = 2131165406;
    public static int home_header_bg = 2131165407;
    public static int home_nav_msg = 2131165408;
    public static int home_nav_scan = 2131165409;
    public static int home_network_error = 2131165410;
    public static int home_study_machine_v1 = 2131165411;
    public static int ic_brightness_curve_point = 2131165413;
    public static int ic_launcher_background = 2131165423;
    public static int login_agree = 2131165434;
    public static int login_bg = 2131165435;
    public static int login_btn_disable = 2131165436;
    public static int login_btn_enable = 2131165437;
    public static int login_disagree = 2131165438;
    public static int login_header = 2131165439;
    public static int login_logo = 2131165440;
    public static int logo = 2131165441;
    public static int marker2 = 2131165453;
    public static int mine_about_icon = 2131165464;
    public static int mine_aftersale_add = 2131165465;
    public static int mine_aftersale_bg = 2131165466;
    public static int mine_aftersale_del_img = 2131165467;
    public static int mine_arrow_right = 2131165468;
    public static int mine_baby_icon = 2131165469;
    public static int mine_ebook_icon = 2131165470;
    public static int mine_feedback_icon = 2131165471;
    public static int mine_msg_icon = 2131165472;
    public static int mine_order_icon = 2131165473;
    public static int mine_sale_icon = 2131165474;
    public static int mine_setting_icon = 2131165475;
    public static int mine_user_header = 2131165476;
    public static int mine_word_book_icon = 2131165477;
    public static int nav_back = 2131165529;
    public static int nav_back_white = 2131165530;
    public static int nav_del = 2131165531;
    public static int order_pay_tips_icon = 2131165546;
    public static int order_pay_way_step = 2131165547;
    public static int order_pay_way_title_bg = 2131165548;
    public static int order_pay_way_title_icon = 2131165549;
    public static int pencilcase_check_add = 2131165550;
    public static int pencilcase_day_check = 2131165551;
    public static int pencilcase_game_coin = 2131165552;
    public static int pencilcase_game_enter = 2131165553;
    public static int pencilcase_game_heart = 2131165554;
    public static int pencilcase_game_icon = 2131165555;
    public static int pencilcase_game_lv2 = 2131165556;
    public static int pencilcase_my_stationery = 2131165557;
    public static int pencilcase_open_count = 2131165558;
    public static int pencilcase_scan_box = 2131165559;
    public static int pencilcase_scan_success = 2131165560;
    public static int pencilcase_task_clean = 2131165561;
    public static int pencilcase_task_icon = 2131165562;
    public static int pencilcase_task_ruler = 2131165563;
    public static int pencilcase_task_time = 2131165564;
    public static int pencilcase_time_picker_bg = 2131165565;
    public static int pencilcase_top_banner = 2131165566;
    public static int progress_indeterminate_horizontal = 2131165567;
    public static int radar_marker = 2131165629;
    public static int setting_alert_content_bg = 2131165630;
    public static int setting_alert_emotional1 = 2131165631;
    public static int setting_alert_emotional2 = 2131165632;
    public static int setting_arrow_right = 2131165633;
    public static int setting_firm = 2131165634;
    public static int setting_power = 2131165635;
    public static int setting_sn = 2131165636;
    public static int setting_upgrade = 2131165637;
    public static int setting_upgrade_checking = 2131165638;
    public static int setting_upgrade_failure = 2131165639;
    public static int setting_upgrade_newest = 2131165640;
    public static int setting_upgrade_success = 2131165641;
    public static int shape_square = 2131165642;
    public static int solid_line = 2131165643;
    public static int stationery_eraser = 2131165644;
    public static int stationery_inbox = 2131165645;
    /**
     * Each numbered item is followed directly by its _out partner, so the pairs interleave.
     * stationery_item_1 is 2131165646 and stationery_item_1_out is 2131165647. Going from item N
     * to item N+1 takes a step of two: stationery_item_2 is 2131165648, and the pattern runs
     * through stationery_item_8 at 2131165660.
     */
    public static int stationery_item_1 = 2131165646;
    public static int stationery_item_1_out = 2131165647;
    public static int stationery_item_2 = 2131165648;
    public static int stationery_item_2_out = 2131165649;
    public static int stationery_item_3 = 2131165650;
    public static int stationery_item_3_out = 2131165651;
    public static int stationery_item_4 = 2131165652;
    public static int stationery_item_4_out = 2131165653;
    public static int stationery_item_5 = 2131165654;
    public static int stationery_item_5_out = 2131165655;
    public static int stationery_item_6 = 2131165656;
    public static int stationery_item_6_out = 2131165657;
    public static int stationery_item_7 = 2131165658;
    public static int stationery_item_7_out = 2131165659;
    public static int stationery_item_8 = 2131165660;
    public static int stationery_item_8_out = 2131165661;
    public static int stationery_item_eraser = 2131165662;
    public static int stationery_item_marker_pen_1 = 2131165663;
    public static int stationery_item_marker_pen_2 = 2131165664;
    /**
     * stationery_item_pencil_1 to stationery_item_pencil_4 are consecutive, 2131165665 to
     * 2131165668. stationery_pencil is a separate field further down at 2131165672.
     */
    public static int stationery_item_pencil_1 = 2131165665;
    public static int stationery_item_pencil_2 = 2131165666;
    public static int stationery_item_pencil_3 = 2131165667;
    public static int stationery_item_pencil_4 = 2131165668;
    public static int stationery_item_pencil_sharpener = 2131165669;
    public static int stationery_markpen = 2131165670;
    public static int stationery_outbox = 2131165671;
    public static int stationery_pencil = 2131165672;
    public static int stationery_sharpener = 2131165673;
    public static int study_machine_book_detail_bg = 2131165674;
    public static int study_machine_book_handler = 2131165675;
    public static int study_machine_boy = 2131165676;
    public static int study_machine_btn_enable = 2131165677;
    public static int study_machine_category_count_bg = 2131165678;
    public static int study_machine_custom_book_add_bg = 2131165679;
    public static int study_machine_home = 2131165680;
    public static int study_machine_info_battery_icon = 2131165681;
    public static int study_machine_info_bg = 2131165682;
    public static int study_machine_info_screen_icon = 2131165683;
    public static int study_machine_info_sn_icon = 2131165684;
    public static int study_machine_info_storage_icon = 2131165685;
    public static int study_machine_info_type_icon = 2131165686;
    public static int study_machine_introduce = 2131165687;
    public static int study_machine_introduce_bg = 2131165688;
    public static int study_machine_introduce_bg2 = 2131165689;
    public static int study_machine_main_buy_bg = 2131165690;
    public static int study_machine_main_des = 2131165691;
    public static int study_machine_main_des_bg = 2131165692;
    public static int study_machine_main_device_icon = 2131165693;
    public static int study_machine_main_function_icon = 2131165694;
    public static int study_machine_main_msg_icon = 2131165695;
    public static int study_machine_main_net_icon = 2131165696;
    public static int study_machine_main_obsession_icon = 2131165697;
    public static int study_machine_main_plan_icon = 2131165698;
    public static int study_machine_main_report_icon = 2131165699;
    public static int study_machine_main_src_icon = 2131165700;
    public static int study_machine_main_unbind_icon = 2131165701;
    public static int study_machine_main_word_icon = 2131165702;
    public static int study_machine_play = 2131165703;
    public static int study_machine_play_bg = 2131165704;
    public static int study_machine_press_bg = 2131165705;
    public static int study_machine_pull_arrows = 2131165706;
    public static int study_machine_pwd_icon = 2131165707;
    public static int study_machine_wifi_icon = 2131165708;
    public static int study_machine_word_play = 2131165709;
    public static int tab_device = 2131165710;
    public static int tab_me = 2131165711;
    public static int tab_shop = 2131165712;
    /**
     * Each tabbar name is followed by its _selected partner. tabbar_device is 2131165713 and
     * tabbar_device_selected is 2131165714, and the same holds for mine (2131165715/2131165716)
     * and shop (2131165717/2131165718).
     */
    public static int tabbar_device = 2131165713;
    public static int tabbar_device_selected = 2131165714;
    public static int tabbar_mine = 2131165715;
    public static int tabbar_mine_selected = 2131165716;
    public static int tabbar_shop = 2131165717;
    public static int tabbar_shop_selected = 2131165718;
    public static int tuwa_alert_left_bg = 2131165722;
    public static int tuwa_alert_right_bg = 2131165723;
    public static int tuwa_alert_round_bg = 2131165724;
    public static int wheel_custom_val_dark_0 = 2131165737;
    public static int wheel_custom_val_default = 2131165738;
    public static int wheel_custom_val_white_1 = 2131165739;
    public static int white_border = 2131165740;
    /**
     * white_round_bg is the highest value in this class, 2131165741.
     */
    public static int white_round_bg = 2131165741;
}
