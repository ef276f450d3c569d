/*
 * Mapping step for an RxJava chain: casts its input to a CallNumberRequest and returns the shared
 * Retrofit API's callNumber result for the fixed CallNumber endpoint; any other input type throws
 * ClassCastException.
 */
package cn.com.pelribex.queue.model;

import cn.com.pelribex.queue.beans.request.CallNumberRequest;
import cn.com.pelribex.queue.network.RetrofitClient;

import io.reactivex.functions.Function;

public final class CallNumberMapper implements Function {
    public static final CallNumberMapper instance = new CallNumberMapper();

    private CallNumberMapper() {
    }

    @Override
    public Object apply(Object obj) {
        CallNumberRequest request = (CallNumberRequest) obj;
        return RetrofitClient.getInstance().getApi().callNumber("http://service.example/queueup/CallNumber.htm", request);
    }
}
