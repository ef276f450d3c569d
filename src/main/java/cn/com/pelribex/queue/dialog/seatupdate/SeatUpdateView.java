/*
 * Callbacks the seat presenter uses: close the dialog after a save, and show loaded seats.
 */
package cn.com.pelribex.queue.dialog.seatupdate;

import cn.com.pelribex.queue.model.room.table.QueueSeatBean;
import cn.com.pelribex.queue.view.BaseView;

import java.util.List;

public interface SeatUpdateView extends BaseView {
    void close();
    void showSeats(List<QueueSeatBean> seats);
}
