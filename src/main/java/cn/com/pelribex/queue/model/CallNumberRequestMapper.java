/*
 * Stateless mapping step used through one shared instance: casts each input to a CallNumberRequest
 * and returns the shared Retrofit API's callNumber call for the fixed CallNumber endpoint, the
 * same way CallNumberMapper does.
 */
package cn.com.pelribex.queue.model;

import cn.com.pelribex.queue.beans.request.CallNumberRequest;
import cn.com.pelribex.queue.network.RetrofitClient;

import io.reactivex.functions.Function;

public final class CallNumberRequestMapper implements Function {
    public static final CallNumberRequestMapper instance = new CallNumberRequestMapper();

    private CallNumberRequestMapper() {
    }

    @Override
    public Object apply(Object requestObj) {
        CallNumberRequest request = (CallNumberRequest) requestObj;
        return RetrofitClient.getInstance().getApi().callNumber("http://service.example/queueup/CallNumber.htm", request);
    }
}
