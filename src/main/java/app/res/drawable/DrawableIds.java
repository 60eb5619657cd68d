/*
 * Declares a flat table of int identifiers, one public static final field each, with no methods
 * and no other state. Every value shares the high half 0x7f08 and differs only in the low 16 bits,
 * and no two fields share a value. All fields but prepare_load are compile-time constants, which
 * Java copies into each class that reads them, so changing a value here means recompiling those
 * readers. prepare_load alone is assigned in the static initializer at the end of the class.
 */
package app.res.drawable;

/**
 * Marked final so it cannot be subclassed; no constructor is declared, so Java supplies a public
 * no-argument one, though every member is static and no instance is ever needed.
 */
public final class DrawableIds {
  /**
   * Its low half, 0x0060, places it just after abc_vector_test at 0x005e; declaration order here
   * does not follow value order, so a value must be found by searching, not by position.
   */
  public static final int ad_label = 0x7f080060;
  /**
   * Ten share fields take consecutive values in declaration order: share_fb is 0x7f0803bf and each
   * next field adds one, so share_whatshap at 0x7f0803c8 is share_fb plus 9.
   */
  public static final int share_fb = 0x7f0803bf;
  public static final int share_insta = 0x7f0803c0;
  public static final int share_line = 0x7f0803c1;
  public static final int share_messenger = 0x7f0803c2;
  public static final int share_sms = 0x7f0803c3;
  public static final int share_snapchat = 0x7f0803c4;
  public static final int share_telegram = 0x7f0803c5;
  public static final int share_twiter = 0x7f0803c6;
  public static final int share_wechat = 0x7f0803c7;
  public static final int share_whatshap = 0x7f0803c8;
  // Assigned in the static initializer, so it is not a compile-time constant.
  public static final int prepare_load;
  /**
   * The thirteen com_facebook fields run from 0x7f080071 to 0x7f08007d with no gaps, one step per
   * field in the order shown.
   */
  public static final int com_facebook_auth_dialog_background = 0x7f080071;
  public static final int com_facebook_auth_dialog_cancel_background = 0x7f080072;
  public static final int com_facebook_auth_dialog_header_background = 0x7f080073;
  public static final int com_facebook_button_background = 0x7f080074;
  public static final int com_facebook_button_icon = 0x7f080075;
  public static final int com_facebook_button_like_background = 0x7f080076;
  public static final int com_facebook_button_like_icon_selected = 0x7f080077;
  public static final int com_facebook_button_send_background = 0x7f080078;
  public static final int com_facebook_button_send_icon_blue = 0x7f080079;
  public static final int com_facebook_button_send_icon_white = 0x7f08007a;
  public static final int com_facebook_close = 0x7f08007b;
  public static final int com_facebook_favicon_blue = 0x7f08007c;
  public static final int com_facebook_send_button_icon = 0x7f08007d;
  /**
   * The abc block is the longest run in the class: from 0x7f080009 to 0x7f08005e the value rises
   * by exactly one per line, 86 fields in all.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080009;
  public static final int abc_action_bar_item_background_material = 0x7f08000a;
  public static final int abc_btn_borderless_material = 0x7f08000b;
  public static final int abc_btn_check_material = 0x7f08000c;
  public static final int abc_btn_check_material_anim = 0x7f08000d;
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000e;
  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000f;
  public static final int abc_btn_colored_material = 0x7f080010;
  public static final int abc_btn_default_mtrl_shape = 0x7f080011;
  public static final int abc_btn_radio_material = 0x7f080012;
  public static final int abc_btn_radio_material_anim = 0x7f080013;
  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080014;
  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080015;
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080016;
  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080017;
  public static final int abc_cab_background_internal_bg = 0x7f080018;
  public static final int abc_cab_background_top_material = 0x7f080019;
  public static final int abc_cab_background_top_mtrl_alpha = 0x7f08001a;
  public static final int abc_control_background_material = 0x7f08001b;
  public static final int abc_dialog_material_background = 0x7f08001c;
  public static final int abc_edit_text_material = 0x7f08001d;
  public static final int abc_ic_ab_back_material = 0x7f08001e;
  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001f;
  public static final int abc_ic_clear_material = 0x7f080020;
  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f080021;
  public static final int abc_ic_go_search_api_material = 0x7f080022;
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080023;
  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080024;
  public static final int abc_ic_menu_overflow_material = 0x7f080025;
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080026;
  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080027;
  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080028;
  public static final int abc_ic_search_api_material = 0x7f080029;
  public static final int abc_ic_star_black_16dp = 0x7f08002a;
  public static final int abc_ic_star_black_36dp = 0x7f08002b;
  public static final int abc_ic_star_black_48dp = 0x7f08002c;
  public static final int abc_ic_star_half_black_16dp = 0x7f08002d;
  public static final int abc_ic_star_half_black_36dp = 0x7f08002e;
  public static final int abc_ic_star_half_black_48dp = 0x7f08002f;
  public static final int abc_ic_voice_search_api_material = 0x7f080030;
  public static final int abc_item_background_holo_dark = 0x7f080031;
  public static final int abc_item_background_holo_light = 0x7f080032;
  public static final int abc_list_divider_material = 0x7f080033;
  public static final int abc_list_divider_mtrl_alpha = 0x7f080034;
  public static final int abc_list_focused_holo = 0x7f080035;
  public static final int abc_list_longpressed_holo = 0x7f080036;
  public static final int abc_list_pressed_holo_dark = 0x7f080037;
  public static final int abc_list_pressed_holo_light = 0x7f080038;
  public static final int abc_list_selector_background_transition_holo_dark = 0x7f080039;
  public static final int abc_list_selector_background_transition_holo_light = 0x7f08003a;
  public static final int abc_list_selector_disabled_holo_dark = 0x7f08003b;
  public static final int abc_list_selector_disabled_holo_light = 0x7f08003c;
  public static final int abc_list_selector_holo_dark = 0x7f08003d;
  public static final int abc_list_selector_holo_light = 0x7f08003e;
  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f08003f;
  public static final int abc_popup_background_mtrl_mult = 0x7f080040;
  public static final int abc_ratingbar_indicator_material = 0x7f080041;
  public static final int abc_ratingbar_material = 0x7f080042;
  public static final int abc_ratingbar_small_material = 0x7f080043;
  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080044;
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080045;
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080046;
  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080047;
  public static final int abc_scrubber_track_mtrl_alpha = 0x7f080048;
  public static final int abc_seekbar_thumb_material = 0x7f080049;
  public static final int abc_seekbar_tick_mark_material = 0x7f08004a;
  public static final int abc_seekbar_track_material = 0x7f08004b;
  public static final int abc_spinner_mtrl_am_alpha = 0x7f08004c;
  public static final int abc_spinner_textfield_background_material = 0x7f08004d;
  public static final int abc_switch_thumb_material = 0x7f08004e;
  public static final int abc_switch_track_mtrl_alpha = 0x7f08004f;
  public static final int abc_tab_indicator_material = 0x7f080050;
  public static final int abc_tab_indicator_mtrl_alpha = 0x7f080051;
  public static final int abc_text_cursor_material = 0x7f080052;
  public static final int abc_text_select_handle_left_mtrl_dark = 0x7f080053;
  public static final int abc_text_select_handle_left_mtrl_light = 0x7f080054;
  public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f080055;
  public static final int abc_text_select_handle_middle_mtrl_light = 0x7f080056;
  public static final int abc_text_select_handle_right_mtrl_dark = 0x7f080057;
  public static final int abc_text_select_handle_right_mtrl_light = 0x7f080058;
  public static final int abc_textfield_activated_mtrl_alpha = 0x7f080059;
  public static final int abc_textfield_default_mtrl_alpha = 0x7f08005a;
  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f08005b;
  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f08005c;
  public static final int abc_textfield_search_material = 0x7f08005d;
  public static final int abc_vector_test = 0x7f08005e;
  /**
   * The two avd fields sit at 0x63 and 0x64 in the low half, between ad_label at 0x60 and the btn
   * block that starts at 0x66.
   */
  public static final int avd_hide_password = 0x7f080063;
  public static final int avd_show_password = 0x7f080064;
  /**
   * Eight btn fields run from 0x66 to 0x6d one step at a time, the checkbox ones first, then the
   * radio ones.
   */
  public static final int btn_checkbox_checked_mtrl = 0x7f080066;
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080067;
  public static final int btn_checkbox_unchecked_mtrl = 0x7f080068;
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080069;
  public static final int btn_radio_off_mtrl = 0x7f08006a;
  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f08006b;
  public static final int btn_radio_on_mtrl = 0x7f08006c;
  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f08006d;
  /**
   * Nineteen common fields follow directly after the com_facebook block, from 0x7e to 0x90, so the
   * two blocks together form one unbroken run starting at 0x71.
   */
  public static final int common_full_open_on_phone = 0x7f08007e;
  public static final int common_google_signin_btn_icon_dark = 0x7f08007f;
  public static final int common_google_signin_btn_icon_dark_focused = 0x7f080080;
  public static final int common_google_signin_btn_icon_dark_normal = 0x7f080081;
  public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f080082;
  public static final int common_google_signin_btn_icon_disabled = 0x7f080083;
  public static final int common_google_signin_btn_icon_light = 0x7f080084;
  public static final int common_google_signin_btn_icon_light_focused = 0x7f080085;
  public static final int common_google_signin_btn_icon_light_normal = 0x7f080086;
  public static final int common_google_signin_btn_icon_light_normal_background = 0x7f080087;
  public static final int common_google_signin_btn_text_dark = 0x7f080088;
  public static final int common_google_signin_btn_text_dark_focused = 0x7f080089;
  public static final int common_google_signin_btn_text_dark_normal = 0x7f08008a;
  public static final int common_google_signin_btn_text_dark_normal_background = 0x7f08008b;
  public static final int common_google_signin_btn_text_disabled = 0x7f08008c;
  public static final int common_google_signin_btn_text_light = 0x7f08008d;
  public static final int common_google_signin_btn_text_light_focused = 0x7f08008e;
  public static final int common_google_signin_btn_text_light_normal = 0x7f08008f;
  public static final int common_google_signin_btn_text_light_normal_background = 0x7f080090;
  /**
   * Here the low halves jump ahead to 0xc4; the design and googleg fields take 0xc4 through 0xcb
   * in order.
   */
  public static final int design_bottom_navigation_item_background = 0x7f0800c4;
  public static final int design_fab_background = 0x7f0800c5;
  public static final int design_ic_visibility = 0x7f0800c6;
  public static final int design_ic_visibility_off = 0x7f0800c7;
  public static final int design_password_eye = 0x7f0800c8;
  public static final int design_snackbar_background = 0x7f0800c9;
  public static final int googleg_disabled_color_18 = 0x7f0800ca;
  public static final int googleg_standard_color_18 = 0x7f0800cb;
  /**
   * The ic fields keep rising but in steps larger than one in places, for example 0xce then 0xd0,
   * and 0xdb then 0xdd.
   */
  public static final int ic_app_main = 0x7f0800ce;
  public static final int ic_calendar_black_24dp = 0x7f0800d0;
  public static final int ic_clear_black_24dp = 0x7f0800d5;
  public static final int ic_done_white_24dp = 0x7f0800d6;
  public static final int ic_edit_black_24dp = 0x7f0800d7;
  public static final int ic_keyboard_arrow_left_black_24dp = 0x7f0800d8;
  public static final int ic_keyboard_arrow_right_black_24dp = 0x7f0800d9;
  public static final int ic_menu_arrow_down_black_24dp = 0x7f0800da;
  public static final int ic_menu_arrow_up_black_24dp = 0x7f0800db;
  public static final int ic_mtrl_checked_circle = 0x7f0800dd;
  public static final int ic_mtrl_chip_checked_black = 0x7f0800de;
  public static final int ic_mtrl_chip_checked_circle = 0x7f0800df;
  public static final int ic_mtrl_chip_close_circle = 0x7f0800e0;
  public static final int ic_transparent_pattern = 0x7f0800e1;
  /**
   * These makeupeditor fields are spread far apart, from 0x10b up to 0x381, unlike the tight runs
   * above; two more makeupeditor fields near the end of the class hold 0x1f2 and 0x213.
   */
  public static final int makeupeditor_btn_bg_dialog = 0x7f08010b;
  public static final int makeupeditor_btn_border = 0x7f08010c;
  public static final int makeupeditor_btn_bound = 0x7f080110;
  public static final int makeupeditor_btn_simple_bg_dialog = 0x7f080156;
  public static final int makeupeditor_trang_alpha = 0x7f08037f;
  public static final int makeupeditor_transparent_pattern = 0x7f080381;
  /**
   * The material fields run from 0x38c through 0x392, one step per line.
   */
  public static final int material_btn_cta = 0x7f08038c;
  public static final int material_btn_skip = 0x7f08038d;
  public static final int material_btn_wall = 0x7f08038e;
  public static final int material_ex_btn_common = 0x7f08038f;
  public static final int material_ex_item_selector = 0x7f080390;
  public static final int material_icon_download = 0x7f080391;
  public static final int material_selector_dialog_cta = 0x7f080392;
  /**
   * From mtrl_dialog_background at 0x394 through notify_panel_notification_icon_bg at 0x3a9, the
   * values go up by one per line across the mtrl, navigation and notification names, 22 fields in
   * all.
   */
  public static final int mtrl_dialog_background = 0x7f080394;
  public static final int mtrl_dropdown_arrow = 0x7f080395;
  public static final int mtrl_ic_arrow_drop_down = 0x7f080396;
  public static final int mtrl_ic_arrow_drop_up = 0x7f080397;
  public static final int mtrl_ic_cancel = 0x7f080398;
  public static final int mtrl_ic_error = 0x7f080399;
  public static final int mtrl_popupmenu_background = 0x7f08039a;
  public static final int mtrl_popupmenu_background_dark = 0x7f08039b;
  public static final int mtrl_tabs_default_indicator = 0x7f08039c;
  public static final int navigation_empty_icon = 0x7f08039d;
  public static final int notification_action_background = 0x7f08039e;
  public static final int notification_bg = 0x7f08039f;
  public static final int notification_bg_low = 0x7f0803a0;
  public static final int notification_bg_low_normal = 0x7f0803a1;
  public static final int notification_bg_low_pressed = 0x7f0803a2;
  public static final int notification_bg_normal = 0x7f0803a3;
  public static final int notification_bg_normal_pressed = 0x7f0803a4;
  public static final int notification_icon_background = 0x7f0803a5;
  public static final int notification_template_icon_bg = 0x7f0803a6;
  public static final int notification_template_icon_low_bg = 0x7f0803a7;
  public static final int notification_tile_bg = 0x7f0803a8;
  public static final int notify_panel_notification_icon_bg = 0x7f0803a9;
  /**
   * The pibs fields take 0x3ab to 0x3b6, and the powerads fields continue at 0x3b7 to 0x3ba, so
   * the two groups meet without a gap.
   */
  public static final int pibs_ic_empty = 0x7f0803ab;
  public static final int pibs_ic_icon_default = 0x7f0803ac;
  public static final int pibs_ic_noti = 0x7f0803ad;
  public static final int pibs_ic_progress_bar = 0x7f0803ae;
  public static final int pibs_ic_toolbar_back = 0x7f0803af;
  public static final int pibs_ic_toolbar_delete_all = 0x7f0803b0;
  public static final int pibs_ic_toolbar_read_all = 0x7f0803b1;
  public static final int pibs_vector_next = 0x7f0803b2;
  public static final int pibs_vector_play = 0x7f0803b3;
  public static final int pibs_vector_play_big = 0x7f0803b4;
  public static final int pibs_vector_previous = 0x7f0803b5;
  public static final int pibs_vector_setting = 0x7f0803b6;
  public static final int powerads_icon_close = 0x7f0803b7;
  public static final int powerads_rate = 0x7f0803b8;
  public static final int powerads_show_more = 0x7f0803b9;
  public static final int powerads_top_sug = 0x7f0803ba;
  /**
   * These three fields hold the lowest values in the class, 0x06 to 0x08, directly below the first
   * abc field at 0x09.
   */
  public static final int a0a = 0x7f080006;
  public static final int a0b = 0x7f080007;
  public static final int a0b_press = 0x7f080008;
  /**
   * Its value 0x0e2 comes right after ic_transparent_pattern at 0x0e1.
   */
  public static final int makeup_pro = 0x7f0800e2;
  /**
   * The sticker fields continue the share run: 0x3c9 comes right after share_whatshap at 0x3c8,
   * and the four of them step by one up to 0x3cc.
   */
  public static final int sticker_ic_close_white_18dp = 0x7f0803c9;
  public static final int sticker_ic_flip_white_18dp = 0x7f0803ca;
  public static final int sticker_ic_scale_white_18dp = 0x7f0803cb;
  public static final int sticker_transparent_background = 0x7f0803cc;
  /**
   * This field and the two tooltip fields hold the highest values in the class, up to 0x7f0803de.
   */
  public static final int test_custom_background = 0x7f0803db;
  public static final int tooltip_frame_dark = 0x7f0803dd;
  public static final int tooltip_frame_light = 0x7f0803de;
  /**
   * Declared last among the constants, although their values, 0x1f2 and 0x213, fall in the middle
   * of the range.
   */
  public static final int makeupeditor_fbads_border = 0x7f0801f2;
  public static final int makeupeditor_icon_app_main = 0x7f080213;

  static {
    // Runs once, when the class is initialized, and Java requires the blank final prepare_load to
    // be assigned exactly once here. Because prepare_load is not a constant variable, it cannot
    // serve as a switch case label or an annotation value. Reading it from another class loads
    // this class and fetches the value at run time, rather than having 0x7f0803bc copied into the
    // caller. The value falls between powerads_top_sug at 0x3ba and share_fb at 0x3bf.
    prepare_load = 0x7f0803bc;
  }
}
