package cn.com.pelribex.queue.offline;

/**
 * The top-level name of OfflineManager.ClearOrdersCallback.
 */
public interface ClearOrdersCallback extends OfflineManager.ClearOrdersCallback {
}
