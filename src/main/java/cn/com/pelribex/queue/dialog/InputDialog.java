/*
 * Shows a centered dialog with a title, one text field and cancel and confirm buttons. Callers set
 * the title, the initial text and a Callback2 before showing it. onResume copies the title and
 * text into the views, and each button reports to the callback, hides the keyboard and dismisses
 * the dialog.
 */
package cn.com.pelribex.queue.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.pelribex.queue.R;

//输入对话框
public class InputDialog extends BaseDialogFragment implements View.OnClickListener {
    public InputDialog() {
    }

    private Button cancelButton;
    private Button confirmButton;
    private EditText inputField;
    private TextView titleView;
    private Callback2 callback;
    private String title;
    private String initialText;

    /**
     * Asks the input method to hide only when the field holds focus.
     */
    private void hideKeyboard() {
        //隐藏输入法
        if (inputField.isFocused()) {
            InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(inputField.getWindowToken(), 0);
        }
    }

    /**
     * Applied in onResume, so it should be set before the dialog is shown; a later change appears
     * only after the next resume.
     */
    public void setInitialText(String text) {
        initialText = text;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCallback(Callback2 callback) {
        this.callback = callback;
    }

    /**
     * The callback runs before the keyboard is hidden and the dialog dismissed. Confirm passes the
     * field text exactly as typed, which may be empty.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.buttonCancel:
                if (callback != null) {
                    callback.onCancel(this);
                }
                hideKeyboard();//隐藏输入法
                this.dismiss();
                break;
            case R.id.buttonConfirm:
                String text = inputField.getText().toString();
                if (callback != null) {
                    callback.onConfirm(this, text);
                }
                hideKeyboard();//隐藏输入法
                this.dismiss();
                break;
        }
    }

    /**
     * Removes the title bar, padding and background from the dialog window, centers it and applies
     * the bottom animation style. It then inflates the layout and routes both buttons to onClick.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getDialog().getWindow().setWindowAnimations(R.style.AnimBottom);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().setGravity(Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL);
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog_MinWidth);
        View view = inflater.inflate(R.layout.dialog_input, container, true);
        inputField = view.findViewById(R.id.editTextInput);
        cancelButton = view.findViewById(R.id.buttonCancel);
        confirmButton = view.findViewById(R.id.buttonConfirm);
        titleView = view.findViewById(R.id.textViewTitle);

        //设置按钮事件监听
        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        return view;
    }

    /**
     * Runs on every resume, so any edits in the field are replaced by initialText again, or
     * cleared when it is null, each time the dialog returns to the foreground.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (title != null) {
            titleView.setText(title);
        } else {
            titleView.setText("");
        }

        if (initialText != null) {
            inputField.setText(initialText);
        } else {
            inputField.setText("");
        }
        // With everything selected, the first keystroke replaces the initial text instead of
        // appending to it.
        inputField.selectAll(); //选中EditText里的全部文字
    }

    //回调
    public interface Callback2 {
        //editText里输入的内容
        void onConfirm(InputDialog dlg, String text);

        /**
         * Called when cancel is pressed, before the keyboard is hidden and the dialog dismissed.
         */
        void onCancel(InputDialog dlg);
    }
}
