package com.dordeza.tuwa;

public final class R$layout {
    /**
     * The private constructor keeps the class from being instantiated. Every field is static.
     */
    private R$layout() {}

    /**
     * Names starting act_ sort ahead of names starting activity_ because '_' has a lower character
     * code than 'i'. The act_ run ends at act_tuwa_product, 2131427405, and
     * activity_pencilcase_check_time starts at 2131427407.
     */
    public static int act_about = 2131427356;
    public static int act_after_sale = 2131427357;
    public static int act_aicard_custom_book = 2131427358;
    public static int act_aicard_custom_book_edit = 2131427359;
    public static int act_aicard_custom_book_input_word = 2131427360;
    public static int act_aicard_custom_book_plan = 2131427361;
    public static int act_aicard_custom_book_save_word = 2131427362;
    public static int act_aicard_custom_book_word = 2131427363;
    public static int act_aicard_custom_book_word_detail = 2131427364;
    public static int act_aicard_custom_ebook = 2131427365;
    public static int act_aicard_custom_ebook_detail = 2131427366;
    public static int act_aicard_custom_ebook_read = 2131427367;
    public static int act_aicard_custom_ebook_upload = 2131427368;
    public static int act_aicard_edit_plan = 2131427369;
    public static int act_aicard_function = 2131427370;
    public static int act_aicard_function_ai = 2131427371;
    public static int act_aicard_function_arithmetic = 2131427372;
    public static int act_aicard_function_detail = 2131427373;
    public static int act_aicard_function_focus = 2131427374;
    public static int act_aicard_function_game = 2131427375;
    public static int act_aicard_function_memory = 2131427376;
    public static int act_aicard_function_theme = 2131427377;
    public static int act_aicard_function_word_cut = 2131427378;
    public static int act_aicard_info = 2131427379;
    public static int act_aicard_organization_info = 2131427380;
    public static int act_aicard_progress_detail = 2131427381;
    public static int act_aicard_report = 2131427382;
    public static int act_aicard_rewards_history = 2131427383;
    public static int act_aicard_src_category = 2131427384;
    public static int act_aicard_study_rewards = 2131427385;
    public static int act_aicard_system_book = 2131427386;
    public static int act_aicard_system_book_detail = 2131427387;
    public static int act_aicard_wifi = 2131427388;
    public static int act_aicard_wifi_sound = 2131427389;
    public static int act_baby_choose = 2131427390;
    public static int act_baby_info = 2131427391;
    public static int act_baby_list = 2131427392;
    public static int act_feedback = 2131427393;
    public static int act_feedback_reply = 2131427394;
    public static int act_login = 2131427395;
    public static int act_message = 2131427396;
    public static int act_msg_code = 2131427397;
    public static int act_order = 2131427398;
    public static int act_order_detail = 2131427399;
    public static int act_order_pay_desc = 2131427400;
    public static int act_qrcode_scanner = 2131427401;
    public static int act_setting = 2131427402;
    public static int act_splash = 2131427403;
    public static int act_tuwa_main = 2131427404;
    public static int act_tuwa_product = 2131427405;
    public static int activity_pencilcase_check_time = 2131427407;
    public static int activity_pencilcase_check_time_edit = 2131427408;
    public static int activity_pencilcase_connect = 2131427409;
    public static int activity_pencilcase_debug = 2131427410;
    public static int activity_pencilcase_info = 2131427411;
    public static int activity_pencilcase_open_count = 2131427412;
    public static int activity_pencilcase_stationery = 2131427413;
    public static int activity_pencilcase_stationery_detail = 2131427414;
    public static int activity_pencilcase_upgrade = 2131427415;
    public static int activity_scan_ble = 2131427416;
    public static int activity_web = 2131427417;
    /**
     * dialog_loading is 2131427435 here, 2131165389 in R$drawable and 2131820703 in R$string, so
     * the class qualifier picks which number is read.
     */
    public static int dialog_loading = 2131427435;
    public static int dialog_normal = 2131427436;
    public static int dialog_textfield = 2131427437;
    public static int dialog_tuwa = 2131427438;
    public static int fragment_aicard_custom_book_choose_device = 2131427439;
    public static int fragment_aicard_home = 2131427440;
    public static int fragment_aicard_report_day = 2131427441;
    public static int fragment_aicard_report_total = 2131427442;
    public static int fragment_aicard_report_week = 2131427443;
    public static int fragment_aicard_system_book = 2131427444;
    public static int fragment_baby_choose = 2131427445;
    public static int fragment_baby_switch = 2131427446;
    public static int fragment_cart = 2131427447;
    public static int fragment_device_empty = 2131427448;
    public static int fragment_mine = 2131427449;
    public static int fragment_order = 2131427450;
    public static int fragment_pencilcase_connect_notice = 2131427451;
    public static int fragment_pencilcase_connect_result = 2131427452;
    public static int fragment_pencilcase_home = 2131427453;
    public static int fragment_pencilcase_open_count_day = 2131427454;
    public static int fragment_pencilcase_open_count_month = 2131427455;
    public static int fragment_pencilcase_open_count_week = 2131427456;
    public static int fragment_tuwa_main = 2131427457;
    public static int fragment_youzan_shop_web = 2131427458;
    /**
     * item_after_sale_opinion_glide is 2131427464, six above fragment_youzan_shop_web at
     * 2131427458. Values in this class are not contiguous.
     */
    public static int item_after_sale_opinion_glide = 2131427464;
    public static int item_aicard_book = 2131427465;
    public static int item_aicard_book_category = 2131427466;
    public static int item_aicard_book_progress = 2131427467;
    public static int item_aicard_book_progress_section = 2131427468;
    public static int item_aicard_book_section = 2131427469;
    public static int item_aicard_custom_book = 2131427470;
    public static int item_aicard_custom_book_push_device = 2131427471;
    public static int item_aicard_custom_book_word = 2131427472;
    public static int item_aicard_custom_book_word_mean = 2131427473;
    public static int item_aicard_custom_book_word_not_find = 2131427474;
    public static int item_aicard_custom_book_word_sentence = 2131427475;
    public static int item_aicard_custom_ebook_content = 2131427476;
    public static int item_aicard_function_arithmetic_type = 2131427477;
    public static int item_aicard_main_progress = 2131427478;
    public static int item_aicard_rewards_history = 2131427479;
    public static int item_aicard_theme_interest_report = 2131427480;
    public static int item_baby_choose = 2131427481;
    public static int item_baby_device = 2131427482;
    public static int item_baby_info = 2131427483;
    public static int item_baby_switch = 2131427484;
    public static int item_baby_switch_add = 2131427485;
    public static int item_cart_info = 2131427486;
    public static int item_code = 2131427487;
    public static int item_device_switch = 2131427488;
    public static int item_et = 2131427489;
    public static int item_feedback_reply = 2131427490;
    public static int item_info = 2131427491;
    public static int item_notify_msg = 2131427492;
    public static int item_order_detail_info = 2131427493;
    public static int item_order_info = 2131427494;
    public static int item_pencilcase_daily_check = 2131427495;
    public static int item_pencilcase_stationary = 2131427496;
    public static int item_pencilcase_stationery_use_detail = 2131427497;
    public static int item_pencilcase_today_task = 2131427498;
    public static int item_study_machine_general = 2131427499;
    public static int item_switch = 2131427500;
    public static int layout_chart_custom_marker_view = 2131427501;
    public static int layout_chart_marker_view = 2131427502;
    public static int layout_chart_radar_marker_view = 2131427503;
    public static int layout_nav_back = 2131427504;
    /**
     * popup_device_switch, 2131427580, is the largest value here and sits 76 above layout_nav_back
     * at 2131427504. R$id has a field of the same name with the different value 2131231497.
     */
    public static int popup_device_switch = 2131427580;
}
