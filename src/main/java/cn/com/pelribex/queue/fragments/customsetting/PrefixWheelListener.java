/*
 * Copies the prefix chosen on a wheel picker into a text view and puts VIP in front when the
 * owning table-edit dialog's switch is selected. It reaches that text view by casting the bottom
 * dialog's listener to TableEditDialogFragment.PrefixSelectListener.
 */
package cn.com.pelribex.queue.fragments.customsetting;

import com.aigestudio.wheelpicker.WheelPicker;

class PrefixWheelListener implements WheelPicker.OnItemSelectedListener {
    final BottomSelectDialog dialog;

    PrefixWheelListener(final BottomSelectDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemSelected(WheelPicker picker, Object data, int position) {
        // With no listener there is no target view, so the selection is ignored.
        if (dialog.mListener != null) {
            BottomSelectDialog.OnSelectListener mListener = dialog.mListener;
            final String prefix = (String) data;
            // Precondition: the dialog's listener must be a PrefixSelectListener, or this cast
            // throws ClassCastException.
            TableEditDialogFragment.PrefixSelectListener listener = (TableEditDialogFragment.PrefixSelectListener) mListener;
            TableEditDialogFragment owner = listener.owner;
            if (owner.mIvSwitch.isSelected()) {
                // Example: with the switch on, choosing "A" shows "VIPA", while the no-prefix
                // option shows just "VIP".
                if ("不设置前缀".equals(prefix)) {
                    listener.textView.setText("VIP");
                } else {
                    listener.textView.setText("VIP".concat(prefix));
                }
            } else {
                // With the switch off the item text is shown as is, including the no-prefix option
                // label.
                listener.textView.setText(prefix);
            }
        }
    }
}
