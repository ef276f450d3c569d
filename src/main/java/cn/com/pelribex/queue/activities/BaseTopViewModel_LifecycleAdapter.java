/*
 * Routes lifecycle events to BaseTopViewModel without reflection: callMethods is invoked for each
 * event and calls onStart only for ON_CREATE.
 */
package cn.com.pelribex.queue.activities;

import android.arch.lifecycle.GeneratedAdapter;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MethodCallsLogger;

public class BaseTopViewModel_LifecycleAdapter
        implements GeneratedAdapter {

    final BaseTopViewModel viewModel;

    BaseTopViewModel_LifecycleAdapter(BaseTopViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event,
                            boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = false;
        if (logger != null)
            hasLogger = true;
        // The view model has no ON_ANY handler, so the any-event pass does nothing.
        if (onAny)
            return;
        if (event == Lifecycle.Event.ON_CREATE) {
            // A shared logger approves each named method once per event, so onStart is not called
            // twice for one owner.
            if (!hasLogger || logger.approveCall("onStart", 1))
                viewModel.onStart();
        }
    }
}
