/*
 * Dialog that edits one table row. onCreateView binds the views, loads the prefix and model option
 * arrays from resources and, when type grouping is on, shows a two-column single-select list of
 * types. onResume fills the fields from the "data" parcelable argument, or blank defaults when
 * there is none. The save button validates the fields, writes them into that bean and hands it to
 * the TableBeanCallback before dismissing. Prefix and model are picked in a BottomSelectDialog
 * whose result is routed to the tapped TextView, and the VIP switch locks the people fields.
 */
package cn.com.pelribex.queue.fragments.customsetting;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.com.pelribex.queue.R;
import cn.com.pelribex.queue.adapters.QueueSelectTableTypeAdapter;
import cn.com.pelribex.queue.dialog.BaseDialogFragment;
import cn.com.pelribex.queue.util.AppLogger;
import cn.com.pelribex.queue.util.PreferenceStore;
import cn.com.pelribex.queue.util.ToastUtil;
import cn.com.pelribex.queue.model.room.AppDataBase;
import cn.com.pelribex.queue.model.room.table.QueueTableBean;
import cn.com.pelribex.queue.model.room.table.QueueTableTypeBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TableEditDialogFragment extends BaseDialogFragment {

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_personMin)
    EditText etPersonMin;
    @BindView(R.id.et_personMax)
    EditText etPersonMax;
    @BindView(R.id.et_numMax)
    EditText etNumMax;
    @BindView(R.id.et_time)
    EditText etTime;
    @BindView(R.id.mTv_code)
    TextView mTvCode;
    @BindView(R.id.mTv_model)
    TextView mTvModel;
    @BindView(R.id.mTv_start_num)
    TextView mTvStartNum;
    @BindView(R.id.mLl_table_type)
    LinearLayout mLlTableType;
    @BindView(R.id.mRv_table_type)
    RecyclerView mRvTableType;
    @BindView(R.id.mIv_switch)
    ImageView mIvSwitch;
    private Unbinder unbinder;
    /**
     * The bean being edited; it is replaced from the arguments on every onResume and mutated in
     * place on save.
     */
    private QueueTableBean editingTable;
    /**
     * Option lists from resources. Element 0 is the default; for prefixes it stands for no prefix
     * and is saved as an empty string.
     */
    private ArrayList<String> codeOptions;
    private ArrayList<String> modelOptions;
    /**
     * Must be set through setListener before save, because save calls it without a null check.
     */
    private TableBeanCallback listener;
    /**
     * Read once when the fragment is created; it decides whether the type list is shown and
     * whether save sets the type.
     */
    boolean typeEnabled = PreferenceStore.isTableTypeFlag();
    private QueueSelectTableTypeAdapter typeAdapter;
    /**
     * The type whose isSelect is 1 in the adapter; null when no types exist or no type matches the
     * edited table.
     */
    private QueueTableTypeBean selectedType;


    private void updateFieldsForVip(){
        if (mIvSwitch.isSelected()) {
            etPersonMin.setFocusable(false);
            etPersonMax.setFocusable(false);
            // Empty people fields become 0 so that save's emptiness check and integer parsing pass
            // for a VIP row.
            if (TextUtils.isEmpty(etPersonMax.getText().toString())) {
                etPersonMax.setText("0");
            }

            if (TextUtils.isEmpty(etPersonMin.getText().toString())) {
                etPersonMin.setText("0");
            }

            if (!typeEnabled) {
                mTvCode.setClickable(false);
            }

        } else {
            etPersonMin.setFocusable(true);
            etPersonMax.setFocusable(true);
            if (!typeEnabled) {
                mTvCode.setClickable(true);
            }
            // setFocusable(false) also turns off focus in touch mode, so that mode must be
            // restored separately or the fields could not be tapped.
            etPersonMin.setFocusableInTouchMode(true);
            etPersonMax.setFocusableInTouchMode(true);
            // Two requests in a row leave focus on the max field.
            etPersonMin.requestFocus();
            etPersonMax.requestFocus();
        }
    }
    /**
     * The current index is -1 when the TextView's text is not among the options.
     */
    private void showSelectDialog(ArrayList<String> data, int position, TextView dialogListener) {

        Bundle bundle = new Bundle();
        bundle.putStringArrayList("DATAS", data);
        bundle.putInt("SELECTED", position);
        BottomSelectDialog mDialog = new BottomSelectDialog();
        mDialog.setArguments(bundle);
        // The listener keeps both the fragment and the target view, so the pick goes to whichever
        // TextView opened the picker.
        mDialog.setOnSelectListener(new PrefixSelectListener(this, dialogListener));
        mDialog.show(getChildFragmentManager(), "BottomSelectDialog");
    }

    /**
     * The wheel's pick goes to this text view (PrefixWheelListener).
     */
    static class PrefixSelectListener implements BottomSelectDialog.OnSelectListener {
        final TableEditDialogFragment owner;
        final TextView textView;

        PrefixSelectListener(TableEditDialogFragment owner, TextView textView) {
            this.owner = owner;
            this.textView = textView;
        }
    }

    public void setListener(TableBeanCallback listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.table_edit_dialog, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Copied into ArrayLists because the picker's bundle takes an ArrayList.
        codeOptions = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.table_code)));
        modelOptions = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.table_model)));
        if (!typeEnabled) {
            mLlTableType.setVisibility(View.GONE);
        } else {
            mLlTableType.setVisibility(View.VISIBLE);
            // Loads the types on the calling thread. The first type is preselected, so a new table
            // gets a type even if the user taps none.
            List<QueueTableTypeBean> tableTypes = AppDataBase.getInstance().queueTableTypeDao().selectAll();
            if (tableTypes != null && tableTypes.size() > 0) {
                tableTypes.get(0).setIsSelect(1);
                selectedType = tableTypes.get(0);
                mRvTableType.setLayoutManager(new GridLayoutManager(getActivity(), 2));
                typeAdapter = new QueueSelectTableTypeAdapter();
                mRvTableType.setAdapter(typeAdapter);
                typeAdapter.setNewData(tableTypes);
                // A tap on the already selected type does nothing. Any other tap clears every
                // flag, marks the tapped type and redraws, so exactly one stays selected.
                typeAdapter.setOnItemClickListener((adapter, view1, position) -> {
                    QueueTableTypeBean tableTypeBean = typeAdapter.getItem(position);
                    if (tableTypeBean.getIsSelect() != 1) {
                        for (QueueTableTypeBean bean : typeAdapter.getData()) {
                            bean.setIsSelect(0);
                        }
                        tableTypeBean.setIsSelect(1);
                        selectedType = tableTypeBean;
                        typeAdapter.notifyDataSetChanged();
                    }
                });
            }
        }
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view bindings; the view fields are null afterwards.
        unbinder.unbind();
    }

    @OnClick(R.id.mTv_code)
    public void onMTvCodeClicked() {
        showSelectDialog(codeOptions, codeOptions.indexOf(mTvCode.getText().toString()), mTvCode);
    }

    @OnClick(R.id.mTv_model)
    public void onMTvModelClicked() {
        showSelectDialog(modelOptions, modelOptions.indexOf(mTvModel.getText().toString()), mTvModel);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read again on each resume, so coming back to the dialog refills the fields from the
        // arguments and drops unsaved edits; getArguments must not be null.
        editingTable = getArguments().getParcelable("data");
        AppLogger.logMessage("tableSettingBean" + editingTable);
        // A new table starts with blank fields, start number 1 and the default prefix and model.
        if (editingTable == null) {
            editingTable = new QueueTableBean();
            etName.setText("");
            etPersonMin.setText("");
            etPersonMax.setText("");
            etNumMax.setText("");
            etTime.setText("");
            mTvStartNum.setText("1");
            mTvCode.setText(codeOptions.get(0));
            mTvModel.setText(modelOptions.get(0));
        } else {
            etName.setText(editingTable.getName());
            etPersonMin.setText(editingTable.getMinPeople() + "");
            etPersonMax.setText(editingTable.getMaxPeople() + "");
            etNumMax.setText(editingTable.getMaxCount() + "");
            etTime.setText(editingTable.getTime());
            mTvStartNum.setText(String.valueOf(editingTable.getStartNum()));
            String code = editingTable.getCode();
            // An empty code means no prefix and is shown as the default option.
            if (TextUtils.isEmpty(code)) {
                code = codeOptions.get(0);
            }
            mTvCode.setText(code);
            // The stored model is used as an index into the model options, so it must lie within
            // the array.
            mTvModel.setText(modelOptions.get(editingTable.getModel()));
            mIvSwitch.setSelected(editingTable.isVip());
            // Must follow setSelected so the field locks match the stored VIP flag.
            updateFieldsForVip();
            if (typeEnabled) {
                // typeAdapter is null when onCreateView found no types, and then no type is
                // marked.
                if (typeAdapter != null) {
                    List<QueueTableTypeBean> data = typeAdapter.getData();
                    QueueTableTypeBean type;
                    selectedType = null;
                    for (int i = 0; i < data.size(); i++) {
                        type = data.get(i);
                        type.setIsSelect(0);
                        int typeId = editingTable.getTypeId();
                        // If no type matches, every type is cleared and selectedType stays empty,
                        // so save keeps the table's type.
                        if (typeId == type.getId()) {
                            selectedType = type;
                            type.setIsSelect(1);
                        }
                    }
                    typeAdapter.notifyDataSetChanged();
                }


            }
        }

    }

    @OnClick({R.id.button4, R.id.button3, R.id.mIv_switch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mIv_switch:
                mIvSwitch.setSelected(!mIvSwitch.isSelected());
                // Switching on sets the code text to VIP, which is saved as a code; switching off
                // restores the default element.
                mTvCode.setText(mIvSwitch.isSelected() ? "VIP" : codeOptions.get(0));
                // The name is set to VIP only when switching on; switching off keeps whatever name
                // is there.
                if (mIvSwitch.isSelected()) {
                    etName.setText("VIP");
                }
                updateFieldsForVip();
                break;
            case R.id.button4:
                dismiss();
                break;
            case R.id.button3:
                // Checks run in this order: name, start number, then people counts. The first
                // failure shows its toast and keeps the dialog open, but any fields set before it
                // are already written into the bean.
                boolean canClose = true;
                if (TextUtils.isEmpty(etName.getText().toString().trim())) {
                    canClose = false;
                    ToastUtil.showIfNotEmpty("类型名称不能为空");
                } else {
                    String startNumText = mTvStartNum.getText().toString();
                    if (TextUtils.isEmpty(startNumText)) {
                        canClose = false;
                        ToastUtil.showIfNotEmpty("起始号码不能为空");
                    } else {
                        editingTable.setStartNum(Integer.parseInt(startNumText));
                        String code = mTvCode.getText().toString();
                        // The default option is saved as an empty code, which the duplicate-prefix
                        // check in saveTableSettings skips.
                        if (code.equals(codeOptions.get(0))) {
                            code = "";
                        }
                        editingTable.setCode(code);
                        String minPeopleText = etPersonMin.getText().toString();
                        String maxPeopleText = etPersonMax.getText().toString();
                        if (TextUtils.isEmpty(minPeopleText) || TextUtils.isEmpty(maxPeopleText)) {
                            canClose = false;
                            ToastUtil.showIfNotEmpty("人数不能为空");
                        } else {
                            try {
                                editingTable.setMinPeople(Integer.parseInt(minPeopleText));
                                editingTable.setMaxPeople(Integer.parseInt(maxPeopleText));
                            } catch (NumberFormatException e) {
                                // a number beyond int range keeps the previous one
                            }
                            // Index of the shown model text, or -1 if that text is not among the
                            // options.
                            int i = modelOptions.indexOf(mTvModel.getText().toString());
                            editingTable.setModel(i);
                            editingTable.setName(etName.getText().toString().trim());
                            String maxCountText = etNumMax.getText().toString();
                            if (TextUtils.isEmpty(maxCountText)) {
                                // A blank max count is saved as 999.
                                maxCountText = "999";
                            }
                            try {
                                editingTable.setMaxCount(Integer.parseInt(maxCountText));
                            } catch (NumberFormatException e) {
                                // a number beyond int range keeps the previous one
                            }
                            editingTable.setTime(etTime.getText().toString());
                            editingTable.setVip(mIvSwitch.isSelected());
                            if (typeEnabled) {
                                if (selectedType != null) {
                                    editingTable.setTypeId(selectedType.getId());
                                    editingTable.setTypeStr(selectedType.getTypeName());
                                }

                            }
                        }
                    }
                }
                if (canClose) {
                    // The same bean instance is passed back, so the caller receives the edited
                    // object itself.
                    listener.onTableChanged(editingTable);
                    dismiss();
                }
                break;
        }
    }
}
