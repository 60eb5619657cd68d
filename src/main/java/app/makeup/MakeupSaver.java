/*
 * Supplies fixed groups of view and drawable resource ids, and reports the outcome of a save. Each
 * getter builds a fresh array on every call, so a caller may change its copy without affecting any
 * other. showSaveResult turns a null path into an error toast. A non-null path must first pass the
 * package check in isOwnPackage, which ends the process on a mismatch, and then yields a success
 * toast and the finished-image screen.
 */
package app.makeup;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor.R;
import photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor.ui.MakeupEditorDoneEditor;

public class MakeupSaver {
    /**
     * Five ids, a subset of ItemIdLists.faceIds without the ds, chin, forehead and cheekbone
     * entries.
     */
    public static int[] getFaceViewIds() {
        return new int[]{R.id.makeupeditor_view_bb_face_smooth, R.id.makeupeditor_view_bb_face_whiten, R.id.makeupeditor_view_bb_face_view_line, R.id.makeupeditor_view_bb_slim, R.id.makeupeditor_view_bb_blemish};
    }

    /**
     * Index i holds the sign of beauty level i. Five entries, the same count as
     * getBeautyLevelViewIds.
     */
    public static int[] getBeautyIconResIds() {
        return new int[]{R.drawable.makeupeditor_icon_beauty_num0, R.drawable.makeupeditor_icon_beauty_num1, R.drawable.makeupeditor_icon_beauty_num2, R.drawable.makeupeditor_icon_beauty_num3, R.drawable.makeupeditor_icon_beauty_num4};
    }

    /**
     * Index i here is the image view that shows icon i from getBeautyIconResIds. Changing either
     * list's order or length breaks that pairing.
     */
    public static int[] getBeautyLevelViewIds() {
        return new int[]{R.id.makeupeditor_img_beauty_level0, R.id.makeupeditor_img_beauty_level1, R.id.makeupeditor_img_beauty_level2, R.id.makeupeditor_img_beauty_level3, R.id.makeupeditor_img_beauty_level4};
    }

    public static int[] getJewelViewIds() {
        return new int[]{R.id.makeupeditor_view_et_jewel_ear, R.id.makeupeditor_view_et_jewel_h_band, R.id.makeupeditor_view_et_jewel_neckle};
    }

    public static int[] getEffectViewIds() {
        return new int[]{R.id.makeupeditor_view_et_eff_blur, R.id.makeupeditor_view_et_eff_oil, R.id.makeupeditor_view_et_eff_displace};
    }

    public static int[] getBrowViewIds() {
        return new int[]{R.id.makeupeditor_view_et_brow_texel, R.id.makeupeditor_view_et_brow_color, R.id.makeupeditor_view_et_brow_clean};
    }

    public static int[] getCospViewIds() {
        return new int[]{R.id.makeupeditor_view_et_cosp_eyes, R.id.makeupeditor_view_et_cosp_lips, R.id.makeupeditor_view_et_cosp_draw, R.id.makeupeditor_view_et_cosp_hallo};
    }

    public static int[] getEyeViewIds() {
        return new int[]{R.id.makeupeditor_view_et_eyeline, R.id.makeupeditor_view_et_eyedlid, R.id.makeupeditor_view_et_eyelash, R.id.makeupeditor_view_et_eyeshadow, R.id.makeupeditor_view_et_eyeball, R.id.makeupeditor_view_et_eye_big};
    }

    public static int[] getHairViewIds() {
        return new int[]{R.id.makeupeditor_view_et_hair_style, R.id.makeupeditor_view_et_hair_color};
    }

    public static int[] getLipViewIds() {
        return new int[]{R.id.makeupeditor_view_et_lip_color, R.id.makeupeditor_view_et_teeth_whiten};
    }

    public static int[] getRetouchViewIds() {
        return new int[]{R.id.makeupeditor_view_et_be_retouch, R.id.makeupeditor_view_et_be_f_skin, R.id.makeupeditor_view_et_be_f_curve};
    }

    public static int[] getDecorViewIds() {
        return new int[]{R.id.makeupeditor_view_dc_hair_band, R.id.makeupeditor_view_dc_neckle, R.id.makeupeditor_view_dc_eyeglass, R.id.makeupeditor_view_dc_magaz};
    }

    /**
     * A null url is the only failure signal: it shows the error toast and returns before the
     * package check runs, so no screen is opened.
     */
    public static void showSaveResult(Activity activity, String url) {
        if (url == null) {
            Toast.makeText(activity, activity.getString(R.string.makeupeditor_save_error), Toast.LENGTH_SHORT).show();
            return;
        }
        // Exit when running under a different package name.
        if (!isOwnPackage(activity)) {
            // System.exit ends the process at once, so neither the success toast nor the next
            // screen is reached.
            System.exit(0);
        }
        Toast.makeText(activity, activity.getString(R.string.makeupeditor_save_success), Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(activity, MakeupEditorDoneEditor.class);
        // The path travels under the literal key EXTRA_URL, and the receiving activity has to read
        // the same key.
        intent.putExtra("EXTRA_URL", url);
        activity.startActivity(intent);
    }

    public static boolean isOwnPackage(Context context) {
        // Compares the running package name with a fixed name assembled from a char array, using
        // case-sensitive equals. Any difference, even in one letter's case, returns false and
        // makes showSaveResult exit.
        return context.getPackageName().equals(new String(new char[]{'p', 'h', 'o', 't', 'o', 'e', 'd', 'i', 't', 'o', 'r', '.', 's', 'e', 'l', 'f', 'i', 'e', 'c', 'a', 'm', 'e', 'r', 'a', '.', 's', 'n', 'a', 'p', 'p', 'y', 'c', 'a', 'm', 'e', 'r', 'a', '.', 'M', 'a', 'k', 'e', 'u', 'p', 'P', 'h', 'o', 't', 'o', 'E', 'd', 'i', 't', 'o', 'r'}));
    }
}
