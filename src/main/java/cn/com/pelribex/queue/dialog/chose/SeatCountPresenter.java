/*
 * Presenter that reads the table-type counts and seats directly from AppDataBase on the calling
 * thread and pushes both to the view.
 */
package cn.com.pelribex.queue.dialog.chose;

import cn.com.pelribex.queue.beans.SeatCountBean;
import cn.com.pelribex.queue.model.room.AppDataBase;
import cn.com.pelribex.queue.model.room.table.QueueSeatBean;

import java.util.List;

public class SeatCountPresenter extends ChoseDialogPresenter {
    @Override
    public void start() {

    }

    @Override
    public void loadSeats(int tableType) {
        List<SeatCountBean> seatCountBeans = AppDataBase.getInstance().queueTableDao().getSeatCountInfo();
        // A synthetic "全部" tab with table id 100 is inserted first.
        SeatCountBean allBean = new SeatCountBean();
        allBean.setName("全部");
        allBean.setTableId(100);
        int countAll = 0;
        // Its count is the sum of all type counts; counts of 3, 4 and 0 give 7.
        for (SeatCountBean seatCountBean : seatCountBeans) {
            countAll += seatCountBean.getCount();
        }
        allBean.setCount(countAll);
        // Index 0 is the row SeatCountAdapter labels by name only.
        seatCountBeans.add(0, allBean);
        view.showSeatCounts(seatCountBeans);
        // Seats are fetched after the tabs are shown, for the requested table type only.
        final List<QueueSeatBean> beans = AppDataBase.getInstance().queueSeatDao().getSeatsByTableId(tableType);
        view.showSeats(beans);
    }

    @Override
    public void stop() {

    }
}
