/*
 * Bottom panel for taking a queue number: an on-screen keypad fills a phone field and a
 * people-count field, optional table-type and remark choices are offered, and the confirm button
 * validates the input and submits it. initViews wires the keypad, focus, table types and remarks,
 * and calls initClickListeners for the confirm flow. The confirm flow checks the phone format, a
 * non-zero count and printer state. It may ask for confirmation when the day's limit is reached or
 * the count exceeds the largest table size, and then submitTakeNum sends the data to TakeNumModel.
 * The selected table type and remark selections are shared state that submitTakeNum reads and
 * clears and onResume resets.
 */
package cn.com.pelribex.queue.fragments;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import cn.com.pelribex.queue.R;
import cn.com.pelribex.queue.activities.BottomNumListener;
import cn.com.pelribex.queue.adapters.OperationAdapter;
import cn.com.pelribex.queue.adapters.QueueItemDecoration;
import cn.com.pelribex.queue.adapters.QueueSelectTableTypeAdapter;
import cn.com.pelribex.queue.adapters.RemarkAdapter;
import cn.com.pelribex.queue.base.BaseBindingFragment;
import cn.com.pelribex.queue.base.BaseRecyclerAdapter;
import cn.com.pelribex.queue.base.BaseViewModel;
import cn.com.pelribex.queue.beans.ConstRemarkBean;
import cn.com.pelribex.queue.bluetooth.TimeUtils;
import cn.com.pelribex.queue.databinding.DialogBinding;
import cn.com.pelribex.queue.dialog.ConfirmCancelDialog;
import cn.com.pelribex.queue.dialog.GetNumViewModel;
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

public class BottomNumFragment extends BaseBindingFragment<DialogBinding, GetNumViewModel> {
    /**
     * Keypad labels laid out in a four-column grid, giving rows 1 2 3 101, 4 5 6 102 and 7 8 9 0.
     * The click handler treats 101 as delete-last-character and 102 as clear-field, and appends
     * any other label.
     */
    private String[] keys = {"1", "2", "3", "101", "4", "5", "6", "102", "7", "8", "9", "0"};
    QueuePrinter printerActivity;
    QueueTableTypeBean selectedTableType;
    private RemarkAdapter remarkAdapter;

    private TableSelectListener tableSelectListener;

    private QueueSelectTableTypeAdapter tableTypeAdapter;
    /**
     * Read once when the fragment is constructed, so a preference change only takes effect for a
     * new fragment instance.
     */
    boolean tableTypeEnabled = PreferenceStore.isTableTypeFlag();
    // 初始化控件
    private void initClickListeners() {

        binding.divider.setOnClickListener(view -> {
            if (tableSelectListener != null) {
                ((BottomNumListener) tableSelectListener).onBottomHidden();
            }
        });
        binding.footerLayout.setOnClickListener(view -> {
            if (tableSelectListener != null) {
                ((BottomNumListener) tableSelectListener).onBottomHidden();
            }
        });
        // Both fields get the same input type, touch handler and cursor watcher, so keypad entry
        // behaves alike in each.
        for (EditText et : new EditText[]{binding.phoneInput, binding.nameInput}) {

            et.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            et.setOnTouchListener(new NoKeyboardTouchHandler(this, et));
            et.addTextChangedListener(new CursorToEndWatcher(this, et));
        }
        // Confirm clicks pass through a 500 ms throttle before reaching the validation below.
        CommonUtils.throttleClicks(binding.confirmButton, 500L)
                .subscribe(new Holder() {

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtil.showIfNotEmpty("取号失败");
                    }

                    @Override
                    public void onNext(Object o) {
                        // The phone is optional and is only checked for format when something was
                        // entered; the count must be present and not zero, so "0" is refused while
                        // "4" passes.
                        if (!TextUtils.isEmpty(binding.phoneInput.getText().toString()) && !TimeUtils.isMobileNumber(binding.phoneInput.getText().toString())) {
                            ToastUtil.showIfNotEmpty("手机号码输入错误");
                        } else if (binding.nameInput.getText().toString().equals("") || Integer.parseInt(binding.nameInput.getText().toString()) == 0) {
                            ToastUtil.showIfNotEmpty(getResources().getString(R.string.queue_people_count_notice));
                        } else {
                            // Taking a number is refused while an attached printer is busy, and
                            // allowed when no printer is attached.
                            if (printerActivity == null || !printerActivity.isBusy()) {
                                String ss = binding.nameInput.getText().toString();
                                // Largest table size from the queue table data, used as the
                                // threshold for the extra over-capacity confirmation.
                                int peopleCount = AppDataBase.getInstance().queueTableDao().getMaxPeople();
                                // When the day's limit is reached, the user must first confirm
                                // continuing; the over-capacity check then still runs inside that
                                // confirmation.
                                if (viewModel.isTableFull(ss)) {

                                    new ConfirmCancelDialog().show("当前客位单日可放号数量以达到上限，是否继续取号", new Item() {
                                        @Override
                                        public void onClick(View v) {
                                            if (Integer.parseInt(ss) > peopleCount) {
                                                showConfirmCancelDialog("用餐人数超过" + peopleCount + "人，确认取号？", new BottomNumInnerClickListener(this), NoOpClickListener.instance);
                                            } else {
                                                submitTakeNum(BottomNumFragment.this);
                                            }
                                        }
                                    }, IgnoringClickListener.instance, getFragmentManager(), true);

                                } else {
                                    // For example, with a largest table of 10, a count of 12 asks
                                    // for confirmation first, while a count of 8 submits right
                                    // away.
                                    if (Integer.parseInt(ss) > peopleCount) {
                                        showConfirmCancelDialog("用餐人数超过" + peopleCount + "人，确认取号？", new BottomNumClickListener(this), DefaultClickListener.instance);
                                    } else {
                                        submitTakeNum(BottomNumFragment.this);
                                    }
                                }
                            } else {
                                ToastUtil.showIfNotEmpty("打印机正在工作，请稍后");
                            }
                        }
                    }
                });
        // Four columns match the keypad layout described by keys.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 4);
        binding.listView.setLayoutManager(gridLayoutManager);
        QueueItemDecoration itemDecoration = new QueueItemDecoration(1, Color.parseColor("#EEEEEE"), 1);
        binding.listView.addItemDecoration(itemDecoration);
    }

    @Override
    protected ViewDataBinding createBinding(LayoutInflater inflater) {
        return DialogBinding.inflate(inflater);
    }

    /**
     * 进行页面元素初始化
     */
    @Override
    protected void initViews()

    {
        initClickListeners();
        // Each cell's position indexes keys, so the click handler maps a position straight back to
        // its label.
        BaseRecyclerAdapter baseRecyclerAdapter = new OperationAdapter(context, Arrays.asList(keys));
        binding.listView.setAdapter(baseRecyclerAdapter);
        baseRecyclerAdapter.setOnItemClickListener((view, position) -> {

            // A key only affects the field that currently has focus and is focusable in touch
            // mode; if neither field qualifies, the press is ignored.
            if (binding.phoneInput.isFocusableInTouchMode() && binding.phoneInput.isFocused()) {
                if (keys[position].equals("102")) {
                    binding.phoneInput.setText("");
                } else if (keys[position].equals("101")) {
                    if (binding.phoneInput.getText().toString().equals("")) {
                        binding.phoneInput.setText("");
                    } else {
                        // Removes the last character, so "1380" becomes "138"; the empty check
                        // above avoids calling substring(0, -1).
                        binding.phoneInput.setText(binding.phoneInput.getText().toString().substring(0, binding.phoneInput.getText().toString().length() - 1));
                    }
                } else {
                    binding.phoneInput.setText(String.format("%s%s", new Object[]{binding.phoneInput.getText().toString(), keys[position]}));
                }
            }
            if (binding.nameInput.isFocusableInTouchMode() && binding.nameInput.isFocused()) {
                if (keys[position].equals("102")) {
                    binding.nameInput.setText("");
                } else if (keys[position].equals("101")) {
                    if (binding.nameInput.getText().toString().equals("")) {
                        binding.nameInput.setText("");
                    } else {
                        binding.nameInput.setText(binding.nameInput.getText().toString().substring(0, binding.nameInput.getText().toString().length() - 1));
                    }
                } else {
                    binding.nameInput.setText(String.format("%s%s", new Object[]{binding.nameInput.getText().toString(), keys[position]}));
                }
            }
        });

        // Focus starts on the people-count field, so keypad presses go there until focus moves
        // elsewhere.
        binding.nameInput.setFocusable(true);
        binding.nameInput.setFocusableInTouchMode(true);
        binding.nameInput.requestFocus();


        if (this.tableTypeEnabled) {
            binding.optionList.setVisibility(View.VISIBLE);
            // The first table type is preselected, so a type is set whenever the list is
            // non-empty. selectedTableType stays null when the feature is off or no types exist,
            // and submitTakeNum passes that null on.
            List<QueueTableTypeBean> list = AppDataBase.getInstance().queueTableTypeDao().selectDistinctAll();
            if (list != null && list.size() > 0) {
                tableTypeAdapter = new QueueSelectTableTypeAdapter();
                selectedTableType = list.get(0);
                list.get(0).setIsSelect(1);
                    binding.optionList.setLayoutManager(new GridLayoutManager(getActivity(), 2));
                    binding.optionList.setAdapter(tableTypeAdapter);
                    tableTypeAdapter.setNewData(list);
                tableTypeAdapter.setOnItemClickListener((adapter1, view, position) -> {
                    QueueTableTypeBean queueTableTypeBean = (QueueTableTypeBean) tableTypeAdapter.getItem(position);
                    // Single selection: tapping the already selected type changes nothing;
                    // otherwise every type is cleared before the tapped one is marked and stored.
                    if (!Integer.valueOf(1).equals(queueTableTypeBean.getIsSelect())) {
                        for (QueueTableTypeBean type : tableTypeAdapter.getData()) {
                            type.setIsSelect(0);
                        }
                        queueTableTypeBean.setIsSelect(1);
                        selectedTableType = queueTableTypeBean;
                        tableTypeAdapter.notifyDataSetChanged();
                    }
                });

            } else {
                binding.optionList.setVisibility(View.GONE);
            }
        }

        ArrayList<String> queueRemarkTarStr = PreferenceStore.getQueueRemarkTarStr();
        // With no remark presets configured, the remark area is hidden and the remaining setup is
        // skipped, which leaves remarkAdapter null.
        if (queueRemarkTarStr.isEmpty()) {
            binding.titleText.setVisibility(View.GONE);
            binding.itemList.setVisibility(View.GONE);
            return;
        }
        binding.titleText.setVisibility(View.VISIBLE);
        binding.itemList.setVisibility(View.VISIBLE);
        ArrayList<ConstRemarkBean> constRemarkBeans = new ArrayList<>();
        for (String s : queueRemarkTarStr) {
            ConstRemarkBean constRemarkBean = new ConstRemarkBean(s);
            constRemarkBeans.add(constRemarkBean);
        }
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this.context);
        // Wrap value 1 and direction 0 are the Flexbox WRAP and ROW constants, so tags flow left
        // to right and wrap onto new lines.
        flexboxLayoutManager.setFlexWrap(1);
        flexboxLayoutManager.setFlexDirection(0);
        binding.itemList.setLayoutManager(flexboxLayoutManager);
        remarkAdapter = new RemarkAdapter(this.context, constRemarkBeans);
        binding.itemList.setAdapter(remarkAdapter);
        remarkAdapter.notifyDataSetChanged();
        remarkAdapter.setOnItemClickListener((view, position) -> {
                ConstRemarkBean constRemarkBeans1 = (ConstRemarkBean) remarkAdapter.getItems().get(position);
                // Tapping a remark toggles it, so any number of remarks can be selected at once.
                constRemarkBeans1.setSelect(!constRemarkBeans1.isSelect());
                remarkAdapter.notifyItemChanged(position);
        });

    }

    /**
     * Builds the remark text from the selected tags, wraps each in brackets and clears those
     * selections so the next ticket starts fresh. For example, selected tags A and C give
     * "[A][C]"; with no remark adapter or no selection the text is empty. The request runs off the
     * main thread, and its result reaches TakeNumSubscriber on the main thread.
     */
    static void submitTakeNum(BottomNumFragment bottomNumFragment) {
        StringBuilder stringBuilder = new StringBuilder();
        if (bottomNumFragment.remarkAdapter != null) {
            for (ConstRemarkBean constRemarkBean : (List<ConstRemarkBean>) bottomNumFragment.remarkAdapter.getItems()) {
                if (constRemarkBean.isSelect()) {
                    stringBuilder.append("[");
                    stringBuilder.append(constRemarkBean.getRemark());
                    stringBuilder.append("]");
                    constRemarkBean.setSelect(false);
                }
            }
            bottomNumFragment.remarkAdapter.notifyDataSetChanged();
        }
        // The count is parsed here as an int; the confirm flow has already refused an empty or
        // zero field.
        TakeNumModel.getInstance().takeNum(bottomNumFragment.binding.phoneInput.getText().toString(), Integer.parseInt(bottomNumFragment.binding.nameInput.getText().toString()), bottomNumFragment.selectedTableType, stringBuilder.toString()).compose(RxSchedulers.ioToMain()).subscribe(new TakeNumSubscriber(bottomNumFragment));
    }

    @Override
    protected BaseViewModel createViewModel() {
        return ViewModelProviders.of(this).get(GetNumViewModel.class);
    }

    /**
     * Does nothing before the binding exists.
     */
    public void focusNumberInput() {
        if (this.binding != null) {
            binding.nameInput.requestFocus();
        }
    }

    public void setTableSelectListener(TableSelectListener tableSelectListener) {
        this.tableSelectListener = tableSelectListener;
    }

    public interface TableSelectListener {
        void onBottomHidden();
    }

    /** The confirm button's subscriber; its prompts reach the fragment through it. */
    abstract class Holder extends StackTraceObserver<Object> {
        final BottomNumFragment fragment = BottomNumFragment.this;

        /** A prompt's confirm button inside the subscriber. */
        abstract class Item implements View.OnClickListener {
            final Holder holder = Holder.this;
        }
    }

    /**
     * The host is kept as the printer only when it implements QueuePrinter; otherwise
     * printerActivity stays null and the busy check never blocks taking a number.
     */
    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        if (context instanceof QueuePrinter) {
            printerActivity = (QueuePrinter) context;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // tableTypeAdapter exists only if initViews found table types. Each resume reloads them
        // and reselects the first, so an earlier choice is discarded, while an empty reload keeps
        // the current list and selection.
        if (this.tableTypeEnabled && tableTypeAdapter != null) {
            List<QueueTableTypeBean> list = AppDataBase.getInstance().queueTableTypeDao().selectDistinctAll();
            if (list != null && list.size() > 0) {

                selectedTableType = list.get(0);
                list.get(0).setIsSelect(1);
                tableTypeAdapter.setNewData(list);
            }
        }

    }
}
