/*
 * Ties a swiping pager to the list object held in FileUtils.tempFiles, not a copy, so
 * deleteCurrentPhoto shrinks that shared list as well. onClick routes the four bottom buttons.
 * Delete and properties first dismiss any open dialogs, then show a fragment dialog. Share and
 * wallpaper act directly on currentPath. A boolean extra keyed by FileUtils.mimeTypeVideo turns on
 * wallpaper mode, which hides the delete button and changes the toolbar title.
 */
package photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor.ui;

import android.os.Bundle;
import android.view.View;

import java.io.File;
import java.util.ArrayList;

import app.constants.AdConstants;
import app.editor.dialog2.DeleteConfirmDialog;
import app.editor.dialog2.FilePropertiesDialog;
import app.res.drawable.WallpaperSaveTask;
import app.res.drawable.ToolbarIds;
import app.ui.gallery.PhotoPagerAdapter;
import app.util.FileUtils;
import photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor.R;
import photoeditor.selfiecamera.snappycamera.MakeupPhotoEditorPre.multislection.view.SuperViewPager;

/**
 * Pages through FileUtils.tempFiles from EXTRA_POSITION. The current photo can be deleted (the
 * result is then RESULT_OK), inspected, shared or set as wallpaper.
 */
public class MakeupEditorViewModeActivity extends MakeupEditorBaseActivity {
    public ArrayList<String> paths;
    public SuperViewPager pager;
    public boolean wallpaperMode;
    /**
     * Once true, the toolbar back button finishes here instead of passing the click on to the base
     * class.
     */
    public boolean deleted = false;

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.makeupeditor_activity_viewmode);
        // Same reference as FileUtils.tempFiles, so removals below change that list too.
        this.paths = FileUtils.tempFiles;
        this.wallpaperMode = getIntent().getBooleanExtra(FileUtils.mimeTypeVideo, false);
        this.pager = (SuperViewPager) findViewById(R.id.pager_photos);
        this.pager.setAdapter(new PhotoPagerAdapter(this, this.paths));
        // Falls back to page 0 when the extra is absent.
        this.pager.setCurrentItem(getIntent().getIntExtra("EXTRA_POSITION", 0));
        findViewById(R.id.btn_delete_photo).setVisibility(this.wallpaperMode ? View.GONE : View.VISIBLE);
        findViewById(R.id.btn_delete_photo).setOnClickListener(this);
        findViewById(R.id.btn_properties_photo).setOnClickListener(this);
        findViewById(R.id.btn_share_photo).setOnClickListener(this);
        findViewById(R.id.btn_wallpaper_photo).setOnClickListener(this);
        setupToolbar(this.wallpaperMode ? R.string.makeupeditor_wallpaper : R.string.makeupeditor_gallery, 0, this);
    }

    public String currentPath() {
        // With an empty list, get(0) throws IndexOutOfBoundsException, which is why onClick checks
        // isEmpty before any button that reads the current path.
        return this.paths.get(this.pager.getCurrentItem());
    }

    /** Deletes the current photo once DeleteConfirmDialog is confirmed. */
    public void deleteCurrentPhoto() {
        int position = this.pager.getCurrentItem();
        // remove returns the path it took out of the list, and that file is then deleted from
        // disk.
        new File(this.paths.remove(position)).delete();
        this.deleted = true;
        setResult(RESULT_OK);
        // Closing when the list empties keeps currentPath from ever being called on an empty list.
        if (this.paths.isEmpty()) {
            finish();
            return;
        }
        // A fresh adapter makes the pager rebuild its pages from the shortened list.
        this.pager.setAdapter(new PhotoPagerAdapter(this, this.paths));
        // Staying on the same index shows the following photo, and deleting the last photo clamps
        // back one: deleting index 4 of 5 leaves 4 paths and selects index 3.
        this.pager.setCurrentItem(Math.min(position, this.paths.size() - 1));
    }

    public void onClick(View view) {
        // With no photos left, every click goes to the base handler, because each branch below
        // needs a current path.
        if (this.paths.isEmpty()) {
            super.onClick(view);
            return;
        }
        int id = view.getId();
        if (id == R.id.btn_delete_photo) {
            dismissDialogs(getSupportFragmentManager());
            new DeleteConfirmDialog(this).show(getSupportFragmentManager(), "delete");
        } else if (id == R.id.btn_properties_photo) {
            dismissDialogs(getSupportFragmentManager());
            new FilePropertiesDialog(this, new File(currentPath())).show(getSupportFragmentManager(), "property");
        } else if (id == R.id.btn_share_photo) {
            FileUtils.shareImage(this, currentPath());
        } else if (id == R.id.btn_wallpaper_photo) {
            // Remote wallpapers are listed by their thumbnails; the full image is downloaded.
            String path = currentPath().replace(AdConstants.pathPattern, AdConstants.pathReplacement);
            // The boolean passed is whether the rewritten path starts with FileUtils.httpScheme.
            new WallpaperSaveTask(this, path.startsWith(FileUtils.httpScheme)).execute(path);
        } else if (id == ToolbarIds.app_toolbar_back && this.deleted) {
            finish();
            return;
        }
        // Every other click, including back when nothing was deleted, also reaches the base
        // handler.
        super.onClick(view);
    }
}
