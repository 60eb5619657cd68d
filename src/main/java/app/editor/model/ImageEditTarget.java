/*
 * Pairs a MediaSource with the custom image view that shows it, plus a size value.
 */
package app.editor.model;

import photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor.widget.MakeupEditorImageViewCustom;

public class ImageEditTarget {
	
	public MakeupEditorImageViewCustom imageView;
	/**
	 * The first constructor overwrites this default of 4; the second keeps it, so targets built
	 * that way report size 4.
	 */
	public int size = 4;
	public MediaSource source;

	public MakeupEditorImageViewCustom getImageView() {
		return imageView;
	}

	public int getSize() {
		return size;
	}

	public MediaSource getSource() {
		return source;
	}

	public ImageEditTarget(MediaSource source, MakeupEditorImageViewCustom imageView, int size, boolean edit) {
		this.imageView = imageView;
		this.size = size;
		this.source = source;
	}

	public ImageEditTarget(MediaSource source, MakeupEditorImageViewCustom imageView, boolean isPreview) {
		this.source = source;
		this.imageView = imageView;
	}

}
