/*
 * One write into a preferences editor, which PrefsStore.commit applies and commits.
 */
package com.brivenix.simplechessboard.g;

import android.content.SharedPreferences;

interface EntryWriter {
    void writeTo(SharedPreferences.Editor editor);
}
