/*
 * Handles the allelic-time popup menu: it shows the chosen title and stores the matching status, 1
 * for scan and 2 for manual.
 */
package cn.com.pelribex.queue.fragments.commonsetting;

import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;

import cn.com.pelribex.queue.R;
import cn.com.pelribex.queue.util.PreferenceStore;

public final class AllelicTimeMenuListener implements PopupMenu.OnMenuItemClickListener {

  public final SettingCommonFragment fm;

  public AllelicTimeMenuListener(SettingCommonFragment settingCommonFragment) {
    this.fm = settingCommonFragment;
  }

  @Override
  public final boolean onMenuItemClick(MenuItem item) {
    fm.tvAllelicTimeConfig.setText(item.getTitle());
    int id = item.getItemId();
    // Any other item id changes only the label, and every branch returns false.
    if (id != R.id.menu_model_scan) {
      if (id == R.id.menu_model_manual) {
        PreferenceStore.setAllelicTimeStatus(2);
      }
      return false;
    } else {
      PreferenceStore.setAllelicTimeStatus(1);
    }
    return false;
  }
}
