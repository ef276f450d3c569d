/*
 * Handles the take-number popup menu: it shows the picked style and stores it as 1 for scan code
 * or 2 for manual, the values onCreateView reads back.
 */
package cn.com.pelribex.queue.fragments.commonsetting;

import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;

import cn.com.pelribex.queue.R;
import cn.com.pelribex.queue.util.PreferenceStore;

public final class TakeNumberMenuListener implements PopupMenu.OnMenuItemClickListener {

  public final SettingCommonFragment fm;

  public TakeNumberMenuListener(SettingCommonFragment settingCommonFragment) {
    this.fm = settingCommonFragment;
  }

  @Override
  public final boolean onMenuItemClick(MenuItem item) {
    fm.tvTakeNumberConfig.setText(item.getTitle());
    // Other item ids change only the label.
    switch (item.getItemId()) {
      case R.id.scan_code:
        PreferenceStore.setTakeNumberStyle(1);
        break;
      case R.id.manual:
        PreferenceStore.setTakeNumberStyle(2);
        break;
    }
    return false;
  }
}
