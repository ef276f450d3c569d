/*
 * Handles a click on the settings dialog's name control. If the client id matches the fixed id
 * checked below, it shows a toast and stops. Otherwise it opens an InputDialog whose
 * DialogNameInputCallback renames the client held by the dialog fragment.
 */
package cn.com.pelribex.queue.fragments.tvsetting;

import android.view.View;

import cn.com.pelribex.queue.dialog.InputDialog;
import cn.com.pelribex.queue.util.ToastUtil;

class DialogNameEditListener implements View.OnClickListener {
    final TextColorSettingDialogFragment dialogFragment;

    DialogNameEditListener(TextColorSettingDialogFragment fragment) {
        this.dialogFragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The shared default configuration cannot be renamed
        if ("123456".equals(this.dialogFragment.clientInfo.getId())) {
            ToastUtil.showIfNotEmpty("通用配置，不允许修改名称");
            return;
        }
        TextColorSettingDialogFragment fragment = this.dialogFragment;
        fragment.getClass();
        InputDialog dialog = new InputDialog();
        dialog.setTitle("输入名称");
        // The dialog starts empty rather than showing the current name.
        dialog.setInitialText("");
        // The callback gets this same fragment, so a confirm updates that fragment's clientInfo
        // and title.
        dialog.setCallback(new DialogNameInputCallback(fragment));
        dialog.show(fragment.getChildFragmentManager(), "InputDialog");
    }
}
