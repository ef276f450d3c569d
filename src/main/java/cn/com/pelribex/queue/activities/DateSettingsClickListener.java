/*
 * Sends the user to the system date settings screen and closes the login activity.
 */
package cn.com.pelribex.queue.activities;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

public final class DateSettingsClickListener implements View.OnClickListener {
    public final cn.com.pelribex.queue.activities.BaseLoginActivity owner;

    @Override
    public final void onClick(View view) {
        cn.com.pelribex.queue.activities.BaseLoginActivity host = this.owner;
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_DATE_SETTINGS);
        host.startActivity(intent);
        // Finishing after startActivity removes this login screen from the back stack, so pressing
        // back in settings does not return here.
        host.finish();
    }

    public DateSettingsClickListener(cn.com.pelribex.queue.activities.BaseLoginActivity activity) {
        this.owner = activity;
    }
}
