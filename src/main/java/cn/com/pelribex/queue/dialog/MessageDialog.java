/*
 * Popup that shows one line of text. The constructor inflates the message layout, keeps its text
 * view and hands the measured layout to the base popup. setMessage then replaces the shown text.
 */
package cn.com.pelribex.queue.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.com.pelribex.queue.R;

public class MessageDialog extends BasePopupWindow {
    private TextView messageView;

    public MessageDialog(Context context) {
        super(context);
        View contentView = LayoutInflater.from(this.context).inflate(R.layout.dialog_message, null, false);
        messageView = (TextView) contentView.findViewById(R.id.tvMsg);
        measureAndSetContentView(contentView);
    }

    public void setMessage(String msg) {
        messageView.setText(msg);
    }
}
