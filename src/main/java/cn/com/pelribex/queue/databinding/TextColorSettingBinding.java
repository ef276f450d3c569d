package cn.com.pelribex.queue.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Abstract binding exposing three buttons, two images, a list and a status text.
 * ButtonsBindingImpl fills them.
 */
public abstract class TextColorSettingBinding extends ViewDataBinding {
    @NonNull
    public final Button btnFirst;
    @NonNull
    public final Button btnSecond;
    @NonNull
    public final Button btnThird;
    @NonNull
    public final ImageView ivLeft;
    @NonNull
    public final ImageView ivRight;
    @NonNull
    public final RecyclerView rvList;
    @NonNull
    public final TextView tvStatus;

    /**
     * Arguments are positional, so the subclass must pass views in exactly this order.
     */
    protected TextColorSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnFirst, Button btnSecond, Button btnThird, ImageView ivLeft, ImageView ivRight, RecyclerView rvList, TextView tvStatus) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnFirst = btnFirst;
        this.btnSecond = btnSecond;
        this.btnThird = btnThird;
        this.ivLeft = ivLeft;
        this.ivRight = ivRight;
        this.rvList = rvList;
        this.tvStatus = tvStatus;
    }

}
