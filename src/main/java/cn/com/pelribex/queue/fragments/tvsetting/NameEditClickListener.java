/*
 * Handles a click on the settings fragment's name control. For the fixed id checked below it only
 * shows a toast. For any other id it opens an empty InputDialog wired to a NameInputCallback for
 * the same fragment.
 */
package cn.com.pelribex.queue.fragments.tvsetting;

import android.view.View;

import cn.com.pelribex.queue.dialog.InputDialog;
import cn.com.pelribex.queue.util.ToastUtil;

class NameEditClickListener implements View.OnClickListener {
    final TextColorSettingFragment settingFragment;

    NameEditClickListener(TextColorSettingFragment fragment) {
        this.settingFragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The shared default configuration cannot be renamed
        if ("123456".equals(this.settingFragment.tvClientInfo.getId())) {
            ToastUtil.showIfNotEmpty("通用配置，不允许修改名称");
            return;
        }
        TextColorSettingFragment fragment = this.settingFragment;
        fragment.getClass();
        InputDialog dialog = new InputDialog();
        dialog.setTitle("输入名称");
        dialog.setInitialText("");
        // The dialog is shown through the fragment's child manager, and the callback writes back
        // into that fragment's tvClientInfo.
        dialog.setCallback(new NameInputCallback(fragment));
        dialog.show(fragment.getChildFragmentManager(), "InputDialog");
    }
}
