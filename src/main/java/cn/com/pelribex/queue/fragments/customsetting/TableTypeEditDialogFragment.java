/*
 * Dialog for naming a queue area type. On resume it reads the type to edit from its arguments and
 * fills the name field. On confirm it validates the trimmed name and hands the updated bean to the
 * registered callback. It rejects an empty name, a name longer than five characters, and a name
 * the area-type DAO reports as already existing. Cancel closes the dialog without calling back.
 * setCallback must be called before the user can confirm.
 */
package cn.com.pelribex.queue.fragments.customsetting;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.com.pelribex.queue.R;
import cn.com.pelribex.queue.dialog.BaseDialogFragment;
import cn.com.pelribex.queue.model.room.AppDataBase;
import cn.com.pelribex.queue.model.room.table.QueueTableTypeBean;
import cn.com.pelribex.queue.util.AppLogger;
import cn.com.pelribex.queue.util.ToastUtil;

public class TableTypeEditDialogFragment extends BaseDialogFragment {
    @BindView(R.id.et_name)
    EditText etName;

    private QueueTableTypeBean editingType;
    private TableTypeCallback callback;

    public void setCallback(TableTypeCallback callback) {
        this.callback = callback;
    }

    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_table_type_edit_path, container, false);
        // The unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound EditText and the click listeners once the view is gone.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to the dialog resets the field to the argument's
        // name and drops any typed text; getArguments must be non-null.
        editingType = getArguments().getParcelable("data");
        AppLogger.logMessage("tableSettingBean" + editingType);
        if (editingType == null) {
            // With no "data" argument a fresh bean is used, so confirming produces a new area.
            editingType = new QueueTableTypeBean();
            etName.setText("");
        } else {
            etName.setText(editingType.getTypeName());
        }
    }

    @OnClick({R.id.tv_cancel, R.id.tv_determine})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_determine:
                boolean isEdited = false;
                // Trimmed first, so "  A  " is checked as "A"; the length limit counts characters,
                // so "ABCDEF" is rejected.
                String name = etName.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    ToastUtil.showIfNotEmpty("区域不能为空");
                } else if (name.length() > 5) {
                    ToastUtil.showIfNotEmpty("区域的名称，最多5个字。");
                } else if (AppDataBase.getInstance().queueTableTypeDao().isTypeStrExit(name) > 0) {
                    ToastUtil.showIfNotEmpty("此区域已存在");
                } else {
                    editingType.setTypeName(name);
                    isEdited = true;
                }
                if (isEdited) {
                    if (editingType != null) {
                        // Precondition: callback must be set here, or this throws
                        // NullPointerException.
                        callback.onTypeChanged(editingType);
                    }
                    // Dismisses only on success; a rejected name leaves the dialog open behind its
                    // toast.
                    dismiss();
                }
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
            default:
                break;
        }
    }
}
