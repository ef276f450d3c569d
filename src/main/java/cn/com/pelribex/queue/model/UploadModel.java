/*
 * Its only method, deleteOldData, has an empty body and does nothing.
 */
package cn.com.pelribex.queue.model;

public class UploadModel {
    public void deleteOldData() {
    }
}
