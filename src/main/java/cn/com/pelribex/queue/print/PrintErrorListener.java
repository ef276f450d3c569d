/*
 * Callback for print problems: onPrintError carries an error message, and onDeviceNotBound reports
 * that the built-in printer was not bound.
 */
package cn.com.pelribex.queue.print;

public interface PrintErrorListener {
    void onPrintError(String errorMessage);

    void onDeviceNotBound();
}
