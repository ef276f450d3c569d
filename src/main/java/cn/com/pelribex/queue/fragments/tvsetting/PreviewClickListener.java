/*
 * Sends the dialog's current text setting to the selected terminal so the result can be checked on
 * the TV. It then shows a confirm dialog telling the user to look at the TV.
 */
package cn.com.pelribex.queue.fragments.tvsetting;

import android.view.View;

import cn.com.pelribex.queue.push.bean.BasePushBean;
import cn.com.pelribex.queue.push.bean.PushSettingBean;
import cn.com.pelribex.queue.push.manager.MessageFactory;
import cn.com.pelribex.queue.push.manager.PushClient;

class PreviewClickListener implements View.OnClickListener {
    final TextColorSettingDialogFragment dialogFragment;

    PreviewClickListener(TextColorSettingDialogFragment dialogFragment) {
        this.dialogFragment = dialogFragment;
    }

    @Override
    public void onClick(View v) {
        // 推送给电视看效果
        BasePushBean<PushSettingBean> basePushBean = MessageFactory.newPushSettingBean();
        // A fresh settings message gets the setting built by the dialog, and is sent to the
        // terminal identified by the dialog's clientInfo id.
        basePushBean.getData().setTextSetting(dialogFragment.buildSetting());
        PushClient.getInstance().pushTo(dialogFragment.clientInfo.getId(), basePushBean);
        dialogFragment.showConfirmDialog("请在电视上预览您设置的效果", null);
    }
}
