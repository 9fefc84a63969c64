// Part of the server stand-in (stubs.server.ServerStub): the state it keeps from what the app sends.
package stubs.server;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Everything the server stand-in knows, in memory: accounts, the SMS codes it has sent, and the
 * app's start-up configuration.
 */
public class State {

    /** An account. info holds the user fields as the app sent or changed them. */
    public static class User {
        public final int evvitixId;
        public final String countryCode;
        public final String phoneId;
        public String password;
        public String token;
        public long expireTime;
        public String userSig;
        public int logins;
        public final JsonObject info = new JsonObject();
        /** What the user index answers: device list, switches, contacts, passwords ... as the parts store them. */
        public final Map<String, Object> index = new ConcurrentHashMap<>();
        /** The couple record (UserLovers: loversId, loverSts, loversUserInfo ...), null while the user has no partner. */
        public JsonObject lovers;
        /** The user's notices (AllNoticeBean.DataListBean fields), oldest first; state 1 new, 2 read, 3 deleted. */
        public final List<JsonObject> notices = new ArrayList<>();
        /** The feedback the user sent (dealUserAdvice bodies), oldest first. */
        public final List<JsonObject> advices = new ArrayList<>();
        /** Shop: the user's colour jewels (the exchange currency) and wallet money in yuan. */
        public int colorJewels;
        public double walletMoney;
        /** Delivery addresses (CheckRecvAddrBean fields) and orders (ids "O" + number), oldest first. */
        public final List<JsonObject> addresses = new ArrayList<>();
        public final List<JsonObject> orders = new ArrayList<>();
        /** Energy, and the sign-in streak: days in a row and the last day signed ("yyyyMMdd"). */
        public int energy;
        public int signInDays;
        public String lastSignInDay;
        /** The friends who joined on this user's invitation (invite records), oldest first. */
        public final List<JsonObject> invitations = new ArrayList<>();
        /** The last position the phone reported (postionHeartBeat: longitude, latitude, time), null before. */
        public JsonObject position;
        /** The finished tasks (State.missions ids) whose reward the user took. */
        public final java.util.Set<Integer> claimedTasks = ConcurrentHashMap.newKeySet();
        /** The tasks (State.missions ids) the app reported done (finishNoRedisLimitTask's record). */
        public final java.util.Set<Integer> finishedTasks = ConcurrentHashMap.newKeySet();
        /** The event codes (State.eventCodes) whose diamonds the user took. */
        public final java.util.Set<String> eventCodesTaken = ConcurrentHashMap.newKeySet();
        /** The pick in use (a State.picks id, 0 none) and the minerals it dug, not yet collected (id, num). */
        public int pickId;
        public final List<JsonObject> minerals = new ArrayList<>();
        /** The step challenges joined (MyChallenteBean fields and joinDay "yyyy-MM-dd"), oldest first. */
        public final List<JsonObject> challenges = new ArrayList<>();
        /** Wallet movements (WalletRecordBean.RecordListBean: operName, operNum, operRecDate), oldest first. */
        public final List<JsonObject> walletRecords = new ArrayList<>();
        /** When the user's first device was bound (the 365-day return-cash activity starts then), 0 before. */
        public long firstBindTime;
        /** Colour jewel movements (IncomeRecordBean.RecordListBean: operName, operNum, operRecDate), oldest first. */
        public final List<JsonObject> jewelRecords = new ArrayList<>();

        /** Adds (or with a negative count takes) colour jewels and records the movement. */
        public synchronized void jewels(int count, String what) {
            colorJewels += count;
            JsonObject record = new JsonObject();
            record.addProperty("operName", what);
            record.addProperty("operNum", (count > 0 ? "+" : "") + count);
            record.addProperty("operRecDate", System.currentTimeMillis());
            synchronized (jewelRecords) {
                jewelRecords.add(record);
            }
        }

        User(int evvitixId, String countryCode, String phoneId, String password) {
            this.evvitixId = evvitixId;
            this.countryCode = countryCode;
            this.phoneId = phoneId;
            this.password = password;
            info.addProperty("evvitixId", evvitixId);
            info.addProperty("countryCode", countryCode);
            info.addProperty("phoneId", phoneId);
        }
    }

    /** One sent SMS code and what it is for (0 register, 1 forgotten password). */
    public static class SmsCode {
        public final String code;
        public final int smsType;

        SmsCode(String code, int smsType) {
            this.code = code;
            this.smsType = smsType;
        }
    }

    private final Map<Integer, User> usersById = new ConcurrentHashMap<>();
    private final Map<String, User> usersByPhone = new ConcurrentHashMap<>();
    final Map<String, SmsCode> smsCodes = new ConcurrentHashMap<>();
    private int nextId = 10001;
    private int nextNoticeId = 1;
    private int nextSweetId = 1;
    /** Image-code tokens handed out by getValidCode, by phone. */
    final Map<String, String> validCodes = new ConcurrentHashMap<>();
    /** The long addresses that shortUrl/gen shortened, by short code (the short address is /s?k=code). */
    public final Map<String, String> shortUrls = new ConcurrentHashMap<>();

    /** Global config (key/value) and adverts handed out by app init; versions the server offers. */
    public final Map<String, String> globalConfig = new ConcurrentHashMap<>();
    public final List<Map<String, Object>> adverts = new ArrayList<>();
    public Map<String, Object> newestAppVersion;
    /**
     * The exchange shop's goods (GoodDetailBean fields: jewelId, jewelName, jewelCjPrice, jewelRmbPrice,
     * postFee, stock ...), as the shop's operator put them in.
     */
    public final List<JsonObject> goods = new ArrayList<>();
    int nextShopId = 1;
    /** The shops where the rings are bought (ShopsBean: title, price, link to the shop's page), as the operator listed them. */
    public final List<JsonObject> shops = new ArrayList<>();
    /** The daily sign-in rewards (SignBean.InfoListBean: dayName, energyValue), day 1 first; the streak cycles through them. */
    public final List<JsonObject> signInRewards = new ArrayList<>();
    /** The task groups offered (MissionBean: name, type, taskInfoList), as the operator set them. */
    public final List<JsonObject> missions = new ArrayList<>();
    /** The invitation reward tiers (SignResultBean.InfoListBean: inviteNum, energyValue), fewest friends first. */
    public final List<JsonObject> inviteRewards = new ArrayList<>();
    /** Firmware images offered (NewVersionInfo: versionName, downloadAddr in the object store, md5, description), oldest first. */
    public final List<JsonObject> firmwares = new ArrayList<>();
    /** The aroma rings by serial, "black" or "white" (UserProd.blackOrWhiteDevice), as the maker listed them. */
    public final Map<String, String> aromaDevices = new ConcurrentHashMap<>();
    /** The sleep ranking's daily reward (RankSleepBean: taskId, targetValue the score to reach, reward in colour jewels), as the operator set it, null if none. */
    public volatile JsonObject sleepTask;
    /** The event codes handed out (code, words, diamonds): a user's first scan of one gives its diamonds, as the operator set them. */
    public final List<JsonObject> eventCodes = new ArrayList<>();
    /** The notice banner of a page (deleteRecord's record: 1 sport, 2 sleep), as the operator set it. */
    public final Map<Integer, String> pageBanners = new ConcurrentHashMap<>();
    /** The step challenges offered (SportGameBean fields; type 101 step challenges), as the operator set them. */
    public final List<JsonObject> challenges = new ArrayList<>();
    /** Bounty matches (groupId, groupPwd, name, originatorId, joinMoney, stepNum, startDate, totalDayNum, players), oldest first. */
    public final List<JsonObject> matches = new ArrayList<>();
    /** The picks offered (ToolBean: id, name, icon, description, upgradeCond, and energy, the price) and the mineral icons. */
    public final List<JsonObject> picks = new ArrayList<>();
    public final List<String> mineralIcons = new ArrayList<>();
    /** The SOS alerts sent (id, evvitixId, position, latitude, longitude, time, the SMS text and the phones it went to), oldest first. */
    public final List<JsonObject> sosAlerts = new ArrayList<>();

    static String phoneKey(String countryCode, String phoneId) {
        return countryCode + "-" + phoneId;
    }

    public User userByPhone(String countryCode, String phoneId) {
        return usersByPhone.get(phoneKey(countryCode, phoneId));
    }

    public User userById(int evvitixId) {
        return usersById.get(evvitixId);
    }

    synchronized User addUser(String countryCode, String phoneId, String password) {
        User user = new User(nextId++, countryCode, phoneId, password);
        usersById.put(user.evvitixId, user);
        usersByPhone.put(phoneKey(countryCode, phoneId), user);
        return user;
    }

    synchronized int nextSweetId() {
        return nextSweetId++;
    }

    private int nextLoversId = 1;

    synchronized int nextLoversId() {
        return nextLoversId++;
    }

    /** Couple records by couple ("c" + loversId), or by user ("u" + evvitixId) while unpaired. */
    final Map<String, JsonObject> couples = new ConcurrentHashMap<>();

    /**
     * The record both partners share (days together, background, memorial days "memorialDays",
     * time album "timeAlbum" ...): keyed by user.lovers' loversId, or by the user while unpaired.
     */
    public JsonObject couple(User user) {
        String key = user.lovers != null && user.lovers.has("loversId") ? "c" + user.lovers.get("loversId").getAsInt() : "u" + user.evvitixId;
        return couples.computeIfAbsent(key, k -> new JsonObject());
    }

    /** Puts a new (unread) notice into a user's list, as a push to that user would; returns its recId. */
    public synchronized int addNotice(int evvitixId, String title, String body, int pushType) {
        JsonObject notice = new JsonObject();
        notice.addProperty("recId", nextNoticeId++);
        notice.addProperty("title", title);
        notice.addProperty("body", body);
        notice.addProperty("summary", body);
        notice.addProperty("pushType", pushType);
        notice.addProperty("state", 0);
        notice.addProperty("createTime", System.currentTimeMillis());
        User user = userById(evvitixId);
        synchronized (user.notices) {
            user.notices.add(notice);
        }
        return notice.get("recId").getAsInt();
    }

    /**
     * Pushes a message (the JSON that the app's PushReceiver reads) to the phone bound to the user's
     * account (the app binds String.valueOf(evvitixId)), as the app's server asks the push service;
     * dropped when no phone here has bound it.
     */
    public static void push(User to, JsonObject message) {
        PushServiceFactory.push(String.valueOf(to.evvitixId), false, "", message.toString(), null);
    }

    /** The last SMS code sent to a phone (what its owner would read), or null. */
    public String smsCode(String countryCode, String phoneId) {
        SmsCode sms = smsCodes.get(phoneKey(countryCode, phoneId));
        return sms == null ? null : sms.code;
    }
}
