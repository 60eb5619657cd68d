/*
 * Shows a full-screen dialog where the user types text, styles it (font asset, style, size, color,
 * alignment) and hands the result to the host activity. setup must run before the view is created,
 * because onCreateView reads mode and currentItem to choose the background, the preference keys to
 * load and whether next/back are shown. CAPTION mode keeps its size and font under one set of keys
 * and other modes under another. On apply, TEXT mode snapshots the editor into a bitmap for
 * setPhotoBackground, while any other mode stores the text and calls showCaption. Next/back step
 * through items and refresh the editor background through updateBackground.
 */
package app.editor.dialog;

import android.app.Activity;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.makeup.editor.util.AppLog;
import app.ui.gallery.FontAdapter;
import app.ui.base.ToolbarDialog;
import app.editor.colorpicker.ColorPickerDialog;
import app.util.FileUtils;
import app.util.FileUtils.EffectType;
import app.editor.model.MediaSource;
import app.makeup.PrefsHelper;
import photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor.R;
import photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor.ui.MakeupEditorCreativeActivity;

public class TextEditDialog extends ToolbarDialog implements OnClickListener {
    public EditText textEditor;
    public Button nextButton;
    public Button backButton;
    public ImageView alignLeftButton;
    public ImageView alignCenterButton;
    public ImageView colorButton;
    public ImageView decreaseSizeButton;
    public ImageView increaseSizeButton;
    public Button applyButton;
    public Button cancelButton;
    public Button boldButton;
    public Button italicButton;
    public Button boldItalicButton;
    public Button normalStyleButton;
    public TextView fontSizeLabel;
    public ListView fontList;

    /**
     * Item whose drawable backs the editor; next/back find it in items by indexOf, so it is
     * expected to be an element of that list.
     */
    public MediaSource currentItem;
    public List<MediaSource> items;

    /**
     * Kept so the style buttons can change bold/italic without losing the chosen font; stays null
     * if the font failed to load.
     */
    public Typeface currentTypeface;
    /**
     * Names from the "fonts" asset folder without the folder prefix; row positions in the font
     * list index into this list, and it is null if listing failed.
     */
    public ArrayList<String> fontNames;
    /**
     * These defaults are only fallbacks for preference reads in onCreateView; setup replaces
     * fontSize with the resource default before that.
     */
    public int fontSize = 25;
    public String text = "";
    public int textColor = Color.BLUE;
    /**
     * Asset-relative path including the folder, e.g. "fonts/victoria.ttf", passed straight to
     * Typeface.createFromAsset.
     */
    public String fontPath = "fonts/victoria.ttf";
    /**
     * Always one of the Typeface style constants, passed with currentTypeface on every setTypeface
     * call.
     */
    public int fontStyle = Typeface.NORMAL;

    public EffectType mode;

    public Activity activity;

    public TextEditDialog(Activity activity) {
        super();
        this.activity = activity;
    }

    /**
     * Update the background of EditText
     */
    public final void updateBackground() {
        // The drawable name is built from the item URL: a last segment "Rose.png" becomes "rose",
        // then "makeupeditor_rose". getIdentifier returns 0 when no such drawable exists, which
        // selects the transparent pattern. An item with a null URL leaves the background
        // unchanged, and any exception is printed and swallowed.
        try {
            if (currentItem != null && currentItem.getUrl() != null) {
                String path = Uri.parse(currentItem.getUrl()).getLastPathSegment();
                int resId = activity.getResources().getIdentifier("makeupeditor" + "_"
                                + path.toLowerCase().replace(".png", ""), "drawable",
                        activity.getPackageName());
                if (resId != 0) {
                    textEditor.setBackgroundResource(resId);
                } else {
                    textEditor.setBackgroundResource(R.drawable.makeupeditor_transparent_pattern);
                }
            } else if (currentItem == null) {
                textEditor.setBackgroundResource(R.drawable.makeupeditor_transparent_pattern);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Lists all available font files
     * @return the file names found in the "fonts" asset folder
     * @throws Exception if the asset folder can't be listed
     */
    public final ArrayList<String> listFontAssets() throws Exception {
        ArrayList<String> list = new ArrayList<String>();
        AssetManager am = activity.getAssets();
        // AssetManager.list returns bare file names, so every caller prepends "fonts/" before
        // loading one.
        list.addAll(Arrays.asList(am.list("fonts")));
        return list;
    }

    public void showColorPicker(){
        // The picker opens on the current color; cancel changes nothing. Selection only recolors
        // the editor, and apply later persists the color by reading it back with
        // getCurrentTextColor.
        ColorPickerDialog dialog = new ColorPickerDialog(activity, textColor, false, new ColorPickerDialog.ColorSelectionListener() {
            @Override
            public void onCancel(ColorPickerDialog dialog) {
            }

            @Override
            public void onColorSelected(ColorPickerDialog dialog, int selectedColor) {
                textColor = selectedColor;
                textEditor.setTextColor(textColor);
            }
        });
        dialog.show();
    }

    public void setup(EffectType effectType, MediaSource currentItem, List<MediaSource> items) {
        this.currentItem = currentItem;
        this.items = items;
        this.mode = effectType;

        // This resource value becomes the fallback if no size has been stored for the mode yet.
        fontSize = activity.getResources().getInteger(R.integer.message_box_text_default_size);
    }

    /**
     * Select a font from the files list
     * @param fontIndex index into the list of font file names
     */
    public void applyFont(int fontIndex) {
        // fontIndex comes from the adapter row position and must be within fontNames. The current
        // fontStyle is kept.
        currentTypeface = Typeface.createFromAsset(activity.getAssets(), "fonts/" + fontNames.get(fontIndex));
        textEditor.setTypeface(currentTypeface, fontStyle);
        // The path is persisted immediately, not on apply, under the key onCreateView reads back
        // into fontPath for the same mode.
        if (mode == EffectType.CAPTION) {
            PrefsHelper.putString(FileUtils.mimeTypeImage, "fonts/" + fontNames.get(fontIndex));
        } else {
            PrefsHelper.putString(FileUtils.downloadFolderName, "fonts/" + fontNames.get(fontIndex));
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_next) {
            // indexOf gives -1 when currentItem is not in the list; in a non-empty list -1 is
            // below size - 1, so it advances to index 0.
            int selected = items.indexOf(currentItem);
            AppLog.log("btn_next",items.size()+ "btn_next: " + selected + (currentItem != null));
            // Advancing stops at the last item, e.g. with 5 items index 4 stays at 4.
            if (selected < items.size() - 1) {
                selected++;
            }
            currentItem = items.get(selected);
            updateBackground();
            return;
        }
        if (id == R.id.btn_back) {
            // Unlike next, back does nothing when the current item is not found.
            int selected = items.indexOf(currentItem);
            if (selected < 0) {
                return;
            }
            // Retreating stops at the first item, so index 0 stays at 0.
            if (selected > 0) {
                selected--;
            }
            currentItem = items.get(selected);
            updateBackground();
            return;
        }
        if (id == R.id.btn_add) {
            // Each step is persisted under the mode's size key, then the label and the editor's sp
            // size are updated to match.
            fontSize += 1;
            if (mode == EffectType.CAPTION)
                PrefsHelper.putInt(FileUtils.fileAuthoritySuffix, fontSize);
            else
                PrefsHelper.putInt(FileUtils.pictureFolderName, fontSize);
            fontSizeLabel.setText(activity.getString(R.string.makeupeditor_fontsize) + ": " + fontSize);
            textEditor.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        } else if (id == R.id.btn_apply) {
            // Clearing composing text commits pending input-method text before it is read, and
            // removing focusability ends editing before the snapshot or caption is produced.
            textEditor.clearComposingText();
            textEditor.setFocusable(false);
            textEditor.setFocusableInTouchMode(false);
            if (mode == EffectType.TEXT) {
                PrefsHelper.putString(FileUtils.cacheFolderName, textEditor.getText().toString());
                PrefsHelper.putInt(FileUtils.albumFolderName, textEditor.getCurrentTextColor());
                PrefsHelper.putInt("MESSAGE_TYPEFACE", fontStyle);

                // The drawing cache is copied with createBitmap so the bitmap stays valid after
                // the cache is destroyed below.
                textEditor.setDrawingCacheEnabled(true);
                Bitmap bitmap = Bitmap.createBitmap(textEditor.getDrawingCache());
                textEditor.setDrawingCacheEnabled(false);

                if (activity instanceof MakeupEditorCreativeActivity) {
                    MakeupEditorCreativeActivity editorActivity = (MakeupEditorCreativeActivity)activity;
                    editorActivity.setPhotoBackground(bitmap);
                }
                textEditor.destroyDrawingCache();
            } else {
                // In non-TEXT modes, values are stored and the caption is shown only when the host
                // is MakeupEditorCreativeActivity.
                if (activity instanceof MakeupEditorCreativeActivity) {
                    PrefsHelper.putString(FileUtils.wallpaperFolderName, textEditor.getText().toString());
                    PrefsHelper.putInt(FileUtils.placeholderText, textEditor.getCurrentTextColor());
                    PrefsHelper.putInt("CAPTION_TYPEFACE", fontStyle);

                    MakeupEditorCreativeActivity editorActivity = (MakeupEditorCreativeActivity)activity;

                    editorActivity.showCaption(textEditor.getText().toString(),
                            fontSize,
                            textEditor.getCurrentTextColor(),
                            textEditor.getTypeface(),
                            textEditor.getGravity());

                }
            }

            // The host's pending-load flag is cleared before the dialog closes, in both branches.
            if (activity instanceof MakeupEditorCreativeActivity)
                ((MakeupEditorCreativeActivity)activity).setLoadPending(false);

            dismiss();
        } else if (id == R.id.btn_cancel) {
            // Cancel resets the editor's look and empties it but keeps the dialog open; fontStyle
            // and currentTypeface are untouched, so the next style click restores the chosen font.
            textEditor.setTypeface(null, Typeface.NORMAL);
            textEditor.setGravity(Gravity.LEFT);

            textEditor.setText("");
        } else if (id == R.id.btn_sub) {
            // Mirrors the increase branch, including persisting under the mode's size key.
            fontSize -= 1;
            if (mode == EffectType.CAPTION)
                PrefsHelper.putInt(FileUtils.fileAuthoritySuffix, fontSize);
            else
                PrefsHelper.putInt(FileUtils.pictureFolderName, fontSize);
            fontSizeLabel.setText(activity.getString(R.string.makeupeditor_fontsize) + ": " + fontSize);
            textEditor.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        } else if (id == R.id.btn_color_selector) {
            showColorPicker();
        } else if (id == R.id.btn_gravity_left) {
            textEditor.setGravity(Gravity.CENTER_VERTICAL);
        } else if (id == R.id.btn_gravity_center) {
            textEditor.setGravity(Gravity.CENTER);
        } else if (id == R.id.btn_type_bold) {
            // The style buttons reuse currentTypeface. If it is null, TextView.setTypeface uses
            // the default family in the requested style.
            fontStyle = Typeface.BOLD;
            textEditor.setTypeface(currentTypeface, fontStyle);
        } else if (id == R.id.btn_type_italic) {
            fontStyle = Typeface.ITALIC;
            textEditor.setTypeface(currentTypeface, fontStyle);
        } else if (id == R.id.btn_type_n) {
            fontStyle = Typeface.NORMAL;
            textEditor.setTypeface(currentTypeface, fontStyle);
        } else if (id == R.id.btn_type_bi) {
            fontStyle = Typeface.BOLD_ITALIC;
            textEditor.setTypeface(currentTypeface, fontStyle);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // setStyle has to be called before the dialog is created, which is why it sits in onCreate
        // rather than onCreateView.
        super.onCreate(savedInstanceState);
        // Set the Dialog theme
        setStyle(STYLE_NORMAL, R.style.FullScreenDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        // attachToRoot is false because the dialog attaches the returned view itself.
        View view = inflater.inflate(R.layout.makeupeditor_message_box, container, false);

        textEditor = (EditText) view.findViewById(R.id.ed_content);
        nextButton = (Button) view.findViewById(R.id.btn_next);
        boldButton = (Button) view.findViewById(R.id.btn_type_bold);
        backButton = (Button) view.findViewById(R.id.btn_back);
        boldItalicButton = (Button) view.findViewById(R.id.btn_type_bi);
        italicButton = (Button) view.findViewById(R.id.btn_type_italic);
        normalStyleButton = (Button) view.findViewById(R.id.btn_type_n);
        alignLeftButton = (ImageView) view.findViewById(R.id.btn_gravity_left);
        alignCenterButton = (ImageView) view.findViewById(R.id.btn_gravity_center);
        colorButton = (ImageView) view.findViewById(R.id.btn_color_selector);
        decreaseSizeButton = (ImageView) view.findViewById(R.id.btn_sub);
        increaseSizeButton = (ImageView) view.findViewById(R.id.btn_add);
        applyButton = (Button) view.findViewById(R.id.btn_apply);
        cancelButton = (Button) view.findViewById(R.id.btn_cancel);
        fontSizeLabel = (TextView) view.findViewById(R.id.tv_font_size);
        fontList = (ListView) view.findViewById(R.id.list_message_font);

        textEditor.clearComposingText();
        if (mode == EffectType.CAPTION) {
            if (activity instanceof MakeupEditorCreativeActivity) {
                MakeupEditorCreativeActivity editorActivity = (MakeupEditorCreativeActivity)activity;
                int tintColor = editorActivity.getFilterColor();
                // A white pattern multiplied by the activity's filter color makes the caption box
                // take that tint.
                textEditor.setBackgroundResource(R.drawable.makeupeditor_white_pattern);
                textEditor.getBackground().setColorFilter(tintColor, PorterDuff.Mode.MULTIPLY);
            }

            backButton.setVisibility(View.GONE);
            nextButton.setVisibility(View.GONE);
            // Each stored value falls back to the current field value when nothing has been saved
            // yet under this mode's keys.
            fontSize = PrefsHelper.getInt(FileUtils.fileAuthoritySuffix, fontSize);
            text = PrefsHelper.getString(FileUtils.wallpaperFolderName, text);
            textColor = PrefsHelper.getInt(FileUtils.placeholderText, textColor);
            fontPath = PrefsHelper.getString(FileUtils.mimeTypeImage, fontPath);
            fontStyle = PrefsHelper.getInt("CAPTION_TYPEFACE", Typeface.NORMAL);
        } else {
            // Message modes show the current item's drawable behind the text instead of a tinted
            // pattern.
            updateBackground();

            backButton.setVisibility(View.VISIBLE);
            nextButton.setVisibility(View.VISIBLE);
            fontSize = PrefsHelper.getInt(FileUtils.pictureFolderName, fontSize);
            text = PrefsHelper.getString(FileUtils.cacheFolderName, text);
            textColor = PrefsHelper.getInt(FileUtils.albumFolderName, textColor);
            fontStyle = PrefsHelper.getInt("MESSAGE_TYPEFACE", Typeface.NORMAL);
            fontPath = PrefsHelper.getString(FileUtils.downloadFolderName, fontPath);
        }
        // Loaded values are pushed into the views only after the mode branch has picked them.
        textEditor.setTextColor(textColor);
        textEditor.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        textEditor.setText(text);
        fontSizeLabel.setText(activity.getString(R.string.makeupeditor_fontsize) + ": " + fontSize);

        // One listener serves all thirteen controls, and onClick dispatches on view id.
        nextButton.setOnClickListener(this);
        boldButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        italicButton.setOnClickListener(this);
        boldItalicButton.setOnClickListener(this);
        normalStyleButton.setOnClickListener(this);
        alignLeftButton.setOnClickListener(this);
        alignCenterButton.setOnClickListener(this);
        colorButton.setOnClickListener(this);
        decreaseSizeButton.setOnClickListener(this);
        increaseSizeButton.setOnClickListener(this);
        applyButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);



        try {
            // fontNames is listed before the adapter below needs it. If listing or loading fails,
            // the exception is printed and the editor keeps its current typeface.
            fontNames = listFontAssets();
            currentTypeface = Typeface.createFromAsset(activity.getAssets(), fontPath);
            textEditor.setTypeface(currentTypeface, fontStyle);
        } catch (Exception e) {
            e.printStackTrace();
        }


        // The toolbar back button only dismisses, so text and color are not stored; font and size
        // changes were already persisted as they were made.
        setupToolbar(activity, view, R.string.panel_caption, 0, new OnClickListener() {
            @Override
            public void onClick(View view) {
                int id =view.getId() ;
                if(id==R.id.app_toolbar_back){
                    dismiss();
                }
            }
        });


        try {
            // Each row click maps its position to applyFont, which indexes fontNames.
            FontAdapter adapter = new FontAdapter(activity, fontNames, new FontAdapter.OnFontClickListener() {
                @Override
                public void onFontClick(int position) {
                    applyFont(position);
                }
            });
            fontList.setAdapter(adapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }
}
