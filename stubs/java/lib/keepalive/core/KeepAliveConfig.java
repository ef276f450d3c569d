// Stand-in for the keep-alive library's KeepAliveConfig: holds what the app sets for the KeepLive services to read.
package lib.keepalive.core;

import lib.keepalive.core.config.NotificationInfo;

public class KeepAliveConfig {
    public static boolean useSilenceMusic;
    public static NotificationInfo notification;
    public static OnStopListener stopListener;
    public static KeepAliveMode mode;

    public enum KeepAliveMode {
        ENERGY
    }

    /** Told when the keep-alive work stops (its local service is destroyed). */
    public interface OnStopListener {
        void onStop();
    }
}
