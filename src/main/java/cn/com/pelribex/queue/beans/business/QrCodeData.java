/*
 * Holds one url string that Gson reads from the key url; it is null when the key is absent.
 */
package cn.com.pelribex.queue.beans.business;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QrCodeData {
    @SerializedName("url")
    @Expose
    public String url;
}
