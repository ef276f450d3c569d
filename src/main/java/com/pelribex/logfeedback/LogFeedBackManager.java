/*
 * Uploads a zipped log file as feedback. uploadLog checks the file on the caller's thread. A
 * worker thread then builds a LogFeedBack holding the file bytes, Base64-encodes its serialized
 * form into one POST field, and enqueues the request on the singleton's OkHttp client. The manager
 * is itself the OkHttp callback. Each uploadLog call replaces the single stored listener, so
 * overlapping uploads report to whichever listener was set last.
 */
package com.pelribex.logfeedback;

import android.text.TextUtils;

import cn.com.pelribex.dbi.model.LogFeedBack;
import cn.com.pelribex.queue.net.CloudHostInterceptor;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class LogFeedBackManager implements Callback {
	private static LogFeedBackManager mInstance;
	private static  final  long MAX_LENGTH_LOG = 4*1024*1024;// 日志最大4M
	 /**
	  * These codes are passed to onUploadFailed. ERROR_NET_FAILURE also covers a failed read of
	  * the log file.
	  */
	 private  static final  int ERROR_WRONG_LOG_SUFFIX = -1;//表示错误日志文件后缀
	 private  static final  int ERROR_NOT_LOG = -2;//日志文件不存在
	 private  static final  int ERROR_WRONG_LOG_LENGTH= -3;//表示日志长度不符合要求长度
	 private  static final  int ERROR_CONNECT_TIME_OUT =  -4;//超时
	 private  static final  int ERROR_NET_FAILURE =  -5;//网络异常
	private OnUploadListener mOnUploadListener;
	private OkHttpClient mOkHttpClient;
	private static final int TIME_OUT_CONNECTION = 10;

	/**
	 * Uses double-checked creation under the class lock. After destroy(), the next call builds a
	 * new manager with a new client.
	 */
	public static LogFeedBackManager getInstance() {
		if (mInstance == null) {
			synchronized (LogFeedBackManager.class) {
				if (mInstance == null) {
					mInstance = new LogFeedBackManager();
				}
			}
		}
		return mInstance;
	}

	private LogFeedBackManager() {
		initOkHttp();
	}

	/**
	 * 初始化okHttp
	 */
	private void initOkHttp() {
		// Connect, write and read each time out after 10 seconds. A timeout reaches onFailure as a
		// SocketTimeoutException.
		OkHttpClient.Builder builder = new OkHttpClient.Builder();
		builder.connectTimeout(TIME_OUT_CONNECTION,TimeUnit.SECONDS);
		builder.writeTimeout(TIME_OUT_CONNECTION,TimeUnit.SECONDS);
		builder.readTimeout(TIME_OUT_CONNECTION,TimeUnit.SECONDS);
		builder.addInterceptor(new CloudHostInterceptor());
		mOkHttpClient = builder.build();
	}

	/**
	 * 校验错误日志后缀.zip
	 */
	private boolean checkErrLogSuffix(FeedBackInfo feedBackInfo) {
		String errLogPath = feedBackInfo.getErrLogPath();
		if (TextUtils.isEmpty(errLogPath)) {
			return false;
		}
		if (!errLogPath.endsWith(".zip")) {
			return false;
		}
		return true;
	}

	/**
	 * 校验错误日志是否存在
	 */
	private boolean checkErrLogExists(FeedBackInfo feedBackInfo) {
		// Assumes a non-null path. uploadLog runs the suffix check first, and that check rejects
		// null or empty paths.
		File file = new File(feedBackInfo.getErrLogPath());
		if (!file.exists()||!file.isFile()) {
			return false;
		}
		return true;
	}

	/**
	 * 校验日志数据长度
	 */
	private boolean checkErrLogLength(FeedBackInfo feedBackInfo) {
		File file = new File(feedBackInfo.getErrLogPath());
		// A missing file also has length 0, but uploadLog has already checked that the file
		// exists.
		if (file.length()==0) {
			return false;
		}
		return true;
	}

	/**
	 * 创建日志反馈对象，读取日志出错时返回null
	 */
	private LogFeedBack createLogFeedBack(FeedBackInfo feedBackInfo) {
		LogFeedBack mLogFeedBack = new LogFeedBack();
		// 反馈代码
		mLogFeedBack.setCode("1");
		// 日志内容
		mLogFeedBack.setContent(feedBackInfo.getInfo());
		// 触发时间
		mLogFeedBack.setCreateTime(new Date());
		// 接单人id
		mLogFeedBack.setCreatorId(1l);
		// 接单人姓名
		mLogFeedBack.setCreatorName(feedBackInfo.getProductName());
		// 日志记录
		mLogFeedBack.setDataBackup(null);
		// email发送状态
		mLogFeedBack.setEmailStatus(true);
		// 图片文件名
		mLogFeedBack.setFileName(null);
		// 上传文件路径
		mLogFeedBack.setFilePath(null);
		// 异常信息截图
		mLogFeedBack.setScreenShot(null);
		// 主键id
		mLogFeedBack.setId(1);
		// 优先级
		mLogFeedBack.setLevel(1);
		// 上传文件名
		mLogFeedBack.setModifyName(null);
		mLogFeedBack.setScreenShot(null);
		// 服务器地址
		mLogFeedBack.setServerIp(null);
		// 门店Id
		mLogFeedBack.setShopId(feedBackInfo.getShopId());
		// 门店名称
		mLogFeedBack.setShopName(feedBackInfo.getOrganization());
		// 状态
		mLogFeedBack.setStatus(1);
		// 子反馈代码
		mLogFeedBack.setSubCode("1");
		// 版本号
		mLogFeedBack.setSubVersion(feedBackInfo.getVersion());
		// 电话
		mLogFeedBack.setTel(feedBackInfo.getPhone());
		// 设置唯一标识
		mLogFeedBack.setTitle(feedBackInfo.getDeviceId());
		// 日志等级
		mLogFeedBack.setType(1);
		// 版本号
		mLogFeedBack.setVersion(feedBackInfo.getVersion());
		// 流水号
		mLogFeedBack.setWorkCode(createWorkCode(feedBackInfo.getShopId()));
		
		// The whole file is read into one array sized by available(). A FileNotFoundException is
		// only printed, so the object is still returned without error log bytes. Any other
		// IOException reports ERROR_NET_FAILURE and returns null, which stops the worker thread
		// before anything is sent.
		FileInputStream inputStream = null;
		try {
			inputStream = new FileInputStream(feedBackInfo.getErrLogPath());
			byte [] logBytes = new byte[inputStream.available()];
			inputStream.read(logBytes);
			mLogFeedBack.setErrorLog(logBytes);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
			if (mOnUploadListener != null) {
				mOnUploadListener.onUploadFailed(mOnUploadListener, ERROR_NET_FAILURE, e.toString());
			}
			return null;
		} finally {
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		
		return mLogFeedBack;

	}

	/**
	 * 生成流水号 门店ID-日期-日志序号
	 */
	private String createWorkCode(int shopId) {
		// The Integer shop id is unboxed at the call site, so a null id throws there. For shop 120
		// the result is "120-", then six yyMMdd digits, then "-001". Every code made for one shop
		// on one day is therefore identical.
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyMMdd");// 生成日期格式
		return shopId + "-" + dateFormat.format(System.currentTimeMillis())
				+ "-001";
	}

	/**
	 * 上传日志
	 * 
	 * @param feedBackInfo
	 *            封装了上传的一些信息
	 * @param onUploadListener
	 *            上传状态监听
	 */
	public void uploadLog(final FeedBackInfo feedBackInfo,
			OnUploadListener onUploadListener) {
		// The listener is stored before the checks, so validation failures, read failures and
		// network results all go to it. A null listener silences every report.
		mOnUploadListener = onUploadListener;
		// Each failing check reports synchronously on the caller's thread and stops the upload.
		if (!checkErrLogSuffix(feedBackInfo)) {
			if (mOnUploadListener != null) {
				mOnUploadListener.onUploadFailed(mOnUploadListener,
						ERROR_WRONG_LOG_SUFFIX, "日志必须为zip文件！");
			}
			return;
		}
		
		if (!checkErrLogExists(feedBackInfo)) {
			if (mOnUploadListener != null) {
				mOnUploadListener.onUploadFailed(mOnUploadListener,
						ERROR_NOT_LOG, "日志文件不存在！");
			}
			return;
		}

		if (!checkErrLogLength(feedBackInfo)) {
			if (mOnUploadListener != null) {
				mOnUploadListener.onUploadFailed(mOnUploadListener,
						ERROR_WRONG_LOG_LENGTH, "日志文件为空");
			}
			return;
		}

		// Reading, serializing and encoding the file happen on this new thread. enqueue then hands
		// the request to OkHttp, so onFailure and onResponse run on OkHttp's threads.
		new Thread() {
			@Override
			public void run() {
				//创建反馈对象
				LogFeedBack mLogFeedBack = createLogFeedBack(feedBackInfo);
				if (mLogFeedBack == null) {
					return;
				}
				
				//组装请求参数
				FormBody.Builder builder = new FormBody.Builder();

				builder.add(Constants.PARAM_UPLOAD, Base64Utils.encodeLogFeedBack(mLogFeedBack));

				// 创建请求体对象
				FormBody requestBody = builder.build();
				Request.Builder requestBuilder = new Request.Builder();
				requestBuilder.url(Constants.URL_FORMAL);
				requestBuilder.post(requestBody);
				Request request = requestBuilder.build();
				mOkHttpClient.newCall(request).enqueue(LogFeedBackManager.this);
			}
		}.start();
	}

	/**
	 * Only drops the static reference. Calls already enqueued still report through the old
	 * instance.
	 */
	public  void destroy(){
		mInstance = null;
	}
	
	@Override
	public void onFailure(Call call, IOException e) {
		if (mOnUploadListener != null) {
			if (e instanceof SocketTimeoutException) {
				mOnUploadListener.onUploadFailed(mOnUploadListener,
						ERROR_CONNECT_TIME_OUT, "网络链接超时");
			} else {//网络异常
				mOnUploadListener.onUploadFailed(mOnUploadListener,
						ERROR_NET_FAILURE, e.toString());
			}
		}
	}

	@Override
	public void onResponse(Call call, Response response) throws IOException {
		if (mOnUploadListener != null) {
			if(response.code()==HttpURLConnection.HTTP_OK){
				mOnUploadListener.onUploadFinish(mOnUploadListener);
			}else{//网络错误
				mOnUploadListener.onUploadFailed(mOnUploadListener,
						ERROR_NET_FAILURE, "网络错误码："+response.code());
			}
		}
	}

	/**
	 * Callbacks may arrive on the caller's thread, the worker thread or an OkHttp thread. Each one
	 * passes the listener itself as the first argument.
	 */
	public interface OnUploadListener {
		public void onUploadFinish(OnUploadListener listener);

		public void onUploadFailed(OnUploadListener listener, int errCode,
				String errMsg);
	}

}
