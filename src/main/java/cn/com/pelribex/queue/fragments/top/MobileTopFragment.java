/*
 * Shows one page of queue entries in a RecyclerView and turns taps on a row's buttons into queue
 * operations on its MobileTopFragmentViewModel. Data flows from the view model's queueLiveData
 * into queueBeans and the adapter. Handlers take a row position, may confirm in a dialog, then
 * call operateItem, which updates the entry and reloads the list. Two RxBus subscriptions drive
 * reloads: refresh events for this table, subscribed in initViews, and batch-call events,
 * subscribed by resetAndRefresh and cleared by removeBatchCall or onDestroyView. The static
 * factories set tableId and queueType before the view model is created.
 */
package cn.com.pelribex.queue.fragments.top;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import cn.com.pelribex.queue.R;
import cn.com.pelribex.queue.adapters.QueueAdapterNew;
import cn.com.pelribex.queue.databinding.SimpleListBinding;
import cn.com.pelribex.queue.base.BaseBindingFragment;
import cn.com.pelribex.queue.base.BaseViewModel;
import cn.com.pelribex.queue.beans.QueueBean;
import cn.com.pelribex.queue.beans.rxbus.RxBusBatchCall;
import cn.com.pelribex.queue.beans.rxbus.RxBusRefreshItem;
import cn.com.pelribex.queue.dialog.ChangePeopleDialog;
import cn.com.pelribex.queue.dialog.ConfirmCancelDialog;
import cn.com.pelribex.queue.dialog.MessageDialog;
import cn.com.pelribex.queue.dialog.chose.ChoseDialogPort;
import cn.com.pelribex.queue.listener.ProgressListener;
import cn.com.pelribex.queue.network.RxSchedulers;
import cn.com.pelribex.queue.util.AppLogger;
import cn.com.pelribex.queue.util.PreferenceStore;
import cn.com.pelribex.queue.util.RxBus;
import cn.com.pelribex.queue.util.StackTraceObserver;
import cn.com.pelribex.queue.util.ToastUtil;
import cn.com.pelribex.queue.model.UpdateQueue;

import com.chad.library.adapter.base.BaseQuickAdapter;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class MobileTopFragment extends BaseBindingFragment<SimpleListBinding, MobileTopFragmentViewModel> {

    /**
     * Used both as the scroll target and as its pixel offset in resetAndRefresh.
     */
    public static final int DEFAULT_INDEX = 0;
    /**
     * Replaced by each list the view model posts. The position-based handlers read rows from it,
     * so it matches what the adapter shows.
     */
    List<QueueBean> queueBeans = new ArrayList<>();
    QueueAdapterNew adapter;

    /**
     * queueType reaches the view model as typeId through the factory.
     */
    public static MobileTopFragment newInstanceWithType(int tableId, int queueType) {

        MobileTopFragment fragment = new MobileTopFragment();
        fragment.tableId = tableId;
        fragment.queueType = queueType;
        return fragment;

    }

    /**
     * queueType stays 0 here.
     */
    public static MobileTopFragment newInstance(int tableId) {

        MobileTopFragment fragment = new MobileTopFragment();
        fragment.tableId = tableId;

        return fragment;

    }

    private int queueType;
    /**
     * Set by the static factories: -1 is the all-tables page and -2 the history page.
     */
    private int tableId;

    @Override
    protected ViewDataBinding createBinding(LayoutInflater inflater) {
        return SimpleListBinding.inflate(inflater);
    }

    @Override
    protected BaseViewModel createViewModel() {
        // ViewModelProviders returns the existing instance for this fragment if there is one, and
        // in that case the factory's ids are not used again.
        return ViewModelProviders.of(this, new MobileTopFragmentViewModelFactory(tableId, queueType)).get(MobileTopFragmentViewModel.class);
    }

    @Override
    protected void initViews() {
        Log.e("MobileTopFragment", "tableId=" + tableId);
        // An anonymous subclass whose initializer sets the divider_d1d1d1 drawable.
        binding.list.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL) {{
            setDrawable(getResources().getDrawable(R.drawable.divider_d1d1d1));
        }});
        adapter = new QueueAdapterNew(getChildFragmentManager(), queueBeans);
        adapter.setQueueMode(tableId);
        binding.list.setAdapter(adapter);
        // btn_remark runs code 3, btn_keep code 4 and btn_seqgf code 6 through the confirmation in
        // handleOperation, and btn_table calls with code 2 through handleCall. btn_back follows
        // the cancel rules, while ll_people and rl_time open popups.
        adapter.setOnItemChildClickListener((BaseQuickAdapter adapter, View view, int position) -> {
            switch (view.getId()) {
                case R.id.btn_remark:
                    handleOperation(MobileTopFragment.this, position, 3);
                    break;
                case R.id.btn_back:
                    handleCancel(position);
                    break;
                case R.id.btn_table:
                    handleCall(MobileTopFragment.this, position, 2);
                    break;
                case R.id.btn_seqgf://放弃用户
                    handleOperation(MobileTopFragment.this, position, 6);
                    break;
                case R.id.btn_keep://过号
                    handleOperation(MobileTopFragment.this, position, 4);
                    break;
                case R.id.ll_people://点击人数
                    showChangePeopleDialog(MobileTopFragment.this, view, position);
                    break;
                case R.id.rl_time: //点击备注
                    showRemarkPopup(MobileTopFragment.this, view, (QueueBean) MobileTopFragment.this.adapter.getItem(position));
                    break;
            }
        });
        adapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                // A long press on the time area cancels the entry's call through cancelQueueItem,
                // which ignores the history page.
                switch (view.getId()) {
                    case R.id.rl_time:
                        viewModel.cancelQueueItem(position);
                        break;
                }
                return false;
            }
        });
        adapter.setListener(new ProgressListener() {
            @Override
            public void onProgress(int position, int operateType) {
                // Codes 6, 4 and 3 get the same confirmation as the row buttons, and code 2 gets
                // the seat choice. Any other code runs at once.
                if (operateType == 6 || operateType == 4 || operateType == 3) {
                    MobileTopFragment.handleOperation(MobileTopFragment.this, position, operateType);
                } else if (operateType == 2) {
                    MobileTopFragment.handleCall(MobileTopFragment.this, position, operateType);
                } else {
                    viewModel.operateItem(position, operateType);
                }
            }

            @Override
            public void onStatus(int position) {
                // cancelQueueItem already reloads on success. This extra load also covers the
                // history page and a failed cancel.
                viewModel.cancelQueueItem(position);
                //刷新数据 触发小手机界面刷新
                viewModel.loadQueue();
            }

            @Override
            public void onFinish() {
                AppLogger.logMessage("----排号编辑操作【手机】----");
                // Records the edit before reloading.
                viewModel.saveOperation();
                viewModel.loadQueue();
            }
        });
        viewModel.queueLiveData.observe(this, queueBeans -> {
            // The lambda parameter shadows the field. Assigning it keeps the positions used by the
            // handlers in step with the adapter.
            this.queueBeans = queueBeans;
            adapter.setNewData(queueBeans);

        });

        // Events arrive on the main thread, and only those for this page's tableId cause a reload.
        // The disposable is kept for onDestroyView, and onError ends the stream without
        // resubscribing.
        RxBus.getInstance().toObservable(RxBusRefreshItem.class)
                .compose(RxSchedulers.ioToMain())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        refreshSubscription =  d;
                    }

                    @Override
                    public void onNext(Object o) {
                        RxBusRefreshItem busRefreshItem = (RxBusRefreshItem) o;
                        AppLogger.logMessage("RxBusRefreshItem:>" +
                                busRefreshItem.toString()
                                + ">>>PageCurrentTableId:" + tableId);
                        if (tableId == busRefreshItem.getTableID()) {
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
     * Reloads, replaces any batch-call subscription with a new one and scrolls back to the first
     * row. A missing view, or a layout manager that is not a LinearLayoutManager, is caught.
     */
    public void resetAndRefresh() {
        viewModel.loadQueue();
        subscribeBatchCall();

        // 界面有队列，重置一下，将滚动位置归零
        try {
            if (binding != null && binding.list != null) {
                ((LinearLayoutManager) binding.list.getLayoutManager()).scrollToPositionWithOffset(DEFAULT_INDEX, DEFAULT_INDEX);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /*==============================聚合批量叫号通知===================================*/
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * The refresh-event subscription from initViews, disposed in onDestroyView.
     */
    private Disposable refreshSubscription;

    private void subscribeBatchCall() {
        // clear() disposes the earlier batch subscription, so repeated calls keep a single
        // listener.
        compositeDisposable.clear();
        Log.d("MobileTopFragment"+tableId,"addObserve");
        RxBus.getInstance().toObservable(RxBusBatchCall.class)
                .compose(RxSchedulers.ioToMain())
                .subscribe(new StackTraceObserver() {
                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showIfNotEmpty("批量叫号失败");
                        // 出错后重新订阅
                        subscribeBatchCall();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(Object o) {
                        RxBusBatchCall busRefreshItem = (RxBusBatchCall) o;
                        Log.e("RxBusBatchCall", busRefreshItem.getPosition() + "");

                        int position = busRefreshItem.getPosition();
                        ArrayList<QueueBean> queueBeans = new ArrayList<>();

                        // Handles events for this table, or any event when the page shows all
                        // tables, by calling entries 0 through position inclusive. Example:
                        // position 2 with five rows calls the first three. A position past the end
                        // calls every row, and a negative one passes an empty list.
                        if (busRefreshItem.getTableId() == tableId || tableId == -1) {
                            for (int i = 0; i < MobileTopFragment.this.queueBeans.size(); i++) {
                                if (i > position) {
                                    break;
                                }
                                queueBeans.add(MobileTopFragment.this.queueBeans.get(i));
                            }
                            if (!UpdateQueue.getInstance().operateQueueItems(queueBeans)) {
                                ToastUtil.showIfNotEmpty("批量叫号失败");
                            }
                        }
                        // Reloads after every event, even one for another table.
                        viewModel.loadQueue();
                    }

                });
    }

    static void handleCall(MobileTopFragment mobileTopFragment, int position, int operateType) {
        // In seat-call mode the seat dialog picks the table and ChoseDialogCallback performs the
        // call. Otherwise the call runs directly.
        boolean tableMode = PreferenceStore.isCallTable();
        if (tableMode) {

            int tableId = mobileTopFragment.tableId;
            if (tableId == -1) {
                // In seat mode the all-tables page passes 100 to the seat dialog.
                tableId = 100;
            }

            Bundle args = new Bundle();
            args.putInt("tableId", tableId);
            ChoseDialogPort dialog = new ChoseDialogPort();
            dialog.setArguments(args);
            dialog.setOnSeatSelectedListener(new ChoseDialogCallback(mobileTopFragment, position));
            dialog.show(mobileTopFragment.getChildFragmentManager(), "ChoseDialog");
        } else {
            mobileTopFragment.viewModel.operateItem(position, operateType);
        }
    }

    /**
     * Dine (3) and pass (4) on the first row run without confirmation. Every other case shows
     * ConfirmCancelDialog. Its message is confirm_pass by default, confirm_eat for code 3 and a
     * built delete prompt for code 6, each formatted with the entry's queue name.
     */
    static void handleOperation(MobileTopFragment mobileTopFragment, int position, int operateType) {
        if (position == 0 && (operateType == 3 || operateType == 4)) {
            //第一个的就餐和过号可以不提示
            mobileTopFragment.viewModel.operateItem(position, operateType);
        } else {
            QueueBean queueBean = mobileTopFragment.queueBeans.get(position);
            String string = mobileTopFragment.getString(R.string.confirm_pass);
            if (operateType == 3) {
                string = mobileTopFragment.getString(R.string.confirm_eat);
            } else if (operateType == 6) {
                string = "确认删除" + queueBean.getQueueName() + "?";
            }
            ConfirmCancelDialog callDialog = new ConfirmCancelDialog();
            // OperateClickListener keeps only the position, so the row acted on is whatever sits
            // at that position in the view model's list when confirm is pressed.
            callDialog.show(String.format(string, queueBean.getQueueName()), new OperateClickListener(mobileTopFragment, position, operateType), null, mobileTopFragment.getChildFragmentManager());
        }
    }

    static void showChangePeopleDialog(MobileTopFragment mobileTopFragment, View v, int position) {
        // Not offered on the history page.
        if (mobileTopFragment.tableId != -2) {
            QueueBean queueBean = (QueueBean) mobileTopFragment.adapter.getItem(position);
            int[] ints = new int[2];
            v.getLocationOnScreen(ints);
            PopupWindow popupWindow = new ChangePeopleDialog(mobileTopFragment.context, queueBean);
            //排号结束弹框后数据要刷新
            popupWindow.setOnDismissListener(() -> {
                // Dismissal sends code 7 through operateItem, which also reloads the list.
                mobileTopFragment.viewModel.operateItem(position, 7);
            });
            // Places the popup at the view's right edge, halfway down. For example, a view at
            // (100, 400) sized 80 by 60 gives (180, 430).
            popupWindow.showAtLocation(v, Gravity.NO_GRAVITY, ints[0] + v.getWidth(), ints[1] + v.getHeight() / 2);
        }
    }

    static void showRemarkPopup(MobileTopFragment mobileTopFragment, View v, QueueBean queueBean) {
        // Shows nothing when the entry has no remark.
        if (!TextUtils.isEmpty(queueBean.getRemark())) {
            MessageDialog popupWindow = new MessageDialog(mobileTopFragment.context);
            popupWindow.setMessage(queueBean.getRemark());
            popupWindow.showAsDropDown(v);
        }
    }

    private void handleCancel(int position) {
        QueueBean queueBean = (QueueBean) adapter.getItem(position);
        // An entry in state 2 that can no longer be cancelled only gets a toast.
        if (!queueBean.isEnableCancel() && queueBean.getState() == 2) {
            ToastUtil.showIfNotEmpty("本号码已超出过号有效时间，请重新排队取号");
            return;
        } else {
            // For state 2 with a non-zero over-table number, the revoke (code 1) waits for a
            // dialog warning that later entries' ahead counts rise by that number. Every other
            // case revokes at once.
            if (Integer.parseInt(PreferenceStore.getOverTableNum()) != 0 && queueBean.getState() == 2) {
                String message = String.format(getString(R.string.confirm_cancel), queueBean.getQueueName());
                String btnName = "撤销后,此类桌位列表中,后续单号的\"前方排队人数\"会自动加" + PreferenceStore.getOverTableNum();
                ConfirmCancelDialog callDialog = new ConfirmCancelDialog();
                callDialog.setTitle(
                        message
                );
                callDialog.show(
                        btnName,
                        "过号顺延",
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                viewModel.operateItem(position, 1);
                            }
                        },
                        "取消", null,
                        getChildFragmentManager()
                );
            } else {
                viewModel.operateItem(position, 1);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Disposes the batch-call and refresh subscriptions together with the view.
        compositeDisposable.clear();
        if (refreshSubscription != null) {
            refreshSubscription.dispose();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    //取消批量叫号订阅
    public void removeBatchCall() {
        // Stops batch-call handling until resetAndRefresh subscribes again.
        Log.d("MobileTopFragment" + tableId, "removeBatchCall");
        compositeDisposable.clear();
    }

}
