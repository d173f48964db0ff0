package com.dordeza.tuwa;

public final class R$string {
    /**
     * The private constructor keeps the class from being instantiated. Every field is static.
     */
    private R$string() {}

    /**
     * add, 2131820571, is the lowest value in this class.
     */
    public static int add = 2131820571;
    public static int after_sale_contact_hint = 2131820572;
    public static int after_sale_contact_tel = 2131820573;
    public static int after_sale_content_too_length = 2131820574;
    public static int after_sale_max_size = 2131820575;
    public static int after_sale_please_you_question = 2131820576;
    public static int after_sale_question_des = 2131820577;
    public static int after_sale_question_des_hint = 2131820578;
    public static int after_sale_snip_image = 2131820579;
    public static int after_sale_snip_size = 2131820580;
    public static int after_sale_submit_failure = 2131820581;
    public static int after_sale_submit_success = 2131820582;
    public static int after_sale_take_photo = 2131820583;
    public static int after_sale_title = 2131820584;
    public static int after_sale_update_img_notice = 2131820585;
    /**
     * afternoon is 2131820586 and the next field, agree, is 2131820614, a gap of 28. A neighbour's
     * value cannot be computed by adding one.
     */
    public static int afternoon = 2131820586;
    public static int agree = 2131820614;
    public static int album = 2131820615;
    /**
     * app_name is 2131820617 here and 2131230822 in R$id.
     */
    public static int app_name = 2131820617;
    public static int baby_add_other = 2131820619;
    public static int baby_album_find = 2131820620;
    public static int baby_birth_input_hint = 2131820621;
    public static int baby_birth_please_choose = 2131820622;
    public static int baby_boy = 2131820623;
    public static int baby_choose_tips = 2131820624;
    public static int baby_choose_title = 2131820625;
    public static int baby_covid_code = 2131820626;
    public static int baby_create = 2131820627;
    public static int baby_edit = 2131820628;
    public static int baby_empty = 2131820629;
    public static int baby_gender = 2131820630;
    public static int baby_gender_please_choose = 2131820631;
    public static int baby_girl = 2131820632;
    public static int baby_grade = 2131820633;
    /**
     * The grade names sort as text, so baby_grade_10 to baby_grade_14 fall between baby_grade_1
     * and baby_grade_2. baby_grade_1 is 2131820634, baby_grade_1 plus one is 2131820635
     * (baby_grade_10), and baby_grade_2 is 2131820640. Indexing by grade number from baby_grade_1
     * does not follow the numeric order.
     */
    public static int baby_grade_1 = 2131820634;
    public static int baby_grade_10 = 2131820635;
    public static int baby_grade_11 = 2131820636;
    public static int baby_grade_12 = 2131820637;
    public static int baby_grade_13 = 2131820638;
    public static int baby_grade_14 = 2131820639;
    public static int baby_grade_2 = 2131820640;
    public static int baby_grade_3 = 2131820641;
    public static int baby_grade_4 = 2131820642;
    public static int baby_grade_5 = 2131820643;
    public static int baby_grade_6 = 2131820644;
    public static int baby_grade_7 = 2131820645;
    public static int baby_grade_8 = 2131820646;
    public static int baby_grade_9 = 2131820647;
    public static int baby_grade_please_choose = 2131820648;
    public static int baby_info = 2131820649;
    public static int baby_name = 2131820650;
    public static int baby_name_input_valid = 2131820651;
    public static int baby_name_please_input = 2131820652;
    public static int baby_scan = 2131820653;
    public static int baby_scan_covid_code = 2131820654;
    public static int back = 2131820655;
    public static int battery = 2131820658;
    public static int camera = 2131820672;
    public static int cancel = 2131820673;
    public static int close = 2131820678;
    public static int complete = 2131820697;
    public static int confirm = 2131820698;
    public static int day = 2131820699;
    public static int default_web_client_id = 2131820700;
    public static int delete = 2131820701;
    /**
     * dialog_loading is 2131820703 here, 2131165389 in R$drawable and 2131427435 in R$layout.
     */
    public static int dialog_loading = 2131820703;
    public static int dialog_normal_content = 2131820704;
    public static int dialog_normal_msg = 2131820705;
    public static int dialog_normal_title = 2131820706;
    public static int fail = 2131820712;
    public static int feedback_content_too_length = 2131820714;
    public static int feedback_detail = 2131820715;
    public static int feedback_max_size = 2131820716;
    public static int feedback_please_you_question = 2131820717;
    public static int feedback_reply_title = 2131820718;
    public static int feedback_report_detail = 2131820719;
    public static int feedback_report_submit_failure = 2131820720;
    public static int feedback_report_submit_success = 2131820721;
    public static int feedback_report_title = 2131820722;
    public static int feedback_submit_failure = 2131820723;
    public static int feedback_submit_success = 2131820724;
    public static int feedback_title = 2131820725;
    public static int game_view_content_description = 2131820726;
    public static int gcm_defaultSenderId = 2131820727;
    public static int google_api_key = 2131820728;
    public static int google_app_id = 2131820729;
    public static int google_crash_reporting_api_key = 2131820730;
    public static int google_storage_bucket = 2131820731;
    public static int hello_blank_fragment = 2131820732;
    public static int home_add = 2131820741;
    public static int home_add_device = 2131820742;
    public static int home_add_device_title = 2131820743;
    public static int home_app_version_low = 2131820744;
    public static int home_app_version_update = 2131820745;
    public static int home_device = 2131820746;
    public static int home_scan_info = 2131820747;
    public static int home_video = 2131820748;
    public static int home_watch = 2131820749;
    public static int hour = 2131820750;
    public static int label = 2131820755;
    public static int login_get_msg_code_err = 2131820756;
    public static int login_input_msg_code = 2131820757;
    public static int login_msg_code = 2131820758;
    public static int login_msg_code_send_to = 2131820759;
    public static int login_please_input_phone = 2131820760;
    public static int login_send_again = 2131820761;
    public static int login_title = 2131820762;
    /**
     * minute is 2131820800 while hour is 2131820750. Related names are far apart whenever other
     * names sort between them.
     */
    public static int minute = 2131820800;
    public static int month = 2131820840;
    public static int morning = 2131820841;
    public static int msg_title = 2131820842;
    public static int next = 2131820907;
    public static int night = 2131820908;
    public static int notice_fail_retry = 2131820909;
    public static int notice_submit_failure = 2131820910;
    public static int notice_submit_success = 2131820911;
    public static int order_create_time_item = 2131820912;
    public static int order_detail_title = 2131820913;
    public static int order_manager_title = 2131820914;
    public static int order_my_title = 2131820915;
    public static int order_note = 2131820916;
    public static int order_note_content_1 = 2131820917;
    public static int order_note_content_2 = 2131820918;
    public static int order_pay_desc_title = 2131820919;
    public static int order_pay_price = 2131820920;
    public static int order_pay_success_refresh = 2131820921;
    public static int order_pay_time_item = 2131820922;
    public static int order_pay_way = 2131820923;
    public static int order_pay_way_first_content = 2131820924;
    public static int order_pay_way_first_step = 2131820925;
    public static int order_pay_way_item = 2131820926;
    public static int order_pay_way_sec_content = 2131820927;
    public static int order_pay_way_sec_step = 2131820928;
    public static int order_sn_item = 2131820929;
    public static int organization_class_title = 2131820930;
    public static int organization_phone_title = 2131820931;
    public static int organization_remark_title = 2131820932;
    public static int organization_student_title = 2131820933;
    public static int organization_title = 2131820934;
    public static int pause = 2131820940;
    public static int pencilcase_add_device_title = 2131820941;
    public static int pencilcase_add_success = 2131820942;
    public static int pencilcase_already_get = 2131820943;
    public static int pencilcase_check_firm_version = 2131820944;
    public static int pencilcase_check_setting_title = 2131820945;
    public static int pencilcase_connect_dev = 2131820946;
    public static int pencilcase_connect_device_title = 2131820947;
    public static int pencilcase_current_last_version = 2131820948;
    public static int pencilcase_current_version = 2131820949;
    public static int pencilcase_detail = 2131820950;
    public static int pencilcase_device_disconnect = 2131820951;
    public static int pencilcase_disconnect = 2131820952;
    public static int pencilcase_firmware_version = 2131820953;
    public static int pencilcase_game = 2131820954;
    public static int pencilcase_get = 2131820955;
    public static int pencilcase_item_neatly = 2131820956;
    public static int pencilcase_light_info = 2131820957;
    public static int pencilcase_modify = 2131820958;
    public static int pencilcase_month_total_times = 2131820959;
    public static int pencilcase_not_sync = 2131820960;
    public static int pencilcase_not_tested = 2131820961;
    public static int pencilcase_open_count_title = 2131820962;
    public static int pencilcase_please_connect = 2131820963;
    public static int pencilcase_receive = 2131820964;
    public static int pencilcase_refresh_time = 2131820965;
    public static int pencilcase_repeat_everyday = 2131820966;
    public static int pencilcase_repeat_settings = 2131820967;
    public static int pencilcase_repeat_upgrade = 2131820968;
    public static int pencilcase_repeat_weekend = 2131820969;
    public static int pencilcase_reward = 2131820970;
    public static int pencilcase_ruler_self_test = 2131820971;
    public static int pencilcase_ruler_test = 2131820972;
    public static int pencilcase_scan_connect_fail = 2131820973;
    public static int pencilcase_scan_connect_success = 2131820974;
    public static int pencilcase_scan_connect_timeout = 2131820975;
    public static int pencilcase_scan_connecting = 2131820976;
    public static int pencilcase_scan_disconnect = 2131820977;
    public static int pencilcase_scan_gps_notify_msg = 2131820978;
    public static int pencilcase_scan_into_pair_mode = 2131820979;
    public static int pencilcase_scan_into_reconnect_mode = 2131820980;
    public static int pencilcase_scan_notify_title = 2131820981;
    /**
     * pencilcase_scan_pair_notice1 to pencilcase_scan_pair_notice5 are consecutive, 2131820982 to
     * 2131820986.
     */
    public static int pencilcase_scan_pair_notice1 = 2131820982;
    public static int pencilcase_scan_pair_notice2 = 2131820983;
    public static int pencilcase_scan_pair_notice3 = 2131820984;
    public static int pencilcase_scan_pair_notice4 = 2131820985;
    public static int pencilcase_scan_pair_notice5 = 2131820986;
    public static int pencilcase_scan_please_open_blue = 2131820987;
    public static int pencilcase_scan_reconnect = 2131820988;
    public static int pencilcase_scan_reconnecting = 2131820989;
    public static int pencilcase_scan_scanning = 2131820990;
    public static int pencilcase_scan_setting = 2131820991;
    public static int pencilcase_stationery_eraser = 2131820992;
    public static int pencilcase_stationery_in_box = 2131820993;
    public static int pencilcase_stationery_marker_pen1 = 2131820994;
    public static int pencilcase_stationery_marker_pen2 = 2131820995;
    public static int pencilcase_stationery_out_box = 2131820996;
    /**
     * pencilcase_stationery_pencil1 to pencilcase_stationery_pencil4 run from 2131820999 to
     * 2131821000, one apart across the change in leading digits. pencilcase_stationery_pencil1
     * starts the run at 2131820997.
     */
    public static int pencilcase_stationery_pencil1 = 2131820997;
    public static int pencilcase_stationery_pencil2 = 2131820998;
    public static int pencilcase_stationery_pencil3 = 2131820999;
    public static int pencilcase_stationery_pencil4 = 2131821000;
    public static int pencilcase_stationery_recent_record = 2131821001;
    public static int pencilcase_stationery_sharpener = 2131821002;
    public static int pencilcase_stationery_title = 2131821003;
    public static int pencilcase_surface_check = 2131821004;
    public static int pencilcase_surface_clean = 2131821005;
    public static int pencilcase_time_del = 2131821006;
    public static int pencilcase_time_exist = 2131821007;
    public static int pencilcase_time_not_edit = 2131821008;
    public static int pencilcase_time_set = 2131821009;
    public static int pencilcase_time_setting_title = 2131821010;
    public static int pencilcase_today_tasks = 2131821011;
    public static int pencilcase_today_total_times = 2131821012;
    public static int pencilcase_tomorrow_get = 2131821013;
    public static int pencilcase_unbind = 2131821014;
    public static int pencilcase_unbind_fail_retry = 2131821015;
    public static int pencilcase_unbind_notice = 2131821016;
    public static int pencilcase_unbind_notice_msg = 2131821017;
    public static int pencilcase_unbinding = 2131821018;
    public static int pencilcase_upgrade = 2131821019;
    public static int pencilcase_upgrade_failure = 2131821020;
    public static int pencilcase_upgrade_find_new_firm = 2131821021;
    public static int pencilcase_upgrade_success = 2131821022;
    public static int pencilcase_upgrading = 2131821023;
    public static int pencilcase_week_total_times = 2131821024;
    public static int pencilcase_work_day = 2131821025;
    public static int play = 2131821026;
    public static int project_id = 2131821027;
    public static int quit = 2131821106;
    public static int refuse = 2131821107;
    public static int retry = 2131821108;
    public static int save = 2131821109;
    public static int setting = 2131821114;
    public static int setting_about_us = 2131821115;
    public static int setting_app = 2131821116;
    public static int setting_app_report = 2131821117;
    public static int setting_app_version = 2131821118;
    public static int setting_clean_cache = 2131821119;
    public static int setting_contact_customer = 2131821120;
    public static int setting_customer_tel = 2131821121;
    public static int setting_login_out = 2131821122;
    public static int setting_login_out_notice = 2131821123;
    public static int setting_logout = 2131821124;
    public static int setting_logout_failure = 2131821125;
    public static int setting_logout_notice = 2131821126;
    public static int setting_logout_text = 2131821127;
    public static int setting_privacy_policy_title = 2131821128;
    public static int setting_version_title = 2131821129;
    public static int skip = 2131821132;
    public static int sn = 2131821133;
    public static int study_book_category_title = 2131821152;
    public static int study_book_edit_plan = 2131821153;
    public static int study_book_edit_plan_title = 2131821154;
    public static int study_book_progress = 2131821155;
    public static int study_book_study_count = 2131821156;
    public static int study_book_study_plan = 2131821157;
    public static int study_book_total_count = 2131821158;
    public static int study_config_game = 2131821159;
    public static int study_config_game_recreation = 2131821160;
    public static int study_config_please_input_wifi_name = 2131821161;
    public static int study_config_please_input_wifi_pwd = 2131821162;
    public static int study_config_wifi = 2131821163;
    public static int study_config_wifi_first = 2131821164;
    public static int study_config_wifi_input = 2131821165;
    public static int study_config_wifi_input_pwd = 2131821166;
    public static int study_config_wifi_notice = 2131821167;
    /**
     * study_config_wifi_notice_1 to study_config_wifi_notice_5 are consecutive, 2131821168 to
     * 2131821172. study_config_wifi_notice without a suffix comes just before them at 2131821167.
     */
    public static int study_config_wifi_notice_1 = 2131821168;
    public static int study_config_wifi_notice_2 = 2131821169;
    public static int study_config_wifi_notice_3 = 2131821170;
    public static int study_config_wifi_notice_4 = 2131821171;
    public static int study_config_wifi_notice_5 = 2131821172;
    public static int study_config_wifi_second = 2131821173;
    public static int study_config_wifi_success = 2131821174;
    public static int study_custom_book_add_study = 2131821175;
    public static int study_custom_book_desc = 2131821176;
    public static int study_custom_book_desc_hint = 2131821177;
    public static int study_custom_book_input_word_hint = 2131821178;
    public static int study_custom_book_input_word_notice = 2131821179;
    public static int study_custom_book_input_word_notice_1 = 2131821180;
    public static int study_custom_book_name = 2131821181;
    public static int study_custom_book_name_hint = 2131821182;
    public static int study_custom_book_remove = 2131821183;
    public static int study_custom_book_title = 2131821184;
    public static int study_custom_book_word_add_new = 2131821185;
    public static int study_custom_book_word_exist = 2131821186;
    public static int study_custom_book_word_not_find = 2131821187;
    public static int study_custom_ebook_preview = 2131821188;
    public static int study_custom_ebook_title = 2131821189;
    public static int study_info_baby_age = 2131821190;
    public static int study_info_baby_grade = 2131821191;
    public static int study_info_baby_name = 2131821192;
    public static int study_info_device_sn = 2131821193;
    public static int study_info_device_type = 2131821194;
    public static int study_info_device_type_content = 2131821195;
    public static int study_introduce_begin_scan = 2131821196;
    public static int study_introduce_content1 = 2131821197;
    public static int study_introduce_content2 = 2131821198;
    public static int study_introduce_content3 = 2131821199;
    public static int study_introduce_title = 2131821200;
    public static int study_main_auth_info = 2131821201;
    public static int study_main_click = 2131821202;
    public static int study_main_custom_ebook = 2131821203;
    public static int study_main_custom_word = 2131821204;
    public static int study_main_device_info = 2131821205;
    public static int study_main_device_unbind = 2131821206;
    public static int study_main_function = 2131821207;
    public static int study_main_game_setting = 2131821208;
    public static int study_main_guide_book = 2131821209;
    public static int study_main_organization_info = 2131821210;
    public static int study_main_progress = 2131821211;
    public static int study_main_src = 2131821212;
    public static int study_plan_book_count = 2131821213;
    public static int study_plan_book_detail = 2131821214;
    public static int study_plan_day_count = 2131821215;
    public static int study_plan_finish_time = 2131821216;
    public static int study_plan_mark_title = 2131821217;
    public static int study_plan_push_already = 2131821218;
    public static int study_plan_push_to_device = 2131821219;
    public static int study_plan_review_count = 2131821220;
    public static int study_plan_study_count = 2131821221;
    public static int study_plan_study_mode = 2131821222;
    public static int study_progress_day_study_title = 2131821223;
    public static int study_report = 2131821224;
    public static int study_report_general = 2131821225;
    public static int study_report_longest = 2131821226;
    public static int study_report_time_arithmetic = 2131821227;
    public static int study_report_time_duration = 2131821228;
    public static int study_report_time_length = 2131821229;
    public static int study_report_time_theme = 2131821230;
    public static int study_rewards_average = 2131821231;
    public static int study_rewards_gain = 2131821232;
    public static int study_rewards_history_title = 2131821233;
    public static int study_rewards_tips_content = 2131821234;
    public static int study_rewards_tips_desc = 2131821235;
    public static int study_rewards_tips_title = 2131821236;
    public static int study_rewards_title = 2131821237;
    public static int study_rewards_today_score_notice = 2131821238;
    public static int study_rewards_today_score_result = 2131821239;
    public static int study_setting_bottom_notice = 2131821240;
    public static int study_unbind = 2131821241;
    public static int study_unbind_fail_retry = 2131821242;
    public static int study_unbind_notice = 2131821243;
    public static int study_unbind_notice_msg = 2131821244;
    public static int submit = 2131821245;
    public static int success = 2131821246;
    public static int tab_main = 2131821248;
    public static int tab_mine = 2131821249;
    public static int tab_shop = 2131821250;
    public static int total = 2131821251;
    public static int week = 2131821257;
    /**
     * year, 2131821258, is the highest value in this class.
     */
    public static int year = 2131821258;
}
