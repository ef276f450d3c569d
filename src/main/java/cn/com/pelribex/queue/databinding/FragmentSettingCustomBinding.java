/*
 * Holds the settings views that the settings fragment reads and writes, as fields assigned from
 * the constructor rather than looked up by id. The abstract base is paired with
 * FragmentSettingCustomBindingImpl, which hands it every view of the layout as positional
 * arguments; only some are copied into fields, often under a different name. inflate goes through
 * ViewDataBinding.inflateInternal so the library creates that subclass instead of this abstract
 * type.
 */
package cn.com.pelribex.queue.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.pelribex.queue.R;

/**
 * Binding of fragment_setting_custom (tables, areas and the voice fields of the tablet settings).
 * FragmentSettingCustomBindingImpl passes the layout's views in id order; the fields carry the names that
 * SettingCustomFragment uses, and views it never touches are not kept.
 */
public abstract class FragmentSettingCustomBinding extends ViewDataBinding {
    @NonNull public final Button btnSave;
    /**
     * Field names need not match the argument they come from; etCallTableContent, for one, is
     * filled from etCallContentTable.
     */
    @NonNull public final EditText etCallContent, etCallTableContent, etCallNum, etNoticeContent, etNoticeSecond, etInput;
    /**
     * ivEditCallNum holds ivCallNum and ivOrder holds ivQueueOrder; the constructor is the only
     * map between the two naming schemes.
     */
    @NonNull public final ImageView ivEditCallNum, ivCallTable, ivCustomVoice, ivEditInput, ivQueueAll, ivOrder, ivTableTypeSwitch, ivCallWarn;
    /**
     * These are typed as plain View so they can hold whatever kind the layout gives, for example
     * ivAddTableType receives the LinearLayout groupTypeAdd and ivTestNotice the TextView
     * tvNoticeContent; callers get only View methods on them.
     */
    @NonNull public final View ivAddTableType, ivAddTable, layoutRepeatTitle, tvOrderTitle, ivTestCallContent, ivTestCallTableContent, ivTestNotice;
    /**
     * These are LinearLayouts whatever their names, so the btnSync fields are layouts rather than
     * Button instances and offer only layout and View methods.
     */
    @NonNull public final LinearLayout btnSyncFirstVoice, btnSyncThirdVoice, layoutAudio, btnSyncSecondVoice, layoutRepeatContent, layoutCycleAudio;
    /**
     * Each holds one of the RelativeLayouts passed in, for example layoutWithoutCallTable gets
     * rlCall and layoutOrder gets rlQueueOrder.
     */
    @NonNull public final RelativeLayout layoutWithoutCallTable, layoutCallTable, layoutPlayType, layoutOrder;
    /**
     * rvTable is filled from rvTableSetting; the other two lists keep their argument names.
     */
    @NonNull public final RecyclerView rvAudio, rvTable, rvTableType;
    /**
     * tvNumberRepeat is filled from tvTakeNumberMode and tvPosOnlyTip from tvTableTypeTips.
     */
    @NonNull public final TextView tvPlayType, tvLanguage, tvPosOnlyTip, tvNumberRepeat;

    /**
     * Arguments are matched by position only. Parameters with no field, such as ivAdd or tvWarn,
     * are still accepted and dropped, so the subclass call must supply them in exactly this order;
     * adding or removing one shifts every later argument and, where types agree, silently puts a
     * view in the wrong field.
     */
    protected FragmentSettingCustomBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            Button btnSave, EditText etCallContent, EditText etCallContentTable, EditText etCallNum,
            EditText etNoticeContent, EditText etNoticeSecond, EditText etNoticeTime, LinearLayout groupTypeAdd,
            ImageView ivAdd, ImageView ivArrorRightType, ImageView ivCallNum, ImageView ivCallTable, ImageView ivCustom,
            ImageView ivNoticeTime, ImageView ivPromptLanguage, ImageView ivQueueAll, ImageView ivQueueOrder,
            ImageView ivTypeSwitch, ImageView ivWarn, View lineNumRepeat, LinearLayout llCallContent,
            LinearLayout llCallContentTable, LinearLayout llCallSyn, LinearLayout llCallSynTable,
            LinearLayout llNoticeContent, LinearLayout llNoticeSyn, LinearLayout llNumRepeat,
            LinearLayout llPlayerInterval, LinearLayout llTableSetting, RelativeLayout rlAdd, RelativeLayout rlCall,
            LinearLayout rlCallSetting, RelativeLayout rlCallTable, LinearLayout rlNoticeSetting,
            RelativeLayout rlPlayerTerminal, RelativeLayout rlQueueAll, RelativeLayout rlQueueOrder,
            RecyclerView rvAudio, RecyclerView rvTableSetting, RecyclerView rvTableType, TextView tvCallContent,
            TextView tvCallContentTable, TextView tvCallSetting, TextView tvNoticeContent, TextView tvNoticeSetting,
            TextView tvPlayerTerminal, TextView tvPromptLanguage, TextView tvQueueAll, TextView tvTableSetting,
            TextView tvTableTypeTips, TextView tvTakeNumberMode, TextView tvVoiceSetting, TextView tvWarn,
            View viewDivider, RelativeLayout warnRl) {
        // _localFieldCount comes from the subclass and tells the base class how many observables
        // it may track.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSave = btnSave;
        this.etCallContent = etCallContent;
        this.etCallTableContent = etCallContentTable;
        this.etCallNum = etCallNum;
        this.etNoticeContent = etNoticeContent;
        this.etNoticeSecond = etNoticeSecond;
        this.etInput = etNoticeSecond;
        this.ivAddTableType = groupTypeAdd;
        this.ivEditCallNum = ivCallNum;
        this.ivCallTable = ivCallTable;
        this.ivCustomVoice = ivCustom;
        this.ivEditInput = ivNoticeTime;
        this.ivQueueAll = ivQueueAll;
        this.ivOrder = ivQueueOrder;
        this.ivTableTypeSwitch = ivTypeSwitch;
        this.ivCallWarn = ivWarn;
        this.layoutRepeatTitle = lineNumRepeat;
        this.btnSyncFirstVoice = llCallSyn;
        this.btnSyncThirdVoice = llCallSynTable;
        this.layoutAudio = llNoticeContent;
        this.btnSyncSecondVoice = llNoticeSyn;
        this.layoutRepeatContent = llNumRepeat;
        this.layoutCycleAudio = llPlayerInterval;
        this.ivAddTable = rlAdd;
        this.layoutWithoutCallTable = rlCall;
        this.layoutCallTable = rlCallTable;
        this.layoutPlayType = rlPlayerTerminal;
        this.layoutOrder = rlQueueOrder;
        this.rvAudio = rvAudio;
        this.rvTable = rvTableSetting;
        this.rvTableType = rvTableType;
        this.ivTestCallContent = tvCallContent;
        this.ivTestCallTableContent = tvCallContentTable;
        this.ivTestNotice = tvNoticeContent;
        this.tvPlayType = tvPlayerTerminal;
        this.tvLanguage = tvPromptLanguage;
        this.tvPosOnlyTip = tvTableTypeTips;
        this.tvNumberRepeat = tvTakeNumberMode;
        this.tvOrderTitle = viewDivider;
    }

    @NonNull
    public static FragmentSettingCustomBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root detached. The explicit cast throws ClassCastException if
        // the library returns a binding of another class for this layout.
        return (FragmentSettingCustomBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_setting_custom, null, false,
                DataBindingUtil.getDefaultComponent());
    }
}
