/*
 * Pages one fragment per table and titles each page from the table at the same index. The title
 * gets a type prefix when the stored table-type flag is on.
 */
package cn.com.pelribex.queue.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.text.TextUtils;

import cn.com.pelribex.queue.fragments.top.MobileTopFragment;
import cn.com.pelribex.queue.model.room.table.QueueTableBean;
import cn.com.pelribex.queue.util.PreferenceStore;

import java.util.ArrayList;
import java.util.List;

public class QueueViewPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Read once at construction, so later preference changes apply only to a new adapter.
     */
    boolean showType = PreferenceStore.isTableTypeFlag();

    private ArrayList<MobileTopFragment> fragments;
    private List<QueueTableBean> tables;

    public QueueViewPagerAdapter(FragmentManager fm,
                                 ArrayList<MobileTopFragment> fragments,
                                 List<QueueTableBean> tables) {
        super(fm);
        this.fragments = fragments;
        this.tables = tables;
    }


    @Override
    public int getCount() {
        // The page count comes from fragments, but getPageTitle indexes tables at the same
        // position. tables must therefore hold at least as many entries, in matching order.
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        QueueTableBean table = tables.get(position);
        // With the flag on, type "H" and name "A" give "H-A". With the flag off or an empty type,
        // the title is just "A".
        if (!showType || TextUtils.isEmpty(table.getTypeStr())) {
            return table.getName();
        } else {

            return table.getTypeStr() + "-" + table.getName();
        }
    }
}
