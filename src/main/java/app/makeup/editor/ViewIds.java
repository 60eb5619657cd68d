/*
 * Holds 913 named int constants and no methods, so nothing here runs except the field
 * initialisers. The names are listed in plain character order, and the values climb by one from
 * 0x7f090000 to 0x7f090390 in that same order. Every name therefore has its own value, and a
 * name's position in the list equals its value minus 0x7f090000. Callers read the fields directly.
 * Each is a static final int set from a literal, so the compiler copies the number into any class
 * that uses it, and a changed value only reaches users after they are recompiled.
 */
package app.makeup.editor;

/**
 * Being final, the class cannot be subclassed. It declares no constructor, so Java supplies a
 * public no-argument one, but an instance would carry nothing because every member is static. All
 * values are distinct compile-time constants, so any of them can appear together as case labels in
 * one switch without a duplicate-label error.
 */
public final class ViewIds {
  /**
   * Lowest value and position 0 of the list. The offset of any later field from this one gives its
   * place: XOR at 0x7f090023 is 35 places after ADD. Every value here and below stays under
   * 0x7fffffff, so all are positive ints, and signed comparison orders them the same way as their
   * hex digits.
   */
  public static final int ADD = 0x7f090000;

  public static final int ALT = 0x7f090001;

  public static final int ARGB = 0x7f090002;

  public static final int BOTTOM_END = 0x7f090003;

  public static final int BOTTOM_START = 0x7f090004;

  public static final int CLEAR = 0x7f090005;

  public static final int CMYK = 0x7f090006;

  /**
   * Placed after CMYK because a name that another name begins with always sorts first, so CMYK
   * takes 0x7f090006 and this one takes the next value, 0x7f090007.
   */
  public static final int CMYK255 = 0x7f090007;

  public static final int CTRL = 0x7f090008;

  public static final int DARKEN = 0x7f090009;

  public static final int DECIMAL = 0x7f09000a;

  public static final int DST = 0x7f09000b;

  /**
   * The underscore (character 0x5F) sorts after every capital letter, yet DST at 0x7f09000b still
   * precedes DST_ATOP and the other DST_ names because it is a prefix of each of them.
   */
  public static final int DST_ATOP = 0x7f09000c;

  public static final int DST_IN = 0x7f09000d;

  public static final int DST_OUT = 0x7f09000e;

  public static final int DST_OVER = 0x7f09000f;

  public static final int FUNCTION = 0x7f090010;

  public static final int HEX = 0x7f090011;

  public static final int HSL = 0x7f090012;

  public static final int HSV = 0x7f090013;

  public static final int LIGHTEN = 0x7f090014;

  public static final int META = 0x7f090015;

  public static final int MULTIPLY = 0x7f090016;

  public static final int OVERLAY = 0x7f090017;

  public static final int RGB = 0x7f090018;

  public static final int SCREEN = 0x7f090019;

  /**
   * SHIFT sorts before SRC because 'H' comes before 'R'. The SRC group then runs from SRC at
   * 0x7f09001b to SRC_OVER at 0x7f09001f.
   */
  public static final int SHIFT = 0x7f09001a;

  public static final int SRC = 0x7f09001b;

  public static final int SRC_ATOP = 0x7f09001c;

  public static final int SRC_IN = 0x7f09001d;

  public static final int SRC_OUT = 0x7f09001e;

  public static final int SRC_OVER = 0x7f09001f;

  public static final int SYM = 0x7f090020;

  public static final int TOP_END = 0x7f090021;

  public static final int TOP_START = 0x7f090022;

  /**
   * Last of the all-capital names. The lowercase names begin at the very next value, 0x7f090024,
   * because every capital letter sorts before every lowercase letter in character order.
   */
  public static final int XOR = 0x7f090023;

  /**
   * First lowercase name, at 0x7f090024, which is position 36 counting ADD as 0. It sorts before
   * accessibility_custom_action_ because 'a' of action comes before 'c' of custom.
   */
  public static final int accessibility_action_clickable_span = 0x7f090024;

  /**
   * The numbered accessibility_custom_action_ names cover 0 to 31 and take the 32 values
   * 0x7f090025 to 0x7f090044, but in text order, not number order: 0, 1, 10 to 19, 2, 20 to 29, 3,
   * 30, 31, then 4 to 9. Adding n to this field does not give the field for index n. For n = 2 it
   * gives 0x7f090027, which is accessibility_custom_action_10. Mapping an index to its constant
   * has to go through the names themselves.
   */
  public static final int accessibility_custom_action_0 = 0x7f090025;

  public static final int accessibility_custom_action_1 = 0x7f090026;

  /**
   * Follows _1 directly, 0x7f090026 then 0x7f090027, because "1" is a prefix of "10". It also
   * precedes _2 because '1' sorts before '2' however many digits follow.
   */
  public static final int accessibility_custom_action_10 = 0x7f090027;

  public static final int accessibility_custom_action_11 = 0x7f090028;

  public static final int accessibility_custom_action_12 = 0x7f090029;

  public static final int accessibility_custom_action_13 = 0x7f09002a;

  public static final int accessibility_custom_action_14 = 0x7f09002b;

  public static final int accessibility_custom_action_15 = 0x7f09002c;

  public static final int accessibility_custom_action_16 = 0x7f09002d;

  public static final int accessibility_custom_action_17 = 0x7f09002e;

  public static final int accessibility_custom_action_18 = 0x7f09002f;

  public static final int accessibility_custom_action_19 = 0x7f090030;

  /**
   * Value 0x7f090031 sits right after _19 at 0x7f090030 and eleven places above _1 at 0x7f090026,
   * since every name starting with '1' sorts before any starting with '2'.
   */
  public static final int accessibility_custom_action_2 = 0x7f090031;

  public static final int accessibility_custom_action_20 = 0x7f090032;

  public static final int accessibility_custom_action_21 = 0x7f090033;

  public static final int accessibility_custom_action_22 = 0x7f090034;

  public static final int accessibility_custom_action_23 = 0x7f090035;

  public static final int accessibility_custom_action_24 = 0x7f090036;

  public static final int accessibility_custom_action_25 = 0x7f090037;

  public static final int accessibility_custom_action_26 = 0x7f090038;

  public static final int accessibility_custom_action_27 = 0x7f090039;

  public static final int accessibility_custom_action_28 = 0x7f09003a;

  public static final int accessibility_custom_action_29 = 0x7f09003b;

  /**
   * Comes after _29 and before _30, taking 0x7f09003c. The single "3" is a prefix of "30" and
   * "31", so it leads that small run.
   */
  public static final int accessibility_custom_action_3 = 0x7f09003c;

  public static final int accessibility_custom_action_30 = 0x7f09003d;

  public static final int accessibility_custom_action_31 = 0x7f09003e;

  /**
   * From here to _9 each suffix is a lone digit with no longer name sharing it, so value order and
   * number order agree. For example, 0x7f09003f plus 5 is 0x7f090044, which is
   * accessibility_custom_action_9.
   */
  public static final int accessibility_custom_action_4 = 0x7f09003f;

  public static final int accessibility_custom_action_5 = 0x7f090040;

  public static final int accessibility_custom_action_6 = 0x7f090041;

  public static final int accessibility_custom_action_7 = 0x7f090042;

  public static final int accessibility_custom_action_8 = 0x7f090043;

  /**
   * Last of the 32 numbered names and the highest value of the group, 0x7f090044. The next field
   * starts the action names.
   */
  public static final int accessibility_custom_action_9 = 0x7f090044;

  /**
   * Sorts before action_bar because the digit '0' (0x30) comes before the underscore (0x5F) in
   * character order.
   */
  public static final int action0 = 0x7f090045;

  /**
   * The action_ names that follow run without a break from 0x7f090046 to 0x7f090056. Within them,
   * a shorter name that prefixes a longer one always comes first, as action_bar does before
   * action_bar_activity_content.
   */
  public static final int action_bar = 0x7f090046;

  public static final int action_bar_activity_content = 0x7f090047;

  public static final int action_bar_container = 0x7f090048;

  public static final int action_bar_root = 0x7f090049;

  public static final int action_bar_spinner = 0x7f09004a;

  public static final int action_bar_subtitle = 0x7f09004b;

  public static final int action_bar_title = 0x7f09004c;

  public static final int action_container = 0x7f09004d;

  public static final int action_context_bar = 0x7f09004e;

  public static final int action_divider = 0x7f09004f;

  public static final int action_image = 0x7f090050;

  public static final int action_menu_divider = 0x7f090051;

  public static final int action_menu_presenter = 0x7f090052;

  /**
   * action_mode_bar at 0x7f090053 is directly followed by action_mode_bar_stub at 0x7f090054. The
   * stub name extends the bar name, so the two hold neighbouring values.
   */
  public static final int action_mode_bar = 0x7f090053;

  public static final int action_mode_bar_stub = 0x7f090054;

  public static final int action_mode_close_button = 0x7f090055;

  public static final int action_text = 0x7f090056;

  /**
   * Plain actions follows action_text because 's' (0x73) sorts after '_' (0x5F), even though both
   * names begin with "action".
   */
  public static final int actions = 0x7f090057;

  public static final int activity_chooser_view_content = 0x7f090058;

  public static final int ad_center_layout = 0x7f090059;

  /**
   * Differs from ADD at 0x7f090000 only in letter case. Java names are case-sensitive, so these
   * are separate fields with separate values, 0x7f09005a here. Using one where the other was meant
   * still compiles but matches a different number.
   */
  public static final int add = 0x7f09005a;

  public static final int adjust_height = 0x7f09005b;

  public static final int adjust_width = 0x7f09005c;

  public static final int ads_header = 0x7f09005d;

  public static final int alertTitle = 0x7f09005e;

  public static final int all = 0x7f09005f;

  public static final int always = 0x7f090060;

  /**
   * The capital S in alwaysScroll sorts before any lowercase letter. Still, always is a prefix of
   * alwaysScroll and so keeps the lower value, 0x7f090060 against 0x7f090061.
   */
  public static final int alwaysScroll = 0x7f090061;

  public static final int app_toolbar_back = 0x7f090062;

  public static final int app_toolbar_select = 0x7f090063;

  public static final int app_toolbar_text = 0x7f090064;

  public static final int arrow_down = 0x7f090065;

  public static final int arrow_up = 0x7f090066;

  public static final int aspect_ratio_preview = 0x7f090067;

  public static final int async = 0x7f090068;

  public static final int auto = 0x7f090069;

  /**
   * back_button and back_main_app hold 0x7f09006a and 0x7f09006b. 'b' of button sorts before 'm'
   * of main.
   */
  public static final int back_button = 0x7f09006a;

  public static final int back_main_app = 0x7f09006b;

  public static final int beginning = 0x7f09006c;

  public static final int blocking = 0x7f09006d;

  public static final int border_panel = 0x7f09006e;

  public static final int bottom = 0x7f09006f;

  public static final int box_count = 0x7f090070;

  public static final int browser_actions_header_text = 0x7f090071;

  public static final int browser_actions_menu_item_icon = 0x7f090072;

  public static final int browser_actions_menu_item_text = 0x7f090073;

  public static final int browser_actions_menu_items = 0x7f090074;

  public static final int browser_actions_menu_view = 0x7f090075;

  /**
   * The camel-case btnCancel and btnOk sort before every btn_ name because capital letters (0x43
   * for C, 0x4F for O) come before the underscore in character order.
   */
  public static final int btnCancel = 0x7f090076;

  public static final int btnOk = 0x7f090077;

  public static final int btn_ad_gift = 0x7f090078;

  /**
   * btn_add is a separate field from both ADD (0x7f090000) and add (0x7f09005a). Each of the three
   * has its own value, and only the exact name selects the intended one.
   */
  public static final int btn_add = 0x7f090079;

  public static final int btn_apply = 0x7f09007a;

  public static final int btn_apply_border = 0x7f09007b;

  public static final int btn_back = 0x7f09007c;

  public static final int btn_back_flip = 0x7f09007d;

  public static final int btn_border_color = 0x7f09007e;

  /**
   * btn_border_size_add and btn_border_size_sub hold 0x7f09007f and 0x7f090080, so the pair
   * straddles a change in the last two hex digits. Code should not assume they share every digit
   * but the last.
   */
  public static final int btn_border_size_add = 0x7f09007f;

  public static final int btn_border_size_sub = 0x7f090080;

  /**
   * Distinct from btnCancel at 0x7f090076. The two names differ only by an underscore and letter
   * case, so each comparison has to name the intended field.
   */
  public static final int btn_cancel = 0x7f090081;

  public static final int btn_cancel_border = 0x7f090082;

  public static final int btn_cancel_save = 0x7f090083;

  public static final int btn_color_selector = 0x7f090084;

  public static final int btn_editor_product = 0x7f090085;

  public static final int btn_get_camera = 0x7f090086;

  public static final int btn_gravity_center = 0x7f090087;

  public static final int btn_gravity_left = 0x7f090088;

  public static final int btn_makeup_studio = 0x7f090089;

  public static final int btn_next = 0x7f09008a;

  public static final int btn_no = 0x7f09008b;

  /**
   * Distinct from btnOk at 0x7f090077 by eleven places. The same care applies as with btnCancel
   * and btn_cancel.
   */
  public static final int btn_ok = 0x7f09008c;

  public static final int btn_pain_back = 0x7f09008d;

  public static final int btn_pick_camera = 0x7f09008e;

  public static final int btn_pick_file = 0x7f09008f;

  public static final int btn_save_img = 0x7f090090;

  public static final int btn_save_jpg = 0x7f090091;

  public static final int btn_save_png = 0x7f090092;

  public static final int btn_select_moreframe = 0x7f090093;

  public static final int btn_set_product_wallpaper = 0x7f090094;

  /**
   * The btn_share_ names take eleven values in a row, 0x7f090095 to 0x7f09009f, with no other name
   * between them. A range test between the first and last of these values therefore picks out
   * exactly that group.
   */
  public static final int btn_share_defaul_message = 0x7f090095;

  public static final int btn_share_instagram = 0x7f090096;

  public static final int btn_share_line = 0x7f090097;

  public static final int btn_share_more = 0x7f090098;

  public static final int btn_share_snapchat = 0x7f090099;

  public static final int btn_share_telegram = 0x7f09009a;

  public static final int btn_share_to_fbwall = 0x7f09009b;

  public static final int btn_share_to_mess = 0x7f09009c;

  public static final int btn_share_twiter = 0x7f09009d;

  public static final int btn_share_wechat = 0x7f09009e;

  public static final int btn_share_whatshap = 0x7f09009f;

  public static final int btn_show_layer = 0x7f0900a0;

  public static final int btn_start_collage = 0x7f0900a1;

  public static final int btn_start_pip = 0x7f0900a2;

  public static final int btn_start_sticker = 0x7f0900a3;

  public static final int btn_start_wallpaper = 0x7f0900a4;

  public static final int btn_sub = 0x7f0900a5;

  /**
   * btn_type_bi, btn_type_bold, btn_type_italic and btn_type_n occupy 0x7f0900a6 to 0x7f0900a9 in
   * that text order. bi precedes bold because 'i' sorts before 'o'.
   */
  public static final int btn_type_bi = 0x7f0900a6;

  public static final int btn_type_bold = 0x7f0900a7;

  public static final int btn_type_italic = 0x7f0900a8;

  public static final int btn_type_n = 0x7f0900a9;

  public static final int btn_view_gallery = 0x7f0900aa;

  public static final int btn_view_properties = 0x7f0900ab;

  public static final int btn_view_store = 0x7f0900ac;

  /**
   * button, buttonPanel, button_bar and buttonflat show the ordering rule in one place. The bare
   * name comes first, then the capital P, then the underscore, then the lowercase f.
   */
  public static final int button = 0x7f0900ad;

  public static final int buttonPanel = 0x7f0900ae;

  public static final int button_bar = 0x7f0900af;

  public static final int buttonflat = 0x7f0900b0;

  public static final int cancel_action = 0x7f0900b1;

  public static final int cancel_button = 0x7f0900b2;

  public static final int cancel_video_reward_btn = 0x7f0900b3;

  public static final int category_btn = 0x7f0900b4;

  /**
   * center at 0x7f0900b5 precedes centerCrop and centerInside, whose capitals sort before the
   * underscore of center_horizontal and center_vertical at 0x7f0900b8 and 0x7f0900b9.
   */
  public static final int center = 0x7f0900b5;

  public static final int centerCrop = 0x7f0900b6;

  public static final int centerInside = 0x7f0900b7;

  public static final int center_horizontal = 0x7f0900b8;

  public static final int center_vertical = 0x7f0900b9;

  public static final int channel_container = 0x7f0900ba;

  public static final int checkbox = 0x7f0900bb;

  public static final int checkbox_shape = 0x7f0900bc;

  public static final int checkbox_sticker = 0x7f0900bd;

  public static final int checked = 0x7f0900be;

  public static final int checkmark = 0x7f0900bf;

  public static final int chip = 0x7f0900c0;

  public static final int chip_group = 0x7f0900c1;

  public static final int chronometer = 0x7f0900c2;

  public static final int circle = 0x7f0900c3;

  public static final int clear_text = 0x7f0900c4;

  /**
   * clickRemove (0x7f0900c5) and click_remove (0x7f0900c6) differ only in spelling style. Their
   * values are neighbours, so mistyping one for the other compiles and yields a value off by one.
   */
  public static final int clickRemove = 0x7f0900c5;

  public static final int click_remove = 0x7f0900c6;

  public static final int clip_horizontal = 0x7f0900c7;

  public static final int clip_vertical = 0x7f0900c8;

  public static final int collapseActionView = 0x7f0900c9;

  /**
   * colorPreview sorts before the color_box_ names because capital P (0x50) comes before the
   * underscore.
   */
  public static final int colorPreview = 0x7f0900ca;

  /**
   * The color_box_ names hold 13 consecutive values, 0x7f0900cb to 0x7f0900d7. Names with a
   * capital inside, such as alphaCheckered and alphaCursor, are ordered by that capital: 'C' then
   * 'C' then lowercase 'h' against 'u' decides between them.
   */
  public static final int color_box_alphaCheckered = 0x7f0900cb;

  public static final int color_box_alphaCursor = 0x7f0900cc;

  public static final int color_box_cursor = 0x7f0900cd;

  public static final int color_box_dialogView = 0x7f0900ce;

  public static final int color_box_newColor = 0x7f0900cf;

  public static final int color_box_oldColor = 0x7f0900d0;

  public static final int color_box_overlay = 0x7f0900d1;

  public static final int color_box_pref_widget_box = 0x7f0900d2;

  public static final int color_box_state = 0x7f0900d3;

  public static final int color_box_target = 0x7f0900d4;

  public static final int color_box_viewContainer = 0x7f0900d5;

  public static final int color_box_viewHue = 0x7f0900d6;

  public static final int color_box_viewSatBri = 0x7f0900d7;

  /**
   * color_view follows the color_box_ run at 0x7f0900d8 because 'v' sorts after 'b'.
   */
  public static final int color_view = 0x7f0900d8;

  public static final int com_facebook_device_auth_instructions = 0x7f0900d9;

  public static final int com_facebook_fragment_container = 0x7f0900da;

  public static final int com_facebook_login_fragment_progress_bar = 0x7f0900db;

  public static final int com_facebook_smart_instructions_0 = 0x7f0900dc;

  public static final int com_facebook_smart_instructions_or = 0x7f0900dd;

  public static final int commit = 0x7f0900de;

  public static final int confirm_button = 0x7f0900df;

  public static final int confirmation_code = 0x7f0900e0;

  public static final int consent_card_view = 0x7f0900e1;

  public static final int consent_layout_loading = 0x7f0900e2;

  public static final int consent_layout_message_retry = 0x7f0900e3;

  public static final int consent_toolbar_title = 0x7f0900e4;

  public static final int consent_tv_retry = 0x7f0900e5;

  public static final int consent_view_retry = 0x7f0900e6;

  public static final int consent_webview = 0x7f0900e7;

  /**
   * container, content, contentPanel and content_layout take 0x7f0900e8 to 0x7f0900eb. "conta"
   * sorts before "conte", and content is a prefix of the two after it.
   */
  public static final int container = 0x7f0900e8;

  public static final int content = 0x7f0900e9;

  public static final int contentPanel = 0x7f0900ea;

  public static final int content_layout = 0x7f0900eb;

  public static final int context_menu = 0x7f0900ec;

  public static final int coordinator = 0x7f0900ed;

  public static final int cover = 0x7f0900ee;

  public static final int crop_preference_screen = 0x7f0900ef;

  public static final int crop_view = 0x7f0900f0;

  /**
   * custom at 0x7f0900f1 precedes customPanel at 0x7f0900f2 because it is that name's prefix. cut
   * then follows because 't' comes after 's'.
   */
  public static final int custom = 0x7f0900f1;

  public static final int customPanel = 0x7f0900f2;

  public static final int cut = 0x7f0900f3;

  public static final int dark = 0x7f0900f4;

  public static final int date_picker_actions = 0x7f0900f5;

  public static final int decor_content_parent = 0x7f0900f6;

  public static final int default_activity_button = 0x7f0900f7;

  public static final int design_bottom_sheet = 0x7f0900f8;

  public static final int design_menu_item_action_area = 0x7f0900f9;

  public static final int design_menu_item_action_area_stub = 0x7f0900fa;

  public static final int design_menu_item_text = 0x7f0900fb;

  public static final int design_navigation_view = 0x7f0900fc;

  /**
   * The dialog_ names run from 0x7f0900fd to 0x7f090101 in text order: button, confirm_content,
   * confirm_title, icon, root_layout.
   */
  public static final int dialog_button = 0x7f0900fd;

  public static final int dialog_confirm_content = 0x7f0900fe;

  public static final int dialog_confirm_title = 0x7f0900ff;

  public static final int dialog_icon = 0x7f090100;

  public static final int dialog_root_layout = 0x7f090101;

  public static final int disableHome = 0x7f090102;

  public static final int disabled = 0x7f090103;

  public static final int drag_handle = 0x7f090104;

  public static final int draw_btn = 0x7f090105;

  public static final int drawing = 0x7f090106;

  public static final int dropdown_menu = 0x7f090107;

  public static final int ed_content = 0x7f090108;

  public static final int edit_query = 0x7f090109;

  public static final int end = 0x7f09010a;

  public static final int end_padder = 0x7f09010b;

  /**
   * enterAlways and enterAlwaysCollapsed follow end_padder because 'n' then 't' compare above 'n'
   * then 'd' at the fourth character. The shorter of the two enter names comes first.
   */
  public static final int enterAlways = 0x7f09010c;

  public static final int enterAlwaysCollapsed = 0x7f09010d;

  public static final int erase_btn = 0x7f09010e;

  public static final int exitUntilCollapsed = 0x7f09010f;

  public static final int expand_activities_button = 0x7f090110;

  public static final int expanded_menu = 0x7f090111;

  public static final int fade = 0x7f090112;

  public static final int file_name = 0x7f090113;

  /**
   * fill, fill_horizontal, fill_vertical and then filled show that the underscore (0x5F) sorts
   * before lowercase 'e' (0x65), so filled lands after both fill_ names.
   */
  public static final int fill = 0x7f090114;

  public static final int fill_horizontal = 0x7f090115;

  public static final int fill_vertical = 0x7f090116;

  public static final int filled = 0x7f090117;

  public static final int filter_chip = 0x7f090118;

  public static final int fitToContents = 0x7f090119;

  public static final int fixed = 0x7f09011a;

  public static final int fixed_ratio_list = 0x7f09011b;

  public static final int flingRemove = 0x7f09011c;

  /**
   * flip_horiz_btn and flip_verti_btn are adjacent at 0x7f09011d and 0x7f09011e. 'h' sorts before
   * 'v'.
   */
  public static final int flip_horiz_btn = 0x7f09011d;

  public static final int flip_verti_btn = 0x7f09011e;

  public static final int footer = 0x7f09011f;

  public static final int forever = 0x7f090120;

  public static final int get_reward_btn = 0x7f090121;

  public static final int ghost_view = 0x7f090122;

  public static final int ghost_view_holder = 0x7f090123;

  public static final int glide_custom_view_target_tag = 0x7f090124;

  public static final int grid = 0x7f090125;

  public static final int grid_album = 0x7f090126;

  public static final int grid_reward_sticker = 0x7f090127;

  public static final int grid_sticker = 0x7f090128;

  public static final int group_divider = 0x7f090129;

  public static final int hideable = 0x7f09012a;

  /**
   * hlist_groups, hlist_level1 and hlist_level2 take 0x7f09012b to 0x7f09012d. level1 plus one is
   * level2 here because no longer level name sits between them.
   */
  public static final int hlist_groups = 0x7f09012b;

  public static final int hlist_level1 = 0x7f09012c;

  public static final int hlist_level2 = 0x7f09012d;

  public static final int home = 0x7f09012e;

  /**
   * homeAsUp follows home because home is its prefix, so the bare name keeps the lower value,
   * 0x7f09012e.
   */
  public static final int homeAsUp = 0x7f09012f;

  public static final int icon = 0x7f090130;

  public static final int icon_frame = 0x7f090131;

  public static final int icon_group = 0x7f090132;

  public static final int icon_only = 0x7f090133;

  public static final int ifRoom = 0x7f090134;

  /**
   * image precedes imageView1 and imageView2, and those two precede image_grid. Capital V sorts
   * before the underscore.
   */
  public static final int image = 0x7f090135;

  public static final int imageView1 = 0x7f090136;

  public static final int imageView2 = 0x7f090137;

  public static final int image_grid = 0x7f090138;

  public static final int image_show_sticker_item = 0x7f090139;

  /**
   * imgDisplay sorts ahead of every img_ name because capital D comes before the underscore,
   * giving it 0x7f09013a.
   */
  public static final int imgDisplay = 0x7f09013a;

  public static final int img_body_robot = 0x7f09013b;

  public static final int img_cover_frames = 0x7f09013c;

  public static final int img_f2 = 0x7f09013d;

  public static final int img_hand_robot = 0x7f09013e;

  public static final int img_hot_adsdk = 0x7f09013f;

  public static final int img_icon = 0x7f090140;

  public static final int img_icon_adsdk = 0x7f090141;

  public static final int img_icon_tools = 0x7f090142;

  public static final int img_item_album = 0x7f090143;

  public static final int img_preview_border = 0x7f090144;

  public static final int img_preview_product = 0x7f090145;

  public static final int indicator = 0x7f090146;

  public static final int info = 0x7f090147;

  /**
   * The information_ names run from 0x7f090148 to 0x7f09014d in text order: canread, canwrite,
   * ishidden, location, modified, size.
   */
  public static final int information_canread = 0x7f090148;

  public static final int information_canwrite = 0x7f090149;

  public static final int information_ishidden = 0x7f09014a;

  public static final int information_location = 0x7f09014b;

  public static final int information_modified = 0x7f09014c;

  public static final int information_size = 0x7f09014d;

  public static final int inline = 0x7f09014e;

  public static final int invisible = 0x7f09014f;

  public static final int italic = 0x7f090150;

  public static final int item_adsdk = 0x7f090151;

  public static final int item_touch_helper_previous_elevation = 0x7f090152;

  public static final int label = 0x7f090153;

  public static final int labeled = 0x7f090154;

  /**
   * largeLabel precedes large_brush for the usual reason that a capital sorts before the
   * underscore.
   */
  public static final int largeLabel = 0x7f090155;

  public static final int large_brush = 0x7f090156;

  public static final int layoutMargin = 0x7f090157;

  /**
   * The layout_ names hold 0x7f090158 to 0x7f090168 without a break. layout_f2_level1 and
   * layout_f2_level2 sit next to each other at 0x7f09015b and 0x7f09015c.
   */
  public static final int layout_ad_root = 0x7f090158;

  public static final int layout_banner_view = 0x7f090159;

  public static final int layout_content_ad = 0x7f09015a;

  public static final int layout_f2_level1 = 0x7f09015b;

  public static final int layout_f2_level2 = 0x7f09015c;

  public static final int layout_flipper = 0x7f09015d;

  public static final int layout_group_function = 0x7f09015e;

  public static final int layout_locked_cover = 0x7f09015f;

  public static final int layout_menu = 0x7f090160;

  public static final int layout_my_ads = 0x7f090161;

  public static final int layout_option_crop = 0x7f090162;

  public static final int layout_option_rotate = 0x7f090163;

  public static final int layout_option_tool = 0x7f090164;

  public static final int layout_save_btn = 0x7f090165;

  public static final int layout_save_img = 0x7f090166;

  public static final int layout_top_photo = 0x7f090167;

  public static final int layout_view_ad = 0x7f090168;

  public static final int left = 0x7f090169;

  public static final int light = 0x7f09016a;

  /**
   * line1 and line3 hold consecutive values, 0x7f09016b and 0x7f09016c. Adding one to line1 gives
   * line3, not a line2.
   */
  public static final int line1 = 0x7f09016b;

  public static final int line3 = 0x7f09016c;

  public static final int listMode = 0x7f09016d;

  public static final int list_all_frames = 0x7f09016e;

  public static final int list_item = 0x7f09016f;

  public static final int list_layer_img = 0x7f090170;

  public static final int list_message_font = 0x7f090171;

  /**
   * main_makeupeditor_panel sorts before every makeupeditor_ name because 'i' of main comes before
   * 'k' of make.
   */
  public static final int main_makeupeditor_panel = 0x7f090172;

  /**
   * The makeupeditor_ names fill one unbroken run of 212 values, 0x7f090173 to 0x7f090246. They
   * are ordered by the rest of each name, with btn_ first and view_ last. A range check between
   * these two values picks out exactly that prefix.
   */
  public static final int makeupeditor_btn_blusher = 0x7f090173;

  public static final int makeupeditor_btn_cam_info = 0x7f090174;

  public static final int makeupeditor_btn_cancel = 0x7f090175;

  public static final int makeupeditor_btn_capture = 0x7f090176;

  public static final int makeupeditor_btn_close = 0x7f090177;

  public static final int makeupeditor_btn_compare = 0x7f090178;

  public static final int makeupeditor_btn_cosplay_daw = 0x7f090179;

  public static final int makeupeditor_btn_cosplay_eyes = 0x7f09017a;

  public static final int makeupeditor_btn_cosplay_hair = 0x7f09017b;

  public static final int makeupeditor_btn_cosplay_hallo = 0x7f09017c;

  public static final int makeupeditor_btn_cosplay_lips = 0x7f09017d;

  public static final int makeupeditor_btn_details = 0x7f09017e;

  public static final int makeupeditor_btn_et_cancel = 0x7f09017f;

  public static final int makeupeditor_btn_et_compare = 0x7f090180;

  public static final int makeupeditor_btn_et_done = 0x7f090181;

  public static final int makeupeditor_btn_et_tips = 0x7f090182;

  public static final int makeupeditor_btn_eye_ball = 0x7f090183;

  public static final int makeupeditor_btn_eye_brow = 0x7f090184;

  public static final int makeupeditor_btn_eye_lash = 0x7f090185;

  public static final int makeupeditor_btn_eye_lid = 0x7f090186;

  public static final int makeupeditor_btn_eye_line = 0x7f090187;

  public static final int makeupeditor_btn_eye_shadow = 0x7f090188;

  public static final int makeupeditor_btn_facebook = 0x7f090189;

  public static final int makeupeditor_btn_fb_to_share = 0x7f09018a;

  public static final int makeupeditor_btn_g_plus = 0x7f09018b;

  public static final int makeupeditor_btn_homepage = 0x7f09018c;

  public static final int makeupeditor_btn_key_point = 0x7f09018d;

  public static final int makeupeditor_btn_lips = 0x7f09018e;

  public static final int makeupeditor_btn_no = 0x7f09018f;

  public static final int makeupeditor_btn_o_k = 0x7f090190;

  public static final int makeupeditor_btn_qck_tab = 0x7f090191;

  public static final int makeupeditor_btn_rate = 0x7f090192;

  public static final int makeupeditor_btn_save = 0x7f090193;

  public static final int makeupeditor_btn_sub_cancel = 0x7f090194;

  public static final int makeupeditor_btn_sub_ok = 0x7f090195;

  public static final int makeupeditor_btn_switch = 0x7f090196;

  /**
   * makeupeditor_btn_tab01 to tab04 hold 0x7f090197 to 0x7f09019a. With zero-padded digits, text
   * order and number order agree, so tab01 plus 2 is tab03 at 0x7f090199.
   */
  public static final int makeupeditor_btn_tab01 = 0x7f090197;

  public static final int makeupeditor_btn_tab02 = 0x7f090198;

  public static final int makeupeditor_btn_tab03 = 0x7f090199;

  public static final int makeupeditor_btn_tab04 = 0x7f09019a;

  public static final int makeupeditor_btn_timer = 0x7f09019b;

  public static final int makeupeditor_btn_unlock = 0x7f09019c;

  public static final int makeupeditor_camera_layout = 0x7f09019d;

  public static final int makeupeditor_cb_debug = 0x7f09019e;

  public static final int makeupeditor_content_layout = 0x7f09019f;

  public static final int makeupeditor_editor_layout = 0x7f0901a0;

  public static final int makeupeditor_face_layout = 0x7f0901a1;

  public static final int makeupeditor_img_be_sign = 0x7f0901a2;

  /**
   * beauty_level0 to beauty_level4 hold 0x7f0901a3 to 0x7f0901a7. Level n is level0 plus n for n
   * from 0 to 4; for example, level3 is 0x7f0901a3 + 3 = 0x7f0901a6.
   */
  public static final int makeupeditor_img_beauty_level0 = 0x7f0901a3;

  public static final int makeupeditor_img_beauty_level1 = 0x7f0901a4;

  public static final int makeupeditor_img_beauty_level2 = 0x7f0901a5;

  public static final int makeupeditor_img_beauty_level3 = 0x7f0901a6;

  public static final int makeupeditor_img_beauty_level4 = 0x7f0901a7;

  /**
   * The makeupeditor_img_ names continue from blusher at 0x7f0901a8 through whiten at 0x7f0901c5,
   * broken only by the ordering of their suffixes, not by any other prefix.
   */
  public static final int makeupeditor_img_blusher = 0x7f0901a8;

  public static final int makeupeditor_img_cosplay_daw = 0x7f0901a9;

  public static final int makeupeditor_img_cosplay_eyes = 0x7f0901aa;

  public static final int makeupeditor_img_cosplay_hair = 0x7f0901ab;

  public static final int makeupeditor_img_cosplay_hallo = 0x7f0901ac;

  public static final int makeupeditor_img_cosplay_lips = 0x7f0901ad;

  public static final int makeupeditor_img_cs_hair = 0x7f0901ae;

  public static final int makeupeditor_img_et_hint = 0x7f0901af;

  public static final int makeupeditor_img_et_icon = 0x7f0901b0;

  public static final int makeupeditor_img_eye_ball = 0x7f0901b1;

  public static final int makeupeditor_img_eye_brow = 0x7f0901b2;

  public static final int makeupeditor_img_eye_lash = 0x7f0901b3;

  public static final int makeupeditor_img_eye_lid = 0x7f0901b4;

  public static final int makeupeditor_img_eye_line = 0x7f0901b5;

  public static final int makeupeditor_img_eye_shadow = 0x7f0901b6;

  public static final int makeupeditor_img_icon = 0x7f0901b7;

  public static final int makeupeditor_img_item = 0x7f0901b8;

  public static final int makeupeditor_img_lips = 0x7f0901b9;

  public static final int makeupeditor_img_logo = 0x7f0901ba;

  public static final int makeupeditor_img_mb_acce = 0x7f0901bb;

  public static final int makeupeditor_img_mb_beauty = 0x7f0901bc;

  public static final int makeupeditor_img_mb_deco = 0x7f0901bd;

  public static final int makeupeditor_img_mb_looks = 0x7f0901be;

  public static final int makeupeditor_img_mb_makeup = 0x7f0901bf;

  public static final int makeupeditor_img_mk_blush = 0x7f0901c0;

  public static final int makeupeditor_img_mk_eyes = 0x7f0901c1;

  public static final int makeupeditor_img_mk_hair = 0x7f0901c2;

  public static final int makeupeditor_img_red_sign = 0x7f0901c3;

  public static final int makeupeditor_img_thumb = 0x7f0901c4;

  public static final int makeupeditor_img_whiten = 0x7f0901c5;

  public static final int makeupeditor_main_layout = 0x7f0901c6;

  public static final int makeupeditor_photo_layout = 0x7f0901c7;

  /**
   * makeupeditor_sb_et_val and makeupeditor_sb_whiten are adjacent at 0x7f0901c8 and 0x7f0901c9.
   * 'e' sorts before 'w'.
   */
  public static final int makeupeditor_sb_et_val = 0x7f0901c8;

  public static final int makeupeditor_sb_whiten = 0x7f0901c9;

  public static final int makeupeditor_timer_view = 0x7f0901ca;

  public static final int makeupeditor_tview_compare = 0x7f0901cb;

  public static final int makeupeditor_tview_et_label = 0x7f0901cc;

  public static final int makeupeditor_tview_et_title = 0x7f0901cd;

  /**
   * The makeupeditor_tview_ names take 0x7f0901cb to 0x7f0901da. text1 and text2 are neighbours at
   * 0x7f0901d7 and 0x7f0901d8.
   */
  public static final int makeupeditor_tview_header = 0x7f0901ce;

  public static final int makeupeditor_tview_mb_acce = 0x7f0901cf;

  public static final int makeupeditor_tview_mb_beauty = 0x7f0901d0;

  public static final int makeupeditor_tview_mb_deco = 0x7f0901d1;

  public static final int makeupeditor_tview_mb_looks = 0x7f0901d2;

  public static final int makeupeditor_tview_mb_makeup = 0x7f0901d3;

  public static final int makeupeditor_tview_message = 0x7f0901d4;

  public static final int makeupeditor_tview_number = 0x7f0901d5;

  public static final int makeupeditor_tview_show_val = 0x7f0901d6;

  public static final int makeupeditor_tview_text1 = 0x7f0901d7;

  public static final int makeupeditor_tview_text2 = 0x7f0901d8;

  public static final int makeupeditor_tview_title = 0x7f0901d9;

  public static final int makeupeditor_tview_ver = 0x7f0901da;

  /**
   * The makeupeditor_view_ names take the rest of the run, 0x7f0901db to 0x7f090246. The view_et_
   * subgroup alone spans 0x7f0901fa to 0x7f090227.
   */
  public static final int makeupeditor_view_acce_bar = 0x7f0901db;

  public static final int makeupeditor_view_back = 0x7f0901dc;

  public static final int makeupeditor_view_bb_blemish = 0x7f0901dd;

  public static final int makeupeditor_view_bb_cview_filter = 0x7f0901de;

  public static final int makeupeditor_view_bb_face_smooth = 0x7f0901df;

  public static final int makeupeditor_view_bb_face_view_line = 0x7f0901e0;

  public static final int makeupeditor_view_bb_face_whiten = 0x7f0901e1;

  public static final int makeupeditor_view_bb_sk_filter = 0x7f0901e2;

  public static final int makeupeditor_view_bb_slim = 0x7f0901e3;

  public static final int makeupeditor_view_beauty = 0x7f0901e4;

  public static final int makeupeditor_view_beauty_bar = 0x7f0901e5;

  public static final int makeupeditor_view_blusher = 0x7f0901e6;

  public static final int makeupeditor_view_compare = 0x7f0901e7;

  public static final int makeupeditor_view_cosplay_bar = 0x7f0901e8;

  public static final int makeupeditor_view_cosplay_daw = 0x7f0901e9;

  public static final int makeupeditor_view_cosplay_eyes = 0x7f0901ea;

  public static final int makeupeditor_view_cosplay_hair = 0x7f0901eb;

  public static final int makeupeditor_view_cosplay_hallo = 0x7f0901ec;

  public static final int makeupeditor_view_cosplay_lips = 0x7f0901ed;

  public static final int makeupeditor_view_cs_animal = 0x7f0901ee;

  public static final int makeupeditor_view_cs_eyes_mask = 0x7f0901ef;

  public static final int makeupeditor_view_cs_hair = 0x7f0901f0;

  public static final int makeupeditor_view_cs_jewel = 0x7f0901f1;

  public static final int makeupeditor_view_cs_mou_lips = 0x7f0901f2;

  public static final int makeupeditor_view_cs_paint = 0x7f0901f3;

  public static final int makeupeditor_view_dc_eyeglass = 0x7f0901f4;

  public static final int makeupeditor_view_dc_hair_band = 0x7f0901f5;

  public static final int makeupeditor_view_dc_magaz = 0x7f0901f6;

  public static final int makeupeditor_view_dc_neckle = 0x7f0901f7;

  public static final int makeupeditor_view_deco_bar = 0x7f0901f8;

  public static final int makeupeditor_view_deco_box = 0x7f0901f9;

  /**
   * The makeupeditor_view_et_ names run from et_back at 0x7f0901fa to et_undo_comp at 0x7f090227,
   * which is 46 values. The bot_ entries sit together from 0x7f0901fe to 0x7f090208.
   */
  public static final int makeupeditor_view_et_back = 0x7f0901fa;

  public static final int makeupeditor_view_et_be_f_curve = 0x7f0901fb;

  public static final int makeupeditor_view_et_be_f_skin = 0x7f0901fc;

  public static final int makeupeditor_view_et_be_retouch = 0x7f0901fd;

  public static final int makeupeditor_view_et_bot_bar = 0x7f0901fe;

  public static final int makeupeditor_view_et_bot_brow = 0x7f0901ff;

  public static final int makeupeditor_view_et_bot_cosplay = 0x7f090200;

  public static final int makeupeditor_view_et_bot_decor = 0x7f090201;

  public static final int makeupeditor_view_et_bot_effect = 0x7f090202;

  public static final int makeupeditor_view_et_bot_eyes = 0x7f090203;

  public static final int makeupeditor_view_et_bot_filter = 0x7f090204;

  public static final int makeupeditor_view_et_bot_hair = 0x7f090205;

  public static final int makeupeditor_view_et_bot_jewel = 0x7f090206;

  public static final int makeupeditor_view_et_bot_lips = 0x7f090207;

  public static final int makeupeditor_view_et_bot_sb = 0x7f090208;

  public static final int makeupeditor_view_et_brow_clean = 0x7f090209;

  public static final int makeupeditor_view_et_brow_color = 0x7f09020a;

  public static final int makeupeditor_view_et_brow_texel = 0x7f09020b;

  public static final int makeupeditor_view_et_cosp_draw = 0x7f09020c;

  public static final int makeupeditor_view_et_cosp_eyes = 0x7f09020d;

  public static final int makeupeditor_view_et_cosp_hallo = 0x7f09020e;

  public static final int makeupeditor_view_et_cosp_lips = 0x7f09020f;

  public static final int makeupeditor_view_et_decor_mag = 0x7f090210;

  public static final int makeupeditor_view_et_decor_sticker = 0x7f090211;

  public static final int makeupeditor_view_et_eff_blur = 0x7f090212;

  public static final int makeupeditor_view_et_eff_displace = 0x7f090213;

  public static final int makeupeditor_view_et_eff_oil = 0x7f090214;

  /**
   * et_eye_big precedes et_eyeball because the underscore sorts before lowercase 'b'.
   */
  public static final int makeupeditor_view_et_eye_big = 0x7f090215;

  public static final int makeupeditor_view_et_eyeball = 0x7f090216;

  public static final int makeupeditor_view_et_eyedlid = 0x7f090217;

  public static final int makeupeditor_view_et_eyelash = 0x7f090218;

  public static final int makeupeditor_view_et_eyeline = 0x7f090219;

  public static final int makeupeditor_view_et_eyeshadow = 0x7f09021a;

  public static final int makeupeditor_view_et_hair_color = 0x7f09021b;

  public static final int makeupeditor_view_et_hair_style = 0x7f09021c;

  public static final int makeupeditor_view_et_items_bar = 0x7f09021d;

  public static final int makeupeditor_view_et_items_box = 0x7f09021e;

  public static final int makeupeditor_view_et_jewel_ear = 0x7f09021f;

  public static final int makeupeditor_view_et_jewel_h_band = 0x7f090220;

  public static final int makeupeditor_view_et_jewel_neckle = 0x7f090221;

  public static final int makeupeditor_view_et_lip_color = 0x7f090222;

  public static final int makeupeditor_view_et_powder_blush = 0x7f090223;

  public static final int makeupeditor_view_et_right_bar = 0x7f090224;

  public static final int makeupeditor_view_et_teeth_whiten = 0x7f090225;

  public static final int makeupeditor_view_et_top_bar = 0x7f090226;

  public static final int makeupeditor_view_et_undo_comp = 0x7f090227;

  public static final int makeupeditor_view_eyeball = 0x7f090228;

  public static final int makeupeditor_view_eyebrow = 0x7f090229;

  public static final int makeupeditor_view_eyelash = 0x7f09022a;

  public static final int makeupeditor_view_eyelid = 0x7f09022b;

  public static final int makeupeditor_view_eyeline = 0x7f09022c;

  public static final int makeupeditor_view_eyeshadow = 0x7f09022d;

  public static final int makeupeditor_view_filter = 0x7f09022e;

  public static final int makeupeditor_view_filter_bar = 0x7f09022f;

  public static final int makeupeditor_view_filter_box = 0x7f090230;

  public static final int makeupeditor_view_help_sound = 0x7f090231;

  public static final int makeupeditor_view_lips = 0x7f090232;

  public static final int makeupeditor_view_main_bar = 0x7f090233;

  public static final int makeupeditor_view_makeup_bar = 0x7f090234;

  public static final int makeupeditor_view_mb_acce = 0x7f090235;

  public static final int makeupeditor_view_mb_beauty = 0x7f090236;

  public static final int makeupeditor_view_mb_deco = 0x7f090237;

  public static final int makeupeditor_view_mb_looks = 0x7f090238;

  public static final int makeupeditor_view_mb_makeup = 0x7f090239;

  public static final int makeupeditor_view_mk_blush = 0x7f09023a;

  public static final int makeupeditor_view_mk_brow = 0x7f09023b;

  public static final int makeupeditor_view_mk_eyes = 0x7f09023c;

  public static final int makeupeditor_view_mk_hair = 0x7f09023d;

  public static final int makeupeditor_view_mk_jewel = 0x7f09023e;

  public static final int makeupeditor_view_mk_lips = 0x7f09023f;

  public static final int makeupeditor_view_qck_grid = 0x7f090240;

  public static final int makeupeditor_view_sticker = 0x7f090241;

  public static final int makeupeditor_view_sticker_bar = 0x7f090242;

  /**
   * makeupeditor_view_title_bar and makeupeditor_view_top_bar are neighbours because "ti" sorts
   * before "to".
   */
  public static final int makeupeditor_view_title_bar = 0x7f090243;

  public static final int makeupeditor_view_top_bar = 0x7f090244;

  public static final int makeupeditor_view_you_look_bar = 0x7f090245;

  /**
   * Last and highest of the makeupeditor_ run at 0x7f090246. margin_size_height follows at
   * 0x7f090247.
   */
  public static final int makeupeditor_view_you_look_box = 0x7f090246;

  public static final int margin_size_height = 0x7f090247;

  public static final int margin_size_width = 0x7f090248;

  /**
   * mask, mask_layout and masked take 0x7f090249 to 0x7f09024b. The underscore sorts before 'e',
   * so mask_layout comes ahead of masked.
   */
  public static final int mask = 0x7f090249;

  public static final int mask_layout = 0x7f09024a;

  public static final int masked = 0x7f09024b;

  public static final int media_actions = 0x7f09024c;

  public static final int medium_brush = 0x7f09024d;

  /**
   * menu_slot1 to menu_slot9 hold 0x7f09024e to 0x7f090256 in number order, so menu_slot1 + (n -
   * 1) is menu_slot n for n from 1 to 9. For example, n = 5 gives 0x7f090252, which is menu_slot5.
   */
  public static final int menu_slot1 = 0x7f09024e;

  public static final int menu_slot2 = 0x7f09024f;

  public static final int menu_slot3 = 0x7f090250;

  public static final int menu_slot4 = 0x7f090251;

  public static final int menu_slot5 = 0x7f090252;

  public static final int menu_slot6 = 0x7f090253;

  public static final int menu_slot7 = 0x7f090254;

  public static final int menu_slot8 = 0x7f090255;

  public static final int menu_slot9 = 0x7f090256;

  public static final int message = 0x7f090257;

  public static final int message_layout_root = 0x7f090258;

  public static final int middle = 0x7f090259;

  /**
   * mini at 0x7f09025a precedes mini_img at 0x7f09025b because it is that name's prefix.
   */
  public static final int mini = 0x7f09025a;

  public static final int mini_img = 0x7f09025b;

  public static final int month_grid = 0x7f09025c;

  public static final int month_navigation_bar = 0x7f09025d;

  public static final int month_navigation_fragment_toggle = 0x7f09025e;

  public static final int month_navigation_next = 0x7f09025f;

  public static final int month_navigation_previous = 0x7f090260;

  public static final int month_title = 0x7f090261;

  /**
   * The mp_ names take 0x7f090262 to 0x7f09026b. The mpc_ names follow at 0x7f09026c and
   * 0x7f09026d because 'c' sorts after '_' is false for these bytes only once the underscore is
   * reached: "mp_" ends with 0x5F, which is lower than 'c' at 0x63.
   */
  public static final int mp_btn_confirm = 0x7f090262;

  public static final int mp_checkable = 0x7f090263;

  public static final int mp_color = 0x7f090264;

  public static final int mp_icon = 0x7f090265;

  public static final int mp_right_value = 0x7f090266;

  public static final int mp_seekbar = 0x7f090267;

  public static final int mp_summary = 0x7f090268;

  public static final int mp_text_input = 0x7f090269;

  public static final int mp_title = 0x7f09026a;

  public static final int mp_value = 0x7f09026b;

  public static final int mpc_container = 0x7f09026c;

  public static final int mpc_title = 0x7f09026d;

  /**
   * The mtrl_ names run without a break across 20 values, 0x7f09026e to 0x7f090281. The calendar
   * entries come before card, child, internal and picker in text order.
   */
  public static final int mtrl_calendar_day_selector_frame = 0x7f09026e;

  public static final int mtrl_calendar_days_of_week = 0x7f09026f;

  public static final int mtrl_calendar_frame = 0x7f090270;

  public static final int mtrl_calendar_main_pane = 0x7f090271;

  public static final int mtrl_calendar_months = 0x7f090272;

  public static final int mtrl_calendar_selection_frame = 0x7f090273;

  public static final int mtrl_calendar_text_input_frame = 0x7f090274;

  public static final int mtrl_calendar_year_selector_frame = 0x7f090275;

  public static final int mtrl_card_checked_layer_id = 0x7f090276;

  public static final int mtrl_child_content_container = 0x7f090277;

  public static final int mtrl_internal_children_alpha_tag = 0x7f090278;

  public static final int mtrl_picker_fullscreen = 0x7f090279;

  public static final int mtrl_picker_header = 0x7f09027a;

  public static final int mtrl_picker_header_selection_text = 0x7f09027b;

  public static final int mtrl_picker_header_title_and_selection = 0x7f09027c;

  public static final int mtrl_picker_header_toggle = 0x7f09027d;

  public static final int mtrl_picker_text_input_date = 0x7f09027e;

  public static final int mtrl_picker_text_input_range_end = 0x7f09027f;

  public static final int mtrl_picker_text_input_range_start = 0x7f090280;

  public static final int mtrl_picker_title_text = 0x7f090281;

  /**
   * Differs from MULTIPLY at 0x7f090016 only in letter case, so the two are separate fields whose
   * values lie far apart in the list.
   */
  public static final int multiply = 0x7f090282;

  public static final int name = 0x7f090283;

  /**
   * The native_ names take 0x7f090284 to 0x7f09028a. native_ad_ entries come first, then
   * native_adchoice_view, because the underscore sorts before 'c'.
   */
  public static final int native_ad_body = 0x7f090284;

  public static final int native_ad_icon = 0x7f090285;

  public static final int native_ad_title = 0x7f090286;

  public static final int native_adchoice_view = 0x7f090287;

  public static final int native_cta = 0x7f090288;

  public static final int native_layout_icon = 0x7f090289;

  public static final int native_layout_media = 0x7f09028a;

  public static final int navigation_header_container = 0x7f09028b;

  public static final int negative_button = 0x7f09028c;

  public static final int never = 0x7f09028d;

  public static final int new_btn = 0x7f09028e;

  public static final int noScroll = 0x7f09028f;

  public static final int none = 0x7f090290;

  public static final int normal = 0x7f090291;

  public static final int notShow = 0x7f090292;

  public static final int notification_background = 0x7f090293;

  public static final int notification_main_column = 0x7f090294;

  public static final int notification_main_column_container = 0x7f090295;

  public static final int number_indicator_spinner_content = 0x7f090296;

  /**
   * off, on and the camel-case on names follow in that order. on is a prefix of onBottom, onDown,
   * onLongPress, onMove and onRight, so it keeps 0x7f090298, just below them.
   */
  public static final int off = 0x7f090297;

  public static final int on = 0x7f090298;

  public static final int onBottom = 0x7f090299;

  public static final int onDown = 0x7f09029a;

  public static final int onLongPress = 0x7f09029b;

  public static final int onMove = 0x7f09029c;

  public static final int onRight = 0x7f09029d;

  /**
   * opacity_btn and opacity_seek are adjacent at 0x7f09029e and 0x7f09029f. opq_ok and opq_txt
   * then follow at 0x7f0902a1 and 0x7f0902a2, after open_graph.
   */
  public static final int opacity_btn = 0x7f09029e;

  public static final int opacity_seek = 0x7f09029f;

  public static final int open_graph = 0x7f0902a0;

  public static final int opq_ok = 0x7f0902a1;

  public static final int opq_txt = 0x7f0902a2;

  public static final int option_crop_btn = 0x7f0902a3;

  public static final int option_not_now = 0x7f0902a4;

  public static final int option_rotate_btn = 0x7f0902a5;

  public static final int outline = 0x7f0902a6;

  public static final int oval = 0x7f0902a7;

  public static final int page = 0x7f0902a8;

  public static final int pager = 0x7f0902a9;

  public static final int paint_colors = 0x7f0902aa;

  public static final int panel_ads_native = 0x7f0902ab;

  public static final int parallax = 0x7f0902ac;

  public static final int parentPanel = 0x7f0902ad;

  public static final int parent_matrix = 0x7f0902ae;

  public static final int password_toggle = 0x7f0902af;

  public static final int peekHeight = 0x7f0902b0;

  /**
   * photo_slot1 to photo_slot9 hold 0x7f0902b1 to 0x7f0902b9, so photo_slot1 + (n - 1) is
   * photo_slot n for n from 1 to 9. For example, n = 9 gives 0x7f0902b9.
   */
  public static final int photo_slot1 = 0x7f0902b1;

  public static final int photo_slot2 = 0x7f0902b2;

  public static final int photo_slot3 = 0x7f0902b3;

  public static final int photo_slot4 = 0x7f0902b4;

  public static final int photo_slot5 = 0x7f0902b5;

  public static final int photo_slot6 = 0x7f0902b6;

  public static final int photo_slot7 = 0x7f0902b7;

  public static final int photo_slot8 = 0x7f0902b8;

  public static final int photo_slot9 = 0x7f0902b9;

  /**
   * The pibs_ names fill 25 consecutive values, 0x7f0902ba to 0x7f0902d2. The center_, detail_,
   * dialog_, item_ and video_ subgroups each stay together inside that span because they share
   * their leading text.
   */
  public static final int pibs_bt_back = 0x7f0902ba;

  public static final int pibs_center_layout_ad = 0x7f0902bb;

  public static final int pibs_center_layout_empty = 0x7f0902bc;

  public static final int pibs_center_rv_message = 0x7f0902bd;

  public static final int pibs_center_sv_message = 0x7f0902be;

  public static final int pibs_detail_layout_empty = 0x7f0902bf;

  public static final int pibs_detail_pb_loading = 0x7f0902c0;

  public static final int pibs_detail_tv_error = 0x7f0902c1;

  public static final int pibs_detail_wv_content = 0x7f0902c2;

  public static final int pibs_dialog_body = 0x7f0902c3;

  public static final int pibs_dialog_cta = 0x7f0902c4;

  public static final int pibs_dialog_icon = 0x7f0902c5;

  public static final int pibs_dialog_title = 0x7f0902c6;

  public static final int pibs_item_iv_icon = 0x7f0902c7;

  public static final int pibs_item_tv_label = 0x7f0902c8;

  public static final int pibs_item_tv_time = 0x7f0902c9;

  public static final int pibs_item_tv_title = 0x7f0902ca;

  public static final int pibs_read_all = 0x7f0902cb;

  public static final int pibs_remove_all = 0x7f0902cc;

  public static final int pibs_toolbar = 0x7f0902cd;

  public static final int pibs_toolbar_title = 0x7f0902ce;

  public static final int pibs_video_play = 0x7f0902cf;

  public static final int pibs_video_progress = 0x7f0902d0;

  public static final int pibs_video_thumbnails = 0x7f0902d1;

  public static final int pibs_video_title = 0x7f0902d2;

  /**
   * pin and pip_img are neighbours at 0x7f0902d3 and 0x7f0902d4 because 'n' sorts before 'p'.
   */
  public static final int pin = 0x7f0902d3;

  public static final int pip_img = 0x7f0902d4;

  public static final int positive_button = 0x7f0902d5;

  public static final int preview = 0x7f0902d6;

  /**
   * progressBarCircularIndetermininate sorts before progress_bar because capital B comes before
   * the underscore. The name is used exactly as spelled.
   */
  public static final int progressBarCircularIndetermininate = 0x7f0902d7;

  public static final int progress_bar = 0x7f0902d8;

  public static final int progress_circular = 0x7f0902d9;

  public static final int progress_horizontal = 0x7f0902da;

  public static final int progress_text = 0x7f0902db;

  public static final int radio = 0x7f0902dc;

  /**
   * rate_box_star1 to rate_box_star5 hold 0x7f0902dd to 0x7f0902e1, so star n is star1 + (n - 1).
   * For example, n = 3 gives 0x7f0902df, which is rate_box_star3.
   */
  public static final int rate_box_star1 = 0x7f0902dd;

  public static final int rate_box_star2 = 0x7f0902de;

  public static final int rate_box_star3 = 0x7f0902df;

  public static final int rate_box_star4 = 0x7f0902e0;

  public static final int rate_box_star5 = 0x7f0902e1;

  public static final int rectangle = 0x7f0902e2;

  public static final int recycler_view = 0x7f0902e3;

  /**
   * The richads_ names take seven consecutive values, 0x7f0902e4 to 0x7f0902ea.
   */
  public static final int richads_btn_skip_ad = 0x7f0902e4;

  public static final int richads_iv_app_name = 0x7f0902e5;

  public static final int richads_iv_logo = 0x7f0902e6;

  public static final int richads_layout_policy = 0x7f0902e7;

  public static final int richads_splash_view = 0x7f0902e8;

  public static final int richads_text_policy = 0x7f0902e9;

  public static final int richads_view_start = 0x7f0902ea;

  public static final int right = 0x7f0902eb;

  public static final int right_icon = 0x7f0902ec;

  public static final int right_side = 0x7f0902ed;

  /**
   * root, root_ad_view, root_layer and root_layout_toast take 0x7f0902ee to 0x7f0902f1. The bare
   * name comes first, and the rest sort by the text after the underscore.
   */
  public static final int root = 0x7f0902ee;

  public static final int root_ad_view = 0x7f0902ef;

  public static final int root_layer = 0x7f0902f0;

  public static final int root_layout_toast = 0x7f0902f1;

  /**
   * rotate_left_btn and rotate_right_btn are adjacent at 0x7f0902f2 and 0x7f0902f3.
   */
  public static final int rotate_left_btn = 0x7f0902f2;

  public static final int rotate_right_btn = 0x7f0902f3;

  public static final int rounded = 0x7f0902f4;

  public static final int rv_list_ads = 0x7f0902f5;

  public static final int save_btn = 0x7f0902f6;

  public static final int save_non_transition_alpha = 0x7f0902f7;

  public static final int save_overlay_view = 0x7f0902f8;

  public static final int scale = 0x7f0902f9;

  public static final int scale_seek_bar = 0x7f0902fa;

  /**
   * Differs from SCREEN at 0x7f090019 only in letter case, and holds its own value, 0x7f0902fb.
   */
  public static final int screen = 0x7f0902fb;

  public static final int scroll = 0x7f0902fc;

  /**
   * scrollIndicatorDown and scrollIndicatorUp sort before scrollView because 'I' comes before 'V'.
   * All three sort before scrollable because capitals precede lowercase letters.
   */
  public static final int scrollIndicatorDown = 0x7f0902fd;

  public static final int scrollIndicatorUp = 0x7f0902fe;

  public static final int scrollView = 0x7f0902ff;

  /**
   * scrollView1 follows scrollView because the shorter name is its prefix, giving 0x7f0902ff and
   * 0x7f090300.
   */
  public static final int scrollView1 = 0x7f090300;

  public static final int scrollable = 0x7f090301;

  public static final int scroller = 0x7f090302;

  /**
   * The search_ names run from 0x7f090303 to 0x7f09030c in text order, from badge to voice_btn.
   */
  public static final int search_badge = 0x7f090303;

  public static final int search_bar = 0x7f090304;

  public static final int search_button = 0x7f090305;

  public static final int search_close_btn = 0x7f090306;

  public static final int search_edit_frame = 0x7f090307;

  public static final int search_go_btn = 0x7f090308;

  public static final int search_mag_icon = 0x7f090309;

  public static final int search_plate = 0x7f09030a;

  public static final int search_src_text = 0x7f09030b;

  public static final int search_voice_btn = 0x7f09030c;

  /**
   * seekbar at 0x7f09030d precedes seekbar_value at 0x7f09030e because it is that name's prefix.
   */
  public static final int seekbar = 0x7f09030d;

  public static final int seekbar_value = 0x7f09030e;

  public static final int select_dialog_listview = 0x7f09030f;

  public static final int selected = 0x7f090310;

  public static final int selected_view = 0x7f090311;

  public static final int shape_bacground = 0x7f090312;

  public static final int shortcut = 0x7f090313;

  public static final int showCustom = 0x7f090314;

  public static final int showHome = 0x7f090315;

  public static final int showTitle = 0x7f090316;

  public static final int show_my_layer = 0x7f090317;

  public static final int size = 0x7f090318;

  public static final int skipCollapsed = 0x7f090319;

  public static final int slide = 0x7f09031a;

  public static final int slider_opacity = 0x7f09031b;

  /**
   * smallLabel precedes small_brush because capital L comes before the underscore, mirroring
   * largeLabel and large_brush.
   */
  public static final int smallLabel = 0x7f09031c;

  public static final int small_brush = 0x7f09031d;

  /**
   * snackbar, snackbar_action and snackbar_text take 0x7f09031e to 0x7f090320. snap and
   * snapMargins follow because 'p' sorts after 'c'.
   */
  public static final int snackbar = 0x7f09031e;

  public static final int snackbar_action = 0x7f09031f;

  public static final int snackbar_text = 0x7f090320;

  public static final int snap = 0x7f090321;

  public static final int snapMargins = 0x7f090322;

  public static final int spacer = 0x7f090323;

  public static final int spinner = 0x7f090324;

  public static final int split_action_bar = 0x7f090325;

  public static final int square = 0x7f090326;

  /**
   * src_atop, src_in and src_over hold 0x7f090327 to 0x7f090329. They are separate fields from the
   * capitalised SRC_ATOP, SRC_IN and SRC_OVER at 0x7f09001c, 0x7f09001d and 0x7f09001f, so only
   * the exact spelling selects a given value.
   */
  public static final int src_atop = 0x7f090327;

  public static final int src_in = 0x7f090328;

  public static final int src_over = 0x7f090329;

  public static final int standard = 0x7f09032a;

  public static final int start = 0x7f09032b;

  public static final int status_bar_latest_event_content = 0x7f09032c;

  public static final int sticker_view = 0x7f09032d;

  public static final int stretch = 0x7f09032e;

  public static final int submenuarrow = 0x7f09032f;

  public static final int submit_area = 0x7f090330;

  public static final int switchWidget = 0x7f090331;

  public static final int tabMode = 0x7f090332;

  /**
   * The tag_ names take eight consecutive values, 0x7f090333 to 0x7f09033a. The four
   * tag_accessibility_ entries come first.
   */
  public static final int tag_accessibility_actions = 0x7f090333;

  public static final int tag_accessibility_clickable_spans = 0x7f090334;

  public static final int tag_accessibility_heading = 0x7f090335;

  public static final int tag_accessibility_pane_title = 0x7f090336;

  public static final int tag_screen_reader_focusable = 0x7f090337;

  public static final int tag_transition_group = 0x7f090338;

  public static final int tag_unhandled_key_event_manager = 0x7f090339;

  public static final int tag_unhandled_key_listeners = 0x7f09033a;

  public static final int test_checkbox_android_button_tint = 0x7f09033b;

  public static final int test_checkbox_app_button_tint = 0x7f09033c;

  /**
   * text, text2, textEnd, textSpacerNoButtons, textSpacerNoTitle and textStart follow one another.
   * The digit '2' sorts before any capital, and the capitals sort before the underscore of
   * text_input_end_icon.
   */
  public static final int text = 0x7f09033d;

  public static final int text2 = 0x7f09033e;

  public static final int textEnd = 0x7f09033f;

  public static final int textSpacerNoButtons = 0x7f090340;

  public static final int textSpacerNoTitle = 0x7f090341;

  public static final int textStart = 0x7f090342;

  public static final int text_input_end_icon = 0x7f090343;

  public static final int text_input_start_icon = 0x7f090344;

  public static final int text_reward_notify = 0x7f090345;

  /**
   * textinput_counter follows text_input_start_icon and text_reward_notify because lowercase 'i'
   * (0x69) sorts after the underscore (0x5F).
   */
  public static final int textinput_counter = 0x7f090346;

  public static final int textinput_error = 0x7f090347;

  public static final int textinput_helper_text = 0x7f090348;

  public static final int tf_title = 0x7f090349;

  public static final int time = 0x7f09034a;

  public static final int timeline_area = 0x7f09034b;

  public static final int tip_layout = 0x7f09034c;

  /**
   * title, titleDividerNoCustom, title_dialog_squality, title_template and title_view take
   * 0x7f09034d to 0x7f090351 in that character order.
   */
  public static final int title = 0x7f09034d;

  public static final int titleDividerNoCustom = 0x7f09034e;

  public static final int title_dialog_squality = 0x7f09034f;

  public static final int title_template = 0x7f090350;

  public static final int title_view = 0x7f090351;

  public static final int tlt_update_button = 0x7f090352;

  public static final int tool_bar_ads = 0x7f090353;

  public static final int tools_edit_img = 0x7f090354;

  public static final int top = 0x7f090355;

  public static final int topPanel = 0x7f090356;

  public static final int touch_outside = 0x7f090357;

  public static final int tracks = 0x7f090358;

  /**
   * The transition_ names run from 0x7f090359 to 0x7f09035d. transition_scene_layoutid_cache sits
   * between transition_position and transition_transform.
   */
  public static final int transition_current_scene = 0x7f090359;

  public static final int transition_layout_save = 0x7f09035a;

  public static final int transition_position = 0x7f09035b;

  public static final int transition_scene_layoutid_cache = 0x7f09035c;

  public static final int transition_transform = 0x7f09035d;

  public static final int tv_border_size = 0x7f09035e;

  public static final int tv_caption_style = 0x7f09035f;

  public static final int tv_content_toast = 0x7f090360;

  public static final int tv_font_size = 0x7f090361;

  public static final int tv_per_allow = 0x7f090362;

  public static final int tv_per_deny = 0x7f090363;

  public static final int tv_per_message = 0x7f090364;

  public static final int tv_per_title = 0x7f090365;

  public static final int tv_powerads_name = 0x7f090366;

  public static final int tv_quit = 0x7f090367;

  public static final int tv_show_no_video = 0x7f090368;

  public static final int tv_show_path_photo = 0x7f090369;

  /**
   * tv_slot1 to tv_slot9 hold 0x7f09036a to 0x7f090372, so tv_slot1 + (n - 1) is tv_slot n for n
   * from 1 to 9. For example, n = 4 gives 0x7f09036d.
   */
  public static final int tv_slot1 = 0x7f09036a;

  public static final int tv_slot2 = 0x7f09036b;

  public static final int tv_slot3 = 0x7f09036c;

  public static final int tv_slot4 = 0x7f09036d;

  public static final int tv_slot5 = 0x7f09036e;

  public static final int tv_slot6 = 0x7f09036f;

  public static final int tv_slot7 = 0x7f090370;

  public static final int tv_slot8 = 0x7f090371;

  public static final int tv_slot9 = 0x7f090372;

  public static final int tv_title_ads = 0x7f090373;

  public static final int tv_title_frame = 0x7f090374;

  public static final int tv_title_tools = 0x7f090375;

  public static final int tvwt5 = 0x7f090376;

  /**
   * unchecked, uniform, unknown and unlabeled take 0x7f090377 to 0x7f09037a. "unc" sorts before
   * "uni", which sorts before "unk" and "unl".
   */
  public static final int unchecked = 0x7f090377;

  public static final int uniform = 0x7f090378;

  public static final int unknown = 0x7f090379;

  public static final int unlabeled = 0x7f09037a;

  public static final int up = 0x7f09037b;

  public static final int useLogo = 0x7f09037c;

  public static final int vf_f2 = 0x7f09037d;

  public static final int view_flipper_crop = 0x7f09037e;

  /**
   * view_frame_slot1 to view_frame_slot9 hold 0x7f09037f to 0x7f090387. As with the other
   * nine-entry slot series, the offset from slot1 gives n - 1; for example, view_frame_slot6 is
   * 0x7f09037f + 5 = 0x7f090384.
   */
  public static final int view_frame_slot1 = 0x7f09037f;

  public static final int view_frame_slot2 = 0x7f090380;

  public static final int view_frame_slot3 = 0x7f090381;

  public static final int view_frame_slot4 = 0x7f090382;

  public static final int view_frame_slot5 = 0x7f090383;

  public static final int view_frame_slot6 = 0x7f090384;

  public static final int view_frame_slot7 = 0x7f090385;

  public static final int view_frame_slot8 = 0x7f090386;

  public static final int view_frame_slot9 = 0x7f090387;

  public static final int view_help_flash = 0x7f090388;

  public static final int view_offset_helper = 0x7f090389;

  public static final int view_permission = 0x7f09038a;

  public static final int visible = 0x7f09038b;

  /**
   * wide and withText are neighbours at 0x7f09038c and 0x7f09038d because 'd' sorts before 't'.
   */
  public static final int wide = 0x7f09038c;

  public static final int withText = 0x7f09038d;

  public static final int wrap_content = 0x7f09038e;

  public static final int wrapper_buttons = 0x7f09038f;

  /**
   * Highest value, 0x7f090390. Since 0x390 is 912, counting ADD as position 0 gives 913 constants
   * in all, one per value with no gaps between them.
   */
  public static final int wrapper_text = 0x7f090390;
}
