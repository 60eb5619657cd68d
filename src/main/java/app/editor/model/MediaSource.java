/*
 * Describes one media item, either by index and visibility or by a primary and a backup URL.
 */
package app.editor.model;

import android.text.TextUtils;

import app.constants.AdConstants;
import app.util.FileUtils;
import com.dalrezo.richads.networking.basesdk.app.MainApp;

public class MediaSource {

	public boolean visible = false;
	public String url;
    public String backupUrl;
	public int index;
	public boolean local = false;
	public boolean selected = false;

	public MediaSource(int index, boolean visible) {
		this.index = index;
		this.visible = visible;
	}

	public int getIndex() {
		return index;
	}

	public boolean isLocal() {
		return local;
	}

	public String getUrl() {
		return url;
	}

    public String getBackupUrl() {
        return backupUrl;
    }

    public void setBackupUrl(String backupUrl) {
        this.backupUrl = backupUrl;
    }

	public boolean isSelected() {
		return selected;
	}

	public boolean isVisible() {
		return visible;
	}

	public MediaSource(String url, String backupUrl) {
		// A url that lacks FileUtils.uriPrefix gets MainApp.a() and the path separator prepended.
		// One that contains it is kept as it is and marked local. The url must be non-null.
		if (!url.contains(FileUtils.uriPrefix)) {
			this.url = MainApp.a() + AdConstants.PATH_SEPARATOR + url;
		} else {
			this.url = url;
			local = true;
		}

		// A null or empty backup falls back to the finished url. Otherwise the backup is prefixed
		// only when it does not start with uriPrefix.
		if(TextUtils.isEmpty(backupUrl)){
		    this.backupUrl = this.url;
        }else if(!backupUrl.startsWith(FileUtils.uriPrefix))
            this.backupUrl = MainApp.a() + AdConstants.PATH_SEPARATOR + backupUrl;
        else
            this.backupUrl = backupUrl;
	}

}
