/*
 * The "data" object is mapped into QrCodeData, next to the fields inherited from BaseResponse.
 */
package cn.com.pelribex.queue.beans.response;

import cn.com.pelribex.queue.beans.BaseResponse;
import cn.com.pelribex.queue.beans.business.QrCodeData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PutPhoQueueOrderResponse extends BaseResponse{

    @SerializedName("data")
    @Expose
    public QrCodeData data;

}
