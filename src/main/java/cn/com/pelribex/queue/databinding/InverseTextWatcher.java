package cn.com.pelribex.queue.databinding;

import android.databinding.ObservableField;
import android.text.Editable;

import cn.com.pelribex.queue.listener.SimpleTextWatcher;

/**
 * The view-to-model half of a two-way text binding: what is typed goes into the bound field.
 */
abstract class InverseTextWatcher extends SimpleTextWatcher {

    /** The field bound now, or null while no view model is set. */
    abstract ObservableField<String> field();

    @Override
    public void afterTextChanged(Editable s) {
        ObservableField<String> field = field();
        // A null field means no view model is bound, so the typed text is dropped rather than
        // stored.
        if (field != null) {
            field.set(s.toString());
        }
    }
}
