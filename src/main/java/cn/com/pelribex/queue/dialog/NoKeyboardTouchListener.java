/*
 * Touch handler that lets an EditText take taps without behaving as an editable field, so the soft
 * keyboard is not requested.
 */
package cn.com.pelribex.queue.dialog;

import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

class NoKeyboardTouchListener implements View.OnTouchListener {
    final EditText editText;

    NoKeyboardTouchListener(GetNumDialog getNumDialog, EditText editText) {
        this.editText = editText;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The input type is TYPE_NULL only while the EditText handles this one event, so the caret
        // still moves. The saved type is restored right after, leaving the field editable for
        // other input.
        int inType = editText.getInputType();
        editText.setInputType(InputType.TYPE_NULL);
        editText.onTouchEvent(event);
        editText.setInputType(inType);
        // Returning true consumes the event, so the EditText's own listener chain does not handle
        // the same touch again.
        return true;
    }
}
