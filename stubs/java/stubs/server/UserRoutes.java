// Part of the server stand-in (stubs.server.ServerStub): app init, the user account endpoints and short addresses.
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import stubs.server.ServerStub.ApiError;
import stubs.server.ServerStub.Call;
import stubs.server.ServerStub.Shape;

/**
 * App init, registration status, SMS codes, register, log in (also the re-login HttpUtils does
 * when its token ran out; a log-in with another pushId logs the account's last phone out), password
 * reset, and the logged-in user's index, partner record and the app version check; short addresses
 * for shared links (shortUrl/gen keeps the long one under a code, /s?k=code sends the client on to it).
 */
final class UserRoutes {

    /** A login stays valid this long. */
    static final long TOKEN_LIFETIME_MS = 7L * 24 * 3600 * 1000;
    // Negative codes: BaseCallback gives them to onApiError, where the screens show resultDesc.
    static final int ERROR_PHONE_REGISTERED = -1001;
    static final int ERROR_PHONE_UNKNOWN = -1002;
    static final int ERROR_WRONG_CODE = -1003;
    static final int ERROR_WRONG_PASSWORD = -1004;
    static final int ERROR_MISSING_FIELD = -1005;

    private static final SecureRandom random = new SecureRandom();

    private UserRoutes() {
    }

    static void register(ServerStub server) {
        State state = server.state;
        ServerStub.Route init = call -> init(state);
        server.route("/api/app/new/init", Shape.WRAPPED, init);
        server.route("/api/app/init", Shape.FLAT, init);
        // 1 = registered (LoginByWechatActivity.loginTypeCode), 0 = not yet
        server.route("/api/user/new/qryUserRegStatus", Shape.WRAPPED,
                call -> state.userByPhone(required(call, "countryCode"), required(call, "phoneId")) != null ? 1 : 0);
        // The image-code step before an SMS code: a token for the phone ("record" = country code + number).
        server.route("/api/base/getValidCode", Shape.WRAPPED, call -> {
            String token = UUID.randomUUID().toString().replace("-", "").substring(0, 8);
            state.validCodes.put(required(call, "record"), token);
            return token;
        });
        server.route("/api/base/new/sendSmsCode", Shape.WRAPPED, call -> sendSmsCode(state, call));
        server.route("/api/user/addUser", Shape.WRAPPED, call -> addUser(state, call));
        ServerStub.Route login = call -> login(state, call);
        server.route("/api/user/new/authUser", Shape.WRAPPED, login);
        server.route("/api/user/authUser", Shape.FLAT, login);
        server.route("/api/user/resetUserPasswd", Shape.WRAPPED, call -> resetPassword(state, call));
        server.route("/api/user/index", Shape.FLAT, call -> index(call.user()));
        server.route("/api/user/new/qryUserLovers", Shape.WRAPPED, call -> PartnerRoutes.couple(call.user()));
        server.route("/api/base/qryVersionInfo", Shape.FLAT, call -> versionInfo(state, call));
        server.route("/api/base/shortUrl/gen", Shape.FLAT, call -> {
            String code;
            do {
                code = Integer.toString(random.nextInt(Integer.MAX_VALUE), 36);
            } while (state.shortUrls.putIfAbsent(code, required(call, "urlLong")) != null);
            return java.util.Collections.singletonMap("shortUrl", server.baseUrl() + "s?k=" + code);
        });
        server.redirect("/s", query -> {
            String url = state.shortUrls.get(query.get("k"));
            if (url == null) throw new ApiError(ERROR_MISSING_FIELD, "no such short address");
            return url;
        });
    }

    private static Map<String, Object> init(State state) {
        Map<String, Object> answer = new LinkedHashMap<>();
        List<Map<String, String>> config = new ArrayList<>();
        for (Map.Entry<String, String> item : state.globalConfig.entrySet()) {
            Map<String, String> pair = new LinkedHashMap<>();
            pair.put("key", item.getKey());
            pair.put("value", item.getValue());
            config.add(pair);
        }
        answer.put("globalConfigList", config);
        answer.put("businessAdvertisementList", new ArrayList<>(state.adverts));
        answer.put("newAppVersionInfo", state.newestAppVersion);
        return answer;
    }

    private static Object sendSmsCode(State state, Call call) throws ApiError {
        String countryCode = required(call, "countryCode");
        String phoneId = required(call, "phoneId");
        int smsType = call.integer("smstype", 0);
        boolean registered = state.userByPhone(countryCode, phoneId) != null;
        if (smsType == 0 && registered) {
            throw new ApiError(ERROR_PHONE_REGISTERED, "phone number already registered");
        }
        if (smsType == 1 && !registered) {
            throw new ApiError(ERROR_PHONE_UNKNOWN, "phone number not registered");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        state.smsCodes.put(State.phoneKey(countryCode, phoneId), new State.SmsCode(code, smsType));
        return null;
    }

    /** Checks and uses up the code last sent to the phone for this purpose. */
    private static void useSmsCode(State state, String countryCode, String phoneId, String code, int smsType) throws ApiError {
        String key = State.phoneKey(countryCode, phoneId);
        State.SmsCode sms = state.smsCodes.get(key);
        if (sms == null || sms.smsType != smsType || !sms.code.equals(code)) {
            throw new ApiError(ERROR_WRONG_CODE, "wrong verification code");
        }
        state.smsCodes.remove(key);
    }

    private static Object addUser(State state, Call call) throws ApiError {
        JsonObject userInfo = call.object("userInfo");
        String countryCode = required(userInfo, "countryCode");
        String phoneId = required(userInfo, "phoneId");
        String password = required(userInfo, "password");
        if (state.userByPhone(countryCode, phoneId) != null) {
            throw new ApiError(ERROR_PHONE_REGISTERED, "phone number already registered");
        }
        useSmsCode(state, countryCode, phoneId, required(call, "verifyCode"), 0);
        // A new account is named after its phone, the middle digits hidden (138****5678).
        State.User user = state.addUser(countryCode, phoneId, password);
        user.info.addProperty("nick", phoneId.length() >= 11 ? phoneId.substring(0, 3) + "****" + phoneId.substring(7, 11) : phoneId);
        // The account's own QR code (My partner shows it; a scan of it finds the account).
        user.info.addProperty("userQrCode", "evvitix-user:" + UUID.randomUUID());
        return null;
    }

    private static Object resetPassword(State state, Call call) throws ApiError {
        String countryCode = required(call, "countryCode");
        String phoneId = required(call, "phoneId");
        State.User user = state.userByPhone(countryCode, phoneId);
        if (user == null) {
            throw new ApiError(ERROR_PHONE_UNKNOWN, "phone number not registered");
        }
        useSmsCode(state, countryCode, phoneId, required(call, "verifyCode"), 1);
        user.password = required(call, "password");
        return null;
    }

    /** The lists of HomeModel that MainActivity caches; empty until a part stores something. */
    static final String[] INDEX_LISTS = {"appRmdInfoList", "extInfoList", "userProdList", "vipInfoList", "sosInfoList",
            "switchInfoList", "evvitixPasswordList", "evvitixPasswordTemplateList"};

    private static Map<String, Object> index(State.User user) {
        Map<String, Object> answer = new LinkedHashMap<>();
        for (String list : INDEX_LISTS) {
            answer.put(list, new ArrayList<>());
        }
        answer.putAll(user.index);
        return answer;
    }

    /** The newest version the server offers; ifUpgrade 1 when it differs from the app's currVersion. */
    private static Map<String, Object> versionInfo(State state, Call call) {
        Map<String, Object> answer = new LinkedHashMap<>();
        if (state.newestAppVersion != null) {
            answer.putAll(state.newestAppVersion);
        }
        Object newest = answer.get("versionName");
        answer.put("ifUpgrade", newest != null && !newest.equals(call.string("currVersion")) ? 1 : 0);
        return answer;
    }

    /** Checks phone and password, then hands out a new token: the shape of UserLoginInfoBean. */
    private static Map<String, Object> login(State state, Call call) throws ApiError {
        JsonObject userInfo = call.object("userInfo");
        State.User user = state.userByPhone(required(userInfo, "countryCode"), required(userInfo, "phoneId"));
        if (user == null) {
            throw new ApiError(ERROR_PHONE_UNKNOWN, "phone number not registered");
        }
        if (!user.password.equals(required(userInfo, "password"))) {
            throw new ApiError(ERROR_WRONG_PASSWORD, "wrong password");
        }
        JsonElement pushId = userInfo.get("pushId");
        if (pushId != null && !pushId.isJsonNull()) {
            // A log-in from another phone tells the phone the account last gave (none when it gave
            // none or logged out, which leaves it empty): pushType 1001, with the new phone's pushId.
            JsonElement last = user.info.get("pushId");
            if (last != null && !last.getAsString().isEmpty() && !last.equals(pushId)) {
                JsonObject message = new JsonObject();
                message.addProperty("pushType", 1001);
                message.add("pushId", pushId);
                message.addProperty("body", "Your account was logged in on another phone");
                State.push(user, message);
            }
            user.info.add("pushId", pushId);
        }
        user.token = UUID.randomUUID().toString().replace("-", "");
        user.userSig = UUID.randomUUID().toString().replace("-", "");
        user.expireTime = System.currentTimeMillis() + TOKEN_LIFETIME_MS;
        user.logins++;
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("userToken", user.token);
        answer.put("expireTime", user.expireTime);
        answer.put("userSig", user.userSig);
        answer.put("firstLand", user.logins == 1 ? 1 : 0);
        // The account's password hash comes with it: account security checks the current one against it.
        JsonObject info = user.info.deepCopy();
        info.addProperty("password", user.password);
        answer.put("userInfo", info);
        answer.put("userLoversInfo", PartnerRoutes.couple(user));
        answer.put("ossEndpoint", AlbumRoutes.ossEndpoint(state));
        return answer;
    }

    static String required(Call call, String key) throws ApiError {
        return required(call.body, key);
    }

    static String required(JsonObject object, String key) throws ApiError {
        JsonElement e = object.get(key);
        if (e == null || e.isJsonNull() || e.getAsString().isEmpty()) {
            throw new ApiError(ERROR_MISSING_FIELD, key + " missing");
        }
        return e.getAsString();
    }
}
