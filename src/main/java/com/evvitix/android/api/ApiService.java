/*
 * Declares the client's HTTP contract as a Retrofit interface. Each abstract method pairs a POST
 * path with a request body and the type its reply is decoded into, and Retrofit generates the
 * implementation at runtime. Every method returns an unexecuted Call wrapping BaseBean, so nothing
 * goes over the network until the caller runs execute or enqueue on it. Most methods send a
 * HashMap whose entries the caller chooses, while a few sleep and temperature calls send a typed
 * model instead. The nested ServerConfig holds one server address, read from a system property
 * once and exposed through SERVER_CONFIG.
 */
package com.evvitix.android.api;

import com.evvitix.android.model.AlarmBean;
import com.evvitix.android.model.AllNoticeBean;
import com.evvitix.android.model.ApplyGameBean;
import com.evvitix.android.model.ApplyPersonBean;
import com.evvitix.android.model.ApplyRecordHeadBean;
import com.evvitix.android.model.ApplyRecordListBean;
import com.evvitix.android.model.BaseBean;
import com.evvitix.android.model.BountyShareInfoBean;
import com.evvitix.android.model.CMDBean;
import com.evvitix.android.model.Center365Bean;
import com.evvitix.android.model.CheckRecvAddrBean;
import com.evvitix.android.model.CreatOrderBean;
import com.evvitix.android.model.CreateOrderCenterBean;
import com.evvitix.android.model.ExchangeGoodsBean;
import com.evvitix.android.model.GoodDetailBean;
import com.evvitix.android.model.HeartRateListBean;
import com.evvitix.android.model.HomeBountyBean;
import com.evvitix.android.model.IncomeRecordBean;
import com.evvitix.android.model.InitModel;
import com.evvitix.android.model.InviteInfoBean;
import com.evvitix.android.model.InviteRecordBean;
import com.evvitix.android.model.LastSweetInfoBean;
import com.evvitix.android.model.LoveHomeInfoBean;
import com.evvitix.android.model.LoveLocationBean;
import com.evvitix.android.model.MissionBean;
import com.evvitix.android.model.MusicAlbumBean;
import com.evvitix.android.model.MyChallenteBean;
import com.evvitix.android.model.MyExchangBean;
import com.evvitix.android.model.MyGameBean;
import com.evvitix.android.model.MyToolBean;
import com.evvitix.android.model.NoFeelTecBean;
import com.evvitix.android.model.NoFeelTecSubmitBean;
import com.evvitix.android.model.OptionImgBean;
import com.evvitix.android.model.OrderDetailBean;
import com.evvitix.android.model.PlanetStarBean;
import com.evvitix.android.model.PrivacyBean;
import com.evvitix.android.model.RankSleepBean;
import com.evvitix.android.model.RecChallengeBean;
import com.evvitix.android.model.RecommendGoodBean;
import com.evvitix.android.model.ScanBeanBean;
import com.evvitix.android.model.ScanLoverModel;
import com.evvitix.android.model.SearchBountyResultBean;
import com.evvitix.android.model.SearchLoverBean;
import com.evvitix.android.model.SeepUpInfoBean;
import com.evvitix.android.model.ShopsBean;
import com.evvitix.android.model.SignBean;
import com.evvitix.android.model.SignResultBean;
import com.evvitix.android.model.SleepRemindBean;
import com.evvitix.android.model.SleepTimeIntervalSettingBean;
import com.evvitix.android.model.SleepUpdateModel;
import com.evvitix.android.model.SportGameBean;
import com.evvitix.android.model.StepChallengeShareBean;
import com.evvitix.android.model.SweetResultBean;
import com.evvitix.android.model.TemperatureAutoCheckBean;
import com.evvitix.android.model.TemperatureListBean;
import com.evvitix.android.model.TodaySleepMsgBean;
import com.evvitix.android.model.ToolBean;
import com.evvitix.android.model.UserInfo;
import com.evvitix.android.model.UserLoginInfoBean;
import com.evvitix.android.model.UserLovers;
import com.evvitix.android.model.WalletRecordBean;
import com.evvitix.android.model.XiMaMusicBean;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit resolves each path against the base URL. A path starting with a slash replaces the base
 * URL's whole path, and one without a slash is appended to it. The two forms therefore reach the
 * same address only while the base URL's path is just the root, as it is with ServerConfig's
 * default. A returned Call can be run once; clone it to send the same request again.
 */
public interface ApiService {

    /**
     * Interface fields are implicitly public, static and final, so this is the single shared
     * ServerConfig. The first read of it triggers ServerConfig's static initialisation, which is
     * when the base URL property is read.
     */
    ServerConfig SERVER_CONFIG = ServerConfig.INSTANCE;

    /**
     * The reply's data is typed Object, so its shape is left to the converter and callers must
     * inspect it at runtime. The same holds for every other BaseBean<Object> method in this
     * interface.
     */
    @POST("/api/user/new/qryUserRegStatus")
    Call<BaseBean<Object>> queryUserRegStatus(@Body HashMap<String, Object> params);

    /**
     * This path has no leading slash, so Retrofit appends it to the base URL's path instead of
     * replacing it. With the root-only default, both forms land at the same address.
     */
    @POST("api/base/getValidCode")
    Call<BaseBean<Object>> getValidCode(@Body HashMap<String, Object> params);

    @POST("/api/base/new/sendSmsCode")
    Call<BaseBean<Object>> sendSmsCode(@Body HashMap<String, Object> params);

    @POST("/api/user/addUser")
    Call<BaseBean<Object>> addUser(@Body HashMap<String, Object> params);

    /**
     * The body map is handed whole to the converter, so every key and value placed in it must be
     * something that converter can write. A null map makes Retrofit fail when the request is
     * built, before anything is sent.
     */
    @POST("/api/app/new/init")
    Call<BaseBean<InitModel>> initApp(@Body HashMap<String, Object> params);

    @POST("/api/user/new/authUser")
    Call<BaseBean<UserLoginInfoBean>> authUser(@Body HashMap<String, Object> params);

    @POST("/api/user/getTodayCntSleep")
    Call<BaseBean<TodaySleepMsgBean>> getTodayCntSleep(@Body HashMap<String, Object> params);

    @POST("/api/user/getSleepRankInfo")
    Call<BaseBean<RankSleepBean>> getSleepRankInfo(@Body HashMap<String, Object> params);

    @POST("/api/order/create")
    Call<BaseBean<CreatOrderBean>> createOrder(@Body HashMap<String, Object> params);

    @POST("/api/goods/qryJewelInfoList")
    Call<BaseBean<ExchangeGoodsBean>> queryJewelInfoList(@Body HashMap<String, Object> params);

    @POST("/api/colorJewel/qryOperRecord")
    Call<BaseBean<IncomeRecordBean>> queryColorJewelRecord(@Body HashMap<String, Object> params);


    @POST("/api/task/qrySignInInfo")
    Call<BaseBean<SignBean>> querySignInInfo(@Body HashMap<String, Object> params);

    @POST("/api/task/everyDaySignIn")
    Call<BaseBean<SignResultBean>> everyDaySignIn(@Body HashMap<String, Object> params);

    @POST("/api/user/qrySysNoticePushInfo")
    Call<BaseBean<AllNoticeBean>> querySysNoticePushInfo(@Body HashMap<String, Object> params);

    @POST("/api/user/qryPushInfoList")
    Call<BaseBean<AllNoticeBean>> queryPushInfoList(@Body HashMap<String, Object> params);

    @POST("/api/user/readAllsysNoticPushInfo")
    Call<BaseBean<Object>> readAllsysNoticPushInfo(@Body HashMap<String, Object> params);

    @POST("/api/user/dealPushInfo")
    Call<BaseBean<Object>> dealPushInfo(@Body HashMap<String, Object> params);

    @POST("/api/mining/new/produceIncrDesc")
    Call<BaseBean<SeepUpInfoBean>> produceIncrDesc(@Body HashMap<String, Object> params);

    /**
     * Unlike most calls here, this one sends a typed SleepUpdateModel. correctCntSleep sends the
     * same model to a different path, so one instance can be passed to either endpoint.
     */
    @POST("/api/user/updCntSleep")
    Call<BaseBean<Object>> updCntSleep(@Body SleepUpdateModel params);

    @POST("/api/user/updCntStep")
    Call<BaseBean<Object>> updCntStep(@Body HashMap<String, Object> params);

    @POST("/api/user/updCntSleepByphone")
    Call<BaseBean<Object>> updCntSleepByphone(@Body HashMap<String, Object> params);

    @POST("/api/mining/qryMineralInfo")
    Call<BaseBean<PlanetStarBean>> qryMineralInfo(@Body HashMap<String, Object> params);

    @POST("/api/mining/qryInUsePickInfo")
    Call<BaseBean<MyToolBean>> qryInUsePickInfo(@Body HashMap<String, Object> params);

    /**
     * Retrofit passes the method's full generic return type to the converter. The inner
     * List<MissionBean> is therefore decoded into MissionBean elements rather than untyped values.
     */
    @POST("/api/task/qryTaskInfo")
    Call<BaseBean<List<MissionBean>>> qryTaskInfo(@Body HashMap<String, Object> params);

    @POST("/api/colorJewel/qryColorJewelTotal")
    Call<BaseBean<Object>> qryColorJewelTotal(@Body HashMap<String, Object> params);

    /**
     * updUserAlt posts to this same path with the same body and reply types, so the two methods
     * produce identical requests.
     */
    @POST("/api/user/new/updUser")
    Call<BaseBean<UserInfo>> updUser(@Body HashMap<String, Object> params);

    @POST("/api/user/doUserSosSms")
    Call<BaseBean<Object>> doUserSosSms(@Body HashMap<String, Object> params);

    @POST("/api/goods/qryGoodsDetail")
    Call<BaseBean<GoodDetailBean>> qryGoodsDetail(@Body HashMap<String, Object> params);

    @POST("/api/order/pay")
    Call<BaseBean<Object>> pay(@Body HashMap<String, Object> params);

    @POST("/api/order/qryOrderInfoList")
    Call<BaseBean<MyExchangBean>> qryOrderInfoList(@Body HashMap<String, Object> params);

    @POST("/api/order/qryOrderDetail")
    Call<BaseBean<OrderDetailBean>> qryOrderDetail(@Body HashMap<String, Object> params);

    @POST("/api/order/cancel")
    Call<BaseBean<Object>> cancelOrder(@Body HashMap<String, Object> params);

    @POST("/api/order/qryOrderCentre")
    Call<BaseBean<CreateOrderCenterBean>> qryOrderCentre(@Body HashMap<String, Object> params);

    @POST("/api/order/qryAddressInfo")
    Call<BaseBean<List<CheckRecvAddrBean>>> qryAddressInfo(@Body HashMap<String, Object> params);

    @POST("/api/order/editAddress")
    Call<BaseBean<Object>> editAddress(@Body HashMap<String, Object> params);

    /**
     * This shares its path, body type and reply type with editAddress, so the two methods produce
     * identical requests. The only difference is which callers use which name.
     */
    @POST("/api/order/editAddress")
    Call<BaseBean<Object>> editOrderAddress(@Body HashMap<String, Object> params);

    @POST("/api/user/defaultOptionImage")
    Call<BaseBean<Object>> defaultOptionImage(@Body HashMap<String, Object> params);

    @POST("/api/user/qryOptionImage")
    Call<BaseBean<List<OptionImgBean>>> qryOptionImage(@Body HashMap<String, Object> params);

    /**
     * This is another path without a leading slash, resolved the same way as getValidCode's.
     */
    @POST("api/task/isExistNoAcceptTask")
    Call<BaseBean<Object>> isExistNoAcceptTask(@Body HashMap<String, Object> params);

    @POST("/api/wallet/wechatTransfer")
    Call<BaseBean<Object>> wechatTransfer(@Body HashMap<String, Object> params);

    @POST("/api/activity/joinReturnCodeActivity")
    Call<BaseBean<Center365Bean>> joinReturnCodeActivity(@Body HashMap<String, Object> params);

    @POST("/api/activity/qryReturnCashRemainDay")
    Call<BaseBean<Object>> qryReturnCashRemainDay(@Body HashMap<String, Object> params);

    @POST("/api/task/qryInvitationInfo")
    Call<BaseBean<InviteInfoBean>> qryInvitationInfo(@Body HashMap<String, Object> params);

    @POST("/api/task/qryInvitationRecord")
    Call<BaseBean<List<InviteRecordBean>>> qryInvitationRecord(@Body HashMap<String, Object> params);

    @POST("/api/wallet/qryWalletRecord")
    Call<BaseBean<WalletRecordBean>> qryWalletRecord(@Body HashMap<String, Object> params);

    @POST("/api/wallet/qryUserWalletMoney")
    Call<BaseBean<Object>> qryUserWalletMoney(@Body HashMap<String, Object> params);

    @POST("/api/love/dealLocationSwitch")
    Call<BaseBean<Object>> dealLocationSwitch(@Body HashMap<String, Object> params);

    @POST("/api/goods/qryPurchaseInfo")
    Call<BaseBean<List<ShopsBean>>> qryPurchaseInfo(@Body HashMap<String, Object> params);

    @POST("/api/task/qryNoAcceptTaskNameByType")
    Call<BaseBean<Object>> qryNoAcceptTaskNameByType(@Body HashMap<String, Object> params);

    @POST("/api/task/acceptTaskReward")
    Call<BaseBean<Object>> acceptTaskReward(@Body HashMap<String, Object> params);

    //未感科技
    @POST("/api/user/editDeviceCount")
    Call<BaseBean<NoFeelTecBean.DataListBean>> editDeviceCount(@Body HashMap<String, Object> params);

    @POST("/api/user/submitDeviceCount")
    Call<BaseBean<NoFeelTecSubmitBean>> submitDeviceCount(@Body HashMap<String, Object> params);

    /**
     * This decodes the outer NoFeelTecBean. editDeviceCount's reply is decoded into the nested
     * NoFeelTecBean.DataListBean type, so a change to that nested class affects both replies.
     */
    @POST("/api/user/pageDeviceCountList")
    Call<BaseBean<NoFeelTecBean>> pageDeviceCountList(@Body HashMap<String, Object> params);

    /**
     * The blank line between annotation and declaration has no effect; the POST annotation still
     * applies to dealUserAlarmClock.
     */
    @POST("/api/user/dealUserAlarmClock")

    Call<BaseBean<Object>> dealUserAlarmClock(@Body HashMap<String, Object> params);

    @POST("/api/user/qryUserAlarmClock")
    Call<BaseBean<List<AlarmBean>>> qryUserAlarmClock(@Body HashMap<String, Object> params);

    /**
     * This method and the three after it take typed beans as the body. Under the converter, the
     * bean's fields rather than map keys decide what the request carries, so renaming a field
     * changes the request.
     */
    @POST("/api/user/dealUserSleepRemind")
    Call<BaseBean<Object>> dealUserSleepRemind(@Body SleepRemindBean bean);

    @POST("/api/user/setSleepTime")
    Call<BaseBean<Object>> setSleepTime(@Body SleepTimeIntervalSettingBean bean);

    @POST("/api/user/correctCntSleep")
    Call<BaseBean<Object>> correctCntSleep(@Body SleepUpdateModel bean);

    @POST("/api/user/dealUserTemperatureConf")
    Call<BaseBean<Object>> dealUserTemperatureConf(@Body TemperatureAutoCheckBean bean);

    //修改密码
    @POST("/api/user/resetUserPasswd")
    Call<BaseBean<Object>> resetUserPasswd(@Body HashMap<String, Object> params);

    /**
     * The data is decoded as a list of plain strings, with no model class in between.
     */
    @POST("/api/data/qrySleepAidImageUrl")
    Call<BaseBean<List<String>>> qrySleepAidImageUrl(@Body HashMap<String, Object> params);

    @POST("/api/xmlyMusic/getUserMusicInfo")
    Call<BaseBean<List<MusicAlbumBean>>> getUserMusicInfo(@Body HashMap<String, Object> params);

    @POST("/api/xmlyMusic/operLikeMusic")
    Call<BaseBean<Object>> operLikeMusic(@Body HashMap<String, Object> params);

    @POST("/api/mining/upgradePickByEnergy")
    Call<BaseBean<Object>> upgradePickByEnergy(@Body HashMap<String, Object> params);

    /**
     * This has the same path and types as updUser, so the two are interchangeable on the wire.
     */
    @POST("/api/user/new/updUser")
    Call<BaseBean<UserInfo>> updUserAlt(@Body HashMap<String, Object> params);

    @POST("/api/user/scanQrCode")
    Call<BaseBean<ScanBeanBean>> scanQrCode(@Body HashMap<String, Object> params);

    //星云挖矿
    @POST("/api/mining/qryNewPickInfo")
    Call<BaseBean<List<ToolBean>>> qryNewPickInfo(@Body HashMap<String, Object> params);

    @POST("/api/mining/miningMineral")
    Call<BaseBean<Object>> miningMineral(@Body HashMap<String, Object> params);

    /**
     * This decodes into SignResultBean, the same model everyDaySignIn uses, so reshaping that
     * model changes how both replies are read.
     */
    @POST("/api/energy/qryShareGetEnergyInfo")
    Call<BaseBean<SignResultBean>> qryShareGetEnergyInfo(@Body HashMap<String, Object> params);

    @POST("/api/user/uploadTemperature")
    Call<BaseBean<Object>> uploadTemperature(@Body HashMap<String, Object> params);

    @POST("/api/energy/qryUserTotalEnergy")
    Call<BaseBean<Object>> qryUserTotalEnergy(@Body HashMap<String, Object> params);

    @POST("/api/challenge/qryLatestChallenge")
    Call<BaseBean<RecChallengeBean>> qryLatestChallenge(@Body HashMap<String, Object> params);

    @POST("/api/bonusMatch/qryNewHomePageBonusMatchInfo")
    Call<BaseBean<List<HomeBountyBean>>> qryNewHomePageBonusMatchInfo(@Body HashMap<String, Object> params);

    @POST("/api/challenge/qryMyChallengeByType")
    Call<BaseBean<List<MyGameBean>>> qryMyChallengeByType(@Body HashMap<String, Object> params);


    @POST("/api/goods/qryRecommendList")
    Call<BaseBean<List<RecommendGoodBean>>> qryRecommendList(@Body HashMap<String, Object> params);

    @POST("/api/challenge/qryTaskByType")
    Call<BaseBean<List<SportGameBean>>> qryTaskByType(@Body HashMap<String, Object> params);

    /**
     * ApplyGameBean is the reply model for five methods in this interface: sponsorBonusMatch,
     * createBonusMatch, createChallengejoin, partInMatch and queryChallengeUserInfo. Reshaping it
     * changes all five.
     */
    @POST("/api/bonusMatch/sponsorBonusMatch")
    Call<BaseBean<ApplyGameBean>> sponsorBonusMatch(@Body HashMap<String, Object> params);

    @POST("/api/challenge/acceptReward")
    Call<BaseBean<Object>> acceptChallengeReward(@Body HashMap<String, Object> params);

    @POST("/api/bonusMatch/createBonusMatch")
    Call<BaseBean<ApplyGameBean>> createBonusMatch(@Body HashMap<String, Object> params);

    /**
     * This posts to qryChallengeUserInfo and decodes ApplyPersonBean. queryChallengeUserInfo, near
     * the end, has a similar name but posts to qryChallengeInfo and decodes ApplyGameBean.
     */
    @POST("/api/challenge/qryChallengeUserInfo")
    Call<BaseBean<ApplyPersonBean>> qryChallengeUserInfo(@Body HashMap<String, Object> params);

    /**
     * The method name differs from its path segment partInTask. Searches by endpoint should use
     * the path string, not the method name.
     */
    @POST("/api/challenge/partInTask")
    Call<BaseBean<ApplyGameBean>> createChallengejoin(@Body HashMap<String, Object> params);

    @POST("/api/bonusMatch/partInMatch")
    Call<BaseBean<ApplyGameBean>> partInMatch(@Body HashMap<String, Object> params);

    @POST("/api/bonusMatch/qryMyBonusMatchRecord")
    Call<BaseBean<ApplyRecordListBean>> qryMyBonusMatchRecord(@Body HashMap<String, Object> params);

    @POST("/api/bonusMatch/qryMyStatBonusMatchRecord")
    Call<BaseBean<ApplyRecordHeadBean>> qryMyStatBonusMatchRecord(@Body HashMap<String, Object> params);

    @POST("/api/bonusMatch/qryBonusMatchInfo")
    Call<BaseBean<SearchBountyResultBean>> qryBonusMatchInfo(@Body HashMap<String, Object> params);

    @POST("/api/bonusMatch/qryBonusMatchShareInfo")
    Call<BaseBean<BountyShareInfoBean>> qryBonusMatchShareInfo(@Body HashMap<String, Object> params);

    @POST("/api/challenge/getMyStepChallengeDetail")
    Call<BaseBean<MyChallenteBean>> getMyStepChallengeDetail(@Body HashMap<String, Object> params);

    @POST("/api/challenge/shareStepChallenge")
    Call<BaseBean<StepChallengeShareBean>> shareStepChallenge(@Body HashMap<String, Object> params);

    @POST("/api/user/new/sendSweetWord")
    Call<BaseBean<SweetResultBean>> sendSweetWord(@Body HashMap<String, Object> params);

    @POST("/api/task/finishNoRedisLimitTask")
    Call<BaseBean<Object>> finishNoRedisLimitTask(@Body HashMap<String, Object> params);

    @POST("/api/user/pageQryHeartRateList")
    Call<BaseBean<HeartRateListBean>> pageQryHeartRateList(@Body HashMap<String, Object> params);

    @POST("/api/user/updHeartRate")
    Call<BaseBean<Object>> updHeartRate(@Body HashMap<String, Object> params);

    /**
     * This posts to the by-type variant of the path getUserMusicInfo uses. It decodes a single
     * XiMaMusicBean rather than a list of MusicAlbumBean.
     */
    @POST("/api/xmlyMusic/getUserMusicInfoByType")
    Call<BaseBean<XiMaMusicBean>> getXiMaLaYaMusic(@Body HashMap<String, Object> params);

    @POST("/api/user/dealUserLanguage")
    Call<BaseBean<Object>> dealUserLanguage(@Body HashMap<String, Object> params);

    @POST("/api/love/getLastSweetWordInfo")
    Call<BaseBean<LastSweetInfoBean>> getLastSweetWordInfo(@Body HashMap<String, Object> params);

    @POST("/api/user/pageQryTemperatureList")
    Call<BaseBean<TemperatureListBean>> pageQryTemperatureList(@Body HashMap<String, Object> params);

    @POST("/api/user/confirmBindLovers")
    Call<BaseBean<Object>> confirmBindLovers(@Body HashMap<String, Object> params);

    /**
     * The reply is decoded into UserLovers. qryLoversBindStatus and qryMyLoversCodeInfo decode
     * their own distinct models, so each lovers endpoint has to be read with its matching type.
     */
    @POST("/api/user/new/qryUserLovers")
    Call<BaseBean<UserLovers>> qryUserLovers(@Body HashMap<String, Object> params);

    @POST("/api/user/bindLovers")
    Call<BaseBean<Object>> bindLovers(@Body HashMap<String, Object> params);

    @POST("/api/user/cancelBindLovers")
    Call<BaseBean<Object>> cancelBindLovers(@Body HashMap<String, Object> params);

    @POST("/api/user/qryMyLoversCodeInfo")
    Call<BaseBean<ScanLoverModel>> qryMyLoversCodeInfo(@Body HashMap<String, Object> params);

    @POST("/api/user/new/qryLoversBindStatus")
    Call<BaseBean<SearchLoverBean>> qryLoversBindStatus(@Body HashMap<String, Object> params);

    @POST("/api/love/getCommand")
    Call<BaseBean<List<CMDBean>>> getLoveCommand(@Body HashMap<String, Object> params);

    @POST("/api/love/dealCommand")
    Call<BaseBean<Object>> dealLoveCommand(@Body HashMap<String, Object> params);

    /**
     * The data field is decoded as a boxed Integer. Callers should check it for null before
     * unboxing it to an int.
     */
    @POST("/api/love/getTogetherDayNum")
    Call<BaseBean<Integer>> getTogetherDayNum(@Body HashMap<String, Object> params);

    @POST("/api/love/getLocationInfo")
    Call<BaseBean<LoveLocationBean>> getLoveLocationInfo(@Body HashMap<String, Object> params);

    @POST("/api/love/getHomeInfo")
    Call<BaseBean<LoveHomeInfoBean>> getLoveHomeInfo(@Body HashMap<String, Object> params);

    /**
     * The reply is decoded into PrivacyBean. dealLocationSwitch, which posts under the same love
     * prefix, declares only Object as its reply.
     */
    @POST("/api/love/getLocationSwitchInfo")
    Call<BaseBean<PrivacyBean>> getLoveLocationSwitchInfo(@Body HashMap<String, Object> params);

    @POST("/api/love/updTogetherDay")
    Call<BaseBean<Object>> updTogetherDay(@Body HashMap<String, Object> params);

    // The first commit declares no endpoint for the next requests of ApiRequests; these paths
    // follow the naming of the others.
    @POST("/api/user/deleteRecord")
    Call<BaseBean<Object>> deleteRecord(@Body HashMap<String, Object> params);

    /**
     * The method name differs from its path segment, which is pushTempInfos.
     */
    @POST("/api/user/pushTempInfos")
    Call<BaseBean<Object>> pushTemperatureInfos(@Body HashMap<String, Object> params);

    @POST("/api/user/reportRecordTime")
    Call<BaseBean<Object>> reportRecordTime(@Body HashMap<String, Object> params);

    /**
     * This sits under the challenge prefix, while reportRecordTime just above it sits under the
     * user prefix. The two reach different endpoints despite their similar names.
     */
    @POST("/api/challenge/uploadRecordTime")
    Call<BaseBean<Object>> uploadRecordTime(@Body HashMap<String, Object> params);

    @POST("/api/user/unbindEvvitix")
    Call<BaseBean<Object>> unbindEvvitix(@Body HashMap<String, Object> params);

    /**
     * The method name echoes qryChallengeUserInfo, but this posts to qryChallengeInfo and decodes
     * ApplyGameBean rather than ApplyPersonBean.
     */
    @POST("/api/challenge/qryChallengeInfo")
    Call<BaseBean<ApplyGameBean>> queryChallengeUserInfo(@Body HashMap<String, Object> params);

    /**
     * 服务器配置对象
     */
    public final static class ServerConfig {

        // A run can point the app at another server (e.g. the local stand-in) with this property.
        private static String baseUrl = System.getProperty("evvitix.server.url", "https://release.server.example:8880/");
        /**
         * INSTANCE is package-private, so code outside this package reaches it only through
         * ApiService.SERVER_CONFIG. It is declared after baseUrl, so static initialisation sets
         * the URL before the instance is created.
         */
        static final ServerConfig INSTANCE = new ServerConfig();


        /**
         * The private constructor leaves INSTANCE as the only ServerConfig that can exist.
         */
        private ServerConfig() {
        }

        /**
         * This returns a private static field that no member of this class reassigns. The value is
         * therefore fixed at whatever the system property held when ServerConfig was initialised,
         * and setting the property later has no effect.
         */
        public final String getBaseUrl() {
            // When the property is absent, this returns the default. If the value is used as a
            // Retrofit base URL, it must end in a slash, as the default does, because Retrofit's
            // builder rejects one that does not.
            return baseUrl;
        }
    }
}
