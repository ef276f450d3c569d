/*
 * Reloads the table settings from the database on every call and keeps them in a static field.
 * Before returning the rows, it marks the first and last non-VIP rows.
 */
package cn.com.pelribex.queue.model;

import cn.com.pelribex.queue.model.room.AppDataBase;
import cn.com.pelribex.queue.model.room.table.QueueTableBean;

import java.util.List;

public class TableSettingCache {
    private static List<QueueTableBean> cache;

    public static void clearTableSetting(){
        cache = null;
    }

    public static List<QueueTableBean> getTableSettingInfo(){

        cache = AppDataBase.getInstance().queueTableDao().selectAll();

        // The last flag goes to the final row, or to the row before it when the final row is VIP.
        // Any indexing exception is caught and printed, and then no last flag is set.
        if(cache.size()>0){
            try {
                if(cache.get(cache.size()-1).isVip()){
                    cache.get(cache.size()-2).setLast(true);
                }else{
                    cache.get(cache.size()-1).setLast(true);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        // Only the first non-VIP row in list order gets the first flag.
        for (QueueTableBean tableBean : cache) {
            if(!tableBean.isVip()){
                tableBean.setFirst(true);
                break;
            }
        }
        return cache;
    }
}
