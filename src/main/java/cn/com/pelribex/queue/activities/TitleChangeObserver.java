/*
 * LiveData observer for MobileTopActivity's tab titles. When the bean reports a change it replaces
 * tableList and rebuilds the pager; on every update it refreshes the tab badges.
 */
package cn.com.pelribex.queue.activities;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;

import cn.com.pelribex.queue.beans.MobileTitleBean;

class TitleChangeObserver
        implements Observer {

    final MobileTopActivity activity;

    TitleChangeObserver(MobileTopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(@Nullable Object value) {
        MobileTitleBean titleBean = (MobileTitleBean) value;
        if (titleBean.isHasChange()) {
            // Clearing before addAll replaces the list rather than appending to it.
            activity.tableList.clear();
            activity.tableList.addAll(titleBean.getList());
            MobileTopActivity.setupPager(activity);
        }
        MobileTopActivity.updateTabBadges(activity);
    }
}
