/*
 * Builds one upload of the shop's queue settings from stored preferences and the table list, posts
 * it through the network manager, and reports the outcome to the callback given to the
 * constructor. getRequest gathers the values. uploadShopInfo sends them and, when returnCode is 1,
 * clears each stored config string that went out in this request. Any other return code, and any
 * transport failure, makes the callback report failure and queues a new upload task.
 */
package cn.com.pelribex.queue.model;

import android.text.TextUtils;

import cn.com.pelribex.queue.beans.BaseRequest;
import cn.com.pelribex.queue.beans.BaseResponse;
import cn.com.pelribex.queue.beans.business.PhoQueueShoptableInfo;
import cn.com.pelribex.queue.beans.request.PutPhoQueueShopInfoRequest;
import cn.com.pelribex.queue.beans.response.PutPhoQueueShopInfoResponse;
import cn.com.pelribex.queue.model.room.table.QueueTableBean;
import cn.com.pelribex.queue.model.task.TaskManager;
import cn.com.pelribex.queue.net.NetworkManager;
import cn.com.pelribex.queue.net.ResponseListener;
import cn.com.pelribex.queue.util.AppLogger;
import cn.com.pelribex.queue.util.PreferenceStore;

import java.util.ArrayList;
import java.util.List;

public class PutShopInfoModel {
    /**
     * Receives every upload outcome. It is called only from the response listener and never while
     * the request is being built.
     */
    private PutShopInfoCallback callback;

    public PutShopInfoModel(PutShopInfoCallback callback) {
        this.callback = callback;
    }

    /**
     * Reads every value fresh at call time, so a request reflects the preferences and table rows
     * as they are now. Switch-style settings are sent as 1 for on and 0 for off.
     */
    private PutPhoQueueShopInfoRequest getRequest(){
        PutPhoQueueShopInfoRequest request = new PutPhoQueueShopInfoRequest();
        request.preferentialflg = PreferenceStore.isPreferSwitch() ? 1 : 0;
        request.preferentialtips = PreferenceStore.getPreferText();
        request.passtips = PreferenceStore.getTip();
        request.takenoflg = PreferenceStore.isRemoteOpen() ? 1 : 0;
        AppLogger.logMessage("takeNoFlg入参:"+ request.takenoflg);
        ArrayList<PhoQueueShoptableInfo> phoQueueShoptableInfos = new ArrayList<>();
        // One table-setting entry per row loaded from the database, in that order. VIP rows are
        // included too.
        List<QueueTableBean> queueTableBeans = TableSettingCache.getTableSettingInfo();
        for (QueueTableBean queueTableBean : queueTableBeans) {
            PhoQueueShoptableInfo info = new PhoQueueShoptableInfo();
            info.daymaxnumber = queueTableBean.getMaxCount();
            info.minpeoplecount = queueTableBean.getMinPeople();
            info.maxpeoplecount = queueTableBean.getMaxPeople();
            // An empty wait time is sent as 0. Otherwise the text must parse as an integer, for
            // example "15" gives 15, or a NumberFormatException stops the build.
            info.singlewaitingtime = TextUtils.isEmpty(queueTableBean.getTime()) ? 0 : Integer.parseInt(queueTableBean.getTime());
            info.typename = queueTableBean.getName();
            info.queueupType = queueTableBean.getTypeStr();
            info.typeId = queueTableBean.getId();
            info.numPrefix = queueTableBean.getCode();
            phoQueueShoptableInfos.add(info);
        }
        request.phoQueueShoptableInfos = phoQueueShoptableInfos;
        // The stored merchant id must be numeric text, or parseInt throws before anything is sent.
        request.mcid = Integer.parseInt(PreferenceStore.getMcId());
        // The flag is inverted: a stored status of 1 is sent as 0, and any other status as 1.
        request.waittimetype = PreferenceStore.getAllelicTimeStatus()==1?0:1;
        // Each config string is attached only when non-empty and is otherwise left null. The
        // success handler uses that null to tell which configs were sent.
        String printConfig = PreferenceStore.getPrintConfig();
        if (!TextUtils.isEmpty(printConfig))
            request.printConfig = printConfig;

        String tableConfig = PreferenceStore.getTableConfig();
        if (!TextUtils.isEmpty(tableConfig))
            request.tableConfig = tableConfig;

        String voiceConfig = PreferenceStore.getVoiceConfig();
        if(!TextUtils.isEmpty(voiceConfig))
            request.voiceConfig = voiceConfig;

        String commonConfig = PreferenceStore.getCommonConfig();
        if(!TextUtils.isEmpty(commonConfig))
            request.commonConfig = commonConfig;

        String settingTvConfig = PreferenceStore.getSettingTvConfig();
        if(!TextUtils.isEmpty(settingTvConfig))
            request.settingTvConfig = settingTvConfig;

        String customTvConfig = PreferenceStore.getCustomTvConfig();
        if(!TextUtils.isEmpty(customTvConfig))
            request.customTvConfig = customTvConfig;

        request.lastlogincode = PreferenceStore.getDevId();
        request.lastappversion = PreferenceStore.getAppVersionName();
        return request;
    }

    public void uploadShopInfo(){
        // Kept final so the listener checks the request that was actually sent, not preferences
        // that may have changed while it was in flight.
        final PutPhoQueueShopInfoRequest request = getRequest();
        NetworkManager.getInstance().executeRequest("http://o2oapi.service.example/queueup/PutPhoQueueShopInfo.htm", request, new ResponseListener() {
            @Override
            public void onResponseSuccess(BaseRequest baseRequest, BaseResponse response) {
                PutPhoQueueShopInfoResponse shopInfoResponse = (PutPhoQueueShopInfoResponse)response;
                // A returnCode of 1 means the server accepted the settings. Anything else is
                // treated as a refusal that carries errorText.
                if(shopInfoResponse.returnCode==1){
                    // Clears only the configs that went out in this request. Configs that were
                    // empty when the request was built are left alone.
                    if(request.printConfig != null){
                        PreferenceStore.clearPrintConfig();
                    }

                    if(request.tableConfig != null){
                        PreferenceStore.clearTableConfig();
                    }

                    if(request.voiceConfig != null){
                        PreferenceStore.clearVoiceConfig();
                    }

                    if(request.commonConfig != null){
                        PreferenceStore.clearCommonConfig();
                    }

                    if(request.settingTvConfig != null){
                        PreferenceStore.clearSettingTvConfig();
                    }

                    if(request.customTvConfig != null){
                        PreferenceStore.clearCustomTvConfig();
                    }
                    callback.onPutSuccess();
                }else{
                    // Unlike the transport-failure path below, the retry is queued here after the
                    // callback has run.
                    callback.onPutFailed(shopInfoResponse.errorText);
                    TaskManager.getInstance().newPutShopInfoTask();
                }
            }

            @Override
            public void onResponseFailed(BaseRequest request, int errorCode, String errorMessage) {
                // Error code -3 carries a message meant for display. Every other failure is
                // reported as a network error. Both cases queue a retry, after the callback has
                // taken its task off the queue.
                if(errorCode==-3){
                    callback.onPutFailed(errorMessage);
                }else {
                    callback.onPutNetError();
                }
                TaskManager.getInstance().newPutShopInfoTask();
            }

        },false);
    }
}
