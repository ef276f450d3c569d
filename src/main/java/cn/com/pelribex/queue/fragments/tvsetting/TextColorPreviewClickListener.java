/*
 * Sends the fragment's current text settings to one TV client as a push message for preview. It
 * then tells the user to check the result on the TV.
 */
package cn.com.pelribex.queue.fragments.tvsetting;

import android.view.View;

import cn.com.pelribex.queue.push.bean.BasePushBean;
import cn.com.pelribex.queue.push.bean.PushSettingBean;
import cn.com.pelribex.queue.push.manager.MessageFactory;
import cn.com.pelribex.queue.push.manager.PushClient;

class TextColorPreviewClickListener implements View.OnClickListener {
    final TextColorSettingFragment settingFragment;

    TextColorPreviewClickListener(TextColorSettingFragment fragment) {
        this.settingFragment = fragment;
    }

    @Override
    public void onClick(View view) {
        BasePushBean<PushSettingBean> bean = MessageFactory.newPushSettingBean();
        // The settings are built from the fragment's current state at click time.
        bean.getData().setTextSetting(this.settingFragment.buildTextSetting());
        // The message goes only to the client whose id is in tvClientInfo.
        PushClient.getInstance().sendToClient(this.settingFragment.tvClientInfo.getId(), bean);
        // A null second argument is passed as the dialog's extra parameter.
        this.settingFragment.showConfirmDialog("请在电视上预览您设置的效果", null);
    }
}
