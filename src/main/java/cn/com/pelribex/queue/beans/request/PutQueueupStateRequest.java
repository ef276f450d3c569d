/*
 * Request bean with an int sent under the upper-case key "MCID" and a list of TableReportBean
 * entries under "waitinginfo". PutQueueupStateResponse is its paired type.
 */
package cn.com.pelribex.queue.beans.request;

import cn.com.pelribex.queue.beans.BaseRequest;
import cn.com.pelribex.queue.beans.BaseResponse;
import cn.com.pelribex.queue.beans.TableReportBean;
import cn.com.pelribex.queue.beans.response.PutQueueupStateResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 推送状态的Request
 *
 * 排队信息类
 */
public class PutQueueupStateRequest extends BaseRequest {
    /**
     * The upper-case key differs from the lower-case "mcid" used by the other requests here, so
     * the two spellings produce different JSON fields.
     */
    @SerializedName("MCID")
    @Expose
    public int MCID;

    @SerializedName("waitinginfo")
    @Expose
    public List<TableReportBean> waitinginfo;

    public PutQueueupStateRequest() {
        super();
    }

    @Override
    public Class<? extends BaseResponse> getResponseClass() {
        return PutQueueupStateResponse.class;
    }
    @Override
    public String toString() {
        // Of this class's fields only MCID is printed; waitinginfo is left out.
        final StringBuilder sb = new StringBuilder("PutQueueupStateRequest{");
        sb.append("MCID='").append(MCID).append('\'');
        sb.append("} ");
        sb.append(super.toString());
        return sb.toString();
    }
}
