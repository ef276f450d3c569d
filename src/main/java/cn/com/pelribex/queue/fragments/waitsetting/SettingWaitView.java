/*
 * View contract the wait-list presenter drives: showWaitList hands over the entries to display,
 * and showToast shows a message.
 */
package cn.com.pelribex.queue.fragments.waitsetting;

import cn.com.pelribex.queue.push.bean.PushWaitinfoBean;
import cn.com.pelribex.queue.view.BaseView;

import java.util.List;

public interface SettingWaitView extends BaseView {

    void showWaitList(List<PushWaitinfoBean> list);

    @Override
    void showToast(String toast);

}
