/*
 * Resolves the 55 identified views of a layout and passes them positionally to
 * FragmentSettingCustomBinding, keeping the root LinearLayout as mboundView0. Construction runs in
 * a fixed order. First, mapBindings fills a 56-slot array using sViewsWithIds. Then the private
 * constructor casts and forwards the slots, resets the root's tag, tags the root with this binding
 * and calls invalidateAll. No variables or observables are bound, so invalidateAll,
 * hasPendingBindings and executeBindings only set, test and clear mDirtyFlags.
 */
package cn.com.pelribex.queue.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.com.pelribex.queue.R;

public class FragmentSettingCustomBindingImpl extends FragmentSettingCustomBinding {

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The number paired with each id is its slot in the bindings array, not its position among
        // the superclass arguments. For example, btn_save sits in slot 55 yet is the first view
        // argument, and et_call_content in slot 31 is the second. Renumbering an entry means
        // changing the matching bindings index in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_table_type_tips, 1);
        sViewsWithIds.put(R.id.iv_type_switch, 2);
        sViewsWithIds.put(R.id.rv_table_type, 3);
        sViewsWithIds.put(R.id.group_type_add, 4);
        sViewsWithIds.put(R.id.tv_table_setting, 5);
        sViewsWithIds.put(R.id.ll_table_setting, 6);
        sViewsWithIds.put(R.id.rv_table_setting, 7);
        sViewsWithIds.put(R.id.rl_add, 8);
        sViewsWithIds.put(R.id.iv_add, 9);
        sViewsWithIds.put(R.id.rl_queue_all, 10);
        sViewsWithIds.put(R.id.tv_queue_all, 11);
        sViewsWithIds.put(R.id.iv_queue_all, 12);
        sViewsWithIds.put(R.id.view_divider, 13);
        sViewsWithIds.put(R.id.rl_queue_order, 14);
        sViewsWithIds.put(R.id.iv_queue_order, 15);
        sViewsWithIds.put(R.id.tv_voice_setting, 16);
        sViewsWithIds.put(R.id.iv_custom, 17);
        sViewsWithIds.put(R.id.warnRl, 18);
        sViewsWithIds.put(R.id.tv_warn, 19);
        sViewsWithIds.put(R.id.iv_warn, 20);
        sViewsWithIds.put(R.id.rl_player_terminal, 21);
        sViewsWithIds.put(R.id.iv_arror_right_type, 22);
        sViewsWithIds.put(R.id.tv_player_terminal, 23);
        sViewsWithIds.put(R.id.tv_call_setting, 24);
        sViewsWithIds.put(R.id.rl_call_setting, 25);
        sViewsWithIds.put(R.id.iv_call_table, 26);
        sViewsWithIds.put(R.id.rl_call, 27);
        sViewsWithIds.put(R.id.tv_call_content, 28);
        sViewsWithIds.put(R.id.ll_call_content, 29);
        sViewsWithIds.put(R.id.ll_call_syn, 30);
        sViewsWithIds.put(R.id.et_call_content, 31);
        sViewsWithIds.put(R.id.rl_call_table, 32);
        sViewsWithIds.put(R.id.tv_call_content_table, 33);
        sViewsWithIds.put(R.id.ll_call_content_table, 34);
        sViewsWithIds.put(R.id.ll_call_syn_table, 35);
        sViewsWithIds.put(R.id.et_call_content_table, 36);
        sViewsWithIds.put(R.id.iv_call_num, 37);
        sViewsWithIds.put(R.id.et_call_num, 38);
        sViewsWithIds.put(R.id.line_num_repeat, 39);
        sViewsWithIds.put(R.id.ll_num_repeat, 40);
        sViewsWithIds.put(R.id.tv_take_number_mode, 41);
        sViewsWithIds.put(R.id.tv_notice_setting, 42);
        sViewsWithIds.put(R.id.rl_notice_setting, 43);
        sViewsWithIds.put(R.id.tv_notice_content, 44);
        sViewsWithIds.put(R.id.ll_notice_content, 45);
        sViewsWithIds.put(R.id.ll_notice_syn, 46);
        sViewsWithIds.put(R.id.et_notice_content, 47);
        sViewsWithIds.put(R.id.rv_audio, 48);
        sViewsWithIds.put(R.id.iv_prompt_language, 49);
        sViewsWithIds.put(R.id.tv_prompt_language, 50);
        sViewsWithIds.put(R.id.ll_player_interval, 51);
        sViewsWithIds.put(R.id.et_notice_time, 52);
        sViewsWithIds.put(R.id.et_notice_second, 53);
        sViewsWithIds.put(R.id.iv_notice_time, 54);
        sViewsWithIds.put(R.id.btn_save, 55);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentSettingCustomBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 56 is the array length: slot 0 for the root plus slots 1 to 55 from the table, so a
        // new id needs both a table entry and a larger count. mapBindings is the static helper
        // inherited from ViewDataBinding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 56, null, sViewsWithIds));
    }

    private FragmentSettingCustomBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are positional, and each cast must match the class of the view inflated for
        // that slot, or construction fails with ClassCastException. Slots 39 (line_num_repeat) and
        // 13 (view_divider) are passed as plain View, while slots 25 (rl_call_setting) and 43
        // (rl_notice_setting) are read as LinearLayout.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[55]
                , (android.widget.EditText) bindings[31]
                , (android.widget.EditText) bindings[36]
                , (android.widget.EditText) bindings[38]
                , (android.widget.EditText) bindings[47]
                , (android.widget.EditText) bindings[53]
                , (android.widget.EditText) bindings[52]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.ImageView) bindings[22]
                , (android.widget.ImageView) bindings[37]
                , (android.widget.ImageView) bindings[26]
                , (android.widget.ImageView) bindings[17]
                , (android.widget.ImageView) bindings[54]
                , (android.widget.ImageView) bindings[49]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.ImageView) bindings[15]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[20]
                , (android.view.View) bindings[39]
                , (android.widget.LinearLayout) bindings[29]
                , (android.widget.LinearLayout) bindings[34]
                , (android.widget.LinearLayout) bindings[30]
                , (android.widget.LinearLayout) bindings[35]
                , (android.widget.LinearLayout) bindings[45]
                , (android.widget.LinearLayout) bindings[46]
                , (android.widget.LinearLayout) bindings[40]
                , (android.widget.LinearLayout) bindings[51]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.RelativeLayout) bindings[8]
                , (android.widget.RelativeLayout) bindings[27]
                , (android.widget.LinearLayout) bindings[25]
                , (android.widget.RelativeLayout) bindings[32]
                , (android.widget.LinearLayout) bindings[43]
                , (android.widget.RelativeLayout) bindings[21]
                , (android.widget.RelativeLayout) bindings[10]
                , (android.widget.RelativeLayout) bindings[14]
                , (android.support.v7.widget.RecyclerView) bindings[48]
                , (android.support.v7.widget.RecyclerView) bindings[7]
                , (android.support.v7.widget.RecyclerView) bindings[3]
                , (android.widget.TextView) bindings[28]
                , (android.widget.TextView) bindings[33]
                , (android.widget.TextView) bindings[24]
                , (android.widget.TextView) bindings[44]
                , (android.widget.TextView) bindings[42]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[50]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[41]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[19]
                , (android.view.View) bindings[13]
                , (android.widget.RelativeLayout) bindings[18]
                );
        // Slot 0 is the root view, which the table never lists and which is not passed to the
        // superclass.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Resets the root's tag to null once mapBindings has read the layout.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can later be retrieved from that view.
        setRootTag(root);
        // Comes last, after every field is set, because it requests a rebind of the finished
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Java runs the mDirtyFlags initializer before the constructor body, so when the
                // constructor calls this method the flags go from all ones to 0x1.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true, from the initial value or from invalidateAll, until executeBindings
            // clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns true for every variableId and keeps nothing.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so every field change returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, and hasPendingBindings stays false until the
            // next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
