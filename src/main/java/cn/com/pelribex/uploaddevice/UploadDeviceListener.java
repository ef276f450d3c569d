/*
 * Callbacks by which an upload reports a success message or an error text.
 */
package cn.com.pelribex.uploaddevice;

public interface UploadDeviceListener {
    void onUploadDeviceOk(String info);

    void onUploadDeviceFailed(String error);
}
