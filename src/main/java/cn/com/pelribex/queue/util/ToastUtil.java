/*
 * Shows short toasts through one shared Toast built on the application context, so a new message
 * replaces the text of the shown toast instead of queueing another one.
 */
package cn.com.pelribex.queue.util;

import android.text.TextUtils;
import android.widget.Toast;

import cn.com.pelribex.queue.activities.QueueApplication;

public class ToastUtil {

    private static Toast toast;

    public static void showIfNotEmpty(CharSequence msg) {
        if (msg == null) {
            return;
        }
        if (TextUtils.isEmpty(msg.toString())) {
            return;
        }
        QueueApplication.getInstance().getApplicationContext();
        showToast(msg);
    }

    @Deprecated
    public static void showToast(CharSequence msg) {
        // The Toast is created lazily on the first call; later calls only swap its text.
        if (toast == null) {
            toast = Toast.makeText(QueueApplication.getInstance().getApplicationContext(), "", Toast.LENGTH_SHORT);
        }
        toast.setText(msg);
        toast.show();
    }
}
