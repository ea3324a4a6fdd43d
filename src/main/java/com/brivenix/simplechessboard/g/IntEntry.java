/*
 * EntryWriter that puts one int under its key; PrefsStore.saveInt wraps it and commits.
 */
package com.brivenix.simplechessboard.g;

import android.content.SharedPreferences;

final class IntEntry implements EntryWriter {

    private final String key;
    private final int value;

    IntEntry(String key, int value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public final void writeTo(SharedPreferences.Editor editor) {
        editor.putInt(key, value);
    }
}
