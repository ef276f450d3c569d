/*
 * Edits the text sizes and colors used by one TV client as eight rows of ColorItem shown in a
 * RecyclerView through ColorSettingAdapter. bindItems turns a stored PushTextSetting into rows,
 * dividing sizes by 6, and buildSetting turns the rows back, multiplying by 6. clientInfo picks
 * which client's setting is loaded, titled and saved, and the client picker and switchClient
 * replace it. Saving stores the setting under the client id, pushes a message to that client,
 * writes the config of every known client to preferences, then starts a shop-info upload task.
 */
package cn.com.pelribex.queue.fragments.tvsetting;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import cn.com.pelribex.queue.R;
import cn.com.pelribex.queue.beans.TvClientInfo;
import cn.com.pelribex.queue.beans.config.CustomTvConfig;
import cn.com.pelribex.queue.databinding.ScrollPanelBinding;
import cn.com.pelribex.queue.dialog.BaseDialogFragment;
import cn.com.pelribex.queue.model.task.TaskManager;
import cn.com.pelribex.queue.push.bean.PushTextSetting;
import cn.com.pelribex.queue.push.manager.MessageFactory;
import cn.com.pelribex.queue.push.manager.PushClient;
import cn.com.pelribex.queue.util.PreferenceStore;
import cn.com.pelribex.queue.util.TvClientStore;
import cn.com.pelribex.queue.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class TextColorSettingDialogFragment extends BaseDialogFragment {

    /**
     * Always rebuilt by bindItems in a fixed order: title, column title, table name, call, take,
     * wait, calling, rolling. buildSetting reads rows by that index.
     */
    private List<ColorItem> items = new ArrayList<>();
    private ScrollPanelBinding binding;
    private ColorSettingAdapter adapter;
    /**
     * Must be set before updateTitle or any load, since those read its id and name.
     */
    TvClientInfo clientInfo;


    // 列表中的字号以 6 为单位，保存时换算回实际字号
    @NonNull
    final PushTextSetting buildSetting() {
        // This needs all eight rows, so it must not run before bindItems. For example, a row size
        // of 10 is saved as 60.
        return new PushTextSetting.Builder()
                .titleSize(items.get(0).getSize() * 6)
                .titleColor(items.get(0).getColor())

                .columnTitleSize(items.get(1).getSize() * 6)
                .columnTitleColor(items.get(1).getColor())

                .tableNameSize(items.get(2).getSize() * 6)
                .tableNameColor(items.get(2).getColor())

                .callSize(items.get(3).getSize() * 6)
                .callColor(items.get(3).getColor())

                .takeSize(items.get(4).getSize() * 6)
                .takeColor(items.get(4).getColor())

                .waitSize(items.get(5).getSize() * 6)
                .waitColor(items.get(5).getColor())

                .callingSize(items.get(6).getSize() * 6)
                .callingColor(items.get(6).getColor())

                .rollingSize(items.get(7).getSize() * 6)
                .rollingColor(items.get(7).getColor())
                .build();
    }



    /**
     * For a client with id 42 and name A, the label reads 终端名称(id:42):A.
     */
    final void updateTitle() {
        String name = clientInfo.getName();
        String id = clientInfo.getId();
        binding.tvClientName.setText("终端名称(id:" + id + "):" + name);
    }

    /**
     * Clearing first keeps the list at exactly eight rows on every reload. Sizes are divided by 6,
     * so a stored 60 shows as 10. Only the last five rows pass the extra arguments 5 and 15.
     */
    private void bindItems(PushTextSetting setting) {
        items.clear();
        items.add(new ColorItem("等位标题栏", "默认门店名称", setting.getTitleColor(), setting.getTitleSize() / 6));
        items.add(new ColorItem("等位列标题", "队列类别、当前叫号、当前取号、等待桌数", setting.getColumnTitleColor(), setting.getColumnTitleSize() / 6));
        items.add(new ColorItem("队列类别数据", "", setting.getTableNameColor(), setting.getTableNameSize() / 6));
        items.add(new ColorItem("当前叫号数据", "", setting.getCallColor(), setting.getCallSize() / 6, 5, 15));
        items.add(new ColorItem("当前取号数据", "", setting.getTakeColor(), setting.getTakeSize() / 6, 5, 15));
        items.add(new ColorItem("等待桌位", "", setting.getWaitColor(), setting.getWaitSize() / 6, 5, 15));
        items.add(new ColorItem("正在叫号闪烁", "", setting.getCallingColor(), setting.getCallingSize() / 6, 5, 15));
        items.add(new ColorItem("滚动字幕", "", setting.getRollingColor(), setting.getRollingSize() / 6, 5, 15));
        adapter.notifyDataSetChanged();
    }

    /**
     * The picker needs more than one known client; with zero or one, only a toast is shown. The
     * chosen client is assigned before switchClient, because switchClient reads clientInfo.
     */
    final void showClientPicker() {
         int listNum = TvClientStore.getClientList().size();
        if (listNum > 1) {
            TvClientDialog dialog = new TvClientDialog(context);
            dialog.setListener(new TvClientDialog.SelectListener() {

                @Override
                public void onSelected(TvClientInfo clientInfo) {
                    TextColorSettingDialogFragment.this.clientInfo = clientInfo;
                    switchClient(TextColorSettingDialogFragment.this);
                }
            });
            dialog.showAsDropDown(binding.tvSwitchClient);
        } else {
            ToastUtil.showIfNotEmpty("尚未获取到列表，无法切换");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The animation is set on the dialog window before the content is inflated.
        getDialog().getWindow().setWindowAnimations(R.style.RightInOutAnimation);
        binding = DataBindingUtil.inflate(inflater, R.layout.scroll_panel, container, false);

        // The dialog starts on this fixed client, which must exist before updateTitle and
        // bindItems below read it.
        clientInfo = new TvClientInfo("123456","通用设置");

        DividerItemDecoration divider = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        divider.setDrawable(getResources().getDrawable(R.drawable.line_grid_divider));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        binding.recyclerView.addItemDecoration(divider);
        // The adapter is created before bindItems, because bindItems ends by notifying it.
        adapter = new ColorSettingAdapter(getActivity(), items);
        binding.recyclerView.setAdapter(adapter);

        updateTitle();
        bindItems(TvClientStore.getPushSetting(this.clientInfo.getId()));

        // Each listener receives this fragment, so they share its rows and clientInfo.
        binding.btnPreview.setOnClickListener(new PreviewClickListener(TextColorSettingDialogFragment.this));
        binding.btnDismiss.setOnClickListener(new DismissClickListener(TextColorSettingDialogFragment.this));
        binding.btnCancel.setOnClickListener(new CancelClickListener(TextColorSettingDialogFragment.this));
        binding.btnApply.setOnClickListener(new ApplyClickListener(TextColorSettingDialogFragment.this));
        binding.btnConfirm.setOnClickListener(new ConfirmClickListener(TextColorSettingDialogFragment.this));
        binding.btnEditName.setOnClickListener(new DialogNameEditListener(TextColorSettingDialogFragment.this));
        binding.tvSwitchClient.setOnClickListener(new SwitchClientClickListener(TextColorSettingDialogFragment.this));
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        // A value of -1 is MATCH_PARENT, so the dialog fills the screen. The size is applied
        // before super.onResume.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = -1;
        params.height = -1;
        getDialog().getWindow().setAttributes(params);
        super.onResume();
    }

    public boolean onBackPressed() {
        return true;
    }

    /**
     * Reloads the rows from the store through getPushTextSetting, dropping any unsaved edits in
     * the list.
     */
    static void loadItems(TextColorSettingDialogFragment mTextColorSettingDialogFragment) {
        PushTextSetting pushTextSetting = TvClientStore.getPushTextSetting(mTextColorSettingDialogFragment.clientInfo.getId());
        mTextColorSettingDialogFragment.bindItems(pushTextSetting);
    }

    /**
     * Fills the rows with the client's default setting. Nothing is stored until saveSetting runs.
     */
    static void reset(TextColorSettingDialogFragment mTextColorSettingDialogFragment) {
        mTextColorSettingDialogFragment.bindItems(TvClientStore.getDefaultPushSetting(mTextColorSettingDialogFragment.clientInfo.getId()));
    }

    /**
     * The store is updated first, so the push message and the all-clients list built below both
     * follow it. The message is built from the client id alone.
     */
    static void saveSetting(TextColorSettingDialogFragment mTextColorSettingDialogFragment) {
        PushTextSetting newPushTextSetting = mTextColorSettingDialogFragment.buildSetting();
        //保存id对应配置
        TvClientStore.updatePushSetting(mTextColorSettingDialogFragment.clientInfo.getId(), newPushTextSetting);
        //推送客户端配置信息
        PushClient.getInstance().sendTo(mTextColorSettingDialogFragment.clientInfo.getId(), MessageFactory.newPushSettingBeanWithText(mTextColorSettingDialogFragment.clientInfo.getId()));

        // This rebuilds one config per client in the stored client list, each pairing the client
        // with its current setting, and replaces the whole preference list.
        ArrayList<CustomTvConfig> textSettings = new ArrayList<>();
        for(TvClientInfo info: TvClientStore.getClientList()) {
            PushTextSetting textSetting = TvClientStore.getPushSetting(info.getId());
            textSettings.add(new CustomTvConfig(info, textSetting));
        }
        PreferenceStore.setCustomTvConfigs(textSettings);
        ToastUtil.showIfNotEmpty("保存成功");
        // The upload runs last, after the preferences are written, by creating the task and then
        // running its runnable through the same manager.
        TaskManager.getInstance().newPutShopInfoTask();
        TaskManager.getInstance().executeRunnable(TaskManager.getInstance().getPutShopInfoRunnable());
    }

    /**
     * The title and rows both follow the new clientInfo. Unsaved edits for the previous client are
     * lost, because bindItems clears the list.
     */
    static void switchClient(TextColorSettingDialogFragment mTextColorSettingDialogFragment) {
        mTextColorSettingDialogFragment.updateTitle();
        PushTextSetting textSetting = TvClientStore.getPushSetting(mTextColorSettingDialogFragment.clientInfo.getId());
        mTextColorSettingDialogFragment.bindItems(textSetting);

    }
}
