// Stand-in for the keep-alive library's NotificationInfo: the foreground notification's texts, icon and click handler.
package lib.keepalive.core.config;

import android.content.Context;
import android.content.Intent;

public class NotificationInfo {
    public final String title;
    public final String description;
    public final int iconRes;
    public final OnClickListener clickListener;

    public NotificationInfo(String title, String description, int iconRes, OnClickListener clickListener) {
        this.title = title;
        this.description = description;
        this.iconRes = iconRes;
        this.clickListener = clickListener;
    }

    public interface OnClickListener {
        void onNotificationClick(Context context, Intent intent);
    }
}
