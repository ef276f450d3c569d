package cn.com.pelribex.queue.base;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import cn.com.pelribex.queue.model.room.AppDataBase;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Base of the screens' view models: the database, the messages a screen shows, and the
 * subscriptions ended with the view model.
 */
public class BaseViewModel extends AndroidViewModel implements LifecycleObserver {

    public final Application app;
    /** Shown in a confirm dialog by the top screens. */
    public MutableLiveData<String> confirmMessage = new MutableLiveData<>();
    /** Shown in a confirm dialog. */
    public MutableLiveData<String> warningMessage = new MutableLiveData<>();
    /** Shown as a toast. */
    public MutableLiveData<String> toastMessage = new MutableLiveData<>();
    /**
     * Subscriptions added here are disposed when the view model is cleared, so none outlives the
     * screen.
     */
    protected CompositeDisposable compositeDisposable = new CompositeDisposable();

    public BaseViewModel(@NonNull Application application) {
        super(application);
        app = application;
    }

    /**
     * Always AppDataBase.getInstance(); the view model keeps no database of its own.
     */
    public AppDataBase getDatabase() {
        return AppDataBase.getInstance();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // clear, not dispose, so the container could still take new subscriptions.
        compositeDisposable.clear();
    }
}
