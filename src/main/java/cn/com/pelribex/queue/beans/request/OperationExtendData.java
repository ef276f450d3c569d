/*
 * Pair of strings sent as "offlineserialno" and "extendData", used as list elements by
 * GetQueueOrder and PutQueueupOperationRequest.
 */
package cn.com.pelribex.queue.beans.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OperationExtendData {
    @Expose
    @SerializedName("offlineserialno")
    public String offlineserialno;

    @Expose
    @SerializedName("extendData")
    public String extendData;


    /**
     * The first argument, named onlineserialno, is stored in offlineserialno. setOnlineserialno
     * writes that same field, and getOfflineserialno reads it back.
     */
    public OperationExtendData(String onlineserialno, String extendData) {
        this.offlineserialno = onlineserialno;
        this.extendData = extendData;
    }

    public String getExtendData() {
        return extendData;
    }

    public String getOfflineserialno() {
        return offlineserialno;
    }

    public void setExtendData(String extendData) {
        this.extendData = extendData;
    }

    public void setOnlineserialno(String onlineserialno) {
        this.offlineserialno = onlineserialno;
    }
}
