/*
 * Ignores the emitted item and runs RefreshTimeTask inside one Room transaction on the view
 * model's database, so the task's writes commit together, or roll back together if it throws.
 */
package cn.com.pelribex.queue.activities;

import cn.com.pelribex.queue.model.room.AppDataBase;

import io.reactivex.functions.Consumer;

public final class ClearTransactionConsumer implements Consumer {
    public final cn.com.pelribex.queue.activities.MobileTopViewModel owner;

    @Override
    public final void accept(Object obj) {

        cn.com.pelribex.queue.activities.MobileTopViewModel host = this.owner;
        AppDataBase db = host.getDatabase();
        db.runInTransaction(new RefreshTimeTask(host, db));
    }

    public ClearTransactionConsumer(cn.com.pelribex.queue.activities.MobileTopViewModel viewModel) {
        this.owner = viewModel;
    }
}
