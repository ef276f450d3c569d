/*
 * Holds direct references to the views of the take-number panel layout so callers reach them
 * without repeated lookups. The constructor resolves each view by id once and then tags the root;
 * inflate asks the data-binding library to build the view tree for that layout and hand back this
 * binding type.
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
import android.widget.TextView;

import cn.com.pelribex.queue.R;

/**
 * Binding of fragment_bottom_num_layout, the phone's take-number panel.
 */
public class DialogBinding extends ViewDataBinding {
    @NonNull
    public final View divider;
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
    public final RecyclerView listView;
    @NonNull
    public final TextView footerLayout;
    @NonNull
    public final Button confirmButton;

    /**
     * Passes zero observed model fields to the base class. Each lookup assumes the layout contains
     * that id, since findViewById returns null for a missing one despite the NonNull mark on the
     * field.
     */
    public DialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        divider = root.findViewById(R.id.divider);
        phoneInput = root.findViewById(R.id.phone_input);
        nameInput = root.findViewById(R.id.name_input);
        optionList = root.findViewById(R.id.option_list);
        titleText = root.findViewById(R.id.title_text);
        itemList = root.findViewById(R.id.item_list);
        listView = root.findViewById(R.id.list_view);
        footerLayout = root.findViewById(R.id.footer_layout);
        confirmButton = root.findViewById(R.id.confirm_button);
        // Tagging the root lets DataBindingUtil.getBinding on that view return this instance
        // later.
        setRootTag(root);
    }

    public static DialogBinding inflate(LayoutInflater inflater) {
        // With no parent and no attachment, the root's XML layout params are not applied until a
        // caller adds it to a container.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_bottom_num_layout, null, false);
    }
}
