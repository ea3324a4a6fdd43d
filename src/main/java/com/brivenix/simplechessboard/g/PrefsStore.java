/*
 * Wraps one private SharedPreferences file with synchronous writes and numbered entry lists.
 * saveEntry stores a value under the key prefix plus one more than the highest number in use, and
 * loadEntries returns every entry whose suffix parses, sorted by number; both rely on parseIndex.
 * The save methods build an EntryWriter and pass it to commit.
 */
package com.brivenix.simplechessboard.g;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

/**
 * Preferences storage helper
 */
public final class PrefsStore {

    /**
     * Flag that this class only stores and returns through setReady and isReady.
     */
    private static boolean ready = true;

    public static SharedPreferences getPrefs(Context context) {
        // All keys share one preferences file.
        return context.getSharedPreferences("ChessPrefsFile", Context.MODE_PRIVATE);
    }

    public static void remove(Context context, String key) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.remove(key);
        editor.commit();
    }

    public static void saveEntry(Context context, String key, String value) {
        Log.d("save position", "save " + key + " data " + value);
        SharedPreferences sp = getPrefs(context);
        Map values = sp.getAll();
        // Starts at 0, so the first save under a prefix gets number 1.
        int max = 0;

        for (Iterator iterator = values.entrySet().iterator(); iterator.hasNext();) {
            Map.Entry entry = (Map.Entry) iterator.next();
            String name = (String) entry.getKey();

            // Any key with this prefix counts; games3 under prefix game fails to parse and is
            // logged and skipped.
            if (name.startsWith(key)) {
                try {
                    int entryIndex = parseIndex(name, key);
                    max = Math.max(max, entryIndex);

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }

        // With game1 and game4 stored, max is 4 and the value goes to game5.
        saveString(key + (max + 1), value, context);
    }

    private static void commit(EntryWriter action, Context context) {
        SharedPreferences prefs = getPrefs(context);
        SharedPreferences.Editor editor = prefs.edit();
        action.writeTo(editor);

        editor.commit();
    }

    public static void saveInt(String key, int value, Context context) {
        commit(new IntEntry(key, value), context);
    }

    public static void saveString(String key, String value, Context context) {
        commit(new StringEntry(key, value), context);
    }

    public static void saveBoolean(String key, boolean value, Context context) {
        commit(new BoolEntry(key, value), context);
    }

    public static void setReady(boolean newReady) {
        ready = newReady;
    }

    public static boolean isReady() {
        return ready;
    }

    static int parseIndex(String name, String key) {
        // Throws NumberFormatException when the suffix is empty or not an integer; callers catch
        // it to skip such keys.
        String number = name.substring(key.length());
        return Integer.parseInt(number);
    }

    public static ArrayList loadEntries(Context context, String key) {
        SharedPreferences sp = getPrefs(context);
        Map values = sp.getAll();
        ArrayList entries = new ArrayList();

        for (Iterator iterator = values.entrySet().iterator(); iterator.hasNext();) {
            Map.Entry entry = (Map.Entry) iterator.next();
            String name = (String) entry.getKey();

            if (name.startsWith(key)) {
                try {
                    // Parsed only to reject bad suffixes, so the comparator can parse every key it
                    // sorts.
                    parseIndex(name, key);
                    // Values of any stored type are turned into strings with toString.
                    entries.add(new SavedEntry(name, entry.getValue().toString()));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }

        Collections.sort(entries, new IndexComparator(key));
        return entries;
    }
}
