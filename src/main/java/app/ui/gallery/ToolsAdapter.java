/*
 * Shows editor tool entries as rows with an icon, a title and a lock cover driven by reward flags
 * read from PrefsHelper. getView inflates a new row from layoutRes on every call. It then maps the
 * entry's EffectType to one stored boolean and shows the cover while that flag is false. Rows
 * whose type is null, or has no matching case, leave the cover as the layout defines it.
 */
package app.ui.gallery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import app.makeup.PrefsHelper;
import app.editor.model.EditorLayer;
import app.util.FileUtils;
import photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor.R;

public class ToolsAdapter extends BaseAdapter {
    public List<EditorLayer> items;

    public LayoutInflater inflater;

    public int layoutRes;

    public ToolsAdapter(Context context, int layoutRes, List<EditorLayer> objects) {
        inflater = LayoutInflater.from(context);
        this.items = objects;
        this.layoutRes = layoutRes;
    }

    /**
     * Returns null for any position at or past the end; getItemId and getView both check for that.
     */
    public EditorLayer getItem(int position) {
        if(items.size() > position) {
            return items.get(position);
        }
        return null;
    }

    public int getCount() {
        return items.size();
    }

    /**
     * The id is the entry's hashCode, or 0 when the position is out of range.
     */
    public long getItemId(int position) {
        if(getItem(position) != null) {
            return getItem(position).hashCode();
        }
        return 0;
    }

    /**
     * The view type is position mod 3, so positions 1, 4 and 7 all report type 1.
     */
    public int getItemViewType(int position) {
        return position % 3;
    }

    public int getViewTypeCount() {
        return 3;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View v = null;

        try {
            EditorLayer item = getItem(position);
            if(item == null) {
                // An out-of-range position yields null here instead of a row.
                return v;
            }
            v = inflater.inflate(layoutRes, parent, false);


            ImageView imageView = v.findViewById(R.id.img_icon_tools);
            // getPosition() supplies the icon's drawable resource id, and getName() supplies the
            // title text.
            imageView.setImageResource(getItem(position).getPosition());
            TextView title = (TextView) v.findViewById(R.id.tv_title_tools);
            title.setText(getItem(position).getName());

            FileUtils.EffectType type = item.getSettings();

            if(type != null) {
                RelativeLayout layoutLockCover = (RelativeLayout) v.findViewById(R.id.layout_locked_cover);
                // Types without a reward preference stay unlocked
                boolean isUnlock = true;
                // Each case reads one preference with a default of false, so a type whose flag was
                // never stored shows as locked; for example, a CATFACE tool stays covered until
                // PREF_STICKER_CATFACE_REWARD is set to true.
                switch (type) {
                    case CATFACE:
                        isUnlock = PrefsHelper.getBoolean("PREF_STICKER_CATFACE_REWARD", false);
                        break;
                    case EAR:
                        isUnlock = PrefsHelper.getBoolean("PREF_STICKER_EAR_REWARD", false);
                        break;
                    case BEARD:
                        isUnlock = PrefsHelper.getBoolean("PREF_STICKER_BEARD_REWARD", false);
                        break;
                    case LIP:
                        isUnlock = PrefsHelper.getBoolean("PREF_STICKER_LIP_REWARD", false);
                        break;
                    case HAND:
                        isUnlock = PrefsHelper.getBoolean("PREF_STICKER_HAND_REWARD", false);
                        break;
                    case TEXT:
                        isUnlock = PrefsHelper.getBoolean("PREF_STICKER_TEXT_REWARD", false);
                        break;
                    case XMAS_TREE:
                        isUnlock = PrefsHelper.getBoolean("PREF_STICKER_NOEN_REWARD", false);
                        break;
                    case STYLE_OTHER:
                        isUnlock = PrefsHelper.getBoolean("PREF_STICKER_STYLEOTHER_REWARD", false);
                        break;
                    case MONSTER:
                        isUnlock = PrefsHelper.getBoolean("PREF_STICKER_MONSTER_REWARD", false);
                        break;
                    case TREE:
                        isUnlock = PrefsHelper.getBoolean("PREF_STICKER_TREE_REWARD", false);
                        break;
                    case LOVE:
                        isUnlock = PrefsHelper.getBoolean("PREF_STICKER_LOVE_REWARD", false);
                        break;
                    case CHIBI:
                        isUnlock = PrefsHelper.getBoolean("PREF_STICKER_CHIBI_REWARD", false);
                        break;
                    case VALENTINE:
                        isUnlock = PrefsHelper.getBoolean("PREF_STICKER_VALENTINE_REWARD", false);
                        break;
                    case LOVE_AB:
                        isUnlock = PrefsHelper.getBoolean("PREF_FRAME_LOVE_REWARD", false);
                        break;
                    // All six flower frame colours share one flag, so setting it unlocks all of
                    // them together.
                    case FLOWER_FRAME_WHITE:
                    case FLOWER_FRAME_PINK:
                    case FLOWER_FRAME_ORANGES:
                    case FLOWER_FRAME_RED:
                    case FLOWER_FRAME_PURPLE:
                    case FLOWER_FRAME_OTHER:
                        isUnlock = PrefsHelper.getBoolean("PREF_FRAME_FLOWER_REWARD", false);
                        break;
                    default:
                        break;
                }
                if(!isUnlock) {
                    // The cover view is optional, and a layout without layout_locked_cover simply
                    // shows no lock state.
                    if(layoutLockCover != null) {
                        layoutLockCover.setVisibility(View.VISIBLE);
                    }
                } else {
                    if(layoutLockCover != null) {
                        layoutLockCover.setVisibility(View.GONE);
                    }
                }
            }

            return v;

        } catch (Exception ex) {
            // Any exception while building the row is printed, and the method then falls through
            // to return null.
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Ids are each entry's hashCode, taken through getItemId.
     */
    public boolean hasStableIds() {
        return true;
    }

}
