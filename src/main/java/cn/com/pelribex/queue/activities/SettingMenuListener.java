/*
 * Passes the index picked in the settings menu to SettingActivity.showFragment, which switches the
 * visible page.
 */
package cn.com.pelribex.queue.activities;

import cn.com.pelribex.queue.listener.ValueListener;

class SettingMenuListener implements ValueListener {
    final SettingActivity activity;

    SettingMenuListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValue(int i) {
        activity.showFragment(i);
    }
}
