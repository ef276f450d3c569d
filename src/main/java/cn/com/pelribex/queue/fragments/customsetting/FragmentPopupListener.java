/*
 * Routes every item click on a popup menu to the settings fragment's voice-type handler; it holds
 * no state beyond the fragment reference.
 */
package cn.com.pelribex.queue.fragments.customsetting;

import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;

public final class FragmentPopupListener
        implements PopupMenu.OnMenuItemClickListener {
    public final SettingCustomFragment fragment;

    public FragmentPopupListener(SettingCustomFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        this.fragment.onVoiceTypeSelected(menuItem);
        // False tells the popup menu that the click was not consumed here.
        return false;
    }
}
