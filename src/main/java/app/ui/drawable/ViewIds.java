/*
 * Holds the integer view ids used to look up views, as public static final int fields on one final
 * class with no methods. Most fields are set by their initializers and are compile-time constants,
 * which the compiler copies into any class that reads them. Sixteen fields are blank finals that
 * the static block at the end assigns, so reading one of them triggers class initialization and
 * gets the value at run time. Across all 358 fields the values are distinct and rise in the same
 * order as the declarations, from 2131296259 to 2131297166.
 */
package app.ui.drawable;

/**
 * View id constants with the values of the app's generated resource ids.
 */
public final class ViewIds {
    /**
     * Upper-case names come first because the fields are in character order, where capitals sort
     * before lower-case letters. Their values are still the four lowest in the class, so value
     * order and name order agree from the very first field.
     */
    public static final int BOTTOM_END = 2131296259;
    public static final int BOTTOM_START = 2131296260;
    public static final int TOP_END = 2131296289;
    public static final int TOP_START = 2131296290;
    /**
     * Only this field separates the accessibility prefix from the numbered run below, and its
     * value 2131296292 sits one below accessibility_custom_action_0, so the run follows it without
     * a gap.
     */
    public static final int accessibility_action_clickable_span = 2131296292;
    /**
     * The 32 numbered fields from 0 to 31 are ordered by their names as text, not as numbers: 10
     * through 19 follow 1, and 2 comes after 19. Values follow that text order, so the suffix
     * cannot be used for arithmetic. For example, action_0 is 2131296293 and action_1 is
     * 2131296294, but action_2 is 2131296305 rather than 2131296295, which belongs to action_10.
     */
    public static final int accessibility_custom_action_0 = 2131296293;
    public static final int accessibility_custom_action_1 = 2131296294;
    public static final int accessibility_custom_action_10 = 2131296295;
    public static final int accessibility_custom_action_11 = 2131296296;
    public static final int accessibility_custom_action_12 = 2131296297;
    public static final int accessibility_custom_action_13 = 2131296298;
    public static final int accessibility_custom_action_14 = 2131296299;
    public static final int accessibility_custom_action_15 = 2131296300;
    public static final int accessibility_custom_action_16 = 2131296301;
    public static final int accessibility_custom_action_17 = 2131296302;
    public static final int accessibility_custom_action_18 = 2131296303;
    public static final int accessibility_custom_action_19 = 2131296304;
    /**
     * Here the text order returns to the single digit, so action_2 takes the next value after
     * action_19 (2131296304 plus one, which gives 2131296305).
     */
    public static final int accessibility_custom_action_2 = 2131296305;
    public static final int accessibility_custom_action_20 = 2131296306;
    public static final int accessibility_custom_action_21 = 2131296307;
    public static final int accessibility_custom_action_22 = 2131296308;
    public static final int accessibility_custom_action_23 = 2131296309;
    public static final int accessibility_custom_action_24 = 2131296310;
    public static final int accessibility_custom_action_25 = 2131296311;
    public static final int accessibility_custom_action_26 = 2131296312;
    public static final int accessibility_custom_action_27 = 2131296313;
    public static final int accessibility_custom_action_28 = 2131296314;
    public static final int accessibility_custom_action_29 = 2131296315;
    public static final int accessibility_custom_action_3 = 2131296316;
    public static final int accessibility_custom_action_30 = 2131296317;
    public static final int accessibility_custom_action_31 = 2131296318;
    public static final int accessibility_custom_action_4 = 2131296319;
    public static final int accessibility_custom_action_5 = 2131296320;
    public static final int accessibility_custom_action_6 = 2131296321;
    public static final int accessibility_custom_action_7 = 2131296322;
    public static final int accessibility_custom_action_8 = 2131296323;
    public static final int accessibility_custom_action_9 = 2131296324;
    /**
     * From here the action_ fields keep rising by exactly one, from 2131296325 up to 2131296343
     * for actions, with no skipped value.
     */
    public static final int action0 = 2131296325;
    public static final int action_bar = 2131296326;
    public static final int action_bar_activity_content = 2131296327;
    public static final int action_bar_container = 2131296328;
    public static final int action_bar_root = 2131296329;
    public static final int action_bar_spinner = 2131296330;
    public static final int action_bar_subtitle = 2131296331;
    public static final int action_bar_title = 2131296332;
    public static final int action_container = 2131296333;
    public static final int action_context_bar = 2131296334;
    public static final int action_divider = 2131296335;
    public static final int action_image = 2131296336;
    public static final int action_menu_divider = 2131296337;
    public static final int action_menu_presenter = 2131296338;
    public static final int action_mode_bar = 2131296339;
    public static final int action_mode_bar_stub = 2131296340;
    public static final int action_mode_close_button = 2131296341;
    public static final int action_text = 2131296342;
    public static final int actions = 2131296343;
    public static final int activity_chooser_view_content = 2131296344;
    public static final int ad_center_layout = 2131296345;
    public static final int add = 2131296346;
    public static final int adjust_height = 2131296347;
    public static final int adjust_width = 2131296348;
    /**
     * The value 2131296349 is skipped between adjust_width and this field, so the ids do not form
     * a continuous range, and a value's place in the range cannot be used to find its field.
     */
    public static final int alertTitle = 2131296350;
    public static final int app_toolbar_back = 2131296354;
    public static final int app_toolbar_select = 2131296355;
    public static final int app_toolbar_text = 2131296356;
    public static final int async = 2131296360;
    public static final int auto = 2131296361;
    public static final int back_button = 2131296362;
    public static final int back_main_app = 2131296363;
    public static final int blocking = 2131296365;
    public static final int bottom = 2131296367;
    public static final int box_count = 2131296368;
    public static final int browser_actions_header_text = 2131296369;
    public static final int browser_actions_menu_item_icon = 2131296370;
    public static final int browser_actions_menu_item_text = 2131296371;
    public static final int browser_actions_menu_items = 2131296372;
    public static final int browser_actions_menu_view = 2131296373;
    /**
     * A blank final with no initializer. It is given 2131296380 in the static block, which keeps
     * it in ascending order between browser_actions_menu_view and btn_view_store. Because it is
     * not a constant expression, it cannot be a case label in a switch statement, while
     * btn_view_store can.
     */
    public static final int btn_back;
    /**
     * A constant with an initializer, so the compiler copies 2131296428 into every class that
     * reads it. If this value changes, classes compiled against the old value keep it until they
     * are recompiled. The blank finals do not have this problem, because they are read at run
     * time.
     */
    public static final int btn_view_store = 2131296428;
    public static final int button = 2131296429;
    public static final int buttonPanel = 2131296430;
    public static final int cancel_action = 2131296433;
    public static final int cancel_button = 2131296434;
    /**
     * Another blank final. Its value 2131296436 is assigned in the static block and falls between
     * cancel_button and center.
     */
    public static final int category_btn;
    public static final int center = 2131296437;
    public static final int checkbox = 2131296443;
    public static final int checked = 2131296446;
    public static final int checkmark;
    public static final int chip = 2131296448;
    public static final int chip_group = 2131296449;
    public static final int chronometer = 2131296450;
    public static final int clear_text = 2131296452;
    /**
     * These five prefixed ids take the unbroken values 2131296473 through 2131296477, one per
     * field in name order.
     */
    public static final int com_facebook_device_auth_instructions = 2131296473;
    public static final int com_facebook_fragment_container = 2131296474;
    public static final int com_facebook_login_fragment_progress_bar = 2131296475;
    public static final int com_facebook_smart_instructions_0 = 2131296476;
    public static final int com_facebook_smart_instructions_or = 2131296477;
    /**
     * This blank final gets 2131296478 in the static block, the value just before confirm_button's
     * 2131296479, so the run continues without a gap.
     */
    public static final int commit;
    public static final int confirm_button = 2131296479;
    public static final int confirmation_code = 2131296480;
    public static final int consent_card_view = 2131296481;
    public static final int consent_layout_loading = 2131296482;
    public static final int consent_layout_message_retry = 2131296483;
    public static final int consent_toolbar_title = 2131296484;
    public static final int consent_tv_retry = 2131296485;
    public static final int consent_view_retry = 2131296486;
    public static final int consent_webview = 2131296487;
    public static final int container = 2131296488;
    public static final int content = 2131296489;
    public static final int contentPanel = 2131296490;
    public static final int coordinator = 2131296493;
    /**
     * Assigned 2131296494 at class initialization, one above coordinator's 2131296493.
     */
    public static final int cover;
    public static final int custom = 2131296497;
    public static final int customPanel = 2131296498;
    public static final int cut = 2131296499;
    public static final int dark = 2131296500;
    public static final int date_picker_actions = 2131296501;
    public static final int decor_content_parent = 2131296502;
    public static final int default_activity_button = 2131296503;
    public static final int design_bottom_sheet = 2131296504;
    public static final int design_menu_item_action_area = 2131296505;
    public static final int design_menu_item_action_area_stub = 2131296506;
    public static final int design_menu_item_text = 2131296507;
    public static final int design_navigation_view = 2131296508;
    public static final int dialog_button = 2131296509;
    public static final int dropdown_menu = 2131296519;
    public static final int edit_query = 2131296521;
    public static final int end = 2131296522;
    public static final int end_padder = 2131296523;
    public static final int expand_activities_button = 2131296528;
    public static final int expanded_menu = 2131296529;
    public static final int fade = 2131296530;
    public static final int fill = 2131296532;
    public static final int filled = 2131296535;
    public static final int filter_chip = 2131296536;
    public static final int fixed = 2131296538;
    /**
     * Assigned 2131296543 in the static block, one below forever's 2131296544.
     */
    public static final int footer;
    public static final int forever = 2131296544;
    public static final int ghost_view = 2131296546;
    public static final int ghost_view_holder = 2131296547;
    public static final int glide_custom_view_target_tag = 2131296548;
    /**
     * Assigned 2131296549 in the static block, one above glide_custom_view_target_tag.
     */
    public static final int grid;
    public static final int group_divider = 2131296553;
    public static final int home = 2131296558;
    public static final int icon = 2131296560;
    public static final int icon_group = 2131296562;
    public static final int icon_only = 2131296563;
    /**
     * The two image fields are both blank finals, with values 2131296565 and 2131296568 assigned
     * in the static block.
     */
    public static final int image;
    public static final int image_grid;
    public static final int img_hot_adsdk = 2131296575;
    public static final int img_icon_adsdk = 2131296577;
    public static final int indicator;
    public static final int info = 2131296583;
    public static final int inline = 2131296590;
    public static final int italic = 2131296592;
    public static final int item_adsdk = 2131296593;
    public static final int item_touch_helper_previous_elevation = 2131296594;
    public static final int labeled = 2131296596;
    public static final int largeLabel = 2131296597;
    public static final int layout_ad_root = 2131296600;
    public static final int layout_banner_view = 2131296601;
    public static final int layout_content_ad = 2131296602;
    public static final int layout_view_ad = 2131296616;
    public static final int left = 2131296617;
    public static final int light = 2131296618;
    public static final int line1 = 2131296619;
    public static final int line3 = 2131296620;
    public static final int listMode = 2131296621;
    public static final int list_item = 2131296623;
    /**
     * This blank final gets 2131296841 in the static block. That leaves a gap of 218 values above
     * list_item's 2131296623, the widest gap in the class.
     */
    public static final int mask;
    public static final int masked = 2131296843;
    public static final int media_actions = 2131296844;
    public static final int message = 2131296855;
    public static final int mini = 2131296858;
    public static final int month_grid = 2131296860;
    public static final int month_navigation_bar = 2131296861;
    public static final int month_navigation_fragment_toggle = 2131296862;
    public static final int month_navigation_next = 2131296863;
    public static final int month_navigation_previous = 2131296864;
    public static final int month_title = 2131296865;
    /**
     * Twenty mtrl_ fields take the unbroken values 2131296878 through 2131296897 in name order.
     * Each field is its neighbor plus one, so mtrl_picker_title_text equals
     * mtrl_calendar_day_selector_frame plus 19.
     */
    public static final int mtrl_calendar_day_selector_frame = 2131296878;
    public static final int mtrl_calendar_days_of_week = 2131296879;
    public static final int mtrl_calendar_frame = 2131296880;
    public static final int mtrl_calendar_main_pane = 2131296881;
    public static final int mtrl_calendar_months = 2131296882;
    public static final int mtrl_calendar_selection_frame = 2131296883;
    public static final int mtrl_calendar_text_input_frame = 2131296884;
    public static final int mtrl_calendar_year_selector_frame = 2131296885;
    public static final int mtrl_card_checked_layer_id = 2131296886;
    public static final int mtrl_child_content_container = 2131296887;
    public static final int mtrl_internal_children_alpha_tag = 2131296888;
    public static final int mtrl_picker_fullscreen = 2131296889;
    public static final int mtrl_picker_header = 2131296890;
    public static final int mtrl_picker_header_selection_text = 2131296891;
    public static final int mtrl_picker_header_title_and_selection = 2131296892;
    public static final int mtrl_picker_header_toggle = 2131296893;
    public static final int mtrl_picker_text_input_date = 2131296894;
    public static final int mtrl_picker_text_input_range_end = 2131296895;
    public static final int mtrl_picker_text_input_range_start = 2131296896;
    public static final int mtrl_picker_title_text = 2131296897;
    public static final int multiply = 2131296898;
    /**
     * A blank final assigned 2131296899, which sits between multiply's 2131296898 and
     * native_ad_body's 2131296900.
     */
    public static final int name;
    public static final int native_ad_body = 2131296900;
    public static final int native_ad_icon = 2131296901;
    public static final int native_ad_title = 2131296902;
    public static final int native_adchoice_view = 2131296903;
    public static final int native_cta = 2131296904;
    public static final int native_layout_icon = 2131296905;
    public static final int native_layout_media = 2131296906;
    public static final int navigation_header_container = 2131296907;
    public static final int none = 2131296912;
    public static final int normal = 2131296913;
    public static final int notification_background = 2131296915;
    public static final int notification_main_column = 2131296916;
    public static final int notification_main_column_container = 2131296917;
    public static final int off = 2131296919;
    public static final int on = 2131296920;
    public static final int open_graph = 2131296928;
    public static final int outline = 2131296934;
    public static final int page = 2131296936;
    /**
     * Assigned 2131296939 in the static block, one below parallax's 2131296940.
     */
    public static final int panel_ads_native;
    public static final int parallax = 2131296940;
    public static final int parentPanel = 2131296941;
    public static final int parent_matrix = 2131296942;
    public static final int password_toggle = 2131296943;
    /**
     * Twenty-five pibs_ fields take the unbroken values 2131296954 through 2131296978. Their order
     * mixes item, dialog and video names only because the names sort that way.
     */
    public static final int pibs_bt_back = 2131296954;
    public static final int pibs_center_layout_ad = 2131296955;
    public static final int pibs_center_layout_empty = 2131296956;
    public static final int pibs_center_rv_message = 2131296957;
    public static final int pibs_center_sv_message = 2131296958;
    public static final int pibs_detail_layout_empty = 2131296959;
    public static final int pibs_detail_pb_loading = 2131296960;
    public static final int pibs_detail_tv_error = 2131296961;
    public static final int pibs_detail_wv_content = 2131296962;
    public static final int pibs_dialog_body = 2131296963;
    public static final int pibs_dialog_cta = 2131296964;
    public static final int pibs_dialog_icon = 2131296965;
    public static final int pibs_dialog_title = 2131296966;
    public static final int pibs_item_iv_icon = 2131296967;
    public static final int pibs_item_tv_label = 2131296968;
    public static final int pibs_item_tv_time = 2131296969;
    public static final int pibs_item_tv_title = 2131296970;
    public static final int pibs_read_all = 2131296971;
    public static final int pibs_remove_all = 2131296972;
    public static final int pibs_toolbar = 2131296973;
    public static final int pibs_toolbar_title = 2131296974;
    public static final int pibs_video_play = 2131296975;
    public static final int pibs_video_progress = 2131296976;
    public static final int pibs_video_thumbnails = 2131296977;
    public static final int pibs_video_title = 2131296978;
    public static final int pin = 2131296979;
    /**
     * Assigned 2131296982 in the static block. The values 2131296980, 2131296981 and 2131296983
     * are skipped around it.
     */
    public static final int preview;
    public static final int progress_bar = 2131296984;
    public static final int progress_circular = 2131296985;
    public static final int progress_horizontal = 2131296986;
    public static final int radio = 2131296988;
    /**
     * Seven richads_ fields take the unbroken values 2131296996 through 2131297002.
     */
    public static final int richads_btn_skip_ad = 2131296996;
    public static final int richads_iv_app_name = 2131296997;
    public static final int richads_iv_logo = 2131296998;
    public static final int richads_layout_policy = 2131296999;
    public static final int richads_splash_view = 2131297000;
    public static final int richads_text_policy = 2131297001;
    public static final int richads_view_start = 2131297002;
    public static final int right = 2131297003;
    public static final int right_icon = 2131297004;
    public static final int right_side = 2131297005;
    public static final int root_ad_view = 2131297007;
    public static final int rounded = 2131297012;
    public static final int rv_list_ads = 2131297013;
    public static final int save_non_transition_alpha = 2131297015;
    public static final int save_overlay_view = 2131297016;
    public static final int scale = 2131297017;
    public static final int screen = 2131297019;
    public static final int scrollIndicatorDown = 2131297021;
    public static final int scrollIndicatorUp = 2131297022;
    public static final int scrollView = 2131297023;
    public static final int scrollable = 2131297025;
    public static final int search_badge = 2131297027;
    public static final int search_bar = 2131297028;
    public static final int search_button = 2131297029;
    public static final int search_close_btn = 2131297030;
    public static final int search_edit_frame = 2131297031;
    public static final int search_go_btn = 2131297032;
    public static final int search_mag_icon = 2131297033;
    public static final int search_plate = 2131297034;
    public static final int search_src_text = 2131297035;
    public static final int search_voice_btn = 2131297036;
    public static final int select_dialog_listview = 2131297039;
    public static final int selected = 2131297040;
    public static final int shortcut = 2131297043;
    /**
     * Assigned 2131297048 in the static block. The values 2131297044 through 2131297047 and
     * 2131297049 are skipped around it.
     */
    public static final int size;
    public static final int slide = 2131297050;
    public static final int smallLabel = 2131297052;
    public static final int snackbar_action = 2131297055;
    public static final int snackbar_text = 2131297056;
    public static final int spacer = 2131297059;
    public static final int split_action_bar = 2131297061;
    public static final int src_atop = 2131297063;
    public static final int src_in = 2131297064;
    public static final int src_over = 2131297065;
    public static final int standard = 2131297066;
    public static final int start = 2131297067;
    public static final int status_bar_latest_event_content = 2131297068;
    public static final int stretch = 2131297070;
    public static final int submenuarrow = 2131297071;
    public static final int submit_area = 2131297072;
    public static final int tabMode = 2131297074;
    /**
     * Eight tag_ fields take the unbroken values 2131297075 through 2131297082, so each tag id is
     * distinct from every view id in the class.
     */
    public static final int tag_accessibility_actions = 2131297075;
    public static final int tag_accessibility_clickable_spans = 2131297076;
    public static final int tag_accessibility_heading = 2131297077;
    public static final int tag_accessibility_pane_title = 2131297078;
    public static final int tag_screen_reader_focusable = 2131297079;
    public static final int tag_transition_group = 2131297080;
    public static final int tag_unhandled_key_event_manager = 2131297081;
    public static final int tag_unhandled_key_listeners = 2131297082;
    public static final int test_checkbox_android_button_tint = 2131297083;
    public static final int test_checkbox_app_button_tint = 2131297084;
    public static final int text = 2131297085;
    public static final int text2 = 2131297086;
    public static final int textSpacerNoButtons = 2131297088;
    public static final int textSpacerNoTitle = 2131297089;
    public static final int text_input_end_icon = 2131297091;
    public static final int text_input_start_icon = 2131297092;
    public static final int textinput_counter = 2131297094;
    public static final int textinput_error = 2131297095;
    public static final int textinput_helper_text = 2131297096;
    public static final int time = 2131297098;
    /**
     * The last blank final, assigned 2131297099. The value 2131297100 is skipped before title's
     * 2131297101.
     */
    public static final int timeline_area;
    public static final int title = 2131297101;
    public static final int titleDividerNoCustom = 2131297102;
    public static final int title_template = 2131297104;
    public static final int tlt_update_button = 2131297106;
    public static final int tool_bar_ads = 2131297107;
    public static final int top = 2131297109;
    public static final int topPanel = 2131297110;
    public static final int touch_outside = 2131297111;
    public static final int transition_current_scene = 2131297113;
    public static final int transition_layout_save = 2131297114;
    public static final int transition_position = 2131297115;
    public static final int transition_scene_layoutid_cache = 2131297116;
    public static final int transition_transform = 2131297117;
    public static final int tv_per_allow = 2131297122;
    public static final int tv_per_deny = 2131297123;
    public static final int tv_per_message = 2131297124;
    public static final int tv_per_title = 2131297125;
    public static final int tv_powerads_name = 2131297126;
    public static final int tv_quit = 2131297127;
    public static final int tv_title_ads = 2131297139;
    public static final int unchecked = 2131297143;
    public static final int uniform = 2131297144;
    public static final int unknown = 2131297145;
    public static final int unlabeled = 2131297146;
    public static final int up = 2131297147;
    public static final int view_offset_helper = 2131297161;
    public static final int view_permission = 2131297162;
    public static final int visible = 2131297163;
    public static final int wide = 2131297164;
    /**
     * The largest value in the class. It is 907 above BOTTOM_END's 2131296259, so 358 fields use
     * part of a span of 908 values. It is still below Integer.MAX_VALUE (2147483647), so all the
     * ids are positive ints.
     */
    public static final int wrap_content = 2131297166;

    // These ids are assigned at class initialization, so they are not compile-time constants.
    static {
        // Java requires each of the 16 blank finals to be assigned exactly once here. Leaving one
        // out, or assigning one twice, is a compile error. The assignments follow the declaration
        // order, and each value falls between the values of its declared neighbors.
        btn_back = 2131296380;
        category_btn = 2131296436;
        checkmark = 2131296447;
        commit = 2131296478;
        cover = 2131296494;
        footer = 2131296543;
        grid = 2131296549;
        image = 2131296565;
        image_grid = 2131296568;
        indicator = 2131296582;
        // Class initialization runs these assignments in order before any field can be read from
        // outside, so no caller sees mask or any later field still at zero.
        mask = 2131296841;
        name = 2131296899;
        panel_ads_native = 2131296939;
        preview = 2131296982;
        size = 2131297048;
        // The last assignment. After it the static block ends and every field of the class has its
        // final value.
        timeline_area = 2131297099;
    }
}
