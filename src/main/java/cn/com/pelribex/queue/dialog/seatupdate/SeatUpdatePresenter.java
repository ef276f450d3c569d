/*
 * Reads and replaces a table's seats in the local database for the seat editing dialogs, calling
 * back into the view with results.
 */
package cn.com.pelribex.queue.dialog.seatupdate;

import android.text.TextUtils;

import cn.com.pelribex.queue.download.BasePresenter;
import cn.com.pelribex.queue.model.room.AppDataBase;
import cn.com.pelribex.queue.model.room.table.QueueSeatBean;

import java.util.List;

public class SeatUpdatePresenter extends BasePresenter<SeatUpdateView> {

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }

    public void loadSeats(int tableId) {
        List<QueueSeatBean> qss = AppDataBase.getInstance().queueSeatDao().getSeatsByTableId(tableId);
        view.showSeats(qss);
    }

    public void saveSeats(int tableId, List<QueueSeatBean> seats) {
        for(QueueSeatBean seat:seats) {
            // A single row with an empty code or name stops the whole save with a toast, and
            // nothing is written.
            if(TextUtils.isEmpty(seat.getName()) || TextUtils.isEmpty(seat.getCode())) {
                view.showToast("编号或客位名称不能为空，请仔细检查");
                return;
            }
        }
        // Deleting all of the table's seats and then inserting the list makes the stored set match
        // the edited list, including removals.
        AppDataBase.getInstance().queueSeatDao().deleteByTable(tableId);
        AppDataBase.getInstance().queueSeatDao().insertAll(seats);
        view.close();
    }
}
