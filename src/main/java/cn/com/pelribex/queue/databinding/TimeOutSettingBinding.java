/*
 * Declares the single RecyclerView handle rvQueue for the fragment_wait_time_out layout and a
 * static inflate for that layout.
 */
package cn.com.pelribex.queue.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import cn.com.pelribex.queue.R;

public abstract class TimeOutSettingBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvQueue;

    protected TimeOutSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvQueue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvQueue = rvQueue;
    }

    @NonNull
    public static TimeOutSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached from any parent, using the default binding component. The cast holds
        // only if the binding built for fragment_wait_time_out is a TimeOutSettingBinding.
        return (TimeOutSettingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_wait_time_out, null, false,
                DataBindingUtil.getDefaultComponent());
    }
}
