/*
 * Mapping step that casts its input to a PutQueueupStateRequest and returns the shared Retrofit
 * API's putQueueupState call for the fixed PutQueueupState endpoint; the private constructor
 * leaves the static instance as the only one.
 */
package cn.com.pelribex.queue.model;

import cn.com.pelribex.queue.beans.request.PutQueueupStateRequest;
import cn.com.pelribex.queue.network.RetrofitClient;

import io.reactivex.functions.Function;

public final class PutQueueStateMapper implements Function {
    public static final PutQueueStateMapper instance = new PutQueueStateMapper();

    @Override
    public Object apply(Object request) {
        PutQueueupStateRequest putQueueupStateRequest = (PutQueueupStateRequest) request;
        return RetrofitClient.getInstance().getApi().putQueueupState("http://service.example/queueup/PutQueueupState.htm", putQueueupStateRequest);
    }

    private PutQueueStateMapper() {
    }
}
