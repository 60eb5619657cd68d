package app.resources;

/**
 * A class for string resources
 */
public final class StringResources {

  // Generated string field names initialized with their default integer values

  /**
   * string resource.
   */
  public static final int legacyAppLabel = 2131755008;

  /**
   * string resource "abc_action_bar_home_description".
   */
  public static final int abc_action_bar_home_description
      = 2131755009;

  /**
   * string resource "abc_action_bar_up_description".
   */
  public static final int abc_action_bar_up_description
      = 2131755010;

  /**
   * string resource "abc_action_menu_overflow_description".
   */
  public static final int abc_action_menu_overflow_description
      = 2131755011;

  /**
   * string resource "abc_action_mode_done".
   */
  public static final int abc_action_mode_done = 2131755012;

  /**
   * string resource "abc_activity_chooser_view_see_all".
   */
  public static final int abc_activity_chooser_view_see_all
      = 2131755013;

  /**
   * string resource "abc_activitychooserview_choose_application".
   */
  public static final int abc_activitychooserview_choose_application
      = 2131755014;

  /**
   * string resource "abc_capital_off".
   */
  public static final int abc_capital_off = 2131755015;

  /**
   * string resource "abc_capital_on".
   */
  public static final int abc_capital_on = 2131755016;

  /**
   * string resource "abc_menu_alt_shortcut_label".
   */
  public static final int abc_menu_alt_shortcut_label
      = 2131755017;

  /**
   * string resource "abc_menu_ctrl_shortcut_label".
   */
  public static final int abc_menu_ctrl_shortcut_label
      = 2131755018;

  /**
   * string resource "abc_menu_delete_shortcut_label".
   */
  public static final int abc_menu_delete_shortcut_label
      = 2131755019;

  /**
   * string resource "abc_menu_enter_shortcut_label".
   */
  public static final int abc_menu_enter_shortcut_label
      = 2131755020;

  /**
   * string resource "abc_menu_function_shortcut_label".
   */
  public static final int abc_menu_function_shortcut_label
      = 2131755021;

  /**
   * string resource "abc_menu_meta_shortcut_label".
   */
  public static final int abc_menu_meta_shortcut_label
      = 2131755022;

  /**
   * string resource "abc_menu_shift_shortcut_label".
   */
  public static final int abc_menu_shift_shortcut_label
      = 2131755023;

  /**
   * string resource "abc_menu_space_shortcut_label".
   */
  public static final int abc_menu_space_shortcut_label
      = 2131755024;

  /**
   * string resource "abc_menu_sym_shortcut_label".
   */
  public static final int abc_menu_sym_shortcut_label
      = 2131755025;

  /**
   * string resource "abc_prepend_shortcut_label".
   */
  public static final int abc_prepend_shortcut_label
      = 2131755026;

  /**
   * string resource "abc_search_hint".
   */
  public static final int abc_search_hint = 2131755027;

  /**
   * string resource "abc_searchview_description_clear".
   */
  public static final int abc_searchview_description_clear
      = 2131755028;

  /**
   * string resource "abc_searchview_description_query".
   */
  public static final int abc_searchview_description_query
      = 2131755029;

  /**
   * string resource "abc_searchview_description_search".
   */
  public static final int abc_searchview_description_search
      = 2131755030;

  /**
   * string resource "abc_searchview_description_submit".
   */
  public static final int abc_searchview_description_submit
      = 2131755031;

  /**
   * string resource "abc_searchview_description_voice".
   */
  public static final int abc_searchview_description_voice
      = 2131755032;

  /**
   * string resource "abc_shareactionprovider_share_with".
   */
  public static final int abc_shareactionprovider_share_with
      = 2131755033;

  /**
   * string resource "abc_shareactionprovider_share_with_application".
   */
  public static final int abc_shareactionprovider_share_with_application
      = 2131755034;

  /**
   * string resource "abc_toolbar_collapse_description".
   */
  public static final int abc_toolbar_collapse_description
      = 2131755035;

  /**
   * string resource "admob_app_id".
   */
  public static final int admob_app_id = 2131755036;

  /**
   * string resource "allow".
   */
  public static final int allow = 2131755038;

  /**
   * string resource "app_name".
   */
  public static final int app_name = 2131755039;

  /**
   * string resource "appbar_scrolling_view_behavior".
   */
  public static final int appbar_scrolling_view_behavior
      = 2131755040;

  /**
   * string resource.
   */
  public static final int bannerTitle = 2131755041;

  /**
   * string resource "banner_ad_unit_id_frames".
   */
  public static final int banner_ad_unit_id_frames
      = 2131755043;

  /**
   * string resource "banner_ad_unit_id_gallery".
   */
  public static final int banner_ad_unit_id_gallery
      = 2131755044;

  /**
   * string resource "bottom_sheet_behavior".
   */
  public static final int bottom_sheet_behavior = 2131755045;

  /**
   * string resource "btn_new_crop".
   */
  public static final int btn_new_crop = 2131755046;

  /**
   * string resource "button_negative".
   */
  public static final int button_negative = 2131755047;

  /**
   * string resource "button_positive".
   */
  public static final int button_positive = 2131755048;

  /**
   * string resource "channel_alpha".
   */
  public static final int channel_alpha = 2131755049;

  /**
   * string resource "channel_black".
   */
  public static final int channel_black = 2131755050;

  /**
   * string resource "channel_blue".
   */
  public static final int channel_blue = 2131755051;

  /**
   * string resource "channel_cyan".
   */
  public static final int channel_cyan = 2131755052;

  /**
   * string resource "channel_green".
   */
  public static final int channel_green = 2131755053;

  /**
   * string resource "channel_hue".
   */
  public static final int channel_hue = 2131755054;

  /**
   * string resource "channel_lightness".
   */
  public static final int channel_lightness = 2131755055;

  /**
   * string resource "channel_magenta".
   */
  public static final int channel_magenta = 2131755056;

  /**
   * string resource "channel_red".
   */
  public static final int channel_red = 2131755057;

  /**
   * string resource "channel_saturation".
   */
  public static final int channel_saturation = 2131755058;

  /**
   * string resource "channel_value".
   */
  public static final int channel_value = 2131755059;

  /**
   * string resource "channel_yellow".
   */
  public static final int channel_yellow = 2131755060;

  /**
   * string resource "character_counter_content_description".
   */
  public static final int character_counter_content_description
      = 2131755061;

  /**
   * string resource "character_counter_overflowed_content_description".
   */
  public static final int character_counter_overflowed_content_description
      = 2131755062;

  /**
   * string resource "character_counter_pattern".
   */
  public static final int character_counter_pattern
      = 2131755063;

  /**
   * string resource "chip_text".
   */
  public static final int chip_text = 2131755064;

  /**
   * string resource "clear_text_end_icon_content_description".
   */
  public static final int clear_text_end_icon_content_description
      = 2131755065;

  /**
   * string resource "com_facebook_device_auth_instructions".
   */
  public static final int com_facebook_device_auth_instructions
      = 2131755067;

  /**
   * string resource "com_facebook_image_download_unknown_error".
   */
  public static final int com_facebook_image_download_unknown_error
      = 2131755068;

  /**
   * string resource "com_facebook_internet_permission_error_message".
   */
  public static final int com_facebook_internet_permission_error_message
      = 2131755069;

  /**
   * string resource "com_facebook_internet_permission_error_title".
   */
  public static final int com_facebook_internet_permission_error_title
      = 2131755070;

  /**
   * string resource "com_facebook_like_button_liked".
   */
  public static final int com_facebook_like_button_liked
      = 2131755071;

  /**
   * string resource "com_facebook_like_button_not_liked".
   */
  public static final int com_facebook_like_button_not_liked
      = 2131755072;

  /**
   * string resource "com_facebook_loading".
   */
  public static final int com_facebook_loading = 2131755073;

  /**
   * string resource "com_facebook_loginview_cancel_action".
   */
  public static final int com_facebook_loginview_cancel_action
      = 2131755074;

  /**
   * string resource "com_facebook_loginview_log_in_button".
   */
  public static final int com_facebook_loginview_log_in_button
      = 2131755075;

  /**
   * string resource "com_facebook_loginview_log_in_button_continue".
   */
  public static final int com_facebook_loginview_log_in_button_continue
      = 2131755076;

  /**
   * string resource "com_facebook_loginview_log_in_button_long".
   */
  public static final int com_facebook_loginview_log_in_button_long
      = 2131755077;

  /**
   * string resource "com_facebook_loginview_log_out_action".
   */
  public static final int com_facebook_loginview_log_out_action
      = 2131755078;

  /**
   * string resource "com_facebook_loginview_log_out_button".
   */
  public static final int com_facebook_loginview_log_out_button
      = 2131755079;

  /**
   * string resource "com_facebook_loginview_logged_in_as".
   */
  public static final int com_facebook_loginview_logged_in_as
      = 2131755080;

  /**
   * string resource "com_facebook_loginview_logged_in_using_facebook".
   */
  public static final int com_facebook_loginview_logged_in_using_facebook
      = 2131755081;

  /**
   * string resource "com_facebook_send_button_text".
   */
  public static final int com_facebook_send_button_text
      = 2131755082;

  /**
   * string resource "com_facebook_share_button_text".
   */
  public static final int com_facebook_share_button_text
      = 2131755083;

  /**
   * string resource "com_facebook_smart_device_instructions".
   */
  public static final int com_facebook_smart_device_instructions
      = 2131755084;

  /**
   * string resource "com_facebook_smart_device_instructions_or".
   */
  public static final int com_facebook_smart_device_instructions_or
      = 2131755085;

  /**
   * string resource "com_facebook_smart_login_confirmation_cancel".
   */
  public static final int com_facebook_smart_login_confirmation_cancel
      = 2131755086;

  /**
   * string resource "com_facebook_smart_login_confirmation_continue_as".
   */
  public static final int com_facebook_smart_login_confirmation_continue_as
      = 2131755087;

  /**
   * string resource "com_facebook_smart_login_confirmation_title".
   */
  public static final int com_facebook_smart_login_confirmation_title
      = 2131755088;

  /**
   * string resource "com_facebook_tooltip_default".
   */
  public static final int com_facebook_tooltip_default
      = 2131755089;

  /**
   * string resource "common_google_play_services_enable_button".
   */
  public static final int common_google_play_services_enable_button
      = 2131755090;

  /**
   * string resource "common_google_play_services_enable_text".
   */
  public static final int common_google_play_services_enable_text
      = 2131755091;

  /**
   * string resource "common_google_play_services_enable_title".
   */
  public static final int common_google_play_services_enable_title
      = 2131755092;

  /**
   * string resource "common_google_play_services_install_button".
   */
  public static final int common_google_play_services_install_button
      = 2131755093;

  /**
   * string resource "common_google_play_services_install_text".
   */
  public static final int common_google_play_services_install_text
      = 2131755094;

  /**
   * string resource "common_google_play_services_install_title".
   */
  public static final int common_google_play_services_install_title
      = 2131755095;

  /**
   * string resource "common_google_play_services_notification_channel_name".
   */
  public static final int common_google_play_services_notification_channel_name
      = 2131755096;

  /**
   * string resource "common_google_play_services_notification_ticker".
   */
  public static final int common_google_play_services_notification_ticker
      = 2131755097;

  /**
   * string resource "common_google_play_services_unknown_issue".
   */
  public static final int common_google_play_services_unknown_issue
      = 2131755098;

  /**
   * string resource "common_google_play_services_unsupported_text".
   */
  public static final int common_google_play_services_unsupported_text
      = 2131755099;

  /**
   * string resource "common_google_play_services_update_button".
   */
  public static final int common_google_play_services_update_button
      = 2131755100;

  /**
   * string resource "common_google_play_services_update_text".
   */
  public static final int common_google_play_services_update_text
      = 2131755101;

  /**
   * string resource "common_google_play_services_update_title".
   */
  public static final int common_google_play_services_update_title
      = 2131755102;

  /**
   * string resource "common_google_play_services_updating_text".
   */
  public static final int common_google_play_services_updating_text
      = 2131755103;

  /**
   * string resource "common_google_play_services_wear_update_text".
   */
  public static final int common_google_play_services_wear_update_text
      = 2131755104;

  /**
   * string resource "common_open_on_phone".
   */
  public static final int common_open_on_phone
      = 2131755105;

  /**
   * string resource "common_signin_button_text".
   */
  public static final int common_signin_button_text
      = 2131755106;

  /**
   * string resource "common_signin_button_text_long".
   */
  public static final int common_signin_button_text_long
      = 2131755107;

  /**
   * string resource "consent_policy_first_part".
   */
  public static final int consent_policy_first_part
      = 2131755108;

  /**
   * string resource "consent_policy_second_part".
   */
  public static final int consent_policy_second_part
      = 2131755109;

  /**
   * string resource "consent_privacy_policy_title".
   */
  public static final int consent_privacy_policy_title
      = 2131755110;

  /**
   * string resource "consent_term_of_services_title".
   */
  public static final int consent_term_of_services_title
      = 2131755111;

  /**
   * string resource "consent_vieweractivity_network_err_msg".
   */
  public static final int consent_vieweractivity_network_err_msg
      = 2131755112;

  /**
   * string resource "consent_vieweractivity_retry".
   */
  public static final int consent_vieweractivity_retry
      = 2131755113;

  /**
   * string resource "creativestore_DontRate1Star".
   */
  public static final int creativestore_DontRate1Star
      = 2131755114;

  /**
   * string resource "creativestore_action_settings".
   */
  public static final int creativestore_action_settings
      = 2131755115;

  /**
   * string resource "creativestore_app_name".
   */
  public static final int creativestore_app_name
      = 2131755116;

  /**
   * string resource "creativestore_hd_editor".
   */
  public static final int creativestore_hd_editor
      = 2131755117;

  /**
   * string resource "creativestore_install_suggest".
   */
  public static final int creativestore_install_suggest
      = 2131755118;

  /**
   * string resource "creativestore_rate5starsuportupdateframes".
   */
  public static final int creativestore_rate5starsuportupdateframes
      = 2131755119;

  /**
   * string resource "creativestore_thank_you_so_much".
   */
  public static final int creativestore_thank_you_so_much
      = 2131755120;

  /**
   * string resource "deny".
   */
  public static final int deny = 2131755123;

  /**
   * string resource "error_connect".
   */
  public static final int error_connect = 2131755125;

  /**
   * string resource "error_icon_content_description".
   */
  public static final int error_icon_content_description
      = 2131755126;

  /**
   * string resource "exc_no_entries_to_list_provided".
   */
  public static final int exc_no_entries_to_list_provided
      = 2131755127;

  /**
   * string resource "exc_not_frag_activity_subclass".
   */
  public static final int exc_not_frag_activity_subclass
      = 2131755128;

  /**
   * string resource "exc_not_int_default".
   */
  public static final int exc_not_int_default = 2131755129;

  /**
   * string resource "exposed_dropdown_menu_content_description".
   */
  public static final int exposed_dropdown_menu_content_description
      = 2131755131;

  /**
   * string resource "fab_transformation_scrim_behavior".
   */
  public static final int fab_transformation_scrim_behavior
      = 2131755132;

  /**
   * string resource "fab_transformation_sheet_behavior".
   */
  public static final int fab_transformation_sheet_behavior
      = 2131755133;

  /**
   * string resource "facebook_app_id".
   */
  public static final int facebook_app_id = 2131755134;

  /**
   * string resource "fcm_fallback_notification_channel_label".
   */
  public static final int fcm_fallback_notification_channel_label
      = 2131755135;

  /**
   * string resource "hide_bottom_view_on_scroll_behavior".
   */
  public static final int hide_bottom_view_on_scroll_behavior
      = 2131755163;

  /**
   * string resource "icon_content_description".
   */
  public static final int icon_content_description
      = 2131755164;

  /**
   * string resource "key_border_color".
   */
  public static final int key_border_color;

  /**
   * string resource "key_corner_color".
   */
  public static final int key_corner_color;

  /**
   * string resource "key_crop_shape".
   */
  public static final int key_crop_shape;

  /**
   * string resource "key_dashed_grid".
   */
  public static final int key_dashed_grid;

  /**
   * string resource "key_draw_grid".
   */
  public static final int key_draw_grid;

  /**
   * string resource "key_dynamic_crop".
   */
  public static final int key_dynamic_crop;

  /**
   * string resource "key_enable_scale_gesture".
   */
  public static final int key_enable_scale_gesture;

  /**
   * string resource "key_enable_translate_gesture".
   */
  public static final int key_enable_translate_gesture;

  /**
   * string resource "key_grid_color".
   */
  public static final int key_grid_color;

  /**
   * string resource "key_overlay_color".
   */
  public static final int key_overlay_color;

  /**
   * string resource "key_quality".
   */
  public static final int key_quality;

  /**
   * string resource "key_save_format".
   */
  public static final int key_save_format;

  /**
   * string resource "key_scale".
   */
  public static final int key_scale;

  /**
   * string resource "large_banner_ad_unit_id_quality".
   */
  public static final int large_banner_ad_unit_id_quality
      = 2131755182;

  /**
   * string resource "large_banner_ad_unit_id_sticker".
   */
  public static final int large_banner_ad_unit_id_sticker
      = 2131755183;

  /**
   * string resource "makeupeditor_alert_internet".
   */
  public static final int makeupeditor_alert_internet
      = 2131755195;

  /**
   * string resource "makeupeditor_can_not_add_image".
   */
  public static final int makeupeditor_can_not_add_image
      = 2131755214;

  /**
   * string resource "makeupeditor_can_not_crop_image".
   */
  public static final int makeupeditor_can_not_crop_image
      = 2131755215;

  /**
   * string resource "makeupeditor_check_wifi_button_ok".
   */
  public static final int makeupeditor_check_wifi_button_ok
      = 2131755225;

  /**
   * string resource "makeupeditor_check_wifi_content".
   */
  public static final int makeupeditor_check_wifi_content
      = 2131755226;

  /**
   * string resource "makeupeditor_check_wifi_title".
   */
  public static final int makeupeditor_check_wifi_title
      = 2131755227;

  /**
   * string resource "makeupeditor_choice".
   */
  public static final int makeupeditor_choice = 2131755228;

  /**
   * string resource "makeupeditor_name".
   */
  public static final int makeupeditor_name = 2131755365;

  /**
   * string resource "makeupeditor_try_it_later".
   */
  public static final int makeupeditor_try_it_later
      = 2131755501;

  /**
   * string resource "mi_done".
   */
  public static final int mi_done = 2131755534;

  /**
   * string resource "msg_crop_failed".
   */
  public static final int msg_crop_failed = 2131755538;

  /**
   * string resource "mtrl_badge_numberless_content_description".
   */
  public static final int mtrl_badge_numberless_content_description
      = 2131755540;

  /**
   * string resource "mtrl_chip_close_icon_content_description".
   */
  public static final int mtrl_chip_close_icon_content_description
      = 2131755541;

  /**
   * string resource "mtrl_exceed_max_badge_number_suffix".
   */
  public static final int mtrl_exceed_max_badge_number_suffix
      = 2131755542;

  /**
   * string resource "mtrl_picker_a11y_next_month".
   */
  public static final int mtrl_picker_a11y_next_month
      = 2131755543;

  /**
   * string resource "mtrl_picker_a11y_prev_month".
   */
  public static final int mtrl_picker_a11y_prev_month
      = 2131755544;

  /**
   * string resource "mtrl_picker_announce_current_selection".
   */
  public static final int mtrl_picker_announce_current_selection
      = 2131755545;

  /**
   * string resource "mtrl_picker_cancel".
   */
  public static final int mtrl_picker_cancel = 2131755546;

  /**
   * string resource "mtrl_picker_confirm".
   */
  public static final int mtrl_picker_confirm = 2131755547;

  /**
   * string resource "mtrl_picker_date_header_selected".
   */
  public static final int mtrl_picker_date_header_selected
      = 2131755548;

  /**
   * string resource "mtrl_picker_date_header_title".
   */
  public static final int mtrl_picker_date_header_title
      = 2131755549;

  /**
   * string resource "mtrl_picker_date_header_unselected".
   */
  public static final int mtrl_picker_date_header_unselected
      = 2131755550;

  /**
   * string resource "mtrl_picker_day_of_week_column_header".
   */
  public static final int mtrl_picker_day_of_week_column_header
      = 2131755551;

  /**
   * string resource "mtrl_picker_invalid_format".
   */
  public static final int mtrl_picker_invalid_format
      = 2131755552;

  /**
   * string resource "mtrl_picker_invalid_format_example".
   */
  public static final int mtrl_picker_invalid_format_example
      = 2131755553;

  /**
   * string resource "mtrl_picker_invalid_format_use".
   */
  public static final int mtrl_picker_invalid_format_use
      = 2131755554;

  /**
   * string resource "mtrl_picker_invalid_range".
   */
  public static final int mtrl_picker_invalid_range
      = 2131755555;

  /**
   * string resource "mtrl_picker_navigate_to_year_description".
   */
  public static final int mtrl_picker_navigate_to_year_description
      = 2131755556;

  /**
   * string resource "mtrl_picker_out_of_range".
   */
  public static final int mtrl_picker_out_of_range
      = 2131755557;

  /**
   * string resource "mtrl_picker_range_header_only_end_selected".
   */
  public static final int mtrl_picker_range_header_only_end_selected
      = 2131755558;

  /**
   * string resource "mtrl_picker_range_header_only_start_selected".
   */
  public static final int mtrl_picker_range_header_only_start_selected
      = 2131755559;

  /**
   * string resource "mtrl_picker_range_header_selected".
   */
  public static final int mtrl_picker_range_header_selected
      = 2131755560;

  /**
   * string resource "mtrl_picker_range_header_title".
   */
  public static final int mtrl_picker_range_header_title
      = 2131755561;

  /**
   * string resource "mtrl_picker_range_header_unselected".
   */
  public static final int mtrl_picker_range_header_unselected
      = 2131755562;

  /**
   * string resource "mtrl_picker_save".
   */
  public static final int mtrl_picker_save = 2131755563;

  /**
   * string resource "mtrl_picker_text_input_date_hint".
   */
  public static final int mtrl_picker_text_input_date_hint
      = 2131755564;

  /**
   * string resource "mtrl_picker_text_input_date_range_end_hint".
   */
  public static final int mtrl_picker_text_input_date_range_end_hint
      = 2131755565;

  /**
   * string resource "mtrl_picker_text_input_date_range_start_hint".
   */
  public static final int mtrl_picker_text_input_date_range_start_hint
      = 2131755566;

  /**
   * string resource "mtrl_picker_text_input_day_abbr".
   */
  public static final int mtrl_picker_text_input_day_abbr
      = 2131755567;

  /**
   * string resource "mtrl_picker_text_input_month_abbr".
   */
  public static final int mtrl_picker_text_input_month_abbr
      = 2131755568;

  /**
   * string resource "mtrl_picker_text_input_year_abbr".
   */
  public static final int mtrl_picker_text_input_year_abbr
      = 2131755569;

  /**
   * string resource "mtrl_picker_toggle_to_calendar_input_mode".
   */
  public static final int mtrl_picker_toggle_to_calendar_input_mode
      = 2131755570;

  /**
   * string resource "mtrl_picker_toggle_to_day_selection".
   */
  public static final int mtrl_picker_toggle_to_day_selection
      = 2131755571;

  /**
   * string resource "mtrl_picker_toggle_to_text_input_mode".
   */
  public static final int mtrl_picker_toggle_to_text_input_mode
      = 2131755572;

  /**
   * string resource "mtrl_picker_toggle_to_year_selection".
   */
  public static final int mtrl_picker_toggle_to_year_selection
      = 2131755573;

  /**
   * string resource "not_now".
   */
  public static final int not_now = 2131755576;

  /**
   * string resource "not_now2".
   */
  public static final int not_now2 = 2131755577;

  /**
   * string resource "password_toggle_content_description".
   */
  public static final int password_toggle_content_description
      = 2131755581;

  /**
   * string resource "path_password_eye".
   */
  public static final int path_password_eye = 2131755582;

  /**
   * string resource "path_password_eye_mask_strike_through".
   */
  public static final int path_password_eye_mask_strike_through
      = 2131755583;

  /**
   * string resource "path_password_eye_mask_visible".
   */
  public static final int path_password_eye_mask_visible
      = 2131755584;

  /**
   * string resource "path_password_strike_through".
   */
  public static final int path_password_strike_through
      = 2131755585;

  /**
   * string resource "pibs_center_empty_text".
   */
  public static final int pibs_center_empty_text
      = 2131755587;

  /**
   * string resource "pibs_center_toolbar_delete_all".
   */
  public static final int pibs_center_toolbar_delete_all
      = 2131755588;

  /**
   * string resource "pibs_center_toolbar_read_all".
   */
  public static final int pibs_center_toolbar_read_all
      = 2131755589;

  /**
   * string resource "pibs_center_toolbar_refresh".
   */
  public static final int pibs_center_toolbar_refresh
      = 2131755590;

  /**
   * string resource "pibs_center_toolbar_title".
   */
  public static final int pibs_center_toolbar_title
      = 2131755591;

  /**
   * string resource "pibs_delete_dialog_message".
   */
  public static final int pibs_delete_dialog_message
      = 2131755592;

  /**
   * string resource "pibs_delete_dialog_negative".
   */
  public static final int pibs_delete_dialog_negative
      = 2131755593;

  /**
   * string resource "pibs_delete_dialog_positive".
   */
  public static final int pibs_delete_dialog_positive
      = 2131755594;

  /**
   * string resource "pibs_delete_dialog_title".
   */
  public static final int pibs_delete_dialog_title
      = 2131755595;

  /**
   * string resource "pibs_delete_undo_button".
   */
  public static final int pibs_delete_undo_button
      = 2131755596;

  /**
   * string resource "pibs_delete_undo_message".
   */
  public static final int pibs_delete_undo_message
      = 2131755597;

  /**
   * string resource "pibs_detail_dialog_cta_default".
   */
  public static final int pibs_detail_dialog_cta_default
      = 2131755598;

  /**
   * string resource "pibs_detail_error_message".
   */
  public static final int pibs_detail_error_message
      = 2131755599;

  /**
   * string resource "pibs_detail_retry_message".
   */
  public static final int pibs_detail_retry_message
      = 2131755600;

  /**
   * string resource "pibs_dialog_error".
   */
  public static final int pibs_dialog_error = 2131755601;

  /**
   * string resource "pibs_noti_title".
   */
  public static final int pibs_noti_title = 2131755602;

  /**
   * string resource "powerads_app_price".
   */
  public static final int powerads_app_price = 2131755603;

  /**
   * string resource "powerads_app_title".
   */
  public static final int powerads_app_title = 2131755604;

  /**
   * string resource "powerads_cancel".
   */
  public static final int powerads_cancel = 2131755605;

  /**
   * string resource "powerads_cmt_share".
   */
  public static final int powerads_cmt_share = 2131755606;

  /**
   * string resource "powerads_create_by_googleplay".
   */
  public static final int powerads_create_by_googleplay
      = 2131755607;

  /**
   * string resource "powerads_exit".
   */
  public static final int powerads_exit = 2131755608;

  /**
   * string resource "powerads_exit_title".
   */
  public static final int powerads_exit_title
      = 2131755609;

  /**
   * string resource "powerads_expand".
   */
  public static final int powerads_expand = 2131755610;

  /**
   * string resource "powerads_label".
   */
  public static final int powerads_label = 2131755611;

  /**
   * string resource "powerads_link_googleplay".
   */
  public static final int powerads_link_googleplay
      = 2131755612;

  /**
   * string resource "powerads_loading".
   */
  public static final int powerads_loading = 2131755613;

  /**
   * string resource "powerads_more".
   */
  public static final int powerads_more = 2131755614;

  /**
   * string resource "powerads_share_more".
   */
  public static final int powerads_share_more = 2131755615;

  /**
   * string resource "powerads_share_to".
   */
  public static final int powerads_share_to = 2131755616;

  /**
   * string resource "powerads_sponsored".
   */
  public static final int powerads_sponsored = 2131755617;

  /**
   * string resource "powerads_suggest_title".
   */
  public static final int powerads_suggest_title = 2131755618;

  /**
   * string resource.
   */
  public static final int quickTip5 = 2131755621;

  /**
   * string resource.
   */
  public static final int quickTip6 = 2131755622;

  /**
   * string resource.
   */
  public static final int quickTip7 = 2131755623;

  /**
   * string resource "rect_banner_ad_unit_id_1".
   */
  public static final int rect_banner_ad_unit_id_1
      = 2131755624;

  /**
   * string resource "rect_banner_ad_unit_id_2".
   */
  public static final int rect_banner_ad_unit_id_2
      = 2131755625;

  /**
   * string resource "rect_banner_ad_unit_id_done1".
   */
  public static final int rect_banner_ad_unit_id_done1
      = 2131755626;

  /**
   * string resource "rect_banner_ad_unit_id_exit".
   */
  public static final int rect_banner_ad_unit_id_exit
      = 2131755627;

  /**
   * string resource "richads_permission_app_settings".
   */
  public static final int richads_permission_app_settings
      = 2131755628;

  /**
   * string resource "richads_permission_rationale_allow_sdcard_msg".
   */
  public static final int richads_permission_rationale_allow_sdcard_msg
      = 2131755629;

  /**
   * string resource "richads_permission_rationale_allow_title".
   */
  public static final int richads_permission_rationale_allow_title
      = 2131755630;

  /**
   * string resource "richads_permission_setting_msg".
   */
  public static final int richads_permission_setting_msg
      = 2131755631;

  /**
   * string resource "richads_permission_storage".
   */
  public static final int richads_permission_storage
      = 2131755632;

  /**
   * string resource.
   */
  public static final int sampleText1 = 2131755633;

  /**
   * string resource.
   */
  public static final int sampleText2 = 2131755634;

  /**
   * string resource.
   */
  public static final int sampleText3 = 2131755635;

  /**
   * string resource.
   */
  public static final int sampleText4 = 2131755636;

  /**
   * string resource.
   */
  public static final int sampleText5 = 2131755637;

  /**
   * string resource.
   */
  public static final int sampleText6 = 2131755638;

  /**
   * string resource.
   */
  public static final int sampleText7 = 2131755639;

  /**
   * string resource "search_menu_title".
   */
  public static final int search_menu_title = 2131755640;

  /**
   * string resource "skip_ad_text".
   */
  public static final int skip_ad_text = 2131755641;

  /**
   * string resource "status_bar_notification_info_overflow".
   */
  public static final int status_bar_notification_info_overflow
      = 2131755642;

  /**
   * string resource "suggest_app_name".
   */
  public static final int suggest_app_name = 2131755643;

  /**
   * string resource "suggest_content".
   */
  public static final int suggest_content = 2131755644;

  /**
   * string resource "suggest_install_now".
   */
  public static final int suggest_install_now = 2131755645;

  /**
   * string resource "suggest_install_title".
   */
  public static final int suggest_install_title = 2131755646;

  /**
   * string resource "suggest_later".
   */
  public static final int suggest_later = 2131755647;

  /**
   * string resource "thanks_users".
   */
  public static final int thanks_users = 2131755649;

  /**
   * string resource "title_choose_image".
   */
  public static final int title_choose_image = 2131755650;

  /**
   * string resource "title_crop".
   */
  public static final int title_crop;

  /**
   * string resource "transition_view_image".
   */
  public static final int transition_view_image = 2131755652;

  /**
   * string resource "upper_app_name".
   */
  public static final int upper_app_name = 2131755653;

  /**
   * string resource "v7_preference_off".
   */
  public static final int v7_preference_off = 2131755654;

  /**
   * string resource "v7_preference_on".
   */
  public static final int v7_preference_on = 2131755655;

  /**
   * string resource "wait_aminute".
   */
  public static final int wait_aminute = 2131755656;

  /**
   * string resource.
   */
  public static final int wakeKeyLabel = 2131755657;

  /**
   * string resource.
   */
  public static final int wallpaperLabel = 2131755658;

  /**
   * string resource.
   */
  public static final int wifiInfo = 2131755659;

  // Assigned at class initialization rather than as compile-time constants
  static {
    // Each key_ field and title_crop is declared final with no initializer, so Java requires this
    // block to assign it exactly once. Deleting a line here, or adding a second assignment to the
    // same field, is a compile error rather than a silent zero. Because the value is not a
    // constant expression, javac does not copy the number into the classes that read it. They load
    // the field at run time, and the first such read runs this initializer if it has not already
    // run.
    key_border_color = 2131755168;
    // None of these fields is a constant expression, so none can be used as a case label in a
    // switch or as an annotation element value. Code that needs one of those positions can only
    // use fields with literal initializers, such as app_name above, not these.
    key_corner_color = 2131755169;
    // The key_ values form an unbroken ascending run, one per field in declaration order.
    // key_border_color is 2131755168 and key_scale is 2131755180, so 2131755180 - 2131755168 + 1 =
    // 13 values for the 13 key_ fields. No other field in this class uses any value in that range.
    // The nearest ones are icon_content_description at 2131755164 below and
    // large_banner_ad_unit_id_quality at 2131755182 above.
    key_crop_shape = 2131755170;
    key_dashed_grid = 2131755171;
    key_draw_grid = 2131755172;
    // The order of these statements does not affect any result. No assignment reads another field,
    // so reordering them leaves every value the same. Fields with constant initializers elsewhere
    // in the class are set before this block runs, whatever their textual position.
    key_dynamic_crop = 2131755173;
    key_enable_scale_gesture = 2131755174;
    key_enable_translate_gesture = 2131755175;
    // Changing a number here reaches every caller without recompiling it, because callers read the
    // field when they run. For the literal-initialized fields above, a caller compiled earlier may
    // still hold the old number as its own copy until it is recompiled.
    key_grid_color = 2131755176;
    key_overlay_color = 2131755177;
    // This block only stores literals and touches no other class. Initializing StringResources
    // therefore cannot start another class's initializer partway through, and no other class can
    // see these fields still at their default 0 because of a cycle started here.
    key_quality = 2131755178;
    key_save_format = 2131755179;
    // key_scale closes the run at 2131755180. A further key_ field given 2131755181 would extend
    // the run without reaching large_banner_ad_unit_id_quality at 2131755182. Any higher number
    // has to be checked against the fields declared below.
    key_scale = 2131755180;
    // title_crop gets 2131755651, between title_choose_image at 2131755650 and
    // transition_view_image at 2131755652. The class's values ascend in declaration order, and
    // this one fits that order. No other field in the class shares this value.
    title_crop = 2131755651;
  }

}
