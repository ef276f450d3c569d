/*
 * Reports a change's outcome: finished, failed with a message, or no change.
 */
package cn.com.pelribex.queue.model.online;

public interface ChangeMcCallback {
    void onChangeFinished();
    void onChangeFailed(String message);
    void onNoChange();
}
