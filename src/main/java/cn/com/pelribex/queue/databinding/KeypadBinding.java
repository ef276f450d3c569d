/*
 * Holds the twelve views of the take-number keypad layout: two linear panels, four text views, two
 * edit fields, three lists and one button. The constructor finds each by id and tags the root;
 * inflate builds the layout detached through the data-binding library and returns this type.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.pelribex.queue.R;

/**
 * Binding of fragment_get_number, the tablet take-number keypad.
 */
public class KeypadBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout topPanel;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final EditText codeEdit;
    /**
     * middlePanel is a TextView, not a layout, so only text and View methods apply to it.
     */
    @NonNull
    public final TextView middlePanel;
    @NonNull
    public final EditText nameEdit;
    @NonNull
    public final RecyclerView thirdList;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final RecyclerView firstList;
    @NonNull
    public final RecyclerView secondList;
    @NonNull
    public final LinearLayout bottomPanel;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final Button submitButton;

    /**
     * A missing id in the layout leaves a null in the matching NonNull field, because findViewById
     * returns null for it.
     */
    public KeypadBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        topPanel = root.findViewById(R.id.top_panel);
        subtitleText = root.findViewById(R.id.subtitle_text);
        codeEdit = root.findViewById(R.id.code_edit);
        middlePanel = root.findViewById(R.id.middle_panel);
        nameEdit = root.findViewById(R.id.name_edit);
        thirdList = root.findViewById(R.id.third_list);
        titleText = root.findViewById(R.id.title_text);
        firstList = root.findViewById(R.id.first_list);
        secondList = root.findViewById(R.id.second_list);
        bottomPanel = root.findViewById(R.id.bottom_panel);
        statusText = root.findViewById(R.id.status_text);
        submitButton = root.findViewById(R.id.submit_button);
        // Tagging the root after all lookups lets DataBindingUtil.getBinding find this instance
        // from the root view.
        setRootTag(root);
    }

    public static KeypadBinding inflate(LayoutInflater inflater) {
        // Detached inflate; attaching the root is left to the caller.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_get_number, null, false);
    }
}
