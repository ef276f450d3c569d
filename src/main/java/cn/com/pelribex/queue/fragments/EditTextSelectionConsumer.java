package cn.com.pelribex.queue.fragments;

import android.widget.EditText;

import io.reactivex.functions.Consumer;

/**
 * Consumer that moves the cursor of the given EditText to the end on each emitted text; the text
 * itself is ignored.
 */
public final class EditTextSelectionConsumer implements Consumer<CharSequence> {
  public final EditText editText;

  public EditTextSelectionConsumer(final EditText param) {
    this.editText = param;
  }

  // keeps the cursor at the end of the text
  @Override
  public final void accept(final CharSequence text) {
    this.editText.setSelection(this.editText.length());
  }
}
