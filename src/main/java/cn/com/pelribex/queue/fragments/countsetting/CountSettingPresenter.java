/*
 * Presenter contract for the count views: choose a title by position, load the counts, and print
 * them.
 */
package cn.com.pelribex.queue.fragments.countsetting;

import cn.com.pelribex.queue.download.BasePresenter;

public abstract class CountSettingPresenter extends BasePresenter<CountSettingView> {
    public abstract void selectTitle(int position);
    public abstract void loadCounts();
    public abstract void printCounts();
}
