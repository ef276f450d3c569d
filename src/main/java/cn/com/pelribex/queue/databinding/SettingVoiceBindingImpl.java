/*
 * Builds a SettingVoiceBinding from a 37-slot view array. sViewsWithIds assigns slots 1 to 36 by
 * id, and the private constructor casts them in the superclass parameter order, keeps the root
 * RelativeLayout as mboundView0, tags the root and calls invalidateAll. No variables are bound, so
 * the remaining methods only set, test and clear mDirtyFlags, and a rebind writes nothing to the
 * views.
 */
package cn.com.pelribex.queue.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.pelribex.queue.R;

public class SettingVoiceBindingImpl extends SettingVoiceBinding {


    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slot numbers here and positions in the super call are independent. For example,
        // tv_call_content in slot 17 is the 27th argument (tvCurTitle), and warnRl in slot 3 is
        // the last argument (rlRoot). Changing a number here requires changing the matching
        // bindings index in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_save, 1);
        sViewsWithIds.put(R.id.iv_custom, 2);
        sViewsWithIds.put(R.id.warnRl, 3);
        sViewsWithIds.put(R.id.tv_warn, 4);
        sViewsWithIds.put(R.id.iv_warn, 5);
        sViewsWithIds.put(R.id.rl_player_terminal, 6);
        sViewsWithIds.put(R.id.iv_arror_right_type, 7);
        sViewsWithIds.put(R.id.tv_player_terminal, 8);
        sViewsWithIds.put(R.id.rl_call_setting, 9);
        sViewsWithIds.put(R.id.iv_call_table, 10);
        sViewsWithIds.put(R.id.rl_call_with_table, 11);
        sViewsWithIds.put(R.id.tv_call_content_table, 12);
        sViewsWithIds.put(R.id.iv_listen_queueno_table, 13);
        sViewsWithIds.put(R.id.iv_no_syn_table, 14);
        sViewsWithIds.put(R.id.et_call_content_table, 15);
        sViewsWithIds.put(R.id.rl_call_with_no_table, 16);
        sViewsWithIds.put(R.id.tv_call_content, 17);
        sViewsWithIds.put(R.id.iv_listen_queueno, 18);
        sViewsWithIds.put(R.id.iv_no_syn, 19);
        sViewsWithIds.put(R.id.et_call_content, 20);
        sViewsWithIds.put(R.id.et_call_num, 21);
        sViewsWithIds.put(R.id.line_num_repeat, 22);
        sViewsWithIds.put(R.id.ll_num_repeat, 23);
        sViewsWithIds.put(R.id.tv_take_number_mode, 24);
        sViewsWithIds.put(R.id.tv_notice_content, 25);
        sViewsWithIds.put(R.id.iv_listen_tip, 26);
        sViewsWithIds.put(R.id.iv_tip_syn, 27);
        sViewsWithIds.put(R.id.et_notice_content, 28);
        sViewsWithIds.put(R.id.rv_audio, 29);
        sViewsWithIds.put(R.id.iv_prompt_language, 30);
        sViewsWithIds.put(R.id.tv_prompt_language, 31);
        sViewsWithIds.put(R.id.rl_player_interval, 32);
        sViewsWithIds.put(R.id.tv_paly_speac, 33);
        sViewsWithIds.put(R.id.iv_play_speac, 34);
        sViewsWithIds.put(R.id.et_notice_time, 35);
        sViewsWithIds.put(R.id.et_notice_second, 36);
    }

    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public SettingVoiceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 37 covers root slot 0 plus the 36 ids listed in the table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 37, null, sViewsWithIds));
    }

    private SettingVoiceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the class of the view inflated for that id, or construction throws
        // ClassCastException. Slot 22 (line_num_repeat) is taken as a plain View and slot 9
        // (rl_call_setting) as a LinearLayout. The 36 arguments must stay in the superclass's
        // parameter order.
        super(bindingComponent, root, 0
                , (EditText) bindings[20]
                , (EditText) bindings[15]
                , (EditText) bindings[21]
                , (EditText) bindings[28]
                , (EditText) bindings[36]
                , (EditText) bindings[35]
                , (ImageView) bindings[7]
                , (ImageView) bindings[10]
                , (ImageView) bindings[2]
                , (ImageView) bindings[18]
                , (ImageView) bindings[13]
                , (ImageView) bindings[26]
                , (ImageView) bindings[19]
                , (ImageView) bindings[14]
                , (ImageView) bindings[34]
                , (ImageView) bindings[30]
                , (ImageView) bindings[27]
                , (ImageView) bindings[5]
                , (View) bindings[22]
                , (LinearLayout) bindings[23]
                , (LinearLayout) bindings[9]
                , (RelativeLayout) bindings[16]
                , (RelativeLayout) bindings[11]
                , (RelativeLayout) bindings[32]
                , (RelativeLayout) bindings[6]
                , (RecyclerView) bindings[29]
                , (TextView) bindings[17]
                , (TextView) bindings[12]
                , (TextView) bindings[25]
                , (TextView) bindings[33]
                , (TextView) bindings[8]
                , (TextView) bindings[31]
                , (TextView) bindings[1]
                , (TextView) bindings[24]
                , (TextView) bindings[4]
                , (RelativeLayout) bindings[3]
                );
        // Slot 0 is the root, and it goes to no superclass parameter.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so it can be fetched from that view later.
        setRootTag(root);
        // Called last, so the rebind it requests sees a fully built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Java runs the mDirtyFlags initializer before the constructor body, so this replaces
            // the all-ones start value with 0x1.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero means a rebind is still due, and only executeBindings brings the flags back
            // to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns true for every variableId and stores nothing.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                // No observables are registered, so field changes never ask for a rebind.
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
