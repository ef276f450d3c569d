/*
 * Drives the loading dialog around the feedback upload: it is shown on subscribe and dismissed on
 * success, completion or error.
 */
package cn.com.pelribex.queue.fragments;

import cn.com.pelribex.queue.util.StackTraceObserver;
import cn.com.pelribex.queue.util.ToastUtil;

import com.pelribex.logfeedback.LoggerUtils;

import io.reactivex.disposables.Disposable;

class FeedbackUploadSubscriber extends StackTraceObserver<Object> {
    final SettingFeedBackFragment fragment;

    FeedbackUploadSubscriber(SettingFeedBackFragment settingFeedBackFragment) {
        this.fragment = settingFeedBackFragment;
    }

    @Override
    public void onComplete() {
        super.onComplete();
        fragment.dismissLoadingDialog();
    }

    @Override
    public void onError(Throwable th) {
        fragment.dismissLoadingDialog();
        // On failure the local logs are kept, and the error text is shown in a confirm dialog.
        fragment.showConfirmDialog(th.getMessage(), null);
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        super.onSubscribe(disposable);
        fragment.showLoadingDialog();
    }

    @Override
    public void onNext(Object obj) {
        // Local logs are deleted only after the upload succeeds.
        LoggerUtils.deleteAll();
        fragment.dismissLoadingDialog();
        ToastUtil.showIfNotEmpty("上传成功");
    }
}
