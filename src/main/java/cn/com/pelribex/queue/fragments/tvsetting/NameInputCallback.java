/*
 * Applies a name confirmed in the InputDialog to the TV client shown by the settings fragment. The
 * name is written to the store and to tvClientInfo.
 */
package cn.com.pelribex.queue.fragments.tvsetting;

import android.text.TextUtils;

import cn.com.pelribex.queue.dialog.InputDialog;
import cn.com.pelribex.queue.util.TvClientStore;

class NameInputCallback implements InputDialog.Callback2 {
    final TextColorSettingFragment settingFragment;

    NameInputCallback(TextColorSettingFragment fragment) {
        this.settingFragment = fragment;
    }

    @Override
    public void onCancel(InputDialog dialog) {
    }

    @Override
    public void onConfirm(InputDialog dialog, String name) {
        // Null or empty names are skipped. The order is the store, then the in-memory info, then
        // showTerminalName, which redisplays the updated name.
        if (!TextUtils.isEmpty(name)) {
            TvClientStore.renameClient(this.settingFragment.tvClientInfo.getId(), name);
            this.settingFragment.tvClientInfo.setName(name);
            this.settingFragment.showTerminalName();
        }
    }
}
