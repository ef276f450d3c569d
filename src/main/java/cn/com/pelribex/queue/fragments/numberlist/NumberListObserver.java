/*
 * Pushes each list emitted by the view model into the fragment. It replaces queueList and the
 * adapter data with the same list, so positions in both match.
 */
package cn.com.pelribex.queue.fragments.numberlist;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;

import cn.com.pelribex.queue.beans.QueueBean;

import java.util.List;

class NumberListObserver implements Observer {
    final NumberListFragment fragment;

    NumberListObserver(NumberListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(@Nullable Object o) {

        List<QueueBean> beanList = (List<QueueBean>) o;

        fragment.queueList = beanList;
        fragment.queueAdapter.setNewData(beanList);
    }
}
