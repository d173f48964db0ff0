/*
 * Holds named int identifiers for dimension resources, one public static field per name, gathered
 * in a holder class that cannot be created or extended. Each value is an identifier to pass to
 * resource lookup, not a size in pixels or any other unit; the actual dimension comes from
 * whatever lookup receives the identifier. Names run in alphabetical order and values rise with
 * them, but the values skip numbers in several places. Nothing here runs at load time beyond
 * assigning the field initialisers, and no method reads or changes any field.
 */
package com.zaaach.circularpercentageview;

/**
 * Marked final and given only a private constructor, so it exists purely as a namespace for its
 * static fields; callers reach each identifier as a qualified static read, for example
 * R$dimen.abc_switch_padding, never through an instance.
 */
public final class R$dimen {
  /**
   * Every field is static but not final, so none is a constant expression: the value is read when
   * the code runs rather than copied in at compile time. For the same reason none of these names
   * can serve as a case label in a switch, and an assignment anywhere to one of them changes what
   * every later reader sees.
   */
  public static int abc_action_bar_content_inset_material = 0x7f060000;
  public static int abc_action_bar_content_inset_with_nav = 0x7f060001;
  public static int abc_action_bar_default_height_material = 0x7f060002;
  public static int abc_action_bar_default_padding_end_material = 0x7f060003;
  public static int abc_action_bar_default_padding_start_material = 0x7f060004;
  public static int abc_action_bar_elevation_material = 0x7f060005;
  public static int abc_action_bar_icon_vertical_padding_material = 0x7f060006;
  public static int abc_action_bar_overflow_padding_end_material = 0x7f060007;
  public static int abc_action_bar_overflow_padding_start_material = 0x7f060008;
  public static int abc_action_bar_stacked_max_height = 0x7f060009;
  public static int abc_action_bar_stacked_tab_max_width = 0x7f06000a;
  public static int abc_action_bar_subtitle_bottom_margin_material = 0x7f06000b;
  public static int abc_action_bar_subtitle_top_margin_material = 0x7f06000c;
  public static int abc_action_button_min_height_material = 0x7f06000d;
  public static int abc_action_button_min_width_material = 0x7f06000e;
  public static int abc_action_button_min_width_overflow_material = 0x7f06000f;
  public static int abc_alert_dialog_button_bar_height = 0x7f060010;
  public static int abc_alert_dialog_button_dimen = 0x7f060011;
  public static int abc_button_inset_horizontal_material = 0x7f060012;
  public static int abc_button_inset_vertical_material = 0x7f060013;
  public static int abc_button_padding_horizontal_material = 0x7f060014;
  public static int abc_button_padding_vertical_material = 0x7f060015;
  public static int abc_cascading_menus_min_smallest_width = 0x7f060016;
  /**
   * The mixed-case name is a plain Java identifier like the others; it is used exactly as written,
   * and callers must match its case.
   */
  public static int abc_config_prefDialogWidth = 0x7f060017;
  public static int abc_control_corner_material = 0x7f060018;
  public static int abc_control_inset_material = 0x7f060019;
  public static int abc_control_padding_material = 0x7f06001a;
  public static int abc_dialog_corner_radius_material = 0x7f06001b;
  public static int abc_dialog_fixed_height_major = 0x7f06001c;
  public static int abc_dialog_fixed_height_minor = 0x7f06001d;
  public static int abc_dialog_fixed_width_major = 0x7f06001e;
  public static int abc_dialog_fixed_width_minor = 0x7f06001f;
  public static int abc_dialog_list_padding_bottom_no_buttons = 0x7f060020;
  public static int abc_dialog_list_padding_top_no_title = 0x7f060021;
  public static int abc_dialog_min_width_major = 0x7f060022;
  public static int abc_dialog_min_width_minor = 0x7f060023;
  public static int abc_dialog_padding_material = 0x7f060024;
  public static int abc_dialog_padding_top_material = 0x7f060025;
  public static int abc_dialog_title_divider_material = 0x7f060026;
  /**
   * Although this name and the next suggest an alpha value, the field is an int identifier like
   * its neighbours. What kind of number the resource resolves to depends on the lookup that
   * receives it, not on this class.
   */
  public static int abc_disabled_alpha_material_dark = 0x7f060027;
  public static int abc_disabled_alpha_material_light = 0x7f060028;
  public static int abc_dropdownitem_icon_width = 0x7f060029;
  public static int abc_dropdownitem_text_padding_left = 0x7f06002a;
  public static int abc_dropdownitem_text_padding_right = 0x7f06002b;
  public static int abc_edit_text_inset_bottom_material = 0x7f06002c;
  public static int abc_edit_text_inset_horizontal_material = 0x7f06002d;
  public static int abc_edit_text_inset_top_material = 0x7f06002e;
  public static int abc_floating_window_z = 0x7f06002f;
  public static int abc_list_item_height_large_material = 0x7f060030;
  public static int abc_list_item_height_material = 0x7f060031;
  public static int abc_list_item_height_small_material = 0x7f060032;
  public static int abc_list_item_padding_horizontal_material = 0x7f060033;
  public static int abc_panel_menu_list_width = 0x7f060034;
  public static int abc_progress_bar_height_material = 0x7f060035;
  public static int abc_search_view_preferred_height = 0x7f060036;
  public static int abc_search_view_preferred_width = 0x7f060037;
  public static int abc_seekbar_track_background_height_material = 0x7f060038;
  public static int abc_seekbar_track_progress_height_material = 0x7f060039;
  public static int abc_select_dialog_padding_start_material = 0x7f06003a;
  /**
   * Values are not contiguous. The previous field holds 0x7f06003a and this one 0x7f06003e, so
   * 0x7f06003b through 0x7f06003d appear nowhere in this class. A neighbour's value plus an offset
   * is therefore not a safe way to reach another identifier; each must be read by name.
   */
  public static int abc_switch_padding = 0x7f06003e;
  public static int abc_text_size_body_1_material = 0x7f06003f;
  public static int abc_text_size_body_2_material = 0x7f060040;
  public static int abc_text_size_button_material = 0x7f060041;
  public static int abc_text_size_caption_material = 0x7f060042;
  public static int abc_text_size_display_1_material = 0x7f060043;
  public static int abc_text_size_display_2_material = 0x7f060044;
  public static int abc_text_size_display_3_material = 0x7f060045;
  public static int abc_text_size_display_4_material = 0x7f060046;
  public static int abc_text_size_headline_material = 0x7f060047;
  public static int abc_text_size_large_material = 0x7f060048;
  public static int abc_text_size_medium_material = 0x7f060049;
  public static int abc_text_size_menu_header_material = 0x7f06004a;
  public static int abc_text_size_menu_material = 0x7f06004b;
  public static int abc_text_size_small_material = 0x7f06004c;
  public static int abc_text_size_subhead_material = 0x7f06004d;
  public static int abc_text_size_subtitle_material_toolbar = 0x7f06004e;
  public static int abc_text_size_title_material = 0x7f06004f;
  public static int abc_text_size_title_material_toolbar = 0x7f060050;
  /**
   * Another skip: the field above ends at 0x7f060050 and this one starts at 0x7f060054, leaving
   * three values unused here. Names still follow alphabetical order across the jump, because
   * "abc_" sorts before "appcompat_".
   */
  public static int appcompat_dialog_background_inset = 0x7f060054;
  public static int cardview_compat_inset_shadow = 0x7f06005c;
  public static int cardview_default_elevation = 0x7f06005d;
  public static int cardview_default_radius = 0x7f06005e;
  public static int compat_button_inset_horizontal_material = 0x7f060060;
  public static int compat_button_inset_vertical_material = 0x7f060061;
  public static int compat_button_padding_horizontal_material = 0x7f060062;
  public static int compat_button_padding_vertical_material = 0x7f060063;
  public static int compat_control_corner_material = 0x7f060064;
  public static int compat_notification_large_icon_max_height = 0x7f060065;
  public static int compat_notification_large_icon_max_width = 0x7f060066;
  /**
   * The sequence jumps from 0x7f060066 to 0x7f06006b, so four identifiers in between have no field
   * in this class. Alphabetical order continues from the "compat_" names to the "design_" names.
   */
  public static int design_appbar_elevation = 0x7f06006b;
  public static int design_bottom_navigation_active_item_max_width = 0x7f06006c;
  public static int design_bottom_navigation_active_item_min_width = 0x7f06006d;
  public static int design_bottom_navigation_active_text_size = 0x7f06006e;
  public static int design_bottom_navigation_elevation = 0x7f06006f;
  public static int design_bottom_navigation_height = 0x7f060070;
  public static int design_bottom_navigation_icon_size = 0x7f060071;
  public static int design_bottom_navigation_item_max_width = 0x7f060072;
  public static int design_bottom_navigation_item_min_width = 0x7f060073;
  /**
   * The previous field is 0x7f060073 and this one is 0x7f060075, so one value between them has no
   * field in this class even though the names sit next to each other alphabetically.
   */
  public static int design_bottom_navigation_margin = 0x7f060075;
  public static int design_bottom_navigation_shadow_height = 0x7f060076;
  public static int design_bottom_navigation_text_size = 0x7f060077;
  public static int design_bottom_sheet_elevation = 0x7f060078;
  public static int design_bottom_sheet_modal_elevation = 0x7f060079;
  public static int design_bottom_sheet_peek_height_min = 0x7f06007a;
  public static int design_fab_border_width = 0x7f06007b;
  public static int design_fab_elevation = 0x7f06007c;
  public static int design_fab_image_size = 0x7f06007d;
  public static int design_fab_size_mini = 0x7f06007e;
  public static int design_fab_size_normal = 0x7f06007f;
  public static int design_fab_translation_z_hovered_focused = 0x7f060080;
  public static int design_fab_translation_z_pressed = 0x7f060081;
  public static int design_navigation_elevation = 0x7f060082;
  public static int design_navigation_icon_padding = 0x7f060083;
  public static int design_navigation_icon_size = 0x7f060084;
  public static int design_navigation_item_horizontal_padding = 0x7f060085;
  public static int design_navigation_item_icon_padding = 0x7f060086;
  public static int design_navigation_max_width = 0x7f060088;
  public static int design_navigation_padding_bottom = 0x7f060089;
  public static int design_navigation_separator_vertical_padding = 0x7f06008a;
  public static int design_snackbar_action_inline_max_width = 0x7f06008b;
  public static int design_snackbar_action_text_color_alpha = 0x7f06008c;
  public static int design_snackbar_background_corner_radius = 0x7f06008d;
  public static int design_snackbar_elevation = 0x7f06008e;
  public static int design_snackbar_extra_spacing_horizontal = 0x7f06008f;
  public static int design_snackbar_max_width = 0x7f060090;
  public static int design_snackbar_min_width = 0x7f060091;
  public static int design_snackbar_padding_horizontal = 0x7f060092;
  public static int design_snackbar_padding_vertical = 0x7f060093;
  public static int design_snackbar_padding_vertical_2lines = 0x7f060094;
  public static int design_snackbar_text_size = 0x7f060095;
  public static int design_tab_max_width = 0x7f060096;
  public static int design_tab_scrollable_min_width = 0x7f060097;
  public static int design_tab_text_size = 0x7f060098;
  public static int design_tab_text_size_2line = 0x7f060099;
  public static int design_textinput_caption_translate_y = 0x7f06009a;
  /**
   * The jump from 0x7f06009a to 0x7f06009d leaves two identifiers without a field. This name and
   * the one above it differ in their prefix only, so each must be read by its full name, not found
   * from a related name.
   */
  public static int disabled_alpha_material_dark = 0x7f06009d;
  public static int disabled_alpha_material_light = 0x7f06009e;
  public static int fastscroll_default_thickness = 0x7f0600a0;
  public static int fastscroll_margin = 0x7f0600a1;
  public static int fastscroll_minimum_range = 0x7f0600a2;
  public static int highlight_alpha_material_colored = 0x7f0600a7;
  public static int highlight_alpha_material_dark = 0x7f0600a8;
  public static int highlight_alpha_material_light = 0x7f0600a9;
  public static int hint_alpha_material_dark = 0x7f0600aa;
  public static int hint_alpha_material_light = 0x7f0600ab;
  public static int hint_pressed_alpha_material_dark = 0x7f0600ac;
  public static int hint_pressed_alpha_material_light = 0x7f0600ad;
  public static int item_touch_helper_max_drag_scroll_per_frame = 0x7f0600b2;
  public static int item_touch_helper_swipe_escape_max_velocity = 0x7f0600b3;
  public static int item_touch_helper_swipe_escape_velocity = 0x7f0600b4;
  /**
   * The largest skip in the class falls here. 0x7f0600b4 is 180 in its low part and 0x7f060236 is
   * 566, a difference of 386, so 385 values between them have no field in this class. Code that
   * loops over a numeric range to find identifiers would touch many values with no name here.
   */
  public static int material_emphasis_disabled = 0x7f060236;
  /**
   * This value is 0x7f060238, two past the previous field's 0x7f060236, so 0x7f060237 is skipped
   * even inside a run of closely related names.
   */
  public static int material_emphasis_high_type = 0x7f060238;
  public static int material_emphasis_medium = 0x7f060239;
  public static int mtrl_alert_dialog_background_inset_bottom = 0x7f060263;
  public static int mtrl_alert_dialog_background_inset_end = 0x7f060264;
  public static int mtrl_alert_dialog_background_inset_start = 0x7f060265;
  public static int mtrl_alert_dialog_background_inset_top = 0x7f060266;
  public static int mtrl_alert_dialog_picker_background_inset = 0x7f060267;
  public static int mtrl_badge_horizontal_edge_offset = 0x7f060268;
  public static int mtrl_badge_long_text_horizontal_padding = 0x7f060269;
  public static int mtrl_badge_text_horizontal_edge_offset = 0x7f06026b;
  public static int mtrl_badge_text_size = 0x7f06026c;
  public static int mtrl_bottomappbar_fabOffsetEndMode = 0x7f060270;
  public static int mtrl_bottomappbar_fab_bottom_margin = 0x7f060271;
  public static int mtrl_bottomappbar_fab_cradle_margin = 0x7f060272;
  public static int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 0x7f060273;
  public static int mtrl_bottomappbar_fab_cradle_vertical_offset = 0x7f060274;
  public static int mtrl_bottomappbar_height = 0x7f060275;
  public static int mtrl_btn_corner_radius = 0x7f060276;
  public static int mtrl_btn_dialog_btn_min_width = 0x7f060277;
  public static int mtrl_btn_disabled_elevation = 0x7f060278;
  public static int mtrl_btn_disabled_z = 0x7f060279;
  public static int mtrl_btn_elevation = 0x7f06027a;
  public static int mtrl_btn_focused_z = 0x7f06027b;
  public static int mtrl_btn_hovered_z = 0x7f06027c;
  public static int mtrl_btn_icon_btn_padding_left = 0x7f06027d;
  public static int mtrl_btn_icon_padding = 0x7f06027e;
  public static int mtrl_btn_inset = 0x7f06027f;
  public static int mtrl_btn_letter_spacing = 0x7f060280;
  /**
   * Here 0x7f060280 is followed by 0x7f060282, skipping one value. The field order still tracks
   * the names, "letter" before "padding", not any gap-free numbering.
   */
  public static int mtrl_btn_padding_bottom = 0x7f060282;
  public static int mtrl_btn_padding_left = 0x7f060283;
  public static int mtrl_btn_padding_right = 0x7f060284;
  public static int mtrl_btn_padding_top = 0x7f060285;
  public static int mtrl_btn_pressed_z = 0x7f060286;
  /**
   * Another single skip, from 0x7f060286 to 0x7f060288, inside the same run of names. A lookup
   * must use the field, not the position of the name in this list.
   */
  public static int mtrl_btn_stroke_size = 0x7f060288;
  public static int mtrl_btn_text_btn_icon_padding = 0x7f060289;
  public static int mtrl_btn_text_btn_padding_left = 0x7f06028a;
  public static int mtrl_btn_text_btn_padding_right = 0x7f06028b;
  public static int mtrl_btn_text_size = 0x7f06028c;
  public static int mtrl_btn_z = 0x7f06028d;
  public static int mtrl_calendar_action_height = 0x7f06028f;
  public static int mtrl_calendar_action_padding = 0x7f060290;
  public static int mtrl_calendar_bottom_padding = 0x7f060291;
  public static int mtrl_calendar_content_padding = 0x7f060292;
  public static int mtrl_calendar_day_corner = 0x7f060293;
  public static int mtrl_calendar_day_height = 0x7f060294;
  public static int mtrl_calendar_day_horizontal_padding = 0x7f060295;
  public static int mtrl_calendar_day_today_stroke = 0x7f060296;
  public static int mtrl_calendar_day_vertical_padding = 0x7f060297;
  public static int mtrl_calendar_day_width = 0x7f060298;
  public static int mtrl_calendar_days_of_week_height = 0x7f060299;
  public static int mtrl_calendar_dialog_background_inset = 0x7f06029a;
  public static int mtrl_calendar_header_content_padding = 0x7f06029b;
  public static int mtrl_calendar_header_content_padding_fullscreen = 0x7f06029c;
  public static int mtrl_calendar_header_divider_thickness = 0x7f06029d;
  public static int mtrl_calendar_header_height = 0x7f06029e;
  public static int mtrl_calendar_header_height_fullscreen = 0x7f06029f;
  public static int mtrl_calendar_header_selection_line_height = 0x7f0602a0;
  public static int mtrl_calendar_header_text_padding = 0x7f0602a1;
  public static int mtrl_calendar_header_toggle_margin_bottom = 0x7f0602a2;
  public static int mtrl_calendar_header_toggle_margin_top = 0x7f0602a3;
  public static int mtrl_calendar_landscape_header_width = 0x7f0602a4;
  public static int mtrl_calendar_maximum_default_fullscreen_minor_axis = 0x7f0602a5;
  public static int mtrl_calendar_month_horizontal_padding = 0x7f0602a6;
  public static int mtrl_calendar_month_vertical_padding = 0x7f0602a7;
  public static int mtrl_calendar_navigation_bottom_padding = 0x7f0602a8;
  public static int mtrl_calendar_navigation_height = 0x7f0602a9;
  public static int mtrl_calendar_navigation_top_padding = 0x7f0602aa;
  public static int mtrl_calendar_pre_l_text_clip_padding = 0x7f0602ab;
  public static int mtrl_calendar_selection_baseline_to_top_fullscreen = 0x7f0602ac;
  public static int mtrl_calendar_selection_text_baseline_to_bottom = 0x7f0602ad;
  public static int mtrl_calendar_selection_text_baseline_to_bottom_fullscreen = 0x7f0602ae;
  public static int mtrl_calendar_selection_text_baseline_to_top = 0x7f0602af;
  public static int mtrl_calendar_text_input_padding_top = 0x7f0602b0;
  public static int mtrl_calendar_title_baseline_to_top = 0x7f0602b1;
  public static int mtrl_calendar_title_baseline_to_top_fullscreen = 0x7f0602b2;
  public static int mtrl_calendar_year_corner = 0x7f0602b3;
  public static int mtrl_calendar_year_height = 0x7f0602b4;
  public static int mtrl_calendar_year_horizontal_padding = 0x7f0602b5;
  public static int mtrl_calendar_year_vertical_padding = 0x7f0602b6;
  public static int mtrl_calendar_year_width = 0x7f0602b7;
  public static int mtrl_card_checked_icon_margin = 0x7f0602b8;
  public static int mtrl_card_checked_icon_size = 0x7f0602b9;
  public static int mtrl_card_corner_radius = 0x7f0602ba;
  public static int mtrl_card_dragged_z = 0x7f0602bb;
  public static int mtrl_card_elevation = 0x7f0602bc;
  public static int mtrl_card_spacing = 0x7f0602bd;
  public static int mtrl_chip_pressed_translation_z = 0x7f0602be;
  public static int mtrl_chip_text_size = 0x7f0602bf;
  public static int mtrl_exposed_dropdown_menu_popup_elevation = 0x7f0602c0;
  public static int mtrl_exposed_dropdown_menu_popup_vertical_offset = 0x7f0602c1;
  public static int mtrl_exposed_dropdown_menu_popup_vertical_padding = 0x7f0602c2;
  public static int mtrl_extended_fab_bottom_padding = 0x7f0602c3;
  public static int mtrl_extended_fab_disabled_elevation = 0x7f0602c4;
  public static int mtrl_extended_fab_disabled_translation_z = 0x7f0602c5;
  public static int mtrl_extended_fab_elevation = 0x7f0602c6;
  public static int mtrl_extended_fab_end_padding = 0x7f0602c7;
  public static int mtrl_extended_fab_end_padding_icon = 0x7f0602c8;
  public static int mtrl_extended_fab_icon_size = 0x7f0602c9;
  public static int mtrl_extended_fab_icon_text_spacing = 0x7f0602ca;
  public static int mtrl_extended_fab_min_height = 0x7f0602cb;
  public static int mtrl_extended_fab_min_width = 0x7f0602cc;
  public static int mtrl_extended_fab_start_padding = 0x7f0602cd;
  public static int mtrl_extended_fab_start_padding_icon = 0x7f0602ce;
  public static int mtrl_extended_fab_top_padding = 0x7f0602cf;
  public static int mtrl_extended_fab_translation_z_base = 0x7f0602d0;
  public static int mtrl_extended_fab_translation_z_hovered_focused = 0x7f0602d1;
  public static int mtrl_extended_fab_translation_z_pressed = 0x7f0602d2;
  public static int mtrl_fab_elevation = 0x7f0602d3;
  public static int mtrl_fab_min_touch_target = 0x7f0602d4;
  public static int mtrl_fab_translation_z_hovered_focused = 0x7f0602d5;
  public static int mtrl_fab_translation_z_pressed = 0x7f0602d6;
  public static int mtrl_high_ripple_default_alpha = 0x7f0602d7;
  public static int mtrl_high_ripple_focused_alpha = 0x7f0602d8;
  public static int mtrl_high_ripple_hovered_alpha = 0x7f0602d9;
  public static int mtrl_high_ripple_pressed_alpha = 0x7f0602da;
  public static int mtrl_low_ripple_default_alpha = 0x7f0602db;
  public static int mtrl_low_ripple_focused_alpha = 0x7f0602dc;
  public static int mtrl_low_ripple_hovered_alpha = 0x7f0602dd;
  public static int mtrl_low_ripple_pressed_alpha = 0x7f0602de;
  public static int mtrl_min_touch_target_size = 0x7f0602df;
  /**
   * The values go from 0x7f0602df to 0x7f0602e2, so two in between have no field in this class.
   */
  public static int mtrl_navigation_elevation = 0x7f0602e2;
  public static int mtrl_navigation_item_horizontal_padding = 0x7f0602e3;
  public static int mtrl_navigation_item_icon_padding = 0x7f0602e4;
  public static int mtrl_navigation_item_icon_size = 0x7f0602e5;
  public static int mtrl_navigation_item_shape_horizontal_margin = 0x7f0602e6;
  public static int mtrl_navigation_item_shape_vertical_margin = 0x7f0602e7;
  /**
   * From 0x7f0602e7 to 0x7f0602ff the low parts are 743 and 767, a difference of 24, so 23 values
   * are skipped before this field.
   */
  public static int mtrl_shape_corner_size_large_component = 0x7f0602ff;
  public static int mtrl_shape_corner_size_medium_component = 0x7f060300;
  public static int mtrl_shape_corner_size_small_component = 0x7f060301;
  /**
   * The previous field is 0x7f060301 (769) and this one 0x7f06030c (780), so ten values between
   * them are absent from this class.
   */
  public static int mtrl_snackbar_action_text_color_alpha = 0x7f06030c;
  public static int mtrl_snackbar_background_corner_radius = 0x7f06030d;
  public static int mtrl_snackbar_background_overlay_color_alpha = 0x7f06030e;
  public static int mtrl_snackbar_margin = 0x7f06030f;
  public static int mtrl_switch_thumb_elevation = 0x7f060313;
  public static int mtrl_textinput_box_corner_radius_medium = 0x7f060317;
  public static int mtrl_textinput_box_corner_radius_small = 0x7f060318;
  public static int mtrl_textinput_box_label_cutout_padding = 0x7f060319;
  public static int mtrl_textinput_box_stroke_width_default = 0x7f06031a;
  public static int mtrl_textinput_box_stroke_width_focused = 0x7f06031b;
  public static int mtrl_textinput_end_icon_margin_start = 0x7f06031d;
  public static int mtrl_textinput_outline_box_expanded_padding = 0x7f06031e;
  public static int mtrl_textinput_start_icon_margin_end = 0x7f06031f;
  public static int mtrl_toolbar_default_height = 0x7f060320;
  /**
   * A skip from 0x7f060320 to 0x7f060329 leaves eight values without a field as the names move
   * from "mtrl_" to "notification_".
   */
  public static int notification_action_icon_size = 0x7f060329;
  public static int notification_action_text_size = 0x7f06032a;
  public static int notification_big_circle_margin = 0x7f06032b;
  public static int notification_content_margin_start = 0x7f06032c;
  public static int notification_large_icon_height = 0x7f06032d;
  public static int notification_large_icon_width = 0x7f06032e;
  public static int notification_main_column_padding_top = 0x7f06032f;
  public static int notification_media_narrow_margin = 0x7f060330;
  public static int notification_right_icon_size = 0x7f060331;
  public static int notification_right_side_padding_top = 0x7f060332;
  public static int notification_small_icon_background_padding = 0x7f060333;
  public static int notification_small_icon_size_as_large = 0x7f060334;
  public static int notification_subtext_size = 0x7f060335;
  public static int notification_top_pad = 0x7f060336;
  public static int notification_top_pad_large_text = 0x7f060337;
  /**
   * The low parts 0x337 (823) and 0x34d (845) differ by 22, so 21 values are skipped before the
   * last group of names, which runs to the final field at 0x7f060354.
   */
  public static int tooltip_corner_radius = 0x7f06034d;
  public static int tooltip_horizontal_padding = 0x7f06034e;
  public static int tooltip_margin = 0x7f06034f;
  public static int tooltip_precise_anchor_extra_offset = 0x7f060350;
  public static int tooltip_precise_anchor_threshold = 0x7f060351;
  public static int tooltip_vertical_padding = 0x7f060352;
  public static int tooltip_y_offset_non_touch = 0x7f060353;
  public static int tooltip_y_offset_touch = 0x7f060354;

  /**
   * The only constructor is private and never called from inside the class, so no instance can be
   * created from outside. Together with the final modifier, this leaves the static fields as the
   * class's whole use.
   */
  private R$dimen() {}
}
