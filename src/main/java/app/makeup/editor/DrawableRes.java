/*
 * Gives the app's drawable resource ids as int constants under the same names, so makeup code can
 * write DrawableRes.name in place of the R.drawable field. Each constant holds the value of the
 * like-named R.drawable field. The class has no methods and no state.
 */
package app.makeup.editor;

import photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor.R;

/** The app's drawable resources under the names the makeup code uses. */
public final class DrawableRes {
    /**
     * Each line names its R field directly, so renaming or removing a drawable stops compilation
     * here, where its one mapping lives.
     */
    public static final int makeupeditor_app_icon = R.drawable.makeupeditor_app_icon;
    public static final int makeupeditor_background_item_lock = R.drawable.makeupeditor_background_item_lock;
    public static final int makeupeditor_border_barsel = R.drawable.makeupeditor_border_barsel;
    public static final int makeupeditor_border_itemsel = R.drawable.makeupeditor_border_itemsel;
    public static final int makeupeditor_btn_icon_state = R.drawable.makeupeditor_btn_icon_state;
    public static final int makeupeditor_btn_item_main_bar_off = R.drawable.makeupeditor_btn_item_main_bar_off;
    public static final int makeupeditor_btn_item_main_bar_on = R.drawable.makeupeditor_btn_item_main_bar_on;
    public static final int makeupeditor_btn_item_self = R.drawable.makeupeditor_btn_item_self;
    public static final int makeupeditor_btn_item_state = R.drawable.makeupeditor_btn_item_state;
    public static final int makeupeditor_btn_round_off = R.drawable.makeupeditor_btn_round_off;
    public static final int makeupeditor_btn_round_on = R.drawable.makeupeditor_btn_round_on;
    public static final int makeupeditor_hints_slim = R.drawable.makeupeditor_hints_slim;
    public static final int makeupeditor_hue_color = R.drawable.makeupeditor_hue_color;
    public static final int makeupeditor_icon_cam_beauty = R.drawable.makeupeditor_icon_cam_beauty;
    public static final int makeupeditor_icon_cam_beauty_gray = R.drawable.makeupeditor_icon_cam_beauty_gray;
    public static final int makeupeditor_icon_cam_filter = R.drawable.makeupeditor_icon_cam_filter;
    public static final int makeupeditor_icon_cam_filter_gray = R.drawable.makeupeditor_icon_cam_filter_gray;
    public static final int makeupeditor_icon_camtimer_3s = R.drawable.makeupeditor_icon_camtimer_3s;
    public static final int makeupeditor_icon_camtimer_6s = R.drawable.makeupeditor_icon_camtimer_6s;
    public static final int makeupeditor_icon_camtimer_off = R.drawable.makeupeditor_icon_camtimer_off;
    public static final int makeupeditor_icon_circle_hair = R.drawable.makeupeditor_icon_circle_hair;
    public static final int makeupeditor_icon_circle_white = R.drawable.makeupeditor_icon_circle_white;
    public static final int makeupeditor_icon_cosplay = R.drawable.makeupeditor_icon_cosplay;
    public static final int makeupeditor_icon_dragger = R.drawable.makeupeditor_icon_dragger;
    public static final int makeupeditor_icon_main_bar_cosplay = R.drawable.makeupeditor_icon_main_bar_cosplay;
    public static final int makeupeditor_icon_main_bar_makeup = R.drawable.makeupeditor_icon_main_bar_makeup;
    public static final int makeupeditor_icon_makeup = R.drawable.makeupeditor_icon_makeup;
    public static final int makeupeditor_icon_num_bg = R.drawable.makeupeditor_icon_num_bg;
    public static final int makeupeditor_icon_save = R.drawable.makeupeditor_icon_save;
    public static final int makeupeditor_icon_selected = R.drawable.makeupeditor_icon_selected;
    public static final int makeupeditor_seekbar_skin = R.drawable.makeupeditor_seekbar_skin;
    public static final int makeupeditor_slider_thumb = R.drawable.makeupeditor_slider_thumb;
    public static final int makeupeditor_twinkle_blue = R.drawable.makeupeditor_twinkle_blue;
    public static final int makeupeditor_twinkle_red = R.drawable.makeupeditor_twinkle_red;
    public static final int makeupeditor_twinkle_yellow = R.drawable.makeupeditor_twinkle_yellow;
}
