/*
 * Keeps app state as strings in a local key-value store. The typed getters and setters each build
 * a key and go through getValue/putValue, which add the "wendata_" prefix and use LocalDataCache,
 * with MyApp.instance standing in for a null context. Beans and lists are stored as Gson JSON and
 * read back through list Type helpers. Numbers and flags are stored as decimal or "true"/"false"
 * strings and parsed on read. List entries are changed read-modify-write: the whole list is
 * loaded, edited and written back. Today's step count is the exception and lives in a DbUtils
 * table.
 */
package com.evvitix.android.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;

import com.evvitix.android.R;
import com.evvitix.android.base.BaseModel;
import com.evvitix.android.base.EventMessage;
import com.evvitix.android.base.EventType;
import com.evvitix.android.base.MyApp;
import com.evvitix.android.model.AlarmBean;
import com.evvitix.android.model.AllNoticeBean;
import com.evvitix.android.model.CMDBean;
import com.evvitix.android.model.CreateGameBean;
import com.evvitix.android.model.DiamondCacheBean;
import com.evvitix.android.model.HeartWordDraftBean;
import com.evvitix.android.model.InitModel;
import com.evvitix.android.model.LocalDataMode;
import com.evvitix.android.model.LoginModel;
import com.evvitix.android.model.MusicAlbumBean;
import com.evvitix.android.model.SleepRemindBean;
import com.evvitix.android.model.SleepRemindInfo;
import com.evvitix.android.model.SleepTimeIntervalSettingInfo;
import com.evvitix.android.model.StepData;
import com.evvitix.android.model.StepModel;
import com.evvitix.android.model.SwitchInfo;
import com.evvitix.android.model.TemperatureAutoCheckInfo;
import com.evvitix.android.model.TimeAlbumModel;
import com.evvitix.android.model.TodaySleepMsgBean;
import com.evvitix.android.model.UserAppRmd;
import com.evvitix.android.model.UserExtInfo;
import com.evvitix.android.model.UserInfo;
import com.evvitix.android.model.UserLoginInfoBean;
import com.evvitix.android.model.UserLovers;
import com.evvitix.android.model.UserProd;
import com.evvitix.android.model.UserVip;
import com.evvitix.android.model.WenLocation;
import com.evvitix.android.model.XiMaMusicBean;
import com.evvitix.android.ui.health.sport.motionstep.utils.DbUtils;
import com.evvitix.android.utils.colors.LocalDataCache;
import com.evvitix.android.utils.common.lang.text.StringUtils;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.blankj.utilcode.util.LogUtils;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.greenrobot.eventbus.EventBus;

/**
 * Static-only holder. Its one field is the log tag, so no value is cached in memory between calls.
 * Each read goes back to the store, and two callers see each other's changes only through the
 * stored strings.
 */
public class AppDataCache {
    /**
     * Tag that getValue passes to LogUtils for each key it reads.
     */
    private static final String TAG = "SPUtilsTAG";

    /**
     * 保存冥想列表的缓存数据
     *
     * @param context         上下文
     * @param xiMaMusicBean   喜马拉雅冥想数据源
     */
    public static void saveMeditationData(Context context, XiMaMusicBean xiMaMusicBean) {

        String value = GsonUtils.toJson(xiMaMusicBean);
        // The locale string from getLanguage is appended with no separator, so each language gets
        // its own cache entry. For example, "zh_CN" gives "cache_meditation_datazh_CN", and
        // switching language reads a different, possibly empty entry.
        String key = "cache_meditation_data" + AppDataCache.getLanguage(context);
        AppDataCache.putValue(context, key, value);
    }

    /**
     * 获得冥想列表的缓存数据源
     *
     * @param context 上下文
     * @return 冥想列表的缓存数据源
     */
    public static XiMaMusicBean getMeditationData(Context context) {
        // Must build the same key as saveMeditationData, or the saved data is never found.
        String key = "cache_meditation_data" + AppDataCache.getLanguage(context);
        String value = AppDataCache.getValue(context, key, null);
        // A missing entry gives an empty bean with an empty list, so callers can iterate without a
        // null check. Only a null value takes this branch; a stored empty string goes on to
        // GsonUtils.fromJson.
        if (value == null) {
            XiMaMusicBean xiMaMusicBean = new XiMaMusicBean();
            xiMaMusicBean.setDataList(new ArrayList<>());
            return xiMaMusicBean;
        }
        return GsonUtils.fromJson(value, XiMaMusicBean.class);
    }

    /**
     * 保存音乐播放的缓存数据
     *
     * @param context         上下文
     * @param request         喜马拉雅音乐请求类型
     * @param xiMaMusicBean   喜马拉雅音乐数据源
     */
    public static void saveMusicData(Context context, XiMaMusicBean xiMaMusicBean, int request) {

        String value = GsonUtils.toJson(xiMaMusicBean);
        // One entry per request type, with no language part. For example, request 3 uses
        // "cache_music_data_3".
        String key = "cache_music_data_" + request;
        AppDataCache.putValue(context, key, value);
    }

    /**
     * 获得音乐播放列表的缓存数据源
     *
     * @param context 上下文
     * @param request 喜马拉雅音乐请求类型
     * @return 音乐列表的缓存数据源
     */
    public static XiMaMusicBean getMusicData(Context context, int request) {
        String key = "cache_music_data_" + request;
        String value = AppDataCache.getValue(context, key, null);
        // As with the meditation cache, only a missing entry yields the empty bean; any stored
        // text is parsed.
        if (value == null) {
            XiMaMusicBean xiMaMusicBean = new XiMaMusicBean();
            xiMaMusicBean.setDataList(new ArrayList<>());
            return xiMaMusicBean;
        }
        return GsonUtils.fromJson(value, XiMaMusicBean.class);
    }

    /**
     * 转换时间轴列表
     *
     * @param raw  缓存的原生数据
     * @return 时间轴列表
     */
    private static List<TimeAlbumModel.UserTimeAlbum> parseTimeAlbums(String raw) {
        // Shared by getUserTimeAlbums and getUserHistoryTimeAlbums. A null or empty string, or any
        // exception while parsing, yields a new empty ArrayList instead of failing.
        List<TimeAlbumModel.UserTimeAlbum> result;
        if (TextUtils.isEmpty(raw)) {
            result = new ArrayList<>();
        } else {
            try {
                Type albumListType = new UserTimeAlbumListType()
                        .getType();
                result = GsonUtils.fromJsonType(raw, albumListType);
            } catch (Exception e) {
                result = new ArrayList<>();
            }
        }
        return result;
    }

    public static void saveCreateBean(Context context, CreateGameBean createGameBean) {
        // Stored as one JSON object under "create_bean_cache"; each save replaces the previous
        // bean.
        String value = GsonUtils.toJson(createGameBean);
        AppDataCache.putValue(context, "create_bean_cache",
                value);
    }

    public static CreateGameBean getCreateBean(Context context) {
        // Returns null when nothing is stored. Parse errors are not caught here and reach the
        // caller.
        String raw = AppDataCache.getValue(context, "create_bean_cache", null);
        if (TextUtils.isEmpty(raw)) {
            return null;
        } else {
            return GsonUtils.fromJson(raw, CreateGameBean.class);
        }
    }

    /**
     * Removes only the first draft whose hwId matches. The list is written back even when nothing
     * matched, which leaves the stored text re-serialized but with the same content.
     */
    public static void removeHeartWordDraft(Context context, long hwId) {
        List<HeartWordDraftBean> list = getHeartWordDrafts(context);
        HeartWordDraftBean dst = null;
        for (HeartWordDraftBean draft : list) {
            if (hwId == draft.getHwId()) {
                dst = draft;
                break;
            }
        }
        if (dst != null) {
            list.remove(dst);
        }
        putValue(context, "heartword_drafts",
                GsonUtils.toJson(list));
    }

    /**
     * Returns a mutable list that saveHeartWordDraft and removeHeartWordDraft edit before writing
     * it back. Missing, empty or unparsable data gives an empty list.
     */
    public static List<HeartWordDraftBean> getHeartWordDrafts(Context context) {
        String raw = getValue(context, "heartword_drafts", null);
        if (TextUtils.isEmpty(raw)) {
            return new ArrayList<>();
        } else {
            try {
                Type drafttype = new HeartWordDraftListType()
                        .getType();
                return GsonUtils.fromJsonType(raw, drafttype);
            } catch (Exception e) {
                return new ArrayList<>();
            }
        }
    }

    public static void clearHeartWordDrafts(Context context) {
        // Stores null under the key; getHeartWordDrafts treats a null or empty value as having no
        // drafts.
        putValue(context, "heartword_drafts", null);
    }

    /**
     * Upserts by hwId and keeps list order. For example, with [A(1), B(2)], saving B'(2) finds
     * index 1 and gives [A, B'], while saving C(3) appends to give [A, B', C].
     */
    public static void saveHeartWordDraft(Context context, HeartWordDraftBean draft) {
        List<HeartWordDraftBean> list = getHeartWordDrafts(context);
        int index = -1;
        for (int i = 0; i < list.size(); i++) {
            if (draft.getHwId() == list.get(i).getHwId()) {
                index = i;
                break;
            }
        }
        if (index > -1) {
            // Removing and inserting at the same index puts the new draft where the old one was,
            // instead of moving it to the end.
            list.remove(index);
            list.add(index, draft);
        } else {
            list.add(draft);
        }

        putValue(context, "heartword_drafts",
                GsonUtils.toJson(list));
    }

    public static void saveHeartWord(Context context, String heartword) {
        putValue(context, "heartword", heartword);
    }

    public static void saveHeartWordReplayPath(Context context, String heartword) {
        putValue(context, "heartword_replay_path", heartword);
    }

    public static String getHeartWordReplayPath(Context context) {
        return getValue(context, "heartword_replay_path", null);
    }

    public static String getHeartWord(Context context) {
        return getValue(context, "heartword", null);
    }

    public static void saveLoginInfo(Context context, String loginInfo) {
        // Holds the raw LoginModel JSON. getLoginModel, getUserToken, getCurrentUserInfo,
        // getLoginExpireTime and the update methods all read this one string.
        putValue(context, "evvitix_login_info", loginInfo);
    }

    public static void clearLoginInfo(Context context) {
        putValue(context, "evvitix_login_info", null);
    }

    public static String getLoginInfo(Context context) {
        return getValue(context, "evvitix_login_info", null);
    }

    /**
     * Parses the stored login string on every call, so each call returns a new object. Changes to
     * it persist only when written back through saveLoginInfo, as the update methods do. An empty
     * value or a parse failure gives null.
     */
    public static LoginModel getLoginModel(Context context) {
        String loginInfo = getLoginInfo(context);
        LoginModel loginModel = null;
        if (!TextUtils.isEmpty(loginInfo)) {
            try {
                loginModel = GsonUtils.fromJson(loginInfo,
                        LoginModel.class);
            } catch (Exception e) {
            }
        }
        return loginModel;
    }

    /**
     * Takes the token from the stored login model, not from the separate "UserToken" key that
     * saveUserToken writes.
     */
    public static String getUserToken(Context context) {
        LoginModel loginModel = getLoginModel(context);
        if (loginModel != null) {
            return loginModel.userToken;
        }
        return null;
    }

    public static UserInfo getCurrentUserInfo(Context context) {
        // Held as BaseModel, because only its userInfo field is needed. With no login stored, the
        // result is null.
        BaseModel loginModel = getLoginModel(context);
        if (loginModel == null) {
            return null;
        }
        return loginModel.userInfo;
    }

    /**
     * With no login stored, this returns the current time, so the expiry equals "now" at the
     * moment of the call.
     */
    public static long getLoginExpireTime(Context context) {
        LoginModel loginModel = getLoginModel(context);
        if (loginModel != null) {
            return loginModel.expireTime;
        }
        return System.currentTimeMillis();
    }

    public static void updateLoginUserInfo(Context context, UserInfo userInfo) {
        // Does nothing when no login is stored. Otherwise the whole model is serialized again with
        // the new userInfo and replaces the stored string.
        BaseModel loginModel = getLoginModel(context);
        if (loginModel == null) {
            return;
        }
        try {
            loginModel.userInfo = userInfo;
            saveLoginInfo(context, GsonUtils.toJson(loginModel));
        } catch (Exception e) {
        }
    }

    public static void updateLoginUserInfoJson(Context context, String userInfoJson) {
        BaseModel loginModel = getLoginModel(context);
        if (loginModel == null) {
            return;
        }
        try {
            // If the JSON fails to parse and throws, the catch leaves the stored login as it was.
            UserInfo userInfo = GsonUtils.fromJson(userInfoJson, UserInfo.class);
            loginModel.userInfo = userInfo;
            saveLoginInfo(context, GsonUtils.toJson(loginModel));
        } catch (Exception e) {
        }
    }

    /**
     * Edits the raw JSON instead of going through LoginModel, so keys that the model classes do
     * not declare survive. The value is always put as a string; for example, key "k" and value "v"
     * add or replace "k":"v" inside "userInfo".
     */
    public static void updateLoginUserInfoField(Context context, String key, String value) {
        String loginInfo = getLoginInfo(context);
        if (TextUtils.isEmpty(loginInfo)) {
            return;
        }
        try {
            JSONObject loginJson = new JSONObject(loginInfo);
            // Without a "userInfo" object nothing is saved, and invalid JSON is ignored through
            // the JSONException catch.
            if (loginJson.has("userInfo")) {
                JSONObject userInfo = loginJson.getJSONObject("userInfo");
                userInfo.put(key, value);
                loginJson.put("userInfo", userInfo);
                saveLoginInfo(context, loginJson.toString());
            }
        } catch (JSONException e) {
        }
    }

    public static void saveUserLoginInfo(Context context, UserLoginInfoBean loginInfoBean) {
        // Writes three entries in turn: the id type from the bean's userInfo, the token, and the
        // whole bean as JSON. The bean's getUserInfo() must be non-null for the first step to run.
        saveEvvitixIdType(context, loginInfoBean.getUserInfo().getEvvitixId());
        saveUserToken(context, loginInfoBean.getUserToken());
        putValue(context, "user_login_info", GsonUtils.toJson(loginInfoBean));
    }

    public static UserLoginInfoBean getUserLoginInfo(Context context) {
        // Uses "" as the default, so a missing or empty entry gives null. A stored value is parsed
        // without a catch.
        String raw = getValue(context, "user_login_info", "");
        if (StringUtils.isEmpty(raw)) {
            return null;
        }
        return GsonUtils.fromJson(raw, UserLoginInfoBean.class);
    }

    /**
     * Products are unique by evvitixSn: a match is replaced in place, otherwise the product is
     * appended. A stored product with a null evvitixSn throws here.
     */
    public static void saveUserProd(Context context, UserProd userProd) {
        List<UserProd> userProds = getUserProdList(context);
        boolean isAdd = true;
        for (int i = 0; i < userProds.size(); i++) {
            UserProd prod = userProds.get(i);
            if (prod.evvitixSn.equals(userProd.evvitixSn)) {
                userProds.set(i, userProd);
                isAdd = false;
                break;
            }
        }
        if (isAdd) {
            userProds.add(userProd);
        }
        // saveUserProdInfo also posts EVENT_TYPE_DELETE_PROD, so adding or replacing a product
        // fires that event as well.
        saveUserProdInfo(context, GsonUtils.toJson(userProds));
    }

    /**
     * The loop does not stop at a match, so when serials repeat, the last matching entry is
     * removed. With no match the method returns before writing, and no event is posted.
     */
    public static void removeUserProd(Context context, UserProd userProd) {
        UserProd instance = null;
        List<UserProd> userProds = getUserProdList(context);
        for (UserProd prod : userProds) {
            if (prod.evvitixSn.equals(userProd.evvitixSn)) {
                instance = prod;
            }
        }
        if (instance == null) {
            return;
        }
        userProds.remove(instance);
        saveUserProdInfo(context, GsonUtils.toJson(userProds));
    }

    public static void saveUserProdInfo(Context context, String userProdInfo) {
        // Each write, whether from a save, a removal or a direct call, posts
        // EVENT_TYPE_DELETE_PROD on the default EventBus after the value is stored.
        putValue(context, "evvitix_user_prod_info", userProdInfo);
        EventBus.getDefault().post(new EventMessage(EventType.EVENT_TYPE_DELETE_PROD));
    }

    /**
     * Returns an ArrayList that callers may edit. Missing, empty or unparsable data gives an empty
     * list.
     */
    public static ArrayList<UserProd> getUserProdList(Context context) {
        String userProdInfo = getValue(context, "evvitix_user_prod_info", null);
        ArrayList<UserProd> userProds;
        if (TextUtils.isEmpty(userProdInfo)) {
            userProds = new ArrayList<>();
        } else {
            try {
                Type userproduct = new UserProdListType().getType();
                userProds = GsonUtils.fromJsonType(userProdInfo, userproduct);
            } catch (Exception e) {
                userProds = new ArrayList<>();
            }
        }
        return userProds;
    }

    /**
     * Returns the first product whose evvitixSn equals the given serial, or null when none does.
     */
    public static UserProd findUserProd(Context context, String evvitixSn) {
        List<UserProd> userProds = getUserProdList(context);
        for (UserProd userProd : userProds) {
            if (userProd.evvitixSn.equals(evvitixSn)) {
                return userProd;
            }
        }
        return null;
    }

    public static void saveStaticInfo(Context context, String staticInfo) {
        // Expected to hold a JSON array of InitModel.ConfigItem, which getStaticConfigValue
        // searches.
        putValue(context, "evvitix_static_info", staticInfo);
    }

    /**
     * Parses the whole array on each lookup and returns the first value whose key matches. It
     * returns null when nothing is stored, when the text fails to parse, or when no key matches. A
     * null key also ends in null, because its NullPointerException is caught.
     */
    public static String getStaticConfigValue(Context context, String key) {
        String staticInfo = getValue(context, "evvitix_static_info", null);
        if (!TextUtils.isEmpty(staticInfo)) {
            try {
                Type configitem = new ConfigItemListType().getType();
                List<InitModel.ConfigItem> configItems = GsonUtils.fromJsonType(staticInfo, configitem);
                for (InitModel.ConfigItem item : configItems) {
                    if (key.equals(item.key)) {
                        return item.value;
                    }
                }
            } catch (Exception e) {
            }
        }
        return null;
    }

    public static void saveAppInfo(Context context, String appinfo) {
        putValue(context, "evvitix_app_info", appinfo);
    }

    public static String getAppInfo(Context context) {
        return AppDataCache.getValue(context, "evvitix_app_info", null);
    }

    public static UserAppRmd findUserAppRmd(Context context, String packageName) {
        String appInfo = getAppInfo(context);
        if (TextUtils.isEmpty(appInfo)) {
            return null;
        }
        try {
            Type userappRmd = new UserAppRmdListType()
                    .getType();
            List<UserAppRmd> userAppRmds = GsonUtils.fromJsonType(appInfo, userappRmd);
            for (UserAppRmd userAppRmd : userAppRmds) {
                // Both sides are trimmed and compared case-insensitively, so " Com.A " matches
                // "com.a". A null package name throws inside the try and gives null.
                if (userAppRmd.packageName.trim().equalsIgnoreCase(packageName.trim())) {
                    return userAppRmd;
                }
            }
        } catch (Exception e) {
        }
        return null;
    }

    public static UserVip findUserVip(Context context, String phoneId) {
        // Reads the raw "vip_contact" entry through getValueByKey; no setter for it appears here.
        String vipContact = getValueByKey(context, "vip_contact");
        if (!TextUtils.isEmpty(phoneId) && !TextUtils.isEmpty(vipContact)) {
            List<UserVip> userVips;
            try {
                Type userviptype = new UserVipListType().getType();
                userVips = GsonUtils.fromJsonType(vipContact, userviptype);
            } catch (Exception e) {
                userVips = new ArrayList<>();
            }
            for (UserVip userVip : userVips) {
                // Spaces are stripped only from the stored phoneId. A stored "12 34" matches the
                // argument "1234", but an argument that still contains spaces does not match.
                if (phoneId.equals(userVip.phoneId.replace(" ", ""))) {
                    return userVip;
                }
            }
        }
        return null;
    }

    /**
     * Kept apart from the login model. getAuthUserInfo reads this copy, not getCurrentUserInfo's.
     */
    public static void saveAuthModelData(Context context, UserInfo userInfo) {
        putValue(context, "auth_model_data", GsonUtils.toJson(userInfo));
    }

    public static UserInfo getAuthUserInfo(Context context) {
        String value = getValue(context, "auth_model_data", null);
        // Returns null when the entry is empty or the JSON fails to parse.
        if (!TextUtils.isEmpty(value)) {
            try {
                return GsonUtils.fromJson(value, UserInfo.class);
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }

    public static void saveUserExtInfo(Context context, String raw) {
        putValue(context, "user_ext_info", raw);
    }

    public static List<UserExtInfo> getUserExtInfoList(Context context) {
        // Missing, empty or unparsable data gives an empty list, so findUserExtInfo and
        // getStepGoal can loop without a null check.
        String raw = AppDataCache.getValue(context, "user_ext_info", null);
        List<UserExtInfo> userExtInfo;

        if (TextUtils.isEmpty(raw)) {
            userExtInfo = new ArrayList<>();
        } else {
            try {
                Type userlexntintotoken = new UserExtInfoListToken()
                        .getType();
                userExtInfo = GsonUtils.fromJsonType(raw, userlexntintotoken);
            } catch (Exception e) {
                userExtInfo = new ArrayList<>();
            }
        }
        return userExtInfo;
    }

    /**
     * Never returns null. When no entry has the attrCode, it returns a new UserExtInfo that
     * carries only that code and is not saved.
     */
    public static UserExtInfo findUserExtInfo(Context context, int attrCode) {
        List<UserExtInfo> userExtInfo = getUserExtInfoList(context);
        UserExtInfo instance = null;
        for (UserExtInfo extInfo : userExtInfo) {
            if (extInfo.attrCode == attrCode) {
                instance = extInfo;
                break;
            }
        }
        if (instance == null) {
            instance = new UserExtInfo();
            instance.attrCode = attrCode;
        }
        return instance;
    }

    // attrCode 为 16 的扩展属性值，未设置时为 6000
    public static int getStepGoal(Context context) {
        List<UserExtInfo> userExtInfo = getUserExtInfoList(context);
        int size = userExtInfo.size();
        int stepGoal = 6000;
        if (size > 0) {
            // The loop does not break, so if attrCode 16 appears twice the later value wins. A
            // non-numeric attrValue makes Integer.parseInt throw to the caller.
            for (int i = 0; i < userExtInfo.size(); i++) {
                if (userExtInfo.get(i).attrCode == 16) {
                    stepGoal = Integer.parseInt(userExtInfo.get(i).attrValue);
                }
            }
        }
        return stepGoal;
    }

    //存储sweet信息
    public static void saveSweetInfo(Context context, String raw) {
        putValue(context, "sweet_info", raw);
    }

    public static List<CMDBean> getSweetInfo(Context context) {
        // Missing, empty or unparsable data gives an empty CMDBean list.
        String raw = AppDataCache.getValue(context, "sweet_info", null);
        List<CMDBean> userSweetInfo;

        if (TextUtils.isEmpty(raw)) {
            userSweetInfo = new ArrayList<>();
        } else {
            try {
                Type cmdbeanlisttype = new CmdBeanListType().getType();
                userSweetInfo = GsonUtils.fromJsonType(raw, cmdbeanlisttype);
            } catch (Exception e) {
                userSweetInfo = new ArrayList<>();
            }
        }
        return userSweetInfo;
    }

    public static void saveSosMorseCode(Context context, String morsecode) {
        putValue(context, "sos_morsecode", morsecode);
    }

    public static String getSosMorseCode(Context context) {
        // Falls back to "111222111" both when nothing is stored and when an empty string was
        // saved.
        String morsecode = getValue(context, "sos_morsecode", "111222111");
        if (TextUtils.isEmpty(morsecode)) {
            morsecode = "111222111";
        }
        return morsecode;
    }

    public static void saveMorsePassword(Context context, String password) {
        // Stored as plain text, and read back unchanged by getMorsePassword.
        putValue(context, "evvitix_morse_wenwnePassword_info", password);
    }

    public static String getMorsePassword(Context context) {
        return getValue(context, "evvitix_morse_wenwnePassword_info", null);
    }

    public static void saveMorseTemplate(Context context, String template) {
        putValue(context, "evvitix_morse_template_info", template);
    }

    public static String getMorseTemplate(Context context) {
        return getValue(context, "evvitix_morse_template_info", null);
    }

    //存储开关信息
    public static void saveSwitchInfo(Context context, String switchInfo) {
        putValue(context, "switch_info", switchInfo);
    }

    /**
     * Takes no context and always reads through MyApp.instance. Missing, empty or unparsable data
     * gives an empty list.
     */
    public static List<SwitchInfo> getSwitchInfoList() {
        String switchInfo = getValue(MyApp.instance, "switch_info", null);
        if (TextUtils.isEmpty(switchInfo)) {
            return new ArrayList<>();
        }
        try {
            Type switchinfolistype = new SwitchInfoListType()
                    .getType();
            return GsonUtils.fromJsonType(switchInfo, switchinfolistype);
        } catch (Exception e) {
        }
        return new ArrayList<>();
    }

    /**
     * An unknown type yields a fresh SwitchInfo that is not saved: off, of the asked type.
     */
    public static SwitchInfo findSwitchInfo(int switchType) {
        List<SwitchInfo> switchInfoList = getSwitchInfoList();
        for (SwitchInfo info : switchInfoList) {
            if (info.switchType == switchType) {
                return info;
            }
        }
        // Of the asked type, so that saving or submitting it keeps its type.
        return new SwitchInfo(0, switchType, 0);
    }

    /**
     * When the type already exists, only switchValue is copied into the stored entry and the
     * argument's other fields are ignored. A new type is appended whole. Either way the full list
     * is written back.
     */
    public static void saveSwitchInfoItem(Context context, SwitchInfo switchInfo) {
        List<SwitchInfo> switchInfoList = getSwitchInfoList();
        boolean isExsit = false;
        for (SwitchInfo info : switchInfoList) {
            if (info.switchType == switchInfo.switchType) {
                info.switchValue = switchInfo.switchValue;
                isExsit = true;
                break;
            }
        }
        if (!isExsit) {
            switchInfoList.add(switchInfo);
        }
        saveSwitchInfo(context, GsonUtils.toJson(switchInfoList));
    }

    public static void clearNotices(Context context) {
        // Empties both notice caches, the one read by getNoticeData and the one read by
        // getSysNoticeData.
        putValue(context, "cache_notice_data", null);
        putValue(context, "cache_sys_notice_data", null);
    }

    public static void saveNoticeData(Context context, AllNoticeBean noticeData) {
        String value = GsonUtils.toJson(noticeData);
        putValue(context, "cache_notice_data", value);
    }

    public static AllNoticeBean getNoticeData(Context context) {
        String value = getValue(context, "cache_notice_data", null);
        // A missing entry yields an empty notice bean with an empty list; stored text is parsed
        // without a catch.
        if (value == null) {
            AllNoticeBean noticeData = new AllNoticeBean();
            noticeData.setDataList(new ArrayList<>());
            return noticeData;
        }
        return GsonUtils.fromJson(value, AllNoticeBean.class);
    }

    public static void saveSysNoticeData(Context context, AllNoticeBean noticeData) {
        String value = GsonUtils.toJson(noticeData);
        putValue(context, "cache_sys_notice_data", value);
    }

    public static AllNoticeBean getSysNoticeData(Context context) {
        String value = getValue(context, "cache_sys_notice_data", null);
        // Same rule as getNoticeData, applied to the system notice key.
        if (value == null) {
            AllNoticeBean noticeData = new AllNoticeBean();
            noticeData.setDataList(new ArrayList<>());
            return noticeData;
        }
        return GsonUtils.fromJson(value, AllNoticeBean.class);
    }

    public static void saveShareTodaySleepData(Context context, boolean isShareTodaySleepData) {
        // Stored as "true" or "false" by string concatenation.
        putValue(context, "isShareTodaySleepData", "" + isShareTodaySleepData);
    }

    public static boolean isShareTodaySleepData(Context context) {
        String raw = getValue(context, "isShareTodaySleepData", "false");
        // Only the exact text "true" counts; the "false" default and any other stored text give
        // false.
        if (raw.equals("true")) {
            return true;
        }
        return false;
    }

    public static void saveUserLocation(Context context, WenLocation location) {
        // A null location is ignored, so the previously saved location stays.
        if (location == null) {
            return;
        }
        putValue(context, "evvitix_user_location", GsonUtils.toJson(location));
    }

    public static WenLocation getUserLocation(Context context) {
        String value = getValue(context, "evvitix_user_location", null);
        // Returns null when the entry is empty or the JSON fails to parse.
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        try {
            return GsonUtils.fromJson(value, WenLocation.class);
        } catch (Exception e) {
        }
        return null;
    }

    public static void saveTemperatureAutoCheckBean(Context context, String temperatureBean) {
        putValue(context, "evvitix_temperature_auto_check_bean", temperatureBean);
    }

    //获取温度自动检测信息
    public static TemperatureAutoCheckInfo getTemperatureAutoCheckInfo(Context context) {
        String temperatureAutoCheckInfo = getValue(context, "evvitix_temperature_auto_check_bean", "");
        // Returns null when nothing is stored. Parse errors are not caught.
        if (TextUtils.isEmpty(temperatureAutoCheckInfo)) {
            return null;
        }
        return GsonUtils.fromJson(temperatureAutoCheckInfo, TemperatureAutoCheckInfo.class);
    }

    public static void saveCountryCode(Context context, String countryCode) {
        putValue(context, "country_code", countryCode);
    }

    public static String getCountryCode(Context context) {
        // Returns "+86" until a code has been saved.
        return getValue(context, "country_code", "+86");
    }

    public static void saveCountryName(Context context, String countryName) {
        putValue(context, "country_name", countryName);
    }

    public static String getCountryName(Context context) {
        // When no name is saved, the default comes from a string resource, so it follows the app's
        // resource locale.
        return getValue(context, "country_name", context.getString(R.string.account_text_code_china));
    }

    public static void saveDeviceSerialNum(Context context, String deviceId, String serialNum) {
        // One entry per device, with no separator. For example, deviceId "d1" uses
        // "device_serial_num_dbd1".
        putValue(context, "device_serial_num_db" + deviceId, serialNum);
    }

    public static String getDeviceSerialNum(Context context, String deviceId) {
        return getValue(context, "device_serial_num_db" + deviceId, null);
    }

    //是否有新商品
    public static boolean hasNewGoods(Context context, String date) {
        // Compares the given value with the last saved click as numbers. If "100" is saved, "150"
        // gives true and "100" gives false. With nothing saved the default "0" applies, so any
        // positive value gives true. Non-numeric input is caught and gives false.
        try {
            String lastclicked = AppDataCache.getValue(context, "new_goods_clicked", "0");
            long lastclick = Long.parseLong(lastclicked);
            long newgood = Long.parseLong(date);
            if (newgood > lastclick) {
                return true;
            }
        } catch (Exception e) {
            // ignore exception
        }
        return false;
    }

    public static void saveNewGoodsClicked(Context context, long date) {
        // Stored as a decimal string so that hasNewGoods can parse it with Long.parseLong.
        AppDataCache.putValue(context, "new_goods_clicked", "" + date);
    }

    public static void saveMusicPlayMode(Context context, int mode) {
        AppDataCache.putValue(context, "cache_music_play_mode", String.valueOf(mode));
    }

    public static int getMusicPlayMode(Context context) {
        // Defaults to mode 2 when unset. A non-numeric stored value makes parseInt throw.
        String value = AppDataCache.getValue(context, "cache_music_play_mode", "2");
        return Integer.parseInt(value);
    }

    public static int getMusicLimitMinute(Context context) {
        // Defaults to 20 minutes when unset.
        String value = AppDataCache.getValue(context, "cache_music_limit_minute", "20");
        return Integer.parseInt(value);
    }

    public static void saveMusicLimitMinute(Context context, int minute) {
        AppDataCache.putValue(context, "cache_music_limit_minute", String.valueOf(minute));
    }

    public static void saveSelectTrack(Context context, Track track) {
        String json = GsonUtils.toJson(track);
        AppDataCache.putValue(context, "cache_music_select_track", json);
    }

    public static Track getMusicSelectTrack(Context context) {
        // Uses "" as the default, so length 0 means nothing is saved, and the method then returns
        // null.
        String value = AppDataCache.getValue(context, "cache_music_select_track", "");
        if (value.length() > 0) {
            return GsonUtils.fromJson(value, Track.class);
        }
        return null;
    }

    public static void saveSelectTabIndex(Context context, int index) {
        AppDataCache.putValue(context, "cache_music_select_tab_index", String.valueOf(index));
    }

    public static int getMusicSelectTabIndex(Context context) {
        String value = AppDataCache.getValue(context, "cache_music_select_tab_index", "0");
        return Integer.parseInt(value);
    }

    public static void saveSelectTabAlbumId(Context context, int albumId) {
        AppDataCache.putValue(context, "cache_music_select_tab_albumid", String.valueOf(albumId));
    }

    public static int getMusicSelectTabAlbumId(Context context) {
        String value = AppDataCache.getValue(context, "cache_music_select_tab_albumid", "0");
        return Integer.parseInt(value);
    }

    public static void saveMusicAlbumList(Context context, List<? extends MusicAlbumBean> albums) {
        AppDataCache.putValue(context, "cache_music_album_list", GsonUtils.toJson(albums));
    }

    public static List<MusicAlbumBean> getMusicAlbumList(Context context) {
        // Unlike most list getters here, this returns null rather than an empty list when nothing
        // is stored, and parse errors are not caught.
        String value = AppDataCache.getValue(context, "cache_music_album_list", "");
        if (value.length() > 0) {
            Type albumlisttype = new MusicAlbumListType()
                    .getType();
            return GsonUtils.fromJsonType(value, albumlisttype);
        }
        return null;
    }

    /**
     * Generic write by caller-chosen key. putValue still adds the "wendata_" prefix, so values
     * written here are read back only through this class.
     */
    public static void setCachedValue(Context context, String key, String value) {
        AppDataCache.putValue(context, key, value);
    }

    public static String getRawValue(Context context, String key) {
        return AppDataCache.getValue(context, key, null);
    }

    public static void saveMineData(Context context, String mineDate) {
        AppDataCache.putValue(context, "evvitix_mine_data", mineDate);
    }

    public static String getMineData(Context context) {
        return AppDataCache.getValue(context, "evvitix_mine_data", null);
    }

    public static void setLoginType(Context context, int loginType) {
        // Stored as a decimal string under "evvitix_login_type".
        AppDataCache.putValue(context, "evvitix_login_type", String.valueOf(loginType));
    }

    public static void saveEvvitixIdType(Context context, int idType) {
        AppDataCache.putValue(context, "evvitix_id_type", String.valueOf(idType));
    }

    public static int getEvvitixIdType(Context context) {
        // Defaults to 0. A non-numeric stored value makes parseInt throw.
        return Integer.parseInt(AppDataCache.getValue(context, "evvitix_id_type", "0"));
    }

    public static void saveDownloadId(Context context, long downloadId) {
        AppDataCache.putValue(context, "evvitix_dl_id", String.valueOf(downloadId));
    }

    public static long getDownloadId(Context context) {
        // Defaults to -1 when no download id has been saved.
        return Long.parseLong(AppDataCache.getValue(context, "evvitix_dl_id", "-1"));
    }

    public static void saveDownloadName(Context context, String downloadName) {
        AppDataCache.putValue(context, "evvitix_dl_name", downloadName);
    }

    public static String getDownloadName(Context context) {
        // Falls back to a fixed file name when none has been saved.
        return AppDataCache.getValue(context, "evvitix_dl_name", "example-app.apk");
    }

    public static void saveLanguage(Context context, String language) {
        AppDataCache.putValue(context, "evvitix_language_info", language);
    }

    public static String getLanguage(Context context) {
        String value = AppDataCache.getValue(context, "evvitix_language_info", null);
        // A saved language is used only when it contains "_". "en_US" is returned as is, while
        // "en" is ignored and the device locale is used instead.
        if (!TextUtils.isEmpty(value) && value.contains("_")) {
            // Both here and below, the scripted form "zh_CN_#Hans" is turned into "zh_CN", so
            // callers and the meditation cache key see one Simplified Chinese form.
            if (!TextUtils.isEmpty(value) && value.equals("zh_CN_#Hans")) {
                value = "zh_CN";
            }
            return value;
        }
        // Without a usable saved value, the current configuration's locale string is returned,
        // with the same "zh_CN" normalization.
        Configuration config = context.getResources().getConfiguration();
        if (config.locale.toString().equals("zh_CN_#Hans")) {
            return "zh_CN";
        }
        return config.locale.toString();
    }

    public static boolean isNonChineseLanguage(Context context) {
        // This is a substring test. "zh_TW" and "en_US" count as non-Chinese, and "zh_CN" does
        // not.
        return !getLanguage(context).contains("zh_CN");
    }

    public static boolean shouldShowPrivacy(Context context) {
        // The privacy notice is due until markPrivacyFlagShown stores "1"; any other stored text
        // still counts as not shown.
        String flag = AppDataCache.getValue(context, "show_privacy_flag", "0");
        return !flag.equals("1");
    }

    public static void markPrivacyFlagShown(Context context) {
        AppDataCache.putValue(context, "show_privacy_flag", "1");
    }

    public static boolean shouldShowChallengeTips(Context context) {
        // Each of these three tip flags starts at "0", meaning "show". Marking a tip as shown
        // stores "1", after which the check returns false.
        return "0".equals(AppDataCache.getValue(context, "is_show_challenge_tips", "0"));
    }

    public static void markChallengeTipsShown(Context context) {
        AppDataCache.putValue(context, "is_show_challenge_tips", "1");
    }

    public static boolean shouldShowSleepCuffTips(Context context) {
        return "0".equals(AppDataCache.getValue(context, "is_show_sleep_cuff_tips", "0"));
    }

    public static void markSleepCuffTipsShown(Context context) {
        AppDataCache.putValue(context, "is_show_sleep_cuff_tips", "1");
    }

    public static boolean shouldShowSleepPhoneTips(Context context) {
        return "0".equals(AppDataCache.getValue(context, "is_show_sleep_phone_tips", "0"));
    }

    public static void markSleepPhoneTipsShown(Context context) {
        AppDataCache.putValue(context, "is_show_sleep_phone_tips", "1");
    }

    public static void resetMapFirstUp(Context context) {
        // Writes "0" to map_first_up. Nothing in this class reads that key.
        AppDataCache.putValue(context, "map_first_up", "0");
    }

    public static void clearSleepRouterFlag(Context context) {
        // Stores null, which clears the sleep router flag.
        AppDataCache.putValue(context, "is_show_sleep_router", null);
    }

    public static void saveOssUrl(Context context, String ossUrl) {
        AppDataCache.putValue(context, "oss_url", ossUrl);
    }

    public static String getOssUrl(Context context) {
        return AppDataCache.getValue(context, "oss_url", null);
    }

    public static void saveStepAddress(Context context, String stepAddress) {
        AppDataCache.putValue(context, "stepAddress", stepAddress);
    }

    public static String getStepAddress(Context context) {
        return AppDataCache.getValue(context, "stepAddress", "");
    }

    public static boolean isSnapModeEnabled(Context context) {
        // Counts as enabled only when the stored value is exactly "10", which is also the default.
        // For example, saveSnapMode(5) turns it off.
        String value = getValue(context, "snap_mode", "10");

        return value.equals("10");
    }

    public static void saveSnapMode(Context context, int snapmdoe) {
        AppDataCache.putValue(context, "snap_mode", String.valueOf(snapmdoe));
    }

    public static void saveStartSnapTime(Context context, long time) {
        AppDataCache.putValue(context, "start_snap_time", String.valueOf(time));
    }

    public static long getStartSnapTime(Context context) {
        // Defaults to 0 when no start time has been saved.
        return Long.parseLong(AppDataCache.getValue(context, "start_snap_time", "0"));
    }

    //相机美颜类型
    public static void saveCameraBeautyType(Context context, int mode) {
        AppDataCache.putValue(context, "camera_beauty_type", String.valueOf(mode));
    }

    /**
     * Parses the stored decimal string or falls back to a fixed default: 0 here, and 3, 1, 2, 1
     * and 1 for the delay, continuous, ratio, light and light-mode getters below. A non-numeric
     * stored value makes parseInt throw.
     */
    public static int getCameraBeautyType(Context context) {
        String value = AppDataCache.getValue(context, "camera_beauty_type", "0");
        return Integer.parseInt(value);
    }

    //相机延时类型
    public static void saveCameraDelayType(Context context, int type) {
        AppDataCache.putValue(context, "camera_delay_type", String.valueOf(type));
    }

    public static int getCameraDelayType(Context context) {
        String value = AppDataCache.getValue(context, "camera_delay_type", "3");
        return Integer.parseInt(value);
    }

    //相机连拍类型
    public static void saveCameraContinuousType(Context context, int type) {
        AppDataCache.putValue(context, "camera_continous_type", String.valueOf(type));
    }

    public static int getCameraContinuousType(Context context) {
        String value = AppDataCache.getValue(context, "camera_continous_type", "1");
        return Integer.parseInt(value);
    }

    //相机图片比例类型
    public static void saveCameraRatioType(Context context, int type) {
        AppDataCache.putValue(context, "camera_ratio_type", String.valueOf(type));
    }

    public static int getCameraRatioType(Context context) {
        String value = AppDataCache.getValue(context, "camera_ratio_type", "2");
        return Integer.parseInt(value);
    }

    //炫彩闪灯类型
    public static void saveColorfulLightType(Context context, int type) {
        AppDataCache.putValue(context, "colorfulLight_type", String.valueOf(type));
    }

    public static int getColorfulLightType(Context context) {
        String value = AppDataCache.getValue(context, "colorfulLight_type", "1");
        return Integer.parseInt(value);
    }

    //炫彩闪灯模式类型
    public static void saveColorfulLightModeType(Context context, int type) {
        AppDataCache.putValue(context, "colorfulLightMode_type", String.valueOf(type));
    }

    public static int getColorfulLightModeType(Context context) {
        String value = AppDataCache.getValue(context, "colorfulLightMode_type", "1");
        return Integer.parseInt(value);
    }

    public static void saveListenAppType(Context context, int type) {
        // Stored as a decimal string under "listen_app_type".
        AppDataCache.putValue(context, "listen_app_type", String.valueOf(type));
    }

    public static void saveIntValue(Context context, String key, int value) {
        AppDataCache.putValue(context, key, String.valueOf(value));
    }

    /**
     * Returns -2 when the key was never written. A non-numeric stored value makes parseInt throw.
     */
    public static int getIntValue(Context context, String key) {
        String value = AppDataCache.getValue(context, key, String.valueOf(-2));
        return Integer.parseInt(value);
    }

    //能量值
    public static void saveEnergyNumber(Context context, String energyNumber) {
        // Needs a stored login with userInfo, and it reads that from MyApp.instance, not from the
        // context argument. Without it, the field access throws.
        UserInfo userInfo = AppDataCache.getCurrentUserInfo(MyApp.instance);
        int evvitixId = userInfo.evvitixId;
        //构造缓存实体
        DiamondCacheBean diamondCacheBean = new DiamondCacheBean(energyNumber, evvitixId);

        List<DiamondCacheBean> energyList;
        //取数据
        String diamondJson = AppDataCache.getValue(context, "cache_energy_number", null);
        // The first save creates a one-entry list. After that, the stored list is parsed and
        // updated in place.
        if (diamondJson == null) {
            //第一次存，没有缓存
            energyList = new ArrayList<>();
            energyList.add(diamondCacheBean);
        } else {
            //通过json转成实体，往实体里面添加新能量
            Type diamondlisttype = new DiamondCacheListTypeC().getType();
            energyList = GsonUtils.fromJsonType(diamondJson, diamondlisttype);
            // The flag is set when a matching entry was found; every entry with the same evvitixId
            // is updated.
            boolean hasNo = false;
            for (int i = 0; i < energyList.size(); i++) {
                // The loop has no break, so every entry with the same evvitixId receives the new
                // value.
                if (energyList.get(i).getEvvitixId() == evvitixId) {
                    energyList.get(i).setDiamond(energyNumber);
                    hasNo = true;
                }
            }
            if (!hasNo) {
                energyList.add(diamondCacheBean);
            }
            if (energyList == null) {
                energyList = new ArrayList<>();
            }
        }
        //保存数据，覆盖
        putValue(context, "cache_energy_number", GsonUtils.toJson(energyList));
    }

    //获取当前能量值
    public static String getEnergyNumber(Context context) {
        String returnEnergyNumber;
        // Returns "0" when nothing is stored, when no user is logged in, or when the user has no
        // entry; otherwise it returns the user's stored string.
        UserInfo currentUserInfo = AppDataCache.getCurrentUserInfo(MyApp.instance);
        String energyList = AppDataCache.getValue(context, "cache_energy_number", null);
        if (energyList == null) {
            //没数据
            returnEnergyNumber = "0";
        } else {
            //有数据
            Type diamondlistyupey = new DiamondCacheListTypeD().getType();
            List<DiamondCacheBean> energyNumberList = GsonUtils.fromJsonType(energyList, diamondlistyupey);
            for (int i = 0; i < energyNumberList.size(); i++) {
                if (currentUserInfo != null && energyNumberList.get(i).getEvvitixId() == currentUserInfo.evvitixId) {
                    returnEnergyNumber = energyNumberList.get(i).getDiamond();
                    return returnEnergyNumber;
                }
            }
            returnEnergyNumber = "0";
        }
        return returnEnergyNumber;
    }

    //钻石值
    public static void saveDiamondNumber(Context context, String diamondNumber) {
        // Follows the same per-user list pattern as saveEnergyNumber, under
        // "cache_diamond_number", and has the same need for a stored userInfo.
        UserInfo userInfo = AppDataCache.getCurrentUserInfo(MyApp.instance);
        int evvitixId = userInfo.evvitixId;
        //构造缓存实体
        DiamondCacheBean diamondCacheBean = new DiamondCacheBean(diamondNumber, evvitixId);

        List<DiamondCacheBean> diamondList;
        //取数据
        String diamondJson = AppDataCache.getValue(context, "cache_diamond_number", null);
        if (diamondJson == null) {
            //第一次存，没有缓存
            diamondList = new ArrayList<>();
            diamondList.add(diamondCacheBean);
        } else {
            //通过json转成实体，往实体里面添加新钻石值
            Type diamondlisttype = new DiamondCacheListTypeA().getType();
            diamondList = GsonUtils.fromJsonType(diamondJson, diamondlisttype);
            boolean hasNo = false;
            for (int i = 0; i < diamondList.size(); i++) {
                // Every entry for this user id is updated. A user without an entry is appended
                // after the loop.
                if (diamondList.get(i).getEvvitixId() == evvitixId) {
                    diamondList.get(i).setDiamond(diamondNumber);
                    hasNo = true;
                }
            }
            if (!hasNo) {
                diamondList.add(diamondCacheBean);
            }
            if (diamondList == null) {
                diamondList = new ArrayList<>();
            }
        }
        //保存数据，覆盖
        putValue(context, "cache_diamond_number", GsonUtils.toJson(diamondList));
    }

    //获取当前钻石值
    public static String getDiamondNumber(Context context) {
        String returnDiamondNumber;
        // Unlike getEnergyNumber, the fallback is an empty string rather than "0" when there is no
        // data, no user or no entry.
        UserInfo currentUserInfo = AppDataCache.getCurrentUserInfo(MyApp.instance);
        String diamondList = AppDataCache.getValue(context, "cache_diamond_number", null);
        if (diamondList == null) {
            //没数据
            returnDiamondNumber = "";
        } else {
            //有数据
            Type diamondlistyupey = new DiamondCacheListTypeB().getType();
            List<DiamondCacheBean> diamondNumberList = GsonUtils.fromJsonType(diamondList, diamondlistyupey);
            for (int i = 0; i < diamondNumberList.size(); i++) {
                if (currentUserInfo != null && diamondNumberList.get(i).getEvvitixId() == currentUserInfo.evvitixId) {
                    returnDiamondNumber = diamondNumberList.get(i).getDiamond();
                    return returnDiamondNumber;
                }
            }
            returnDiamondNumber = "";
        }
        return returnDiamondNumber;
    }

    //保存设备id集合
    public static void saveDeviceId(Context context, String deviceId) {
        // Keeps the device list in insertion order without duplicates, and records the last device
        // on every call. With ["a","b"], saving "b" leaves the list unchanged but sets the last
        // device to "b".
        String deviceIdInfo = AppDataCache.getValue(context, "cache_deviceId", null);
        List<String> list;
        if (deviceIdInfo == null) {
            list = new ArrayList<>();
            list.add(deviceId);
        } else {
            Type devicelitttype = new StringListTypeA()
                    .getType();
            list = GsonUtils.fromJsonType(deviceIdInfo, devicelitttype);
            HashSet<String> set = new HashSet<>(list);
            // The HashSet is used only for the membership check; the ordered list is what gets
            // stored.
            if (set.add(deviceId)) {
                //不存在
                list.add(deviceId);
            }
        }
        LogUtils.a(new Object[]{"rogue", "deviceId =" + GsonUtils.toJson(list)});
        // Runs before the list is written, so the last device id is updated even for a device that
        // is already known.
        setLastDeviceId(context, deviceId);
        putValue(context, "cache_deviceId", GsonUtils.toJson(list));
    }

    public static List<String> getDeviceIdList(Context context) {
        // Returns an empty list when nothing is stored. Stored text is parsed without a catch.
        String deviceIdInfo = AppDataCache.getValue(context, "cache_deviceId", null);
        if (deviceIdInfo == null) {
            return new ArrayList<>();
        }
        Type devicelistyupey = new StringListTypeB().getType();
        return GsonUtils.fromJsonType(deviceIdInfo, devicelistyupey);
    }

    public static String getLastDeviceId(Context context) {
        // Returns "" until saveDeviceId has recorded a device.
        return AppDataCache.getValue(context, "cache_last_deviceId", "");
    }

    /**
     * Package-private; within this class, only saveDeviceId calls it.
     */
    static void setLastDeviceId(Context context, String deviceId) {
        AppDataCache.putValue(context, "cache_last_deviceId", deviceId);
    }

    /**
     * Reads by caller-chosen key with a null default. findUserVip uses it to read "vip_contact".
     */
    public static String getValueByKey(Context context, String key) {
        return getValue(context, key, null);
    }

    public static void setCachedValueAlias(Context context, String key, String value) {
        putValue(context, key, value);
    }

    public static void saveSportRemindSwitch(Context context, Byte b) {
        // The Byte is stored as its int value, so (byte) 1 is stored as "1". A null Byte throws.
        putValue(context, "sport_remind_switch", String.valueOf(b.intValue()));
    }

    public static int getSportRemindSwitch(Context context) {
        // Defaults to 1 when unset.
        String value = AppDataCache.getValue(context, "sport_remind_switch", "1");
        return Integer.parseInt(value);
    }

    public static void saveFontValue(Context context, int fontValue) {
        putValue(context, "cache_count_font_value", String.valueOf(fontValue));
    }

    public static int getFontValue(Context context) {
        // Defaults to 0 when no font value has been saved.
        String fontValue = AppDataCache.getValue(context, "cache_count_font_value", "0");
        return Integer.parseInt(fontValue);
    }

    public static void saveShowMoreContextFlag(Context context, boolean isShow) {
        // Stored as "true" or "false".
        putValue(context, "cache_count_show_more_context_flag", String.valueOf(isShow));
    }

    public static boolean isShowMoreContext(Context context) {
        // The default "0" is not "true", so Boolean.parseBoolean gives false until true is saved.
        String showFlag = AppDataCache.getValue(context, "cache_count_show_more_context_flag", "0");
        return Boolean.parseBoolean(showFlag);
    }

    public static void saveLuckyMoneyRemind(Context context, String s) {
        putValue(context, "lucky_money_remind", s);
    }

    public static boolean isLuckyMoneyRemind(Context context) {
        // Counts as on until something other than "1" is saved.
        return getValue(context, "lucky_money_remind", "1").equals("1");
    }

    public static void saveReceivedSleepReward(Context context, String stage) {
        putValue(context, "received_sleep_reward", stage);
    }

    /**
     * Only one stage is kept. After "2" is saved, stage "2" gives true and stage "1" gives false.
     * With nothing saved, the result is false.
     */
    public static boolean isReceivedSleepReward(Context context, String stage) {
        String received = getValue(context, "received_sleep_reward", null);
        if (received == null) {
            return false;
        }
        if (received.equals(stage)) {
            return true;
        }
        return false;
    }

    public static void saveUserTimeAlbums(Context context, List<TimeAlbumModel.UserTimeAlbum> albums) {
        putValue(context, "user_timealbums", GsonUtils.toJson(albums));
    }

    public static void saveUserHistoryTimeAlbums(Context context, List<TimeAlbumModel.UserTimeAlbum> albums) {
        putValue(context, "user_history_timealbums", GsonUtils.toJson(albums));
    }

    public static List<TimeAlbumModel.UserTimeAlbum> getUserTimeAlbums(Context context) {
        String value = getValue(context, "user_timealbums", null);
        // Missing, empty or unparsable data becomes an empty list through parseTimeAlbums.
        return parseTimeAlbums(value);
    }

    public static List<TimeAlbumModel.UserTimeAlbum> getUserHistoryTimeAlbums(Context context) {
        String value = getValue(context, "user_history_timealbums", null);
        return parseTimeAlbums(value);
    }

    /**
     * Puts the new album first, so the stored list runs newest to oldest.
     */
    public static void addUserTimeAlbum(Context context, TimeAlbumModel.UserTimeAlbum timeAlbum) {
        List<TimeAlbumModel.UserTimeAlbum> albums = getUserTimeAlbums(context);
        albums.add(0, timeAlbum);
        saveUserTimeAlbums(context, albums);
    }

    public static void saveEndCuffSleepTime(Context context, long time) {
        putValue(context, "end_cuff_sleep_time", String.valueOf(time));
    }

    public static long getEndCuffSleepTime(Context context) {
        // This and the other long getters below default to 0 when unset. Non-numeric stored text
        // makes parseLong throw.
        String time = getValue(context, "end_cuff_sleep_time", "0");
        return Long.parseLong(time);
    }

    public static void saveStartCuffSleepTime(Context context, long time) {
        putValue(context, "start_cuff_sleep_time", String.valueOf(time));
    }

    public static long getStartCuffSleepTime(Context context) {
        String time = AppDataCache.getValue(context, "start_cuff_sleep_time", "0");
        return Long.parseLong(time);
    }

    public static void clearAlarmCache(Context context) {
        // Stores an empty string, not null, so getAlarmList handles it through
        // fromJsonListOrDefault rather than through its null branch.
        putValue(context, "alarm_clock_cache", "");
    }

    public static void saveAlarmList(Context context, List<AlarmBean> alarmList) {
        // Copies the alarms into a new ArrayList before serializing; the caller's list is left
        // unchanged.
        List<AlarmBean> resultAlarmClockSqlInfoList = new ArrayList<>();
        resultAlarmClockSqlInfoList.addAll(alarmList);

        putValue(context, "alarm_clock_cache", GsonUtils.toJson(resultAlarmClockSqlInfoList));
    }

    /**
     * 拿到当前的闹钟列表
     */
    public static List<AlarmBean> getAlarmList(Context context) {
        List<AlarmBean> alarmList;
        String alarmListString = AppDataCache.getValue(context, "alarm_clock_cache", null);
        if (alarmListString == null) {
            alarmList = new ArrayList<>();
        } else {
            Type alarmcacetype = new AlarmBeanListToken()
                    .getType();
            // A null result from the parser, which is the default passed here, is replaced below
            // with an empty list.
            alarmList = GsonUtils.fromJsonListOrDefault(alarmListString, alarmcacetype, null);
            if (alarmList == null) {
                alarmList = new ArrayList<>();
            }
        }
        return alarmList;
    }

    public static void saveStartSleepTime(Context context, long time) {
        putValue(context, "start_sleep_time", String.valueOf(time));
    }

    public static long getStartSleepTime(Context context) {
        String sleepTime = getValue(context, "start_sleep_time", "0");
        return Long.parseLong(sleepTime);
    }

    /** Start of the sleep period last set on the sleep screen (epoch ms, 0 when none). */
    public static void saveSleepStartTime(Context context, long time) {
        putValue(context, "sleep_start_time", String.valueOf(time));
    }

    public static long getSleepStartTime(Context context) {
        // Defaults to 0 when unset; non-numeric stored text makes parseLong throw.
        return Long.parseLong(getValue(context, "sleep_start_time", "0"));
    }

    /** End of the sleep period last set on the sleep screen (epoch ms, 0 when none). */
    public static void saveSleepEndTime(Context context, long time) {
        putValue(context, "sleep_end_time", String.valueOf(time));
    }

    public static long getSleepEndTime(Context context) {
        return Long.parseLong(getValue(context, "sleep_end_time", "0"));
    }

    /** Day ("yyyy-MM-dd") the sleep data was last synced again from the device. */
    public static void saveResyncDate(Context context, String date) {
        putValue(context, "resync_date", date);
    }

    /** Whether the sleep rank animation was already shown on the day ("yyyy-MM-dd"). */
    public static boolean isRankAnimShown(Context context, String date) {
        // Only the last date shown is kept, so the answer is true only for that exact string. A
        // null date throws.
        return date.equals(getValue(context, "rank_anim_date", ""));
    }

    public static void saveRankAnimShown(Context context, String date) {
        putValue(context, "rank_anim_date", date);
    }

    /** Index in the sleep music list of the track last played. */
    public static void saveTrackPosition(Context context, int position) {
        putValue(context, "track_position", String.valueOf(position));
    }

    public static int getTrackPosition(Context context) {
        // Defaults to position 0 when unset.
        return Integer.parseInt(getValue(context, "track_position", "0"));
    }

    public static void saveStartSleepType(Context context, long sleepTime) {
        // Despite the name, this stores a long value as a decimal string.
        putValue(context, "start_sleep_Type", String.valueOf(sleepTime));
    }

    public static long getStartSleepType(Context context) {
        String sleepTime = getValue(context, "start_sleep_Type", "0");
        return Long.parseLong(sleepTime);
    }

    public static void saveSleepRemindBean(Context context, String sleepRemindBean) {
        putValue(context, "evvitix_sleep_remind_bean", sleepRemindBean);
    }

    /**
     * Never returns null: with nothing stored, the reminder's default settings come back, switched off.
     */
    public static SleepRemindInfo getSleepRemindInfo(Context context) {
        String byValueKey = getValue(context, "evvitix_sleep_remind_bean", "");
        if (TextUtils.isEmpty(byValueKey)) {
            // A default RecordBean is serialized and read back as SleepRemindInfo, which copies
            // its defaults into fields with matching JSON names. The switch is then forced to "0".
            SleepRemindInfo info = GsonUtils.fromJson(GsonUtils.toJson(new SleepRemindBean.RecordBean()), SleepRemindInfo.class);
            info.setSwitchValue("0");
            return info;
        }
        // A stored value is parsed without a catch.
        return GsonUtils.fromJson(byValueKey, SleepRemindInfo.class);
    }

    public static void saveSleepTimeBean(Context context, String sleepTimeBean) {
        putValue(context, "evvitix_sleep_time_bean", sleepTimeBean);
    }

    public static SleepTimeIntervalSettingInfo getSleepTimeIntervalSetting(Context context) {
        String byValueKey = getValue(context, "evvitix_sleep_time_bean", "");
        // An empty entry gives a freshly built SleepTimeIntervalSettingInfo with its default
        // values.
        if (TextUtils.isEmpty(byValueKey)) {
            return new SleepTimeIntervalSettingInfo();
        }
        return GsonUtils.fromJson(byValueKey, SleepTimeIntervalSettingInfo.class);
    }

    public static void saveAdvertiseLinkUrl(Context context, String advertiseLinkUrl) {
        putValue(context, "advertiseLinkUrl", advertiseLinkUrl);
    }

    public static String getAdvertiseLinkUrl(Context context) {
        // All three advertise getters return "" when nothing has been saved.
        return getValue(context, "advertiseLinkUrl", "");
    }

    public static void saveAdvertiseUrl(Context context, String advertiseUrl) {
        putValue(context, "advertiseUrl", advertiseUrl);
    }

    public static String getAdvertiseUrl(Context context) {
        return getValue(context, "advertiseUrl", "");
    }

    public static void saveAdvertiseUrlLogo(Context context, String advertiseUrlLogo) {
        putValue(context, "advertiseUrlLogo", advertiseUrlLogo);
    }

    public static String getAdvertiseUrlLogo(Context context) {
        return getValue(context, "advertiseUrlLogo", "");
    }

    /**
     * Loads the device's model, or a fresh one, then sets the count and today's "yyyyMMdd" date
     * and writes it back. The stored count is therefore always dated the day of the last save. For
     * example, deviceId "d1" uses "device_step_model_d1".
     */
    public static void saveStepNum(Context context, String deviceId, int stepNum) {
        StepModel stepModel = getStepModel(context, deviceId);
        stepModel.setStepNum(stepNum);
        String date = DateUtils.formatDate(System.currentTimeMillis(), "yyyyMMdd");
        stepModel.setDate(date);
        String key = "device_step_model_" + deviceId;
        putValue(context, key, GsonUtils.toJson(stepModel));
    }

    /**
     * Does not check the stored date against today. Any parse failure gives a new model for today
     * with 0 steps.
     */
    public static StepModel getStepModel(Context context, String deviceId) {
        String key = "device_step_model_" + deviceId;
        String raw = getValue(context, key, null);

        StepModel instance = null;
        try {
            instance = GsonUtils.fromJson(raw, StepModel.class);
        } catch (Exception e) {
        }
        if (instance == null) {
            instance = new StepModel(deviceId, DateUtils.formatDate(System.currentTimeMillis(),
                    "yyyyMMdd"), 0);
        }
        return instance;
    }

    public static void addStepPostedDate(Context context, String date) {
        // Appends without checking for duplicates, so posting the same date twice stores it twice.
        List<String> postedDates = GsonUtils.fromJsonListOrDefault(getValue(context, "step_posted_date", null),
                new StringListTokenO().getType(), null);
        if (postedDates == null) postedDates = new ArrayList<>();
        postedDates.add(date);
        putValue(context, "step_posted_date", GsonUtils.toJson(postedDates));
    }

    public static void addSleepPostedDate(Context context, String date) {
        List<String> postedDates = GsonUtils.fromJsonListOrDefault(getValue(context, "sleep_posted_date", null),
                new StringListTokenP().getType(), null);
        if (postedDates == null) postedDates = new ArrayList<>();
        postedDates.add(date);
        putValue(context, "sleep_posted_date", GsonUtils.toJson(postedDates));
    }

    public static void removeSleepPostedDate(Context context, String date) {
        List<String> postedDates = GsonUtils.fromJsonListOrDefault(getValue(context, "sleep_posted_date", null),
                new StringListTokenQ().getType(), null);
        if (postedDates == null) postedDates = new ArrayList<>();
        // List.remove(Object) drops only the first occurrence. ["a","a"] becomes ["a"], and an
        // absent date leaves the list as it was.
        postedDates.remove(date);
        putValue(context, "sleep_posted_date", GsonUtils.toJson(postedDates));
    }

    public static void clearPostedDates(Context context) {
        // Both lists are set to "", and the is...Posted readers then fall back to an empty list
        // when parsing yields null.
        putValue(context, "sleep_posted_date", "");
        putValue(context, "step_posted_date", "");
    }

    public static void addSet365DialogShown(Context context, String date) {
        // Records a date each time it is called, duplicates included; isSet365DialogShown checks
        // membership.
        List<String> shown = GsonUtils.fromJsonListOrDefault(getValue(context, "set365DialogShow", null),
                new StringListTokenS().getType(), null);
        if (shown == null) shown = new ArrayList<>();
        shown.add(date);
        putValue(context, "set365DialogShow", GsonUtils.toJson(shown));
    }

    public static void addSleepAdjustDate(Context context, String date) {
        // Appends the date for isSleepAdjustDate to find later.
        List<String> shown = GsonUtils.fromJsonListOrDefault(getValue(context, "sleep_adjust_date", null),
                new StringListTokenT().getType(), null);
        if (shown == null) shown = new ArrayList<>();
        shown.add(date);
        putValue(context, "sleep_adjust_date", GsonUtils.toJson(shown));
    }

    public static List<String> getSleepPicCache(Context context) {
        // A missing entry or unparsable data gives an empty list of paths.
        String shown;
        shown = getValue(context, "sleep_pic_cache", null);
        List<String> shownDates;
        if (shown == null) {
            shownDates = new ArrayList<>();
        } else {
            Type sleeppiccache = new StringListTypeC()
                    .getType();
            shownDates = GsonUtils.fromJsonListOrDefault(shown, sleeppiccache, null);
            if (shownDates == null) {
                shownDates = new ArrayList<>();
            }
        }
        return shownDates;
    }

    public static void saveSleepPicCache(Context context, List<String> picPathList) {
        // Serializes a copy of the paths; the caller's list is not kept.
        List<String> saves = new ArrayList<>();
        saves.addAll(picPathList);

        putValue(context, "sleep_pic_cache", GsonUtils.toJson(saves));
    }

    /**
     * This membership check, and the three below, treat a missing entry or a parse result of null
     * as an empty list, so the answer is then false.
     */
    public static boolean isStepPosted(Context context, String date) {
        String raw = getValue(context, "step_posted_date", null);
        List<String> shown;
        if (raw == null) {
            shown = new ArrayList<>();
        } else {
            shown = GsonUtils.fromJsonListOrDefault(raw, new StringListTokenU().getType(), null);
            if (shown == null) {
                shown = new ArrayList<>();
            }
        }
        return shown.contains(date);
    }

    public static boolean isSleepPostedDate(Context context, String date) {
        String raw = getValue(context, "sleep_posted_date", null);
        List<String> shown;
        if (raw == null) {
            shown = new ArrayList<>();
        } else {
            shown = GsonUtils.fromJsonListOrDefault(raw, new StringListTokenV().getType(), null);
            if (shown == null) {
                shown = new ArrayList<>();
            }
        }
        return shown.contains(date);
    }

    public static boolean isSet365DialogShown(Context context, String date) {
        String raw = getValue(context, "set365DialogShow", null);
        List<String> shown;
        if (raw == null) {
            shown = new ArrayList<>();
        } else {
            shown = GsonUtils.fromJsonListOrDefault(raw, new StringListTokenW().getType(), null);
            if (shown == null) {
                shown = new ArrayList<>();
            }
        }
        return shown.contains(date);
    }

    public static boolean isSleepAdjustDate(Context context, String date) {
        String raw = getValue(context, "sleep_adjust_date", null);
        List<String> shown;
        if (raw == null) {
            shown = new ArrayList<>();
        } else {
            shown = GsonUtils.fromJsonListOrDefault(raw, new StringListTokenY().getType(), null);
            if (shown == null) {
                shown = new ArrayList<>();
            }
        }
        return shown.contains(date);
    }

    public static int getTodaySteps(Context context) {
        // Uses the "yyyy-MM-dd" pattern in the default locale, unlike the "yyyyMMdd" date that
        // saveStepNum stores.
        Date curDate = new Date(System.currentTimeMillis());
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        String curTime = formatter.format(curDate);
        // Opens the "basepedo" database before querying. Only the first row found for today is
        // used, and its step string is parsed as an int.
        DbUtils.init(context, "basepedo");
        List<StepData> step = DbUtils.queryByField(StepData.class, "today", new String[]{curTime});
        if (step.size() == 0 || step.isEmpty()) {
            return 0;
        } else {
            return Integer.parseInt(step.get(0).getStep());
        }
    }

    /**
     * Does not call DbUtils.init itself; getTodaySteps is the method here that does. With no row
     * for today, a new row is saved. With exactly one row, that row is replaced. With more than
     * one row, nothing is written.
     */
    public static void saveTodaySteps(int steps) {
        Date curDate = new Date(System.currentTimeMillis());
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        String curTime = formatter.format(curDate);
        List<StepData> stepDatas = DbUtils.queryByField(StepData.class, "today", new String[]{curTime});
        if (stepDatas.size() == 0 || stepDatas.isEmpty()) {
            StepData step = new StepData();
            step.setToday(curTime);
            step.setStep("" + steps);
            DbUtils.save(step);
        } else if (stepDatas.size() == 1) {
            StepData stepData = stepDatas.get(0);
            stepData.setStep("" + steps);
            DbUtils.insertAndReplace(stepData);
        }
    }

    //保存当天睡眠分析
    public static void saveTodaySleepAnalyze(Context context, TodaySleepMsgBean bean) {
        // A null bean stores null, which makes getTodaySleepAnalyze return null.
        putValue(context, "today_sleep_analyze", bean != null ? GsonUtils.toJson(bean) : null);
    }

    public static TodaySleepMsgBean getTodaySleepAnalyze(Context context) {
        String json = getValue(context, "today_sleep_analyze", null);
        if (null == json) {
            return null;
        }
        // Stored text is parsed without a catch.
        return GsonUtils.fromJson(json, TodaySleepMsgBean.class);
    }

    /**
     * Stored inside the login model, not under a key of its own. With no login stored, the lovers
     * info is dropped.
     */
    public static void saveLoversInfo(Context context, UserLovers userLoversInfo) {
        LoginModel loginModel = getLoginModel(context);
        if (loginModel == null) {
            return;
        }
        loginModel.userLoversInfo = userLoversInfo;
        saveLoginInfo(context, GsonUtils.toJson(loginModel));
    }

    public static UserLovers getUserLovers(Context context) {
        UserLovers userLovers = null;
        LoginModel loginModel = getLoginModel(context);
        if (loginModel == null) {
            return null;
        }
        // Comes from the login model and is null when no login is stored.
        userLovers = loginModel.userLoversInfo;
        return userLovers;
    }

    public static void saveUserLovers(Context context, String raw) {
        // Parses the raw JSON and stores it in the login model through saveLoversInfo; parse
        // errors are not caught.
        UserLovers userLovers = GsonUtils.fromJson(raw, UserLovers.class);
        AppDataCache.saveLoversInfo(context, userLovers);
    }

    public static void saveUserToken(Context context, String userToken) {
        // Writes its own "UserToken" key. getUserToken reads the token from the login model
        // instead.
        putValue(context, "UserToken", userToken);
    }

    /**
     * Every accessor in this class reads through here. The key gets the "wendata_" prefix, so
     * "oss_url" becomes "wendata_oss_url", and the default comes back when the store has no entry.
     * Each read is logged with the full key.
     */
    public static String getValue(Context context, String key, String defaultValue) {
        if (context == null) {
            context = MyApp.instance;
        }
        key = "wendata_" + key;
        String value = LocalDataCache.getInstance(context).getValue(key, defaultValue);
        LogUtils.a(new Object[]{TAG, "LocalDBManager getValueByKey => key = " + key});
        return value;
    }

    /**
     * Must add the same "wendata_" prefix as getValue so that the two operations refer to the same
     * entry. Writes are not logged.
     */
    public static void putValue(Context context, String key, String value) {
        if (context == null) {
            context = MyApp.instance;
        }

        key = "wendata_" + key;
        LocalDataCache.getInstance(context).save(new LocalDataMode(key, value));
    }

    public static void clearLocalDatabase() {
        // Calls clear() on the LocalDataCache instance from MyApp.instance, the same instance that
        // getValue and putValue use.
        LocalDataCache.getInstance(MyApp.instance).clear();
    }

}
