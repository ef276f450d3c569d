/*
 * Runs on each emission, ignoring the emitted value. It first checks the local database for active
 * queue entries. If any exist it shows a toast and stops; otherwise it asks the fragment for a
 * confirm/cancel dialog whose confirm action is a LogoutClickListener holding this observer.
 */
package cn.com.pelribex.queue.fragments.commonsetting;

import cn.com.pelribex.queue.model.room.AppDataBase;
import cn.com.pelribex.queue.util.StackTraceObserver;
import cn.com.pelribex.queue.util.ToastUtil;

class LogoutObserver extends StackTraceObserver<Object> {
    final SettingCommonFragment fragment;

    LogoutObserver(SettingCommonFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object o) {
        // Any count above zero blocks the dialog; only zero lets logout proceed.
        if (AppDataBase.getInstance().queueDao().hasActive() > 0) {
            ToastUtil.showIfNotEmpty("\u8bf7\u5c06\u5f53\u524d\u6b63\u5728\u6392\u961f\u548c\u8fc7\u53f7\u7684\u5ea7\u4f4d\u53f7\u7801\u5f52\u96f6");
        } else {
            fragment.showConfirmCancelDialog("\u9000\u51fa\u767b\u5f55",
                    new LogoutClickListener(this),
                    null);
        }
    }
}
