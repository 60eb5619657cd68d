/*
 * Shows a full-screen grid of stickers. Tapping one passes that sticker and its position to the
 * listener, then closes the dialog. The list can be given before or after the view is built. Every
 * dismissal, including the toolbar back button, first asks the host activity to show an ad, so the
 * host has to be a MakeupEditorCreativeActivity.
 */
package app.editor.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import java.util.List;

import app.editor.model.MediaSource;
import app.ui.base.ToolbarDialog;
import app.ui.gallery.StickerAdapter;
import photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor.R;
import photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor.ui.MakeupEditorCreativeActivity;

public class StickerDialog extends ToolbarDialog {
    private List<MediaSource> stickers;
    private GridView stickerGrid;
    private StickerAdapter stickerAdapter;
    private Activity activity;

    private OnStickerSelectedListener stickerListener;

    /**
     * Used when the system re-creates the dialog; onCreate then takes the activity from
     * getActivity().
     */
    public StickerDialog() {
    }

    public StickerDialog(Activity activity) {
        this.activity = activity;
    }

    /**
     * Builds a new adapter every call and attaches it only once the grid exists; onCreateView
     * attaches the stored list later otherwise.
     */
    public void setStickers(List<MediaSource> stickers) {
        this.stickers = stickers;
        stickerAdapter = new StickerAdapter(activity, stickers);
        if (stickerGrid != null && stickerAdapter != null)
            stickerGrid.setAdapter(stickerAdapter);
    }

    public void setStickerListener(OnStickerSelectedListener stickerListener) {
        this.stickerListener = stickerListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (activity == null)
            activity = getActivity();
        setStyle(STYLE_NORMAL, R.style.FullScreenDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.makeupeditor_more_sticker_dialog, container, false);
        stickerGrid = root.findViewById(R.id.grid_sticker);
        // A dialog that the system re-creates has no list, so its grid stays empty.
        if (stickers != null)
            setStickers(stickers);
        stickerGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // With a list present, the listener must already be set; the tap dismisses the
                // dialog whether or not a sticker was reported.
                if (stickers != null)
                    stickerListener.onStickerSelected(stickers.get(position), position);
                dismiss();
            }
        });
        setupToolbar(activity, root, R.string.more_sticker, 0, new View.OnClickListener() {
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
     * Casts the stored activity before closing, so any other host type fails here.
     */
    @Override
    public void dismiss() {
        ((MakeupEditorCreativeActivity) activity).showAd();
        super.dismiss();
    }



    public interface OnStickerSelectedListener {
        public void onStickerSelected(MediaSource source, int position);
    }
}
