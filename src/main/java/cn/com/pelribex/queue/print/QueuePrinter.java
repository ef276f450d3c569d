package cn.com.pelribex.queue.print;

import cn.com.pelribex.queue.beans.QueueBean;

/**
 * A printer that can print one queue ticket and report whether it is busy printing.
 */
public interface QueuePrinter {
    void printQueue(QueueBean queueBean);

    boolean isBusy();
}
