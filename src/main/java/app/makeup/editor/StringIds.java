/*
 * Holds 654 named int constants and nothing else; no method here computes, checks or looks
 * anything up. Their values run without gaps from 2131755008 to 2131755661, rising by exactly one
 * with each declaration in the order written. Code elsewhere reads a field by name and uses the
 * number it gets. 650 fields take their value from a literal at the declaration. The other four
 * are declared without a value and are assigned in the static block at the end, which fills the
 * four numbers missing from the literal-initialized run.
 */
package app.makeup.editor;

/**
 * Final, with only static members, so no subclass can add to it and callers reach every value
 * through the class name. An instance would carry no state of its own. All 654 values are
 * distinct, so each number stands for exactly one field here; a new field given a number already
 * in use would make two names share one id.
 */
public final class StringIds {
    /**
     * Smallest value in the class and the base of the run. Each field equals 2131755008 plus its
     * zero-based position in declaration order, counting the four fields that the static block
     * fills at the places where they are declared. For example, the fifth field, four declarations
     * below, is 2131755008 + 4 = 2131755012.
     */
    public static final int stringId09 = 2131755008;
    /**
     * Initialized from a literal, so this field and each one like it is a compile-time constant.
     * The compiler copies the number into every class that reads it, so if the number here
     * changes, those classes keep the old one until they are recompiled. The 27 fields with this
     * prefix span 2131755009 to 2131755035, offsets 1 through 27 from the base.
     */
    public static final int abc_action_bar_home_description = 2131755009;
    public static final int abc_action_bar_up_description = 2131755010;
    public static final int abc_action_menu_overflow_description = 2131755011;
    public static final int abc_action_mode_done = 2131755012;
    public static final int abc_activity_chooser_view_see_all = 2131755013;
    public static final int abc_activitychooserview_choose_application = 2131755014;
    public static final int abc_capital_off = 2131755015;
    public static final int abc_capital_on = 2131755016;
    /**
     * The nine shortcut-label fields from here down span 2131755017 to 2131755025, so 2131755017 +
     * 8 = 2131755025 marks the last of them. The prefix field that follows takes 2131755026 with
     * no gap.
     */
    public static final int abc_menu_alt_shortcut_label = 2131755017;
    public static final int abc_menu_ctrl_shortcut_label = 2131755018;
    public static final int abc_menu_delete_shortcut_label = 2131755019;
    public static final int abc_menu_enter_shortcut_label = 2131755020;
    public static final int abc_menu_function_shortcut_label = 2131755021;
    public static final int abc_menu_meta_shortcut_label = 2131755022;
    public static final int abc_menu_shift_shortcut_label = 2131755023;
    public static final int abc_menu_space_shortcut_label = 2131755024;
    public static final int abc_menu_sym_shortcut_label = 2131755025;
    public static final int abc_prepend_shortcut_label = 2131755026;
    /**
     * This field and the five searchview fields below take six consecutive values, 2131755027 to
     * 2131755032. The numbering depends only on position, so the shared word in the names has no
     * effect on the values.
     */
    public static final int abc_search_hint = 2131755027;
    public static final int abc_searchview_description_clear = 2131755028;
    public static final int abc_searchview_description_query = 2131755029;
    public static final int abc_searchview_description_search = 2131755030;
    public static final int abc_searchview_description_submit = 2131755031;
    public static final int abc_searchview_description_voice = 2131755032;
    public static final int abc_shareactionprovider_share_with = 2131755033;
    public static final int abc_shareactionprovider_share_with_application = 2131755034;
    public static final int abc_toolbar_collapse_description = 2131755035;
    /**
     * The prefix changes here, but the numbering does not restart: the field above ends at
     * 2131755035 and this one continues at 2131755036. The same holds at every later change of
     * prefix, down to the last field.
     */
    public static final int admob_app_id = 2131755036;
    public static final int ads_label = 2131755037;
    public static final int allow = 2131755038;
    public static final int app_name = 2131755039;
    public static final int appbar_scrolling_view_behavior = 2131755040;
    /**
     * The name is kept exactly as written, since readers use it by that spelling. Its value,
     * 2131755041, sits between its neighbours at 2131755040 and 2131755042. Renaming it would
     * leave that number unchanged, whereas giving it a new number could collide with a neighbour.
     */
    public static final int stringIdB5j = 2131755041;
    public static final int back = 2131755042;
    public static final int banner_ad_unit_id_frames = 2131755043;
    public static final int banner_ad_unit_id_gallery = 2131755044;
    public static final int bottom_sheet_behavior = 2131755045;
    public static final int btn_new_crop = 2131755046;
    public static final int button_negative = 2131755047;
    public static final int button_positive = 2131755048;
    /**
     * Twelve channel fields follow, 2131755049 to 2131755060. Their numeric order follows the
     * alphabetical order of the names, not any color-model grouping. For example, the alpha field
     * gets 2131755049 and the yellow field gets 2131755060, the last of the twelve.
     */
    public static final int channel_alpha = 2131755049;
    public static final int channel_black = 2131755050;
    public static final int channel_blue = 2131755051;
    public static final int channel_cyan = 2131755052;
    public static final int channel_green = 2131755053;
    public static final int channel_hue = 2131755054;
    public static final int channel_lightness = 2131755055;
    public static final int channel_magenta = 2131755056;
    public static final int channel_red = 2131755057;
    public static final int channel_saturation = 2131755058;
    public static final int channel_value = 2131755059;
    public static final int channel_yellow = 2131755060;
    /**
     * Three fields, 2131755061 to 2131755063, all share this prefix; the last of them adds one
     * more word to it. A caller that needs one of them must pick it by name, because nothing in
     * the class links the three.
     */
    public static final int character_counter_content_description = 2131755061;
    public static final int character_counter_overflowed_content_description = 2131755062;
    public static final int character_counter_pattern = 2131755063;
    public static final int chip_text = 2131755064;
    public static final int clear_text_end_icon_content_description = 2131755065;
    public static final int com_crashlytics_android_build_id = 2131755066;
    /**
     * The 23 fields that share this long prefix run from 2131755067 to 2131755089; 2131755089 −
     * 2131755067 + 1 = 23. The single field just above, at 2131755066, carries a different prefix
     * and is not part of this run.
     */
    public static final int com_facebook_device_auth_instructions = 2131755067;
    public static final int com_facebook_image_download_unknown_error = 2131755068;
    public static final int com_facebook_internet_permission_error_message = 2131755069;
    public static final int com_facebook_internet_permission_error_title = 2131755070;
    public static final int com_facebook_like_button_liked = 2131755071;
    public static final int com_facebook_like_button_not_liked = 2131755072;
    public static final int com_facebook_loading = 2131755073;
    public static final int com_facebook_loginview_cancel_action = 2131755074;
    public static final int com_facebook_loginview_log_in_button = 2131755075;
    public static final int com_facebook_loginview_log_in_button_continue = 2131755076;
    public static final int com_facebook_loginview_log_in_button_long = 2131755077;
    public static final int com_facebook_loginview_log_out_action = 2131755078;
    public static final int com_facebook_loginview_log_out_button = 2131755079;
    public static final int com_facebook_loginview_logged_in_as = 2131755080;
    public static final int com_facebook_loginview_logged_in_using_facebook = 2131755081;
    public static final int com_facebook_send_button_text = 2131755082;
    public static final int com_facebook_share_button_text = 2131755083;
    public static final int com_facebook_smart_device_instructions = 2131755084;
    public static final int com_facebook_smart_device_instructions_or = 2131755085;
    public static final int com_facebook_smart_login_confirmation_cancel = 2131755086;
    public static final int com_facebook_smart_login_confirmation_continue_as = 2131755087;
    public static final int com_facebook_smart_login_confirmation_title = 2131755088;
    public static final int com_facebook_tooltip_default = 2131755089;
    /**
     * These fields and the three after them that start with the same first word cover 18
     * consecutive values, 2131755090 to 2131755107. The last 15 of the 18, counting from the end
     * of the longer prefix, stop at 2131755104, and the three shorter-prefixed ones take
     * 2131755105 to 2131755107.
     */
    public static final int common_google_play_services_enable_button = 2131755090;
    public static final int common_google_play_services_enable_text = 2131755091;
    public static final int common_google_play_services_enable_title = 2131755092;
    public static final int common_google_play_services_install_button = 2131755093;
    public static final int common_google_play_services_install_text = 2131755094;
    public static final int common_google_play_services_install_title = 2131755095;
    public static final int common_google_play_services_notification_channel_name = 2131755096;
    public static final int common_google_play_services_notification_ticker = 2131755097;
    public static final int common_google_play_services_unknown_issue = 2131755098;
    public static final int common_google_play_services_unsupported_text = 2131755099;
    public static final int common_google_play_services_update_button = 2131755100;
    public static final int common_google_play_services_update_text = 2131755101;
    public static final int common_google_play_services_update_title = 2131755102;
    public static final int common_google_play_services_updating_text = 2131755103;
    public static final int common_google_play_services_wear_update_text = 2131755104;
    public static final int common_open_on_phone = 2131755105;
    public static final int common_signin_button_text = 2131755106;
    public static final int common_signin_button_text_long = 2131755107;
    /**
     * Six fields with this prefix take 2131755108 to 2131755113. The two title fields are adjacent
     * at 2131755110 and 2131755111 only because of where they are declared; no code here pairs
     * them.
     */
    public static final int consent_policy_first_part = 2131755108;
    public static final int consent_policy_second_part = 2131755109;
    public static final int consent_privacy_policy_title = 2131755110;
    public static final int consent_term_of_services_title = 2131755111;
    public static final int consent_vieweractivity_network_err_msg = 2131755112;
    public static final int consent_vieweractivity_retry = 2131755113;
    /**
     * Seven fields with this prefix occupy 2131755114 to 2131755120. The field right after them is
     * numbered 2131755121, which confirms there is no gap between groups.
     */
    public static final int creativestore_DontRate1Star = 2131755114;
    public static final int creativestore_action_settings = 2131755115;
    public static final int creativestore_app_name = 2131755116;
    public static final int creativestore_hd_editor = 2131755117;
    public static final int creativestore_install_suggest = 2131755118;
    public static final int creativestore_rate5starsuportupdateframes = 2131755119;
    public static final int creativestore_thank_you_so_much = 2131755120;
    /**
     * By value this field is unrelated to the month field, 2131755535, and the year field,
     * 2131755660, further down. The numbers follow declaration order only, so neighbouring
     * meanings do not mean neighbouring numbers.
     */
    public static final int day = 2131755121;
    public static final int default_web_client_id = 2131755122;
    public static final int deny = 2131755123;
    public static final int done = 2131755124;
    public static final int error_connect = 2131755125;
    public static final int error_icon_content_description = 2131755126;
    /**
     * Three fields share this prefix, 2131755127 to 2131755129. Like every other field, each is
     * only an int, and nothing in the class throws or builds an exception from them.
     */
    public static final int exc_no_entries_to_list_provided = 2131755127;
    public static final int exc_not_frag_activity_subclass = 2131755128;
    public static final int exc_not_int_default = 2131755129;
    public static final int expand_button_title = 2131755130;
    public static final int exposed_dropdown_menu_content_description = 2131755131;
    public static final int fab_transformation_scrim_behavior = 2131755132;
    public static final int fab_transformation_sheet_behavior = 2131755133;
    public static final int facebook_app_id = 2131755134;
    public static final int fcm_fallback_notification_channel_label = 2131755135;
    public static final int firebase_database_url = 2131755136;
    public static final int folder_all = 2131755137;
    /**
     * Nineteen fields with the frames prefix run from 2131755138 to 2131755156; 2131755138 + 18 =
     * 2131755156. Any code that walks this group by adding to the first id depends on it staying
     * contiguous and in this order.
     */
    public static final int frames_autumn = 2131755138;
    public static final int frames_baby = 2131755139;
    public static final int frames_beach = 2131755140;
    public static final int frames_billboard = 2131755141;
    public static final int frames_birthday = 2131755142;
    public static final int frames_couple = 2131755143;
    public static final int frames_facechange = 2131755144;
    public static final int frames_flower = 2131755145;
    public static final int frames_funny = 2131755146;
    public static final int frames_halloween = 2131755147;
    public static final int frames_love = 2131755148;
    public static final int frames_meme = 2131755149;
    public static final int frames_mensuit = 2131755150;
    public static final int frames_nature = 2131755151;
    public static final int frames_noen = 2131755152;
    public static final int frames_tattoo = 2131755153;
    public static final int frames_valentine = 2131755154;
    public static final int frames_wedding = 2131755155;
    public static final int frames_winter = 2131755156;
    public static final int full_screen_title = 2131755157;
    /**
     * The five fields from here, 2131755158 to 2131755162, are plain int ids like all the rest.
     * The class holds only these numbers, never any text or setting attached to them.
     */
    public static final int gcm_defaultSenderId = 2131755158;
    public static final int google_api_key = 2131755159;
    public static final int google_app_id = 2131755160;
    public static final int google_crash_reporting_api_key = 2131755161;
    public static final int google_storage_bucket = 2131755162;
    public static final int hide_bottom_view_on_scroll_behavior = 2131755163;
    public static final int icon_content_description = 2131755164;
    public static final int item = 2131755165;
    /**
     * Two fields share this short prefix and take 2131755166 and 2131755167. They continue the
     * single run with no break.
     */
    public static final int k_ProductID = 2131755166;
    public static final int k_ValidChar = 2131755167;
    /**
     * Thirteen fields with this prefix take 2131755168 to 2131755180. The names are sorted
     * alphabetically, from border color to scale, and the values rise in the same order.
     */
    public static final int key_border_color = 2131755168;
    public static final int key_corner_color = 2131755169;
    public static final int key_crop_shape = 2131755170;
    public static final int key_dashed_grid = 2131755171;
    public static final int key_draw_grid = 2131755172;
    public static final int key_dynamic_crop = 2131755173;
    public static final int key_enable_scale_gesture = 2131755174;
    public static final int key_enable_translate_gesture = 2131755175;
    public static final int key_grid_color = 2131755176;
    public static final int key_overlay_color = 2131755177;
    public static final int key_quality = 2131755178;
    public static final int key_save_format = 2131755179;
    public static final int key_scale = 2131755180;
    public static final int languge_summary = 2131755181;
    public static final int large_banner_ad_unit_id_quality = 2131755182;
    public static final int large_banner_ad_unit_id_sticker = 2131755183;
    public static final int locale = 2131755184;
    /**
     * The largest group begins here: 349 fields with this prefix, 2131755185 to 2131755533. Four
     * of them are the fields the static block fills in, and their numbers fall inside this range,
     * so the group has no holes once the class is initialized.
     */
    public static final int makeupeditor_KeysFile = 2131755185;
    public static final int makeupeditor_about = 2131755186;
    public static final int makeupeditor_about_cody = 2131755187;
    public static final int makeupeditor_action_settings = 2131755188;
    public static final int makeupeditor_activity_detail_gallery = 2131755189;
    public static final int makeupeditor_activity_wallpaper = 2131755190;
    public static final int makeupeditor_add = 2131755191;
    public static final int makeupeditor_add_sticker = 2131755192;
    public static final int makeupeditor_add_to_favoris = 2131755193;
    public static final int makeupeditor_agree = 2131755194;
    public static final int makeupeditor_alert_internet = 2131755195;
    public static final int makeupeditor_alittetime = 2131755196;
    public static final int makeupeditor_all = 2131755197;
    public static final int makeupeditor_almostdone = 2131755198;
    public static final int makeupeditor_application = 2131755199;
    public static final int makeupeditor_apply = 2131755200;
    public static final int makeupeditor_are_you_sure = 2131755201;
    public static final int makeupeditor_auto_fast_scroll = 2131755202;
    public static final int makeupeditor_back = 2131755203;
    public static final int makeupeditor_backingup = 2131755204;
    public static final int makeupeditor_backup = 2131755205;
    public static final int makeupeditor_backup_restore = 2131755206;
    public static final int makeupeditor_begin = 2131755207;
    public static final int makeupeditor_bestapps = 2131755208;
    public static final int makeupeditor_black = 2131755209;
    public static final int makeupeditor_border_size_text = 2131755210;
    public static final int makeupeditor_box = 2131755211;
    public static final int makeupeditor_buy = 2131755212;
    public static final int makeupeditor_camera = 2131755213;
    public static final int makeupeditor_can_not_add_image = 2131755214;
    public static final int makeupeditor_can_not_crop_image = 2131755215;
    public static final int makeupeditor_cancel = 2131755216;
    public static final int makeupeditor_cancelled = 2131755217;
    public static final int makeupeditor_cannot = 2131755218;
    public static final int makeupeditor_cannot_create_folder = 2131755219;
    public static final int makeupeditor_cannotconect = 2131755220;
    public static final int makeupeditor_cannotmove = 2131755221;
    public static final int makeupeditor_cant_read_folder = 2131755222;
    public static final int makeupeditor_category = 2131755223;
    public static final int makeupeditor_change_path = 2131755224;
    public static final int makeupeditor_check_wifi_button_ok = 2131755225;
    public static final int makeupeditor_check_wifi_content = 2131755226;
    public static final int makeupeditor_check_wifi_title = 2131755227;
    public static final int makeupeditor_choice = 2131755228;
    public static final int makeupeditor_clear = 2131755229;
    public static final int makeupeditor_close = 2131755230;
    public static final int makeupeditor_close_rewards = 2131755231;
    public static final int makeupeditor_collage = 2131755232;
    public static final int makeupeditor_comment = 2131755233;
    public static final int makeupeditor_confirm = 2131755234;
    public static final int makeupeditor_confirm_exit_content = 2131755235;
    public static final int makeupeditor_confirm_exit_title = 2131755236;
    public static final int makeupeditor_continus = 2131755237;
    public static final int makeupeditor_copy = 2131755238;
    public static final int makeupeditor_copy_mess = 2131755239;
    public static final int makeupeditor_copyright = 2131755240;
    /**
     * Five crash-related fields take 2131755241 to 2131755245. They are contiguous here, but the
     * toast field further down at 2131755484 has a similar meaning and a distant number, because
     * numbering follows the sorted name.
     */
    public static final int makeupeditor_crash_dialog_comment_prompt = 2131755241;
    public static final int makeupeditor_crash_dialog_ok_toast = 2131755242;
    public static final int makeupeditor_crash_dialog_text = 2131755243;
    public static final int makeupeditor_crash_dialog_title = 2131755244;
    public static final int makeupeditor_crash_toast_text = 2131755245;
    public static final int makeupeditor_create_folder = 2131755246;
    public static final int makeupeditor_crop = 2131755247;
    public static final int makeupeditor_crop_set_wallpaper = 2131755248;
    public static final int makeupeditor_customize = 2131755249;
    public static final int makeupeditor_dataHK = 2131755250;
    public static final int makeupeditor_date = 2131755251;
    public static final int makeupeditor_delete = 2131755252;
    public static final int makeupeditor_deleteconfrimcontent = 2131755253;
    public static final int makeupeditor_detail = 2131755254;
    /**
     * Declared without a value, so this is a blank final and not a compile-time constant. It
     * cannot be a switch case label or an annotation argument, and code that reads it triggers
     * initialization of this class instead of having the number copied in. It gets 2131755255 from
     * the static block, the one number between the fields on either side, 2131755254 and
     * 2131755256.
     */
    public static final int makeupeditor_detect_faces;
    public static final int makeupeditor_developer = 2131755256;
    public static final int makeupeditor_dialog_border_title = 2131755257;
    public static final int makeupeditor_dividers = 2131755258;
    public static final int makeupeditor_done = 2131755259;
    public static final int makeupeditor_dont_rate1_star = 2131755260;
    public static final int makeupeditor_dont_show_again = 2131755261;
    public static final int makeupeditor_download = 2131755262;
    public static final int makeupeditor_downloading = 2131755263;
    public static final int makeupeditor_downwait = 2131755264;
    public static final int makeupeditor_doyouwanttodelete = 2131755265;
    public static final int makeupeditor_edit = 2131755266;
    public static final int makeupeditor_editoreffectanddesign = 2131755267;
    public static final int makeupeditor_effect = 2131755268;
    public static final int makeupeditor_empty = 2131755269;
    public static final int makeupeditor_error = 2131755270;
    public static final int makeupeditor_error_not_s_d_card = 2131755271;
    public static final int makeupeditor_error_not_write_favoris = 2131755272;
    public static final int makeupeditor_error_not_write_recent = 2131755273;
    public static final int makeupeditor_errorsharefb = 2131755274;
    /**
     * Three numbered fields, 2131755275 to 2131755277. The suffix digits happen to match the last
     * digit of each value minus four (5 − 4 = 1, and so on). Nothing depends on that match, and it
     * breaks as soon as the run moves.
     */
    public static final int makeupeditor_extra_key1 = 2131755275;
    public static final int makeupeditor_extra_key2 = 2131755276;
    public static final int makeupeditor_extra_key3 = 2131755277;
    public static final int makeupeditor_fail = 2131755278;
    public static final int makeupeditor_failed_rewards = 2131755279;
    public static final int makeupeditor_favoris = 2131755280;
    public static final int makeupeditor_feedback = 2131755281;
    public static final int makeupeditor_file = 2131755282;
    public static final int makeupeditor_file_exist_mes_confirm = 2131755283;
    public static final int makeupeditor_file_exist_mes_confirm2 = 2131755284;
    /**
     * Six file-info fields occupy 2131755285 to 2131755290; the next field, the one about a file
     * not being saved, continues at 2131755291.
     */
    public static final int makeupeditor_file_info_canread = 2131755285;
    public static final int makeupeditor_file_info_canwrite = 2131755286;
    public static final int makeupeditor_file_info_ishidden = 2131755287;
    public static final int makeupeditor_file_info_location = 2131755288;
    public static final int makeupeditor_file_info_modified = 2131755289;
    public static final int makeupeditor_file_info_size = 2131755290;
    public static final int makeupeditor_file_not_save_confirm = 2131755291;
    public static final int makeupeditor_file_size = 2131755292;
    public static final int makeupeditor_fillgap = 2131755293;
    public static final int makeupeditor_finish = 2131755294;
    public static final int makeupeditor_flip_horizontal = 2131755295;
    public static final int makeupeditor_flip_vertical = 2131755296;
    public static final int makeupeditor_folderexisted = 2131755297;
    public static final int makeupeditor_fonts = 2131755298;
    public static final int makeupeditor_fontsize = 2131755299;
    public static final int makeupeditor_frames = 2131755300;
    public static final int makeupeditor_functions = 2131755301;
    public static final int makeupeditor_gallery = 2131755302;
    public static final int makeupeditor_game = 2131755303;
    public static final int makeupeditor_general = 2131755304;
    public static final int makeupeditor_get_rewards = 2131755305;
    public static final int makeupeditor_gift = 2131755306;
    public static final int makeupeditor_gmail = 2131755307;
    public static final int makeupeditor_gotowallpaper = 2131755308;
    public static final int makeupeditor_group_manager = 2131755309;
    public static final int makeupeditor_header = 2131755310;
    public static final int makeupeditor_hide = 2131755311;
    public static final int makeupeditor_history = 2131755312;
    public static final int makeupeditor_home = 2131755313;
    public static final int makeupeditor_ilikeit = 2131755314;
    public static final int makeupeditor_image_size_too_big = 2131755315;
    public static final int makeupeditor_information = 2131755316;
    public static final int makeupeditor_initialized = 2131755317;
    public static final int makeupeditor_initializing = 2131755318;
    public static final int makeupeditor_install = 2131755319;
    public static final int makeupeditor_install_h_d_photo_editor = 2131755320;
    public static final int makeupeditor_install_software = 2131755321;
    public static final int makeupeditor_invitedapp = 2131755322;
    public static final int makeupeditor_invitedgame = 2131755323;
    public static final int makeupeditor_is_rewarded = 2131755324;
    public static final int makeupeditor_item = 2131755325;
    public static final int makeupeditor_just_for_you = 2131755326;
    public static final int makeupeditor_language = 2131755327;
    public static final int makeupeditor_lauch_blur = 2131755328;
    public static final int makeupeditor_lauch_pip = 2131755329;
    public static final int makeupeditor_left = 2131755330;
    public static final int makeupeditor_like_us = 2131755331;
    public static final int makeupeditor_link_googleplay = 2131755332;
    public static final int makeupeditor_list = 2131755333;
    public static final int makeupeditor_load_failed_rewards = 2131755334;
    public static final int makeupeditor_loading_rewards = 2131755335;
    public static final int makeupeditor_loadingerror = 2131755336;
    public static final int makeupeditor_loadphotofail = 2131755337;
    public static final int makeupeditor_logout = 2131755338;
    public static final int makeupeditor_love_text = 2131755339;
    public static final int makeupeditor_love_title = 2131755340;
    public static final int makeupeditor_mail = 2131755341;
    public static final int makeupeditor_mail_developer = 2131755342;
    public static final int makeupeditor_main_camera = 2131755343;
    public static final int makeupeditor_main_gallery = 2131755344;
    public static final int makeupeditor_main_makeup = 2131755345;
    public static final int makeupeditor_main_options = 2131755346;
    /**
     * A blank final like the earlier one, with the same limits: it is no constant expression, so
     * it cannot be used in case labels or annotations, and reading it initializes the class. Its
     * neighbours hold 2131755346 and 2131755348, and the static block assigns the missing
     * 2131755347.
     */
    public static final int makeupeditor_makeup_tips_hair;
    public static final int makeupeditor_manual_fast_scroll = 2131755348;
    public static final int makeupeditor_margin_height = 2131755349;
    public static final int makeupeditor_margin_width = 2131755350;
    public static final int makeupeditor_market = 2131755351;
    public static final int makeupeditor_menu_delete = 2131755352;
    public static final int makeupeditor_menu_dowload = 2131755353;
    public static final int makeupeditor_menu_edit = 2131755354;
    public static final int makeupeditor_menu_opacity = 2131755355;
    public static final int makeupeditor_menu_properties = 2131755356;
    public static final int makeupeditor_menu_upload = 2131755357;
    public static final int makeupeditor_more = 2131755358;
    public static final int makeupeditor_more_app = 2131755359;
    public static final int makeupeditor_moreby_dev = 2131755360;
    public static final int makeupeditor_morewallpaper = 2131755361;
    public static final int makeupeditor_move = 2131755362;
    public static final int makeupeditor_move_success = 2131755363;
    public static final int makeupeditor_music = 2131755364;
    public static final int makeupeditor_name = 2131755365;
    public static final int makeupeditor_new1 = 2131755366;
    public static final int makeupeditor_new_folder = 2131755367;
    public static final int makeupeditor_new_frame_updaing = 2131755368;
    public static final int makeupeditor_next = 2131755369;
    public static final int makeupeditor_no = 2131755370;
    public static final int makeupeditor_no_exit_app = 2131755371;
    public static final int makeupeditor_no_items = 2131755372;
    public static final int makeupeditor_no_pic = 2131755373;
    public static final int makeupeditor_no_thank = 2131755374;
    public static final int makeupeditor_nopatchselect = 2131755375;
    /**
     * Eight numbered message fields, 2131755376 to 2131755383. Because the suffix runs from 1 to 8
     * and the values are contiguous, message n has the value 2131755375 + n. For example, the
     * fifth is 2131755380.
     */
    public static final int makeupeditor_notify_message1 = 2131755376;
    public static final int makeupeditor_notify_message2 = 2131755377;
    public static final int makeupeditor_notify_message3 = 2131755378;
    public static final int makeupeditor_notify_message4 = 2131755379;
    public static final int makeupeditor_notify_message5 = 2131755380;
    public static final int makeupeditor_notify_message6 = 2131755381;
    public static final int makeupeditor_notify_message7 = 2131755382;
    public static final int makeupeditor_notify_message8 = 2131755383;
    public static final int makeupeditor_notsdcard = 2131755384;
    public static final int makeupeditor_notsupportsmall = 2131755385;
    public static final int makeupeditor_off = 2131755386;
    public static final int makeupeditor_on = 2131755387;
    public static final int makeupeditor_open_activities = 2131755388;
    public static final int makeupeditor_other = 2131755389;
    public static final int makeupeditor_out_of_memory_error = 2131755390;
    /**
     * Seven paint fields follow, 2131755391 to 2131755397, sorted by name, so the three size
     * fields (lrg, med, sml) are not adjacent: they sit at 2131755393, 2131755394 and 2131755397.
     */
    public static final int makeupeditor_paint_brush = 2131755391;
    public static final int makeupeditor_paint_erase = 2131755392;
    public static final int makeupeditor_paint_lrg = 2131755393;
    public static final int makeupeditor_paint_med = 2131755394;
    public static final int makeupeditor_paint_opacity = 2131755395;
    public static final int makeupeditor_paint_save = 2131755396;
    public static final int makeupeditor_paint_sml = 2131755397;
    public static final int makeupeditor_panel_paint = 2131755398;
    public static final int makeupeditor_permission_not_granted = 2131755399;
    public static final int makeupeditor_photo = 2131755400;
    public static final int makeupeditor_photo_editor = 2131755401;
    public static final int makeupeditor_pick_from_camera = 2131755402;
    public static final int makeupeditor_pick_from_file = 2131755403;
    public static final int makeupeditor_pickafter = 2131755404;
    public static final int makeupeditor_please_wait = 2131755405;
    public static final int makeupeditor_please_wait2 = 2131755406;
    public static final int makeupeditor_position = 2131755407;
    public static final int makeupeditor_preview = 2131755408;
    public static final int makeupeditor_properties = 2131755409;
    public static final int makeupeditor_question = 2131755410;
    public static final int makeupeditor_rate = 2131755411;
    public static final int makeupeditor_rate_message = 2131755412;
    public static final int makeupeditor_ratestr = 2131755413;
    public static final int makeupeditor_recent = 2131755414;
    public static final int makeupeditor_recommendforyou = 2131755415;
    public static final int makeupeditor_refresh = 2131755416;
    public static final int makeupeditor_reload_failed_rewards = 2131755417;
    public static final int makeupeditor_reload_rewards_text = 2131755418;
    public static final int makeupeditor_remember_choice = 2131755419;
    public static final int makeupeditor_remove_all = 2131755420;
    public static final int makeupeditor_replace = 2131755421;
    public static final int makeupeditor_reset = 2131755422;
    public static final int makeupeditor_restore = 2131755423;
    public static final int makeupeditor_restoring = 2131755424;
    public static final int makeupeditor_review = 2131755425;
    public static final int makeupeditor_rewarded_btn = 2131755426;
    public static final int makeupeditor_rewarded_text = 2131755427;
    public static final int makeupeditor_right = 2131755428;
    public static final int makeupeditor_rotate = 2131755429;
    public static final int makeupeditor_save = 2131755430;
    public static final int makeupeditor_save_error = 2131755431;
    public static final int makeupeditor_save_new_file = 2131755432;
    public static final int makeupeditor_save_path = 2131755433;
    public static final int makeupeditor_save_path_file = 2131755434;
    public static final int makeupeditor_save_quality = 2131755435;
    public static final int makeupeditor_save_quality_exist = 2131755436;
    public static final int makeupeditor_save_success = 2131755437;
    public static final int makeupeditor_saved_photo = 2131755438;
    public static final int makeupeditor_savephotofail = 2131755439;
    public static final int makeupeditor_savephotosucc = 2131755440;
    public static final int makeupeditor_saveto = 2131755441;
    public static final int makeupeditor_search = 2131755442;
    public static final int makeupeditor_select = 2131755443;
    public static final int makeupeditor_selectaphoto = 2131755444;
    public static final int makeupeditor_selectphotomess = 2131755445;
    public static final int makeupeditor_sendfilevia = 2131755446;
    public static final int makeupeditor_set_wallpaper = 2131755447;
    public static final int makeupeditor_set_wallpaper_confirm = 2131755448;
    public static final int makeupeditor_setting = 2131755449;
    public static final int makeupeditor_share = 2131755450;
    public static final int makeupeditor_share_cmt = 2131755451;
    public static final int makeupeditor_share_message = 2131755452;
    public static final int makeupeditor_share_product = 2131755453;
    public static final int makeupeditor_share_text = 2131755454;
    public static final int makeupeditor_sharefb = 2131755455;
    public static final int makeupeditor_sharemess = 2131755456;
    public static final int makeupeditor_shigh = 2131755457;
    public static final int makeupeditor_should_save_before_setting = 2131755458;
    public static final int makeupeditor_show = 2131755459;
    public static final int makeupeditor_slow = 2131755460;
    public static final int makeupeditor_srart_now = 2131755461;
    public static final int makeupeditor_start_new = 2131755462;
    public static final int makeupeditor_status = 2131755463;
    public static final int makeupeditor_subtitle_wallpaper = 2131755464;
    public static final int makeupeditor_success = 2131755465;
    public static final int makeupeditor_successfully = 2131755466;
    public static final int makeupeditor_switch = 2131755467;
    /**
     * Seven numbered text fields, 2131755468 to 2131755474, where text n equals 2131755467 + n.
     * For example, text7 is 2131755467 + 7 = 2131755474.
     */
    public static final int makeupeditor_text1 = 2131755468;
    public static final int makeupeditor_text2 = 2131755469;
    public static final int makeupeditor_text3 = 2131755470;
    public static final int makeupeditor_text4 = 2131755471;
    public static final int makeupeditor_text5 = 2131755472;
    public static final int makeupeditor_text6 = 2131755473;
    public static final int makeupeditor_text7 = 2131755474;
    public static final int makeupeditor_text_exit = 2131755475;
    public static final int makeupeditor_text_free = 2131755476;
    public static final int makeupeditor_text_no = 2131755477;
    public static final int makeupeditor_text_try_app_ads = 2131755478;
    public static final int makeupeditor_text_yes = 2131755479;
    public static final int makeupeditor_thanksharefb = 2131755480;
    public static final int makeupeditor_thankyousomuch = 2131755481;
    public static final int makeupeditor_time = 2131755482;
    public static final int makeupeditor_title_file_chooser = 2131755483;
    public static final int makeupeditor_toast_crash = 2131755484;
    /**
     * Six tool-bar fields run from 2131755485 to 2131755490, followed by eight sub-bar fields from
     * 2131755491 to 2131755498. Two of the six are blank finals: in this stretch only those two,
     * the cosplay and makeup entries, are missing a literal.
     */
    public static final int makeupeditor_tool_bar_autolook = 2131755485;
    public static final int makeupeditor_tool_bar_beauty = 2131755486;
    /**
     * A blank final assigned 2131755487 in the static block. It sits between 2131755486 above and
     * 2131755488 below. Until that block runs it holds the default 0, which only code running
     * during this class's own initialization could observe.
     */
    public static final int makeupeditor_tool_bar_cosplay;
    public static final int makeupeditor_tool_bar_decor = 2131755488;
    public static final int makeupeditor_tool_bar_magazine = 2131755489;
    /**
     * The second blank final in this short run. The static block gives it 2131755490, which is one
     * above 2131755489 and one below 2131755491, the first sub-bar field.
     */
    public static final int makeupeditor_tool_bar_makeup;
    public static final int makeupeditor_tool_sub_bar_blush = 2131755491;
    public static final int makeupeditor_tool_sub_bar_cosdeco = 2131755492;
    public static final int makeupeditor_tool_sub_bar_coseff = 2131755493;
    public static final int makeupeditor_tool_sub_bar_eyebrow = 2131755494;
    public static final int makeupeditor_tool_sub_bar_eyes = 2131755495;
    public static final int makeupeditor_tool_sub_bar_hair = 2131755496;
    public static final int makeupeditor_tool_sub_bar_jewelry = 2131755497;
    public static final int makeupeditor_tool_sub_bar_lips = 2131755498;
    public static final int makeupeditor_top_game = 2131755499;
    public static final int makeupeditor_transparency = 2131755500;
    public static final int makeupeditor_try_it_later = 2131755501;
    public static final int makeupeditor_tut_rewards = 2131755502;
    public static final int makeupeditor_tut_select_picture_begin = 2131755503;
    public static final int makeupeditor_tutorial = 2131755504;
    public static final int makeupeditor_type = 2131755505;
    public static final int makeupeditor_update = 2131755506;
    public static final int makeupeditor_update_mes1 = 2131755507;
    public static final int makeupeditor_update_mes2 = 2131755508;
    public static final int makeupeditor_update_mes3 = 2131755509;
    public static final int makeupeditor_updateat = 2131755510;
    public static final int makeupeditor_updateongp = 2131755511;
    public static final int makeupeditor_updateongpmess = 2131755512;
    public static final int makeupeditor_updateongpmess2 = 2131755513;
    public static final int makeupeditor_useful = 2131755514;
    public static final int makeupeditor_useit = 2131755515;
    public static final int makeupeditor_user = 2131755516;
    public static final int makeupeditor_version_app = 2131755517;
    public static final int makeupeditor_video = 2131755518;
    public static final int makeupeditor_view = 2131755519;
    /**
     * Four vignette fields take 2131755520 to 2131755523. The name spelling is used as it stands,
     * because any reader must match it exactly to compile.
     */
    public static final int makeupeditor_vignetee_apply = 2131755520;
    public static final int makeupeditor_vignetee_feather = 2131755521;
    public static final int makeupeditor_vignetee_intensity = 2131755522;
    public static final int makeupeditor_vignetee_message = 2131755523;
    public static final int makeupeditor_voice = 2131755524;
    public static final int makeupeditor_wait_btn_text_rewards = 2131755525;
    public static final int makeupeditor_wait_to_rewards = 2131755526;
    public static final int makeupeditor_wallpaper = 2131755527;
    public static final int makeupeditor_waring = 2131755528;
    public static final int makeupeditor_warning = 2131755529;
    public static final int makeupeditor_wifi = 2131755530;
    public static final int makeupeditor_with = 2131755531;
    public static final int makeupeditor_yes = 2131755532;
    /**
     * The last field with the long prefix, at 2131755533, which is 2131755185 + 348. That closes
     * the 349-field group.
     */
    public static final int makeupeditor_yes_sure = 2131755533;
    public static final int mi_done = 2131755534;
    public static final int month = 2131755535;
    public static final int more_sticker = 2131755536;
    public static final int msg_amount_limit = 2131755537;
    public static final int msg_crop_failed = 2131755538;
    public static final int msg_no_camera = 2131755539;
    /**
     * Thirty-four fields share this prefix, 2131755540 to 2131755573. The 31 picker fields among
     * them begin at 2131755543 and end at the same 2131755573.
     */
    public static final int mtrl_badge_numberless_content_description = 2131755540;
    public static final int mtrl_chip_close_icon_content_description = 2131755541;
    public static final int mtrl_exceed_max_badge_number_suffix = 2131755542;
    public static final int mtrl_picker_a11y_next_month = 2131755543;
    public static final int mtrl_picker_a11y_prev_month = 2131755544;
    public static final int mtrl_picker_announce_current_selection = 2131755545;
    public static final int mtrl_picker_cancel = 2131755546;
    public static final int mtrl_picker_confirm = 2131755547;
    public static final int mtrl_picker_date_header_selected = 2131755548;
    public static final int mtrl_picker_date_header_title = 2131755549;
    public static final int mtrl_picker_date_header_unselected = 2131755550;
    public static final int mtrl_picker_day_of_week_column_header = 2131755551;
    public static final int mtrl_picker_invalid_format = 2131755552;
    public static final int mtrl_picker_invalid_format_example = 2131755553;
    public static final int mtrl_picker_invalid_format_use = 2131755554;
    public static final int mtrl_picker_invalid_range = 2131755555;
    public static final int mtrl_picker_navigate_to_year_description = 2131755556;
    public static final int mtrl_picker_out_of_range = 2131755557;
    public static final int mtrl_picker_range_header_only_end_selected = 2131755558;
    public static final int mtrl_picker_range_header_only_start_selected = 2131755559;
    public static final int mtrl_picker_range_header_selected = 2131755560;
    public static final int mtrl_picker_range_header_title = 2131755561;
    public static final int mtrl_picker_range_header_unselected = 2131755562;
    public static final int mtrl_picker_save = 2131755563;
    public static final int mtrl_picker_text_input_date_hint = 2131755564;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2131755565;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2131755566;
    public static final int mtrl_picker_text_input_day_abbr = 2131755567;
    public static final int mtrl_picker_text_input_month_abbr = 2131755568;
    public static final int mtrl_picker_text_input_year_abbr = 2131755569;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131755570;
    public static final int mtrl_picker_toggle_to_day_selection = 2131755571;
    public static final int mtrl_picker_toggle_to_text_input_mode = 2131755572;
    public static final int mtrl_picker_toggle_to_year_selection = 2131755573;
    public static final int multi_frame_summary = 2131755574;
    public static final int multi_frame_title = 2131755575;
    public static final int not_now = 2131755576;
    public static final int not_now2 = 2131755577;
    /**
     * Three panel fields take 2131755578 to 2131755580. The four password-eye path fields just
     * below continue at 2131755582 to 2131755585, after the one password-toggle field at
     * 2131755581.
     */
    public static final int panel_border = 2131755578;
    public static final int panel_caption = 2131755579;
    public static final int panel_margin = 2131755580;
    public static final int password_toggle_content_description = 2131755581;
    public static final int path_password_eye = 2131755582;
    public static final int path_password_eye_mask_strike_through = 2131755583;
    public static final int path_password_eye_mask_visible = 2131755584;
    public static final int path_password_strike_through = 2131755585;
    public static final int photos = 2131755586;
    /**
     * Sixteen fields with this prefix take 2131755587 to 2131755602. The four delete-dialog fields
     * inside the group are adjacent, at 2131755592 to 2131755595.
     */
    public static final int pibs_center_empty_text = 2131755587;
    public static final int pibs_center_toolbar_delete_all = 2131755588;
    public static final int pibs_center_toolbar_read_all = 2131755589;
    public static final int pibs_center_toolbar_refresh = 2131755590;
    public static final int pibs_center_toolbar_title = 2131755591;
    public static final int pibs_delete_dialog_message = 2131755592;
    public static final int pibs_delete_dialog_negative = 2131755593;
    public static final int pibs_delete_dialog_positive = 2131755594;
    public static final int pibs_delete_dialog_title = 2131755595;
    public static final int pibs_delete_undo_button = 2131755596;
    public static final int pibs_delete_undo_message = 2131755597;
    public static final int pibs_detail_dialog_cta_default = 2131755598;
    public static final int pibs_detail_error_message = 2131755599;
    public static final int pibs_detail_retry_message = 2131755600;
    public static final int pibs_dialog_error = 2131755601;
    public static final int pibs_noti_title = 2131755602;
    /**
     * Another sixteen-field group, 2131755603 to 2131755618. It ends exactly where the next
     * unrelated fields begin at 2131755619.
     */
    public static final int powerads_app_price = 2131755603;
    public static final int powerads_app_title = 2131755604;
    public static final int powerads_cancel = 2131755605;
    public static final int powerads_cmt_share = 2131755606;
    public static final int powerads_create_by_googleplay = 2131755607;
    public static final int powerads_exit = 2131755608;
    public static final int powerads_exit_title = 2131755609;
    public static final int powerads_expand = 2131755610;
    public static final int powerads_label = 2131755611;
    public static final int powerads_link_googleplay = 2131755612;
    public static final int powerads_loading = 2131755613;
    public static final int powerads_more = 2131755614;
    public static final int powerads_share_more = 2131755615;
    public static final int powerads_share_to = 2131755616;
    public static final int powerads_sponsored = 2131755617;
    public static final int powerads_suggest_title = 2131755618;
    public static final int preview = 2131755619;
    public static final int project_id = 2131755620;
    /**
     * Three fields whose names carry only a letter and a digit take 2131755621 to 2131755623. They
     * are used as written, and nothing here says more about them than their numbers.
     */
    public static final int stringIdQ5 = 2131755621;
    public static final int stringIdQ6 = 2131755622;
    public static final int stringIdQ7 = 2131755623;
    /**
     * Four fields with this prefix, 2131755624 to 2131755627. As with every other field, the class
     * stores just the int id and holds no unit string.
     */
    public static final int rect_banner_ad_unit_id_1 = 2131755624;
    public static final int rect_banner_ad_unit_id_2 = 2131755625;
    public static final int rect_banner_ad_unit_id_done1 = 2131755626;
    public static final int rect_banner_ad_unit_id_exit = 2131755627;
    /**
     * Five fields with this prefix run from 2131755628 to 2131755632.
     */
    public static final int richads_permission_app_settings = 2131755628;
    public static final int richads_permission_rationale_allow_sdcard_msg = 2131755629;
    public static final int richads_permission_rationale_allow_title = 2131755630;
    public static final int richads_permission_setting_msg = 2131755631;
    public static final int richads_permission_storage = 2131755632;
    /**
     * Seven fields with short lettered names, 2131755633 to 2131755639. The suffix digits match
     * value − 2131755632: for example, the field ending in 4 holds 2131755636.
     */
    public static final int stringIdS1 = 2131755633;
    public static final int stringIdS2 = 2131755634;
    public static final int stringIdS3 = 2131755635;
    public static final int stringIdS4 = 2131755636;
    public static final int stringIdS5 = 2131755637;
    public static final int stringIdS6 = 2131755638;
    public static final int stringIdS7 = 2131755639;
    public static final int search_menu_title = 2131755640;
    public static final int skip_ad_text = 2131755641;
    public static final int status_bar_notification_info_overflow = 2131755642;
    public static final int suggest_app_name = 2131755643;
    public static final int suggest_content = 2131755644;
    public static final int suggest_install_now = 2131755645;
    public static final int suggest_install_title = 2131755646;
    public static final int suggest_later = 2131755647;
    public static final int summary_collapsed_preference_list = 2131755648;
    public static final int thanks_users = 2131755649;
    public static final int title_choose_image = 2131755650;
    public static final int title_crop = 2131755651;
    public static final int transition_view_image = 2131755652;
    public static final int upper_app_name = 2131755653;
    /**
     * Two adjacent fields, 2131755654 and 2131755655, with the off entry first because of name
     * order.
     */
    public static final int v7_preference_off = 2131755654;
    public static final int v7_preference_on = 2131755655;
    public static final int wait_aminute = 2131755656;
    /**
     * Three lettered fields, 2131755657 to 2131755659. They sit just before the last two fields of
     * the class and keep the run unbroken.
     */
    public static final int stringIdWi = 2131755657;
    public static final int stringIdWk = 2131755658;
    public static final int stringIdWl = 2131755659;
    public static final int year = 2131755660;
    /**
     * Largest value, 2131755661 = 2131755008 + 653, so the class holds 654 values. An int tops out
     * at 2147483647, leaving 15727986 of headroom, so appending more ids in the same run cannot
     * overflow for any practical count.
     */
    public static final int your_photo_current_blurred = 2131755661;

    static {
        // The JVM runs this block once, while it initializes the class. Java requires each of the
        // four blank finals above to be assigned exactly once here: removing an assignment or
        // adding a second one is a compile error. This assignment supplies 2131755255, the gap
        // between 2131755254 and 2131755256.
        makeupeditor_detect_faces = 2131755255;
        // Supplies 2131755347, the only number missing between its declared neighbours at
        // 2131755346 and 2131755348. After this line, that stretch of the run is contiguous again.
        makeupeditor_makeup_tips_hair = 2131755347;
        // Supplies 2131755487 for the cosplay tool-bar field. The two assignments in this block
        // that sit closest together in number are this one and the next, three apart.
        makeupeditor_tool_bar_cosplay = 2131755487;
        // Supplies 2131755490, the last of the four missing numbers. Once this runs, every integer
        // from 2131755008 to 2131755661 belongs to exactly one field.
        makeupeditor_tool_bar_makeup = 2131755490;
    }
}
