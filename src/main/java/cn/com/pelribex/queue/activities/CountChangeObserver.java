/*
 * Rebuilds the title data from the view model whenever the per-table waiting counts change,
 * pairing them with the table list it holds at that moment. Nothing is published until that list
 * has loaded, and a count update is always sent with hasChange false.
 */
package cn.com.pelribex.queue.activities;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;
import android.util.Log;

import cn.com.pelribex.queue.model.room.table.QueueTableBean;

import java.util.HashMap;
import java.util.List;

class CountChangeObserver implements Observer<HashMap<Integer,Integer>>  {
    final MobileTopViewModel viewModel;

    CountChangeObserver(MobileTopViewModel target) {
            viewModel = target;
        }

        @Override
        public void onChanged(@Nullable HashMap<Integer, Integer> counts) {
            Log.d("MobileTopViewModel", "onChanged: 获取到客位数据信息");
            List<QueueTableBean> list = viewModel.queueTables.getValue();
            if(list!=null){
                MobileTopViewModel.publishCombined(viewModel, counts,list,false);
            }
        }
    }
