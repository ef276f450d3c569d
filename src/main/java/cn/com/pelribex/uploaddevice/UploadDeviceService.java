/*
 * Declares the single upload endpoint: a POST whose body is the request bean, answered as an
 * Observable of the response bean.
 */
package cn.com.pelribex.uploaddevice;

import cn.com.pelribex.uploaddevice.bean.SavePadDataRequest;
import cn.com.pelribex.uploaddevice.bean.SavePadDataResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface UploadDeviceService {
    /**
     * The leading slash makes Retrofit resolve this path from the host root, ignoring any path
     * part of the base URL.
     */
    @POST("/cyMachineData/savePadData")
    Observable<SavePadDataResponse> savePadData(@Body SavePadDataRequest request);

}
