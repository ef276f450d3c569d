/*
 * Presenter for the waiting-queue settings. loadWaitList fetches wait info through WaitModel,
 * shows it, and caches it in waitInfos, or sets waitInfos to null if the load fails. resetNumber
 * reads that cache: it refuses while any entry still has tables waiting. Otherwise it asks
 * UpdateQueue to clear, and on success it clears local data, stamps the clear time, reloads the
 * list and posts a refresh event on RxBus.
 */
package cn.com.pelribex.queue.download;

import cn.com.pelribex.queue.beans.rxbus.RxBusRefreshItem;
import cn.com.pelribex.queue.fragments.waitsetting.SettingWaitPresenter;
import cn.com.pelribex.queue.fragments.waitsetting.SettingWaitView;
import cn.com.pelribex.queue.model.UpdateQueue;
import cn.com.pelribex.queue.model.WaitModel;
import cn.com.pelribex.queue.offline.ClearOrdersCallback;
import cn.com.pelribex.queue.network.RxSchedulers;
import cn.com.pelribex.queue.push.bean.PushWaitinfoBean;
import cn.com.pelribex.queue.util.PreferenceStore;
import cn.com.pelribex.queue.util.RxBus;
import cn.com.pelribex.queue.util.StackTraceObserver;

import java.util.ArrayList;
import java.util.List;

public class SettingWaitPresenterImpl extends SettingWaitPresenter {

    io.reactivex.disposables.CompositeDisposable disposables;
    /**
     * Starts as an empty list, so a resetNumber call before any load counts zero waiting tables
     * and goes on to clear.
     */
    private List<PushWaitinfoBean> waitInfos = new ArrayList<>();
    private final WaitModel waitModel = WaitModel.getInstance();

    @Override
    public void start() {
        disposables = new io.reactivex.disposables.CompositeDisposable();
    }

    @Override
    public void stop() {
        disposables.clear();
    }

    @Override
    public void resetNumber() {
        if (waitInfos == null) {
            // The last load failed, so the waiting count is unknown; load again first.
            loadWaitList();
            return;
        }
        int waittingOrders = 0;
        // Adds up the wait counts of all entries; with entries of 2, 0 and 3 the total is 5, and
        // the reset is refused with a message that includes that count.
        for (PushWaitinfoBean info : waitInfos) {
            if (0 != info.getWait()) {
                waittingOrders = waittingOrders + info.getWait();
            }
        }
        if(waittingOrders > 0){
            view.showToast("\u8fd8\u6709" + waittingOrders + "\u684c\u5728\u7b49\u5019\uff0c\u4e0d\u80fd\u8fdb\u884c\u5f52\u96f6\u64cd\u4f5c\uff0c\u8bf7\u5904\u7406\uff08\u5c31\u9910/\u8fc7\u53f7\uff09\u5b8c\u518d\u64cd\u4f5c\u3002");
            return;
        }

        UpdateQueue updateQueue = UpdateQueue.getInstance();
        updateQueue.clear(new ClearOrdersCallback() {
            @Override
            public void onClearSuccess() {
                // The local data and clear time are reset before the list is reloaded, so the
                // reload reflects the cleared state and later count reports start from this
                // moment.
                updateQueue.clearDb();
                PreferenceStore.updateClearTime();
                loadWaitList();
                RxBus.getInstance().post(new RxBusRefreshItem(-2, "clearWaitData"));
                view.showToast("\u5f52\u96f6\u6210\u529f");
            }

            @Override
            public void onError(String errMsg) {
                view.showToast(errMsg);
            }
        });

    }

    @Override
    public void loadWaitList() {
        waitModel.getWaitInfo()
                .compose(RxSchedulers.ioToMain())
                .subscribe(new StackTraceObserver<List<PushWaitinfoBean>>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                        // Tracked so that stop() disposes it.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(List<PushWaitinfoBean> pushWaitinfoBeans) {
                        ((SettingWaitView) view).showWaitList(pushWaitinfoBeans);
                        // The cached list is what resetNumber checks next.
                        waitInfos = pushWaitinfoBeans;
                    }

                    @Override
                    public void onError(Throwable e) {
                        // null marks the failed load so the next resetNumber loads again instead
                        // of trusting stale data.
                        waitInfos = null;
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }
}
