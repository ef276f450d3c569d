/*
 * Presenter base for the seat dialogs; loadSeats loads one table type.
 */
package cn.com.pelribex.queue.dialog.chose;

import cn.com.pelribex.queue.download.BasePresenter;

public abstract class ChoseDialogPresenter extends BasePresenter<ChoseDialogView> {
    public abstract void loadSeats(int tableType);
}
