/*
 * Receives an upload's outcome: the serial on success, otherwise an error message.
 */
package cn.com.pelribex.sun;

public interface UpdateListener {

    void onUploadOk(String sn);

    void onUploadFailed(String err);

}
