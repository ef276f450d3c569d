/*
 * Drives login-screen state. The user id and password come from stored preferences, and first-run
 * data setup merges the voice-file copy and the database seeding into one background job whose
 * result comes back on the main thread.
 */
package cn.com.pelribex.queue.activities.login;

import android.app.Application;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;

import cn.com.pelribex.queue.base.BaseViewModel;
import cn.com.pelribex.queue.model.DbCopyModel;
import cn.com.pelribex.queue.network.RxSchedulers;
import cn.com.pelribex.queue.util.PreferenceStore;
import cn.com.pelribex.queue.util.StackTraceObserver;

import io.reactivex.Observable;

import java.io.File;

public class LoginViewModel extends BaseViewModel {

    public ObservableField<String> headerText = new ObservableField<>(PreferenceStore.getUserId());
    public ObservableField<String> footerText = new ObservableField<>(PreferenceStore.getPassword());

    /**
     * Shared with DatabaseInitializer, which calls init or copyFromSqLite on it from the
     * background thread.
     */
    DbCopyModel dbCopier = new DbCopyModel();

    public LoginViewModel(@NonNull Application application) {
        super(application);
    }

    public void initDatabase() {
        // merge completes only after both sources complete, so onComplete marks both versions done
        // together. If either source errors, the versions stay unsaved and setup runs again next
        // time.
        Observable.merge(Observable.create(new WavCopier(this)),
                Observable.create(new DatabaseInitializer(this)))
                .compose(RxSchedulers.ioToMain())
                .subscribe(new StackTraceObserver<Integer>() {
                    @Override
                    public void onComplete() {
                        PreferenceStore.setDatabaseVersion(2);
                        // WavCopier skips copying once the voice version reaches 4, so this stamp
                        // stops the copy from repeating.
                        PreferenceStore.setVoiceVersion(4);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        warningMessage.postValue("数据初始化失败");
                    }
                });
    }

    /**
     * Renames the file by appending the current millis to its path, then deletes that renamed
     * path. Both return values are ignored, so if the rename fails the original file remains.
     */
    static void removeFile(LoginViewModel viewModel, File oldRes) {
        // 重命名
        File to = new File(oldRes.getAbsolutePath() + System.currentTimeMillis());
        oldRes.renameTo(to);
        // 删除
        to.delete();
    }
}
