/*
 * Dialog fragment offering actions on one queue entry, which arrives as a QueueBean under the
 * "bean" argument. onViewCreated reads the bean and the optional view_x/view_y position, fills the
 * title, button labels and phone row, and in landscape moves the window to that position. Each
 * click handler does one of four things: notifies the TabDialogListener, posts an RxBus batch-call
 * event, opens AddRemark, or starts printing through PrintService with a PrintCallback. Every
 * handler except clickReserved then dismisses the dialog. Reserving goes through TabPresenter,
 * which toggles the keep flag in the database and dismisses the dialog itself.
 */
package cn.com.pelribex.queue.dialog.tab;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.com.pelribex.queue.R;
import cn.com.pelribex.queue.beans.PrintBean;
import cn.com.pelribex.queue.beans.QueueBean;
import cn.com.pelribex.queue.beans.rxbus.RxBusBatchCall;
import cn.com.pelribex.queue.dialog.AddRemark;
import cn.com.pelribex.queue.dialog.MVPBaseDialogFragment;
import cn.com.pelribex.queue.download.BasePresenter;
import cn.com.pelribex.queue.model.PrintBeanUtils;
import cn.com.pelribex.queue.model.room.AppDataBase;
import cn.com.pelribex.queue.network.RxSchedulers;
import cn.com.pelribex.queue.print.PrintService;
import cn.com.pelribex.queue.util.AppLogger;
import cn.com.pelribex.queue.util.PreferenceStore;
import cn.com.pelribex.queue.util.RxBus;
import cn.com.pelribex.queue.util.StackTraceObserver;

public class TabDialog extends MVPBaseDialogFragment implements TabDialogView {
    private static final String TAG = TabDialog.class.getSimpleName();
    @BindView(R.id.btn_reserved)
    Button mBtnReserved;
    @BindView(R.id.btn_add_note)
    Button mAddNotes;
    @BindView(R.id.tv_mobile_phone)
    TextView mPhone;
    @BindView(R.id.tv_tab_title)
    TextView mTvTabTitle;

    public static final int DEFAULT_MODE = 0;
    /**
     * Package-private so PrintCallback can reach it. It is set in onViewCreated, and every click
     * handler assumes it is non-null.
     */
    QueueBean queueBean;
    private TabDialogListener listener;
    private int viewX;
    private int viewY;
    Unbinder unbinder;


    /**
     * Wired to btn_add_note by TabDialog_ViewBinding. The id and current remark are passed so
     * AddRemark can prefill them, and this dialog closes so only the remark dialog stays open.
     */
    @OnClick
    public void clickAddNotes() {
        String id = queueBean.getId();
        String remark = queueBean.getRemark();
        Bundle args = new Bundle();
        args.putString("ID", id);
        args.putString("Remark", remark);
        AddRemark remarkDialog = new AddRemark();
        remarkDialog.setArguments(args);
        remarkDialog.setListener(new RemarkCallback(this));
        remarkDialog.show(getFragmentManager(), TAG);
        dismiss();
    }


    @OnClick
    public void clickBatchNumber() {
        AppLogger.logMessage("开始执行批量叫号");
        // Needs a "position" int in the arguments (Bundle.getInt gives 0 if it is absent).
        // getTableId must hold a plain integer, otherwise Integer.parseInt throws
        // NumberFormatException.
        RxBus.getInstance().post(new RxBusBatchCall(getArguments().getInt("position"), Integer.parseInt(queueBean.getTableId())));
        dismiss();
    }

    @OnClick
    public void clickCancelNumber() {
        if (listener != null) {
            listener.onCancelNumber();
        }
        dismiss();
    }

    @OnClick
    public void clickGiveUp() {
        AppLogger.logMessage("开始执行TA不吃了");
        if (listener != null) {
            listener.onCancel();
        }
        dismiss();
    }

    @OnClick
    public void clickPrintBrandName() {

        AppLogger.logMessage("开始执行打印排号单");
        // The print list is built on the IO scheduler and delivered on the main thread. Each
        // emitted PrintBean is printed with its own PrintCallback. Because dismiss runs right
        // away, the callbacks can arrive after the dialog is closed; they only use
        // owner.queueBean, which stays set.
        new PrintBeanUtils().getPrintList(queueBean).compose(RxSchedulers.ioToMain()).subscribe(new StackTraceObserver<PrintBean>() {
            @Override
            public void onNext(PrintBean printBean) {
                PrintService.getInstance().print(printBean, new PrintCallback(TabDialog.this));
            }
        });
        dismiss();

    }

    /**
     * 重置打印时间
     */
    static void resetPrintTime(TabDialog dialog, QueueBean queueBean) {
        // This acts only when the remote switch is open and the allelic-time status is exactly 2.
        // It clears the print time, writes the empty value through queueDao on the caller's
        // thread, and copies it into time, so both fields end up empty.
        if (PreferenceStore.isRemoteOpen() && PreferenceStore.getAllelicTimeStatus() == 2) {
            queueBean.setPrintTime("");
            AppDataBase.getInstance().queueDao().updatePrintTime
                    (queueBean.getId(), queueBean.getPrintTime());
            queueBean.setTime(queueBean.getPrintTime());
        }

    }


    @OnClick
    public void clickReserved() {
        AppLogger.logMessage("开始执行保留");
        ((TabPresenter) presenter).reserveQueue(queueBean.getId(), queueBean.getKeep());
        // This runs after the presenter has written the toggled keep flag and dismissed the
        // dialog.
        if (listener != null) {
            listener.onReserved();
        }
    }

    /**
     * Gives the same onReserved notification as clickReserved, without touching the database.
     */
    public void notifyListener() {
        if (this.listener != null) {
            this.listener.onReserved();
        }

    }

    public void setListener(TabDialogListener listener) {
        this.listener = listener;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_tab, container, false);
        // The Unbinder is kept so onDestroyView can release the bound views and click listeners.
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The arguments must contain "bean". view_x and view_y default to 0 when they are absent.
        this.queueBean = getArguments().getParcelable("bean");
        this.viewX = getArguments().getInt("view_x");
        this.viewY = getArguments().getInt("view_y");
        mTvTabTitle.setText(String.format(getString(R.string.add_notes_title), queueBean.getQueueName()));
        // keep == 1 shows the rest label and any other value shows reserved. The note button reads
        // add or edit depending on whether a remark exists.
        mBtnReserved.setText(getString(queueBean.getKeep() == 1 ? R.string.rest : R.string.reserved));
        mAddNotes.setText(getString(TextUtils.isEmpty(queueBean.getRemark()) ? R.string.add_note : R.string.edit_note));
        // The phone row is hidden when the bean has no phone number.
        int visibility = TextUtils.isEmpty(queueBean.getPhoneNum()) ? View.GONE : View.VISIBLE;
        mPhone.setVisibility(visibility);
        mPhone.setText(queueBean.getPhoneNum());
        // 如果横屏展示，需要调整一下位置
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            Window window = getDialog().getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            // TOP|LEFT gravity makes lp.x/lp.y pixel offsets from the top-left corner. For
            // example, view_x 120 and view_y 300 place the dialog 120px from the left and 300px
            // from the top.
            window.setGravity(Gravity.TOP | Gravity.LEFT);
            lp.x = viewX;
            lp.y = viewY;
            window.setAttributes(lp);
        }

    }

    @Override
    protected BasePresenter createPresenter() {
        // The presenter keeps this dialog as its view and casts it back to TabDialog in
        // reserveQueue.
        return new TabPresenter(this);
    }

    public boolean useCustomStyle() {
        return true;
    }

    /**
     * Callbacks for the reserve, cancel-number and give-up actions. The listener is optional and
     * each call is skipped when it is null.
     */
    public interface TabDialogListener {
        void onReserved();

        void onCancelNumber();

        void onCancel();
    }


}
