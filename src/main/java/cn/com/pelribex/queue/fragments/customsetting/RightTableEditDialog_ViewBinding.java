/*
 * Connects the table edit dialog to its inflated layout. Each required view is looked up by id and
 * cast, and where the dialog has a field for it, assigned to that field. Five clickable views are
 * hooked to the dialog's handler methods. The close button of the bottom panel is handled here
 * directly by making that panel invisible. unbind clears the assigned fields and detaches all six
 * click listeners, and the object can be unbound only once.
 */
package cn.com.pelribex.queue.fragments.customsetting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.pelribex.queue.R;

import com.aigestudio.wheelpicker.WheelPicker;

public class RightTableEditDialog_ViewBinding implements Unbinder {
    /**
     * Held until unbind; a null value marks the bindings as cleared.
     */
    private RightTableEditDialog target;

    /**
     * view through view6 hold the six views that get click listeners, kept so unbind can remove
     * each listener.
     */
    private View view;

    private View view2;

    private View view3;

    private View view4;

    private View view5;

    private View view6;

    @UiThread
    public RightTableEditDialog_ViewBinding(final RightTableEditDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an exception naming the field or method when the id is missing
        // from the layout, so a layout change that drops one of these ids breaks binding when the
        // dialog is created.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onMIvBackClicked'");
        Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        this.view = view;
        // Every handler is wrapped in a debouncing listener, which ignores a click that arrives
        // before the previous click has been processed.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMIvBackClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tvCode, "field 'mTvCode' and method 'onMTvCodeClicked'");
        target.mTvCode = Utils.castView(view, R.id.tvCode, "field 'mTvCode'", TextView.class);
        this.view2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMTvCodeClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tvModel, "field 'mTvModel' and method 'onMTvModelClicked'");
        target.mTvModel = Utils.castView(view, R.id.tvModel, "field 'mTvModel'", TextView.class);
        this.view3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMTvModelClicked();
            }
        });
        target.mEtStart = Utils.castView(Utils.findRequiredView(source, R.id.etStart, "field 'mEtStart'"), R.id.etStart, "field 'mEtStart'", EditText.class);
        target.mWheelPicker = Utils.castView(Utils.findRequiredView(source, R.id.wheelPicker, "field 'mWheelPicker'"), R.id.wheelPicker, "field 'mWheelPicker'", WheelPicker.class);
        Utils.castView(Utils.findRequiredView(source, R.id.groupDialog, "field 'mGroupDialog'"), R.id.groupDialog, "field 'mGroupDialog'", RelativeLayout.class);
        target.mLlBottom = Utils.castView(Utils.findRequiredView(source, R.id.ll_bottom, "field 'mLlBottom'"), R.id.ll_bottom, "field 'mLlBottom'", LinearLayout.class);
        target.mLlTableType = Utils.castView(Utils.findRequiredView(source, R.id.ll_table_type, "field 'mLlTableType'"), R.id.ll_table_type, "field 'mLlTableType'", LinearLayout.class);
        target.mRvTableType = Utils.castView(Utils.findRequiredView(source, R.id.rv_table_type, "field 'mRvTableType'"), R.id.rv_table_type, "field 'mRvTableType'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.groupContent, "method 'onMGroupContentClicked'");
        this.view4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMGroupContentClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnSave, "method 'onMBtnSaveClicked'");
        this.view5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMBtnSaveClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.bottom_dialog_close, "method 'onViewClicked'");
        this.view6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // INVISIBLE rather than GONE keeps the hidden panel's space in the layout.
                target.mLlBottom.setVisibility(View.INVISIBLE);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        RightTableEditDialog target = this.target;
        // Reading target into a local and nulling the field first means a second unbind throws
        // instead of touching stale views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvCode = null;
        target.mTvModel = null;
        target.mEtStart = null;
        target.mWheelPicker = null;
        target.mLlBottom = null;
        target.mLlTableType = null;
        target.mRvTableType = null;

        // After the fields are cleared, each stored view loses its listener and is released, so
        // the binding keeps no reference to the layout.
        view.setOnClickListener(null);
        view = null;
        view2.setOnClickListener(null);
        view2 = null;
        view3.setOnClickListener(null);
        view3 = null;
        view4.setOnClickListener(null);
        view4 = null;
        view5.setOnClickListener(null);
        view5 = null;
        view6.setOnClickListener(null);
        view6 = null;
    }
}
