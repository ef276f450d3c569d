/*
 * Screen for editing the text sizes and colors of one TV terminal's display. It loads the
 * terminal's PushTextSetting into eight ColorItem rows shown by ColorSettingAdapter, and the rows
 * are edited in place. The rows are turned back into a PushTextSetting to save, or refilled to
 * reset or switch terminal. Rows hold sizes divided by 6 and rebuilding multiplies by 6, so a
 * saved size is the stored one rounded down to a multiple of 6. Saving stores and pushes the
 * terminal's setting, stores a config list for every known terminal, and runs an upload task.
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

import cn.com.pelribex.queue.R;
import cn.com.pelribex.queue.databinding.TextColorSettingBinding;
import cn.com.pelribex.queue.beans.TvClientInfo;
import cn.com.pelribex.queue.beans.config.CustomTvConfig;
import cn.com.pelribex.queue.fragments.BaseFragment;
import cn.com.pelribex.queue.model.task.TaskManager;
import cn.com.pelribex.queue.push.bean.PushTextSetting;
import cn.com.pelribex.queue.push.manager.MessageFactory;
import cn.com.pelribex.queue.push.manager.PushClient;
import cn.com.pelribex.queue.util.PreferenceStore;
import cn.com.pelribex.queue.util.TvClientStore;
import cn.com.pelribex.queue.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

// 字体设置页
public class TextColorSettingFragment extends BaseFragment {
    /**
     * This list is shared by reference with the adapter and is cleared and refilled in place.
     * buildTextSetting reads rows 0 to 7 by position, so the order in which rows are added is
     * fixed.
     */
    private List<ColorItem> colorItems = new ArrayList<>();
    private ColorSettingAdapter adapter;
    private TextColorSettingBinding binding;
    /**
     * The terminal being edited; it is package-visible so the static helpers and the switch dialog
     * callback can read and replace it.
     */
    TvClientInfo tvClientInfo;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding must exist before showTerminalName and bindSettings run, because both write
        // into its views.
        binding = DataBindingUtil.inflate(inflater, R.layout.text_color_setting, container, false);
        tvClientInfo = new TvClientInfo("123456", "通用设置");

        DividerItemDecoration decoration = new DividerItemDecoration(this.getActivity(), DividerItemDecoration.VERTICAL);
        decoration.setDrawable(this.getResources().getDrawable(R.drawable.divider));
        LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(manager);
        binding.recyclerView.addItemDecoration(decoration);
        // The adapter receives the same list object that bindSettings fills, so it must be created
        // before bindSettings first runs.
        adapter = new ColorSettingAdapter(context, colorItems);
        binding.recyclerView.setAdapter(adapter);

        showTerminalName();

        // The first load uses the stored setting of the starting terminal.
        bindSettings(TvClientStore.getPushSetting(tvClientInfo.getId()));

        // Each button listener receives this fragment so it can call back into it.
        binding.btnPreview.setOnClickListener(new TextColorPreviewClickListener(this));
        binding.btnReset.setOnClickListener(new ResetSettingsClickListener(this));
        binding.btnSave.setOnClickListener(new SaveClickListener(this));
        binding.btnNameEdit.setOnClickListener(new NameEditClickListener(this));
        binding.btnExit.setOnClickListener(new ExitClickListener(this));

        return binding.getRoot();
    }

    final void showTerminalName() {
        String id = tvClientInfo.getId();
        String name = tvClientInfo.getName();
        binding.tvName.setText("终端名称(id:" + id + "):" + name);
    }

    private void bindSettings(PushTextSetting config) {
        // Clearing first keeps exactly eight rows; without it, every reload would append another
        // eight.
        colorItems.clear();
        // Integer division drops remainders: a stored title size of 40 becomes row size 6 and is
        // saved back as 36. The first three rows use the default range of 2 to 12.
        colorItems.add(new ColorItem("等位标题栏", "默认门店名称",
                config.getTitleColor(), config.getTitleSize() / 6));
        colorItems.add(new ColorItem("等位列标题", "队列类别、当前叫号、当前取号、等待桌数",
                config.getColumnTitleColor(), config.getColumnTitleSize() / 6));
        colorItems.add(new ColorItem("队列类别数据", "", config.getTableNameColor(), config.getTableNameSize() / 6));
        // These last five rows allow sizes 5 to 15, which is 30 to 90 after multiplying by 6.
        colorItems.add(new ColorItem("当前叫号数据", "", config.getCallColor(), config.getCallSize() / 6, 5, 15));
        colorItems.add(new ColorItem("当前取号数据", "", config.getTakeColor(), config.getTakeSize() / 6, 5, 15));
        colorItems.add(new ColorItem("等待桌位", "", config.getWaitColor(), config.getWaitSize() / 6, 5, 15));
        colorItems.add(new ColorItem("正在叫号闪烁", "", config.getCallingColor(), config.getCallingSize() / 6, 5, 15));
        colorItems.add(new ColorItem("滚动字幕", "", config.getRollingColor(), config.getRollingSize() / 6, 5, 15));

        // A full refresh is used because every row may have changed.
        adapter.notifyDataSetChanged();
    }

    final void showTvSwitchDialog() {
        // Switching needs more than one known terminal; with zero or one, a toast is shown and no
        // dialog opens.
        if (TvClientStore.getClientList().size() <= 1) {
            ToastUtil.showIfNotEmpty("尚未获取到列表，无法切换");
            return;
        }
        TvClientDialog dialog = new TvClientDialog(activity);
        dialog.setListener(new TvClientDialog.SelectListener() {
            @Override
            public void onSelected(TvClientInfo info) {
                // The chosen terminal replaces the current one before reloading. Both the name
                // label and the rows then show its stored setting, and unsaved edits to the
                // previous terminal are dropped.
                tvClientInfo = info;
                reloadCurrentSettings(TextColorSettingFragment.this);
            }
        });
        // The popup opens anchored below the exit button.
        dialog.showAsDropDown(binding.btnExit);
    }

    @NonNull
    final PushTextSetting buildTextSetting() {
        // Row indexes map to fields as 0 title, 1 column title, 2 table name, 3 call, 4 take, 5
        // wait, 6 calling and 7 rolling. All eight rows must already be bound, or get throws
        // IndexOutOfBoundsException.
        PushTextSetting config = new PushTextSetting.Builder()
                .titleSize(colorItems.get(0).getSize() * 6)
                .titleColor(colorItems.get(0).getColor())
                .columnTitleSize(colorItems.get(1).getSize() * 6)
                .columnTitleColor(colorItems.get(1).getColor())
                .tableNameSize(colorItems.get(2).getSize() * 6)
                .tableNameColor(colorItems.get(2).getColor())
                .callSize(colorItems.get(3).getSize() * 6)
                .callColor(colorItems.get(3).getColor())
                .takeSize(colorItems.get(4).getSize() * 6)
                .takeColor(colorItems.get(4).getColor())
                .waitSize(colorItems.get(5).getSize() * 6)
                .waitColor(colorItems.get(5).getColor())
                .callingSize(colorItems.get(6).getSize() * 6)
                .callingColor(colorItems.get(6).getColor())
                .rollingSize(colorItems.get(7).getSize() * 6)
                .rollingColor(colorItems.get(7).getColor()).build();
        return config;
    }

    /*
    恢复默认设置
     */
    static void resetSettings(TextColorSettingFragment fragment) {
        // Nothing is stored here; the rows simply show the terminal's defaults until they are
        // saved.
        fragment.bindSettings(TvClientStore.getDefaultPushSetting(fragment.tvClientInfo.getId()));
    }

    /*
    保存设置。推送 + 本地化 + 更新终端列表
     */
    static void saveAndPush(TextColorSettingFragment fragment) {
        // The new setting is stored before the push; the message factory is given only the
        // terminal id, not newSetting.
        PushTextSetting newSetting = fragment.buildTextSetting();
        TvClientStore.updatePushSetting(fragment.tvClientInfo.getId(), newSetting);

        PushClient.getInstance().pushTo(fragment.tvClientInfo.getId(), MessageFactory.newPushSettingBeanWithText(fragment.tvClientInfo.getId()));
        // The list covers every known terminal, each with its current stored setting, so it
        // already includes the one just updated.
        ArrayList<CustomTvConfig> configList = new ArrayList<>();
        for (TvClientInfo tvClient : TvClientStore.getClientList()) {
            PushTextSetting newTvSetting = TvClientStore.getPushSetting(tvClient.getId());
            configList.add(new CustomTvConfig(tvClient, newTvSetting));
        }
        PreferenceStore.setCustomTvConfigs(configList);
        ToastUtil.showIfNotEmpty("保存成功");
        // This is the same upload sequence the presenter uses: create the task, then execute its
        // runnable.
        TaskManager.getInstance().newPutShopInfoTask();
        TaskManager.getInstance().executeRunnable(TaskManager.getInstance().getPutShopInfoRunnable());
    }

    /*
    重新加载设置
     */
    static void reloadCurrentSettings(TextColorSettingFragment fragment) {
        // The name label is refreshed as well, because this runs after the terminal may have
        // changed.
        fragment.showTerminalName();
        fragment.bindSettings(TvClientStore.getPushSetting(fragment.tvClientInfo.getId()));
    }
}
