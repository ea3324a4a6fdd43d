/*
 * Key and string value pair that PrefsStore.loadEntries returns.
 */
package com.brivenix.simplechessboard.g;

public final class SavedEntry {
	public SavedEntry(String key, String value) {
		this.key = key;
		this.value = value;
	}

	public String key;
	public String value;
}
