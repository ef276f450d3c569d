package cn.com.pelribex.queue.view;

import android.app.Activity;
import android.widget.TextView;

import cn.com.pelribex.queue.R;
import cn.com.pelribex.queue.offline.OfflineManager;

/**
 * Fills a screen's top bar with what the main screen's header shows: online or offline mode.
 */
public class TopBarHelper {
    private final Activity activity;

    public TopBarHelper(Activity activity) {
        this.activity = activity;
    }

    public void setup() {
        TextView tvOnline = activity.findViewById(R.id.tv_online);
        // The label is read only when setup() runs, so call it again after the offline flag
        // changes to refresh the bar.
        tvOnline.setText(OfflineManager.getInstance().isOffline() ? "离线模式" : "联网模式");
    }
}
