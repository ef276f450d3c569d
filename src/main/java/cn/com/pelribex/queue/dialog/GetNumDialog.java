/*
 * Presents the queue ticket-taking form: an on-screen 12-key pad types into a phone field and a
 * party-size field, an optional grid picks one table type, and optional remark tags can be
 * toggled. initViews, together with setupListeners, wires all of this up. A throttled submit click
 * validates both fields, checks whether the printing host activity is busy, and asks the view
 * model whether the matching table's quota is used up. It also checks whether the party is larger
 * than the biggest table, showing confirm dialogs as needed before calling submitTakeNum.
 * submitTakeNum gathers the selected remarks and hands the request to TakeNumModel, and the result
 * reaches TakeNumSubscriber on the main thread.
 */
package cn.com.pelribex.queue.dialog;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import cn.com.pelribex.queue.R;
import cn.com.pelribex.queue.adapters.OnItemClickListener;
import cn.com.pelribex.queue.adapters.QueueItemDecoration;
import cn.com.pelribex.queue.adapters.QueueSelectTableTypeAdapter;
import cn.com.pelribex.queue.adapters.RemarkAdapter;
import cn.com.pelribex.queue.adapters.StatusAdapter;
import cn.com.pelribex.queue.base.BaseBindingDialogFragment;
import cn.com.pelribex.queue.base.BaseViewHolder2;
import cn.com.pelribex.queue.base.BaseViewModel;
import cn.com.pelribex.queue.beans.ConstRemarkBean;
import cn.com.pelribex.queue.bluetooth.TimeUtils;
import cn.com.pelribex.queue.databinding.FormBinding;
import cn.com.pelribex.queue.model.TakeNumModel;
import cn.com.pelribex.queue.model.room.AppDataBase;
import cn.com.pelribex.queue.model.room.table.QueueTableTypeBean;
import cn.com.pelribex.queue.network.RxSchedulers;
import cn.com.pelribex.queue.print.QueuePrinter;
import cn.com.pelribex.queue.util.CommonUtils;
import cn.com.pelribex.queue.util.PreferenceStore;
import cn.com.pelribex.queue.util.StackTraceObserver;
import cn.com.pelribex.queue.util.ToastUtil;

import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GetNumDialog extends BaseBindingDialogFragment<FormBinding, GetNumViewModel> {


    /**
     * Created only when table types are enabled and the database returns at least one type;
     * otherwise it stays null.
     */
    private QueueSelectTableTypeAdapter tableTypeAdapter;
    /**
     * Read once when the dialog object is built, so a change to the preference applies to the next
     * dialog instance, not this one.
     */
    boolean tableTypeEnabled = PreferenceStore.isTableTypeFlag();
    StatusAdapter adapter;
    //数字键盘，"100"为清空，"200"为删除一位
    private String[] numberKeys = new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "9", "100", "0", "200"};
    /**
     * Stays null when no remark tags are configured, in which case submitTakeNum sends an empty
     * remark string.
     */
    private RemarkAdapter remarkAdapter;
    /**
     * Set in onAttach only if the host activity implements QueuePrinter; the submit handler treats
     * null as "printer not busy".
     */
    QueuePrinter activityListener;
    /**
     * Points at the one table type whose select flag is 1. It is null when table types are
     * disabled or none exist, and is passed to takeNum as it is.
     */
    QueueTableTypeBean selectedTableType;

    /**
     * Wraps each selected tag in brackets in list order, so selected "A" and "C" give "[A][C]",
     * and clears each selection so the next ticket starts fresh. It then sends the phone text, the
     * party size parsed from nameInput, the selected table type and the remark to TakeNumModel.
     * The request runs on the io scheduler and its result is observed on the main thread. It is
     * static and takes the fragment explicitly, so the anonymous click handlers pass
     * GetNumDialog.this.
     */
    static void submitTakeNum(GetNumDialog fragment) {

        StringBuilder remarkBuilder = new StringBuilder();
        if (fragment.remarkAdapter != null) {
            for (ConstRemarkBean remark : fragment.remarkAdapter.getItems()) {
                if (remark.isSelect()) {
                    remarkBuilder.append("[").append(remark.getRemark()).append("]");
                    remark.setSelect(false);//取过号之后重置点餐备注
                }
            }
            // One full refresh after the loop redraws every tag whose selection was just cleared.
            fragment.remarkAdapter.notifyDataSetChanged();
        }

        // An empty phone field is sent as an empty string; the submit handler has already rejected
        // an empty or zero party size before this call.
        TakeNumModel.getInstance()
                .takeNum(fragment.binding.phoneInput.getText().toString(), Integer.parseInt(fragment.binding.nameInput.getText().toString()),
                        fragment.selectedTableType, remarkBuilder.toString())
                .compose(RxSchedulers.ioToMain())

                .subscribe(new TakeNumSubscriber(fragment));
    }

    @Override
    protected ViewDataBinding createBinding(LayoutInflater inflater) {
        return FormBinding.inflate(inflater);
    }

    @Override
    protected BaseViewModel createViewModel() {
        return ViewModelProviders.of(this).get(GetNumViewModel.class);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The guarded cast leaves activityListener null, instead of throwing, when the host is not
        // a QueuePrinter.
        if (activity instanceof QueuePrinter) {
            activityListener = (QueuePrinter) activity;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Hides the soft keyboard for the dialog's window before the base onCreate runs, since the
        // fields are filled from the on-screen keypad.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initViews() {
        setupListeners();

        // Focus moves to the party-size field after 50 ms, so keypad presses edit that field until
        // the user touches the phone field.
        binding.nameInput.postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.nameInput.requestFocus();
            }
        }, 50);
        // The click position indexes numberKeys directly, so the adapter's order must match the
        // array.
        adapter = new StatusAdapter(context, Arrays.asList(numberKeys));
        binding.detailList.setAdapter(adapter);
        //设置item的点击事件的处理
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseViewHolder2 viewBinder, int position) {
                //数字键有2个地方可以点击
                if (binding.phoneInput.isFocusableInTouchMode()) {
                    if (binding.phoneInput.isFocused()) {
                        if (numberKeys[position].equals("100")) {
                            binding.phoneInput.setText("");
                        } else if (numberKeys[position].equals("200")) {
                            if (binding.phoneInput.getText().toString().equals("")) {
                                binding.phoneInput.setText("");
                            } else {
                                binding.phoneInput.setText(binding.phoneInput.getText().toString().substring(0,
                                        binding.phoneInput.getText().toString().length() - 1));
                            }
                        } else {
                            binding.phoneInput.setText(String.format("%s%s", binding.phoneInput.getText().toString(), numberKeys[position]));
                        }
                    }
                }
                if (binding.nameInput.isFocusableInTouchMode()) {
                    if (binding.nameInput.isFocused()) {
                        if (numberKeys[position].equals("100")) {
                            binding.nameInput.setText("");
                        } else if (numberKeys[position].equals("200")) {
                            if (binding.nameInput.getText().toString().equals("")) {
                                binding.nameInput.setText("");
                            } else {
                                binding.nameInput.setText(binding.nameInput.getText().toString().substring(0,
                                        binding.nameInput.getText().toString().length() - 1));
                            }
                        } else {
                            binding.nameInput.setText(String.format("%s%s", binding.nameInput.getText().toString(), numberKeys[position]));
                        }
                    }
                }
            }
        });
        // Table types appear only when the preference is on; the list is hidden again if the
        // database holds no types.
        if (tableTypeEnabled) {
            binding.optionList.setVisibility(View.VISIBLE);
            // The query runs synchronously while the views are being built.
            List<QueueTableTypeBean> tableTypeBeans = AppDataBase.getInstance().queueTableTypeDao().selectDistinctAll();
            if (tableTypeBeans != null && tableTypeBeans.size() > 0) {
                tableTypeAdapter = new QueueSelectTableTypeAdapter();
                // The first type starts selected, both in selectedTableType and in its own flag,
                // so a ticket carries a type whenever any exist.
                selectedTableType = tableTypeBeans.get(0);
                tableTypeBeans.get(0).setIsSelect(1);
                binding.optionList.setLayoutManager(new GridLayoutManager(this.getActivity(), 2));
                binding.optionList.setAdapter(tableTypeAdapter);
                tableTypeAdapter.setNewData(tableTypeBeans);
                // Tapping the already selected type does nothing. Tapping another clears every
                // flag, then marks the tapped type and makes it the selection, keeping exactly one
                // selected.
                tableTypeAdapter.setOnItemClickListener((adapter, view, position) -> {
                    QueueTableTypeBean bt = tableTypeAdapter.getItem(position);
                    if (!Integer.valueOf(1).equals(bt.getIsSelect())) {
                        for (QueueTableTypeBean bean : tableTypeAdapter.getData()) {
                            bean.setIsSelect(0);
                        }
                        bt.setIsSelect(1);
                        selectedTableType = bt;
                        tableTypeAdapter.notifyDataSetChanged();
                    }
                });
            } else {
                binding.optionList.setVisibility(View.GONE);
            }
        }

        // With no configured remark tags, the title and list are hidden and remarkAdapter is never
        // created.
        List<String> list = PreferenceStore.getQueueRemarkTarStr();
        if (list.isEmpty()) {
            binding.titleText.setVisibility(View.GONE);
            binding.itemList.setVisibility(View.GONE);
        } else {
            binding.titleText.setVisibility(View.VISIBLE);
            binding.itemList.setVisibility(View.VISIBLE);

            List<ConstRemarkBean> rList = new ArrayList<>();

            for (String remark : list) {
                rList.add(new ConstRemarkBean(remark));
            }

            // Tags flow left to right in rows and wrap onto a new line when they run out of width.
            FlexboxLayoutManager manager = new FlexboxLayoutManager(context);
            manager.setFlexWrap(1);
            manager.setFlexDirection(0);
            binding.itemList.setLayoutManager(manager);

            remarkAdapter = new RemarkAdapter(context, rList);
            binding.itemList.setAdapter(remarkAdapter);

            remarkAdapter.notifyDataSetChanged();
            // Each tap flips one tag on its own, so any number of tags can be selected at once.
            remarkAdapter.setOnItemClickListener((BaseViewHolder2 viewBinder, int position) -> {
                ConstRemarkBean ci = remarkAdapter.getItems().get(position);
                ci.setSelect(!ci.isSelect());
                remarkAdapter.notifyItemChanged(position);
            });
        }
    }

    private void setupListeners() {
        // Tapping the avatar image closes the dialog without taking a number.
        binding.avatarImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GetNumDialog.this.dismiss();
            }
        });

        // Both fields use visible-password text input, which keeps the input method from offering
        // suggestions.
        for (EditText input : new EditText[]{binding.phoneInput, binding.nameInput}) {
            //1.设置inputType
            input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            //2.设置OnTouchListener
            input.setOnTouchListener(new NoKeyboardTouchListener(this, input));
        }

        for (EditText input : new EditText[]{binding.phoneInput, binding.nameInput}) {
            //监听输入框的输入
            input.addTextChangedListener(new CursorToEndWatcher(this, input));
        }

        // Clicks closer together than 500 ms are dropped, so a double tap does not take two
        // numbers. The checks run in order: a non-empty phone must pass TimeUtils.isMobileNumber,
        // the party size must be non-empty and nonzero, and the printer must not be busy. The
        // first failing check shows a toast and stops the submit.
        CommonUtils.clicksThrottledWithin(binding.submitButton, 500).subscribe(new StackTraceObserver<Object>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtil.showIfNotEmpty("取号失败");
            }

            @Override
            public void onNext(Object s) {
                if ((!TextUtils.isEmpty(binding.phoneInput.getText().toString())) && (!TimeUtils.isMobileNumber(binding.phoneInput.getText().toString()))) {

                    ToastUtil.showIfNotEmpty("手机号码输入错误");
                } else if (binding.nameInput.getText().toString().equals("") || Integer.parseInt(binding.nameInput.getText().toString()) == 0) {


                    // A value such as "00" also lands here, because the text is parsed before it
                    // is compared with zero.
                    ToastUtil.showIfNotEmpty(getResources().getString(R.string.hintTwo));
                } else {
                    if (activityListener == null || !activityListener.isBusy()) {

                        String num = binding.nameInput.getText().toString();
                        // This is the largest people count from the table DAO. A party above it
                        // needs an extra confirmation: with 10 here, a party of 12 is asked to
                        // confirm before submitting.
                        int maxPer=AppDataBase.getInstance().queueTableDao().getMaxPeople();

                        // When the table that fits this party has reached its quota, the user must
                        // first agree to continue. Only then does the size check run, so an
                        // oversized party for a full table needs two confirmations.
                        if (viewModel.isTableFull(num)) {

                            new ConfirmCancelDialog().show("当前客位单日可放号数量以达到上限，是否继续取号", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if(Integer.parseInt(num)>maxPer){
                                                showConfirmDialog("用餐人数超过" + maxPer + "人，确认取号？", new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        submitTakeNum(GetNumDialog.this);
                                                    }
                                                }, new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                    }
                                                });
                                            } else {
                                                submitTakeNum(GetNumDialog.this);
                                            }
                                        }
                                    }

                                    , new View.OnClickListener() {
                                        // Cancelling either confirm dialog does nothing and leaves
                                        // the form as it is.
                                        @Override
                                        public void onClick(View v) {
                                        }
                                    }, getFragmentManager(), true);
                        } else {
                            if(Integer.parseInt(num)>maxPer){
                                showConfirmDialog("用餐人数超过" + maxPer + "人，确认取号？", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        submitTakeNum(GetNumDialog.this);
                                    }
                                }, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                    }
                                });
                            } else {
                                submitTakeNum(GetNumDialog.this);
                            }
                        }
                    } else {
                        ToastUtil.showIfNotEmpty("打印机正在工作，请稍后");
                    }
                }


            }
        });

        // Three columns lay the twelve keys out as 1-2-3, 4-5-6, 7-8-9 and clear-0-delete.
        final GridLayoutManager manager = new GridLayoutManager(context, 3);
        binding.detailList.setLayoutManager(manager);
        QueueItemDecoration itemDecoration = new QueueItemDecoration(1, Color.parseColor("#d1d1d1"), 1);
        binding.detailList.addItemDecoration(itemDecoration);
    }

}
