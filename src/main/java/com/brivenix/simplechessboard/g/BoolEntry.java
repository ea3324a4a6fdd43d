/*
 * EntryWriter that puts one boolean under its key; PrefsStore.saveBoolean wraps it and commits.
 */
package com.brivenix.simplechessboard.g;

import android.content.SharedPreferences;

final class BoolEntry implements EntryWriter {
    private final String key;
    private final boolean value;

    BoolEntry(String key, boolean value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public final void writeTo(SharedPreferences.Editor editor) {
        editor.putBoolean(key, value);
    }
}
