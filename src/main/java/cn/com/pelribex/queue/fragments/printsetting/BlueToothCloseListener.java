/*
 * When the Bluetooth dialog reports that it closed, this reads the stored default Bluetooth device
 * address and shows it in the fragment's printer-address text view, so the label matches whatever
 * the dialog saved.
 */
package cn.com.pelribex.queue.fragments.printsetting;

import cn.com.pelribex.queue.bluetooth.BlueToothDialog.BlueToothCloseCallback;
import cn.com.pelribex.queue.util.PreferenceStore;

class BlueToothCloseListener implements BlueToothCloseCallback {

    final SettingPrintBaseFragment fragment;

    BlueToothCloseListener(SettingPrintBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClose() {
        fragment.tvPrinterIp.setText(
                PreferenceStore.getDefaultBluetoothDeviceAddress());
    }
}
