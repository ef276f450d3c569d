/*
 * Refreshes the waiting time of queued items as a Runnable. It loads every waiting entry, sets
 * each one's duration from its stored time to the current time, and writes them back with
 * insertAll. It then posts an RxBusRefreshItem carrying Settings.count, the table id last chosen
 * by selectTab. It also computes the screen diagonal and logs whether it is at least 7 inches,
 * together with that id.
 */
package cn.com.pelribex.queue.activities;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import cn.com.pelribex.queue.beans.rxbus.RxBusRefreshItem;
import cn.com.pelribex.queue.bluetooth.TimeUtils;
import cn.com.pelribex.queue.config.Settings;
import cn.com.pelribex.queue.model.room.AppDataBase;
import cn.com.pelribex.queue.model.room.table.QueueItemBean;
import cn.com.pelribex.queue.util.AppLogger;
import cn.com.pelribex.queue.util.RxBus;

import java.util.List;

/**
 * 刷新item耗时Task
 */
class RefreshTimeTask implements Runnable {
    final AppDataBase database;

    RefreshTimeTask(MobileTopViewModel model, AppDataBase database) {
        this.database = database;
    }

    @Override
    public void run() {
        // The current time is read once, so every item's duration is measured against the same
        // instant.
        String y = TimeUtils.getCurrentTime();
        // 一次性取出全部排号
        List<QueueItemBean> allWait = database.queueDao().getAllWait();
        for (QueueItemBean item : allWait) {
            item.setDuration(TimeUtils.getDuration(y, item.getTime()));
        }

        AppDataBase.getInstance().queueDao().insertAll(allWait);

        // 屏幕对角线尺寸（英寸）不小于7视为平板
        Display display = ((WindowManager) QueueApplication.getInstance().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        Point point = new Point();
        display.getRealSize(point);
        // The diagonal comes from physical pixels divided by dpi on each axis. For example,
        // 1080x1920 at 420 dpi gives 2.57 and 4.57 inches, and √(6.61+20.90) ≈ 5.2, so the flag is
        // false.
        double pow = Math.pow(point.x / metrics.xdpi, 2.0);
        double screenInches = Math.sqrt(Math.pow(point.y / metrics.ydpi, 2.0) + pow);
        Log.d("PhoneUtil", "screenInches:" + screenInches);
        boolean enabled2 = screenInches >= 7.0;
        AppLogger.logMessage("排队列表时间刷新：" + enabled2 + ">>" + Settings.count);
        RxBus.getInstance().post(new RxBusRefreshItem(Settings.count, "时间刷新"));
    }
}
