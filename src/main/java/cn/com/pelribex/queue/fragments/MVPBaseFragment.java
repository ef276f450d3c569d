/*
 * Ties a presenter to the fragment lifecycle. createPresenter builds it and start runs in
 * onCreate, attachView runs in onActivityCreated, detachView in onDestroyView, and stop in
 * onDestroy. Subclasses only supply createPresenter, and presenter is non-null from onCreate
 * onward.
 */
package cn.com.pelribex.queue.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.com.pelribex.queue.download.BasePresenter;
import cn.com.pelribex.queue.util.ToastUtil;
import cn.com.pelribex.queue.view.BaseView;

public abstract class MVPBaseFragment<T extends BasePresenter> extends BaseFragment implements BaseView {

    public T presenter;

    @Override
    public void showToast(String msg) {
        ToastUtil.showIfNotEmpty(msg);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        presenter.attachView(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
        presenter.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.stop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
    }

    protected abstract T createPresenter();
}
