/*
 * Shows the numbers queued for the selected table, with a table list for switching tables.
 * initViews wires two adapters, the listener classes of this package and the view-model observers.
 * queueList is replaced by NumberListObserver on each emission, and the listeners and static
 * helpers index into it by position. The static helpers decide, by operation code, whether an
 * action runs directly, after a confirmation dialog or after a seat chooser. Two RxBus
 * subscriptions handle batch calls and refresh events, and onDestroyView releases them along with
 * the forever observer.
 */
package cn.com.pelribex.queue.fragments.numberlist;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import cn.com.pelribex.queue.R;
import cn.com.pelribex.queue.activities.MobileTopViewModel;
import cn.com.pelribex.queue.adapters.QueueAdapterNew;
import cn.com.pelribex.queue.adapters.TableListAdapter;
import cn.com.pelribex.queue.app.AppCache;
import cn.com.pelribex.queue.base.BaseBindingFragment;
import cn.com.pelribex.queue.base.BaseViewModel;
import cn.com.pelribex.queue.beans.MobileTitleBean;
import cn.com.pelribex.queue.beans.QueueBean;
import cn.com.pelribex.queue.beans.rxbus.RxBusBatchCall;
import cn.com.pelribex.queue.beans.rxbus.RxBusRefreshItem;
import cn.com.pelribex.queue.databinding.FragmentNumberListBinding;
import cn.com.pelribex.queue.dialog.ChangePeopleDialog;
import cn.com.pelribex.queue.dialog.ConfirmCancelDialog;
import cn.com.pelribex.queue.dialog.MessageDialog;
import cn.com.pelribex.queue.dialog.chose.ChoseDialog;
import cn.com.pelribex.queue.model.UpdateQueue;
import cn.com.pelribex.queue.model.room.table.QueueTableBean;
import cn.com.pelribex.queue.network.RxSchedulers;
import cn.com.pelribex.queue.util.AppLogger;
import cn.com.pelribex.queue.util.RxBus;
import cn.com.pelribex.queue.config.Settings;
import cn.com.pelribex.queue.util.StackTraceObserver;
import cn.com.pelribex.queue.util.ToastUtil;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class NumberListFragment extends BaseBindingFragment<FragmentNumberListBinding, NumberListViewModel> {

    public static final int INITIAL = 0;

    QueueAdapterNew queueAdapter;
    TableListAdapter tableAdapter;
    /**
     * Shares its instance with the adapter once NumberListObserver runs, so positions from adapter
     * callbacks index into it.
     */
    List<QueueBean> queueList = new ArrayList<>();


    /**
     * Holds the batch-call subscriptions, including those added each time an error triggers a
     * re-subscribe.
     */
    private io.reactivex.disposables.CompositeDisposable disposables;
    /**
     * The single refresh-event subscription; a new subscription disposes the previous one.
     */
    private io.reactivex.disposables.Disposable rxBusDisposable;


    private MobileTopViewModel topViewModel;
    /**
     * Kept in a field because it is registered with observeForever and must be removed by the same
     * reference in onDestroyView.
     */
    private Observer<MobileTitleBean> topTitleObserver;

    @Override
    protected ViewDataBinding createBinding(LayoutInflater inflater) {
        return FragmentNumberListBinding.inflate(inflater);
    }

    @Override
    protected BaseViewModel createViewModel() {
        return (NumberListViewModel) ViewModelProviders.of(this).get(NumberListViewModel.class);
    }

    @Override
    protected void initViews() {

        tableAdapter = new TableListAdapter(new ArrayList<>());

        // 获取顶部的实例，订阅有无变化
        topViewModel = ViewModelProviders.of(this).get(MobileTopViewModel.class);

        // Reacts to title changes from the top view model. When the bean reports a change, the
        // first table in the list becomes selected and the queue reloads for it. Otherwise only
        // the table list is refreshed and the current selection stays.
        topTitleObserver = new Observer<MobileTitleBean>() {
            @Override
            public void onChanged(@Nullable MobileTitleBean mobileTitleBean) {
                Log.d("NumberListFragment", "onChanged: " + mobileTitleBean.toString());
                if (mobileTitleBean.isHasChange()) {
                    tableAdapter.setNewData(mobileTitleBean.getList());

                    QueueTableBean firstBean = (QueueTableBean) mobileTitleBean.getList().get(0);

                    int id = firstBean.getId();
                    tableAdapter.setSelectedId(id);

                    // setTableInfo already calls loadQueue, so the queue is loaded twice on a
                    // change.
                    viewModel.setTableInfo(id, firstBean.getTypeId());

                    // The selected id is also copied into AppCache.count, as
                    // TableItemClickListener does on a tab tap.
                    AppCache.count = tableAdapter.getSelectedId();
                    viewModel.loadQueue();
                }else {
                    tableAdapter.setNewData(mobileTitleBean.getList());
                }


            }
        };
        // observeForever ignores the fragment lifecycle, which is why onDestroyView removes this
        // observer.
        topViewModel.titleBean.observeForever(topTitleObserver);


        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        Drawable dividerDrawable = getResources().getDrawable(R.drawable.divider_d1d1d1);
        dividerItemDecoration.setDrawable(dividerDrawable);
        binding.firstList.addItemDecoration(dividerItemDecoration);
        binding.secondList.setAdapter(tableAdapter);

        queueAdapter = new QueueAdapterNew(getChildFragmentManager(), new ArrayList<>());
        queueAdapter.setOnItemChildClickListener(new NumberItemChildClickListener(this));
        queueAdapter.setOnItemChildLongClickListener(new NumberItemChildLongClickListener(this));
        queueAdapter.setListener(new NumberActionListener(this));


        binding.firstList.setAdapter(queueAdapter);


        viewModel.queueLiveData.observe(this, new NumberListObserver(this));

        disposables = new io.reactivex.disposables.CompositeDisposable();

        subscribeRxBus();


        tableAdapter.setOnItemClickListener(new TableItemClickListener(this));

        
        // Registered after NumberActionListener above, so it is the listener most recently given
        // to the adapter; its onFinish also saves the operation.
        queueAdapter.setListener(new FlatNumberActionListener(this));
    }

    private void subscribeRxBus() {

        /*
               批量叫号
         */
        RxBus.getInstance().toObservable(RxBusBatchCall.class)
                .map(new Function<Object, Integer>() {
                    @Override
                    public Integer apply(Object o) throws Exception {
                        RxBusBatchCall bean = (RxBusBatchCall) o;
                        int position = bean.getPosition();
                        List<QueueBean> beans = new ArrayList<>();
                        for (int i = 0; i < queueList.size(); i++) {
                            if (i <= position) {
                                beans.add(queueList.get(i));
                            } else {
                                break;
                            }
                        }

                        // 此时执行批量操作
                        UpdateQueue.getInstance().operateQueueItems(beans);

                        return 1;
                    }
                }).compose(RxSchedulers.ioToMain())
                .subscribe(new StackTraceObserver<Integer>() {
                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showIfNotEmpty("批量叫号失败");
                        // An error ends the Rx stream, so subscribing again keeps batch-call
                        // events coming. This also re-creates the refresh subscription, whose
                        // onSubscribe disposes the old one.
                        subscribeRxBus();
                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                        disposables.add(d);
                    }
                });

        /*
               刷新数据
         */
        RxBus.getInstance().toObservable(RxBusRefreshItem.class)
                .compose(RxSchedulers.ioToMain())
                .subscribe(new io.reactivex.Observer<Object>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                        // Disposes any earlier refresh subscription, so repeated subscribeRxBus
                        // calls leave only one active.
                        if (rxBusDisposable != null) rxBusDisposable.dispose();
                        rxBusDisposable = d;
                    }

                    @Override
                    public void onNext(Object o) {
                        RxBusRefreshItem bean = (RxBusRefreshItem) o;
                        AppLogger.log(("RxBusRefreshItem:>" + bean.toString()) +
                                ">>>AdapterSelectId:" + tableAdapter.getSelectedId());

                        // 刷新列表
                        if (tableAdapter.getSelectedId() == bean.getTableID()) {
                            viewModel.loadQueue();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Handles a call. When Settings.isCallTable() is on, it opens ChoseDialog with the row's table
     * id, and QueueCallListener makes the call once a seat is chosen. Otherwise the operation runs
     * directly.
     */
    static void handleCallOperation(NumberListFragment fragment, int position, int logic) {

        /*
                   弹出选座
         */
        if (Settings.isCallTable()) {

            QueueBean b = (QueueBean) fragment.queueAdapter.getItem(position);

            // The bean stores the table id as a string; Integer.parseInt throws
            // NumberFormatException if it is not numeric.
            int tableId = Integer.parseInt(b.getTableId());
            Bundle bundle = new Bundle();
            bundle.putInt("tableId", tableId);
            ChoseDialog dialog = new ChoseDialog();
            dialog.setArguments(bundle);

            dialog.setOnSeatSelectedListener(new QueueCallListener(fragment, position));

            dialog.show(fragment.getChildFragmentManager(), "ChoseDialog");
        } else {
            fragment.viewModel.operateItem(position, logic);
        }
    }

    /**
     * Applies codes 3, 4 and 6 behind a confirmation dialog, except that codes 3 and 4 on the
     * first row run at once. For example, code 4 at position 0 calls operateItem directly, while
     * code 4 at position 1 first shows the confirm_pass message.
     */
    static void handleConfirmOperation(NumberListFragment fragment, int position, int logic) {

        QueueBean b = fragment.queueList.get(position);

        //排号（第一个）
        if (position == 0) {
            //过号
            //直接处理
            if (logic == 3 || logic == 4) {
                fragment.viewModel.operateItem(position, logic);
                return;
            }
        }

        // Code 4 keeps the default pass message, code 3 switches to the eat message, and code 6
        // builds its own text that already contains the name.
        String msgFormat = fragment.getString(R.string.confirm_pass);

        if (logic == 3) {
            msgFormat = fragment.getString(R.string.confirm_eat);
        }

        if (logic == 6) {
            msgFormat = "确认删除" + b.getQueueName() + "?";
        }

        ConfirmCancelDialog dialog = new ConfirmCancelDialog();
        // String.format fills the queue name into the string-resource messages; the code-6 text
        // has no format specifier, so the extra argument is ignored.
        dialog.show(String.format(msgFormat, b.getQueueName()), new ConfirmClickListener(fragment, position, logic), null, fragment.getChildFragmentManager());

    }


    @Override
    public void onDestroyView() {
        disposables.clear();
        topViewModel.titleBean.removeObserver(topTitleObserver);
        if (rxBusDisposable != null) rxBusDisposable.dispose();
        super.onDestroyView();
    }

    /**
     * Opens the head-count popup beside the tapped view unless the selected table id is -2. When
     * the popup is dismissed, operation code 7 is applied to the row.
     */
    static void showChangePeopleDialog(NumberListFragment fragment, View view, int position) {

        if (fragment.tableAdapter.getSelectedId() == -2) {
            return;
        }


        QueueBean bean = (QueueBean) fragment.queueAdapter.getItem(position);

        int[] location = new int[2];
        view.getLocationOnScreen(location);

        ChangePeopleDialog dialog = new ChangePeopleDialog(fragment.context, bean);

        dialog.setOnDismissListener(() -> {
            fragment.viewModel.operateItem(position, 7);
        });

        // Anchors the popup at the view's right edge and vertical middle: a view at (100, 200)
        // sized 80 by 40 puts it at (180, 220).
        dialog.showAtLocation(view, 0, location[0] + view.getWidth(), location[1] + view.getHeight() / 2);

    }

    /**
     * Shows the row's remark as a drop-down under the view; a null bean or an empty remark shows
     * nothing.
     */
    static void showRemarkDialog(NumberListFragment fragment, View view, QueueBean bean) {
        if (bean == null || TextUtils.isEmpty(bean.getRemark()))
            return;

        MessageDialog messageDialog = new MessageDialog(fragment.context);
        messageDialog.setMessage(bean.getRemark());
        messageDialog.showAsDropDown(view);
    }
}
