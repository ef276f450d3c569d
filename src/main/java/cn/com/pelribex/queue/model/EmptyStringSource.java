/*
 * Observable source that emits a single empty string and then completes when the app is offline or
 * no queue URL is stored.
 */
package cn.com.pelribex.queue.model;

import android.text.TextUtils;

import cn.com.pelribex.queue.offline.OfflineManager;
import cn.com.pelribex.queue.util.PreferenceStore;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class EmptyStringSource implements ObservableOnSubscribe {
    public static final EmptyStringSource instance = new EmptyStringSource();

    private EmptyStringSource() {
    }

    @Override
    public void subscribe(ObservableEmitter emitter) {
        // When online with a URL set, nothing is emitted and the stream never completes, so
        // subscribers get neither a value nor completion from this source.
        if (OfflineManager.getInstance().isOffline() ||
                TextUtils.isEmpty(PreferenceStore.getQueueUrl())) {
            emitter.onNext("");
            emitter.onComplete();
        }
    }
}
