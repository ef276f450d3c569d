/*
 * Handles the clear-data-time popup menu: it shows the picked hour and stores that hour as text.
 */
package cn.com.pelribex.queue.fragments.commonsetting;

import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;

import cn.com.pelribex.queue.util.PreferenceStore;

public final class QueueDataTimeMenuListener implements PopupMenu.OnMenuItemClickListener {

  public final SettingCommonFragment fm;

  public QueueDataTimeMenuListener(SettingCommonFragment settingCommonFragment) {
    this.fm = settingCommonFragment;
  }

  @Override
  public final boolean onMenuItemClick(MenuItem item) {
    fm.tvQueueDataTime.setText(item.getTitle());
    // Keeps the title's first two characters. For "18:00" this stores "18", which onCreateView
    // later shows again as "18:00".
    PreferenceStore.setClearDataTime(item.getTitle().toString().substring(0, 2));
    return false;
  }
}
