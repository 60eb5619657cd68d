/*
 * Shows a full-screen preview of an image framed by a solid border and lets the user widen, narrow
 * or recolor that border before applying it to the editor activity. The image is loaded from the
 * URI given to setImageUri. Each size or color change reloads it through the application's image
 * loader and fixes its orientation. drawBorder then redraws it into previewBitmap, which the
 * preview shows. Apply hands previewBitmap to the activity either as the edited photo or as the
 * photo background, depending on the sticker checkbox. Cancel gives the stored URI back to the
 * activity to load again.
 */
package app.editor.dialog;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.io.File;

import app.editor.colorpicker.ColorPickerDialog;
import app.makeup.editor.util.BitmapUtils;
import app.toast.RobotToast;
import app.ui.base.ToolbarDialog;
import app.util.FileUtils;
import photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor.BaseApplication;
import photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor.R;
import photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor.ui.MakeupEditorCreativeActivity;

public class BorderDialog extends ToolbarDialog implements View.OnClickListener {

    /**
     * Last bordered result; stays null until a load completes, and in that case apply only
     * dismisses the dialog.
     */
    private Bitmap previewBitmap;
    private Uri imageUri;

    private ImageView previewImage;

    private ImageView sizeAddButton;
    private ImageView sizeSubButton;
    private ImageView colorButton;

    private TextView sizeText;

    private Button applyButton;
    private Button cancelButton;

    private CheckBox stickerCheckBox;

    private MakeupEditorCreativeActivity editorActivity;

    /**
     * Border width in bitmap pixels, added on every side of the image; starts at 15, the minus
     * button never takes it below 0, and the plus button has no upper limit.
     */
    private int borderSize = 15;
    /**
     * Fill color for the border; starts white and is replaced only by a color chosen in the
     * picker.
     */
    private int borderColor = Color.WHITE;

    public BorderDialog(MakeupEditorCreativeActivity editorActivity) {
        this.editorActivity = editorActivity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.FullScreenDialog);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.makeupeditor_dialog_border, container, false);
        previewImage = root.findViewById(R.id.img_preview_border);
        sizeAddButton = root.findViewById(R.id.btn_border_size_add);
        sizeSubButton = root.findViewById(R.id.btn_border_size_sub);
        colorButton = root.findViewById(R.id.btn_border_color);
        sizeText = root.findViewById(R.id.tv_border_size);
        applyButton = root.findViewById(R.id.btn_apply_border);
        cancelButton = root.findViewById(R.id.btn_cancel_border);
        stickerCheckBox = root.findViewById(R.id.checkbox_sticker);

        // In collage mode the checkbox is forced on and cannot be toggled, so apply always sends
        // the result as the photo background.
        if (editorActivity.isCollageIntent()) {
            stickerCheckBox.setChecked(true);
            stickerCheckBox.setChecked(true);
            stickerCheckBox.setClickable(false);
        } else {
            stickerCheckBox.setChecked(false);
            stickerCheckBox.setClickable(true);
        }

        applyButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        sizeAddButton.setOnClickListener(this);
        sizeSubButton.setOnClickListener(this);
        colorButton.setOnClickListener(this);

        // Label reads the size string followed by the number, for example ": 15" after the text;
        // the size buttons rebuild the same text.
        sizeText.setText(editorActivity.getString(R.string.makeupeditor_border_size_text) + ": " +borderSize);
        setupToolbar(editorActivity, root, R.string.makeupeditor_dialog_border_title, 0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                if (id == R.id.app_toolbar_back) {
                    dismiss();
                }
            }
        });

        return root;
    }

    /**
     * Turns the URI path into a file path, checks that the file exists and adds the loader's URI
     * prefix, then loads asynchronously; the listener redraws the border with the size and color
     * fields as they are when loading completes.
     */
    private void loadImage(final Uri uri) {
        String uriStr = uri.getPath();
        // Swaps the "/external_files/" segment for the storage root, so
        // "/external_files/Pictures/a.jpg" becomes the storage root followed by "Pictures/a.jpg".
        uriStr = uriStr.replace("/external_files/", FileUtils.storageRoot);

        if (TextUtils.isEmpty(uriStr)) {
            RobotToast.showToast(editorActivity, R.string.makeupeditor_can_not_add_image);
            return;
        } else {
            // When the file is missing, a toast is shown and the previous preview stays as it was.
            File imageFile = new File(uriStr);
            if (!imageFile.exists()) {
                RobotToast.showToast(editorActivity, R.string.makeupeditor_can_not_add_image);
                return;
            } else if (!uriStr.startsWith(FileUtils.uriPrefix)) {
                uriStr = FileUtils.uriPrefix + uriStr;
            }
        }

        final String fUri = uriStr;
        BaseApplication.getImageLoader().loadImage(fUri
                , BaseApplication.getUncachedDisplayOptions(),
                new SimpleImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(String str, View v) {
                        super.onLoadingStarted(str, v);
                    }

                    @Override
                    public void onLoadingComplete(String str, View v, Bitmap loadedImage) {
                        if (loadedImage == null) {
                            return;
                        }

                        // The loader reports the prefixed string; parsing it back into a URI and
                        // taking its path yields the plain file path that fixOrientation receives.
                        Uri u = Uri.parse(str);
                        Bitmap bitmap = BitmapUtils.fixOrientation(loadedImage, u.getPath());
                        previewBitmap = drawBorder(bitmap, borderSize, borderColor);
                        previewImage.setImageBitmap(previewBitmap);
                    }

                    @Override
                    public void onLoadingFailed(String str, View v, FailReason failReason) {
                        RobotToast.showToast(editorActivity, R.string.makeupeditor_can_not_add_image);
                        super.onLoadingFailed(str, v, failReason);
                    }

                    @Override
                    public void onLoadingCancelled(String str, View v) {
                        super.onLoadingCancelled(str, v);
                    }
                });
    }

    /**
     * Builds a new bitmap larger by twice the size in each dimension, fills it with the color and
     * draws the source offset by size. For example, 1000x800 with size 15 gives 1030x830 with the
     * image at (15,15); size 0 gives an unframed copy of the same size.
     */
    private Bitmap drawBorder(Bitmap bitmap, int size, int color) {
        int newWidth = bitmap.getWidth() + size * 2;
        int newHeight = bitmap.getHeight() + size * 2;
        Bitmap output = Bitmap.createBitmap(newWidth, newHeight, bitmap.getConfig());
        Canvas canvas = new Canvas(output);
        canvas.drawColor(color);
        canvas.drawBitmap(bitmap, size, size, null);
        return output;
    }

    /**
     * Opens the picker at the current border color; a selection stores the color and reloads to
     * redraw the preview, while cancel keeps the old color.
     */
    public void pickColor() {
        ColorPickerDialog dialog = new ColorPickerDialog(editorActivity, borderColor, false, new ColorPickerDialog.ColorSelectionListener() {
            @Override
            public void onCancel(ColorPickerDialog dialog) {

            }

            @Override
            public void onColorSelected(ColorPickerDialog dialog, int color) {
                borderColor = color;
                loadImage(imageUri);
            }
        });
        dialog.show();
    }

    /**
     * Must be called before the apply, cancel or size buttons are used, because they all read
     * imageUri; it also starts the first preview load.
     */
    public void setImageUri(Uri uri) {
        imageUri = uri;
        loadImage(uri);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_apply_border:
                if (previewBitmap != null) {
                    // Unchecked passes the result to applyBitmap with true; checked sets it as the
                    // photo background instead.
                    if (!stickerCheckBox.isChecked()) {
                        editorActivity.applyBitmap(previewBitmap, true);
                    }else{
                        editorActivity.setPhotoBackground(previewBitmap);
                    }
                }
                dismiss();
                break;
            case R.id.btn_cancel_border:
                // Cancel never touches previewBitmap; it only passes the stored URI back to the
                // activity with false.
                editorActivity.loadImageFromUri(imageUri, false);
                dismiss();
                break;
            case R.id.btn_border_size_add:
                borderSize++;
                sizeText.setText(editorActivity.getString(R.string.makeupeditor_border_size_text) + ": " +borderSize);
                loadImage(imageUri);
                break;
            case R.id.btn_border_size_sub:
                // At 0 the size stays 0, but the label is still refreshed and the image reloaded.
                if (borderSize > 0) {
                    borderSize--;
                }
                sizeText.setText(editorActivity.getString(R.string.makeupeditor_border_size_text) +": " + borderSize);
                loadImage(imageUri);
                break;
            case R.id.btn_border_color:
                pickColor();
                break;
        }
    }
}
