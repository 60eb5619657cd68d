/*
 * Holds one named int value per drawable name and has no methods or instance state; other code
 * only reads these static fields. In declaration order the names run alphabetically and the values
 * rise strictly, with no value used twice, so a value maps back to at most one name. Most fields
 * are given a literal where they are declared. Five are declared without one and get their values
 * in the static initializer at the end. Because of this, those five behave differently from the
 * rest wherever other classes read them.
 */
package app.resources;

/**
 * The class is final and has only static fields, so nothing here depends on an instance, and there
 * is no shared mutable state because every field is final. Each field is read by name, for example
 * DrawableIds.a0a, and gives the int shown beside it or assigned in the static block below.
 */
public final class DrawableIds {
    /**
     * Fields that are set by a literal initializer are constant variables under Java rules. The
     * compiler copies their values into each class that reads them, so after a value here is
     * changed, those readers must be recompiled or they keep the old number.
     */
    public static final int a0a = 2131230726;
    public static final int a0b = 2131230727;
    /**
     * The first three fields hold consecutive values: a0a is 2131230726, a0b is 2131230727 and
     * a0b_press is 2131230728. A new field placed between two that differ by one would break the
     * strictly rising order that the rest of the class keeps.
     */
    public static final int a0b_press = 2131230728;

    /**
     * The abc_ fields hold an unbroken run from 2131230729 up to abc_vector_test at 2131230814,
     * stepping by exactly one per field. Within this run, adding one to any value gives the value
     * of the next field in declaration order.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230729;
    public static final int abc_action_bar_item_background_material = 2131230730;
    public static final int abc_btn_borderless_material = 2131230731;
    public static final int abc_btn_check_material = 2131230732;
    public static final int abc_btn_check_material_anim = 2131230733;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230734;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230735;
    public static final int abc_btn_colored_material = 2131230736;
    public static final int abc_btn_default_mtrl_shape = 2131230737;
    public static final int abc_btn_radio_material = 2131230738;
    public static final int abc_btn_radio_material_anim = 2131230739;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230740;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230741;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230742;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230743;
    public static final int abc_cab_background_internal_bg = 2131230744;
    public static final int abc_cab_background_top_material = 2131230745;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230746;
    public static final int abc_control_background_material = 2131230747;
    public static final int abc_dialog_material_background = 2131230748;
    public static final int abc_edit_text_material = 2131230749;
    public static final int abc_ic_ab_back_material = 2131230750;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230751;
    public static final int abc_ic_clear_material = 2131230752;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230753;
    public static final int abc_ic_go_search_api_material = 2131230754;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230755;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230756;
    public static final int abc_ic_menu_overflow_material = 2131230757;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230758;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230759;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230760;
    public static final int abc_ic_search_api_material = 2131230761;
    public static final int abc_ic_star_black_16dp = 2131230762;
    public static final int abc_ic_star_black_36dp = 2131230763;
    public static final int abc_ic_star_black_48dp = 2131230764;
    public static final int abc_ic_star_half_black_16dp = 2131230765;
    public static final int abc_ic_star_half_black_36dp = 2131230766;
    public static final int abc_ic_star_half_black_48dp = 2131230767;
    public static final int abc_ic_voice_search_api_material = 2131230768;
    public static final int abc_item_background_holo_dark = 2131230769;
    public static final int abc_item_background_holo_light = 2131230770;
    public static final int abc_list_divider_material = 2131230771;
    public static final int abc_list_divider_mtrl_alpha = 2131230772;
    public static final int abc_list_focused_holo = 2131230773;
    public static final int abc_list_longpressed_holo = 2131230774;
    public static final int abc_list_pressed_holo_dark = 2131230775;
    public static final int abc_list_pressed_holo_light = 2131230776;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230777;
    public static final int abc_list_selector_background_transition_holo_light = 2131230778;
    public static final int abc_list_selector_disabled_holo_dark = 2131230779;
    public static final int abc_list_selector_disabled_holo_light = 2131230780;
    public static final int abc_list_selector_holo_dark = 2131230781;
    public static final int abc_list_selector_holo_light = 2131230782;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230783;
    public static final int abc_popup_background_mtrl_mult = 2131230784;

    /**
     * The blank line above only separates groups. The values carry on without a break from
     * abc_popup_background_mtrl_mult at 2131230784 to abc_ratingbar_indicator_material at
     * 2131230785.
     */
    public static final int abc_ratingbar_indicator_material = 2131230785;
    public static final int abc_ratingbar_material = 2131230786;
    public static final int abc_ratingbar_small_material = 2131230787;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230788;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230789;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230790;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230791;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230792;
    public static final int abc_seekbar_thumb_material = 2131230793;
    public static final int abc_seekbar_tick_mark_material = 2131230794;
    public static final int abc_seekbar_track_material = 2131230795;
    public static final int abc_spinner_mtrl_am_alpha = 2131230796;
    public static final int abc_spinner_textfield_background_material = 2131230797;
    public static final int abc_switch_thumb_material = 2131230798;
    public static final int abc_switch_track_mtrl_alpha = 2131230799;
    public static final int abc_tab_indicator_material = 2131230800;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230801;
    public static final int abc_text_cursor_material = 2131230802;
    public static final int abc_text_select_handle_left_mtrl_dark = 2131230803;
    public static final int abc_text_select_handle_left_mtrl_light = 2131230804;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131230805;
    public static final int abc_text_select_handle_middle_mtrl_light = 2131230806;
    public static final int abc_text_select_handle_right_mtrl_dark = 2131230807;
    public static final int abc_text_select_handle_right_mtrl_light = 2131230808;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230809;
    public static final int abc_textfield_default_mtrl_alpha = 2131230810;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230811;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230812;
    public static final int abc_textfield_search_material = 2131230813;
    public static final int abc_vector_test = 2131230814;
    /**
     * Here the run breaks. abc_vector_test is 2131230814 and ad_label is 2131230816, so no field
     * holds 2131230815. Code must not reach the next field by adding one to a value, because some
     * values between fields are not held by any field.
     */
    public static final int ad_label = 2131230816;
    /**
     * A second skip follows: 2131230817 and 2131230818 are held by no field, since ad_label is
     * 2131230816 and avd_hide_password is 2131230819.
     */
    public static final int avd_hide_password = 2131230819;
    public static final int avd_show_password = 2131230820;
    /**
     * 2131230821 is also held by no field. The eight btn_ fields then run from 2131230822 to
     * 2131230829 without a break.
     */
    public static final int btn_checkbox_checked_mtrl = 2131230822;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230823;
    public static final int btn_checkbox_unchecked_mtrl = 2131230824;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230825;
    public static final int btn_radio_off_mtrl = 2131230826;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230827;
    public static final int btn_radio_on_mtrl = 2131230828;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230829;
    /**
     * circle is 2131230832, which leaves 2131230830 and 2131230831 with no field.
     */
    public static final int circle = 2131230832;
    public static final int com_facebook_auth_dialog_background = 2131230833;
    public static final int com_facebook_auth_dialog_cancel_background = 2131230834;
    public static final int com_facebook_auth_dialog_header_background = 2131230835;
    public static final int com_facebook_button_background = 2131230836;
    public static final int com_facebook_button_icon = 2131230837;
    public static final int com_facebook_button_like_background = 2131230838;
    public static final int com_facebook_button_like_icon_selected = 2131230839;
    public static final int com_facebook_button_send_background = 2131230840;
    public static final int com_facebook_button_send_icon_blue = 2131230841;
    public static final int com_facebook_button_send_icon_white = 2131230842;
    public static final int com_facebook_close = 2131230843;
    public static final int com_facebook_favicon_blue = 2131230844;
    public static final int com_facebook_send_button_icon = 2131230845;
    public static final int common_full_open_on_phone = 2131230846;
    public static final int common_google_signin_btn_icon_dark = 2131230847;
    public static final int common_google_signin_btn_icon_dark_focused = 2131230848;
    public static final int common_google_signin_btn_icon_dark_normal = 2131230849;
    public static final int common_google_signin_btn_icon_dark_normal_background = 2131230850;
    public static final int common_google_signin_btn_icon_disabled = 2131230851;
    public static final int common_google_signin_btn_icon_light = 2131230852;
    public static final int common_google_signin_btn_icon_light_focused = 2131230853;
    public static final int common_google_signin_btn_icon_light_normal = 2131230854;
    public static final int common_google_signin_btn_icon_light_normal_background = 2131230855;
    public static final int common_google_signin_btn_text_dark = 2131230856;
    public static final int common_google_signin_btn_text_dark_focused = 2131230857;
    public static final int common_google_signin_btn_text_dark_normal = 2131230858;
    public static final int common_google_signin_btn_text_dark_normal_background = 2131230859;
    public static final int common_google_signin_btn_text_disabled = 2131230860;
    public static final int common_google_signin_btn_text_light = 2131230861;
    public static final int common_google_signin_btn_text_light_focused = 2131230862;
    public static final int common_google_signin_btn_text_light_normal = 2131230863;
    public static final int common_google_signin_btn_text_light_normal_background = 2131230864;
    /**
     * The creativestore_ fields hold one unbroken run from 2131230865 to 2131230909. The names
     * with numbered suffixes, such as _l1_1 to _l1_5, get consecutive values in the order of their
     * suffixes.
     */
    public static final int creativestore_action_item_btn = 2131230865;
    public static final int creativestore_action_item_selected = 2131230866;
    public static final int creativestore_arrow_down = 2131230867;
    public static final int creativestore_arrow_up = 2131230868;
    public static final int creativestore_background_button = 2131230869;
    public static final int creativestore_background_button_float = 2131230870;
    public static final int creativestore_background_button_rectangle = 2131230871;
    public static final int creativestore_background_checkbox = 2131230872;
    public static final int creativestore_background_checkbox_check = 2131230873;
    public static final int creativestore_background_checkbox_uncheck = 2131230874;
    public static final int creativestore_background_progress = 2131230875;
    public static final int creativestore_background_switch_ball_uncheck = 2131230876;
    public static final int creativestore_background_transparent = 2131230877;
    public static final int creativestore_dialog_background = 2131230878;
    public static final int creativestore_float_button1_shadowp = 2131230879;
    public static final int creativestore_float_button_shadow1 = 2131230880;
    public static final int creativestore_ic_reloj_max = 2131230881;
    public static final int creativestore_icon_warning = 2131230882;
    public static final int creativestore_none = 2131230883;
    public static final int creativestore_photoselect_pres = 2131230884;
    public static final int creativestore_popup = 2131230885;
    public static final int creativestore_robot_hand1 = 2131230886;
    public static final int creativestore_robot_hand2 = 2131230887;
    public static final int creativestore_robot_l1_1 = 2131230888;
    public static final int creativestore_robot_l1_2 = 2131230889;
    public static final int creativestore_robot_l1_3 = 2131230890;
    public static final int creativestore_robot_l1_4 = 2131230891;
    public static final int creativestore_robot_l1_5 = 2131230892;
    public static final int creativestore_robot_l1_c = 2131230893;
    public static final int creativestore_robot_l1_h = 2131230894;
    public static final int creativestore_robot_l2_1 = 2131230895;
    public static final int creativestore_robot_l2_2 = 2131230896;
    public static final int creativestore_robot_l2_3 = 2131230897;
    public static final int creativestore_robot_l2_4 = 2131230898;
    public static final int creativestore_robot_l2_5 = 2131230899;
    public static final int creativestore_robot_l2_c = 2131230900;
    public static final int creativestore_robot_l2_h = 2131230901;
    public static final int creativestore_robot_r1_1 = 2131230902;
    public static final int creativestore_robot_r2_1 = 2131230903;
    public static final int creativestore_shadow_down = 2131230904;
    public static final int creativestore_shadow_right = 2131230905;
    public static final int creativestore_sprite_check = 2131230906;
    public static final int creativestore_toast_left = 2131230907;
    public static final int creativestore_toast_right = 2131230908;
    public static final int creativestore_toast_transparent = 2131230909;
    /**
     * This field and the next are blank finals. They have no initializer here and take 2131230910
     * and 2131230911 in the static block, so they are not constant variables. Other classes read
     * them when the program runs instead of getting a copied value, and they cannot be used as
     * case labels in a switch.
     */
    public static final int crop_menu_circle;
    public static final int crop_menu_square;
    /**
     * default_image is 2131230915, so 2131230912 to 2131230914 are held by no field. This is also
     * true once the static block has run, because crop_menu_square stops at 2131230911.
     */
    public static final int default_image = 2131230915;
    public static final int design_bottom_navigation_item_background = 2131230916;
    public static final int design_fab_background = 2131230917;
    public static final int design_ic_visibility = 2131230918;
    public static final int design_ic_visibility_off = 2131230919;
    public static final int design_password_eye = 2131230920;
    public static final int design_snackbar_background = 2131230921;
    public static final int googleg_disabled_color_18 = 2131230922;
    public static final int googleg_standard_color_18 = 2131230923;
    public static final int hlv_overscroll_edge = 2131230924;
    public static final int hlv_overscroll_glow = 2131230925;
    public static final int ic_app_main = 2131230926;
    /**
     * ic_app_main is 2131230926 and ic_calendar_black_24dp is 2131230928, so 2131230927 is held by
     * no field.
     */
    public static final int ic_calendar_black_24dp = 2131230928;
    /**
     * ic_clear_black_24dp is 2131230933, a step of five from 2131230928. The values 2131230929 to
     * 2131230932 are held by no field.
     */
    public static final int ic_clear_black_24dp = 2131230933;
    /**
     * This is another blank final, set to 2131230934 in the static block. That value lies between
     * its neighbours, 2131230933 and 2131230935, so the rising order holds only after the static
     * block has run. A reader that relies on that order must not see the field before the class
     * has been initialized.
     */
    public static final int ic_done_white_24dp;
    public static final int ic_edit_black_24dp = 2131230935;
    public static final int ic_keyboard_arrow_left_black_24dp = 2131230936;
    public static final int ic_keyboard_arrow_right_black_24dp = 2131230937;
    public static final int ic_menu_arrow_down_black_24dp = 2131230938;
    public static final int ic_menu_arrow_up_black_24dp = 2131230939;
    /**
     * ic_menu_arrow_up_black_24dp is 2131230939 and ic_mtrl_checked_circle is 2131230941, so
     * 2131230940 is held by no field.
     */
    public static final int ic_mtrl_checked_circle = 2131230941;
    public static final int ic_mtrl_chip_checked_black = 2131230942;
    public static final int ic_mtrl_chip_checked_circle = 2131230943;
    public static final int ic_mtrl_chip_close_circle = 2131230944;
    public static final int ic_transparent_pattern = 2131230945;
    public static final int makeup_pro = 2131230946;

    /**
     * The values jump by 41 here, from makeup_pro at 2131230946 to makeupeditor_btn_bg_dialog at
     * 2131230987. From this point the makeupeditor_ fields are spread out rather than consecutive,
     * so a field's position in the list says nothing about its distance to the next value.
     */
    public static final int makeupeditor_btn_bg_dialog = 2131230987;
    public static final int makeupeditor_btn_border = 2131230988;
    /**
     * The step here is four, from makeupeditor_btn_border at 2131230988 to makeupeditor_btn_bound
     * at 2131230992. The next step is 49, up to 2131231041.
     */
    public static final int makeupeditor_btn_bound = 2131230992;
    public static final int makeupeditor_btn_menu_state = 2131231041;
    /**
     * This field and the next are blank finals set in the static block, to 2131231050 and
     * 2131231054. Both fall between 2131231041 and 2131231062, which matches their alphabetical
     * place between makeupeditor_btn_menu_state and makeupeditor_btn_simple_bg_dialog.
     */
    public static final int makeupeditor_btn_normal;
    public static final int makeupeditor_btn_pressed;
    public static final int makeupeditor_btn_simple_bg_dialog = 2131231062;
    /**
     * The largest jump in the class is here: 156, from 2131231062 to makeupeditor_fbads_border at
     * 2131231218.
     */
    public static final int makeupeditor_fbads_border = 2131231218;
    public static final int makeupeditor_icon_app_main = 2131231251;
    public static final int makeupeditor_icon_crop = 2131231292;
    /**
     * The two flip fields hold consecutive values, 2131231324 and 2131231325. The two rot_ fields
     * further down do the same, with 2131231384 and 2131231385.
     */
    public static final int makeupeditor_icon_flip_horiz = 2131231324;
    public static final int makeupeditor_icon_flip_vert = 2131231325;
    public static final int makeupeditor_icon_option_rotate = 2131231369;
    public static final int makeupeditor_icon_rot_left = 2131231384;
    public static final int makeupeditor_icon_rot_right = 2131231385;
    /**
     * The values jump by 230, from makeupeditor_icon_rot_right at 2131231385 to
     * makeupeditor_trang_alpha at 2131231615. The next field skips 2131231616.
     */
    public static final int makeupeditor_trang_alpha = 2131231615;
    public static final int makeupeditor_transparent_pattern = 2131231617;
    /**
     * The seven material_ fields run without a break from 2131231628 to 2131231634. 2131231635 is
     * then held by no field before mtrl_dialog_background.
     */
    public static final int material_btn_cta = 2131231628;
    public static final int material_btn_skip = 2131231629;
    public static final int material_btn_wall = 2131231630;
    public static final int material_ex_btn_common = 2131231631;
    public static final int material_ex_item_selector = 2131231632;
    public static final int material_icon_download = 2131231633;
    public static final int material_selector_dialog_cta = 2131231634;
    public static final int mtrl_dialog_background = 2131231636;
    public static final int mtrl_dropdown_arrow = 2131231637;
    public static final int mtrl_ic_arrow_drop_down = 2131231638;
    public static final int mtrl_ic_arrow_drop_up = 2131231639;
    public static final int mtrl_ic_cancel = 2131231640;
    public static final int mtrl_ic_error = 2131231641;
    public static final int mtrl_popupmenu_background = 2131231642;
    public static final int mtrl_popupmenu_background_dark = 2131231643;
    public static final int mtrl_tabs_default_indicator = 2131231644;
    public static final int navigation_empty_icon = 2131231645;
    /**
     * The notification_ and notify_ fields continue the unbroken run that starts at
     * mtrl_dialog_background, 2131231636, and ends at notify_panel_notification_icon_bg,
     * 2131231657.
     */
    public static final int notification_action_background = 2131231646;
    public static final int notification_bg = 2131231647;
    public static final int notification_bg_low = 2131231648;
    public static final int notification_bg_low_normal = 2131231649;
    public static final int notification_bg_low_pressed = 2131231650;
    public static final int notification_bg_normal = 2131231651;
    public static final int notification_bg_normal_pressed = 2131231652;
    public static final int notification_icon_background = 2131231653;
    public static final int notification_template_icon_bg = 2131231654;
    public static final int notification_template_icon_low_bg = 2131231655;
    public static final int notification_tile_bg = 2131231656;
    public static final int notify_panel_notification_icon_bg = 2131231657;
    /**
     * pibs_ic_empty is 2131231659, so 2131231658 is held by no field. From here the run goes
     * without a break up to powerads_top_sug at 2131231674.
     */
    public static final int pibs_ic_empty = 2131231659;
    public static final int pibs_ic_icon_default = 2131231660;
    public static final int pibs_ic_noti = 2131231661;
    public static final int pibs_ic_progress_bar = 2131231662;
    public static final int pibs_ic_toolbar_back = 2131231663;
    public static final int pibs_ic_toolbar_delete_all = 2131231664;
    public static final int pibs_ic_toolbar_read_all = 2131231665;
    public static final int pibs_vector_next = 2131231666;
    public static final int pibs_vector_play = 2131231667;
    public static final int pibs_vector_play_big = 2131231668;
    public static final int pibs_vector_previous = 2131231669;
    public static final int pibs_vector_setting = 2131231670;
    public static final int powerads_icon_close = 2131231671;
    public static final int powerads_rate = 2131231672;
    public static final int powerads_show_more = 2131231673;
    public static final int powerads_top_sug = 2131231674;
    /**
     * prepare_load is 2131231676 and shap_choice is 2131231678, so both 2131231675 and 2131231677
     * are held by no field.
     */
    public static final int prepare_load = 2131231676;
    public static final int shap_choice = 2131231678;
    /**
     * The share_ fields and the sticker_ fields run from 2131231679 to 2131231692 with no value
     * skipped, in alphabetical order of their names.
     */
    public static final int share_fb = 2131231679;
    public static final int share_insta = 2131231680;
    public static final int share_line = 2131231681;
    public static final int share_messenger = 2131231682;
    public static final int share_sms = 2131231683;
    public static final int share_snapchat = 2131231684;
    public static final int share_telegram = 2131231685;
    public static final int share_twiter = 2131231686;
    public static final int share_wechat = 2131231687;
    public static final int share_whatshap = 2131231688;
    public static final int sticker_ic_close_white_18dp = 2131231689;
    public static final int sticker_ic_flip_white_18dp = 2131231690;
    public static final int sticker_ic_scale_white_18dp = 2131231691;
    public static final int sticker_transparent_background = 2131231692;

    /**
     * After the blank line the values jump by 15, from 2131231692 to test_custom_background at
     * 2131231707. Then 2131231708 is skipped before the two tooltip_ fields, which hold the
     * highest values in the class.
     */
    public static final int test_custom_background = 2131231707;
    public static final int tooltip_frame_dark = 2131231709;
    public static final int tooltip_frame_light = 2131231710;

    static {
        // The static initializer runs once, when the class is first initialized. Java requires it
        // to assign each of the five blank finals exactly once. Deleting any of these lines, or
        // assigning one of the fields a second time, is a compile error.
        crop_menu_circle = 2131230910;
        crop_menu_square = 2131230911;
        // 2131230934 is the only value that fills the step between ic_clear_black_24dp at
        // 2131230933 and ic_edit_black_24dp at 2131230935. Changing it could break the strictly
        // rising order or repeat another field's value.
        ic_done_white_24dp = 2131230934;
        // Setting 2131231050 and 2131231054 here leaves 2131231042 to 2131231049, 2131231051 to
        // 2131231053 and 2131231055 to 2131231061 held by no field. A field added to this range
        // must avoid the values these two use.
        makeupeditor_btn_normal = 2131231050;
        makeupeditor_btn_pressed = 2131231054;
    }

}
