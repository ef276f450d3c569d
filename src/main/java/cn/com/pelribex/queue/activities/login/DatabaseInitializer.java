/*
 * Seeds the Room database when its queue table is empty. If the local SQLite source has no table
 * infos, the view model's copier initializes defaults; otherwise it copies that data over.
 */
package cn.com.pelribex.queue.activities.login;

import cn.com.pelribex.queue.model.LocalDataSource;
import cn.com.pelribex.queue.model.room.AppDataBase;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

class DatabaseInitializer implements ObservableOnSubscribe<Integer> {

    final LoginViewModel viewModel;

    DatabaseInitializer(LoginViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
        if (AppDataBase.getInstance().queueTableDao().selectAll().isEmpty()) {
            if (LocalDataSource.getInstance().getTableInfos().isEmpty()) {
                viewModel.dbCopier.init();
            } else {
                viewModel.dbCopier.copyFromSqLite();
            }
        }
        // Emits 1 and completes even when rows already exist, so the merged stream in initDatabase
        // can still finish.
        emitter.onNext(1);
        emitter.onComplete();
    }
}
