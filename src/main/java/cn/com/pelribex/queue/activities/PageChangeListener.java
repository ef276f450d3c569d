package cn.com.pelribex.queue.activities;

import android.support.v4.view.ViewPager;

/**
 * A swipe to another table's page selects that table's tab.
 */
class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {

    final MobileTopActivity activity;

    PageChangeListener(MobileTopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        // The page position is used as the tab index, so pages and tabs must keep the same order.
        activity.selectTab(position);
    }
}
