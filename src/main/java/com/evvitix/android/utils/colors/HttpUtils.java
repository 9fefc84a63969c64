/*
 * Sends the app's backend calls as background OkHttp requests and hands the parsed reply to a
 * TaskCallback. Each execute method builds an HttpTask, whose constructor reports the start to the
 * callback. The task's doInBackground checks the network and the cached token and logs in again
 * when needed. It then calls doRequest, which maps the TaskType to a URL through buildUrl, signs
 * the request and parses the body. buildUrl stores the path in the task's signature field, which
 * doRequest then hashes with the token, so the URL must be built before the headers. onPostExecute
 * saves login and user data for two task types before calling the callback.
 */
package com.evvitix.android.utils.colors;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.blankj.utilcode.util.LogUtils;
import com.evvitix.android.R;
import com.evvitix.android.base.ApiException;
import com.evvitix.android.base.CommonParams;
import com.evvitix.android.base.MyApp;
import com.evvitix.android.model.UserInfo;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.utils.AppUtils;
import com.evvitix.android.utils.GsonUtils;
import com.evvitix.android.utils.Md5Utils;

import okhttp3.CacheControl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import java.io.IOException;
import java.io.InputStream;
import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 网络请求类
 */
public class HttpUtils {
	/**
	 * Server the legacy requests go to: the system property "evvitix.backend.url" when set (runs
	 * point it at the local server stand-in), else the release server.
	 */
	static String baseUrl() {
		return System.getProperty("evvitix.backend.url", "https://release.backend.example:8880/");
	}

	/**
	 * Takes type, params and callback from the TaskRequest and relies on the constructor's default
	 * 15-second timeout; like the other two methods it always posts the params as JSON.
	 */
	public static void execute4(TaskRequest taskRequest) {
		HttpTask httpTask = new HttpTask(true, taskRequest.getTaskType(), taskRequest.getParams(), taskRequest
				.getCallback());
		httpTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	/**
	 * THREAD_POOL_EXECUTOR lets several calls run at once instead of queuing them one after
	 * another on AsyncTask's serial executor.
	 */
	public static void execute3(TaskType taskType, HashMap<String, Object> params, TaskCallback taskCallback) {
		HttpTask httpTask = new HttpTask(true, taskType, params, taskCallback);
		httpTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	/**
	 * The timeout, in seconds, is applied to connect, read and write separately in doRequest, so
	 * one call can take longer than this value in total.
	 */
	public static void execute2(TaskType taskType, HashMap<String, Object> params, TaskCallback taskCallback, int timeout) {
		HttpTask httpTask = new HttpTask(true, taskType, params, taskCallback, timeout);
		httpTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	/**
	 * Runs one backend call; as an AsyncTask an instance can be executed only once, so each call
	 * needs a new one. Failures from doRequest are returned rather than thrown, as Error or
	 * ApiException objects, both Throwable, and the callback tells success from failure by that
	 * type.
	 */
	static class HttpTask extends AsyncTask<Void, Void, Object> {
		/**
		 * Set only while a -500 reply is being handled; while it is true, doRequest leaves out the
		 * Signature header, so the login sent by reLogin in that case goes unsigned. It is cleared
		 * again at the top of each loop pass.
		 */
		private boolean needsReauth = false;
		private boolean postJson;
		private TaskCallback callback;
		private HashMap<String, Object> params;
		private TaskType taskType;
		private Context context;
		private int timeoutSeconds = 0;
		/**
		 * Counts down on each -500 reply; starting at 3, the third -500 ends the task with "User
		 * auth failed", so the task's own call is sent at most three times.
		 */
		private int authRetries = 3;
		/**
		 * Holds the plain URL path from the last buildUrl call, not a hash; doRequest hashes it
		 * together with the token to form the Signature header.
		 */
		private String signature;

		public HttpTask(boolean postJson, TaskType taskType, HashMap<String, Object> params, TaskCallback callback) {
			this(postJson, taskType, params, callback, 15);
		}

		public HttpTask(boolean postJson, TaskType taskType, HashMap<String, Object> params, TaskCallback callback, int timeout) {
			this.taskType = taskType;
			this.params = params;
			this.callback = callback;
			this.context = MyApp.instance;
			this.postJson = postJson;
			this.timeoutSeconds = timeout;
			// onTaskStart fires here, on the thread that creates the task, before the task is
			// handed to the executor.
			if (callback != null) {
				callback.onTaskStart(taskType);
			}
		}

		/**
		 * Sends one request and turns its outcome into a result object, since every exception in
		 * the try block becomes an Error. It serves both the task's own call and, through reLogin,
		 * the login call, which is why type, params and timeout are parameters rather than read
		 * from the fields.
		 */
		private Object doRequest(boolean postJson, TaskType taskType, HashMap<String, Object> taskParams, int longTimeOutSeconds) {
			Object result = null;
			InputStream istream = null;
			try {
				String url = null;
				// The place-details call goes to the public Google Places endpoint and skips
				// buildUrl, so the signature field keeps whatever value it held before, null on a
				// fresh task.
				if (taskType == TaskType.TASK_TYPE_GOOGLE_GEO_DETAILS) {
					url = "https://maps.googleapis.com/maps/api/place/details/json?key=" +
							context.getString(R.string.google_maps_geo_key) + "&placeid=" + taskParams.get("google_placeId");
				} else {
					url = buildUrl(taskType);
				}

				// A new client is built for every request, so each call, including a login retry,
				// gets its own timeouts.
				OkHttpClient okHttpClient = new OkHttpClient.Builder()
						.connectTimeout(longTimeOutSeconds, TimeUnit.SECONDS)
						.readTimeout(longTimeOutSeconds, TimeUnit.SECONDS)
						.writeTimeout(longTimeOutSeconds, TimeUnit.SECONDS)
						.build();
				Request.Builder reqBuilder = new Request.Builder();
				reqBuilder.url(url);
				// FORCE_NETWORK makes OkHttp bypass any HTTP cache for this request.
				reqBuilder.cacheControl(CacheControl.FORCE_NETWORK);
				LogUtils.a("Signature:" + signature);
				reqBuilder.addHeader("Version", "" + AppUtils.getVersionName(context));
				String language = AppDataCache.getLanguage(context);
				// Only Chinese and Russian locales are passed through; for example a stored
				// "de_DE" or "en_GB" is sent as "en_US".
				if (!(language.startsWith("zh_") || language.startsWith("ru_"))) {
					language = "en_US";
				}
				reqBuilder.addHeader("Accept-Language", language);

				UserInfo userInfo = AppDataCache.getCurrentUserInfo(context);
				// The header is the MD5 of the path concatenated with the token; Java string
				// concatenation turns a null token into the text "null" at the end.
				if (!needsReauth) {
					final String token = AppDataCache.getUserToken(context);
					String signatureResult = Md5Utils.md5(signature + token);
					LogUtils.a("Token:" + (TextUtils.isEmpty(token) ? "" : "***"));
					reqBuilder.addHeader("Signature", signatureResult);
					LogUtils.a("Signature:" + signatureResult);
				}
				// The header is added only when a cached user exists; getCurrentUserInfo is read a
				// second time to fetch the id.
				if (null != userInfo) {
					reqBuilder.addHeader("EvvitixId", String.valueOf(AppDataCache.getCurrentUserInfo(context).evvitixId));
				}

				// All three execute methods pass true, so every call posts; with false, the
				// builder's default GET would be sent without a body.
				if (postJson) {
					String postJsonStr = GsonUtils.toJson(taskParams);
					LogUtils.a("mTaskParams:" + postJsonStr);
					RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), postJsonStr);
					reqBuilder.post(body);
				}

				Request request = reqBuilder.build();
				//此处打印Timeout时间
				LogUtils.a("HttpUtilsTAG", "Timeout：" + okHttpClient.readTimeoutMillis());
				Response response = okHttpClient.newCall(request).execute();
				// Any status other than 200, including other 2xx codes, becomes the generic server
				// error without the body being read.
				if (response.code() != 200) {
					//服务器返回错误
					result = new Error(context.getString(R.string.server_error));
				} else {
					//服务器返回正常
					istream = response.body().byteStream();
					String rsp = StreamUtils.readString(istream);

					// The reply to the credentials request is masked in the log; every other reply
					// body is logged in full.
					LogUtils.a("TaskResult:" + (taskType == TaskType.TASK_TYPE_RequestAliCredentials ? "***" : rsp));

					if (TextUtils.isEmpty(rsp)) {
						result = new Error(context.getString(R.string.server_error));
					} else {
						// The first character picks the result type: "[" gives a JSONArray, "{" a
						// JSONObject, "<" the raw string, and anything else an Error whose message
						// is the body itself. Nothing is trimmed, so a body with leading
						// whitespace lands in the Error case, and a body starting with "{" that
						// fails to parse is caught below as an Error.
						if (rsp.startsWith("[")) {
							JSONArray jsonArray = new JSONArray(rsp);
							result = jsonArray;
						} else if (rsp.startsWith("{")) {
							JSONObject json = new JSONObject(rsp);
							result = json;
						} else if (rsp.startsWith("<")) {
							result = rsp;
						} else {
							result = new Error(rsp);
						}
					}
				}
			} catch (SocketTimeoutException e) {
				// Timeouts get the localized timeout message; every other failure, including JSON
				// parse errors, uses the exception's own message.
				result = new Error(context.getString(R.string.request_timeout));
			} catch (Exception e) {
				result = new Error(e.getMessage());
			} finally {
				// On the non-200 path the stream was never opened and is still null, so nothing is
				// closed.
				if (istream != null) {
					try {
						istream.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
			return result;
		}

		/**
		 * Maps each TaskType to its path under baseUrl and records that path in signature for
		 * doRequest. A type with no case leaves the suffix null, which String.format renders as
		 * the text "null".
		 */
		private String buildUrl(TaskType type) {
			String urlSuffix = null;
			switch (type) {
				case TASK_TYPE_LOGIN:
					urlSuffix = "api/user/authUser";
					break;
				case TASK_TYPE_UMUpdUser:
					urlSuffix = "api/user/updUser";
					break;
				case TASK_TYPE_QryUserSwitch:
					urlSuffix = "api/user/qryUserSwitch";
					break;
				case TASK_TYPE_DealUserSwitch:
					urlSuffix = "api/user/dealUserSwitch";
					break;
				case TASK_TYPE_QryAPPVersion:
					urlSuffix = "api/base/qryVersionInfo";
					break;
				case TASK_TYPE_QryDiscovery:
					urlSuffix = "api/find/qryDiscovery";
					break;
				case TASK_TYPE_UMUpdUser_New:
					urlSuffix = "api/user/new/updUser";
					break;
				case TASK_TYPE_UpdHeadImage:
					urlSuffix = "api/user/updHeadImage";
					break;
				case TASK_TYPE_QryJewelInfo:
					urlSuffix = "api/prod/qryJewelInfo";
					break;
				case TASK_TYPE_QryProdInfo:
					urlSuffix = "api/prod/qryProdInfo";
					break;
				case TASK_TYPE_QryUserProd:
					urlSuffix = "api/user/qryUserProd";
					break;
				case TASK_TYPE_DealUserProd:
					urlSuffix = "api/user/dealUserProd";
					break;
				case TASK_TYPE_DealUserSos:
					urlSuffix = "api/user/dealUserSos";
					break;
				case TASK_TYPE_QryUserSos:
					urlSuffix = "api/user/qryUserSos";
					break;
				case TASK_TYPE_AddUserBind:
					urlSuffix = "api/user/addUserBind";
					break;
				case TASK_TYPE_AddBarTurn:
					urlSuffix = "api/game/addBarTurn";
					break;
				case TASK_TYPE_DealUserAdvice:
					urlSuffix = "api/user/dealUserAdvice";
					break;
				case TASK_TYPE_QryDefaultPlayer:
					urlSuffix = "api/game/qryDefaultPlayer";
					break;
				case TASK_TYPE_UpdPlayerImage:
					urlSuffix = "api/game/updPlayerImage";
					break;
				case TASK_TYPE_ADDUser:
					urlSuffix = "api/user/addUser";
					break;
				case TASK_TYPE_QryUser:
					urlSuffix = "api/user/qryUser";
					break;
				case TASK_TYPE_QryUserAppRmd:
					urlSuffix = "api/user/qryUserAppRmd";
					break;
				case TASK_TYPE_QryAppType:
					urlSuffix = "api/base/qryAppType";
					break;
				case TASK_TYPE_DealUserAppRmd:
					urlSuffix = "api/user/dealUserAppRmd";
					break;
				case TASK_TYPE_DealUserVip:
					urlSuffix = "api/user/dealUserVip";
					break;
				case TASK_TYPE_QryUserVip:
					urlSuffix = "api/user/qryUserVip";
					break;
				case TASK_TYPE_DoUserSosSms:
					urlSuffix = "api/user/doUserSosSms";
					break;
				case TASK_TYPE_SendSmsCode:
					urlSuffix = "api/base/sendSmsCode";
					break;
				case TASK_TYPE_QryUserRegStatus:
					urlSuffix = "api/user/qryUserRegStatus";
					break;
				case TASK_TYPE_ResetUserPasswd:
					urlSuffix = "api/user/resetUserPasswd";
					break;
				case TASK_TYPE_QryUserExt:
					urlSuffix = "api/user/qryUserExt";
					break;
				case TASK_TYPE_DealUserExt:
					urlSuffix = "api/user/dealUserExt";
					break;
				case TASK_TYPE_QryStaticData:
					urlSuffix = "api/base/qryStaticData";
					break;
				case TASK_TYPE_QryUserLovers:
					urlSuffix = "api/user/qryUserLovers";
					break;
				case TASK_TYPE_QryLoversBindStatus:
					urlSuffix = "api/user/qryLoversBindStatus";
					break;
				case TASK_TYPE_QryLoversScore:
					urlSuffix = "api/user/qryLoversScore";
					break;
				case TASK_TYPE_SendSweetWord:
					urlSuffix = "api/user/new/sendSweetWord";
					break;
				case TASK_TYPE_QrySweetWord:
					urlSuffix = "api/user/qrySweetWords";
					break;
				case TASK_TYPE_BindLovers:
					urlSuffix = "api/user/bindLovers";
					break;
				case TASK_TYPE_ConfirmeBindLovers:
					urlSuffix = "api/user/confirmBindLovers";
					break;
				case TASK_TYPE_QrySweetStatInfo:
					urlSuffix = "api/user/qrySweetStatInfo";
					break;
				case TASK_TYPE_QryPushInfo:
					urlSuffix = "api/user/qryPushInfo";
					break;
				case TASK_TYPE_DealPushInfo:
					urlSuffix = "api/user/dealPushInfo";
					break;
				case TASK_TYPE_PostionHeartBeat:
					urlSuffix = "api/user/postionHeartBeat";
					break;
				case TASK_TYPE_UploadErrLog:
					urlSuffix = "api/sys/addClientErrLog";
					break;
				case TASK_TYPE_AddUserConnectLog:
					urlSuffix = "api/user/addUserConnectLog";
					break;
				case TASK_TYPE_GetLoversTodayTogetherInfo:
					urlSuffix = "api/user/getLoversTodayTogetherInfo";
					break;
				case TASK_TYPE_StatLoversTogetherInfo:
					urlSuffix = "api/user/statLoversTogetherInfo";
					break;
				case TASK_TYPE_QryWhetherBeingGuarded:
					urlSuffix = "api/user/qryWhetherBeingGuarded";
					break;
				case TASK_TYPE_DealGuardMode:
					urlSuffix = "api/user/dealGuardMode";
					break;
				case TASK_TYPE_DealInvisibleMode:
					urlSuffix = "api/user/dealInvisibleMode";
					break;
				case TASK_TYPE_UpdScoreInfo:
					urlSuffix = "api/game/allKiss/updScoreInfo";
					break;
				case TASK_TYPE_QrThrowKissRankInfo:
					urlSuffix = "api/game/allKiss/getRankingList";
					break;

				case TASK_TYPE_QrHeartWord:
					urlSuffix = "api/heartWord/qry";
					break;
				case TASK_TYPE_ValidateWenDevice:
					urlSuffix = "api/heartWord/validateDevice";
					break;
				case TASK_TYPE_HeartWordBind:
					urlSuffix = "api/heartWord/bind";
					break;
				case TASK_TYPE_HeartWordDealReply:
					urlSuffix = "api/heartWord/dealReply";
					break;
				case TASK_TYPE_RequestAliCredentials:
					urlSuffix = "api/base/requestAliyunCredentials";
					break;
				case TASK_TYPE_MorseTemplateQry:
					urlSuffix = "api/user/wenwnePassword/template/qry";
					break;
				case TASK_TYPE_MorseWenwnePasswordQry:
					urlSuffix = "api/user/wenwnePassword/qry";
					break;
				case TASK_TYPE_MorseWenwnePasswordDeal:
					urlSuffix = "api/user/wenwnePassword/deal";
					break;
				case TASK_TYPE_WenwnePasswordPush:
					urlSuffix = "api/user/wenwnePassword/push";
					break;
				case TASK_TYPE_DeleteHeartword:
					urlSuffix = "api/heartWord/delete";
					break;
				case TASK_TYPE_PrayerBeadsQry:
					urlSuffix = "api/user/prayerBeads/qry";
					break;
				case TASK_TYPE_PrayerRecordUpdate:
					urlSuffix = "api/user/prayerRecord/update";
					break;
				case TASK_TYPE_PrayerRecordStat:
					urlSuffix = "api/user/prayerRecord/stat";
					break;
				case TASK_TYPE_APP_INIT:
					urlSuffix = "api/app/init";
					break;
				case TASK_TYPE_USER_INDEX:
					urlSuffix = "api/user/index";
					break;
				case TASK_TYPE_QryFirmwareVersionInfo:
					urlSuffix = "api/base/qryFirmwareVersionInfo";
					break;
				case TASK_TYPE_ShortURLCreate:
					urlSuffix = "api/base/shortUrl/gen";
					break;
				case TASK_TYPE_GetTodayCntStep:
					urlSuffix = "api/user/getTodayCntStep";
					break;
				case TASK_TYPE_UpdCntStep:
					urlSuffix = "api/user/updCntStep";
					break;
				case TASK_TYPE_StatCntStep:
					urlSuffix = "api/user/statCntStep";
					break;
				case TASK_TYPE_QryUserTimeAlbum:
					urlSuffix = "api/user/pageQryUserTimeAlbum";
					break;
				case TASK_TYPE_DealUserTimeAlbum:
					urlSuffix = "api/user/dealUserTimeAlbum";
					break;
				case TASK_TYPE_DoTimeAlbumComment:
					urlSuffix = "api/user/doTimeAlbumComment";
					break;
				case TASK_TYPE_DealUserProdSwitch:
					urlSuffix = "api/user/dealUserProdSwitch";
					break;
				case TASK_TYPE_QryUserProdSwitch:
					urlSuffix = "api/user/qryUserProdSwitch";
					break;
				case TASK_TYPE_QRY_SCHEDULE_TODAY:
					urlSuffix = "api/user/schedule/fromToday";
					break;
				case TASK_TYPE_DEAL_SCHEDULE:
					urlSuffix = "api/user/schedule/deal";
					break;
				case TASK_TYPE_QRY_MEMORIAL_DAY:
					urlSuffix = "api/user/memorialDay/list";
					break;
				case TASK_TYPE_QRY_COMMON_REMIND_LIST:
					urlSuffix = "api/user/commonRemindDef/list";
					break;
				case TASK_TYPE_DEAL_MEMORIAL_DAY:
					// Memorial-day edits post to the same path as TASK_TYPE_DEAL_SCHEDULE, so only
					// the params tell the two apart.
					urlSuffix = "api/user/schedule/deal";
					break;
				case TASK_TYPE_DEAL_MEMORIAL_BIRTHDAY:
					urlSuffix = "api/user/memorialDay/deal";
					break;
				case TASK_TYPE_DEAL_USER_SPORT_REMIND_SWITCH:
					urlSuffix = "api/user/dealUserSportRemindSwitch";
					break;
				case TASK_TYPE_UPLOAD_AMUSE_BG:
					urlSuffix = "api/user/updOptionImage";
					break;
				case TASK_TYPE_UPLOAD_LOVER_BG:
					urlSuffix = "api/love/updTogetherBackgroud";
					break;
			}

			// Must run before doRequest computes the Signature header, which reads this field.
			signature = urlSuffix;

			return String.format("%s%s", baseUrl(), signature);
		}

		/**
		 * A fresh InitTaskList, given this task, is built on each check and asked whether it holds
		 * the task's type.
		 */
		private boolean isAuthExempt() {
			InitTaskList initTaskList = new InitTaskList(this);
			return initTaskList.contains(taskType);

		}

		// 白名单中的任务不检查令牌
		private boolean isTokenExpired() {
			if (isAuthExempt()) {
				LogUtils.a("HttpAuthTAG", "TaskType：" + taskType.toString() + " ，跳过授权");
				return false;
			} else {
				String userToken = AppDataCache.getUserToken(context);
				long tokenTime = AppDataCache.getLoginExpireTime(context);
				// A missing token, or an expiry time at or before the current time, counts as
				// expired; with an expiry of 1,000 ms and a clock reading 1,000 ms the token is
				// already treated as expired.
				boolean isExpired = (TextUtils.isEmpty(userToken) || System.currentTimeMillis() >= tokenTime);
				LogUtils.a("HttpAuthTAG", "isExpiredToken userToken = " + (TextUtils.isEmpty(userToken) ? "" : "***") + " , tokenTime = " + tokenTime + " , isExpired = " + isExpired);
				return isExpired;
			}
		}

		/**
		 * Returns the parsed login reply, an Error from doRequest, or an ApiException when rspInfo
		 * reports a non-zero code; both callers in doInBackground stop on any Throwable.
		 */
		public synchronized Object reLogin() {

			LogUtils.a("--------------Relogin");

			LogUtils.a("HttpAuthTAG", "TaskType：" + taskType.toString() + " ，开始授权");

			Object result = null;
			HashMap<String, Object> mTaskParams = new CommonParams();
			UserInfo userInfo = AppDataCache.getAuthUserInfo(MyApp.instance);
			// The pushId of the cached auth user is overwritten with the last stored device id
			// before the user object is sent.
			userInfo.pushId = AppDataCache.getLastDeviceId(MyApp.instance);
			mTaskParams.put("userInfo", userInfo);
			result = doRequest(true, TaskType.TASK_TYPE_LOGIN, mTaskParams, timeoutSeconds);// 这里不调用onTaskResult()函数了
			if (result instanceof JSONObject) {
				JSONObject jsonObject = (JSONObject) result;
				if (jsonObject.has("rspInfo")) {
					JSONObject rspInfo = jsonObject.optJSONObject("rspInfo");
					// Success is saved here because onPostExecute stores login data only when the
					// task's own type is the login type. A reply without rspInfo is returned
					// unsaved, and since it is not a Throwable the caller goes on with its
					// request.
					if (rspInfo.optInt("resultCode") == 0) {
						LogUtils.a("HttpUtilsTAG", "auth success");
						AppDataCache.saveLoginInfo(context, result.toString());// 此处没有onTaskResult后的保存操作，这里操作一下
					} else {
						LogUtils.a("HttpUtilsTAG", "auth fail");
						return new ApiException(rspInfo.optString("resultDesc"), rspInfo.optInt("resultCode"));
					}
				}
			}
			return result;

		}

		@Override
		protected Object doInBackground(Void... params) {
			// 没网
			if (AppUtils.isNetworkAvailable(context) == false) {
				// -10001 marks the offline case; no request is made and no login is tried.
				return new ApiException(context.getString(R.string.net_unavailable), -10001);
			}

			Object result = null;
			// An expired token is refreshed before the first call instead of waiting for the
			// server's -500, unless the type is exempt.
			if (isTokenExpired()) {
				result = reLogin();
				if (result != null && result instanceof Throwable) {
					LogUtils.a("HttpUtilsTAG", "auth failed , resultObj");
					return result;
				}
			}

			// The loop repeats only after a -500 reply whose login succeeded; a zero code, a reply
			// without rspInfo, a non-JSON result or an Error ends it with that result.
			do {
				needsReauth = false;
				result = doRequest(postJson, taskType, this.params, timeoutSeconds);
				if (result instanceof JSONObject) {
					JSONObject jsonObject = (JSONObject) result;
					if (jsonObject.has("rspInfo")) {
						JSONObject rspInfo = jsonObject.optJSONObject("rspInfo");
						if (rspInfo.optInt("resultCode") == -500) {
							// 刷新用户授权
							authRetries--;
							needsReauth = true;
							// With the counter starting at 3, the first two -500 replies clear the
							// cached token and log in again (counter at 2, then 1), and the third
							// returns the error.
							if (authRetries > 0) {
								AppDataCache.saveUserToken(context, null);
								Object reLoginResult = reLogin();
								if (reLoginResult != null && reLoginResult instanceof Throwable) {
									LogUtils.a("HttpUtilsTAG", "auth failed , resultObj");
									return reLoginResult;
								}
								LogUtils.a("HttpUtilsTAG", "auth failed , success");
								continue;
							} else {
								LogUtils.a("HttpUtilsTAG", "auth failed , timesout");
								return new Error("User auth failed");
							}

						} else if (rspInfo.optInt("resultCode") != 0)// 当返回非成功和非-500，应该直接跳出循环了
						{
							// The server's description and code are carried in the ApiException,
							// so the callback receives them instead of the raw reply.
							result = new ApiException(rspInfo.optString("resultDesc"), rspInfo.optInt("resultCode"));
							break;
						}
					}
				}

			} while (needsReauth);
			// Reached only after a break or a finished loop; the early returns leave the counter
			// as it was.
			authRetries = 3;
			return result;
		}

		@Override
		protected void onPostExecute(Object result) {
			// Runs on the main thread after doInBackground; only the login and user-update types
			// store data here, and every type then reaches the callback.
			switch (taskType) {
				case TASK_TYPE_LOGIN:
					if (result instanceof Throwable) {
						// save failed
					} else {
						try {
							AppDataCache.saveLoginInfo(context, result.toString());

							UserInfo myUserInfo = AppDataCache.getCurrentUserInfo(context);

							// The saved login is kept only if it yields a user with a non-zero id;
							// that id is bound as the push account after notified is reset to
							// false. Otherwise, or on any exception while saving, the stored login
							// is set to null.
							if (myUserInfo != null && myUserInfo.evvitixId != 0) {
								MyApp.instance.notified = false;
								CloudPushService pushService = PushServiceFactory.getCloudPushService();
								pushService.bindAccount(String.valueOf(myUserInfo.evvitixId), new PushCallbackAdapter(this));

							} else {
								AppDataCache.saveLoginInfo(context, null);
							}
						} catch (Exception e) {
							AppDataCache.saveLoginInfo(context, null);
						}
						// 保存OSS服务器地址
						if (result instanceof JSONObject) {
							// The ossEndpoint value is stored only for a JSONObject reply carrying
							// that key; any other reply type skips this step.
							JSONObject jsonObject = (JSONObject) result;
							if (jsonObject.has("ossEndpoint")) {
								String ossEndpoint = jsonObject.optString("ossEndpoint");
								AppDataCache.saveOssUrl(context, ossEndpoint);
								LogUtils.a("OSSURL::"+ossEndpoint);
							}
						}
					}
					break;

				case TASK_TYPE_UMUpdUser:
					// optString yields "" for a missing key, so only a JSONObject reply with a
					// non-empty "userInfo" value updates the cached user; the id type is then
					// saved from the freshly updated user.
					if (result instanceof JSONObject){
						JSONObject rspInfo = (JSONObject) result;
						String userInfo = rspInfo.optString("userInfo");
						if (!TextUtils.isEmpty(userInfo)){
							AppDataCache.updateLoginUserInfoJson(context, userInfo);
							AppDataCache.saveEvvitixIdType(context,AppDataCache.getCurrentUserInfo(context).evvitixId);
						}
					}
					break;
			}
			// The third argument is always false from this class.
			if (callback != null) {
				callback.onTaskResult(taskType, result, false);
			}
			// Drops the params map once the callback has run; the task cannot be executed again.
			params = null;
		}
	}

}
