/*
 * Plain holder that pairs a display name with an IntentType target and an integer priority, all
 * assigned in the constructor.
 */
package app.editor.model;

import app.util.FileUtils;

public class EntryInfo {

	public String name;
	public FileUtils.IntentType target;
	public int priority;

	public EntryInfo(String name, FileUtils.IntentType target, int priority) {
		this.name = name;
		this.target = target;
		this.priority = priority;
	}

	public int getPriority() {
		return priority;
	}

	public FileUtils.IntentType getTarget() {
		return target;
	}

	public String getName() {
		return name;
	}

}
