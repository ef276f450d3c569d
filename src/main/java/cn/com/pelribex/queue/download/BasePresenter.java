/*
 * Holds one view reference: attachView sets it, detachView nulls it, and subclasses define start
 * and stop.
 */
package cn.com.pelribex.queue.download;

import cn.com.pelribex.queue.view.BaseView;

public abstract class BasePresenter<T extends BaseView> {
    protected T view;

    public void attachView(T view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
    }

    public abstract void start();

    public abstract void stop();
}
