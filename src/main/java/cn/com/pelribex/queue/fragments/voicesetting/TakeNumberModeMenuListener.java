/*
 * Applies the take-number-mode popup choice: the chosen item's title becomes the label, and the
 * repeat or no-repeat item stores true or false through PreferenceStore.setNumberRepeat.
 */
package cn.com.pelribex.queue.fragments.voicesetting;

import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;

import cn.com.pelribex.queue.R;
import cn.com.pelribex.queue.util.PreferenceStore;

/**
 * 取号模式下拉选项
 */

public final class TakeNumberModeMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final SettingVoiceFragmentPort port;

    public TakeNumberModeMenuListener(SettingVoiceFragmentPort port) {
        this.port = port;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        // The title is set before the switch, so an item matching neither case still changes the
        // label but leaves the stored setting untouched.
        port.tvTakeNumberMode.setText(item.getTitle());
        switch (item.getItemId()) {
            case R.id.menu_number_repeat:
                PreferenceStore.setNumberRepeat(Boolean.TRUE);
                break;
            case R.id.menu_number_no_repeat:
                PreferenceStore.setNumberRepeat(Boolean.FALSE);
                break;
        }
        return false;
    }
}
