/*
 * Handles picks from the print popup menu. The network-connect item sets PrintService mode 1 and
 * the single-local item sets mode 2, and each redraws the printer views. Every item, including
 * those two, is then passed to the fragment's onMenuItemSelected so the subclass can add its own
 * handling.
 */
package cn.com.pelribex.queue.fragments.printsetting;

import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;

import cn.com.pelribex.queue.R;
import cn.com.pelribex.queue.print.PrintService;

class PrintMenuItemListener implements PopupMenu.OnMenuItemClickListener {

    final SettingPrintBaseFragment fragment;

    PrintMenuItemListener(SettingPrintBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_net_connect:
                PrintService.getInstance().setPrintMode(1);
                fragment.refreshPrinterViews();
                break;
            case R.id.menu_single_local:
                PrintService.getInstance().setPrintMode(2);
                fragment.refreshPrinterViews();
                break;
            default:
                break;
        }
        // This runs for every item, so a subclass hook also sees the two mode items after the mode
        // has changed. Returning false reports the click as not consumed here.
        fragment.onMenuItemSelected(item);
        return false;
    }
}
