package cn.com.pelribex.queue.config;

import cn.com.pelribex.queue.util.PreferenceStore;

/**
 * What the running screens share: the selected table and whether table types were on when the
 * main screen was built.
 */
public class Settings {
    /**
     * The id of the table whose list is shown; -1 all tables, -2 history.
     */
    public static int count;
    /**
     * Taken when the main screen was built, so it can differ from the current setting.
     */
    public static boolean enabled;

    /**
     * Read from preferences on every call, unlike enabled.
     */
    public static boolean isCallTable() {
        return PreferenceStore.isCallTable();
    }
}
