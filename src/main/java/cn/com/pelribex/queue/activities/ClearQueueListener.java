package cn.com.pelribex.queue.activities;

import android.view.View;

import cn.com.pelribex.queue.model.UpdateQueue;
import cn.com.pelribex.queue.model.task.TaskManager;

/**
 * Confirms the daily clear: the day's queue is emptied here and in the cloud, and the new state
 * is uploaded.
 */
class ClearQueueListener implements View.OnClickListener {

    final BaseTopActivity activity;

    ClearQueueListener(BaseTopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Cleared first so the state task uploads the emptied queue, not the old one.
        UpdateQueue.getInstance().clear();
        TaskManager.getInstance().newPutQueueStateTask();
    }
}
