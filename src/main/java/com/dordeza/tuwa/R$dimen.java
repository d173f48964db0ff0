package com.dordeza.tuwa;

public final class R$dimen {
    /**
     * The private constructor blocks instances. Every field is static, so an instance would carry
     * nothing.
     */
    private R$dimen() {}

    /**
     * These fields are not final, so Java does not treat them as constant expressions. They cannot
     * appear as case labels in a switch, and code that branches on them has to compare with
     * if/else instead.
     */
    public static int action_bar_h = 2131099729;
    public static int alarm_check_row_h = 2131099730;
    public static int alarm_day_item_h = 2131099731;
    public static int bar_chart_hori_margin = 2131099733;
    public static int bottom_btn_maring_bottom = 2131099734;
    public static int btn_bg_radius = 2131099735;
    public static int btn_bg_radius_small = 2131099736;
    public static int btn_small_h = 2131099737;
    public static int btn_small_w = 2131099738;
    public static int button_h = 2131099739;
    public static int content_horiz_margin = 2131099751;
    public static int day_chart_progress_margin = 2131099752;
    public static int day_chart_radius = 2131099753;
    public static int dialog_margin = 2131099803;
    public static int dialog_title_margin_bottom = 2131099804;
    public static int fab_margin = 2131099807;
    public static int goal_step_left = 2131099811;
    public static int goal_step_left_inner = 2131099812;
    public static int goal_step_left_yong = 2131099813;
    public static int goal_step_left_yong_inner = 2131099814;
    public static int item_height_small = 2131099822;
    public static int item_padding_side = 2131099823;
    public static int item_title_margin_bottom = 2131099824;
    public static int item_title_margin_top = 2131099825;
    public static int item_value_margin_right = 2131099829;
    public static int line_pie_width = 2131099830;
    public static int login_ui_margin_side = 2131099831;
    public static int main_ui_content_size_2 = 2131100194;
    public static int main_ui_dialog_title_size = 2131100195;
    public static int main_ui_item_title_size = 2131100196;
    public static int me_item_margin_top = 2131100234;
    public static int normal_radius = 2131100455;
    public static int normal_text_margin = 2131100456;
    public static int person_avatar_size = 2131100472;
    public static int person_total_title_padding_l = 2131100473;
    public static int person_total_title_padding_l_2 = 2131100474;
    public static int picker_big_size = 2131100475;
    public static int radius_l3 = 2131100476;
    public static int setting_dlg_margin_left = 2131100477;
    public static int setting_title_size = 2131100478;
    public static int single_alarm_h = 2131100479;
    public static int small_radius = 2131100481;
    public static int stationary_item_detail_time_width = 2131100482;
    public static int stationary_item_detail_time_width_short = 2131100483;
    public static int stationary_item_h = 2131100484;
    public static int stroke_width_minus = 2131100485;
    public static int text_header_size = 2131100490;
    public static int text_normal_size = 2131100491;
    public static int title_margin_top = 2131100492;
    public static int wheel_hight = 2131100520;
    public static int wheel_hight_large = 2131100521;
    public static int wheel_item_h = 2131100522;
    public static int wheel_large_padding_side = 2131100523;
    public static int wheel_left_band_center_h = 2131100524;
    public static int wheel_left_band_w = 2131100525;
    public static int wheel_margin_t = 2131100526;
    /**
     * wheel_small_txt_size and wheel_small_txt_size_1 are adjacent values, 2131100532 and
     * 2131100533, while wheel_margin_t just above them is 2131100526, a gap of six.
     */
    public static int wheel_small_txt_size = 2131100532;
    public static int wheel_small_txt_size_1 = 2131100533;
}
