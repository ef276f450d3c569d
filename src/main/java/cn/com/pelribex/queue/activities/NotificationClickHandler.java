/*
 * Opens the app when the keep-alive notification is tapped, using the package's launch intent.
 */
package cn.com.pelribex.queue.activities;

import android.content.Context;
import android.content.Intent;

import lib.keepalive.core.config.NotificationInfo;

/**
 * A tap on the keep-alive notification brings the app to the front.
 */
final class NotificationClickHandler implements NotificationInfo.OnClickListener {

    /**
     * The handler keeps no state, so one shared instance serves every notification.
     */
    static final NotificationClickHandler instance = new NotificationClickHandler();

    @Override
    public void onNotificationClick(Context context, Intent intent) {
        // The launch intent is null when the package has no launcher activity; then the tap does
        // nothing.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch != null) {
            // The given context need not be an Activity, and starting an activity from a
            // non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
            launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(launch);
        }
    }
}
