/*
 * Takes the text confirmed in the rename InputDialog and applies it to the stored client and to
 * the dialog fragment's copy. Cancelling does nothing.
 */
package cn.com.pelribex.queue.fragments.tvsetting;

import android.text.TextUtils;

import cn.com.pelribex.queue.dialog.InputDialog;
import cn.com.pelribex.queue.util.TvClientStore;

class DialogNameInputCallback implements InputDialog.Callback2 {
    final TextColorSettingDialogFragment dialogFragment;

    DialogNameInputCallback(TextColorSettingDialogFragment fragment) {
        this.dialogFragment = fragment;
    }

    @Override
    public void onCancel(InputDialog dialog) {
    }

    @Override
    public void onConfirm(InputDialog dialog, String name) {
        // Null or empty input is ignored. Otherwise the store is renamed before the in-memory
        // clientInfo, and the title is redrawn last so it reads the new name.
        if (!TextUtils.isEmpty(name)) {
            TvClientStore.renameClient(this.dialogFragment.clientInfo.getId(), name);
            this.dialogFragment.clientInfo.setName(name);
            this.dialogFragment.updateTitle();
        }
    }
}
