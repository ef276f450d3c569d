/*
 * Adds no fields. toString puts whatever BaseResponse.toString returns inside a ReportResponse{
 * ... } label.
 */
package cn.com.pelribex.queue.beans.response;

import cn.com.pelribex.queue.beans.BaseResponse;

public class ReportResponse  extends BaseResponse{
	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder("ReportResponse{ ");
		sb.append(super.toString());
		sb.append("}");
		return sb.toString();
	}
}
