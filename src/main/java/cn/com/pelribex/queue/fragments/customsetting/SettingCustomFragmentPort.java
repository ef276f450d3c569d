/*
 * Shows the queue's tables and optional table areas, and edits them; an area is a table type. Two
 * RecyclerView adapters display the lists that the view model pushes through tableLiveData and
 * tableTypeLiveData. Row buttons open delete, edit and seat dialogs. Dialog callbacks either
 * append to the LiveData list or ask the view model to refresh, add or update. Area mode is read
 * from PreferenceStore, and toggling it writes the flag back, updates the adapter and view model,
 * and shows or hides the area list. Saving sends the queue-all switch state and the order view's
 * visibility to saveTableSettings.
 */
package cn.com.pelribex.queue.fragments.customsetting;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ScrollView;

import butterknife.OnClick;

import cn.com.pelribex.queue.R;
import cn.com.pelribex.queue.adapters.TableSettingAdapterPort;
import cn.com.pelribex.queue.adapters.TableTypeSettingAdapterPort;
import cn.com.pelribex.queue.base.BaseBindingFragment;
import cn.com.pelribex.queue.base.BaseViewModel;
import cn.com.pelribex.queue.base.ColorDividerDecoration;
import cn.com.pelribex.queue.databinding.FragmentSettingCustomTablePortBinding;
import cn.com.pelribex.queue.dialog.seatcreat.SeatCreateDialogPort;
import cn.com.pelribex.queue.dialog.seatupdate.SeatUpdateDialogPort;
import cn.com.pelribex.queue.model.room.AppDataBase;
import cn.com.pelribex.queue.model.room.table.QueueTableBean;
import cn.com.pelribex.queue.model.room.table.QueueTableTypeBean;
import cn.com.pelribex.queue.util.AppLogger;
import cn.com.pelribex.queue.util.CommonUtils;
import cn.com.pelribex.queue.util.PreferenceStore;
import cn.com.pelribex.queue.util.ToastUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class SettingCustomFragmentPort extends BaseBindingFragment {
    private TableSettingAdapterPort tableAdapter;

    private TableTypeSettingAdapterPort tableTypeAdapter;

    /**
     * Read once when the fragment instance is created and used only to set the starting mode
     * views; onModeToggleClick later works from the toggle's selected state, not from this field.
     */
    boolean defaultModeEnabled = PreferenceStore.isTableTypeFlag();

    @Override
    protected ViewDataBinding createBinding(LayoutInflater inflater) {
        return FragmentSettingCustomTablePortBinding.inflate(inflater);
    }

    @Override
    protected BaseViewModel createViewModel() {
        return ViewModelProviders.of(this).get(SettingCustomPortViewModel.class);
    }

    @Override
    protected void initViews() {
        ((FragmentSettingCustomTablePortBinding) binding).setViewModel(((SettingCustomPortViewModel) viewModel));
        ((FragmentSettingCustomTablePortBinding) binding).executePendingBindings();
        // Both adapters start empty, and their contents arrive through the LiveData observers
        // registered further down.
        this.tableAdapter = new TableSettingAdapterPort(new ArrayList<>());
        ((FragmentSettingCustomTablePortBinding) binding).tableRecyclerView.addItemDecoration(new ColorDividerDecoration(this.context, 1, ContextCompat.getColor(this.context, R.color.colorBackground)));
        ((FragmentSettingCustomTablePortBinding) binding).tableRecyclerView.setAdapter(this.tableAdapter);

        // Each child button in a row acts on the table at that adapter position: delete it, edit
        // it in a dialog, or manage its seats.
        tableAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int vId = view.getId();
                switch (vId) {
                    case R.id.btn_delete:
                        deleteTable(tableAdapter.getItem(position));
                        break;
                    case R.id.btn_edit:
                        showTableEditDialog(tableAdapter.getItem(position));
                        break;
                    case R.id.btn_seat_manage:
                        showSeatDialog(tableAdapter.getItem(position));
                        break;
                }
            }
        });

        ((FragmentSettingCustomTablePortBinding) binding).switchView.setSelected(PreferenceStore.isQueueAll());
        ((FragmentSettingCustomTablePortBinding) binding).switchView.setOnClickListener(view -> toggleSwitchState(view));
        ((FragmentSettingCustomTablePortBinding) binding).orderToggleView.setVisibility(((FragmentSettingCustomTablePortBinding) binding).switchView.isSelected() ? View.VISIBLE : View.GONE);
        ((FragmentSettingCustomTablePortBinding) binding).orderToggleView.setOnClickListener(onClick -> ((FragmentSettingCustomTablePortBinding) binding).rlOrderView.setVisibility(((FragmentSettingCustomTablePortBinding) binding).rlOrderView.getVisibility() == View.VISIBLE ? View.INVISIBLE : View.VISIBLE));
        ((FragmentSettingCustomTablePortBinding) binding).rlOrderView.setVisibility(PreferenceStore.isOrder() ? View.VISIBLE : View.INVISIBLE);

        ((FragmentSettingCustomTablePortBinding) binding).addTableButton.setOnClickListener(addTable -> showTableEditDialog(null));

        ((SettingCustomPortViewModel) viewModel).tableLiveData.observe(this, (List<QueueTableBean> list) -> tableAdapter.setNewData(list));

        ((FragmentSettingCustomTablePortBinding) binding).saveButton.setOnClickListener(save -> {
            // In area mode, every non-VIP table must have an area, or the save is abandoned with a
            // toast and nothing is passed on. The order flag sent below is simply whether
            // rlOrderView is visible at that moment.
            if (PreferenceStore.isTableTypeFlag() && hasUnassignedTable()) {
                ToastUtil.showIfNotEmpty("请配置区域");
                return;
            }
            ((SettingCustomPortViewModel) viewModel).saveTableSettings(((FragmentSettingCustomTablePortBinding) binding).switchView.isSelected(), ((FragmentSettingCustomTablePortBinding) binding).rlOrderView.getVisibility() == View.VISIBLE);
        });

        // Applies the stored area-mode flag to the toggle and the area list before their listeners
        // and adapter are attached.
        setModeViews(defaultModeEnabled);
        ((FragmentSettingCustomTablePortBinding) binding).focusView.setOnClickListener(new PosOnlyTipPortListener(this));
        ((FragmentSettingCustomTablePortBinding) binding).modeToggle.setOnClickListener(this::onModeToggleClick);
        ((FragmentSettingCustomTablePortBinding) binding).typeAddButton.setOnClickListener(callback -> showTableTypeEditDialog(null));
        ((FragmentSettingCustomTablePortBinding) binding).typeRecyclerView.addItemDecoration(new ColorDividerDecoration(this.context, 1, ContextCompat.getColor(this.context, R.color.colorBackground)));
        tableTypeAdapter = new TableTypeSettingAdapterPort(new ArrayList<>());
        ((FragmentSettingCustomTablePortBinding) binding).typeRecyclerView.setAdapter(tableTypeAdapter);
        tableTypeAdapter.setOnItemChildClickListener(this::onTableTypeChildClick);

        ((SettingCustomPortViewModel) viewModel).tableTypeLiveData.observe(this, (List<QueueTableTypeBean> list) -> tableTypeAdapter.setNewData(list));
    }

    /**
     * Bound by the generated view binding to switch_view. It flips the queue-all switch and shows
     * the order toggle only while the switch is on. The scroll to the bottom is posted so that it
     * runs after the visibility change has been queued for layout.
     */
    @OnClick
    public void onClickSwitch() {
        ((FragmentSettingCustomTablePortBinding) binding).switchView.setSelected(!((FragmentSettingCustomTablePortBinding) binding).switchView.isSelected());
        ((FragmentSettingCustomTablePortBinding) binding).orderToggleView.setVisibility(((FragmentSettingCustomTablePortBinding) binding).switchView.isSelected() ? View.VISIBLE : View.GONE);
        ((FragmentSettingCustomTablePortBinding) binding).scrollView.post(new Runnable() {
            @Override
            public void run() {
                ((FragmentSettingCustomTablePortBinding) binding).scrollView.fullScroll(ScrollView.FOCUS_DOWN);
            }
        });
    }

    /**
     * Bound to rl_order_view. It alternates the view between VISIBLE and INVISIBLE, and that
     * visibility is what the save button later reads as the order setting.
     */
    @OnClick
    public void onRlOrderClick() {
        ((FragmentSettingCustomTablePortBinding) binding).rlOrderView.setVisibility(((FragmentSettingCustomTablePortBinding) binding).rlOrderView.getVisibility() == View.VISIBLE ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * The focus request is posted to the scroll view so that it runs after the hierarchy is
     * attached. focusView is made focusable first, because requestFocus has no effect on a view
     * that cannot take focus.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((FragmentSettingCustomTablePortBinding) binding).scrollView.post(new Runnable() {
            @Override
            public void run() {
                ((FragmentSettingCustomTablePortBinding) binding).focusView.setFocusable(true);
                ((FragmentSettingCustomTablePortBinding) binding).focusView.setFocusableInTouchMode(true);
                ((FragmentSettingCustomTablePortBinding) binding).focusView.requestFocus();
            }
        });
    }

    private void deleteTableType(QueueTableTypeBean bean) {
        // A null id means the area was never stored, so the count query is skipped and the area is
        // treated as having no linked tables.
        boolean hasRelateSeat = bean.getId() == null ? false : ((SettingCustomPortViewModel) viewModel).getTableCountByType(bean.getId()) > 0;
        if (hasRelateSeat) {
            // The confirm path uses deleteTableTypeWithTables, which clears the linked seats. The plain
            // path uses removeTableType.
            showCustomConfirmCancel("该区域存在关联的客位，如果删除则会清空关联客位，是否继续？", "是", v -> {
                ((SettingCustomPortViewModel) viewModel).deleteTableTypeWithTables(bean);
            }, "否", null);
        } else {
            ((SettingCustomPortViewModel) viewModel).removeTableType(bean);
        }
    }

    /**
     * Both branches call removeTable. The seat count only decides whether the user must confirm
     * first, and a null id skips the query and counts as no seats.
     */
    private void deleteTable(QueueTableBean bean) {
        boolean hasRelateSeat = bean.getId() == null ? false : ((SettingCustomPortViewModel) viewModel).getSeatCount(bean.getId()) > 0;
        //如果桌型关联客位,则弹窗提示是否继续
        if (hasRelateSeat) {
            showCustomConfirmCancel("该桌型存在关联的客位，如果删除则会清空关联客位，是否继续？", "是", v -> {
                ((SettingCustomPortViewModel) viewModel).removeTable(bean);
            }, "否", null);
        } else {
            ((SettingCustomPortViewModel) viewModel).removeTable(bean);
        }
    }

    /**
     * Opens TableEditDialogFragment for a new table (null) or an existing one, and returns
     * silently after a rapid repeat click within 1500 ms. Only adding is capped: with 20 tables
     * already listed, a null table gets a toast and no dialog, while editing skips the check.
     */
    private void showTableEditDialog(QueueTableBean table) {
        if (CommonUtils.isRapidClick(1500)) return;
        List<QueueTableBean> list = ((SettingCustomPortViewModel) viewModel).tableLiveData.getValue();
        if ((list == null ? 0 : list.size()) >= 20 && table == null) {
            ToastUtil.showIfNotEmpty("最多设置20种客位");
            return;
        }

        Bundle bundle = new Bundle();
        TableEditDialogFragment fragment = new TableEditDialogFragment();
        bundle.putParcelable("data", table);
        fragment.setArguments(bundle);
        fragment.setListener(bean -> {
            AppLogger.logMessage("bean" + bean);
            // A new table is appended to the list tableLiveData currently holds, and that list is
            // reposted so the observer hands it to the adapter. An edited table makes the view
            // model reload the tables instead.
            if (table == null) {
                SettingCustomPortViewModel model = ((SettingCustomPortViewModel) viewModel);
                List<QueueTableBean> queueTableBeans = model.tableLiveData.getValue();
                queueTableBeans.add(bean);
                model.tableLiveData.postValue(queueTableBeans);
            } else
                ((SettingCustomPortViewModel) viewModel).refreshTables();
        });
        fragment.show(getChildFragmentManager(), "TableEditDialogFragment");
    }

    /**
     * Follows the same flow as the table dialog, capped at 4 areas for new entries. The callback
     * calls addTableType or updateTableType depending on whether an area was passed in.
     */
    private void showTableTypeEditDialog(QueueTableTypeBean typeBean) {
        if (CommonUtils.isRapidClick(1500)) return;
        List<QueueTableTypeBean> list = ((SettingCustomPortViewModel) viewModel).tableTypeLiveData.getValue();
        if ((list == null ? 0 : list.size()) >= 4 && typeBean == null) {
            ToastUtil.showIfNotEmpty("最多设置4种区域");
            return;
        }
        Bundle bundle = new Bundle();
        TableTypeEditDialogFragment fragment = new TableTypeEditDialogFragment();
        bundle.putParcelable("data", typeBean);
        fragment.setArguments(bundle);
        fragment.setCallback(result -> {
            AppLogger.logMessage("bean" + result);
            if (typeBean == null)
                ((SettingCustomPortViewModel) viewModel).addTableType(result);
            else
                ((SettingCustomPortViewModel) viewModel).updateTableType(result);
        });
        fragment.show(getChildFragmentManager(), "TableEditDialogFragment");
    }

    /**
     * Public so that it can serve as the method reference for modeToggle. The new state is the
     * opposite of the toggle's current selection. Turning area mode off is refused with a toast
     * while any area row in queueTableTypeDao still has tables linked to it.
     */
    public void onModeToggleClick(View view) {
        boolean enabled = !((FragmentSettingCustomTablePortBinding) binding).modeToggle.isSelected();
        //说明当前是true，点击后要变为false
        if (!enabled) {
            List<QueueTableTypeBean> beans = AppDataBase.getInstance().queueTableTypeDao().selectAll();
            for (QueueTableTypeBean bean : beans) {
                if (((SettingCustomPortViewModel) viewModel).getTableCountByType(bean.getId()) > 0) {
                    ToastUtil.showIfNotEmpty("区域存在关联的客位");
                    return;
                }
            }
        }
        // An empty area adapter is filled directly from the database. The table adapter, the view
        // model, the stored preference and the visible views then all receive the new state.
        if (tableTypeAdapter != null && tableTypeAdapter.getData().size() <= 0)
            tableTypeAdapter.setNewData(AppDataBase.getInstance().queueTableTypeDao().selectAll());
        if (tableAdapter != null) tableAdapter.setShowType(enabled);
        ((SettingCustomPortViewModel) viewModel).tableTypeEnabled = enabled;
        PreferenceStore.setTableTypeFlag(enabled);
        setModeViews(enabled);
    }

    private void setModeViews(boolean enabled) {
        ((FragmentSettingCustomTablePortBinding) binding).modeToggle.setSelected(enabled);
        ((FragmentSettingCustomTablePortBinding) binding).typeRecyclerView.setVisibility(enabled ? View.VISIBLE : View.GONE);
        ((FragmentSettingCustomTablePortBinding) binding).typeAddButton.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    /**
     * Returns true at the first table that has typeId 0, meaning no area, and is not VIP; VIP
     * tables are exempt. For example, typeIds [2, 0 (VIP), 0] return true at the third table, and
     * an empty list returns false.
     */
    private boolean hasUnassignedTable() {
        //拿到TableAdapter中的Bean
        List<QueueTableBean> tables = tableAdapter.getData();
        //判断是否为0
        if (tables.size() > 0) {
            for (QueueTableBean bean : tables) {
                //对Bean中的typeId进行判断（是否等于0）
                if (bean.getTypeId() == 0 && !bean.isVip())
                    return true;
            }
        }
        return false;
    }

    /**
     * Handles the buttons in area rows, and an empty position ends the handler before any switch.
     */
    public void onTableTypeChildClick(BaseQuickAdapter adapter, View view, int position) {
        QueueTableTypeBean bean = tableTypeAdapter.getItem(position);
        if (bean == null) return;
        int vId = view.getId();
        switch (vId) {
            case R.id.btn_delete:
                //此Bean是区域类Bean
                deleteTableType(tableTypeAdapter.getItem(position));
                break;
            case R.id.btn_edit:

                // Editing is refused with a toast when a stored area has linked tables and the
                // table list is not empty. An unsaved area, or one with no linked tables, opens
                // the edit dialog.
                if (bean.getId() != null && ((SettingCustomPortViewModel) viewModel).getTableCountByType(bean.getId()) > 0 && !tableAdapter.getData().isEmpty()) {
                    ToastUtil.showIfNotEmpty("该区域存在关联的客位");
                } else {
                    showTableTypeEditDialog(tableTypeAdapter.getItem(position));
                }
                break;
        }
    }

    /**
     * Used as switchView's click listener from initViews. It performs the same flip, order-toggle
     * visibility change and posted scroll as onClickSwitch.
     */
    private void toggleSwitchState(View view) {
        ((FragmentSettingCustomTablePortBinding) binding).switchView.setSelected(!((FragmentSettingCustomTablePortBinding) binding).switchView.isSelected());
        ((FragmentSettingCustomTablePortBinding) binding).orderToggleView.setVisibility(((FragmentSettingCustomTablePortBinding) binding).switchView.isSelected() ? View.VISIBLE : View.GONE);
        ((FragmentSettingCustomTablePortBinding) binding).scrollView.post(new Runnable() {
            @Override
            public void run() {
                ((FragmentSettingCustomTablePortBinding) binding).scrollView.fullScroll(ScrollView.FOCUS_DOWN);
            }
        });
    }

    /**
     * Seats belong to a stored table, so a table with a null id is stopped with a toast. A table
     * with seats opens the update dialog directly. Otherwise the create dialog opens, and its
     * callback chains into the update dialog for the same table id.
     */
    public void showSeatDialog(QueueTableBean bean) {
        Integer tableId = bean.getId();
        if (tableId == null) {
            ToastUtil.showIfNotEmpty("请先保存区域再设置客位信息");
            return;
        }
        boolean hasSeats = ((SettingCustomPortViewModel) viewModel).getSeatCount(tableId) > 0;
        if (hasSeats) {
            showSeatUpdateDialog(tableId);
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("tableID", tableId);
            SeatCreateDialogPort dialog = new SeatCreateDialogPort();
            dialog.setArguments(bundle);
            dialog.setCallback(created -> showSeatUpdateDialog(tableId));
            dialog.show(getChildFragmentManager(), "SeatCreateDialogPort");
        }
    }

    /**
     * Passes the table id under the "tableID" key, the same key that the create dialog receives.
     */
    private void showSeatUpdateDialog(int tableId) {
        Bundle bundle = new Bundle();
        bundle.putInt("tableID", tableId);
        SeatUpdateDialogPort dialog = new SeatUpdateDialogPort();
        dialog.setArguments(bundle);
        dialog.show(getChildFragmentManager(), "SeatUpdateDialogPort");
    }
}
