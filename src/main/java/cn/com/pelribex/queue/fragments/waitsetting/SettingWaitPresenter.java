/*
 * Presenter contract for the wait-list screen: the fragment calls loadWaitList on resume and when
 * shown, and the clear button calls resetNumber.
 */
package cn.com.pelribex.queue.fragments.waitsetting;

import cn.com.pelribex.queue.download.BasePresenter;

public abstract class SettingWaitPresenter extends BasePresenter<SettingWaitView> {

    protected abstract void loadWaitList();

    public abstract void resetNumber();

}
