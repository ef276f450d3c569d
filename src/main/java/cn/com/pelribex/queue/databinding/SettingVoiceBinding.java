/*
 * Receives 36 views of one layout through a positional constructor and keeps three of them in
 * public final fields: an ImageView, a RecyclerView and a RelativeLayout. The fields take names
 * unrelated to the parameters that feed them.
 */
package cn.com.pelribex.queue.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Exposes ivIcon, rvItems and rlRoot as fields; SettingVoiceBindingImpl supplies the views.
 */
public abstract class SettingVoiceBinding extends ViewDataBinding {
    /**
     * Set from ivIcon, the twelfth view argument, which SettingVoiceBindingImpl fills from slot
     * 26, iv_listen_tip.
     */
    @NonNull
    public final ImageView defaultVoiceLayout;
    /**
     * Set from rvItems, the 26th view argument, which the subclass takes from slot 29, rv_audio.
     */
    @NonNull
    public final RecyclerView rvAudios;
    /**
     * Set from rlRoot, the last argument, which is filled from slot 3, warnRl.
     */
    @NonNull
    public final RelativeLayout customVoiceLayout;

    /**
     * All 36 parameters are positional, and SettingVoiceBindingImpl passes one slot for each. Adding or
     * removing one here shifts every later argument there.
     */
    protected SettingVoiceBinding(Object bindingComponent, View root, int localFieldCount
            , EditText etDate
            , EditText etLanguage
            , EditText etSymbol1
            , EditText etSymbol2
            , EditText etSymbol3
            , EditText etSymbol4
            , ImageView ec1
            , ImageView ec2
            , ImageView ec3
            , ImageView ec4
            , ImageView ec5
            , ImageView ivIcon
            , ImageView ivPlay
            , ImageView ivStop
            , ImageView ivSpeed10
            , ImageView ivSpeed11
            , ImageView ivSpeed12
            , ImageView ivSpeed13
            , View line
            , LinearLayout llCurrent
            , LinearLayout llEffect
            , RelativeLayout rlChange1
            , RelativeLayout rlChange2
            , RelativeLayout rlChange3
            , RelativeLayout rlChange4
            , RecyclerView rvItems
            , TextView tvCurTitle
            , TextView tvCurrent
            , TextView tvDel
            , TextView tvNext
            , TextView tvQuestion
            , TextView tvSpeed10
            , TextView tvSpeed11
            , TextView tvSpeed12
            , TextView tvSpeed13
            , RelativeLayout rlRoot) {
        // The three fields are final and assigned right after super returns, so they cannot change
        // once construction ends.
        super(bindingComponent, root, localFieldCount);
        this.defaultVoiceLayout = ivIcon;
        this.rvAudios = rvItems;
        this.customVoiceLayout = rlRoot;
    }


}
