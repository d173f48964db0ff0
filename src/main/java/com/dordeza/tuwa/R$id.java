package com.dordeza.tuwa;

public final class R$id {
    /**
     * The private constructor blocks instances. Every field is static.
     */
    private R$id() {}

    /**
     * Each after_sale section pairs a _content_card name with a _title_view name on adjacent
     * values. after_sale_contact_content_card is 2131230802 and after_sale_contact_title_view is
     * 2131230803, and the same pairing holds for question_des (2131230804/2131230805) and snip
     * (2131230806/2131230807).
     */
    public static int after_sale_contact_content_card = 2131230802;
    public static int after_sale_contact_title_view = 2131230803;
    public static int after_sale_question_des_content_card = 2131230804;
    public static int after_sale_question_des_title_view = 2131230805;
    public static int after_sale_snip_content_card = 2131230806;
    public static int after_sale_snip_title_view = 2131230807;
    public static int alert_left_tv = 2131230810;
    public static int alert_right_tv = 2131230811;
    /**
     * app_name is 2131230822 here but 2131820617 in R$string. A value taken from one class never
     * equals the same-named field of another shown class, so mixing up the qualifier gives an
     * unrelated number.
     */
    public static int app_name = 2131230822;
    public static int app_version = 2131230823;
    public static int banner_main = 2131230831;
    public static int battery_icon_img = 2131230834;
    public static int bg_img = 2131230838;
    public static int bottom_navigation = 2131230843;
    public static int btn_abhs_mode = 2131230850;
    public static int btn_arithmetic_grade = 2131230851;
    public static int btn_baby_add = 2131230852;
    public static int btn_baby_save = 2131230853;
    public static int btn_back = 2131230854;
    public static int btn_book_push = 2131230855;
    public static int btn_cart_del = 2131230857;
    public static int btn_config_success = 2131230859;
    public static int btn_custom_book_add_confirm = 2131230860;
    public static int btn_custom_book_add_study = 2131230861;
    public static int btn_custom_book_word_save = 2131230862;
    public static int btn_cut_mode = 2131230863;
    public static int btn_edit_plan = 2131230864;
    public static int btn_error_retry = 2131230865;
    public static int btn_feed_grade = 2131230866;
    public static int btn_field_arithmetic_grade = 2131230867;
    public static int btn_input_word_confirm = 2131230868;
    public static int btn_list_baby_next = 2131230869;
    public static int btn_next = 2131230870;
    public static int btn_pay_desc = 2131230871;
    public static int btn_play_sound = 2131230872;
    public static int btn_refresh = 2131230873;
    public static int btn_save = 2131230874;
    public static int btn_score_save = 2131230875;
    public static int btn_status = 2131230876;
    public static int btn_unbind_device = 2131230877;
    public static int card_app_setting = 2131230883;
    public static int card_baby_info = 2131230884;
    public static int card_custom_book_input_desc = 2131230885;
    public static int card_custom_book_input_word = 2131230886;
    public static int card_finish_time = 2131230887;
    public static int card_game_enter = 2131230888;
    public static int card_mystationery_opencount = 2131230889;
    public static int card_setting = 2131230890;
    public static int card_today_task = 2131230891;
    public static int card_top_pencilcase = 2131230892;
    public static int chart_report_day_durtion = 2131230904;
    public static int chart_report_day_time = 2131230905;
    public static int chart_report_week_time = 2131230906;
    public static int chart_study_length = 2131230907;
    /**
     * Names mixing case sort by character code. circleProgresss (2131230912) comes after the
     * chart_ names and before the cl_ names, because 'i' sorts before 'l'.
     */
    public static int circleProgresss = 2131230912;
    public static int cl_arithmetic = 2131230915;
    public static int cl_arithmetic_interest_test = 2131230916;
    public static int cl_arithmetic_interest_test_set = 2131230917;
    public static int cl_arithmetic_type_item_container = 2131230918;
    public static int cl_baby_empty = 2131230919;
    public static int cl_baby_list = 2131230920;
    public static int cl_book_category_container = 2131230921;
    public static int cl_book_container = 2131230922;
    public static int cl_book_info = 2131230923;
    public static int cl_book_plan = 2131230924;
    public static int cl_book_press = 2131230925;
    public static int cl_book_progress_container = 2131230926;
    public static int cl_book_study_mode = 2131230927;
    public static int cl_cart_item_container = 2131230928;
    public static int cl_covid_container = 2131230929;
    public static int cl_custom_book_container = 2131230930;
    public static int cl_device_info = 2131230931;
    public static int cl_device_info_card = 2131230932;
    public static int cl_device_light_des = 2131230933;
    public static int cl_device_unbind = 2131230934;
    public static int cl_ebook_info = 2131230935;
    public static int cl_error_view = 2131230936;
    public static int cl_feed = 2131230937;
    public static int cl_field = 2131230938;
    public static int cl_item_custom_book_push_device_container = 2131230939;
    public static int cl_item_custom_book_word_container = 2131230940;
    public static int cl_item_custom_book_word_not_find_container = 2131230941;
    public static int cl_item_custom_book_word_sentence_container = 2131230942;
    public static int cl_make_score = 2131230943;
    public static int cl_mine_header = 2131230944;
    public static int cl_nav_baby = 2131230945;
    public static int cl_nav_container = 2131230946;
    public static int cl_order_detail_item_container = 2131230947;
    public static int cl_order_info = 2131230948;
    public static int cl_order_item_container = 2131230949;
    public static int cl_order_note_container = 2131230950;
    public static int cl_organization_info = 2131230951;
    public static int cl_pay_way_container = 2131230952;
    public static int cl_plan_picker = 2131230953;
    public static int cl_report_day_general = 2131230954;
    public static int cl_report_week_general = 2131230955;
    public static int cl_report_week_longest = 2131230956;
    public static int cl_rewards_tips = 2131230957;
    public static int cl_score_result = 2131230958;
    public static int cl_stationery = 2131230959;
    public static int cl_theme = 2131230960;
    public static int cl_theme_set = 2131230961;
    /**
     * code_1 to code_4 are consecutive, 2131230967 to 2131230970. Here the trailing digit and the
     * offset from code_1 match only because no other name sorts between them.
     */
    public static int code_1 = 2131230967;
    public static int code_2 = 2131230968;
    public static int code_3 = 2131230969;
    public static int code_4 = 2131230970;
    public static int content_tv = 2131230980;
    public static int cv_alert_content = 2131230992;
    public static int cv_ebook_choose = 2131230993;
    public static int cv_push = 2131230994;
    public static int cv_read = 2131230995;
    public static int cv_study_main_banner = 2131230996;
    public static int cv_update_plan = 2131230997;
    public static int cv_upload = 2131230998;
    /**
     * dayChartRefreshLayout (2131231002) sorts before day_bar_chart (2131231003) because uppercase
     * 'C' has a lower character code than '_'. The same rule puts monthChartRefreshLayout and
     * weekChartRefreshLayout ahead of their underscore neighbours.
     */
    public static int dayChartRefreshLayout = 2131231002;
    public static int day_bar_chart = 2131231003;
    public static int dialog_content = 2131231016;
    public static int dialog_edit_input = 2131231017;
    public static int dialog_loading_view = 2131231018;
    public static int dialog_message = 2131231019;
    public static int dialog_privacy = 2131231020;
    public static int dialog_title = 2131231021;
    public static int dialog_tv_left = 2131231022;
    public static int dialog_tv_right = 2131231023;
    public static int dialog_view_margin = 2131231024;
    public static int eraser = 2131231057;
    public static int et = 2131231058;
    public static int et_after_sale_contact_content = 2131231059;
    public static int et_after_sale_question_des_content = 2131231060;
    public static int et_baby_name = 2131231061;
    public static int et_code = 2131231062;
    public static int et_code_input = 2131231063;
    public static int et_ebook_name = 2131231064;
    public static int et_feedback_content = 2131231065;
    public static int et_input_word_content = 2131231066;
    public static int et_phone = 2131231067;
    public static int et_pwd = 2131231068;
    public static int et_student_name = 2131231069;
    public static int et_student_note = 2131231070;
    public static int et_student_phone = 2131231071;
    public static int et_wifi_name = 2131231072;
    public static int et_word_book_desc = 2131231073;
    public static int et_word_book_name = 2131231074;
    public static int every_month_bar_chart = 2131231075;
    public static int every_week_bar_chart = 2131231076;
    public static int factory_reset = 2131231080;
    public static int feedback_content_card = 2131231084;
    public static int firmware_item = 2131231092;
    public static int fl_container = 2131231100;
    public static int frag_youzan_web = 2131231106;
    public static int frame_device_container = 2131231109;
    public static int frame_pencilcase_connect = 2131231110;
    /**
     * guideline2 and guideline4 hold the adjacent values 2131231123 and 2131231124. The digits in
     * a name do not map to offsets between values.
     */
    public static int guideline2 = 2131231123;
    public static int guideline4 = 2131231124;
    public static int imageView2 = 2131231140;
    public static int img = 2131231147;
    public static int img_add_device_bg = 2131231148;
    public static int img_after_sale = 2131231149;
    public static int img_agree_check = 2131231150;
    public static int img_arrow_down = 2131231151;
    public static int img_baby_device = 2131231152;
    public static int img_baby_header = 2131231153;
    public static int img_back = 2131231154;
    public static int img_battery_icon = 2131231155;
    public static int img_book = 2131231156;
    public static int img_book_category = 2131231157;
    public static int img_book_category_cover = 2131231158;
    public static int img_center_bg = 2131231159;
    public static int img_center_pencilcase = 2131231160;
    public static int img_choose = 2131231161;
    public static int img_choose_bg = 2131231162;
    public static int img_code_covid = 2131231163;
    public static int img_coin_icon = 2131231164;
    public static int img_connect_success = 2131231165;
    public static int img_custom_book_cover = 2131231166;
    public static int img_del = 2131231167;
    public static int img_del_after_sale = 2131231168;
    public static int img_delete = 2131231169;
    public static int img_ebook = 2131231170;
    public static int img_edit_ebook_name = 2131231171;
    public static int img_empty = 2131231172;
    public static int img_error_icon = 2131231173;
    public static int img_firmware_icon = 2131231174;
    public static int img_game_enter = 2131231175;
    public static int img_header = 2131231176;
    public static int img_heart_icon = 2131231177;
    public static int img_home_msg = 2131231178;
    public static int img_home_scan = 2131231179;
    public static int img_icon = 2131231180;
    public static int img_light_icon = 2131231181;
    public static int img_logo = 2131231182;
    public static int img_longest_book = 2131231183;
    public static int img_my_stationery = 2131231184;
    public static int img_open_count = 2131231185;
    public static int img_order_note_icon = 2131231186;
    public static int img_pay_way_bg = 2131231187;
    public static int img_pay_way_icon = 2131231188;
    public static int img_pay_way_step = 2131231189;
    public static int img_pencilcase = 2131231190;
    public static int img_phone_icon = 2131231191;
    public static int img_play = 2131231192;
    public static int img_right = 2131231193;
    public static int img_sn_icon = 2131231194;
    public static int img_splash_icon = 2131231195;
    public static int img_study_rewards_bg = 2131231196;
    public static int img_task_icon = 2131231197;
    public static int img_tuwa_logo = 2131231198;
    public static int img_txt_icon = 2131231199;
    public static int item_about = 2131231214;
    public static int item_add_game_coin = 2131231215;
    public static int item_app_report = 2131231216;
    public static int item_baby_info = 2131231217;
    public static int item_bg = 2131231218;
    public static int item_clean_cache = 2131231219;
    public static int item_customer = 2131231220;
    public static int item_feedback = 2131231221;
    public static int item_my_custom_book = 2131231222;
    public static int item_my_custom_ebook = 2131231223;
    public static int item_my_msg = 2131231224;
    public static int item_my_order = 2131231225;
    public static int item_reset_pencilcase_history = 2131231226;
    public static int item_setting = 2131231227;
    public static int item_tv_detail = 2131231229;
    public static int item_tv_title = 2131231230;
    /**
     * ivFlashlight (2131231232) comes after item_tv_title (2131231230), with one value skipped
     * between them. Character-code order puts "iv" after every "it" name.
     */
    public static int ivFlashlight = 2131231232;
    public static int line = 2131231250;
    public static int ll_arithmetic_interest_test_err_count = 2131231257;
    public static int ll_arithmetic_interest_test_time = 2131231258;
    public static int ll_arithmetic_set = 2131231259;
    public static int ll_baby_age = 2131231260;
    public static int ll_baby_birth = 2131231261;
    public static int ll_baby_choose = 2131231262;
    public static int ll_baby_gender = 2131231263;
    public static int ll_baby_grade = 2131231264;
    public static int ll_baby_name = 2131231265;
    public static int ll_baby_switch = 2131231266;
    public static int ll_baby_switch_add = 2131231267;
    public static int ll_battery_item = 2131231268;
    public static int ll_book_push = 2131231269;
    public static int ll_book_section = 2131231270;
    public static int ll_bottom = 2131231271;
    public static int ll_bottom_container = 2131231272;
    public static int ll_cart_info = 2131231273;
    public static int ll_class = 2131231274;
    public static int ll_code_input = 2131231275;
    public static int ll_create_time_item_container = 2131231276;
    public static int ll_device = 2131231277;
    public static int ll_dialog_btn = 2131231278;
    public static int ll_empty_baby_add = 2131231279;
    public static int ll_feed_count = 2131231280;
    public static int ll_field_arithmetic_set = 2131231281;
    public static int ll_field_count = 2131231282;
    public static int ll_light_item = 2131231283;
    public static int ll_list_baby_add = 2131231284;
    public static int ll_menu = 2131231285;
    public static int ll_msg_container = 2131231286;
    public static int ll_nickname = 2131231287;
    /**
     * ll_notice, ll_notice_1, ll_notice_2 and ll_notice_3 take four consecutive values, 2131231288
     * to 2131231291. The base name without a suffix comes first.
     */
    public static int ll_notice = 2131231288;
    public static int ll_notice_1 = 2131231289;
    public static int ll_notice_2 = 2131231290;
    public static int ll_notice_3 = 2131231291;
    public static int ll_order_detail_info = 2131231292;
    public static int ll_order_info = 2131231293;
    public static int ll_order_sn_item_container = 2131231294;
    public static int ll_organization = 2131231295;
    public static int ll_pay_time_item_container = 2131231296;
    public static int ll_pay_way_item_container = 2131231297;
    /**
     * ll_price_container is 2131231299 while ll_pay_way_item_container is 2131231297, so the run
     * skips a value here. Neighbouring names are not guaranteed to differ by one.
     */
    public static int ll_price_container = 2131231299;
    public static int ll_pwd = 2131231300;
    public static int ll_report_day_arithmetic = 2131231301;
    public static int ll_report_day_arithmetic_container = 2131231302;
    public static int ll_report_day_durtion = 2131231303;
    public static int ll_report_day_general = 2131231304;
    public static int ll_report_day_theme = 2131231305;
    public static int ll_report_day_time = 2131231306;
    public static int ll_report_total = 2131231307;
    public static int ll_report_total_arithmetic = 2131231308;
    public static int ll_report_total_arithmetic_container = 2131231309;
    public static int ll_report_total_theme = 2131231310;
    public static int ll_report_week_arithmetic = 2131231311;
    public static int ll_report_week_arithmetic_container = 2131231312;
    public static int ll_report_week_general = 2131231313;
    public static int ll_report_week_longest = 2131231314;
    public static int ll_report_week_theme = 2131231315;
    public static int ll_report_week_time = 2131231316;
    public static int ll_rewards_history = 2131231317;
    public static int ll_score_set = 2131231318;
    public static int ll_sn_item = 2131231319;
    public static int ll_student_name = 2131231320;
    public static int ll_student_note = 2131231321;
    public static int ll_student_phone = 2131231322;
    public static int ll_study_count = 2131231323;
    public static int ll_study_custom_ebook = 2131231324;
    public static int ll_study_custom_word = 2131231325;
    public static int ll_study_device = 2131231326;
    public static int ll_study_device_sn = 2131231327;
    public static int ll_study_function = 2131231328;
    public static int ll_study_game_setting = 2131231329;
    public static int ll_study_menu1 = 2131231330;
    public static int ll_study_menu2 = 2131231331;
    public static int ll_study_mode = 2131231332;
    public static int ll_study_plan_title = 2131231333;
    public static int ll_study_report = 2131231334;
    public static int ll_study_res = 2131231335;
    public static int ll_theme_count = 2131231336;
    public static int ll_theme_total_count = 2131231337;
    public static int ll_title_container = 2131231338;
    public static int ll_title_device = 2131231339;
    public static int ll_title_plan = 2131231340;
    public static int ll_title_time = 2131231341;
    public static int ll_today_task = 2131231342;
    public static int ll_tuwa_game = 2131231343;
    public static int ll_txt_name = 2131231344;
    public static int ll_wheel_container = 2131231345;
    public static int ll_wifi = 2131231346;
    public static int ll_word_symbol = 2131231347;
    public static int marker_pen1 = 2131231355;
    public static int marker_pen2 = 2131231356;
    public static int monthChartRefreshLayout = 2131231407;
    public static int nav = 2131231441;
    public static int nav_top = 2131231444;
    public static int nav_view = 2131231445;
    public static int navigation_main = 2131231453;
    public static int navigation_mine = 2131231454;
    public static int navigation_shop = 2131231455;
    public static int pb_loading = 2131231487;
    /**
     * pencil1 to pencil4 run from 2131231489 to 2131231492, and pencil_sharpener follows at
     * 2131231493, because '_' sorts after the digits.
     */
    public static int pencil1 = 2131231489;
    public static int pencil2 = 2131231490;
    public static int pencil3 = 2131231491;
    public static int pencil4 = 2131231492;
    public static int pencil_sharpener = 2131231493;
    /**
     * popup_device_switch is 2131231497 here and 2131427580 in R$layout.
     */
    public static int popup_device_switch = 2131231497;
    public static int prepare_frame = 2131231500;
    public static int previewView = 2131231502;
    public static int refreshLayout = 2131231528;
    public static int ry_after_sale_snip_image = 2131231544;
    public static int ry_aicard_custom_ebook = 2131231545;
    public static int ry_arithmetic_type = 2131231546;
    public static int ry_baby_choose = 2131231547;
    public static int ry_baby_info = 2131231548;
    public static int ry_baby_switch = 2131231549;
    public static int ry_cart = 2131231550;
    public static int ry_check_time = 2131231551;
    public static int ry_custom_book_choose_device = 2131231552;
    public static int ry_custom_book_word = 2131231553;
    public static int ry_custom_book_word_mean = 2131231554;
    public static int ry_custom_book_word_save = 2131231555;
    public static int ry_custom_book_word_sentence = 2131231556;
    public static int ry_device_switch = 2131231557;
    public static int ry_feedback_reply = 2131231558;
    public static int ry_field_arithmetic_type = 2131231559;
    public static int ry_function = 2131231560;
    public static int ry_list_baby_choose = 2131231561;
    public static int ry_msg = 2131231562;
    public static int ry_order_detail = 2131231563;
    public static int ry_order_pay_completed = 2131231564;
    public static int ry_report_day_general = 2131231565;
    public static int ry_report_day_theme = 2131231566;
    public static int ry_report_total_theme = 2131231567;
    public static int ry_report_week_general = 2131231568;
    public static int ry_report_week_theme = 2131231569;
    public static int ry_rewards_history = 2131231570;
    public static int ry_src_category = 2131231571;
    public static int ry_stationery_detail = 2131231572;
    public static int ry_study_machine_book = 2131231573;
    public static int ry_study_machine_custom_book = 2131231574;
    public static int ry_study_progress = 2131231575;
    public static int ry_today_check = 2131231576;
    public static int ry_tuwa_product = 2131231577;
    public static int ry_txt_container = 2131231578;
    public static int sb_today_score = 2131231583;
    public static int sc_book_detail = 2131231584;
    public static int sc_container = 2131231585;
    public static int sc_main_container = 2131231586;
    public static int sc_rewards_history = 2131231587;
    public static int sc_stationery = 2131231588;
    public static int stationary_name = 2131231671;
    public static int stationary_root = 2131231672;
    public static int stationary_status = 2131231673;
    public static int sticky_layout = 2131231675;
    /**
     * The switch_ names from switch_ai to switch_word_cut_status fill 2131231682 to 2131231696
     * with no gaps.
     */
    public static int switch_ai = 2131231682;
    public static int switch_arithmetic_interest_test = 2131231683;
    public static int switch_arithmetic_status = 2131231684;
    public static int switch_battle_status = 2131231685;
    public static int switch_focus_status = 2131231686;
    public static int switch_game_recreation_status = 2131231687;
    public static int switch_game_status = 2131231688;
    public static int switch_memory_status = 2131231689;
    public static int switch_ruler_self_test = 2131231690;
    public static int switch_study_status = 2131231691;
    public static int switch_surface_self_test = 2131231692;
    public static int switch_text = 2131231693;
    public static int switch_theme_status = 2131231694;
    public static int switch_toggle = 2131231695;
    public static int switch_word_cut_status = 2131231696;
    public static int text_cur_date = 2131231719;
    public static int text_cur_week = 2131231720;
    public static int title_total_times = 2131231738;
    public static int tl_order = 2131231739;
    public static int tl_study_machine_book = 2131231740;
    public static int top_center_img = 2131231746;
    public static int tuwa_emoji_img = 2131231758;
    /**
     * tvContent (2131231761) sorts ahead of every tv_ name, for the same
     * uppercase-before-underscore reason. tv_add_device follows at 2131231763.
     */
    public static int tvContent = 2131231761;
    public static int tv_add_device = 2131231763;
    public static int tv_after_sale_question_des_size = 2131231764;
    public static int tv_after_sale_question_des_title = 2131231765;
    public static int tv_after_sale_question_img_size = 2131231766;
    public static int tv_after_sale_submit = 2131231767;
    public static int tv_agree = 2131231768;
    public static int tv_all_study_count = 2131231769;
    public static int tv_app_setting = 2131231770;
    public static int tv_arithmetic_grade = 2131231771;
    public static int tv_arithmetic_interest_test_err_count = 2131231772;
    public static int tv_arithmetic_interest_test_time = 2131231773;
    public static int tv_arithmetic_type_name = 2131231774;
    /**
     * tv_baby_age is 2131231776, two above tv_arithmetic_type_name at 2131231774. The value in
     * between belongs to no field shown here.
     */
    public static int tv_baby_age = 2131231776;
    public static int tv_baby_birth = 2131231777;
    public static int tv_baby_choose_title = 2131231778;
    public static int tv_baby_device_name = 2131231779;
    public static int tv_baby_gender = 2131231780;
    public static int tv_baby_grade = 2131231781;
    public static int tv_baby_handle_btn = 2131231782;
    public static int tv_baby_name = 2131231783;
    public static int tv_bind_tips = 2131231784;
    public static int tv_bind_title = 2131231785;
    public static int tv_book_category_name = 2131231786;
    public static int tv_book_count = 2131231787;
    public static int tv_book_desc = 2131231788;
    public static int tv_book_name = 2131231789;
    public static int tv_book_press = 2131231790;
    public static int tv_books_count = 2131231791;
    public static int tv_books_name = 2131231792;
    public static int tv_bottom_notice = 2131231793;
    public static int tv_category_count = 2131231794;
    public static int tv_category_name = 2131231795;
    public static int tv_check_version = 2131231796;
    public static int tv_choose_add_baby = 2131231797;
    public static int tv_choose_add_product = 2131231798;
    public static int tv_class_name = 2131231799;
    public static int tv_class_title = 2131231800;
    public static int tv_coin_reward = 2131231801;
    public static int tv_content_count = 2131231803;
    public static int tv_count_down = 2131231804;
    public static int tv_covid_add = 2131231805;
    public static int tv_create_time = 2131231806;
    public static int tv_cur_progress = 2131231807;
    public static int tv_current_connect_status = 2131231808;
    public static int tv_current_plan = 2131231810;
    public static int tv_current_version = 2131231812;
    public static int tv_custom_book_choose_device_title = 2131231813;
    public static int tv_custom_book_count = 2131231814;
    public static int tv_custom_book_name = 2131231815;
    public static int tv_custom_book_push_baby = 2131231816;
    public static int tv_custom_book_push_sn = 2131231817;
    public static int tv_cut_mode_tips = 2131231818;
    public static int tv_daily_check_time = 2131231819;
    public static int tv_day = 2131231821;
    public static int tv_detail_count = 2131231822;
    public static int tv_device_name = 2131231823;
    public static int tv_device_sn = 2131231824;
    public static int tv_ebook_create_time = 2131231826;
    public static int tv_ebook_name = 2131231827;
    public static int tv_ebook_name_title = 2131231828;
    public static int tv_ebook_size = 2131231829;
    public static int tv_edit_plan = 2131231830;
    public static int tv_edit_time = 2131231831;
    public static int tv_empty_info = 2131231832;
    public static int tv_error_notice = 2131231833;
    public static int tv_every_day = 2131231834;
    public static int tv_every_day_study = 2131231835;
    public static int tv_feed_count = 2131231836;
    public static int tv_feed_grade = 2131231837;
    public static int tv_feedback_content = 2131231838;
    public static int tv_feedback_reply = 2131231839;
    public static int tv_feedback_submit = 2131231840;
    public static int tv_feedback_time = 2131231841;
    public static int tv_feedback_words_size = 2131231842;
    public static int tv_field_arithmetic_grade = 2131231843;
    public static int tv_field_count = 2131231844;
    public static int tv_finish_time = 2131231845;
    public static int tv_firmware = 2131231846;
    public static int tv_heart_reward = 2131231848;
    public static int tv_light_des = 2131231849;
    public static int tv_line_content = 2131231850;
    public static int tv_loading_content = 2131231851;
    public static int tv_login_out = 2131231852;
    public static int tv_login_phone = 2131231853;
    public static int tv_longest_book_count = 2131231854;
    public static int tv_longest_book_name = 2131231855;
    public static int tv_longest_study_count = 2131231856;
    public static int tv_longest_study_time = 2131231857;
    public static int tv_longest_study_time_title = 2131231858;
    public static int tv_mean_title = 2131231859;
    public static int tv_mode_title = 2131231861;
    public static int tv_month = 2131231862;
    public static int tv_msg_content = 2131231863;
    public static int tv_msg_time = 2131231864;
    public static int tv_msg_title = 2131231865;
    public static int tv_my_device = 2131231866;
    public static int tv_new_version_detail = 2131231867;
    public static int tv_new_version_info = 2131231868;
    public static int tv_note_title = 2131231869;
    public static int tv_notice = 2131231870;
    public static int tv_notice_content_1 = 2131231871;
    public static int tv_notice_content_2 = 2131231872;
    public static int tv_notice_content_3 = 2131231873;
    public static int tv_notice_msg_code = 2131231874;
    public static int tv_notice_phone = 2131231875;
    public static int tv_notice_theme = 2131231876;
    public static int tv_order_note_content_1 = 2131231877;
    public static int tv_order_note_title = 2131231878;
    public static int tv_order_sn = 2131231879;
    public static int tv_organization_bind_status = 2131231880;
    public static int tv_organization_name = 2131231881;
    public static int tv_organization_title = 2131231882;
    public static int tv_pay_price = 2131231883;
    public static int tv_pay_price_title = 2131231884;
    public static int tv_pay_time = 2131231885;
    public static int tv_pay_way = 2131231886;
    public static int tv_pay_way_first_step = 2131231887;
    public static int tv_pay_way_first_step_content = 2131231888;
    public static int tv_pay_way_sec_step = 2131231889;
    public static int tv_pay_way_sec_step_content = 2131231890;
    public static int tv_pencilcase_pairing_mode = 2131231891;
    public static int tv_power = 2131231892;
    public static int tv_preview_content = 2131231893;
    public static int tv_preview_title = 2131231894;
    public static int tv_price = 2131231895;
    public static int tv_push_time = 2131231896;
    public static int tv_repeat_set = 2131231897;
    public static int tv_report_arithmetic_err = 2131231898;
    public static int tv_report_arithmetic_right = 2131231899;
    public static int tv_report_arithmetic_series = 2131231900;
    public static int tv_report_arithmetic_total = 2131231901;
    public static int tv_report_count_day = 2131231902;
    public static int tv_report_count_day_title = 2131231903;
    public static int tv_report_day_general_empty = 2131231904;
    public static int tv_report_defeat = 2131231905;
    public static int tv_report_defeat_title = 2131231906;
    public static int tv_report_sum_day = 2131231907;
    public static int tv_report_sum_day_title = 2131231908;
    public static int tv_report_total = 2131231909;
    public static int tv_report_total_title = 2131231910;
    public static int tv_report_week_general_empty = 2131231911;
    public static int tv_report_week_longest_empty = 2131231912;
    public static int tv_rewards_score_result = 2131231913;
    public static int tv_rewards_score_title = 2131231914;
    public static int tv_rewards_tips_content = 2131231915;
    public static int tv_rewards_tips_title = 2131231916;
    public static int tv_right = 2131231917;
    public static int tv_score = 2131231918;
    public static int tv_score_text = 2131231919;
    public static int tv_section_title = 2131231920;
    public static int tv_sentence = 2131231922;
    public static int tv_sentence_title = 2131231923;
    public static int tv_sn = 2131231924;
    public static int tv_stationery_status = 2131231925;
    public static int tv_stationery_time = 2131231926;
    public static int tv_student_name_title = 2131231927;
    public static int tv_student_phone_title = 2131231928;
    public static int tv_study_count = 2131231929;
    public static int tv_study_plan_title = 2131231930;
    public static int tv_study_report_day = 2131231931;
    public static int tv_study_report_total = 2131231932;
    public static int tv_study_report_week = 2131231933;
    public static int tv_study_rewards = 2131231934;
    public static int tv_task_state = 2131231935;
    public static int tv_task_title = 2131231936;
    public static int tv_theme_count = 2131231937;
    public static int tv_theme_module = 2131231938;
    public static int tv_theme_rate = 2131231939;
    public static int tv_theme_total_count = 2131231940;
    public static int tv_theme_type = 2131231941;
    public static int tv_tips = 2131231942;
    public static int tv_title = 2131231943;
    public static int tv_title_birth = 2131231944;
    public static int tv_title_covid = 2131231945;
    public static int tv_title_feed = 2131231946;
    public static int tv_title_field = 2131231947;
    public static int tv_title_gender = 2131231948;
    public static int tv_title_grade = 2131231949;
    public static int tv_title_name = 2131231950;
    public static int tv_title_theme = 2131231951;
    public static int tv_today_score_notice = 2131231952;
    public static int tv_today_study_count = 2131231953;
    public static int tv_today_total_count = 2131231954;
    public static int tv_total_count = 2131231955;
    public static int tv_unpass_note = 2131231957;
    public static int tv_update_attention = 2131231958;
    public static int tv_upgrade_progress = 2131231959;
    public static int tv_upload_to = 2131231960;
    public static int tv_user_agreement = 2131231961;
    public static int tv_user_phone = 2131231962;
    public static int tv_value = 2131231963;
    public static int tv_week = 2131231964;
    public static int tv_week_day = 2131231965;
    public static int tv_word = 2131231966;
    public static int tv_word_book_desc_title = 2131231967;
    public static int tv_word_book_name_title = 2131231968;
    public static int tv_word_mean = 2131231969;
    public static int tv_word_property = 2131231970;
    public static int tv_word_symbol = 2131231971;
    public static int tv_work_day = 2131231972;
    public static int upgrade_progress_bar = 2131231980;
    public static int view_baby_item_bg = 2131231986;
    public static int view_device_mask = 2131231987;
    public static int view_device_switch_cell = 2131231988;
    public static int view_line = 2131231989;
    public static int view_line2 = 2131231990;
    public static int view_line3 = 2131231991;
    public static int view_line4 = 2131231992;
    /**
     * view_notice_1 to view_notice_3 are 2131231993 to 2131231995, matching the three
     * tv_notice_content_ values 2131231871 to 2131231873 in count but not in offset.
     */
    public static int view_notice_1 = 2131231993;
    public static int view_notice_2 = 2131231994;
    public static int view_notice_3 = 2131231995;
    public static int view_picker_bg = 2131231998;
    public static int view_stationery_bg = 2131231999;
    public static int view_status_bar = 2131232000;
    public static int viewfinderView = 2131232006;
    public static int viewpager = 2131232007;
    public static int vp_order = 2131232010;
    public static int vp_study_machine_book = 2131232011;
    public static int vp_study_report = 2131232012;
    public static int web_parent = 2131232013;
    public static int weekChartRefreshLayout = 2131232015;
    public static int week_bar_chart = 2131232016;
    /**
     * wheel_hour is 2131232018 and wheel_minute is 2131232023, a gap of five with no field between
     * them.
     */
    public static int wheel_hour = 2131232018;
    public static int wheel_minute = 2131232023;
    public static int white_cloud_img = 2131232024;
    public static int wv_book_plan = 2131232036;
}
