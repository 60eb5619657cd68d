/*
 * Holds a flat table of named int identifiers for drawable images, one public static final int per
 * name, with no methods. Most fields get their value from a literal initializer, so the compiler
 * copies that number into any class that reads them. Four are assigned in the static initializer
 * instead, and their values are read at run time once this class has been initialized. Names and
 * values both rise down the list, with gaps where no field holds a given number.
 */
package app.ui.drawable;

/**
 * Serves only as a holder of constants: it is final and declares no methods, so its fields are
 * reached as DrawableIds.name. A value here is just an int, and nothing checks it against
 * anything, so a wrong number only shows up where a caller uses it.
 */
public final class DrawableIds {
    /**
     * Names such as a0a, a0b and a0b_press are kept as they are. A caller that reads
     * DrawableIds.a0a gets 2131230726 copied into its own class file at compile time. If this
     * number changes and that caller is not rebuilt, it keeps the old value.
     */
    public static final int a0a = 2131230726;
    public static final int a0b = 2131230727;
    public static final int a0b_press = 2131230728;
    /**
     * The abc_ block climbs by one per field, from 2131230729 here to abc_vector_test at
     * 2131230814, which gives 86 values for 86 names.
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
    public static final int action_btn = 2131230815;
    public static final int ad_label = 2131230816;
    public static final int asv = 2131230817;
    public static final int asy = 2131230818;
    /**
     * avd_hide_password and avd_show_password hold neighbouring values, 2131230819 and 2131230820.
     * Every field given a literal initializer here is a constant variable, so code that compares
     * an id against one of them compiles to a comparison with the literal number.
     */
    public static final int avd_hide_password = 2131230819;
    public static final int avd_show_password = 2131230820;
    public static final int btn_back = 2131230821;
    public static final int btn_checkbox_checked_mtrl = 2131230822;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230823;
    public static final int btn_checkbox_unchecked_mtrl = 2131230824;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230825;
    public static final int btn_radio_off_mtrl = 2131230826;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230827;
    public static final int btn_radio_on_mtrl = 2131230828;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230829;
    /**
     * Declared final without an initializer, so the static block must assign it exactly once
     * during class initialization, and Java rejects the class if that assignment is dropped or
     * repeated. Because it is not a constant variable, a switch cannot use it as a case label,
     * while btn_back above can.
     */
    public static final int btn_selected;
    /**
     * Takes 2131230831 in the static block. No field here holds 2131230832, so the next field down
     * starts at 2131230833.
     */
    public static final int btn_unselected;
    /**
     * The com_ fields that follow run one apart from 2131230833 to 2131230845, and the common_
     * fields continue straight on from 2131230846.
     */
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
     * After the last common_ field at 2131230864, the next value jumps to 2131230912. The 47
     * numbers in between have no field in this class, so a lookup by value in that range finds
     * nothing here.
     */
    public static final int default_check = 2131230912;
    public static final int default_check_s = 2131230913;
    /**
     * A blank final like btn_selected, set to 2131230914 in the static block. It sits between
     * default_check_s at 2131230913 and the first design_ field at 2131230916, so only 2131230915
     * is skipped there.
     */
    public static final int default_error;
    public static final int design_bottom_navigation_item_background = 2131230916;
    public static final int design_fab_background = 2131230917;
    public static final int design_ic_visibility = 2131230918;
    public static final int design_ic_visibility_off = 2131230919;
    public static final int design_password_eye = 2131230920;
    public static final int design_snackbar_background = 2131230921;
    public static final int googleg_disabled_color_18 = 2131230922;
    public static final int googleg_standard_color_18 = 2131230923;
    /**
     * From here the steps widen, going 2131230923, 2131230926, 2131230928, 2131230933. Neighbours
     * in the list therefore do not differ by a fixed amount, and a value cannot be worked out from
     * a field's position.
     */
    public static final int ic_app_main = 2131230926;
    public static final int ic_calendar_black_24dp = 2131230928;
    public static final int ic_clear_black_24dp = 2131230933;
    public static final int ic_done_white_24dp = 2131230934;
    public static final int ic_edit_black_24dp = 2131230935;
    public static final int ic_keyboard_arrow_left_black_24dp = 2131230936;
    public static final int ic_keyboard_arrow_right_black_24dp = 2131230937;
    public static final int ic_menu_arrow_down_black_24dp = 2131230938;
    public static final int ic_menu_arrow_up_black_24dp = 2131230939;
    public static final int ic_menu_back = 2131230940;
    public static final int ic_mtrl_checked_circle = 2131230941;
    public static final int ic_mtrl_chip_checked_black = 2131230942;
    public static final int ic_mtrl_chip_checked_circle = 2131230943;
    public static final int ic_mtrl_chip_close_circle = 2131230944;
    public static final int ic_transparent_pattern = 2131230945;
    public static final int makeup_pro = 2131230946;
    /**
     * The makeupeditor_ values lie far apart, going from 2131230946 on makeup_pro to 2131230987
     * here and on up to 2131231617. Only some of the numbers in that span have a field.
     */
    public static final int makeupeditor_btn_bg_dialog = 2131230987;
    public static final int makeupeditor_btn_border = 2131230988;
    public static final int makeupeditor_btn_bound = 2131230992;
    public static final int makeupeditor_btn_simple_bg_dialog = 2131231062;
    public static final int makeupeditor_fbads_border = 2131231218;
    public static final int makeupeditor_icon_app_main = 2131231251;
    public static final int makeupeditor_trang_alpha = 2131231615;
    public static final int makeupeditor_transparent_pattern = 2131231617;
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
     * The notification_ and notify_ fields form one unbroken run from 2131231646 to 2131231657. No
     * field sits at 2131231635 or at 2131231658, the values just around the mtrl_ and pibs_
     * groups.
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
     * The pibs_ names are kept as they stand. Their values run one apart from 2131231659 to
     * 2131231670.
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
    /**
     * The four powerads_ fields hold 2131231671 to 2131231674 one apart, following
     * pibs_vector_setting at 2131231670 with no gap.
     */
    public static final int powerads_icon_close = 2131231671;
    public static final int powerads_rate = 2131231672;
    public static final int powerads_show_more = 2131231673;
    public static final int powerads_top_sug = 2131231674;
    /**
     * Last of the four blank finals, given 2131231676 in the static block. Reading it from another
     * class first initializes this class, so the caller sees the value assigned there rather than
     * one copied in when the caller was compiled.
     */
    public static final int prepare_load;
    public static final int selector_indicator = 2131231677;
    /**
     * The ten share_ fields run one apart from 2131231679 to 2131231688. Names such as
     * share_twiter and share_whatshap keep their spelling, and callers must use it exactly.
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
    /**
     * The sticker_ fields hold 2131231689 to 2131231692 one apart, directly after share_whatshap
     * at 2131231688.
     */
    public static final int sticker_ic_close_white_18dp = 2131231689;
    public static final int sticker_ic_flip_white_18dp = 2131231690;
    public static final int sticker_ic_scale_white_18dp = 2131231691;
    public static final int sticker_transparent_background = 2131231692;
    /**
     * Jumps from 2131231692 to 2131231707. The last three fields then step by one up to
     * 2131231710, the largest value in the class.
     */
    public static final int test_custom_background = 2131231707;
    public static final int text_indicator = 2131231708;
    public static final int tooltip_frame_dark = 2131231709;
    public static final int tooltip_frame_light = 2131231710;

    // Assigned at class initialization, so these are not compile-time constants.
    static {
        // Runs once, when the class is initialized, and sets the four blank finals in declaration
        // order. Each value fills the slot beside its neighbours in the list: for example,
        // btn_selected gets 2131230830, directly after btn_radio_on_to_off_mtrl_animation at
        // 2131230829.
        btn_selected = 2131230830;
        btn_unselected = 2131230831;
        // 2131230914 falls between default_check_s and the design_ fields, which keeps the
        // ascending order of the constant fields around it.
        default_error = 2131230914;
        // 2131231676 comes after powerads_top_sug at 2131231674 and before selector_indicator at
        // 2131231677. No field holds 2131231675.
        prepare_load = 2131231676;
    }

}
