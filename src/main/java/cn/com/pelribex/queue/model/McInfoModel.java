/*
 * Syncs a queue machine with the server and mirrors the results into the local Room database and
 * preference stores. A refresh runs as a chain: getMcInfoConfig applies the downloaded settings,
 * then getAllOrderList replaces the local operations, orders and members, then getMcInfo fetches
 * machine info and ends in callback.onMcInfoSuccess. Any failure along the way goes to
 * onMcInfoNetError or onMcInfoFailed and stops the chain. putQueueupOperation pushes pending local
 * operations and edits the other way, and clearOrders asks the server to clear orders. The machine
 * id comes from PreferenceStore, so it must hold a numeric id before any request is built.
 */
package cn.com.pelribex.queue.model;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import cn.com.pelribex.queue.beans.BaseRequest;
import cn.com.pelribex.queue.beans.BaseResponse;
import cn.com.pelribex.queue.beans.business.OnlineQueueOrder;
import cn.com.pelribex.queue.beans.config.CommonConfig;
import cn.com.pelribex.queue.beans.config.CustomTvConfig;
import cn.com.pelribex.queue.beans.config.PrintConfig;
import cn.com.pelribex.queue.beans.config.SettingTvConfig;
import cn.com.pelribex.queue.beans.config.TableCustomConfig;
import cn.com.pelribex.queue.beans.config.VoiceConfig;
import cn.com.pelribex.queue.beans.request.GetMcConfigRequest;
import cn.com.pelribex.queue.beans.request.GetMcInfoRequest;
import cn.com.pelribex.queue.beans.request.GetQueueAllOrderRequest;
import cn.com.pelribex.queue.beans.request.GetQueueOrder;
import cn.com.pelribex.queue.beans.request.GetQueueOrderRequest;
import cn.com.pelribex.queue.beans.request.OperationExtendData;
import cn.com.pelribex.queue.beans.request.PutQueueupOperationRequest;
import cn.com.pelribex.queue.beans.request.QueueEditData;
import cn.com.pelribex.queue.beans.response.GetConfigDataResponse;
import cn.com.pelribex.queue.beans.response.GetConfigResponse;
import cn.com.pelribex.queue.beans.response.GetMcInfoResponse;
import cn.com.pelribex.queue.beans.response.GetQueueAllOrderResponse;
import cn.com.pelribex.queue.bluetooth.TimeUtils;
import cn.com.pelribex.queue.model.room.AppDataBase;
import cn.com.pelribex.queue.model.room.table.QueueItemBean;
import cn.com.pelribex.queue.model.room.table.QueueMemberBean;
import cn.com.pelribex.queue.model.room.table.QueueOperateBean;
import cn.com.pelribex.queue.model.room.table.QueueTableBean;
import cn.com.pelribex.queue.net.NetworkManager;
import cn.com.pelribex.queue.net.ResponseListener;
import cn.com.pelribex.queue.offline.OfflineManager.ClearOrdersCallback;
import cn.com.pelribex.queue.util.AppLogger;
import cn.com.pelribex.queue.util.PreferenceStore;
import cn.com.pelribex.queue.util.TvClientStore;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Result-reporting methods call the callback, so build with the callback constructor for them;
 * putQueueupOperation uses neither callback nor mPullOrderModel.
 */
public class McInfoModel{

	/**
	 * One Gson shared by all parsing here; putQueueupOperation makes its own local instance
	 * instead.
	 */
	Gson gson = new Gson();
	private McInfoCallback callback;
	AppDataBase mAppDataBase ;
	/**
	 * Set only by the callback constructor; handleAllQueueOrders needs it to build member rows.
	 */
	PullOrderModel mPullOrderModel;

	public McInfoModel(McInfoCallback callback) {
		this.callback = callback;
		mPullOrderModel=new PullOrderModel();
		mAppDataBase = AppDataBase.getInstance();
	}

	public McInfoModel() {
		mAppDataBase = AppDataBase.getInstance();
	}

	// 按餐台模式补零：0 不补，1 补到三位，其余补到四位
	@SuppressLint("DefaultLocale")
	private static String format(QueueTableBean bean, int number) {
		// Example: code "A", model 1, number 7 gives "A007"; model 0 gives "A7"; model 2 gives
		// "A0007".
		int model = bean.getModel();
		String numberText = model == 0 ? String.valueOf(number)
				: model == 1 ? String.format("%03d", Integer.valueOf(number)) : String.format("%04d", Integer.valueOf(number));
		return bean.getCode() + numberText;
	}

// 更新设置
	public void getMcInfoConfig(Context mContext) {
		GetMcConfigRequest request = new GetMcConfigRequest();
		// The stored id is parsed here, so a non-numeric id throws before any request is sent.
		request.mcId = Integer.valueOf(PreferenceStore.getMcId());
		NetworkManager.getInstance().executeRequest("https://api.queue.example/queueup/getQueueupMcConfigure", request, new ResponseListener() {
			@Override
			public void onResponseFailed(BaseRequest request, int code, String desc) {
				// A code of -1 is treated as a network error; every other failure code is appended
				// to its description.
				if(code == -1) {
					callback.onMcInfoNetError();
				}else {
					callback.onMcInfoFailed(desc + code);
				}
			}

			@Override
			public void onResponseSuccess(BaseRequest request, BaseResponse response) {
				if(response.returnCode == 1) {
					GetConfigResponse mResponse = (GetConfigResponse) response;
					// Saving the update flag and starting the order sync happen only after the
					// config applied cleanly; any exception reports failure and ends the chain.
					try {
						inintMcConfig(mResponse.data,mContext);
						PreferenceStore.saveUpdateConfigMcid();
						getAllOrderList();
					} catch (Exception e) {
						callback.onMcInfoFailed(e.getMessage());
					}
				} else {
					callback.onMcInfoFailed(response.errorText + response.errorCode);
				}
				
			}
		}, true);
	}
//设置信息
	private void inintMcConfig(GetConfigDataResponse data,Context mContext) {
			//打印配置
			if(!TextUtils.isEmpty(data.printConfig)){
				PrintConfig mPrintConfig=gson.fromJson(data.printConfig, PrintConfig.class);
				if(mPrintConfig!=null){
					PreferenceStore.setPrinterType(mPrintConfig.getEngineType());
					PreferenceStore.setDefaultBluetoothDeviceAddress(mContext,mPrintConfig.getBluetoothAddress());
					String ipAddress = mPrintConfig.getIpAddress();
					// These values go straight into the "queue" preferences file, each through its
					// own editor, and apply() writes them in the background.
					SharedPreferences.Editor netEditor = mContext.getSharedPreferences("queue", Context.MODE_PRIVATE).edit();
					netEditor.putString("default_net_address", ipAddress);
					netEditor.apply();
					PreferenceStore.setPrintPaperWidth(mContext,mPrintConfig.getPrintPaperWidth());
					PreferenceStore.setPrintPaperSet(mContext,true);
					PreferenceStore.setLogoSwitch(mContext,mPrintConfig.isLogoSwitch());
					String logoPath = mPrintConfig.getLogoPath();
					SharedPreferences.Editor logoEditor = mContext.getSharedPreferences("queue", Context.MODE_PRIVATE).edit();
					logoEditor.putString("logo_path", logoPath);
					logoEditor.apply();
					PreferenceStore.setPrintPassTip(mPrintConfig.isPrintPassTip());
					PreferenceStore.setPrintPassText(mPrintConfig.getPrintPassText());
					PreferenceStore.setPreferSwitch(mContext,mPrintConfig.isPreferSwitch());
					String preferText = mPrintConfig.getPreferText();
					SharedPreferences.Editor preferEditor = mContext.getSharedPreferences("queue", Context.MODE_PRIVATE).edit();
					preferEditor.putString("prefer_text", preferText);
					preferEditor.apply();
					PreferenceStore.setAdvertiseSwitch(mPrintConfig.isAdvertiseSwitch());
					String advertiseText = mPrintConfig.getAdvertiseText();
					SharedPreferences.Editor advertiseEditor = mContext.getSharedPreferences("queue", Context.MODE_PRIVATE).edit();
					advertiseEditor.putString("advertise_text", advertiseText);
					advertiseEditor.apply();
					// Timeout discount rows are fully replaced by the ones in the new print
					// config.
					mAppDataBase.queueTimeoutDiscountDao().deleteAll();
					mAppDataBase.queueTimeoutDiscountDao().insertAll(mPrintConfig.getTimeOut());

				}
				
			}

			//餐台配置
			if(!TextUtils.isEmpty(data.tableConfig)){
				TableCustomConfig mTableCustomConfig = gson.fromJson(data.tableConfig, TableCustomConfig.class);
				if(mTableCustomConfig!=null){
					PreferenceStore.setQueueAll(mTableCustomConfig.isQueueAll());
					PreferenceStore.setOrder(mTableCustomConfig.isQueueFirst());
					PreferenceStore.setTableTypeFlag(mTableCustomConfig.isTableTypeFlag());
                    // Table types and tables are replaced only when the new list is non-empty, so
                    // an empty list keeps the old rows; the table setting cache is cleared
                    // together with the tables.
                    if (mTableCustomConfig.getTableTypeList().size() > 0) {
                        mAppDataBase.queueTableTypeDao().deleteAll();
                        mAppDataBase.queueTableTypeDao().insertList(mTableCustomConfig.getTableTypeList());
                    }
                    if (mTableCustomConfig.getTableList().size() > 0) {
						TableSettingCache.clearTableSetting();
                        mAppDataBase.queueTableDao().deleteAll();
                        mAppDataBase.queueTableDao().insertAll(mTableCustomConfig.getTableList());
                    }

				}

			}

			//语音配置
			if(!TextUtils.isEmpty(data.voiceConfig)){
				VoiceConfig mVoiceConfig=gson.fromJson(data.voiceConfig,VoiceConfig.class);
				if(mVoiceConfig!=null){
					PreferenceStore.setPlayType(mVoiceConfig.getPlayType());
					PreferenceStore.setCallTable(mVoiceConfig.isCallTable());
					PreferenceStore.setCallContent(mContext,mVoiceConfig.getCallContent());
					PreferenceStore.setCallTableContent(mVoiceConfig.getCallTableContent());
					PreferenceStore.setCallNum(mContext,mVoiceConfig.getCallNum());
					PreferenceStore.setNoticeContent(mContext,mVoiceConfig.getNoticeContent());
					PreferenceStore.setAudios(mVoiceConfig.getAudios());
					PreferenceStore.setNoticeTime(mContext,mVoiceConfig.getNoticeTime());
					PreferenceStore.setNoticeSecond(mContext,mVoiceConfig.getNoticeSecond());
					PreferenceStore.setVoiceSpeakerOnline(mVoiceConfig.getVoiceSpeakerOnline());
					PreferenceStore.setVoiceSpeakerOffline(mVoiceConfig.getVoiceSpeakerOffline());
					PreferenceStore.setCustomVoice(mVoiceConfig.isCustomVoice());
					PreferenceStore.setCallWarn(mVoiceConfig.isCallWarn());
					PreferenceStore.setNumberRepeat(mVoiceConfig.isNumberRepeat());
					PreferenceStore.setPromptLanguagePlayback(mVoiceConfig.getPromptLanguagePlayback());
				}

			}

			//通用配置
			if(!TextUtils.isEmpty(data.commonConfig)){
				CommonConfig mCommonConfig=gson.fromJson(data.commonConfig,CommonConfig.class);
				if(mCommonConfig!=null){
					PreferenceStore.setRemoteOpen(mCommonConfig.isRemoteOpen(),"InintMcConfig");
					PreferenceStore.setAllelicTimeStatus(mCommonConfig.getAllelicTimeStatus());
					PreferenceStore.setTip(mCommonConfig.getTip());
					PreferenceStore.setOperateNum(mCommonConfig.getOperateNum());
					PreferenceStore.setTakeNumberStyle(mCommonConfig.getTakeNumberStyle());
					PreferenceStore.setOverTime(mCommonConfig.getOverTime());
					PreferenceStore.setOverTableNum(mCommonConfig.getOverTableNum());
					PreferenceStore.setClearDataTime(mCommonConfig.getClearDataTime());
				}

			}

			//电视机设置
			if(!TextUtils.isEmpty(data.settingTvConfig)){
				SettingTvConfig mSettingTvConfig=gson.fromJson(data.settingTvConfig,SettingTvConfig.class);
				if(mSettingTvConfig!=null){
					PreferenceStore.setTvTitle(mSettingTvConfig.getTvTitle());
					PreferenceStore.setTvShowVideo(mSettingTvConfig.isTvShowVideo());
					PreferenceStore.setTvHideTake(mSettingTvConfig.isTvHideTake());
					PreferenceStore.setTvHideMaxnum(mSettingTvConfig.isTvHideMaxnum());
					PreferenceStore.setTvCallStopVideo(mSettingTvConfig.isTvCallStopVideo());
					PreferenceStore.setTvRolling(mSettingTvConfig.isTvRolling());
					PreferenceStore.setTvRollSpeed(mSettingTvConfig.getTvRollSpeed());
					PreferenceStore.setTvRollingText(mSettingTvConfig.getRollingText());
					PreferenceStore.setTvHideWait(mSettingTvConfig.isTvHideWait());
				}
			}

			//所有电视机
			if(!TextUtils.isEmpty(data.customTvConfig)){
				List<CustomTvConfig> mCustomTvConfig=gson.fromJson(data.customTvConfig,new TypeToken<List<CustomTvConfig>>() {}.getType());
				if(mCustomTvConfig!=null){
					for (CustomTvConfig mCustomTv:mCustomTvConfig){
						// Every TV gets its push setting saved, but the id "123456" is excluded
						// from saving an address.
						if (!mCustomTv.getInfo().getId().equals("123456")){
							TvClientStore.saveAddress(mCustomTv.getInfo().getId(), mCustomTv.getInfo().getAddress());
						}
						TvClientStore.savePushSetting(mCustomTv.getInfo().getId(),mCustomTv.getPushTextSetting());
					}
				}
			}

	}


	//获取Mc信息
	public void getMcInfo() {
		GetMcInfoRequest request = new GetMcInfoRequest();
		request.mcid = Integer.valueOf(PreferenceStore.getMcId());
		NetworkManager.getInstance().executeRequest("https://api.queue.example/queueup/GetMcInfo.htm", request, new ResponseListener() {
			@Override
			public void onResponseFailed(BaseRequest request, int code, String desc) {
				if(code == -1) {
					callback.onMcInfoNetError();
				} else {
					callback.onMcInfoFailed(desc + code);
				}
			}

			@Override
			public void onResponseSuccess(BaseRequest request, BaseResponse response) {
				// The response is cast before returnCode is checked, so the cast holds for failed
				// responses too.
				GetMcInfoResponse mResponse = (GetMcInfoResponse) response;
				if(mResponse.returnCode == 1) {
					callback.onMcInfoSuccess(mResponse);
				}else{
					callback.onMcInfoFailed(mResponse.errorText + mResponse.errorCode);
				}
			}
		}, false);
	}


	//获取排队列表-1
	public void getAllOrderList() {
		GetQueueAllOrderRequest request = new GetQueueAllOrderRequest();
		request.mcid = Integer.parseInt(PreferenceStore.getMcId());
		NetworkManager.getInstance().executeRequest("https://api.queue.example/queueup/GetAllQueueOrders", request, new ResponseListener() {
			@Override
			public void onResponseFailed(BaseRequest request, int code, String desc) {
				if(code == -1) {
					callback.onMcInfoNetError();
				} else {
					callback.onMcInfoFailed(desc + code);
				}
			}

			@Override
			public void onResponseSuccess(BaseRequest request, BaseResponse response) {
				if(response.returnCode == 1) {
					GetQueueAllOrderResponse mResponse = (GetQueueAllOrderResponse) response;
					try {
						// Local orders are rebuilt before machine info is requested, so
						// onMcInfoSuccess sees the refreshed tables.
						handleAllQueueOrders(mResponse.data);
						getMcInfo();
					} catch (Exception e) {
						callback.onMcInfoFailed(e.getMessage());
					}
				} else if(response.errorCode.equals("402")){
					AppLogger.logMessage(response.errorText+response.errorCode);
					getMcInfo();
				}else{
					callback.onMcInfoFailed(response.errorText + response.errorCode);
				}
			}
		}, true);
	}

	//获取排队列表-2
	private void handleAllQueueOrders(GetQueueOrder data) {
		//storing operations
		ArrayList<QueueOperateBean> listOperate = new ArrayList<>();
		// Operations are deduplicated by tid and the first occurrence wins; for tids 5, 7, 5 only
		// the first two rows are kept.
		ArrayList<Long> listTid = new ArrayList<>();
		for (String operationData : data.getOperationDatas()) {
			QueueOperateBean operateBean = gson.fromJson(operationData, QueueOperateBean.class);
			if (!listTid.contains(operateBean.getTid())) {
				listOperate.add(operateBean);
				listTid.add(operateBean.getTid());
			}
		}
		// The operations table is wiped and refilled from the server list.
		mAppDataBase.queueOperateDao().deleteAll();
		mAppDataBase.queueOperateDao().insertAll(listOperate);


		//storing queueUp
		List<OnlineQueueOrder> queueOrderInfos = data.getOrderInfos();
		List<OperationExtendData> extendDatas = data.getExtendDatas();
		// Existing orders and members are deleted before the new lists are built and inserted in
		// one batch at the end.
		mAppDataBase.queueDao().deleteQueueOrder();
		mAppDataBase.queueMemberDao().deleteQueueMember();
		ArrayList<QueueItemBean> queueItemBeans = new ArrayList<>();
		ArrayList<QueueMemberBean> queueMemberBeans = new ArrayList<>();

		for (OnlineQueueOrder item : queueOrderInfos) {
			// Starts with the online party size; a matching extend entry with a positive count
			// replaces it and drives table choice and the stored count.
			int size = item.peoplenumber;
			QueueItemBean queueItemBean = new QueueItemBean();
			queueItemBean.setId(String.valueOf(item.offlineserialno));
			queueItemBean.setState(convertOnlineStatusToLocalState(item.orderstate));


			// Extend entries match on the offline serial number; if several match, the later ones
			// overwrite the earlier values.
			for (OperationExtendData extendData : extendDatas) {
				if (!extendData.getOfflineserialno().isEmpty() && extendData.getOfflineserialno().equals(queueItemBean.getId())
						&& !extendData.getExtendData().isEmpty()) {
					QueueEditData editData = gson.fromJson(extendData.getExtendData(), QueueEditData.class);
					queueItemBean.setRemark(editData.getRemark());
					queueItemBean.setQrcode(editData.getQrcode());
					queueItemBean.setCallTime(editData.getCallTime());
					queueItemBean.setKeep(editData.getKeep());
					queueItemBean.setCancellationDate(editData.getCancellationDate());
					queueItemBean.setQueueName(editData.getName());
					queueItemBean.setQueueNo(editData.getQueueNo());

					// A state saved in the extend data overrides the state converted from the
					// online order.
					if (editData.getOrderstate() != null) {
						queueItemBean.setState(editData.getOrderstate());
					}

					// Operate time is taken from the extend data only for states other than 0, the
					// state that online status 1 maps to.
					if (queueItemBean.getState() != 0) {
						queueItemBean.setOperateTime(editData.getOperateTime());
					}
					if (editData.getPeoplenumber() > 0) {
						size = editData.getPeoplenumber();
					}
				}
			}

			// The queue name is set only from a matching extend entry, so orders without one are
			// never stored locally.
			if (queueItemBean.getQueueName() == null || queueItemBean.getQueueName().isEmpty()) {
				continue;
			}

			QueueTableBean queueTableBean = null;
			// VIP orders look for a VIP table, restricted to the order's table type when it has
			// one; a miss falls through to the ordinary search below.
			if (item.isvip==1){
				if(!TextUtils.isEmpty(item.queueupType)){
					int tableTypeId = mAppDataBase.queueTableTypeDao().getQueueTableTypeId(item.queueupType);
					queueTableBean = mAppDataBase.queueTableDao().getVipTableAndTableType(tableTypeId);
				}else {
					queueTableBean = mAppDataBase.queueTableDao().getVipTable();
				}
			}

			// Ordinary search uses the cached table list: first among tables of the order's type,
			// then among all non-VIP tables.
			if (queueTableBean == null) {
				List<QueueTableBean> queueTableBeans = TableSettingCache.getTableSettingInfo();
				if (!TextUtils.isEmpty(item.queueupType)) {
					int id = mAppDataBase.queueTableTypeDao().getQueueTableTypeId(item.queueupType);
					queueTableBean = getQueueTableBean(size, queueTableBeans, id);
				}
				if (queueTableBean == null) {
					queueTableBean = getQueueTableBean(size, queueTableBeans);
				}
			}

			queueItemBean.setOnlineId(String.valueOf(item.onlineserialno));
			queueItemBean.setCrmName("");
			// queueTableBean can be null here only with no non-VIP table or a size in a gap between
			// ranges. Then getId() throws, and the exception reaches the catch in getAllOrderList,
			// which aborts the whole sync.
			queueItemBean.setTableId(queueTableBean.getId());
			queueItemBean.setCount(size);
			queueItemBean.setSource(item.channel);
			queueItemBean.setQueueClear(0);
			queueItemBean.setDate(TimeUtils.getCurrentDate());
			queueItemBean.setUpload(1);
			// takenotime must be a numeric millisecond string; a non-number throws and reaches the
			// catch in getAllOrderList.
			queueItemBean.setTime(TimeUtils.formatTime(Long.parseLong(item.takenotime)));

			// Orders without an operate time are stamped with the current time before the duration
			// is calculated from it and the take time.
			if (queueItemBean.getOperateTime() == null || queueItemBean.getOperateTime().isEmpty()) {
				queueItemBean.setOperateTime(TimeUtils.getCurrentDateTime());
			}
			queueItemBean.setDuration(TimeUtils.calculateDuration(queueItemBean.getOperateTime(), queueItemBean.getTime()));
			queueItemBean.setPhoneNum(item.mobile);
			queueItemBean.setCrmName(item.cardtype);
			// The online order's remark and qrcode replace those copied from the extend data
			// earlier.
			queueItemBean.setRemark(item.remark);
			queueItemBean.setQrcode(item.qrcode);
			queueItemBean.setOutOrderNo(item.outOrderNo);
			if(!TextUtils.isEmpty(item.queueupType)) {
				queueItemBean.setQueueupType(item.queueupType);
				queueItemBean.setTableTypeId(mAppDataBase.queueTableTypeDao().getQueueTableTypeId(item.queueupType));
			}
			queueItemBeans.add(queueItemBean);

			// The member row is built from the online order and the finished local item.
			QueueMemberBean queueMemberBean = mPullOrderModel.getMemberBean(item, queueItemBean);
			queueMemberBeans.add(queueMemberBean);
		}
		mAppDataBase.queueDao().insertAll(queueItemBeans);
		mAppDataBase.queueMemberDao().insertAll(queueMemberBeans);
	}

	//上传本地操作信息
	public void putQueueupOperation() {
		Gson gson = new Gson();
		PutQueueupOperationRequest request = new PutQueueupOperationRequest();
		// mcid is parsed before the database check, so a bad stored id throws even when there is
		// nothing to upload.
		request.mcid = Integer.parseInt(PreferenceStore.getMcId());
		if (mAppDataBase == null) {
			return;
		}
		List<QueueOperateBean> operateListUpload = mAppDataBase.queueOperateDao().getOperateListUpload();
		ArrayList<String> operationDatas = new ArrayList<>();
		for (QueueOperateBean item : operateListUpload) {
			// The flag is set on the in-memory copy before serializing, so the JSON sent reads as
			// uploaded; the stored rows are marked only after the server accepts them.
			item.setUpload(1);
			operationDatas.add(gson.toJson(item));
		}
		request.operationDatas = operationDatas;

		ArrayList<OperationExtendData> extendDatas = new ArrayList<>();
		List<QueueItemBean> isEditList = mAppDataBase.queueDao().getIsEditList();
		for (QueueItemBean item : isEditList) {
			QueueEditData editData = new QueueEditData(item.getQueueName(), item.getQueueNo(), item.getRemark(),
					item.getKeep(), item.getCallTime(), item.getCount(), item.getState(), item.getOperateTime(),
					item.getCancellationDate(),item.getQrcode(),item.getQueueupType());

			OperationExtendData extendData = new OperationExtendData(item.getId(), gson.toJson(editData));
			extendDatas.add(extendData);
		}
		request.extendDatas = extendDatas;
		// When there are no pending operations and no edited orders, no request is sent.
		if (operationDatas.isEmpty() && extendDatas.isEmpty()) {
			return;
		}

		// A failure does nothing, so the same rows stay pending and are sent again on the next
		// call.
		NetworkManager.getInstance().executeRequest("https://api.queue.example/queueup/PutQueueupOperation", request, new ResponseListener() {
			@Override
			public void onResponseFailed(BaseRequest request, int code, String desc) {
			}

			@Override
			public void onResponseSuccess(BaseRequest request, BaseResponse response) {
				if (response.returnCode == 1) {
					try {
						// The lists captured before sending are used to mark rows, so rows added
						// while the request was in flight stay pending.
						if (!operateListUpload.isEmpty()) {
							ArrayList<Long> tidList = new ArrayList<>();
							for (int i = 0; i < operateListUpload.size(); i++) {
								tidList.add(operateListUpload.get(i).getTid());
							}
							mAppDataBase.queueOperateDao().updateQueueOperate(tidList);
						}

						if (!isEditList.isEmpty()) {
							ArrayList<Long> tidList = new ArrayList<>();
							for (int i = 0; i < isEditList.size(); i++) {
								// Edited orders are marked by tid, the key updateQueueEdit takes.
								tidList.add(isEditList.get(i).getTid());
							}
							mAppDataBase.queueDao().updateQueueEdit(tidList);
						}
					} catch (Exception e) {
						// ignored
					}
				}
			}
		}, true);

	}

	//清空
	public void clearOrders(final ClearOrdersCallback waitCallback) {
		GetQueueOrderRequest request = new GetQueueOrderRequest();
		request.mcid = Integer.parseInt(PreferenceStore.getMcId());
		// On success any response counts, whatever its returnCode, and only waitCallback is told;
		// a failure reports to both callbacks.
		NetworkManager.getInstance().executeRequest("https://api.queue.example/queueup/queueupClearOrder", request, new ResponseListener() {
			@Override
			public void onResponseFailed(BaseRequest request, int code, String desc) {
				if(code == -1) {
					callback.onMcInfoNetError();
				} else {
					callback.onMcInfoFailed(desc + code);
				}
				if (waitCallback != null){
					waitCallback.onError(desc);
				}
			}

			@Override
			public void onResponseSuccess(BaseRequest request, BaseResponse response) {
				if (waitCallback != null){
					waitCallback.onClearSuccess();
				}
			}
		}, true);

	}


	/**
	 * Takes non-VIP tables in list order and returns the first whose min to max range holds num.
	 * The first table also takes sizes below its min, and the last takes sizes above its max.
	 * Example with ranges 2-4 and 5-8: 1 picks the first, 6 the second, 10 the second. With 1-2
	 * and 5-6, size 3 fits neither rule and gives null. List order decides which tables count as
	 * first and last.
	 */
	private QueueTableBean getQueueTableBean(int num, List<QueueTableBean> tableBeans) {
		List<QueueTableBean> commonTables = new ArrayList<>();
		for (QueueTableBean table : tableBeans) {
			if (!table.isVip()) {
				commonTables.add(table);
			}
		}
		for (int i = 0; i < commonTables.size(); i++) {
			QueueTableBean tableBean = commonTables.get(i);
			if (!tableBean.isVip()) {
				int max = tableBean.getMaxPeople();
				int min = tableBean.getMinPeople();

				if (max >= num && min <= num) {
					return tableBean;
				}
				if (i == 0 && num < min) {
					return tableBean;
				}
				if (i == commonTables.size() - 1 && num > max) {
					return tableBean;
				}
			}
		}
		return null;
	}

	/**
	 * Same matching as the method above, limited to non-VIP tables of the given type; when no
	 * table has that type it returns null and the caller tries again across all types.
	 */
	private QueueTableBean getQueueTableBean(int num, List<QueueTableBean> tableBeans, int typeId) {
		List<QueueTableBean> commonTables = new ArrayList<>();
		for (QueueTableBean table : tableBeans) {
			if (!table.isVip() && table.getTypeId() == typeId) {
				commonTables.add(table);
			}
		}
		for (int i = 0; i < commonTables.size(); i++) {
			QueueTableBean tableBean = commonTables.get(i);
			if (!tableBean.isVip()) {
				int max = tableBean.getMaxPeople();
				int min = tableBean.getMinPeople();

				if (max >= num && min <= num) {
					return tableBean;
				}
				if (i == 0 && num < min) {
					return tableBean;
				}
				if (i == commonTables.size() - 1 && num > max) {
					return tableBean;
				}
			}
		}
		return null;
	}

	/**
	 * Online status 2 maps to 3, 3 to 1 and 4 to 2; status 1 and any unknown value map to 0.
	 */
	private int convertOnlineStatusToLocalState(int status) {
		switch (status) {
			case 2:
				return 3;
			case 3:
				return 1;
			case 4:
				return 2;
			case 1:
			default:
				return 0;
		}
	}

}
