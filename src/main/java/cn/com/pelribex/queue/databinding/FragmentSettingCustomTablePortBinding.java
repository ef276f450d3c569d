/*
 * Declares public handles to views of the fragment_setting_custom_table_port layout and a static
 * inflate for that layout. A subclass passes thirteen views positionally, and the constructor
 * copies them into public fields whose names differ from the parameters. setViewModel is left for
 * the subclass to implement.
 */
package cn.com.pelribex.queue.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.com.pelribex.queue.R;
import cn.com.pelribex.queue.fragments.customsetting.SettingCustomPortViewModel;

public abstract class FragmentSettingCustomTablePortBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout addTableButton;
    @NonNull
    public final LinearLayout typeAddButton;
    /**
     * Holds the ImageView passed as ivFirst; CustomPortBindingImpl fills it from slot 11,
     * iv_order.
     */
    @NonNull
    public final ImageView rlOrderView;
    @NonNull
    public final ImageView switchView;
    @NonNull
    public final ImageView modeToggle;
    @NonNull
    public final RelativeLayout orderToggleView;
    @NonNull
    public final RecyclerView tableRecyclerView;
    @NonNull
    public final RecyclerView typeRecyclerView;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final TextView saveButton;
    @NonNull
    public final TextView focusView;

    /**
     * Parameter names don't match the fields they feed: llHeader becomes addTableButton, llFooter
     * becomes typeAddButton and tvTitle becomes saveButton. Check the subclass's slot order before
     * reordering any parameter.
     */
    protected FragmentSettingCustomTablePortBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llHeader, LinearLayout llSpare, LinearLayout llFooter, ImageView ivFirst, ImageView ivSecond, ImageView ivThird, RelativeLayout rlContainer, RecyclerView rvItems, RecyclerView rvLog, ScrollView svScroll, TextView tvSpare, TextView tvTitle, TextView tvHint) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addTableButton = llHeader;
        this.typeAddButton = llFooter;
        this.rlOrderView = ivFirst;
        this.switchView = ivSecond;
        this.modeToggle = ivThird;
        this.orderToggleView = rlContainer;
        this.tableRecyclerView = rvItems;
        this.typeRecyclerView = rvLog;
        this.scrollView = svScroll;
        this.saveButton = tvTitle;
        this.focusView = tvHint;
    }

    public abstract void setViewModel(@Nullable SettingCustomPortViewModel viewModel);

    @NonNull
    public static FragmentSettingCustomTablePortBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, using the default binding component. The
        // cast holds only if the binding created for this layout is a
        // FragmentSettingCustomTablePortBinding; otherwise it throws ClassCastException.
        return (FragmentSettingCustomTablePortBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_setting_custom_table_port, null, false,
                DataBindingUtil.getDefaultComponent());
    }
}
