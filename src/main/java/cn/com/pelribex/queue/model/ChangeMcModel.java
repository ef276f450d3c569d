/*
 * Switches the stored merchant id. If an id is already stored and differs from newMcId, it saves
 * the new id, resets the database through DbClearModel, blanks the voice update times for indexes
 * 0 to 2, and calls onChangeFinished. Otherwise it only calls onNoChange.
 */
package cn.com.pelribex.queue.model;

import android.text.TextUtils;

import cn.com.pelribex.queue.model.online.ChangeMcCallback;
import cn.com.pelribex.queue.util.PreferenceStore;

public class ChangeMcModel {
    public void onChangeMc(String newMcId, ChangeMcCallback callback) {
        String currentMc = PreferenceStore.getMcId();
        if (!TextUtils.isEmpty(currentMc) && !currentMc.equals(newMcId)) {
            PreferenceStore.setMcId(newMcId);
            DbClearModel dbClearModel = new DbClearModel();
            dbClearModel.reset();
            PreferenceStore.setVoiceUpdateTime(0, "");
            PreferenceStore.setVoiceUpdateTime(1, "");
            PreferenceStore.setVoiceUpdateTime(2, "");
            callback.onChangeFinished();
        } else {
            callback.onNoChange();
        }
    }
}
