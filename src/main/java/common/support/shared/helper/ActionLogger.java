package common.support.shared.helper;

import android.content.SharedPreferences;

/**
 * Small helpers shared by PreferenceStore and AppLogger.
 */
public class ActionLogger {

    /**
     * Writes the value at once, like the commit() setters of PreferenceStore.
     */
    public static void putString(SharedPreferences prefs, String key, String value) {
        // commit() writes synchronously and blocks the caller until the value is stored. Its
        // success result is dropped.
        prefs.edit().putString(key, value).commit();
    }

    public static String concat(String prefix, String text) {
        return prefix + text;
    }
}
