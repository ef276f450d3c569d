/*
 * Turns each emitted list of waiting entries into a count map and posts it to the view model's
 * queueCounts, which in turn feeds the title data.
 */
package cn.com.pelribex.queue.activities;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;

import cn.com.pelribex.queue.beans.QueueMinInfo;

import java.util.HashMap;
import java.util.List;

class MinInfoObserver implements Observer<List<QueueMinInfo>>{
    final MobileTopViewModel viewModel;

    MinInfoObserver(MobileTopViewModel target) {
            viewModel = target;
        }

        @Override
        public void onChanged(@Nullable List<QueueMinInfo> minInfos) {
            HashMap<Integer, Integer> counts = new HashMap<>();
            // Each entry adds one under its own table id and one under key -1, so -1 ends up as
            // the total; e.g. table ids 3, 3, 5 give {3=2, 5=1, -1=3}.
            for (QueueMinInfo info : minInfos) {
                MobileTopViewModel.incrementCount(viewModel, counts, info.getTableId());//分类统计
                MobileTopViewModel.incrementCount(viewModel, counts, -1);             //等位总数
            }
            viewModel.queueCounts.postValue(counts);
        }
    }
