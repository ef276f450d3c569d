/*
 * Handles the clock-error dialog's button by opening the system date and time settings screen, so
 * the user can correct the device time.
 */
package cn.com.pelribex.queue.fragments.commonsetting;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

public final class DateSettingsClickListener implements View.OnClickListener {

  public final SettingCommonFragment fm;

  public DateSettingsClickListener(SettingCommonFragment settingCommonFragment) {
    this.fm = settingCommonFragment;
  }

  @Override
  public final void onClick(View view) {
    Fragment fragment = this.fm;
    // getClass() throws NullPointerException if the fragment reference is null, before any intent
    // is built.
    fragment.getClass();
    fragment.startActivity(new Intent("android.settings.DATE_SETTINGS"));
  }
}
