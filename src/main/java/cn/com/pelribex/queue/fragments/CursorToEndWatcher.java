/*
 * Text watcher that moves the cursor of the EditText to the end of its text after every change;
 * the fragment argument is not kept.
 */
package cn.com.pelribex.queue.fragments;

import android.text.Editable;
import android.widget.EditText;

import cn.com.pelribex.queue.listener.SimpleTextWatcher;

class CursorToEndWatcher extends SimpleTextWatcher {

    final EditText editText;

    CursorToEndWatcher(BottomNumFragment parent, EditText editText) {
        this.editText = editText;
    }

    @Override
    public void afterTextChanged(Editable s) {
        editText.setSelection(editText.length());
    }
}
