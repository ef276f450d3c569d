/*
 * Edits one table record in a full-screen dialog anchored to the right edge. The record arrives as
 * the "data" parcelable and its start number, code and model are shown. Tapping the code or the
 * model opens a wheel picker in a bottom panel, which writes the chosen text back into that label.
 * When the table-type preference is on, a two-column grid lists types from the database. Saving
 * copies the values back into the same record, hands it to the callback and dismisses, so
 * setCallback must be called before the user can save.
 */
package cn.com.pelribex.queue.fragments.customsetting;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.com.pelribex.queue.R;
import cn.com.pelribex.queue.adapters.QueueSelectTableTypeAdapter;
import cn.com.pelribex.queue.dialog.BaseDialogFragment;
import cn.com.pelribex.queue.model.room.AppDataBase;
import cn.com.pelribex.queue.model.room.table.QueueTableBean;
import cn.com.pelribex.queue.model.room.table.QueueTableTypeBean;
import cn.com.pelribex.queue.util.PreferenceStore;
import cn.com.pelribex.queue.util.ToastUtil;

import com.aigestudio.wheelpicker.WheelPicker;

import java.util.Arrays;
import java.util.List;

public class RightTableEditDialog extends BaseDialogFragment {

    @BindView(R.id.tvCode)
    TextView mTvCode;
    @BindView(R.id.tvModel)
    TextView mTvModel;
    @BindView(R.id.etStart)
    EditText mEtStart;
    @BindView(R.id.wheelPicker)
    WheelPicker mWheelPicker;
    @BindView(R.id.ll_bottom)
    LinearLayout mLlBottom;
    @BindView(R.id.ll_table_type)
    LinearLayout mLlTableType;
    @BindView(R.id.rv_table_type)
    RecyclerView mRvTableType;
    Unbinder unbinder;
    private TableBeanCallback callback;
    private QueueTableBean table;
    private List<String> codes;
    private List<String> models;
    private QueueTableTypeBean selectedType;
    private QueueSelectTableTypeAdapter typeAdapter;
    /**
     * Read once when the dialog object is created, so a preference change only affects dialogs
     * created afterwards.
     */
    boolean tableTypeEnabled = PreferenceStore.isTableTypeFlag();

    public void setCallback(TableBeanCallback callback) {
        this.callback = callback;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The window is sized to the full display in pixels and given right gravity before the
        // layout is inflated, so the animation style applies to a screen-wide panel.
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

        getDialog().getWindow().setWindowAnimations(R.style.NormalAnimStyle);

        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = dm.widthPixels;
        params.height = dm.heightPixels;
        params.gravity = Gravity.RIGHT;
        getDialog().getWindow().setAttributes(params);
        View v = inflater.inflate(R.layout.fragment_edit_table, container, false);
        unbinder = ButterKnife.bind(this, v);
        table = getArguments().getParcelable("data");
        codes = Arrays.asList(getResources().getStringArray(R.array.table_code));
        models = Arrays.asList(getResources().getStringArray(R.array.table_model));
        mEtStart.setText(String.valueOf(table.getStartNum()));
        String code = table.getCode();
        // An empty code is shown as the first entry of the code array, and saving maps that entry
        // back to an empty string, so the two stay interchangeable.
        if (TextUtils.isEmpty(code)) code = codes.get(0);
        mTvCode.setText(code);
        // The stored model is an index into the model array and must lie within it, or get throws.
        mTvModel.setText(models.get(table.getModel()));

        if (tableTypeEnabled) {
            mLlTableType.setVisibility(View.VISIBLE);
            List<QueueTableTypeBean> basicType = AppDataBase.getInstance().queueTableTypeDao().selectAll();
            // With no rows the adapter is never created, so the matching block below is skipped
            // and selectedType stays null.
            if (basicType != null && basicType.size() > 0) {
                //设置初始化默认值
                selectedType = basicType.get(0);
                basicType.get(0).setIsSelect(1);

                mRvTableType.setLayoutManager(new GridLayoutManager(getActivity(), 2));
                typeAdapter = new QueueSelectTableTypeAdapter();
                mRvTableType.setAdapter(typeAdapter);
                typeAdapter.setNewData(basicType);

                // Tapping the already selected type does nothing; tapping another type makes it
                // the only marked item.
                typeAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
                    QueueTableTypeBean tableTypeBean = typeAdapter.getItem(i);
                    if (tableTypeBean.getIsSelect() != 1) {
                        //遍历数据，获取所有的状态数据数据
                        List<QueueTableTypeBean> data = typeAdapter.getData();
                        for (QueueTableTypeBean item : data) {
                            //重置状态数据
                            item.setIsSelect(0);
                        }
                        //设置选中状态数据
                        tableTypeBean.setIsSelect(1);
                        //应该是没有选中，点击后才更新
                        selectedType = tableTypeBean;
                        typeAdapter.notifyDataSetChanged();
                    }
                });
            }
            // This pass overrides the first-item default by clearing every mark and selecting the
            // type whose id equals the record's typeId. For example, with types of ids 3 and 7 and
            // a typeId of 7, only the second type is marked. With a typeId of 9 nothing is marked
            // and selectedType is null, so saving keeps the record's type.
            if (typeAdapter != null) {
                List<QueueTableTypeBean> data = typeAdapter.getData();
                selectedType = null;
                for (QueueTableTypeBean item : data) {
                    item.setIsSelect(0);
                    if (table.getTypeId() == item.getId()) {
                        selectedType = item;
                        item.setIsSelect(1);
                    }
                }
                typeAdapter.notifyDataSetChanged();
            }
        } else {
            mLlTableType.setVisibility(View.GONE);
        }

        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.iv_back)
    public void onMIvBackClicked() {
        hideKeyboard(mEtStart);
        dismiss();
    }

    @OnClick(R.id.tvCode)
    public void onMTvCodeClicked() {
        // indexOf finds the current label text in the option list so the wheel opens on that row.
        showOptionPicker(codes, codes.indexOf(mTvCode.getText().toString()), mTvCode);
    }

    @OnClick(R.id.tvModel)
    public void onMTvModelClicked() {
        showOptionPicker(models, models.indexOf(mTvModel.getText().toString()), mTvModel);
    }

    @OnClick(R.id.groupContent)
    public void onMGroupContentClicked() {
        hideKeyboard(mEtStart);
    }

    @OnClick(R.id.btnSave)
    public void onMBtnSaveClicked() {
        String code = mTvCode.getText().toString();
        String start = mEtStart.getText().toString();
        // An empty start number is rejected with a toast and nothing is saved; otherwise the text
        // is parsed as an int.
        if (TextUtils.isEmpty(start)) {
            ToastUtil.showIfNotEmpty("起始号码不能为空");
            return;
        }
        table.setStartNum(Integer.parseInt(start));
        if (code.equals(codes.get(0))) {
            code = "";
        }
        table.setCode(code);
        String model = mTvModel.getText().toString();
        // The model is stored as the label's position in the model array, not as its text.
        int modelIndex = models.indexOf(model);
        table.setModel(modelIndex);

        //隐藏键盘
        hideKeyboard(mEtStart);

        // The type is written only when the feature is on and a type is selected; otherwise the
        // record's existing typeId and typeStr stay.
        if(tableTypeEnabled && selectedType != null){
            table.setTypeId(selectedType.getId());
            table.setTypeStr(selectedType.getTypeName());
        }

        callback.onTableChanged(table);
        dismiss();
    }

    /**
     * The keyboard is hidden before the bottom panel opens. Each call replaces the wheel's data
     * and its listener, so selections only update the label passed in most recently. Only the
     * close button hides the panel again.
     */
    private void showOptionPicker(List<String> datas, int selectedIndex, TextView textView) {
        hideKeyboard(mEtStart);
        mLlBottom.setVisibility(View.VISIBLE);
        mWheelPicker.setData(datas);
        mWheelPicker.setSelectedItemPosition(selectedIndex);
        mWheelPicker.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                textView.setText((String) data);
            }
        });
    }

    @Override
    public boolean shouldBeCancelable() {
        return true;
    }
}
