/*
 * Handles taps in the call-type popup menu by updating the fragment's play-type label and its
 * numeric playType.
 */
package cn.com.pelribex.queue.fragments.customsetting;

import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;

import cn.com.pelribex.queue.R;
import cn.com.pelribex.queue.databinding.FragmentSettingCustomBinding;

class CallTypeMenuListener implements PopupMenu.OnMenuItemClickListener{

    CallTypeMenuListener(SettingCustomFragment fragment) {
        this.fragment = fragment;
    }

    final SettingCustomFragment fragment;

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // Child sets playType 1 and voice sets playType 3; any other item id leaves both the label
        // and playType unchanged.
        switch (menuItem.getItemId()) {
            case R.id.tv_child:
                ((FragmentSettingCustomBinding) fragment.binding).tvPlayType.setText(R.string.child_set);
                fragment.playType = 1;
                break;
            case R.id.tv_voice:
                ((FragmentSettingCustomBinding) fragment.binding).tvPlayType.setText(R.string.voice_set);
                fragment.playType = 3;
                break;
            default:
                break;
        }
        // Returning false tells PopupMenu the click was not handled here.
        return false;
    }
}
