/*
 * Shows a bottom sheet whose wheel picker is filled from the fragment arguments. The list under
 * "DATAS" becomes the wheel's items, and "SELECTED" picks the starting row, defaulting to 0. Views
 * are bound when the view is created and unbound when it is destroyed, and item selections go to a
 * PrefixWheelListener built with this dialog.
 */
package cn.com.pelribex.queue.fragments.customsetting;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.com.pelribex.queue.R;

import com.aigestudio.wheelpicker.WheelPicker;

import java.util.ArrayList;
import java.util.List;

public class BottomSelectDialog extends BottomSheetDialogFragment {

    @BindView(R.id.wheelPicker)
    WheelPicker mWheelPicker;
    Unbinder unbinder;
    private List<String> datas;
    BottomSelectDialog.OnSelectListener mListener;

    public void setOnSelectListener(BottomSelectDialog.OnSelectListener callback) {
        this.mListener = callback;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_bottom_select, container, false);
        unbinder = ButterKnife.bind(this, v);
        // getArguments() must be set before the sheet is shown, and the serializable must be an
        // ArrayList of strings or the cast fails.
        datas = (ArrayList<String>) getArguments().getSerializable("DATAS");
        mWheelPicker.setData(datas);
        int position = getArguments().getInt("SELECTED", 0);
        mWheelPicker.setSelectedItemPosition(position);
        mWheelPicker.setOnItemSelectedListener(new PrefixWheelListener(this));
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    interface OnSelectListener {
    }
}
