/*
 * Callback contract for reporting a taken queue ticket, with or without a number.
 */
package cn.com.pelribex.queue.dialog;

import cn.com.pelribex.queue.beans.QueueBean;

public interface TakeNumCallback {
    void onTakenAt(QueueBean queueBean, int num);

    void onTaken(QueueBean queueBean);
}
