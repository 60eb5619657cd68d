/*
 * Holds one editor layer: a name, a position and either a CategoryType slot or an EffectType
 * settings value. Each constructor fills only one of the two and leaves the other null.
 */
package app.editor.model;

import app.util.FileUtils;

public class EditorLayer {

	public FileUtils.CategoryType slot;
	public FileUtils.EffectType settings;

	public String name;
	public int position;

	public EditorLayer(int position, String name, FileUtils.CategoryType slot) {
		this.name = name;
		this.position = position;
		setSlot(slot);
	}

	public EditorLayer(int position, String name, FileUtils.EffectType settings) {
		this.name = name;
		this.position = position;
		this.settings = settings;
	}

	public FileUtils.CategoryType getSlot() {
		return slot;
	}

	public FileUtils.EffectType getSettings() {
		return settings;
	}

	public String getName() {
		return name;
	}

	public int getPosition() {
		return position;
	}

    public void setSlot(FileUtils.CategoryType slot) {
        this.slot = slot;
    }

}
