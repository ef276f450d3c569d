/*
 * Opens the settings screen from the top screen on click, then replaces the default transition
 * with the given enter and exit animation resources.
 */
package cn.com.pelribex.queue.activities;

import android.content.Intent;
import android.view.View;

class OpenSettingClickListener implements View.OnClickListener {

    final TopActivity activity;

    OpenSettingClickListener(TopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(activity,SettingActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(2130771983, 2130771986);
    }
}
