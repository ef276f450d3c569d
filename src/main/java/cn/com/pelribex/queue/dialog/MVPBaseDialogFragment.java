/*
 * Ties a presenter to a dialog fragment's lifecycle. onCreate creates and starts it,
 * onActivityCreated attaches this fragment as its view, onDestroyView detaches it and onDestroy
 * stops it. Subclasses supply the presenter through createPresenter, which must not return null,
 * because each of these hooks uses the presenter without a null check.
 */
package cn.com.pelribex.queue.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import cn.com.pelribex.queue.download.BasePresenter;
import cn.com.pelribex.queue.util.ToastUtil;
import cn.com.pelribex.queue.view.BaseView;

public abstract class MVPBaseDialogFragment<T extends BasePresenter> extends BaseDialogFragment implements BaseView {
    public T presenter;

    protected Context context;

    @Override
    public void showToast(String message) {
        // Messages are dropped before the fragment is attached, or when they are empty.
        if (context == null || TextUtils.isEmpty(message)) {
            return;
        }
        ToastUtil.showIfNotEmpty(message);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter.attachView(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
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

    /**
     * Called on every onCreate, so a recreated fragment gets a fresh presenter.
     */
    protected abstract T createPresenter();
}
