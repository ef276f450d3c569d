/*
 * Touch listener that lets an EditText handle touches, such as cursor placement, without bringing
 * up the soft keyboard.
 */
package cn.com.pelribex.queue.fragments;

import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

public final class NoKeyboardTouchListener implements View.OnTouchListener {
  public final EditText editText;

  public NoKeyboardTouchListener(final EditText param) {
    this.editText = param;
  }

  // handles the touch with input disabled so no soft keyboard appears
  @Override
  public final boolean onTouch(final View view, final MotionEvent event) {
    final EditText editText = this.editText;
    // The input type is saved before TYPE_NULL is set so it can be restored after the touch;
    // without the restore the field would stay at TYPE_NULL.
    final int inputType = editText.getInputType();
    editText.setInputType(InputType.TYPE_NULL);
    editText.onTouchEvent(event);
    editText.setInputType(inputType);

    // Returning true consumes the event, so the touched view's own onTouchEvent does not run again
    // afterwards.
    return true;
  }
}
