/*
 * Gives typed access to the views of the take-number dialog layout. The constructor looks up each
 * view by id on the inflated root and then tags the root, while inflate asks the data-binding
 * library to build the tree for that layout and return this binding type.
 */
package cn.com.pelribex.queue.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.pelribex.queue.R;

/**
 * Binding of dialog_get_num, the phone's take-number dialog.
 */
public class FormBinding extends ViewDataBinding {
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final EditText phoneInput;
    @NonNull
    public final EditText nameInput;
    @NonNull
    public final RecyclerView optionList;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final RecyclerView itemList;
    @NonNull
    public final RecyclerView detailList;
    @NonNull
    public final Button submitButton;

    /**
     * Every id must exist in the layout, because findViewById returns null for a missing one and
     * the NonNull fields would then hold null.
     */
    public FormBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        avatarImage = root.findViewById(R.id.avatar_image);
        phoneInput = root.findViewById(R.id.phone_input);
        nameInput = root.findViewById(R.id.name_input);
        optionList = root.findViewById(R.id.option_list);
        titleText = root.findViewById(R.id.title_text);
        itemList = root.findViewById(R.id.item_list);
        detailList = root.findViewById(R.id.detail_list);
        submitButton = root.findViewById(R.id.submit_button);
        setRootTag(root);
    }

    public static FormBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the caller gets a detached root and must
        // place it, for example as a dialog's content, itself.
        return DataBindingUtil.inflate(inflater, R.layout.dialog_get_num, null, false);
    }
}
