/*
 * Reads and writes the app's settings in the private SharedPreferences file named "queue" through
 * static accessors, each keyed by a fixed string and each with a hard-coded default for when the
 * key is absent. Almost all methods use the single static prefs handle. The setters that take a
 * Context open the same file by name, so their writes show up through the prefs getters. Setters
 * either commit synchronously, use apply, or go through ActionLogger.putString. Structured values
 * such as audio lists, remark tags, text settings and config beans are kept as Gson JSON strings.
 * The methods at the end are alternate names that delegate to the main accessors and so share
 * their keys.
 */
package cn.com.pelribex.queue.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import cn.com.pelribex.queue.R;
import cn.com.pelribex.queue.activities.QueueApplication;
import cn.com.pelribex.queue.beans.config.CommonConfig;
import cn.com.pelribex.queue.beans.config.CustomTvConfig;
import cn.com.pelribex.queue.beans.config.PrintConfig;
import cn.com.pelribex.queue.beans.config.SettingTvConfig;
import cn.com.pelribex.queue.beans.config.TableCustomConfig;
import cn.com.pelribex.queue.beans.config.VoiceConfig;
import cn.com.pelribex.queue.beans.response.URLData;
import cn.com.pelribex.queue.push.bean.PushTextSetting;

import common.support.shared.helper.ActionLogger;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PreferenceStore {

	/**
	 * Default returned by the int getters for DNum, BNum, CNum, ANum and VoiceVersion when nothing
	 * is stored.
	 */
	public static final int ZERO = 0;
	/**
	 * Created when the class first loads, so QueueApplication.getInstance() must already return
	 * the running application by then; every accessor below that takes no Context shares this one
	 * handle.
	 */
	private static SharedPreferences prefs = QueueApplication.getInstance().getSharedPreferences("queue", Context.MODE_PRIVATE);

	public static String getRsaPub() {
		// When RSAPub was never written, the fixed built-in string below is returned; a value
		// stored by setRsaPub replaces it for later calls.
		return prefs.getString("RSAPub", "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCOSPtAb+I1qFyYJupADUyVvcGLFM12FK1OnJPzOgthkejVao+olC6U5ORWxEFe5+BjFQx62LZ6YIpMSlDljr/CepQFQymCjvA7HTN8H6tDokJPkQET9iEpoKQmcs0zGsV/kJ87RXBw8dJnpI3f0HEWxHq2fjo1gCKJ/US7eeTUEwIDAQAB");
	}

	public static void setRsaPub(String rsaPub) {
		ActionLogger.putString(prefs, "RSAPub", rsaPub);
	}

	public static String getTvId() {
		// Returns "123456" until a TvId has been stored.
		return prefs.getString("TvId", "123456");
	}

	public static boolean setTvId(String tvId) {
		// commit() writes synchronously and returns false if the write to disk fails; that flag is
		// handed back to the caller.
		return prefs.edit().putString("TvId", tvId).commit();
	}

	public static String getMcId() {
		// Defaults to ""; saveUpdateConfigMcid copies whatever this returns.
		return prefs.getString("mcID", "");
	}

	public static void setMcId(String mcId) {
		ActionLogger.putString(prefs, "mcID", mcId);
	}

	public static void setAutoLoginOut(String autoLoginOut) {
		ActionLogger.putString(prefs, "is_auto_login_out", autoLoginOut);
	}

	public static String getAutoLoginOut() {
		return prefs.getString("is_auto_login_out", "");
	}

	public static String getMcName() {
		return prefs.getString("mcName", "");
	}

	public static void setMcName(String mcName) {
		ActionLogger.putString(prefs, "mcName", mcName);
	}

	public static String getMcImgUrl() {
		return prefs.getString("mcImgUrl", "");
	}

	public static String getGcName() {
		return prefs.getString("gcName", "");
	}

	public static void setGcName(String gcName) {
		ActionLogger.putString(prefs, "gcName", gcName);
	}

	public static String getAppVersionName() {
		String versionName;
		// Looks up this app's own PackageInfo with flags 0 and returns its versionName.
		PackageManager packageManager = QueueApplication.getInstance().getPackageManager();
		PackageInfo packInfo;
		try {
			packInfo = packageManager.getPackageInfo(QueueApplication.getInstance().getPackageName(), 0);
			versionName = packInfo.versionName;
			return versionName;
		} catch (PackageManager.NameNotFoundException e) {
			// If the package manager cannot resolve the package, the stack trace is printed and a
			// fixed Chinese failure text is returned instead of a version.
			e.printStackTrace();
		}
		return "获取失败";
	}
	
	/**
	 * The four counters DNum, BNum, CNum and ANum are plain ints, 0 when unset, each written with
	 * commit.
	 */
	public static int getDNum() {
		return prefs.getInt("DNum", ZERO);
	}

	public static void setDNum(int DNum) {
		prefs.edit().putInt("DNum", DNum).commit();
	}

	public static int getBNum() {
		return prefs.getInt("BNum", ZERO);
	}

	public static void setBNum(int BNum) {
		prefs.edit().putInt("BNum", BNum).commit();
	}

	public static int getCNum() {
		return prefs.getInt("CNum", ZERO);
	}

	public static void setCNum(int CNum) {
		prefs.edit().putInt("CNum", CNum).commit();
	}

	public static int getANum() {
		return prefs.getInt("ANum", ZERO);
	}

	public static void setANum(int ANum) {
		prefs.edit().putInt("ANum", ANum).commit();
	}

    public static void setOperateNum(String operateNum) {
        ActionLogger.putString(prefs, "OperateNum", operateNum);
    }

    public static String getOperateNum() {
        return prefs.getString("OperateNum", "");
    }

    public static void setOverTableNum(String overTableNum) {
        ActionLogger.putString(prefs, "overTableNum", overTableNum);
    }

    /**
     * Over-table count and over-time are stored as strings, defaulting to "0" and "60", so callers
     * parse them themselves.
     */
    public static String getOverTableNum() {
        return prefs.getString("overTableNum", "0");
    }

    public static void setOverTime(String overTime) {
        ActionLogger.putString(prefs, "overTime", overTime);
    }

    public static String getOverTime() {
        return prefs.getString("overTime", "60");
    }

	public static void setAllelicTimeStatus(int allelicTimeStatus) {
		prefs.edit().putInt("AllelicTimeStatus", allelicTimeStatus).commit();
	}

	public static int getAllelicTimeStatus() {
		// Defaults to 1 when unset; getPrintTimeMode reads this same key.
		return prefs.getInt("AllelicTimeStatus", 1);
	}

	public static void setAudios(String audios) {
		ActionLogger.putString(prefs, "Audios", audios);
	}

	public static String getAudios() {
		// The default is a JSON array with one entry whose fileUrl is default.mp3, so getAudioList
		// yields a one-element list before any audio list is saved.
		return prefs.getString("Audios", "[{\"fileName\" : \"查看排队进程提醒\"," +
				"\"fileUrl\" :" + "\"default.mp3\"}" // 默认的音频
				+ "]");
	}

	public static ArrayList<URLData.AudioInfo> getAudioList() {
		ArrayList<URLData.AudioInfo> audios = null; // 返回audioList实体
		Type type = new TypeToken<List<URLData.AudioInfo>>() {
		}.getType();
		String audioStr = getAudios();
		// The Gson instance skips fields without @Expose, so only exposed AudioInfo fields are
		// filled. An empty stored string makes Gson return null, and a malformed one throws
		// JsonSyntaxException to the caller.
		audios = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create()
				.fromJson(audioStr, type);
		return audios;

	}

	public static void setAudiosService(String audios) {
		// Writes the AudiosService key, which getAudios and getAudioList do not read;
		// saveNewAudios routes here.
		ActionLogger.putString(prefs, "AudiosService", audios);
	}

	public static boolean setCallWarn(boolean callWarn) {
		return prefs.edit().putBoolean("CallWarn", callWarn).commit();
	}

    public static boolean isCallWarn() {
		// Defaults to true when CallWarn is unset.
		return prefs.getBoolean("CallWarn", true);
	}

	public static void setNoticeContent(Context mContext, String NoticeContent) {
		// Opens the "queue" file through the passed context. Android hands out one shared
		// SharedPreferences object per file name in a process, so getNoticeContent sees this
		// write.
		SharedPreferences item = mContext.getSharedPreferences("queue", Context.MODE_PRIVATE);
		item.edit().putString("NoticeContent", NoticeContent).commit();
	}

    public static String getNoticeContent() {
        return prefs.getString("NoticeContent", "亲爱的顾客，为了防止过号，您可扫描排队二维码，随时查看您的排队进程");
    }

	public static void setNoticeSecond(Context mContext, int NoticeSecond) {
		SharedPreferences item = mContext.getSharedPreferences("queue", Context.MODE_PRIVATE);
		item.edit().putInt("NoticeSecond", NoticeSecond).commit();
	}

    public static int getNoticeSecond() {
        // Defaults to 5 * 60 = 300.
        return prefs.getInt("NoticeSecond", 5 * 60);
    }

	public static void setNoticeTime(Context mContext, int NoticeTime) {
		SharedPreferences item = mContext.getSharedPreferences("queue", Context.MODE_PRIVATE);
		item.edit().putInt("NoticeTime", NoticeTime).commit();
	}

	public static void setCallContent(Context mContext, String CallContent) {
		SharedPreferences item = mContext.getSharedPreferences("queue", Context.MODE_PRIVATE);
		item.edit().putString("CallContent", CallContent).commit();
	}

	public static String getCallContent() {
		return prefs.getString("CallContent", "请您用餐");
	}

	public static void setCallNum(Context mContext, int CallNum) {
		SharedPreferences item = mContext.getSharedPreferences("queue", Context.MODE_PRIVATE);
		item.edit().putInt("CallNum", CallNum).commit();
	}

	public static int getCallNum() {
		// Defaults to 1 when CallNum is unset.
		return prefs.getInt("CallNum", 1);
	}

    public static boolean setCustomVoice(boolean customVoice) {
        return prefs.edit().putBoolean("CustomVoice", customVoice).commit();
    }

	public static boolean isCustomVoice() {
		return prefs.getBoolean("CustomVoice", true);
	}

    public static void setQueueUrl(String queueUrl) {
        ActionLogger.putString(prefs, "queueUrl", queueUrl);
    }

	public static String getQueueUrl() {
		return prefs.getString("queueUrl", "");
	}

    public static void setCallTableContent(String callTableContent) {
        ActionLogger.putString(prefs, "CallTableContent", callTableContent);
    }

	public static String getCallTableContent() {
		return prefs.getString("CallTableContent", "");
	}

    public static void setTakeNumberStyle(int takeNumberStyle) {
        prefs.edit().putInt("TakeNumberStyle", takeNumberStyle).commit();
    }

    public static int getTakeNumberStyle() {
        return prefs.getInt("TakeNumberStyle", 1);
    }

    public static void setOrder(boolean order) {
        prefs.edit().putBoolean("Order", order).commit();
    }

    public static boolean isOrder() {
        return prefs.getBoolean("Order", false);
    }

    public static void setCallTable(boolean callTable) {
        prefs.edit().putBoolean("CallTable", callTable).commit();
    }

    public static boolean isCallTable() {
        return prefs.getBoolean("CallTable", false);
    }

    public static void setPlayType(int playType) {
        prefs.edit().putInt("playType", playType).commit();
    }

    public static int getPlayType() {
        // Defaults to 1, a value that setCycleAudio treats like 3 when deciding whether to write
        // getCycleAudio.
        return prefs.getInt("playType", 1);
    }

    public static void setTip(String Tip) {
        ActionLogger.putString(prefs, "Tip", Tip);
    }

    public static String getTip() {
        return prefs.getString("Tip", "");
    }

    public static void setQueueAll(boolean queueAll) {
        prefs.edit().putBoolean("QueueAll", queueAll).commit();
    }

    public static boolean isQueueAll() {
        return prefs.getBoolean("QueueAll", false);
    }

    public static boolean isRemoteOpen() {
        // Defaults to true; isPrintTimeEnabled reads this same key.
        return prefs.getBoolean("RemoteOpen", true);
    }

    public static void setRemoteOpen(boolean remoteOpen, String tag) {
        // The caller's tag and the new value are logged before the commit, so each change of
        // RemoteOpen can be traced to where it came from.
        AppLogger.logMessage(tag + "RemoteOpen值变换" + remoteOpen);
        prefs.edit().putBoolean("RemoteOpen", remoteOpen).commit();
    }

    public static void setSplitScreenFlag(boolean splitScreenFlag) {
        prefs.edit().putBoolean("SplitScreenFlag", splitScreenFlag).commit();
    }

    public static boolean isSplitScreenFlag() {
        return prefs.getBoolean("SplitScreenFlag", false);
    }

    public static void setClearTime(String ClearTime) {
        ActionLogger.putString(prefs, "ClearTime", ClearTime);
    }

    public static String getActiveDate() {
        // Keeps only the text before the first space. A value written by updateActiveTime in
        // "yyyy-MM-dd HH:mm" form yields its yyyy-MM-dd part, while the unset default "未激活" has no
        // space and comes back whole.
        String activeDate = prefs.getString("ActiveTime", "未激活").split(" ")[0];
        return activeDate;
    }

    public static String getClearTime() {
        String clearTime = prefs.getString("ClearTime", "");
        // An empty ClearTime falls back to the full ActiveTime value, and then to "无" when that is
        // unset too.
        if (TextUtils.isEmpty(clearTime)) {
            clearTime = prefs.getString("ActiveTime", "无");
        }
        return clearTime;
    }

    public static void updateClearTime() {
        // A new SimpleDateFormat is built per call and formats the current time to minute
        // precision in the device's default time zone; getClearTime returns this text as stored.
        String format = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(System.currentTimeMillis()));
        ActionLogger.putString(PreferenceStore.prefs, "ClearTime", format);
    }

    public static void updateActiveTime() {
        String format = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(System.currentTimeMillis()));
        ActionLogger.putString(prefs, "ActiveTime", format);
    }

    public static void setAdvertiseSwitch(boolean advertiseSwitch) {
        prefs.edit().putBoolean("advertise_switch", advertiseSwitch).commit();
    }

    public static boolean isAdvertiseSwitch() {
        return prefs.getBoolean("advertise_switch", false);
    }

    public static String getAdvertiseText() {
        return prefs.getString("advertise_text", "");
    }

    public static void setPreferSwitch(Context mContext, boolean preferSwitch) {
        SharedPreferences item = mContext.getSharedPreferences("queue", Context.MODE_PRIVATE);
        item.edit().putBoolean("prefer_switch", preferSwitch).commit();
    }

    public static boolean isPreferSwitch() {
        return prefs.getBoolean("prefer_switch", false);
    }

    public static String getPreferText() {
        return prefs.getString("prefer_text", "");
    }

    public static void setPrintQrType(boolean isPrintQrType) {
        // apply() updates the in-memory values at once and persists them asynchronously, so unlike
        // the commit calls it reports no success flag.
        prefs.edit().putBoolean("PrintQrType", isPrintQrType).apply();
    }

    public static void setTipVoiceDuration(int duration) {
        prefs.edit().putInt("TipVoiceDuration", duration).commit();
    }

    public static void setPrintPassTip(boolean isPrintPassTip) {
        prefs.edit().putBoolean("IsPrintPassTip", isPrintPassTip).commit();
    }

    public static boolean isPrintPassTip() {
        return prefs.getBoolean("IsPrintPassTip", true);
    }

    public static void setPrintPassText(String text) {
        ActionLogger.putString(prefs, "PrintPassText", text);
    }

    public static String getPrintPassText() {
        return prefs.getString("PrintPassText",
                QueueApplication.getInstance().getResources().getString(R.string.print_pass_text));
    }

    public static void setSyncTipVoice(boolean isSyncTipVoice) {
        // Also written with apply, so it is persisted asynchronously.
        prefs.edit().putBoolean("IsSyncTipVoice", isSyncTipVoice).apply();
    }

    public static boolean isSyncTipVoice() {
        return prefs.getBoolean("IsSyncTipVoice", false);
    }

    public static void setPromptLanguagePlayback(int playback) {
        prefs.edit().putInt("prompt_language_playback", playback).commit();
    }

    public static int getPromptLanguagePlayback() {
        return prefs.getInt("prompt_language_playback", 1);
    }

    public static void setNumberRepeat(Boolean isNumberRepeat) {
        prefs.edit().putBoolean("number_repeat", isNumberRepeat).commit();
    }

    public static boolean isNumberRepeat() {
        return prefs.getBoolean("number_repeat", true);
    }

    public static boolean isLogoSwitch() {
        return prefs.getBoolean("logo_switch", false);
    }

    public static void setLogoSwitch(Context mContext, boolean advertiseSwitch) {
        SharedPreferences item = mContext.getSharedPreferences("queue", Context.MODE_PRIVATE);
        item.edit().putBoolean("logo_switch", advertiseSwitch).commit();
    }

    public static String getLogoPath() {
        return prefs.getString("logo_path", "");
    }

    public static void setSeekTipSize(int seekTipSize) {
        prefs.edit().putInt("seekTipSize", seekTipSize).commit();
    }

    public static int getSeekTipSize() {
        return prefs.getInt("seekTipSize", 1);
    }

    public static void setSeekPreferSize(int seekPreferSize) {
        prefs.edit().putInt("seekPreferSize", seekPreferSize).commit();
    }

    public static int getSeekPreferSize() {
        return prefs.getInt("seekPreferSize", 1);
    }

    public static void setSeekAdvertiseSize(int seekAdvertiseSize) {
        prefs.edit().putInt("seekAdvertiseSize", seekAdvertiseSize).commit();
    }

    public static int getSeekAdvertiseSize() {
        return prefs.getInt("seekAdvertiseSize", 1);
    }

    public static String getUploadOrderTime() {
        // Unlike most string getters here the default is null, so callers must handle an upload
        // time that was never stored.
        return prefs.getString("upload_order_time", null);
    }

    public static void setUploadOrderTime(String time) {
        ActionLogger.putString(prefs, "upload_order_time", time);
    }

    public static boolean isTvHideTake() {
        return prefs.getBoolean("TvHideTake", false);
    }

    public static void setTvHideTake(boolean isTvHideTake) {
        prefs.edit().putBoolean("TvHideTake", isTvHideTake).commit();
    }

    public static boolean isTvHideWait() {
        return prefs.getBoolean("TvHideWait", false);
    }

    public static void setTvHideWait(boolean isTvHideWait) {
        prefs.edit().putBoolean("TvHideWait", isTvHideWait).commit();
    }

    public static boolean isTvHideMaxnum() {
        // Defaults to true, unlike the other TvHide flags.
        return prefs.getBoolean("TvHideMaxnum", true);
    }

    public static void setTvHideMaxnum(boolean isTvHideMaxnum) {
        prefs.edit().putBoolean("TvHideMaxnum", isTvHideMaxnum).commit();
    }

    public static boolean isTvShowVideo() {
        return prefs.getBoolean("TvShowVideo", false);
    }

    public static void setTvShowVideo(boolean isTvShowVideo) {
        prefs.edit().putBoolean("TvShowVideo", isTvShowVideo).commit();
    }

    public static String getTvTitle() {
        // The default is evaluated at each call, so an unset TvTitle follows the current mcName.
        return prefs.getString("TvTitle", PreferenceStore.getMcName());
    }

    public static void setTvTitle(String tvTitle) {
        ActionLogger.putString(prefs, "TvTitle", tvTitle);
    }

    public static String getTvRollSpeed() {
        return prefs.getString("TvRollSpeed", "50");
    }

    public static void setTvRollSpeed(String tvRollSpeed) {
        // TextUtils.isEmpty is true for null and "", so such input leaves the previous roll speed
        // (default "50") untouched.
        if(!TextUtils.isEmpty(tvRollSpeed)){
           ActionLogger.putString(prefs, "TvRollSpeed", tvRollSpeed);
        }
    }

    public static boolean isTvRolling() {
        return prefs.getBoolean("TvRolling", true);
    }

    public static void setTvRolling(boolean isTvRolling) {
        prefs.edit().putBoolean("TvRolling", isTvRolling).commit();
    }

    public static String getTvRollingText() {
        // An unset TvRollingText falls back to getNoticeContent, which has its own built-in
        // default, so the rolling text follows the notice text until one is stored.
        return prefs.getString("TvRollingText", PreferenceStore.getNoticeContent());
    }

    public static void setTvRollingText(String tvRollingText) {
        ActionLogger.putString(prefs, "TvRollingText", tvRollingText);
    }

    public static String getDevId() {
        return prefs.getString("DevID", "");
    }

    public static void setDevId(String devId) {
        ActionLogger.putString(prefs, "DevID", devId);
    }

    public static String getUserId() {
        return prefs.getString("userId", "");
    }

    public static String getPassword() {
        return prefs.getString("password", "");
    }

    public static int getNoticeTime() {
        // Written by setNoticeTime through a caller's context; 5 when unset.
        return prefs.getInt("NoticeTime", 5);
    }

    public static void setLastOpenTime(String time) {
        ActionLogger.putString(prefs, "LastOpenTime", time);
    }

    public static String getLastOpenTime() {
        return prefs.getString("LastOpenTime", "");
    }

    public static int getVoiceVersion() {
        return prefs.getInt("VoiceVersion", ZERO);
    }

    public static boolean setVoiceVersion(int version) {
        return prefs.edit().putInt("VoiceVersion", version).commit();
    }

    public static void setVoiceUpdateTime(int version, String time) {
        // Each voice version has its own key, for example version 3 is stored under
        // VoiceUpdateTime3; getVoiceUpdateTime returns "" for a version never stored.
        prefs.edit().putString("VoiceUpdateTime" + version, time).commit();
    }

    public static String getVoiceUpdateTime(int version) {
        return prefs.getString("VoiceUpdateTime" + version, "");
    }

    public static void setVoiceSpeakerOffline(String name) {
        ActionLogger.putString(prefs, "voice_speaker_offline", name);
    }

    public static void setVoiceSpeakerOnline(String name) {
        ActionLogger.putString(prefs, "voice_speaker_online", name);
    }

    public static void setPrintPaperSet(Context mContext, boolean isSetPrintPaper) {
        SharedPreferences item = mContext.getSharedPreferences("queue", Context.MODE_PRIVATE);
        item.edit().putBoolean("isSetPrintPaper", isSetPrintPaper).commit();
    }

    public static boolean isSetPrintPaper() {
        return prefs.getBoolean("isSetPrintPaper", false);
    }

    public static void setPrintPaperWidth(Context mContext, int printPaperWidth) {
        SharedPreferences item = mContext.getSharedPreferences("queue", Context.MODE_PRIVATE);
        item.edit().putInt("print_paper_width", printPaperWidth).commit();
    }

	public static int getPrintPaperWidth() {
		return prefs.getInt("print_paper_width", 1);
	}

	public static void setPrintStyle(Context mContext, int printStyle) {
		SharedPreferences item = mContext.getSharedPreferences("queue", Context.MODE_PRIVATE);
		item.edit().putInt("print_style", printStyle).commit();
	}

    public static int getPrintStyle() {
        return prefs.getInt("print_style", 1);
    }

    public static void setTvCallStopVideo(boolean tvCallStopVideo) {
        prefs.edit().putBoolean("TvCallStopVideo", tvCallStopVideo).commit();
    }

    public static boolean isTvCallStopVideo() {
        return prefs.getBoolean("TvCallStopVideo", false);
    }

    public static String sha1Hex(String message) throws Exception {
        MessageDigest sha1 = MessageDigest.getInstance("SHA-1");
        sha1.update(message.getBytes());
        // Digits come from this fixed table rather than 0-9a-f in order, so the 40-character
        // result depends on the table's order, and reordering it changes every output.
        char[] HEX_DIGITS = {'f', 'e', '2', '3', 'd', '5', '6', '7', '8', '9', 'a', 'b', 'c', '4', '1', '0'};
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-1");
            // getBytes uses the platform default charset, so the hash of non-ASCII input depends
            // on that charset.
            md.update(message.getBytes());
            byte[] digest = md.digest();     // SHA-1 hash is always 40 hex digits long
            char[] ret = new char[digest.length * 2];
            for (int i = 0, j = 0; i < digest.length; i++) {
                byte b = digest[i];
                // b is sign-extended to int before the shift, so the & 0x0F mask is needed. For b
                // = -1 (0xFF), b >>> 4 is 0x0FFFFFFF and masking leaves 15, which selects
                // HEX_DIGITS[15] = '0'. The low nibble is also 15 and gives '0' as well.
                ret[j++] = HEX_DIGITS[b >>> 4 & 0x0F];
                ret[j++] = HEX_DIGITS[b & 0x0F];
            }
            return new String(ret);

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }


    public static void setNoAutoLogin(boolean noAudioLogin) {
        prefs.edit().putBoolean("no_auto_login", noAudioLogin).commit();
    }

    public static boolean isNoAutoLogin() {
        // Defaults to true when no_auto_login is unset.
        return prefs.getBoolean("no_auto_login", true);
    }

    public static void setPrinterType(int printerType) {
        prefs.edit().putInt("printer_type", printerType).commit();
    }

    public static int getPrinterType() {
        // Defaults to 2 when no printer type is stored.
        return prefs.getInt("printer_type", 2);
    }

    public static String getDefaultNetAddress() {
        return prefs.getString("default_net_address", "");
    }

    public static void setDefaultBluetoothDeviceAddress(Context mContext, String bluetoothAddress) {
        SharedPreferences item = mContext.getSharedPreferences("queue", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = item.edit();
        edit.putString("default_bluetooth_device_address", bluetoothAddress);
        // apply() on this explicit editor persists the Bluetooth address asynchronously, and no
        // success flag is returned.
        edit.apply();
    }

    public static String getDefaultBluetoothDeviceAddress() {
        return prefs.getString("default_bluetooth_device_address", "");
    }

    public static void setQueueRemarkTarStr(String queueRemarkTarStr) {
        ActionLogger.putString(prefs, "queue_remark_tar_str", queueRemarkTarStr);
    }

    public static ArrayList<String> getQueueRemarkTarStr() {
        String string = prefs.getString("queue_remark_tar_str", "");
        // An unset or empty value gives a fresh empty list without parsing.
        if (TextUtils.isEmpty(string)) {
            return new ArrayList<>();
        }
        Type type = new TypeToken<ArrayList<String>>() {
        }.getType();
        // Otherwise Gson decodes the stored JSON array of strings, and a malformed value throws to
        // the caller.
        return new Gson().fromJson(string, type);
    }


    public static String getPushParam() {
        return prefs.getString("pushParam", "");
    }

    public static String getPushHost() {
        return prefs.getString("pushHost", "");
    }

    public static String getPushPort() {
        return prefs.getString("pushPort", "");
    }

    public static void setCycleAudio(String CycleAudio) {
        // getCycleAudio is written only when play type is 1 or 3, while ShowCycleAudio is always
        // updated. With play type 2, getCycleAudio keeps returning the earlier value.
        if (getPlayType() == 1 || getPlayType() == 3) {
            ActionLogger.putString(prefs, "getCycleAudio", CycleAudio);
        }
        ActionLogger.putString(prefs, "ShowCycleAudio", CycleAudio);
    }

    public static String getCycleAudio() {
        return prefs.getString("getCycleAudio", "");
    }

    public static void setTvTextSetting(PushTextSetting textSetting) {
        // The whole PushTextSetting is serialized with Gson, and getTvTextSetting decodes it back.
        String data = new Gson().toJson(textSetting);
        ActionLogger.putString(prefs, "TvTextSetting", data);
    }

    public static PushTextSetting getTvTextSetting() {
        String data = prefs.getString("TvTextSetting", "");
        PushTextSetting setting;
        try {
            setting = new Gson().fromJson(data, PushTextSetting.class);
            // The raw stored JSON is logged at error level on every call.
            Log.e("PushTextSetting", data);
            // Gson returns null for the empty default string, and a parse exception lands in the
            // catch below. In both cases an unset or unreadable value yields
            // PushTextSetting.getDefault().
            if (null == setting) {
                setting = PushTextSetting.getDefault();
            }
        } catch (Exception e) {
            setting = PushTextSetting.getDefault();
        }
        return setting;
    }

    public static void setTvTextSettingHash(String tvTextSettingHash) {
        ActionLogger.putString(prefs, "TvTextSettingHash", tvTextSettingHash);
    }

    public static String getTvTextSettingHash() {
        return prefs.getString("TvTextSettingHash", "");
    }

    public static String getClientTvInfo() {
        return prefs.getString("ClientTvInfo", "");
    }

    public static void setClientTvInfo(String obj) {
        ActionLogger.putString(prefs, "ClientTvInfo", obj);
    }

    /**
     * Config beans are stored as Gson JSON. The getters return the raw string, or "" when absent,
     * and leave decoding to the caller, while each clear method removes its key.
     */
    public static void setPrintConfig(PrintConfig config) {
        prefs.edit().putString("print_config", new Gson().toJson(config)).commit();
    }

    public static String getPrintConfig() {
        return prefs.getString("print_config", "");
    }

    public static void clearPrintConfig() {
        prefs.edit().remove("print_config").commit();
    }

    public static void setTableConfig(TableCustomConfig config) {
        prefs.edit().putString("table_config", new Gson().toJson(config)).commit();
    }

    public static String getTableConfig() {
        return prefs.getString("table_config", "");
    }

    public static void clearTableConfig() {
        prefs.edit().remove("table_config").commit();
    }

    public static void setVoiceConfig(VoiceConfig config) {
        // The key is spelled vioce_config in the setter, getter and clear method alike; renaming
        // it in only one place would leave stored values unreachable.
        prefs.edit().putString("vioce_config", new Gson().toJson(config)).commit();
    }

    public static String getVoiceConfig() {
        return prefs.getString("vioce_config", "");
    }

    public static void clearVoiceConfig() {
        prefs.edit().remove("vioce_config").commit();
    }

    public static void setCommonConfig(CommonConfig config) {
        prefs.edit().putString("common_config", new Gson().toJson(config)).commit();
    }

    public static String getCommonConfig() {
        return prefs.getString("common_config", "");
    }

    public static void clearCommonConfig() {
        prefs.edit().remove("common_config").commit();
    }

    public static void setSettingTvConfig(SettingTvConfig config) {
        prefs.edit().putString("setting_tv_config", new Gson().toJson(config)).commit();
    }

    public static String getSettingTvConfig() {
        return prefs.getString("setting_tv_config", "");
    }

    public static void clearSettingTvConfig() {
        prefs.edit().remove("setting_tv_config").commit();
    }

    public static void setCustomTvConfigs(List<CustomTvConfig> configs) {
        // An empty list leaves any earlier stored value in place instead of overwriting it, and a
        // null list throws NullPointerException at size().
        if (configs.size() > 0) {
            prefs.edit().putString("custom_tv_config", new Gson().toJson(configs)).commit();
        }
    }

    public static String getCustomTvConfig() {
        return prefs.getString("custom_tv_config", "");
    }

    public static void clearCustomTvConfig() {
        prefs.edit().remove("custom_tv_config").commit();
    }

    public static String getUpdateConfigMcid() {
        return prefs.getString("update_config_mcid", "");
    }

    public static void saveUpdateConfigMcid() {
        // Stores the current mcID as update_config_mcid, or "" if no mcID was ever set.
        prefs.edit().putString("update_config_mcid", getMcId()).commit();
    }

    public static void clearUpdateConfigMcid() {
        // Clearing stores "" rather than removing the key, so getUpdateConfigMcid returns ""
        // either way.
        ActionLogger.putString(prefs, "update_config_mcid", "");
    }

    public static void setClearDataTime(String clearDataTime) {
        ActionLogger.putString(prefs, "clear_data_time", clearDataTime);
    }

    public static String getClearDataTime() {
        // Defaults to "04" when unset.
        return prefs.getString("clear_data_time", "04");
    }

    public static void setDatabaseVersion(int version) {
        prefs.edit().putInt("DATABASE_VERSION", version).commit();
    }

    public static void setTableTypeFlag(boolean isTableTypeFlag) {
        prefs.edit().putBoolean("table_type_flag", isTableTypeFlag).commit();
    }

    public static boolean isTableTypeFlag() {
        return prefs.getBoolean("table_type_flag", false);
    }

	public static void savePadDataTime(String key) {
		long currentTimeMillis = System.currentTimeMillis();
		// The key is the caller's prefix plus _save_pad_data, so prefix "A" stores the current
		// epoch milliseconds under A_save_pad_data.
		prefs.edit().putLong(key + "_save_pad_data", currentTimeMillis).commit();
	}

	public static Long getSavePadDataTime(String key) {
		// Returns 0 for a prefix never saved; the primitive long is boxed into the returned Long.
		Long saveAsqPadDataTime = prefs.getLong(key + "_save_pad_data", 0);
		return saveAsqPadDataTime;
	}

	// ---------------------------- other names the callers use ----------------------------

	public static String getAccount() {
		// Returns the userId value. Like every other alternate name down to saveNewAudios, it only
		// delegates, so it reads the same key as the main accessor.
		return getUserId();
	}

	public static String getVersion() {
		return getAppVersionName();
	}

	public static String getDeviceNum() {
		return getDevId();
	}

	public static String getShopName() {
		return getMcName();
	}

	public static String getAdvertise() {
		return getAdvertiseText();
	}

	public static boolean isAdvertiseEnabled() {
		return isAdvertiseSwitch();
	}

	public static String getPreferGuide() {
		return getPreferText();
	}

	public static boolean isPreferGuideEnabled() {
		return isPreferSwitch();
	}

	public static String getPassTip() {
		return getPrintPassText();
	}

	public static boolean getPrintPassTip() {
		return isPrintPassTip();
	}

	public static boolean isLogoEnabled() {
		return isLogoSwitch();
	}

	public static String getQrCodeUrl() {
		return getQueueUrl();
	}

	/**
	 * In remote mode the waiting time may count from the print time (mode 2) instead of the take
	 * time (mode 1).
	 */
	public static boolean isPrintTimeEnabled() {
		return isRemoteOpen();
	}

	public static int getPrintTimeMode() {
		// Returns AllelicTimeStatus, so 1 when unset.
		return getAllelicTimeStatus();
	}

	/**
	 * The "all tables" list is shown, so it refreshes too.
	 */
	public static boolean isBackgroundRefreshEnabled() {
		// Reads QueueAll, which is false when unset.
		return isQueueAll();
	}

	/**
	 * Numbers are listed by area, so the all-tables list refreshes too.
	 */
	public static boolean isAutoRefreshEnabled() {
		// Reads table_type_flag, which is false when unset.
		return isTableTypeFlag();
	}

	public static ArrayList<URLData.AudioInfo> getAudioInfoList() {
		return getAudioList();
	}

	public static void saveNewAudios(String audios) {
		setAudiosService(audios);
	}
}
