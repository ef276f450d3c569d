/*
 * Keeps seven views, passed positionally by a subclass, in public final fields whose names differ
 * from the parameters.
 */
package cn.com.pelribex.queue.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class TextColorSettingBinding extends ViewDataBinding {
    @NonNull
    public final Button btnPreview;
    @NonNull
    public final Button btnReset;
    @NonNull
    public final Button btnSave;
    @NonNull
    public final ImageView btnNameEdit;
    /**
     * Takes ivRight, which ButtonsBindingImpl supplies from slot 3, iv_exchange.
     */
    @NonNull
    public final ImageView btnExit;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tvName;

    /**
     * Mapping runs by position: btnFirst, btnSecond and btnThird become btnPreview, btnReset and
     * btnSave, and tvStatus becomes tvName.
     */
    protected TextColorSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnFirst, Button btnSecond, Button btnThird, ImageView ivLeft, ImageView ivRight, RecyclerView rvList, TextView tvStatus) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnPreview = btnFirst;
        this.btnReset = btnSecond;
        this.btnSave = btnThird;
        this.btnNameEdit = ivLeft;
        this.btnExit = ivRight;
        this.recyclerView = rvList;
        this.tvName = tvStatus;
    }

}
