/*
 * Combines a newly posted list of customer-type integers with the model's current queue counts,
 * and passes both to MobileTopViewModel.publishCombined.
 */
package cn.com.pelribex.queue.activities;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;
import android.util.Log;

import java.util.HashMap;
import java.util.List;

class CustomerTypeObserver implements Observer {
    final MobileTopViewModel model;

    CustomerTypeObserver(MobileTopViewModel model) {
        this.model = model;
    }

    @Override
    public void onChanged(@Nullable Object o) {
        List<Integer> types = (List<Integer>) o;
        Log.d("MobileTopViewModel", "onChanged: 获取到客位新型信息");
        // getValue returns null if no counts have been posted yet, and that null is handed on
        // unchanged.
        HashMap<Integer, Integer> counts = model.queueCounts.getValue();
        MobileTopViewModel.publishCombined(model, counts, types, true);
    }
}
