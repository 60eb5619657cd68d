/*
 * Collects resource ids from the editor layout into public static arrays, one per feature area,
 * for callers that loop over a set of widgets together. The arrays are plain mutable fields shared
 * by the whole process, so a write to any element is seen by every reader. The same id may sit in
 * more than one array.
 */
package app.makeup;

import photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor.R;

public class ItemIdLists {
    /**
     * Nine ids. The cheekbone id here also appears in eyeIds, so code that acts on both groups
     * reaches that view twice.
     */
    public static int[] faceIds = {R.id.makeupeditor_view_bb_face_smooth, R.id.makeupeditor_view_bb_face_whiten, R.id.makeupeditor_view_bb_face_view_line, R.id.makeupeditor_view_bb_slim, R.id.makeupeditor_btn_face_ds, R.id.makeupeditor_view_bb_chin, R.id.makeupeditor_view_bb_forehead, R.id.makeupeditor_view_bb_cheekbone, R.id.makeupeditor_view_bb_blemish};
    /**
     * Nine ids, the same count as faceIds, and every entry here is a button id.
     */
    public static int[] beautyIconIds = {R.id.makeupeditor_btn_be_retouch, R.id.makeupeditor_btn_be_f_skin, R.id.makeupeditor_btn_be_f_curve, R.id.makeupeditor_btn_be_beauty_mirror, R.id.makeupeditor_btn_be_f_shap, R.id.makeupeditor_btn_be_dark_rin, R.id.makeupeditor_btn_be_twist, R.id.makeupeditor_btn_be_face_shadow, R.id.makeupeditor_btn_beauty_define};
    /**
     * Seven ids. The first five match MakeupSaver.getBeautyLevelViewIds in the same order,
     * followed by a seek bar id and a text id. So only indexes 0 to 4 pair with the five icons
     * from getBeautyIconResIds.
     */
    public static int[] beautyLevelIds = {R.id.makeupeditor_img_beauty_level0, R.id.makeupeditor_img_beauty_level1, R.id.makeupeditor_img_beauty_level2, R.id.makeupeditor_img_beauty_level3, R.id.makeupeditor_img_beauty_level4, R.id.makeupeditor_seekbar_face_shap, R.id.makeupeditor_txt_level_face_shap};
    public static int[] jewelIds = {R.id.makeupeditor_view_et_jewel_ear, R.id.makeupeditor_view_et_jewel_h_band, R.id.makeupeditor_view_et_jewel_neckle, R.id.makeupeditor_view_et_eff_displace, R.id.makeupeditor_btn_eye_defin, R.id.makeupeditor_btn_jewel_catdef, R.id.makeupeditor_btn_jewel_p_light, R.id.makeupeditor_btn_jewel_tooth, R.id.makeupeditor_btn_cosp_swapdef};
    /**
     * Twenty-one ids that mix views, buttons, texts, a seek bar and two areas, so a caller can
     * rely only on each being a plain View.
     */
    public static int[] eyeIds = {R.id.makeupeditor_view_et_eyeline, R.id.makeupeditor_view_et_eyedlid, R.id.makeupeditor_view_et_eyelash, R.id.makeupeditor_txt_blur_text, R.id.makeupeditor_view_bb_cheekbone, R.id.makeupeditor_flip_stamp, R.id.makeupeditor_seekbar_eyes, R.id.makeupeditor_area_sub_toneye_off, R.id.makeupeditor_area_sub_toneye_on, R.id.makeupeditor_btn_eye_texture, R.id.makeupeditor_btn_eye_color, R.id.makeupeditor_btn_cosp_maskeye, R.id.makeupeditor_btn_cosp_tremble, R.id.makeupeditor_btn_eye_aura, R.id.makeupeditor_view_et_eye_big, R.id.makeupeditor_btn_eye_contrast, R.id.makeupeditor_txt_center_photo, R.id.makeupeditor_view_et_eyeball, R.id.makeupeditor_btn_eye_multiply, R.id.makeupeditor_btn_eye_sharp, R.id.makeupeditor_btn_eye_shine};
    public static int[] browIds = {R.id.makeupeditor_view_et_brow_texel, R.id.makeupeditor_view_et_brow_color, R.id.makeupeditor_view_et_brow_clean};
    public static int[] hairIds = {R.id.makeupeditor_view_et_hair_style, R.id.makeupeditor_btn_hair_smudge, R.id.makeupeditor_view_et_hair_color, R.id.makeupeditor_btn_hair_feather};
    public static int[] lipIds = {R.id.makeupeditor_view_et_lip_color, R.id.makeupeditor_btn_lip_glossy, R.id.makeupeditor_btn_lip_shine, R.id.makeupeditor_view_et_teeth_whiten, R.id.makeupeditor_btn_cons_pale, R.id.makeupeditor_btn_cosp_face, R.id.makeupeditor_btn_hide_beard, R.id.makeupeditor_btn_lipliner};
    public static int[] skinIds = {R.id.makeupeditor_btn_allface, R.id.makeupeditor_txt_skin, R.id.makeupeditor_setting};
    /**
     * Twelve ids. The first two are button ids, while MakeupSaver.getCospViewIds uses view ids for
     * the same two feature names.
     */
    public static int[] cosplayIds = {R.id.makeupeditor_btn_cosp_eyes, R.id.makeupeditor_btn_cosp_lips, R.id.makeupeditor_view_et_cosp_draw, R.id.makeupeditor_view_et_cosp_hallo, R.id.makeupeditor_btn_cons_draw, R.id.makeupeditor_btn_cons_frechel, R.id.makeupeditor_btn_cons_lines, R.id.makeupeditor_btn_cons_makeup, R.id.makeupeditor_btn_allopp_img, R.id.makeupeditor_btn_opposite_image, R.id.makeupeditor_btn_cons_option, R.id.makeupeditor_btn_cons_powder};
}
