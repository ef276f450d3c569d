package cn.com.pelribex.queue.fragments;

import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

/**
 * Touch listener that lets the EditText place the cursor while the soft keyboard stays hidden; the
 * fragment argument is not kept.
 */
class NoKeyboardTouchHandler implements View.OnTouchListener {

    final EditText editText;

    NoKeyboardTouchHandler(BottomNumFragment fragment, EditText editText) {
        this.editText = editText;
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {

        int inType = editText.getInputType(); // backup the input type
        editText.setInputType(InputType.TYPE_NULL); // disable soft input
        editText.onTouchEvent(event); // let the view handle the touch
        editText.setInputType(inType); // restore input type
        // The event is consumed, so other listeners never see it.
        return true;
    }
}
