/*
 * Drives a queue-ticket screen. An on-screen keypad fills a phone field (codeEdit) and a
 * party-size field (nameEdit), and the user can also pick remark tags and a table type. On submit,
 * the input is validated, the printer and the daily and party-size limits are checked through
 * confirmation dialogs, and TakeNumModel.takeNum is called. A second panel looks up an existing
 * ticket by phone, or by table and number, and opens CheckDialogFragment; a third panel toggles
 * custom voice playback. The table id and the chosen table type are fields updated by RxBus events
 * and list clicks, and RxBus subscriptions last until onDestroyView.
 */
package cn.com.pelribex.queue.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.GridLayoutManager;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import cn.com.pelribex.queue.R;
import cn.com.pelribex.queue.adapters.QueueSelectTableTypeAdapter;
import cn.com.pelribex.queue.adapters.RemarkAdapter;
import cn.com.pelribex.queue.adapters.StatusAdapter;
import cn.com.pelribex.queue.base.BaseBindingFragment;
import cn.com.pelribex.queue.base.BaseViewModel;
import cn.com.pelribex.queue.beans.ConstRemarkBean;
import cn.com.pelribex.queue.beans.QueueBean;
import cn.com.pelribex.queue.beans.rxbus.RxbusTableId;
import cn.com.pelribex.queue.beans.rxbus.RxbusTableType;
import cn.com.pelribex.queue.bluetooth.TimeUtils;
import cn.com.pelribex.queue.databinding.KeypadBinding;
import cn.com.pelribex.queue.dialog.CheckDialogFragment;
import cn.com.pelribex.queue.dialog.ConfirmCancelDialog;
import cn.com.pelribex.queue.dialog.GetNumViewModel;
import cn.com.pelribex.queue.dialog.popup.TablePopup;
import cn.com.pelribex.queue.model.TakeNumModel;
import cn.com.pelribex.queue.model.room.AppDataBase;
import cn.com.pelribex.queue.model.room.table.QueueTableTypeBean;
import cn.com.pelribex.queue.network.RxSchedulers;
import cn.com.pelribex.queue.print.QueuePrinter;
import cn.com.pelribex.queue.push.bean.BasePushBean;
import cn.com.pelribex.queue.push.manager.PushClient;
import cn.com.pelribex.queue.push.voice.VoiceManager;
import cn.com.pelribex.queue.push.voice.VoiceManager2;
import cn.com.pelribex.queue.util.CommonUtils;
import cn.com.pelribex.queue.util.PreferenceStore;
import cn.com.pelribex.queue.util.RxBus;
import cn.com.pelribex.queue.util.StackTraceObserver;
import cn.com.pelribex.queue.util.ToastUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GetNumberFragment
        extends BaseBindingFragment<KeypadBinding, GetNumViewModel> {
    /**
     * Keypad grid adapter over keypadLabels; it is created in initViews and must exist before
     * bindEvents attaches its click listener.
     */
    private StatusAdapter keypadAdapter;
    /**
     * Stays null when no remark tags are stored, which is why takeNumber checks it before reading
     * selections.
     */
    RemarkAdapter remarkAdapter;
    /**
     * Keypad labels by position. "100" clears the focused field, "200" deletes its last character,
     * and every other label appends itself. So position 9 clears, position 11 backspaces, and
     * position 10 appends "0".
     */
    private String[] keypadLabels =
            new String[]
                    { "1", "2", "3", "4", "5", "6", "7", "8", "9", "100", "0", "200" };
    public static final int defaultIndex = 0;
    /**
     * Table id used for short-number lookups in searchQueue; each RxbusTableId event replaces it,
     * and the values -1 and -2 also hide the lookup panel.
     */
    private int tableId = 1;
    /**
     * Set only when the attached context implements QueuePrinter; when it is null, the busy check
     * on submit is skipped.
     */
    QueuePrinter printer;

    /**
     * Table type passed to takeNum. loadTableTypes preselects the first stored type and list
     * clicks replace it; it stays null when table types are off or none are stored.
     */
    QueueTableTypeBean selectedTableType;
    /** Bus subscriptions of the current view, released with it. */
    private final io.reactivex.disposables.CompositeDisposable busDisposables = new io.reactivex.disposables.CompositeDisposable();

    public GetNumberFragment() {}

    /**
     * 输入验证
     */
    static boolean checkInput(GetNumberFragment instance) {
        // Returns true only when the phone is empty or passes TimeUtils.isValid, and the party
        // size is non-empty and parses to a non-zero int. Otherwise the matching error goes to
        // statusText and a toast, with the phone error taking precedence. Example: empty phone
        // with size "0" gives table_error; an invalid phone with size "4" gives phone_error.
        String phone = instance.binding.codeEdit.getText().toString().trim();
        String tableNum = instance.binding.nameEdit.getText().toString().trim();
        boolean isValue = false;
        //手机号
        if (!TextUtils.isEmpty(phone) && !TimeUtils.isValid(phone)) {
            instance.binding.statusText.setText(R.string.phone_error);
            ToastUtil.showIfNotEmpty(instance.getActivity().getResources().getString(R.string.phone_error));
        } else if (!TextUtils.isEmpty(tableNum) && Integer.parseInt(tableNum) != 0) {
            isValue = true;
        } else {
            //人数
            instance.binding.statusText.setText(R.string.table_error);
            ToastUtil.showIfNotEmpty(instance.getActivity().getResources().getString(R.string.table_error));
        }
        return isValue;
    }

    /**
     * Builds the remark text from selected tags, each wrapped in brackets: tags A and B selected
     * give "[A][B]". The request is composed with RxSchedulers.ioToMain and its result goes to
     * GetNumberSubscriber. The size text is parsed as an int here, so callers run checkInput
     * first.
     */
    static void takeNumber(GetNumberFragment instance) {
        StringBuilder extraRemark = new StringBuilder();

        if (instance.remarkAdapter != null) {
            for (ConstRemarkBean bean : instance.remarkAdapter.getItems()) {
                if (bean.isSelect()) {
                    extraRemark.append("[").append(bean.getRemark()).append("]");
                    // Selections are reset as they are read, so the next ticket starts with no
                    // tags; the notify call below redraws the cleared list.
                    bean.setSelect(false);
                }
            }
            instance.remarkAdapter.notifyDataSetChanged();
        }
        TakeNumModel.getInstance()
                .takeNum(instance.binding.codeEdit.getText().toString(), Integer.parseInt(instance.binding.nameEdit.getText().toString()),
                        instance.selectedTableType, extraRemark.toString())
                .compose(RxSchedulers.ioToMain())
                .subscribe(new GetNumberSubscriber(instance));
    }

    /**
     * Stops and releases the voice player, then resets the subtitle to "播放" (Play). The label
     * change is posted with runOnUiThread, so this method may be called off the main thread. When
     * the prompt-language playback setting is 2, the stored cycle audio is also cleared.
     */
    final void stopPlayback() {
        VoiceManager.getInstance().stopPlaying();
        VoiceManager.getInstance().release();
        getActivity().runOnUiThread(() -> binding.subtitleText.setText("播放"));
        if (PreferenceStore.getPromptLanguagePlayback() == 2) {
            PreferenceStore.setCycleAudio("");
        }
    }

    /**
     * 加载桌台类型
     */
    final void loadTableTypes() {
        // The type list is shown only when the table-type flag is on and the database returns at
        // least one type; the query runs synchronously on the calling thread.
        if (PreferenceStore.isTableTypeFlag()) {
            List<QueueTableTypeBean> tables =
                    AppDataBase.getInstance().queueTableTypeDao().selectDistinctAll();
            if (tables != null && tables.size() > 0) {
                binding.thirdList.setVisibility(View.VISIBLE);
                // The first type starts selected, both in the field and in the item flag the
                // adapter draws from.
                selectedTableType = tables.get(0);
                tables.get(0).setIsSelect(1);
                QueueSelectTableTypeAdapter typeAdapter = new QueueSelectTableTypeAdapter();
                binding.thirdList.setLayoutManager(new GridLayoutManager(getActivity(), 2));
                binding.thirdList.setAdapter(typeAdapter);
                typeAdapter.setNewData(tables);
                typeAdapter.setOnItemClickListener((adapter, view, position) -> {
                    // Single choice: every flag is cleared before the clicked one is set, so
                    // exactly one item is marked and selectedTableType matches it.
                    for (QueueTableTypeBean bean : tables) {
                        bean.setIsSelect(0);
                    }
                    QueueTableTypeBean ele = tables.get(position);
                    selectedTableType = ele;
                    ele.setIsSelect(1);
                    typeAdapter.notifyDataSetChanged();
                });
            } else {
                binding.thirdList.setVisibility(View.GONE);
            }
        } else {
            binding.thirdList.setVisibility(View.GONE);
        }
    }

    /**
     * Uses a visible-password text type and a custom touch listener, and moves the cursor to the
     * end after every text change, so text set by the keypad leaves the cursor after the last
     * character.
     */
    private void setupNumericInput(EditText editText) {
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        editText.setOnTouchListener(new NoKeyboardTouchListener(editText));
        com.jakewharton.rxbinding2.widget.RxTextView.textChanges(editText)
                .subscribe(event -> editText.setSelection(editText.length()));
    }

    @SuppressLint("CheckResult")
    private void bindEvents() {
        // Submit order after a throttled click: validation, then a notice if the printer is busy,
        // then the daily-limit dialog if viewModel.isTableFull, then a confirmation when the party
        // size exceeds getMaxPeople, otherwise takeNumber directly. Example: with a limit of 10
        // and size "12", the user is asked "用餐人数超过10人，确认取号？" before the number is taken.
        CommonUtils.clicksThrottled(binding.submitButton)
                .subscribe(new StackTraceObserver<Object>() {
                    @Override
                    public void onNext(Object o) {
                        if (!GetNumberFragment.checkInput(GetNumberFragment.this)) {
                            return;
                        }
                        if (printer != null && printer.isBusy()) {
                            showConfirmDialog("打印机正在工作，请稍后", null);
                            return;
                        }
                        String maxPeopleChecked = binding.nameEdit.getText().toString().trim();
                        int maxPeopleLimit = AppDataBase.getInstance().queueTableDao().getMaxPeople();
                        if (viewModel.isTableFull(maxPeopleChecked)) {
                            // Continuing past the daily-limit dialog still applies the party-size
                            // check; the cancel action does nothing.
                            new ConfirmCancelDialog().show("当前客位单日可放号数量以达到上限，是否继续取号", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (Integer.parseInt(maxPeopleChecked) > maxPeopleLimit) {
                                        showConfirmCancelDialog(
                                                "用餐人数超过" + maxPeopleLimit + "人，确认取号？", v -> GetNumberFragment.takeNumber(GetNumberFragment.this), v -> {
                                                });
                                        return;
                                    }
                                    GetNumberFragment.takeNumber(GetNumberFragment.this);
                                }
                            }, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            }, getFragmentManager(), true);
                            return;
                        }
                        if (Integer.parseInt(maxPeopleChecked) > maxPeopleLimit) {
                            showConfirmCancelDialog(
                                    "用餐人数超过" + maxPeopleLimit + "人，确认取号？", v -> GetNumberFragment.takeNumber(GetNumberFragment.this), v -> {
                                    });
                        } else {
                            GetNumberFragment.takeNumber(GetNumberFragment.this);
                        }
                    }
                });
        // Each press edits whichever field is focused and focusable in touch mode. statusText is
        // cleared first, which also hides the bottom panel through the statusText observer below.
        keypadAdapter.setOnItemClickListener((baseViewHolder, i) -> {
            //清空提示
            binding.statusText.setText("");
            if (binding.codeEdit.isFocusableInTouchMode() && binding.codeEdit.isFocused()) {
                //重置
                if (keypadLabels[i].equals("100")) {
                    binding.codeEdit.setText("");
                } else if (keypadLabels[i].equals("200")) {
                    // Backspace on an empty field leaves it empty instead of calling substring
                    // with an end of -1.
                    if (binding.codeEdit.getText().toString().equals("")) {
                        binding.codeEdit.setText("");
                    } else {
                        binding.codeEdit.setText(
                                binding.codeEdit.getText()
                                        .toString()
                                        .substring(0, binding.codeEdit.getText().toString().length() - 1));
                    }
                } else {
                    binding.codeEdit.setText(binding.codeEdit.getText().toString() + keypadLabels[i]);
                }
            }
            if (binding.nameEdit.isFocusableInTouchMode() && binding.nameEdit.isFocused()) {
                //重置
                if (keypadLabels[i].equals("100")) {
                    binding.nameEdit.setText("");
                } else if (keypadLabels[i].equals("200")) {
                    if (binding.nameEdit.getText().toString().equals("")) {
                        binding.nameEdit.setText("");
                    } else {
                        binding.nameEdit.setText(
                                binding.nameEdit.getText()
                                        .toString()
                                        .substring(0, binding.nameEdit.getText().toString().length() - 1));
                    }
                } else {
                    binding.nameEdit.setText(binding.nameEdit.getText().toString() + keypadLabels[i]);
                }
            }
        });

        //设置输入框
        setupNumericInput(binding.codeEdit);
        setupNumericInput(binding.nameEdit);

        //输入变化时光标移到末尾
        com.jakewharton.rxbinding2.widget.RxTextView.textChanges(binding.nameEdit)
                .subscribe(charSequence -> binding.nameEdit.setSelection(binding.nameEdit.length()));

        // The lookup and voice panels use the same click throttling as submit.
        CommonUtils.clicksThrottled(binding.middlePanel)
                .subscribe(this::searchQueue);
        CommonUtils.clicksThrottled(binding.topPanel)
                .subscribe(this::toggleVoicePlayback);
        // The bottom panel follows statusText: it is visible whenever statusText holds text, and
        // empty text hides it. When the text contains "成功" (success), the text itself is hidden
        // while the panel stays visible.
        com.jakewharton.rxbinding2.widget.RxTextView.textChanges(binding.statusText)
                .subscribe(new StackTraceObserver<Object>() {
                    @Override
                    public void onNext(Object o) {
                        if (!TextUtils.isEmpty((CharSequence) o)) {
                            binding.bottomPanel.setVisibility(View.VISIBLE);
                            if (((CharSequence) o).toString().contains("成功")) {
                                binding.statusText.setVisibility(View.INVISIBLE);
                            } else {
                                binding.statusText.setVisibility(View.VISIBLE);
                            }
                        } else {
                            binding.bottomPanel.setVisibility(View.INVISIBLE);
                        }
                    }
                });

        Log.d("GetNumberFragment", "RxBus.getDefault().toObservable");
        // Adding the subscription through doOnSubscribe puts its disposable in busDisposables, so
        // it is released with the view.
        RxBus.getInstance()
                .toObservable(RxbusTableId.class)
                .doOnSubscribe(busDisposables::add)
                .subscribe(new StackTraceObserver<Object>() {
                    @Override
                    public void onNext(Object o) {
                        RxbusTableId rxbusTableId = ((RxbusTableId) o);
                        tableId = rxbusTableId.getTableID();
                        Log.d("GetNumberFragment", "tableID:" + tableId);
                        // Ids -1 and -2 hide the lookup panel; every other id shows it.
                        if (tableId == -1 || tableId == -2) {
                            binding.middlePanel.setVisibility(View.INVISIBLE);
                        } else {
                            binding.middlePanel.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    @Override
    protected void initViews() {
        // Pending data bindings run before any view is touched. nameEdit receives focus, so the
        // keypad edits the party size at start.
        binding.executePendingBindings();
        keypadAdapter = new StatusAdapter(getActivity(), Arrays.asList(keypadLabels));
        binding.secondList.setAdapter(keypadAdapter);
        binding.nameEdit.setFocusable(true);
        binding.nameEdit.setFocusableInTouchMode(true);
        binding.nameEdit.requestFocus();
        binding.nameEdit.requestFocusFromTouch();
        ArrayList<String> remarkEntities = PreferenceStore.getQueueRemarkTarStr();
        // With no stored remark tags, the title and list are hidden and remarkAdapter stays null.
        if (remarkEntities.isEmpty()) {
            binding.titleText.setVisibility(View.GONE);
            binding.firstList.setVisibility(View.GONE);
        } else {
            binding.titleText.setVisibility(View.VISIBLE);
            binding.firstList.setVisibility(View.VISIBLE);
            ArrayList<ConstRemarkBean> remarkBeans = new ArrayList<>();
            for (String entity : remarkEntities) {
                remarkBeans.add(new ConstRemarkBean(entity));
            }
            remarkAdapter = new RemarkAdapter(getActivity(), remarkBeans);
            binding.firstList.setAdapter(remarkAdapter);
            remarkAdapter.setOnItemClickListener(new RemarkItemClickListener(this));
        }
        // Table-type events and String events are subscribed here; both disposables join
        // busDisposables.
        RxBus.getInstance()
                .toObservable(RxbusTableType.class)
                .doOnSubscribe(busDisposables::add)
                .subscribe(new TableTypeSubscriber(this));

        loadTableTypes();

        RxBus.getInstance()
                .toObservable(String.class)
                .doOnSubscribe(busDisposables::add)
                .subscribe(new PlayCompletedSubscriber(this));

        // Must run after keypadAdapter is created, because bindEvents sets that adapter's click
        // listener.
        bindEvents();
    }

    @Override
    public void onDestroyView() {
        // clear disposes the bus subscriptions but leaves the container usable, so new
        // subscriptions can be added if the view is built again.
        busDisposables.clear();
        super.onDestroyView();
    }

    /**
     * Input longer than four characters is treated as a phone number and must pass
     * TimeUtils.isValid; shorter input is a ticket number looked up with the current tableId.
     * Example: "12345" goes to getQueueItemByPhone, "0012" to findQueueItemsByTableAndNum. A match
     * opens CheckDialogFragment with GetNumberDialogCallback; no match shows a toast.
     */
    public void searchQueue(Object o) {
        String phoneNumber = binding.codeEdit.getText().toString();
        if (TextUtils.isEmpty(phoneNumber)) {
            binding.statusText.setText(R.string.please_insert_phone);
        } else {
            QueueBean queue;
            if (phoneNumber.length() > 4) {

                if (!TimeUtils.isValid(phoneNumber)) {
                    binding.statusText.setText(R.string.phone_error);
                    return;
                }
                queue = viewModel.getDatabase().queueDao().getQueueItemByPhone(phoneNumber);
            } else {
                queue = viewModel.getDatabase().queueDao().findQueueItemsByTableAndNum(
                        tableId, phoneNumber);
            }
            if (queue == null) {
                ToastUtil.showIfNotEmpty("未查到相应数据");
            } else {
                CheckDialogFragment dialogFragment = CheckDialogFragment.newInstance(queue);
                dialogFragment.setListener(new GetNumberDialogCallback(this));
                dialogFragment.show(getChildFragmentManager(), "CheckDialogFragment");
            }
        }
    }

    /**
     * Runs only with the custom-voice setting on and only while VoiceManager2 is not playing. The
     * subtitle doubles as state: "停止播放" (Stop playback) means audio is running, so a click sends a
     * cancel_notice push and stops locally. Any other label opens the play popup.
     */
    public void toggleVoicePlayback(Object o) {
        if (PreferenceStore.isCustomVoice()) {
            if (VoiceManager2.getInstance().isPlaying()) {
                ToastUtil.showIfNotEmpty("叫号语正在播放");
                return;
            }
            if ("停止播放".equals(binding.subtitleText.getText().toString())) {
                PushClient pushClient = PushClient.getInstance();
                BasePushBean bean = new BasePushBean<>();
                bean.setPushAction("cancel_notice");
                pushClient.send(bean);
                stopPlayback();
            } else {
                showPlayPopup();
            }
        } else {
            ToastUtil.showIfNotEmpty("请打开客位自定义->提示音设置->自定义语音开关");
        }
    }

    /**
     * Dismissing the popup sets the subtitle to "停止播放", the state that toggleVoicePlayback reads
     * on the next click.
     */
    private void showPlayPopup() {
        TablePopup dialog = new TablePopup(context);
        int[] arr = new int[2];
        binding.topPanel.getLocationOnScreen(arr);
        dialog.showAsDropDown(binding.topPanel);
        dialog.setOnDismiss(() -> binding.subtitleText.setText("停止播放"));
    }

    @Override
    public void attachContext(Context context) {
        // The context must be an Activity, or the cast throws ClassCastException; printer is
        // assigned only when the context implements QueuePrinter.
        this.context = context;
        activity = (Activity) context;
        if (context instanceof QueuePrinter) {
            printer = (QueuePrinter) context;
        }
    }

    @Override
    protected ViewDataBinding createBinding(LayoutInflater inflater) {
        return KeypadBinding.inflate(inflater);
    }

    @Override
    protected BaseViewModel createViewModel() {
        // ViewModelProviders.of(this) scopes the view model to this fragment, so the same instance
        // survives configuration changes.
        return ViewModelProviders.of(this).get(GetNumViewModel.class);
    }
}
