/*
 * EntryWriter that puts one string under its key; PrefsStore.saveString wraps it and commits.
 */
package com.brivenix.simplechessboard.g;

import android.content.SharedPreferences;

final class StringEntry implements EntryWriter {
    private final String key;
    private final String value;

    StringEntry(String key, String value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public final void writeTo(SharedPreferences.Editor editor) {
        editor.putString(key, value);
    }
}
