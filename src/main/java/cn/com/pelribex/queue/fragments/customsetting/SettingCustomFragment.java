/*
 * Edits queue-calling, voice-prompt, table and table-type (area) settings, storing them through
 * PreferenceStore and SettingCustomPortViewModel. initViews first builds the adapters and fills
 * the widgets from stored preferences, then attaches listeners. The view model's LiveData feeds
 * tableList and the table-type adapter, and edits go back through view model methods. Saving reads
 * widget state, such as selection flags and the visibility of ivOrder, instead of separate fields.
 * It writes each preference, snapshots them into a VoiceConfig, then asks the view model to save
 * the tables. Static helpers take the fragment explicitly and use its binding, view model, lazily
 * created popup menus and loading dialog.
 */
package cn.com.pelribex.queue.fragments.customsetting;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.DialogInterface;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.com.pelribex.queue.R;
import cn.com.pelribex.queue.adapters.TableAdapter;
import cn.com.pelribex.queue.adapters.TableTypeSettingAdapterPort;
import cn.com.pelribex.queue.base.BaseBindingFragment;
import cn.com.pelribex.queue.base.BaseViewModel;
import cn.com.pelribex.queue.base.ColorDividerDecoration;
import cn.com.pelribex.queue.beans.config.VoiceConfig;
import cn.com.pelribex.queue.beans.request.GetVoiceUrlRequest;
import cn.com.pelribex.queue.beans.response.URLData;
import cn.com.pelribex.queue.databinding.FragmentSettingCustomBinding;
import cn.com.pelribex.queue.dialog.LoadingDialog;
import cn.com.pelribex.queue.dialog.seatcreat.SeatCreateDialog;
import cn.com.pelribex.queue.dialog.seatupdate.SeatUpdateDialog;
import cn.com.pelribex.queue.fragments.voicesetting.AudioInfoAdapter;
import cn.com.pelribex.queue.model.room.AppDataBase;
import cn.com.pelribex.queue.model.room.table.QueueTableBean;
import cn.com.pelribex.queue.model.room.table.QueueTableTypeBean;
import cn.com.pelribex.queue.net.NetworkManager;
import cn.com.pelribex.queue.push.bean.BasePushBean;
import cn.com.pelribex.queue.push.bean.PushSynBean;
import cn.com.pelribex.queue.push.manager.PushClient;
import cn.com.pelribex.queue.push.voice.VoiceFactory;
import cn.com.pelribex.queue.util.CommonUtils;
import cn.com.pelribex.queue.util.AppLogger;
import cn.com.pelribex.queue.util.PreferenceStore;
import cn.com.pelribex.queue.util.ToastUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class SettingCustomFragment extends BaseBindingFragment implements DialogInterface.OnDismissListener
{
    /**
     * Set in initViews2 and used by the two edit buttons to toggle the soft keyboard, so it is
     * null until initViews has run.
     */
    private InputMethodManager inputMethodManager;

    /**
     * Wraps tableList. The LiveData observer refills that list in place and then calls
     * notifyDataSetChanged on this adapter.
     */
    TableAdapter queueAdapter;
    /**
     * Starts with an empty list and is filled by the tableTypeLiveData observer, or from the
     * database when the table-type switch is toggled.
     */
    private TableTypeSettingAdapterPort tableTypeAdapter;
    /**
     * Created on first use in showPlayTypeMenu and reused afterwards.
     */
    private PopupMenu callTypeMenu;
    /**
     * Created on first click of tvLanguage and reused afterwards.
     */
    protected PopupMenu voiceTypeMenu;

    /**
     * Built from PreferenceStore.getAudioList(). Clicking an item plays that item's file URL.
     */
    public AudioInfoAdapter voiceAdapter;

    /**
     * Read from preferences in initViews2, where 1 shows the single-play label and any other value
     * shows the play-all label. saveSettings stores whatever value this holds at save time.
     */
    int playType;

    /**
     * Type id of a table with no area assigned. While table-type mode is on, a non-VIP table with
     * this id blocks saving.
     */
    public static final int DEFAULT_TYPE = 0;

    /**
     * Read once when the fragment is constructed and used only for the switch's initial state.
     * Later toggles go through PreferenceStore.setTableTypeFlag, not this field.
     */
    boolean customSetting = PreferenceStore.isTableTypeFlag();

    /**
     * Backing list shared with queueAdapter. Positions passed to the adapter's action callbacks
     * index into this list, so it must stay in step with the adapter.
     */
    private List<QueueTableBean> tableList = new ArrayList<>();

    /**
     * Created on first use in showNoticeMenu and reused afterwards.
     */
    protected PopupMenu repeatMenu;

    int selectedType;

    String savedValue;

    /**
     * Created on the first voice sync and reused. dismissLoadingDialog hides it.
     */
    private LoadingDialog loadingDialog3;

    /**
     * A fragment needs a public no-argument constructor so the framework can recreate it.
     */
    public SettingCustomFragment()
    {
    }


    /**
     * Every later use casts binding back to FragmentSettingCustomBinding, so the type created here
     * must match those casts.
     */
    @Override
    protected ViewDataBinding createBinding(LayoutInflater inflater)
    {
        return FragmentSettingCustomBinding.inflate(inflater);
    }

    /**
     * Scoped to this fragment through ViewModelProviders.of(this). All the casts to
     * SettingCustomPortViewModel depend on this class.
     */
    @Override
    protected BaseViewModel createViewModel()
    {
        return ViewModelProviders.of(this).get(SettingCustomPortViewModel.class);
    }

    /**
     * initViews2 must run first because setListeners uses queueAdapter and tableTypeAdapter, which
     * initViews2 creates.
     */
    @Override
    protected void initViews()
    {
        initViews2();
        setListeners();
    }

    private void initViews2()
    {
        ((SettingCustomPortViewModel) viewModel).tableLiveData.observe(this, (list) ->
        {
            tableList.clear();
            tableList.addAll(list);
            queueAdapter.notifyDataSetChanged();
        });

        queueAdapter = new TableAdapter(context, getChildFragmentManager(), tableList);
        ((FragmentSettingCustomBinding) binding).rvTable.setAdapter(queueAdapter);

        ((FragmentSettingCustomBinding) binding).ivQueueAll.setSelected(PreferenceStore.isQueueAll());
        ((FragmentSettingCustomBinding) binding).etCallContent.setText(PreferenceStore.getCallContent());
        ((FragmentSettingCustomBinding) binding).etCallNum.setText("" + PreferenceStore.getCallNum());
        ((FragmentSettingCustomBinding) binding).etNoticeContent.setText(PreferenceStore.getNoticeContent());
        // Picks the interval shown in seconds. If both stored values are zero it shows 1. If only
        // the minute value is set, it converts: 3 gives 180, 20 gives 1200 and is capped at 999,
        // and a negative value is raised to 1. Otherwise it shows the stored seconds.
        if(0 == PreferenceStore.getNoticeTime() && 0 == PreferenceStore.getNoticeSecond())
        {
            ((FragmentSettingCustomBinding) binding).etNoticeSecond.setText("1");
        }
        else if(0 != PreferenceStore.getNoticeTime() && 0 == PreferenceStore.getNoticeSecond())
        {
            int time = PreferenceStore.getNoticeTime() * 60;
            if(time > 999)
            {
                time = 999;
            }
            else if(time < 1)
            {
                time = 1;
            }
            ((FragmentSettingCustomBinding) binding).etNoticeSecond.setText("" + time);
        }
        else
        {
            ((FragmentSettingCustomBinding) binding).etNoticeSecond.setText(String.valueOf(PreferenceStore.getNoticeSecond()));
        }

        // Keyboard service used by the edit buttons set up in setListeners.
        inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);

        ((FragmentSettingCustomBinding) binding).ivCallTable.setSelected(PreferenceStore.isCallTable());
        ((FragmentSettingCustomBinding) binding).ivOrder.setVisibility(PreferenceStore.isOrder() ? View.VISIBLE : View.INVISIBLE);
        playType = PreferenceStore.getPlayType();
        if( playType != 1)
        {
            ((FragmentSettingCustomBinding) binding).tvPlayType.setText(R.string.voice_setting_all);
        }
        else
        {
            ((FragmentSettingCustomBinding) binding).tvPlayType.setText(R.string.voice_setting_single);
        }

        voiceAdapter = new AudioInfoAdapter(PreferenceStore.getAudioList());
        // The item is cast to URLData.AudioInfo, and its file URL is passed to
        // VoiceFactory.playNotice.
        voiceAdapter.setOnItemClickListener((viewHolder, pos) -> VoiceFactory.playNotice(((URLData.AudioInfo) voiceAdapter.getItems().get(pos)).getFileUrl()));

        ((FragmentSettingCustomBinding) binding).rvAudio.setAdapter(voiceAdapter);
        ((FragmentSettingCustomBinding) binding).rvAudio.addItemDecoration(new DividerItemDecoration(context, RecyclerView.VERTICAL));

        updateNoticeVisibility();
        updateViewVisibility();
        // etCallNum was just filled from the stored int, so parsing it returns that number. The
        // watcher is added afterwards, so the setText above does not trigger it.
        int callCount = Integer.parseInt(((FragmentSettingCustomBinding) binding).etCallNum.getText().toString());
        refreshCountViews(callCount);
        ((FragmentSettingCustomBinding) binding).etCallNum.addTextChangedListener(new TableCountWatcher(this));

        // Applies the table-type flag captured at construction to the switch, the type list and
        // the add button.
        updateCustomVoiceView(customSetting);

        tableTypeAdapter = new TableTypeSettingAdapterPort(new ArrayList<>());
        ((FragmentSettingCustomBinding) binding).rvTableType.addItemDecoration(new ColorDividerDecoration(context, RecyclerView.VERTICAL,
                ContextCompat.getColor(context, R.color.table_type_divider_color)));
        ((FragmentSettingCustomBinding) binding).rvTableType.setAdapter(tableTypeAdapter);

        // A stored 1 selects Chinese and hides the cycle-audio row, and 2 selects English and
        // shows it. Any other value leaves the label and row as the layout defines them.
        switch (PreferenceStore.getPromptLanguagePlayback())
        {
            case 1:
                ((FragmentSettingCustomBinding) binding).tvLanguage.setText(getString(R.string.cn));
                ((FragmentSettingCustomBinding) binding).layoutCycleAudio.setVisibility(View.GONE);
                break;
            case 2:
                ((FragmentSettingCustomBinding) binding).tvLanguage.setText(getString(R.string.en));
                ((FragmentSettingCustomBinding) binding).layoutCycleAudio.setVisibility(View.VISIBLE);
                break;
        }
        ((FragmentSettingCustomBinding) binding).ivCustomVoice.setSelected(PreferenceStore.isCustomVoice());
        ((FragmentSettingCustomBinding) binding).ivCallWarn.setSelected(PreferenceStore.isCallWarn());
    }

    /**
     * Sets the table-type switch's selected state and shows or hides the type list and its add
     * button together.
     */
    private void updateCustomVoiceView(boolean customSetting)
    {
        ((FragmentSettingCustomBinding) binding).ivTableTypeSwitch.setSelected(customSetting);
        ((FragmentSettingCustomBinding) binding).rvTableType.setVisibility(customSetting?View.VISIBLE:View.GONE);
        ((FragmentSettingCustomBinding) binding).ivAddTableType.setVisibility(customSetting?View.VISIBLE:View.GONE);

    }

    private void setListeners()
    {
        ((FragmentSettingCustomBinding) binding).ivAddTable.setOnClickListener(view ->
        {
            // Allows at most 10 tables. With 10 already present it shows a toast and adds nothing.
            // A null list counts as 0.
            List<QueueTableBean> tables = ((SettingCustomPortViewModel) viewModel).tableLiveData.getValue();
            if ((null == tables ? 0 : tables.size()) >= 10)
            {
                ToastUtil.showIfNotEmpty("\u6700\u591a\u8bbe\u7f6e10\u79cd\u533a\u57df");
                return;
            }
            SettingCustomPortViewModel model = (SettingCustomPortViewModel) viewModel;
            // The new table gets a default name, code "A" and the values 1 and 3. It is appended
            // to the LiveData's own list and posted back, so the observer refreshes tableList.
            QueueTableBean tableBean = new QueueTableBean("\u65b0\u589e", "A", 1, 3);
            List<QueueTableBean> list = model.tableLiveData.getValue();
            list.add(tableBean);
            model.tableLiveData.postValue(list);
        });
        ((FragmentSettingCustomBinding) binding).btnSave.setOnClickListener(view ->
        {
            // The area check runs only when table-type mode is on. Otherwise saving goes straight
            // through.
            if (PreferenceStore.isTableTypeFlag())
            {
                // 存在未分配区域的非VIP桌型时不允许保存
                boolean hasDefault = false;
                // Reads tables from TableAdapter's static accessor, not from tableList. An empty
                // list skips the loop and saves.
                List<QueueTableBean> tables = TableAdapter.getTables();
                int tablesSize = tables.size();
                if (tablesSize > 0)
                {
                    for (QueueTableBean tableBean : tables)
                    {
                        int typeId = tableBean.getTypeId();
                        if (typeId == DEFAULT_TYPE && !tableBean.isVip())
                        {
                            hasDefault = true;
                            break;
                        }
                    }
                }

                if (hasDefault)
                {
                    ToastUtil.showIfNotEmpty("\u8bf7\u914d\u7f6e\u533a\u57df");
                }
                else
                {
                    saveSettings(this);
                }
            }
            else
            {
                saveSettings(this);
            }
        });

        ((FragmentSettingCustomBinding) binding).ivQueueAll.setOnClickListener(view ->
        {
            ((FragmentSettingCustomBinding) binding).ivQueueAll.setSelected(!((FragmentSettingCustomBinding) binding).ivQueueAll.isSelected());
            // Shows or hides the order rows to match the new queue-all state.
            updateNoticeVisibility();
        });

        ((FragmentSettingCustomBinding) binding).ivTestCallContent.setOnClickListener((view) ->
        {
            String text = ((FragmentSettingCustomBinding) binding).etCallContent.getText().toString();
            VoiceFactory.playSimpleVoice();
        });

        ((FragmentSettingCustomBinding) binding).ivTestNotice.setOnClickListener((view) ->
        {
            String text = ((FragmentSettingCustomBinding) binding).etNoticeContent.getText().toString();
            VoiceFactory.playDefaultNotice();
        });

        ((FragmentSettingCustomBinding) binding).ivEditInput.setOnClickListener((view) ->
        {
            ((FragmentSettingCustomBinding) binding).etInput.setFocusable(true);
            ((FragmentSettingCustomBinding) binding).etInput.setFocusableInTouchMode(true);
            ((FragmentSettingCustomBinding) binding).etInput.requestFocus();
            ((FragmentSettingCustomBinding) binding).etInput.requestFocusFromTouch();
            // Making the field focusable and focused first makes the toggled keyboard type into
            // this field.
            inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        });

        ((FragmentSettingCustomBinding) binding).ivEditCallNum.setOnClickListener((view) ->
        {
            ((FragmentSettingCustomBinding) binding).etCallNum.setFocusable(true);
            ((FragmentSettingCustomBinding) binding).etCallNum.setFocusableInTouchMode(true);
            ((FragmentSettingCustomBinding) binding).etCallNum.requestFocus();
            ((FragmentSettingCustomBinding) binding).etCallNum.requestFocusFromTouch();
            // Same focus-then-keyboard sequence as the input field, applied to the call-count
            // field.
            inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        });

        // Each callback gets an adapter position and reads the matching entry from tableList.
        queueAdapter.setListener(new TableAdapter.TableActionListener()
        {
            @Override
            public void onEdit(int position)
            {
                showSeatCreateDialog(SettingCustomFragment.this, tableList.get(position));
            }

            @Override
            public void onDelete(int position)
            {
                // A table with no id is removed at once. A saved table with no linked seats is
                // also removed at once. A saved table with seats asks for confirmation first, and
                // only the positive button removes it.
                final QueueTableBean table = tableList.get(position);
                if (null != table.getId())
                {
                    int seatCount = ((SettingCustomPortViewModel) viewModel).getSeatCount(table.getId());
                    if (seatCount > 0)
                    {
                        showCustomConfirmCancel("\u8be5\u684c\u578b\u5b58\u5728\u5173\u8054\u7684\u5ba2\u4f4d\uff0c\u5982\u679c\u5220\u9664\u5219\u4f1a\u6e05\u7a7a\u5173\u8054\u5ba2\u4f4d\uff0c\u662f\u5426\u7ee7\u7eed\uff1f", "\u662f", new View.OnClickListener()
                        {
                            @Override
                            public void onClick(View v)
                            {
                                ((SettingCustomPortViewModel) viewModel).removeTable(table);
                            }
                        }, "\u5426", null);
                    }
                    else
                    {
                        ((SettingCustomPortViewModel) viewModel).removeTable(table);
                    }
                }
                else
                {
                    ((SettingCustomPortViewModel) viewModel).removeTable(table);
                }
            }

            @Override
            public void onCall(int position)
            {
                // Passes the table to RightTableEditDialog under the key "data". A
                // TableBeanUpdater bound to this fragment and table receives the dialog's result.
                QueueTableBean table = tableList.get(position);
                Bundle bundle = new Bundle();
                bundle.putParcelable("data", table);
                RightTableEditDialog fragment = new RightTableEditDialog();
                fragment.setArguments(bundle);

                TableBeanUpdater beanUpdater = new TableBeanUpdater(SettingCustomFragment.this, table);
                fragment.setCallback(beanUpdater);
                fragment.show(getChildFragmentManager(), "RightTableEditDialog");
            }
        });

        ((FragmentSettingCustomBinding) binding).btnSyncFirstVoice.setOnClickListener(view -> syncVoice(SettingCustomFragment.this, 0));
        ((FragmentSettingCustomBinding) binding).btnSyncSecondVoice.setOnClickListener((view) -> syncVoice(SettingCustomFragment.this, 1));

        ((FragmentSettingCustomBinding) binding).layoutPlayType.setOnClickListener((view) -> showPlayTypeMenu(SettingCustomFragment.this));
        ((FragmentSettingCustomBinding) binding).ivCallTable.setOnClickListener((view) ->
        {
            ((FragmentSettingCustomBinding) binding).ivCallTable.setSelected(!((FragmentSettingCustomBinding) binding).ivCallTable.isSelected());
            // Switches between the call-table layout and the layout without it.
            updateViewVisibility();
        });

        ((FragmentSettingCustomBinding) binding).btnSyncThirdVoice.setOnClickListener((view) -> syncVoice(SettingCustomFragment.this, 2));

        ((FragmentSettingCustomBinding) binding).ivTestCallTableContent.setOnClickListener((view) ->
        {
            String text = ((FragmentSettingCustomBinding) binding).etCallTableContent.getText().toString();
            VoiceFactory.playTestVoice();
        });

        ((FragmentSettingCustomBinding) binding).layoutOrder.setOnClickListener((view) ->
        {
            ((FragmentSettingCustomBinding) binding).ivOrder.setVisibility(((FragmentSettingCustomBinding) binding).ivOrder.getVisibility() == View.VISIBLE ? View.INVISIBLE : View.VISIBLE);
        });
        ((FragmentSettingCustomBinding) binding).tvNumberRepeat.setOnClickListener((view) -> showNoticeMenu(SettingCustomFragment.this));
        ((FragmentSettingCustomBinding) binding).tvPosOnlyTip.setOnClickListener(new PosOnlyTipClickListener(this));
        ((FragmentSettingCustomBinding) binding).ivTableTypeSwitch.setOnClickListener(this::onToggleTableSwitch);
        ((FragmentSettingCustomBinding) binding).ivAddTableType.setOnClickListener(v -> showTableEditDialog(null));

        // Delete and edit clicks on a type row go to onTableItemChildClick. Each LiveData update
        // replaces the adapter's whole data.
        tableTypeAdapter.setOnItemChildClickListener(this::onTableItemChildClick);
        ((SettingCustomPortViewModel) viewModel).tableTypeLiveData.observe(this, data ->
                tableTypeAdapter.setNewData(data));
        ((FragmentSettingCustomBinding) binding).tvLanguage.setOnClickListener(v ->
        {
            if (null == voiceTypeMenu)
            {
                voiceTypeMenu = new PopupMenu(getActivity(), ((FragmentSettingCustomBinding) binding).tvLanguage);
                voiceTypeMenu.getMenuInflater().inflate(R.menu.menu_voice_type, voiceTypeMenu.getMenu());
                voiceTypeMenu.setOnMenuItemClickListener(new FragmentPopupListener(this));
            }
            voiceTypeMenu.show();
        });

        ((FragmentSettingCustomBinding) binding).ivCustomVoice.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
               // The icon flips only when PreferenceStore.setCustomVoice returns true.
               // updateViewVisibility reads the preference, so the layout follows the stored
               // value, not the icon.
               boolean isCustom = ((FragmentSettingCustomBinding) binding).ivCustomVoice.isSelected();
                if (PreferenceStore.setCustomVoice(!isCustom))
                {
                    ((FragmentSettingCustomBinding) binding).ivCustomVoice.setSelected(!((FragmentSettingCustomBinding) binding).ivCustomVoice.isSelected());
                }
                updateViewVisibility();
            }
        });
        ((FragmentSettingCustomBinding) binding).ivCallWarn.setOnClickListener(new ImageToggleClickListener(((FragmentSettingCustomBinding) binding).ivCallWarn));
    }

    static void saveSettings(SettingCustomFragment fragment)
    {
        // Reads every value from the fragment's views and fields, so it must run after initViews.
        FragmentSettingCustomBinding views = (FragmentSettingCustomBinding) fragment.binding;
        PreferenceStore.setQueueAll(views.ivQueueAll.isSelected());
        try {
            // An empty field stores 1, and "5" stores 5. A NumberFormatException skips only this
            // write, and the rest of the save continues.
            PreferenceStore.setCallNum(fragment.context,TextUtils.isEmpty(views.etCallNum.getText().toString()) ? 1 : Integer.valueOf(views.etCallNum.getText().toString()));
        } catch (NumberFormatException e) {
            // a count beyond int range keeps the stored one
        }
        try {
            // Same rule for the notice interval: an empty field stores 1, and a parse failure
            // skips the write.
            PreferenceStore.setNoticeSecond(fragment.context,TextUtils.isEmpty(views.etNoticeSecond.getText().toString()) ? 1 : Integer.valueOf(views.etNoticeSecond.getText().toString()));
        } catch (NumberFormatException e) {
            // an interval beyond int range keeps the stored one
        }
        // An empty call count forces repeat on. Otherwise repeat is on only when tvNumberRepeat's
        // label equals the "repeat open" string.
        if(TextUtils.isEmpty(views.etCallNum.getText().toString()))
        {
            PreferenceStore.setNumberRepeat(true);
        }
        else
        {
            PreferenceStore.setNumberRepeat(views.tvNumberRepeat.getText().toString().equals(fragment.getString(R.string.voice_setting_repeat_open)));
        }
        // In custom-voice mode the text fields hold fixed resource strings set by
        // updateViewVisibility. Saving them only outside that mode keeps those strings from
        // overwriting the stored texts.
        if (!PreferenceStore.isCustomVoice())
        {
            PreferenceStore.setCallContent(fragment.context,views.etCallContent.getText().toString());
            PreferenceStore.setNoticeContent(fragment.context,views.etNoticeContent.getText().toString());
            PreferenceStore.setCallTableContent(views.etCallTableContent.getText().toString());
        }
        // Order is stored only while queue-all is selected. Otherwise the previous stored value
        // stays.
        if (views.ivQueueAll.isSelected())
        {
            PreferenceStore.setOrder(views.ivOrder.getVisibility() == View.VISIBLE);
        }
        PreferenceStore.setCallTable(views.ivCallTable.isSelected());
        PreferenceStore.setPlayType(fragment.playType);
        // Every config value is read back from PreferenceStore after the writes above. This
        // includes values not edited here, such as audios, notice time, call warn and prompt
        // language.
        VoiceConfig config = new VoiceConfig();
        config.setPlayType(PreferenceStore.getPlayType());
        config.setCallTable(PreferenceStore.isCallTable());
        config.setCallContent(PreferenceStore.getCallContent());

        config.setCallTableContent(PreferenceStore.getCallTableContent());
        config.setCallNum(PreferenceStore.getCallNum());
        config.setAudios(PreferenceStore.getAudios());
        config.setNoticeContent(PreferenceStore.getNoticeContent());
        config.setNoticeTime(PreferenceStore.getNoticeTime());
        config.setNoticeSecond(PreferenceStore.getNoticeSecond());
        config.setCustomVoice(PreferenceStore.isCustomVoice());
        config.setCallWarn(PreferenceStore.isCallWarn());
        config.setNumberRepeat(PreferenceStore.isNumberRepeat());
        config.setPromptLanguagePlayback(PreferenceStore.getPromptLanguagePlayback());
        PreferenceStore.setVoiceConfig(config);

        ((SettingCustomPortViewModel) fragment.viewModel).saveTableSettings(views.ivQueueAll.isSelected(), views.ivOrder.getVisibility() == View.VISIBLE);

    }

    final void refreshCountViews(int callCount)
    {
        // A count of 1 or less hides both repeat rows, and 2 or more shows them. The label comes
        // from the stored repeat preference.
        int visibility = callCount > 1 ? View.VISIBLE : View.GONE;
        ((FragmentSettingCustomBinding) binding).layoutRepeatTitle.setVisibility(visibility);
        ((FragmentSettingCustomBinding) binding).layoutRepeatContent.setVisibility(visibility);
        if(PreferenceStore.isNumberRepeat())
        {
            ((FragmentSettingCustomBinding) binding).tvNumberRepeat.setText(R.string.voice_setting_repeat_open);
        }
        else
        {
            ((FragmentSettingCustomBinding) binding).tvNumberRepeat.setText(R.string.voice_setting_repeat_close);
        }

    }

    private void updateNoticeVisibility()
    {
        // The order title and row are shown only while queue-all is selected.
        if (((FragmentSettingCustomBinding) binding).ivQueueAll.isSelected())
        {
            ((FragmentSettingCustomBinding) binding).tvOrderTitle.setVisibility(View.VISIBLE);
            ((FragmentSettingCustomBinding) binding).layoutOrder.setVisibility(View.VISIBLE);
        }
        else
        {
            ((FragmentSettingCustomBinding) binding).tvOrderTitle.setVisibility(View.GONE);
            ((FragmentSettingCustomBinding) binding).layoutOrder.setVisibility(View.GONE);
        }
    }

    private void updateViewVisibility()
    {
        FragmentSettingCustomBinding views = (FragmentSettingCustomBinding) binding;
        // Custom voice mode comes from the preference. In that mode the sync buttons, play type
        // and audio list appear, and the three text fields are locked to fixed strings. Otherwise
        // the stored texts are restored into editable fields, replacing any unsaved edits.
        if (PreferenceStore.isCustomVoice())
        {
            views.btnSyncFirstVoice.setVisibility(View.VISIBLE);
            views.btnSyncThirdVoice.setVisibility(View.VISIBLE);
            views.btnSyncSecondVoice.setVisibility(View.VISIBLE);
            views.layoutPlayType.setVisibility(View.VISIBLE);

            views.etCallContent.setText(R.string.voice_custom_content);
            views.etCallContent.setEnabled(false);
            views.etNoticeContent.setText(R.string.voice_custom_notice);
            views.etNoticeContent.setEnabled(false);
            views.etCallTableContent.setText(R.string.voice_custom_table_content);
            views.etCallTableContent.setEnabled(false);
            views.ivTestNotice.setVisibility(View.GONE);
            views.etNoticeContent.setVisibility(View.GONE);
            views.rvAudio.setVisibility(View.VISIBLE);
            views.layoutAudio.setVisibility(View.VISIBLE);


        }
        else
        {
            views.btnSyncFirstVoice.setVisibility(View.GONE);
            views.btnSyncThirdVoice.setVisibility(View.GONE);
            views.btnSyncSecondVoice.setVisibility(View.GONE);
            views.layoutPlayType.setVisibility(View.GONE);

            views.etCallContent.setText(PreferenceStore.getCallContent());
            views.etCallContent.setEnabled(true);
            views.etNoticeContent.setText(PreferenceStore.getNoticeContent());
            views.etNoticeContent.setEnabled(true);
            views.etCallTableContent.setText(PreferenceStore.getCallTableContent());
            views.etCallTableContent.setEnabled(true); // 使文本框可编辑
            views.ivTestNotice.setVisibility(View.VISIBLE);
            views.etNoticeContent.setVisibility(View.VISIBLE);
            views.rvAudio.setVisibility(View.GONE);
            views.layoutAudio.setVisibility(View.GONE);
        }

        // Exactly one of the two call-table layouts is visible, chosen by the ivCallTable
        // selection.
        if (views.ivCallTable.isSelected())
        {
            views.layoutCallTable.setVisibility(View.VISIBLE);
            views.layoutWithoutCallTable.setVisibility(View.GONE);
        }
        else
        {
            views.layoutCallTable.setVisibility(View.GONE);
            views.layoutWithoutCallTable.setVisibility(View.VISIBLE);
        }


    }

    /**
     * Passes the table id under "tableID" to the seat update dialog.
     */
    final void showSeatUpdateDialog(int tableID)
    {
        Bundle bundle = new Bundle();
        bundle.putInt("tableID", tableID);
        SeatUpdateDialog fragment = new SeatUpdateDialog();
        fragment.setArguments(bundle);
        fragment.show(getChildFragmentManager(), "SeatUpdateDialogPort");
    }

    static void showSeatCreateDialog(final SettingCustomFragment fragment, final QueueTableBean bean)
    {
        // A table without an id has not been saved yet, so seats cannot be set. A toast is shown
        // instead.
        final Integer tableID = bean.getId();
        if (tableID == null)
        {
            ToastUtil.showIfNotEmpty("\u8bf7\u5148\u4fdd\u5b58\u533a\u57df\u518d\u8bbe\u7f6e\u5ba2\u4f4d\u4fe1\u606f");
        }
        else
        {
            // Tables that already have seats open the update dialog. Tables without seats open the
            // create dialog, whose SeatCreateListener is bound to this table id.
            int i = ((SettingCustomPortViewModel) fragment.viewModel).getSeatCount(tableID);
            if (i > 0)
            {
                fragment.showSeatUpdateDialog(tableID);
            }
            else
            {

                Bundle bundle = new Bundle();
                bundle.putInt("tableID", tableID);
                SeatCreateDialog dialogFragment = new SeatCreateDialog();
                dialogFragment.setArguments(bundle);
                dialogFragment.setCreateListener(new SeatCreateListener(fragment, tableID));
                dialogFragment.show(fragment.getChildFragmentManager(), "SeatCreateDialogPort");
            }
        }
    }

    static void syncVoice(SettingCustomFragment fragment, int type)
    {
        // The loading dialog stays up until dismissLoadingDialog is called.
        if (null == fragment.loadingDialog3)
        {
            fragment.loadingDialog3 = new LoadingDialog();
        }
        fragment.loadingDialog3.show(fragment.getChildFragmentManager(), "LoadingDialog");

        // The stored mc id must be a decimal integer, or parseInt throws before anything is sent.
        int mcid = Integer.parseInt(PreferenceStore.getMcId());
        // The same id, type and stored update time go both to the push channel and to the HTTP
        // voice URL request. VoiceUrlCallback handles the reply for this type.
        String updatetime = PreferenceStore.getVoiceUpdateTime(type);
        PushSynBean data = new PushSynBean();
        data.setMc_id(mcid);
        data.setType(type);
        data.setVoice_updatetime(updatetime);
        PushClient pushClient = PushClient.getInstance();
        BasePushBean<PushSynBean> message = new BasePushBean<>();
        message.setPushAction("push_syn");
        message.setData(data);
        pushClient.sendMessage(message);
        GetVoiceUrlRequest request = new GetVoiceUrlRequest(mcid, type, updatetime);
        NetworkManager.getInstance().sendRequest("http://api.example/queueup/GetQueueupVoice.htm", request, new VoiceUrlCallback(fragment, type));
    }

    /**
     * 弹出播放类型菜单(整体/单次)
     */
    static void showPlayTypeMenu(final SettingCustomFragment fragment)
    {
        if (null == fragment.callTypeMenu)
        {
            // Anchored to tvPlayType. CallTypeMenuListener handles the choice.
            fragment.callTypeMenu = new PopupMenu(fragment.context, ((FragmentSettingCustomBinding) fragment.binding).tvPlayType);
            fragment.callTypeMenu.getMenuInflater().inflate(R.menu.menu_play_type, fragment.callTypeMenu.getMenu());
            fragment.callTypeMenu.setOnMenuItemClickListener(new CallTypeMenuListener(fragment));
        }
        fragment.callTypeMenu.show();
    }

    static void showNoticeMenu(final SettingCustomFragment fragment)
    {
        if (null == fragment.repeatMenu)
        {
            // Anchored to tvNumberRepeat. FragmentMenuListener handles the choice.
            fragment.repeatMenu = new PopupMenu(fragment.getActivity(), ((FragmentSettingCustomBinding) fragment.binding).tvNumberRepeat);
            fragment.repeatMenu.getMenuInflater().inflate(R.menu.menu_repeat, fragment.repeatMenu.getMenu());
            fragment.repeatMenu.setOnMenuItemClickListener(new FragmentMenuListener(fragment));
        }
        fragment.repeatMenu.show();
    }

    private void deleteTableType(QueueTableTypeBean bean)
    {
        // A type with no id, or with no tables assigned to it, is removed at once. Otherwise the
        // user must confirm, and deleteTableTypeWithTables handles the linked data.
        if (null == bean.getId() || ((SettingCustomPortViewModel) viewModel).getTableCountByType(bean.getId()) <= 0)
        {
            ((SettingCustomPortViewModel) viewModel).removeTableType(bean);
        }
        else
        {
            // Only the positive button deletes, through deleteTableTypeWithTables.
            showCustomConfirmCancel("\u8be5\u533a\u57df\u5b58\u5728\u5173\u8054\u7684\u5ba2\u4f4d\uff0c\u5982\u679c\u5220\u9664\u5219\u4f1a\u6e05\u7a7a\u5173\u8054\u5ba2\u4f4d\uff0c\u662f\u5426\u7ee7\u7eed\uff1f", "\u662f", new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    ((SettingCustomPortViewModel) viewModel).deleteTableTypeWithTables(bean);
                }
            }, "\u5426", null);
        }
    }

    private void showTableEditDialog(QueueTableTypeBean bean)
    {
        // Ignores clicks that come within 1500 ms of an earlier one.
        if (CommonUtils.isRapidClick(1500L))
        {
            return;
        }
        List<QueueTableTypeBean> list = ((SettingCustomPortViewModel) viewModel).tableTypeLiveData.getValue();
        int size = null == list ? 0 : list.size();
        // The limit of 4 applies only when adding. With 4 types, a null bean shows a toast, but
        // editing an existing type is still allowed.
        if (size >= 4 && null == bean)
        {
            ToastUtil.showIfNotEmpty("\u6700\u591a\u8bbe\u7f6e4\u79cd\u533a\u57df");
            return;
        }
        Bundle bundle = new Bundle();
        TableTypeEditDialogFragment fragment = new TableTypeEditDialogFragment();
        // A null bean is stored under "data" for a new type.
        bundle.putParcelable("data", bean);
        fragment.setArguments(bundle);
        fragment.setCallback(tableType ->
        {
            AppLogger.log("bean" + tableType);
            // The captured bean decides the outcome: null adds the returned type, and non-null
            // updates it.
            if (null == bean)
            {
                ((SettingCustomPortViewModel) viewModel).addTableType(tableType);
            }
            else
            {
                ((SettingCustomPortViewModel) viewModel).updateTableType(tableType);
            }
        });
        fragment.show(getChildFragmentManager(), "TableEditDialogFragment");
    }

    public void onTableItemChildClick(BaseQuickAdapter adapter, View view, int position)
    {
        // A null item ignores the click. Delete goes to deleteTableType.
        QueueTableTypeBean item = (QueueTableTypeBean) tableTypeAdapter.getItem(position);
        if (null != item)
        {
            switch (view.getId())
            {
                case R.id.btn_delete:
                    deleteTableType((QueueTableTypeBean) tableTypeAdapter.getItem(position));
                    break;
                case R.id.btn_edit:
                    // Editing is allowed when the type is unsaved, has no linked tables, or the
                    // table list is empty. Otherwise a toast is shown.
                    if (null == item.getId() || ((SettingCustomPortViewModel) viewModel).getTableCountByType(item.getId()) <= 0 ||
                            queueAdapter.getItemCount() == 0)
                    {
                        showTableEditDialog(item);
                    }
                    else
                    {
                        ToastUtil.showIfNotEmpty("\u8be5\u533a\u57df\u5b58\u5728\u5173\u8054\u7684\u5ba2\u4f4d");
                    }
                    break;
                default:
                    break;
            }
        }
    }

    public void onToggleTableSwitch(View v)
    {
        // The state before the toggle. Turning the switch off is refused if any stored type still
        // has tables. The database is queried on the calling thread.
        boolean selected = ((FragmentSettingCustomBinding) binding).ivTableTypeSwitch.isSelected();
        if (selected)
        {
            List<QueueTableTypeBean> list = AppDataBase.getInstance().queueTableTypeDao().selectAll();
            for (QueueTableTypeBean bean : list)
            {
                if (((SettingCustomPortViewModel) viewModel).getTableCountByType(bean.getId()) > 0)
                {
                    ToastUtil.showIfNotEmpty("\u533a\u57df\u5b58\u5728\u5173\u8054\u7684\u5ba2\u4f4d");
                    return;
                }
            }
        }
        // An empty type list is filled directly from the database so the list is not blank once it
        // becomes visible.
        if (null != tableTypeAdapter && tableTypeAdapter.getData().size() <= 0)
        {
            List<QueueTableTypeBean> list = AppDataBase.getInstance().queueTableTypeDao().selectAll();
            tableTypeAdapter.setNewData(list);
        }
        ((SettingCustomPortViewModel) viewModel).tableTypeEnabled = !selected;
        // The view model flag, the preference and the views are all set to the new state together.
        PreferenceStore.setTableTypeFlag(!selected);
        updateCustomVoiceView(!selected);
    }

    public boolean onVoiceTypeSelected(MenuItem item)
    {
        ((FragmentSettingCustomBinding) binding).tvLanguage.setText(item.getTitle());
        // Chinese clears the cycle audio and stores 1, and English stores 2. Other item ids change
        // only the label. Returning false leaves the click unconsumed.
        switch (item.getItemId())
        {
            case R.id.menu_cn:
                PreferenceStore.setCycleAudio("");
                PreferenceStore.setPromptLanguagePlayback(1);
                ((FragmentSettingCustomBinding) binding).layoutCycleAudio.setVisibility(View.GONE);
                break;
            case R.id.menu_en:
                PreferenceStore.setPromptLanguagePlayback(2);
                ((FragmentSettingCustomBinding) binding).layoutCycleAudio.setVisibility(View.VISIBLE);
                break;

        }
        return false;
    }

    public boolean onNoticeMenuSelected(MenuItem item)
    {
        ((FragmentSettingCustomBinding) binding).tvNumberRepeat.setText(item.getTitle());
        // The preference is written right away. saveSettings later also derives repeat from the
        // label set here.
        switch (item.getItemId())
        {
            case R.id.menu_notice_num_close:
                PreferenceStore.setNumberRepeat(false);
                break;
            case R.id.menu_notice_num_open:
                PreferenceStore.setNumberRepeat(true);
                break;

        }
        return false;
    }

    @Override
    public void onDismiss(DialogInterface dialog)
    {
        // Refreshes the layout after any dialog dismisses, because dialogs can change the voice
        // preferences it reads.
        updateViewVisibility();
    }

    @Override
    public void onHiddenChanged(boolean hidden)
    {
        super.onHiddenChanged(hidden);
        Log.d("SettingCustomFragment", "onHiddenChanged" + hidden);
        // Refreshes only when the fragment becomes visible again, picking up preference changes
        // made while it was hidden.
        if (!hidden)
        {
            updateViewVisibility();
        }
    }

    @Override
    public void dismissLoadingDialog()
    {
        // Does nothing if no sync has created the dialog yet.
        if (null != loadingDialog3)
        {
            loadingDialog3.dismiss();
        }
    }
}
