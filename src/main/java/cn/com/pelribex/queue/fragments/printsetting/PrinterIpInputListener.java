/*
 * Takes the text confirmed in the input dialog and shows it as the printer address. It then saves
 * the text under "default_net_address" in the private "queue" shared preferences. Cancelling
 * leaves both the view and the stored value unchanged.
 */
package cn.com.pelribex.queue.fragments.printsetting;

import android.content.Context;
import android.content.SharedPreferences;

import cn.com.pelribex.queue.dialog.InputDialog;

class PrinterIpInputListener implements InputDialog.Callback2 {

    final SettingPrintBaseFragment fragment;

    PrinterIpInputListener(SettingPrintBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm(InputDialog dialog, String text) {
        // The text is stored exactly as typed, so an empty confirmation also overwrites the saved
        // address.
        fragment.tvPrinterIp.setText(text);
        SharedPreferences.Editor editor =
                fragment.getActivity().getSharedPreferences("queue", Context.MODE_PRIVATE).edit();
        editor.putString("default_net_address", text);
        // apply() commits the change in memory at once and writes to disk in the background. The
        // UI is not blocked.
        editor.apply();
    }

    @Override
    public void onCancel(InputDialog dialog) {

    }
}
