/*
 * Runs on each emission and checks two text fields on the fragment. Only when both are non-empty
 * does it pass five current form values to the fragment's presenter, cast to
 * SettingCommonPresenter.
 */
package cn.com.pelribex.queue.fragments.commonsetting;

import android.text.TextUtils;

import cn.com.pelribex.queue.util.StackTraceObserver;
import cn.com.pelribex.queue.util.ToastUtil;

class OverTimeSubmitObserver extends StackTraceObserver<Object> {
    final SettingCommonFragment fragment;

    OverTimeSubmitObserver(SettingCommonFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object o) {
        // Each empty check shows its own toast and returns early, so activate never receives an
        // empty overtime or table-count value. The operate-number and tip fields are not checked
        // and can reach activate as empty strings.
        if (TextUtils.isEmpty(fragment.etOverTime.getText().toString())) {
            ToastUtil.showIfNotEmpty("\u8bf7\u8f93\u5165\u8fc7\u53f7\u540e\uff0c\u539f\u6709\u6392\u961f\u53f7\u7801\u6709\u6548\u65f6\u95f4");
            return;
        }
        if (TextUtils.isEmpty(fragment.etOverTableNum.getText().toString())) {
            ToastUtil.showIfNotEmpty("\u8bf7\u8f93\u5165\u8fc7\u53f7\u6062\u590d\uff0c\u987a\u5ef6\u684c\u6570");
            return;
        }
        ((SettingCommonPresenter) fragment.presenter).activate(
                fragment.etOperateNum.getText().toString(),
                fragment.ivRemote.isSelected(),
                fragment.etTip.getText().toString(),
                fragment.etOverTime.getText().toString(),
                fragment.etOverTableNum.getText().toString()
        );
    }
}
