/*
 * Moves the caret of the wrapped EditText to the end of its text after each change, so the next
 * input lands after the existing text.
 */
package cn.com.pelribex.queue.dialog;

import android.text.Editable;
import android.widget.EditText;

import cn.com.pelribex.queue.listener.SimpleTextWatcher;

class CursorToEndWatcher extends SimpleTextWatcher {
    final EditText editText;

    CursorToEndWatcher(GetNumDialog getNumDialog, EditText editText) {
        this.editText = editText;
    }

    @Override
    public void afterTextChanged(Editable s) {
        editText.setSelection(editText.length());
    }
}
