/*
 * Dialog that shows one queue entry's status and the actions that fit it. newInstance packs the
 * entry into the arguments, and onCreate reads it back. onCreateView inflates the layout with data
 * binding, binds ButterKnife views, counts the tables ahead from the database and fills the
 * labels. The entry's state decides which of three action panels is visible. Each action click
 * passes the entry and a code to the TakeNumCallback and closes the dialog; without a listener,
 * action and confirm clicks do nothing, not even close.
 */
package cn.com.pelribex.queue.dialog;

import android.content.res.Configuration;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.pelribex.queue.R;
import cn.com.pelribex.queue.beans.QueueBean;
import cn.com.pelribex.queue.databinding.PanelBinding;
import cn.com.pelribex.queue.model.room.AppDataBase;
import cn.com.pelribex.queue.print.PrintService;
import cn.com.pelribex.queue.util.AppLogger;

//查询Dialog
public class CheckDialogFragment extends BaseDialogFragment {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_table_num)
    TextView tvTableNum;
    @BindView(R.id.tv_phone_num)
    TextView tvPhoneNum;
    @BindView(R.id.tv_people_count)
    TextView tvPeopleCount;
    @BindView(R.id.tv_wait_num)
    TextView tvWaitNum;
    @BindView(R.id.ll_no_pass)
    LinearLayout llNoPass;
    @BindView(R.id.ll_pass)
    LinearLayout llPass;
    @BindView(R.id.ll_eat)
    LinearLayout llEat;
    /**
     * Set through setListener before any tap; while null, every action is ignored.
     */
    TakeNumCallback listener;
    /**
     * Overwritten in onCreateView with the database count, which is the value the label shows.
     */
    private int count;
    QueueBean queueBean;

    public static CheckDialogFragment newInstance(QueueBean bean) {
        Bundle args = new Bundle();
        // Checked up front so the dialog is never created without an entry.
        if (bean == null) {
            throw new IllegalArgumentException("param must not be null");
        }
        args.putParcelable("bean", bean);
        CheckDialogFragment checkDialogFragment = new CheckDialogFragment();
        checkDialogFragment.setArguments(args);
        return checkDialogFragment;
    }

    public void setListener(TakeNumCallback listener) {
        this.listener = listener;
    }

    /**
     * Each id maps to a code for onTakenAt. The log labels pair 3 with dining, 4 with passing, 1
     * with undo and 6 with delete. iv_pass_eat, iv_eat_pass and iv_eat_cancel reuse codes 3, 4 and
     * 1.
     */
    @OnClick({R.id.iv_eat, R.id.iv_pass, R.id.iv_del, R.id.iv_cancel, R.id.iv_pass_eat, R.id.iv_eat_cancel, R.id.iv_eat_pass})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_eat:
                if (listener != null) {
                    AppLogger.logMessage("【查询Dialog】执行就餐");
                    listener.onTakenAt(queueBean, 3);
                    dismiss();
                }
                break;
            case R.id.iv_pass_eat:
                if (listener != null) {
                    AppLogger.logMessage("【查询Dialog】执行就餐_iv_pass_eat");
                    listener.onTakenAt(queueBean, 3);
                    dismiss();
                }
                break;
            case R.id.iv_eat_pass:
                if (listener != null) {
                    listener.onTakenAt(queueBean, 4);
                    dismiss();
                }
                break;
            case R.id.iv_pass:
                if (listener != null) {
                    AppLogger.logMessage("【查询Dialog】执行过号");
                    listener.onTakenAt(queueBean, 4);
                    dismiss();
                }
                break;
            case R.id.iv_eat_cancel:
                if (listener != null) {
                    listener.onTakenAt(queueBean, 1);
                    dismiss();
                }
                break;
            case R.id.iv_cancel:
                if (listener != null) {
                    AppLogger.logMessage("【查询Dialog】执行撤销");
                    listener.onTakenAt(queueBean, 1);
                    dismiss();
                }
                break;
            case R.id.iv_del:
                if (listener != null) {
                    AppLogger.logMessage("【查询Dialog】执行删除");
                    listener.onTakenAt(queueBean, 6);
                    dismiss();
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // newInstance puts no "count" key, so Bundle.getInt gives 0 here.
        int count = getArguments().getInt("count");
        // Read from the arguments, so the entry is restored when the fragment is re-created.
        queueBean = getArguments().getParcelable("bean");
        this.count = count;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Data binding inflates the layout and gives typed access to confirmButton; ButterKnife
        // then binds the other fields to the same root.
        PanelBinding binding = DataBindingUtil.inflate(inflater, R.layout.dialog_check, container, false);
        View root = binding.getRoot();
        ButterKnife.bind(this, root);
        // Landscape and portrait layouts use different close views; each id must exist in that
        // orientation's layout, or setOnClickListener throws NullPointerException.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            root.findViewById(R.id.tv_clickCancel_hor2).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        } else {
            root.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
        // The main confirm button hands the entry to onTaken rather than onTakenAt.
        binding.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    PrintService.getInstance();
                    listener.onTaken(queueBean);
                    dismiss();
                }
            }
        });
        // Queried each time the view is created, so the number matches the database when the
        // dialog opens.
        count = AppDataBase.getInstance().queueDao().findCountItem(queueBean.getTableId(), queueBean.getTime());
        tvTitle.setText("查询状态");
        tvTableNum.setText(queueBean.getQueueName());
        // isEmpty is also true for null, so a missing phone number hides the line too.
        if (TextUtils.isEmpty(queueBean.getPhoneNum())) {
            tvPhoneNum.setVisibility(View.GONE);
        } else {
            tvPhoneNum.setVisibility(View.VISIBLE);
            String p = queueBean.getPhoneNum();
            tvPhoneNum.setText(p);
        }
        tvPeopleCount.setText(queueBean.getCount() + "人");

        // Exactly one panel ends visible. State 0 shows the waiting count and llNoPass, states 2
        // and 3 show the passed label and llPass, and any other value shows dining and llEat.
        if (queueBean.getState() == 0) {
            // E.g. a count of 2 gives "前面等待桌数 2".
            tvWaitNum.setText(new StringBuilder("前面等待桌数 ").append(count).toString());
            llPass.setVisibility(View.GONE);
            llNoPass.setVisibility(View.VISIBLE);
            llEat.setVisibility(View.GONE);
        } else {
            if (queueBean.getState() == 2 || queueBean.getState() == 3) {
                tvWaitNum.setText("已过号");
                llPass.setVisibility(View.VISIBLE);
                llNoPass.setVisibility(View.GONE);
                llEat.setVisibility(View.GONE);
            } else {
                tvWaitNum.setText("就餐中");
                llPass.setVisibility(View.GONE);
                llNoPass.setVisibility(View.GONE);
                llEat.setVisibility(View.VISIBLE);
            }
        }

        return root;
    }
}
