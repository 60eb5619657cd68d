/*
 * Holds integer identifiers for animation and interpolator resources as public static final
 * constants, one per name, for code elsewhere to pass to resource-loading or transition calls. The
 * class has no methods and no instance state, and every value is fixed once the class is
 * initialized. Each value is exactly one more than the entry before it, and the names run in
 * ascending character order, so the table forms one contiguous run from the first entry to the
 * last.
 */
package app.makeup.editor;

public final class AnimResources {
    /**
     * First entry of the run. Each later constant equals this value plus its position in the list,
     * so a new name sorted into the middle would collide with a neighbour unless every later value
     * moved up by one.
     */
    public static final int abc_fade_in = 2130771968;
    public static final int abc_fade_out = 2130771969;
    public static final int abc_grow_fade_in_from_bottom = 2130771970;
    public static final int abc_popup_enter = 2130771971;
    public static final int abc_popup_exit = 2130771972;
    public static final int abc_shrink_fade_out_from_bottom = 2130771973;
    public static final int abc_slide_in_bottom = 2130771974;
    public static final int abc_slide_in_top = 2130771975;
    public static final int abc_slide_out_bottom = 2130771976;
    public static final int abc_slide_out_top = 2130771977;
    public static final int abc_tooltip_enter = 2130771978;
    public static final int abc_tooltip_exit = 2130771979;
    public static final int btn_checkbox_to_checked_box_inner_merged_animation = 2130771980;
    public static final int btn_checkbox_to_checked_box_outer_merged_animation = 2130771981;
    public static final int btn_checkbox_to_checked_icon_null_animation = 2130771982;
    public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 2130771983;
    public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 2130771984;
    public static final int btn_checkbox_to_unchecked_icon_null_animation = 2130771985;
    public static final int btn_radio_to_off_mtrl_dot_group_animation = 2130771986;
    public static final int btn_radio_to_off_mtrl_ring_outer_animation = 2130771987;
    public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 2130771988;
    public static final int btn_radio_to_on_mtrl_dot_group_animation = 2130771989;
    public static final int btn_radio_to_on_mtrl_ring_outer_animation = 2130771990;
    public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 2130771991;
    /**
     * A long block of entries sharing one prefix starts here. Paired names such as in/out and
     * show/hide sit next to each other, one value apart, but nothing in this class links a pair
     * beyond that order.
     */
    public static final int creativestore_anim_listgame_alpha = 2130771992;
    public static final int creativestore_bottobar_in_animation = 2130771993;
    public static final int creativestore_bottobar_out_animation = 2130771994;
    public static final int creativestore_dialog_main_hide_amination = 2130771995;
    public static final int creativestore_dialog_main_show_amination = 2130771996;
    public static final int creativestore_dialog_root_hide_amin = 2130771997;
    public static final int creativestore_dialog_root_show_amin = 2130771998;
    public static final int creativestore_disappear = 2130771999;
    public static final int creativestore_fadein = 2130772000;
    public static final int creativestore_fadeout = 2130772001;
    public static final int creativestore_grow_from_bottom = 2130772002;
    public static final int creativestore_grow_from_bottomleft_to_topright = 2130772003;
    public static final int creativestore_grow_from_bottomright_to_topleft = 2130772004;
    public static final int creativestore_grow_from_top = 2130772005;
    public static final int creativestore_grow_from_topleft_to_bottomright = 2130772006;
    public static final int creativestore_grow_from_topright_to_bottomleft = 2130772007;
    public static final int creativestore_progress_indeterminate_animation = 2130772008;
    public static final int creativestore_pump_bottom = 2130772009;
    public static final int creativestore_pump_top = 2130772010;
    public static final int creativestore_retorehandrobo_toast_left2 = 2130772011;
    public static final int creativestore_retorehandrobo_toast_right2 = 2130772012;
    public static final int creativestore_scale_in_vf = 2130772013;
    public static final int creativestore_scale_out_vf = 2130772014;
    public static final int creativestore_shrink_from_bottom = 2130772015;
    public static final int creativestore_shrink_from_bottomleft_to_topright = 2130772016;
    public static final int creativestore_shrink_from_bottomright_to_topleft = 2130772017;
    public static final int creativestore_shrink_from_top = 2130772018;
    public static final int creativestore_shrink_from_topleft_to_bottomright = 2130772019;
    public static final int creativestore_shrink_from_topright_to_bottomleft = 2130772020;
    public static final int creativestore_snackbar_hide_animation = 2130772021;
    public static final int creativestore_snackbar_show_animation = 2130772022;
    public static final int creativestore_trans2_in_animation_left = 2130772023;
    public static final int creativestore_trans2_in_animation_right = 2130772024;
    public static final int creativestore_trans2_out_animation_left = 2130772025;
    public static final int creativestore_trans2_out_animation_right = 2130772026;
    public static final int creativestore_trans_in_animation_left = 2130772027;
    public static final int creativestore_trans_in_animation_right = 2130772028;
    public static final int creativestore_trans_out_animation_left = 2130772029;
    public static final int creativestore_trans_out_animation_right = 2130772030;
    /**
     * An interpolator sits in the same table and follows the same numbering. Only its name, not
     * its value, shows that it is a different kind of resource from the animations around it.
     */
    public static final int cycle_interpolator = 2130772031;
    public static final int design_bottom_sheet_slide_in = 2130772032;
    public static final int design_bottom_sheet_slide_out = 2130772033;
    public static final int design_snackbar_in = 2130772034;
    public static final int design_snackbar_out = 2130772035;
    /**
     * Entries with this prefix take their place in the numbering like the rest. Callers should
     * refer to the names, because any entry that sorts ahead of them shifts their values.
     */
    public static final int makeupeditor_fade_hide = 2130772036;
    public static final int makeupeditor_push_in = 2130772037;
    public static final int makeupeditor_push_out = 2130772038;
    public static final int makeupeditor_push_right_in = 2130772039;
    public static final int makeupeditor_push_right_out = 2130772040;
    public static final int makeupeditor_show_list_alpha = 2130772041;
    public static final int makeupeditor_slide_out = 2130772042;
    public static final int makeupeditor_tooltip_enter = 2130772043;
    public static final int makeupeditor_tooltip_exit = 2130772044;
    /**
     * Declared as a blank final and assigned in the static block below. Because of that it is not
     * a compile-time constant: unlike every other field here, it cannot serve as a switch case
     * label, and it is read at run time rather than copied into callers.
     */
    public static final int makeupeditor_twinkle;
    public static final int mtrl_bottom_sheet_slide_in = 2130772046;
    public static final int mtrl_bottom_sheet_slide_out = 2130772047;
    public static final int mtrl_card_lowers_interpolator = 2130772048;
    public static final int powerads_fade_in = 2130772049;
    public static final int powerads_fade_out = 2130772050;
    public static final int rich_ad_anim_out = 2130772051;
    public static final int rich_ad_shake = 2130772052;
    public static final int rich_ad_slide_up = 2130772053;
    public static final int scale_btn_press = 2130772054;
    public static final int scale_into_root = 2130772055;
    public static final int slide_in_right = 2130772056;

    static {
        // Runs once during class initialization. The value assigned is the one that fills the gap
        // between the neighbouring constants, keeping the run contiguous.
        makeupeditor_twinkle = 2130772045;
    }
}
