/*
 * Keeps per-TV client data in PreferenceStore as JSON. One map goes from TV id to an address and a
 * display name; another goes from TV id to a JSON-encoded PushTextSetting. Every method loads a
 * map afresh, changes it and writes the whole map back. Empty ids and the fixed id 123456 stand
 * for the shared setting, which PreferenceStore holds directly rather than in the per-id map. The
 * address-map methods are synchronized on the class; the push-setting ones are not.
 */
package cn.com.pelribex.queue.util;

import android.text.TextUtils;

import cn.com.pelribex.queue.beans.TvClientInfo;
import cn.com.pelribex.queue.push.bean.PushTextSetting;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TvClientStore {

    /**
     * Empty ids are ignored. A known id keeps its name and only gets a new address. A new id is
     * named TV plus one more than the current count, so with two TVs stored it becomes TV3.
     */
    public static synchronized void saveAddress(String tvId, String address) {
        if (TextUtils.isEmpty(tvId)) {
            return;
        }
        HashMap<String, HashMap<String, String>> tvInfoMap = loadAddressMap();

        String key = tvId;
        if (tvInfoMap.containsKey(key)) {
            HashMap<String, String> tvInfo = tvInfoMap.get(key);
            tvInfo.put("address", address);
        } else {
            HashMap<String, String> newTv = new HashMap<>();
            newTv.put("address", address);
            newTv.put("name", "TV" + (tvInfoMap.size() + 1));
            tvInfoMap.put(key, newTv);
        }
        PreferenceStore.setClientTvInfo(JsonUtils.toJson(tvInfoMap));
    }

    /**
     * 获取叫号器id-名称列表
     *
     * @return list
     */
    public static synchronized List<TvClientInfo> getClientList() {
        // Starts with a fixed entry labelled 通用设置 for the shared setting, then adds one entry per
        // stored TV in HashMap order, which is not sorted.
        List<TvClientInfo> infoList = new ArrayList<>();
        infoList.add(new TvClientInfo("123456", "通用设置"));
        HashMap<String, HashMap<String, String>> tvInfoMap = loadAddressMap();
        for (String key : tvInfoMap.keySet()) {
            infoList.add(new TvClientInfo(key, tvInfoMap.get(key).get("name"), tvInfoMap.get(key).get("address")));
        }
        return infoList;
    }

    /**
     * 获取叫号器id-推送文本设置
     *
     * @param tvId 叫号器id
     * @return PushTextSetting
     */
    public static PushTextSetting getPushTextSetting(String tvId) {
        // An empty or fixed id gets the built-in default. Any other id gets the shared stored
        // setting, not its entry in the per-id map.
        if (TextUtils.isEmpty(tvId) || "123456".equals(tvId)) {
            return PushTextSetting.getDefault();
        }
        return PreferenceStore.getTvTextSetting();
    }

    /**
     * 获取叫号器id-默认推送文本设置
     *
     * @param tvId 叫号器id
     * @return PushTextSetting
     */
    public static PushTextSetting getDefaultPushSetting(String tvId) {
        // tvId is not used; every id gets the same default.
        return PushTextSetting.getDefault();
    }

    /**
     * 根据tv id获取地址
     *
     * @param key key
     * @return String
     */
    public static synchronized String getAddress(String key) {
        // Returns null for an unknown id.
        HashMap<String, HashMap<String, String>> tvInfoMap = loadAddressMap();
        if (tvInfoMap.containsKey(key)) {
            HashMap<String, String> data = tvInfoMap.get(key);
            return data.get("address");
        }
        return null;
    }

    /**
     * 从preferenece中读出来地址和名称的map
     *
     * @return HashMap
     */
    private static synchronized HashMap<String, HashMap<String, String>> loadAddressMap() {
        // Missing or empty JSON yields a new empty map, so callers can change the result before
        // writing it back.
        String tvInfoJson = PreferenceStore.getClientTvInfo();
        HashMap<String, HashMap<String, String>> tvInfoMap = new HashMap<>();
        if (!TextUtils.isEmpty(tvInfoJson)) {
            Type type = new TypeToken<HashMap<String, HashMap<String, String>>>() {
            }.getType();
            tvInfoMap = new Gson().fromJson(tvInfoJson, type);
        }
        return tvInfoMap;
    }

    private static synchronized HashMap<String, String> loadPushSettingMap() {
        // Values are PushTextSetting objects serialized to JSON strings, so each one is parsed
        // again when read.
        String settingJson = PreferenceStore.getTvTextSettingHash();
        HashMap<String, String> tvInfoMap = new HashMap<>();
        if (!TextUtils.isEmpty(settingJson)) {
            Type type = new TypeToken<HashMap<String, String>>() {
            }.getType();
            tvInfoMap = new Gson().fromJson(settingJson, type);
        }
        return tvInfoMap;
    }

    public static PushTextSetting getPushSetting(String tvId) {
        HashMap<String, String> settingMap = loadPushSettingMap();
        // Falls back to the shared setting for empty or fixed ids and for ids with no saved entry.
        if (TextUtils.isEmpty(tvId) || "123456".equals(tvId) || !settingMap.containsKey(tvId)) {
            return PreferenceStore.getTvTextSetting();
        } else {
            return new Gson().fromJson(settingMap.get(tvId), PushTextSetting.class);
        }

    }

    /**
     * Each call rewrites the whole per-id map JSON, with this one entry replaced or added.
     */
    public static void savePushSetting(String tvId, PushTextSetting setting) {
        if (TextUtils.isEmpty(tvId) || "123456".equals(tvId)) {
            PreferenceStore.setTvTextSetting(setting);
        } else {
            Gson gson = new Gson();
            HashMap<String, String> settingMap = loadPushSettingMap();
            settingMap.put(tvId, gson.toJson(setting));
            PreferenceStore.setTvTextSettingHash(gson.toJson(settingMap));
        }
    }

    public static void updatePushSetting(String tvId, PushTextSetting setting) {
        // Same as savePushSetting, except the id is first stored through setTvId.
        PreferenceStore.setTvId(tvId);
        if (TextUtils.isEmpty(tvId) || "123456".equals(tvId)) {
            PreferenceStore.setTvTextSetting(setting);
        } else {
            Gson gson = new Gson();
            HashMap<String, String> settingMap = loadPushSettingMap();
            settingMap.put(tvId, gson.toJson(setting));
            PreferenceStore.setTvTextSettingHash(gson.toJson(settingMap));
        }
    }

    /**
     * The id must already be in the address map. For an unknown id, get returns null and put
     * throws NullPointerException.
     */
    public static synchronized void renameClient(String id, String name) {
        HashMap<String, HashMap<String, String>> tvInfoMap = loadAddressMap();
        HashMap<String, String> mc = tvInfoMap.get(id);
        mc.put("name", name);

        PreferenceStore.setClientTvInfo(JsonUtils.toJson(tvInfoMap));
    }
}
