/*
 * Declares the Retrofit endpoints used by the queue client, each returning an RxJava 2 Observable;
 * most take the full target address through @Url, which replaces the base URL, while
 * getQueueOrders uses a relative path resolved against the client's base URL.
 */
package cn.com.pelribex.queue.network;

import cn.com.pelribex.queue.beans.request.CallNumberRequest;
import cn.com.pelribex.queue.beans.request.GetQueueOrderRequest;
import cn.com.pelribex.queue.beans.request.PutPhoQueueOrderRequest;
import cn.com.pelribex.queue.beans.request.PutQueueupStateRequest;
import cn.com.pelribex.queue.beans.response.CallNumberResponse;
import cn.com.pelribex.queue.beans.response.GetQueueOrderResponse;
import cn.com.pelribex.queue.beans.response.PutPhoQueueOrderResponse;
import cn.com.pelribex.queue.beans.response.PutQueueupStateResponse;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface ApiService {
    //获取取餐码,更新取餐顺序
    @POST
    Observable<PutPhoQueueOrderResponse> putPhoQueueOrders(@Url String url, @Body PutPhoQueueOrderRequest req);

    /**
     * Wrapping the result in Response gives the caller the HTTP status and headers, so
     * reachability can be judged without a parsed body.
     */
    @GET
    Observable<Response<Void>> ping(@Url String url);

    // 获取叫号信息
    @POST("queueup/GetQueueOrder.htm")
    Observable<GetQueueOrderResponse> getQueueOrders( @Body GetQueueOrderRequest req);

    // 调用叫号机叫号
    @POST
    Observable<CallNumberResponse> callNumber(@Url String url, @Body CallNumberRequest req);

    //上传取餐机的状态
    @POST
    Observable<PutQueueupStateResponse> putQueueupState(@Url String url, @Body PutQueueupStateRequest req);

    //回应推送心跳
    @GET
    Observable<Response<Object>> saveLogIn(@Url String url);

    @GET
    Observable<Object> getByUrl(@Url String url);
}
