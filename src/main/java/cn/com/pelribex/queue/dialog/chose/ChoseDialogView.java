/*
 * View contract the seat presenter calls: showSeatCounts receives the type tabs with counts,
 * showSeats the seats of one type.
 */
package cn.com.pelribex.queue.dialog.chose;

import cn.com.pelribex.queue.beans.SeatCountBean;
import cn.com.pelribex.queue.model.room.table.QueueSeatBean;
import cn.com.pelribex.queue.view.BaseView;

import java.util.List;

public interface ChoseDialogView extends BaseView {
    void showSeatCounts(List<SeatCountBean> seatCountBeans);

    void showSeats(List<QueueSeatBean> beans);
}
