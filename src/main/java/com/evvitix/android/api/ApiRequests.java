/*
 * Builds the app's network requests. Each public method either fills a fresh CommonParams map with
 * the keys one endpoint expects or takes a ready bean, then passes it to the matching ApiService
 * method. It returns the Retrofit Call without running it, so the caller decides when to execute
 * or enqueue it. The ApiService is created lazily through RetrofitClient on first use and kept in
 * a static field, so every caller shares it until clearInstance drops it and the next request
 * builds a new one. A few methods touch local state first: the preload methods report a cached
 * number through CacheListener, sendActCommand reads the cached location and may stamp
 * SweetWordRequests.lastSweetTime, and reportPosition converts coordinates.
 */
package com.evvitix.android.api;

import com.blankj.utilcode.util.LogUtils;
import com.evvitix.android.base.CommonParams;
import com.evvitix.android.base.MyApp;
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
import com.evvitix.android.model.CreateGameBean;
import com.evvitix.android.model.CreateOrderCenterBean;
import com.evvitix.android.model.ExchangeGoodsBean;
import com.evvitix.android.model.GoodDetailBean;
import com.evvitix.android.model.HealthEditInfoBean;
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
import com.evvitix.android.model.StatCntStepBean;
import com.evvitix.android.model.StepChallengeShareBean;
import com.evvitix.android.model.SweetResultBean;
import com.evvitix.android.model.TemperatureAutoCheckBean;
import com.evvitix.android.model.TemperatureListBean;
import com.evvitix.android.model.TodaySleepMsgBean;
import com.evvitix.android.model.ToolBean;
import com.evvitix.android.model.UploadCountBean;
import com.evvitix.android.model.UserInfo;
import com.evvitix.android.model.UserLoginInfoBean;
import com.evvitix.android.model.UserLovers;
import com.evvitix.android.model.WalletRecordBean;
import com.evvitix.android.model.WenLocation;
import com.evvitix.android.model.XiMaMusicBean;
import com.evvitix.android.ui.love.sweetword.SweetWordRequests;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.utils.CoordinateConverter2;

import retrofit2.Call;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 所有网络请求
 */
public final class ApiRequests {
    /**
     * The private constructor keeps callers from creating more objects, so instance and service
     * are the only ways to reach these methods.
     */
    private ApiRequests() {
    }

    /**
     * Static rather than per object, so it is shared by every reference to this class. Null means
     * no service has been built yet, or clearInstance has discarded it; getService rebuilds it on
     * the next request.
     */
    private static ApiService apiService;

    /**
     * Created eagerly when the class is loaded, so no lazy check or locking is needed for the
     * singleton itself; only the service inside it is lazy.
     */
    public static final ApiRequests instance = new ApiRequests();
    /** The same object as instance. */
    public static final ApiRequests service = instance;

    /**
     * Returns the same eagerly built object as the instance and service fields.
     */
    public static ApiRequests getInstance() {
        return instance;
    }

    /**
     * Every request method goes through here instead of reading apiService directly, so the first
     * request creates the service with RetrofitClient.createService. Later requests reuse that
     * service until clearInstance sets the field back to null.
     */
    private ApiService getService() {
        if (apiService == null) {
            apiService = RetrofitClient.createService();
        }
        return apiService;
    }

    /**
     * 查询轮询接口
     */
    public Call<BaseBean<List<ToolBean>>> getToolList() {
        // Each call builds a new CommonParams, so keys put by one request never carry over into
        // another. The returned Call has not been sent yet; it does nothing until the caller
        // executes or enqueues it.
        CommonParams params = new CommonParams();
        return getService().qryNewPickInfo(params);
    }

    /**
     * 获取商店精灵列表
     */
    public Call<BaseBean<List<ShopsBean>>> getShopList() {
        // Sends only the new CommonParams with no extra keys; the shop list comes back as a List
        // of ShopsBean inside BaseBean.
        CommonParams params = new CommonParams();
        return getService().qryPurchaseInfo(params);
    }

    /**
     * 提交无参数数据，用于上报无记录的请求
     */
    public Call<BaseBean<Object>> commitEmpty() {
        // Sends an empty CommonParams to the qryReturnCashRemainDay endpoint. The reply is typed
        // as Object, so the caller must interpret the data itself.
        CommonParams params = new CommonParams();
        return getService().qryReturnCashRemainDay(params);
    }

    /**
     * 获取签到的信息
     */
    public Call<BaseBean<SignBean>> getSignInfo() {
        // Adds no keys. The sign-in state for the current user has to come from whatever
        // CommonParams carries or from the connection itself, since nothing user-specific is added
        // here.
        CommonParams params = new CommonParams();
        return getService().querySignInInfo(params);
    }

    /**
     * 获取入睡小帮手的轮播图片
     */
    public Call<BaseBean<List<String>>> getStringList() {
        // The response is a plain list of strings, which the method's doc comment describes as the
        // sleep helper's carousel images.
        CommonParams params = new CommonParams();
        return getService().qrySleepAidImageUrl(params);
    }

    /**
     * 查询甜蜜恋人信息(首页第一次请求)
     */
    public Call<BaseBean<UserLovers>> getUserLovers() {
        // Adds no parameters; the lover data comes back as a single UserLovers inside BaseBean.
        CommonParams params = new CommonParams();
        return getService().qryUserLovers(params);
    }

    /**
     * 请求无参数，获取自己的余额
     */
    public Call<BaseBean<Object>> commitNoArg() {
        // Uses the same empty-parameter pattern as commitEmpty but hits the wallet-money endpoint.
        // The balance is returned untyped as Object.
        CommonParams params = new CommonParams();
        return getService().qryUserWalletMoney(params);
    }

    /**
     * 获取闹钟列表
     */
    public Call<BaseBean<List<AlarmBean>>> getAlarmList() {
        // The alarm list arrives as AlarmBean items. saveAlarm sends edits back through a
        // different endpoint.
        CommonParams params = new CommonParams();
        return getService().qryUserAlarmClock(params);
    }

    /**
     * 查询自己的利器信息
     */
    public Call<BaseBean<MyToolBean>> getMyTool() {
        // Adds no keys; the in-use tool comes back as MyToolBean.
        CommonParams params = new CommonParams();
        return getService().qryInUsePickInfo(params);
    }

    /**
     * 获取闹钟图片列表
     */
    public Call<BaseBean<List<OptionImgBean>>> getOptionImages() {
        // Declaring the variable as HashMap<String, Object> compiles only because CommonParams is
        // such a map, so the same put calls work through either type.
        HashMap<String, Object> map = new CommonParams();
        map.put("optionType", 1); //1.闹钟
        return getService().qryOptionImage(map);
    }

    /**
     * 查询自己的星球信息（地图首页第一次请求）
     */
    public Call<BaseBean<PlanetStarBean>> getPlanetStar() {
        // Adds no parameters and returns the planet data as PlanetStarBean.
        CommonParams params = new CommonParams();
        return getService().qryMineralInfo(params);
    }

    /**
     * 上传体温
     *
     * @param upload  体温
     * @param timeSec 测量时间
     */
    public Call<BaseBean<Object>> uploadTemperature(double upload, long timeSec) {
        // The temperature goes out as a double and the measurement time as the long given in
        // timeSec; neither value is converted or checked here.
        CommonParams params = new CommonParams();
        params.put("temperature", upload);
        params.put("recDate", timeSec);
        return getService().uploadTemperature(params);
    }

    /**
     * 微信电子红包提现
     * 自定义提现或者固定额度提现
     *
     * @param transferMoney 转换后的钱
     */
    public Call<BaseBean<Object>> transferMoney(float transferMoney) {
        // The amount is sent as a float exactly as passed. Any rounding or limits are left to the
        // caller and the server.
        CommonParams params = new CommonParams();
        params.put("transferMoney", transferMoney);
        return getService().wechatTransfer(params);
    }

    /**
     * 上报数据 上报不同的类型 (所有挑战接口) (0.用户阅读了挑战挖矿规则)
     */
    public Call<BaseBean<Object>> submitRecord(int code) {
        // The integer code goes under record. Several other methods below reuse the record key
        // with different endpoints and meanings.
        CommonParams params = new CommonParams();
        params.put("record", code);
        return getService().acceptChallengeReward(params);
    }

    /**
     * 获取未领取的兑换商品
     */
    public Call<BaseBean<ExchangeGoodsBean>> getExchangeGoodsPage(int pageNo, int pageSize) {
        // Paging uses the currentPage and pageSize keys. queryAllExchangeGoods calls the same
        // endpoint and adds only a record value.
        CommonParams params = new CommonParams();
        params.put("currentPage", pageNo);
        params.put("pageSize", pageSize);
        return getService().queryJewelInfoList(params);
    }

    /**
     * 接收或者拒绝甜蜜恋人邀请  0.拒绝 1.接收
     */
    public Call<BaseBean<Object>> reportReqAction(int rspId, int brspId, int rspCode) {
        // The caller's rspId and brspId are sent under reqId and breqId, and rspCode under
        // actType. respondRequest sends similar ids under different keys to a different endpoint.
        CommonParams params = new CommonParams();
        params.put("reqId", rspId);
        params.put("breqId", brspId);
        params.put("actType", rspCode);
        return getService().bindLovers(params);
    }

    /**
     * 购买消息
     *
     * @param count =创建订单
     */
    public Call<BaseBean<CreatOrderBean>> createJewelOrder(int count, int number, int specId, int valueId) {
        // Here count is the jewel id and number the quantity, as the inline comments show.
        CommonParams params = new CommonParams();
        params.put("jewelId", count);//彩宝礼物id
        params.put("jewelCount", number);//个数
        // Minus one in either specId or valueId means no specification. Both keys are added only
        // when both values are real. For example, specId 3 with valueId -1 sends neither key,
        // while 3 and 7 send both.
        if (specId != -1 && valueId != -1) {
            params.put("specId", specId);
            params.put("valueId", valueId);
        }
        return getService().createOrder(params);
    }

    /**
     * 更新自己的机器计数 1.收藏 2.查看所有计数
     */
    public Call<BaseBean<NoFeelTecBean.DataListBean>> operateCount(int pageSize, int pageCount, UploadCountBean record) {
        // The record is put into the map as an UploadCountBean object, not flattened into separate
        // keys.
        CommonParams params = new CommonParams();
        // pageSize is sent as evvitixId and pageCount as operType; record holds the content of the
        // operation.
        params.put("evvitixId", pageSize); //智能终端Id
        params.put("operType", pageCount);//1.提交计数 2.删除计数信息
        params.put("record", record);//操作内容
        return getService().editDeviceCount(params);
    }

    /**
     * 甜蜜时刻2.0 -- 18.发起赏金赛
     */
    public Call<BaseBean<ApplyGameBean>> applyForGame(int payType, int money, String nick, int selfAvatar, String headImage) {
        // The int selfAvatar is sent under groupId and the image string under headImage. The
        // caller must pass arguments in this order, since several have the same type.
        CommonParams params = new CommonParams();
        params.put("payType", payType);
        params.put("sponsorMoney", money);
        params.put("nick", nick);
        params.put("groupId", selfAvatar);
        params.put("headImage", headImage);
        return getService().sponsorBonusMatch(params);
    }

    /**
     * 发送短信验证码
     */
    public Call<BaseBean<Object>> sendSmsCode(int type, int codeType, String countryCode, String phoneId, int evvitixSource, String vCode) {
        // All six values are put into the map without any checks, so validation of the phone
        // number and codes happens elsewhere.
        CommonParams params = new CommonParams();
        params.put("smstype", type);              //短信类型 0.注册 1.忘记密码
        params.put("codeType", codeType);         //1.个人  2.创建恋人  3.注册时修改手机号
        params.put("countryCode", countryCode);   //用户手机号国家码
        params.put("phoneId", phoneId);           //手机号11位
        params.put("evvitixSource", evvitixSource); //文文来源编码
        params.put("validCode", vCode);            //图文验证码
        return getService().sendSmsCode(params);
    }

    /**
     * 专辑列表点赞或取消点赞音乐
     *
     * @param status  0.取消点赞 1.点赞
     * @param musicId 专辑id
     */
    public Call<BaseBean<Object>> operateMusic(int status, long musicId) {
        // The single musicId is wrapped in a long array of length one, because the endpoint takes
        // a musicIdList; for example, id 42 is sent as [42].
        CommonParams params = new CommonParams();
        params.put("operType", status);
        params.put("musicIdList", new long[]{musicId});
        return getService().operLikeMusic(params);
    }

    /**
     * 上传心率
     *
     * @param rate     心率
     * @param timeSec  测量时间
     * @param isBraceT 是否为手环
     */
    public Call<BaseBean<Object>> uploadHeartRate(int rate, long timeSec, boolean isBraceT) {
        CommonParams params = new CommonParams();
        params.put("heartRate", rate);
        params.put("recDate", timeSec);
        // True (bracelet) maps to 0 and false maps to 1, so a manual reading sends toolType 1.
        params.put("toolType", isBraceT ? 0 : 1); //上报类型:0手环自动测、1用户手动测
        return getService().updHeartRate(params);
    }

    /**
     * 保存或删除闹钟
     */
    public Call<BaseBean<Object>> saveAlarm(int alarmAction, AlarmBean bean) {
        CommonParams params = new CommonParams();
        // One alarm is wrapped in a new one-element list because the endpoint expects
        // alarmClockInfoList. alarmAction under operType decides whether that alarm is saved or
        // deleted.
        ArrayList<AlarmBean> list = new ArrayList<>();
        list.add(bean);
        params.put("operType", alarmAction);
        params.put("alarmClockInfoList", list);
        return getService().dealUserAlarmClock(params);
    }

    /**
     * 甜蜜时刻2.0 -- 20.支付赏金赛
     */
    public Call<BaseBean<ApplyGameBean>> payForBonusMatch(int type, CreateGameBean bonusMatchBean) {
        // The whole CreateGameBean goes in as one nested value under bonusMatchBean, alongside the
        // payType.
        CommonParams params = new CommonParams();
        params.put("payType", type);
        params.put("bonusMatchBean", bonusMatchBean);
        return getService().createBonusMatch(params);
    }

    /**
     * 设置在一起的第一天 (epoch millis)
     */
    public Call<BaseBean<Object>> updateTogetherDay(long togetherDay) {
        CommonParams params = new CommonParams();
        params.put("togetherDay", togetherDay);
        return getService().updTogetherDay(params);
    }

    /**
     * 系统通知全部已读
     */
    public Call<BaseBean<Object>> readAllSysNoticePushInfo(int evvitixId) {
        // Only evvitixId is sent; all system notices for that id are marked read in one request.
        CommonParams params = new CommonParams();
        params.put("evvitixId", evvitixId);
        return getService().readAllsysNoticPushInfo(params);
    }

    /**
     * 处理推送消息记录 (operType: what to do with the records, e.g. delete or mark read)
     */
    public Call<BaseBean<Object>> dealPushInfo(int operType, List<?> pushInfoList) {
        // The list is typed List<?>, so this method does not restrict its element type.
        CommonParams params = new CommonParams();
        params.put("operType", operType);
        params.put("pushInfoList", pushInfoList);
        return getService().dealPushInfo(params);
    }

    /**
     * 上报位置
     *
     * @param soure     来源 10.支付 12.查看排行榜
     * @param position  1 文文星球三种状态  2 迎接蜜友位置 3 离开蜜友位置
     * @param latitude  纬度
     * @param longitude 经度
     */
    public Call<BaseBean<Object>> reportPosition(int soure, String position, double latitude, double longitude) {
        // Latitude and longitude are converted from GCJ-02 to BD-09 before being sent. The result
        // array is read as latitude at index 0 and longitude at index 1, so the server receives
        // the converted pair, not the caller's raw values.
        double[] abs = CoordinateConverter2.gcj02ToBd09(latitude, longitude);
        CommonParams params = new CommonParams();
        params.put("position", position);
        // The source code goes out under reserv1, and position is sent as a string such as "1".
        params.put("reserv1", soure);
        params.put("latitude", abs[0]);
        params.put("longitude", abs[1]);
        // triggerType is always the string "2" here, never a number.
        params.put("triggerType", "2"); //收发方类别 0 文文-app 1 app-文文 2 app-app
        return getService().doUserSosSms(params);
    }

    /**
     * 支付订单（兑换中心或者充值中心）
     */
    public Call<BaseBean<Object>> payOrder(int payType, String orderId, int addressId, String leaveMessage) {
        // The four values are sent unchanged. The addressId is an int here, while updateAddress
        // takes it as a String.
        CommonParams params = new CommonParams();
        params.put("payType", payType);
        params.put("orderId", orderId);
        params.put("addressId", addressId); //地址id
        params.put("leaveMessage", leaveMessage); //订单备注 可选
        return getService().pay(params);
    }

    /**
     * 请求app初始化数据
     */
    public Call<BaseBean<InitModel>> getInitData(int position, String version, ArrayList<String> list) {
        CommonParams params = new CommonParams();
        // The serial list is left out entirely when it is null or empty, so the server never gets
        // an empty evvitixSnList.
        if (list != null && list.size() > 0) {
            params.put("evvitixSnList", list);
        }
        // Type and version are always sent, whether or not the serial list was added above.
        params.put("type", position);
        params.put("currAppVersion", version);
        return getService().initApp(params);
    }

    /**
     * 推送体温给对方
     *
     * @param soure 来源 6-推送体温
     */
    public Call<BaseBean<Object>> pushTempInfos(int soure, ArrayList<HashMap<String, Integer>> tempInfos) {
        // The soure code goes under operType, and the list of small string-to-integer maps goes
        // under pushInfoList.
        CommonParams params = new CommonParams();
        params.put("operType", soure);
        params.put("pushInfoList", tempInfos);
        return getService().pushTemperatureInfos(params);
    }

    /**
     * 上报时间
     */
    public Call<BaseBean<Object>> submitRecordTime(long recordTime) {
        // The long time value goes under record to reportRecordTime. submitRecordId sends a long
        // under the same key to uploadRecordTime.
        CommonParams params = new CommonParams();
        params.put("record", recordTime);
        return getService().reportRecordTime(params);
    }

    /**
     * 通过日期区间进行同步睡眠数据
     */
    public Call<BaseBean<Object>> queryByDateRange(long todayTimeSec, long oneWeekAgo) {
        // The first argument is sent as beginDate and the second as endDate, exactly as passed, so
        // callers must order them to match what the endpoint expects.
        CommonParams params = new CommonParams();
        params.put("beginDate", todayTimeSec);
        params.put("endDate", oneWeekAgo);
        return getService().updCntSleepByphone(params);
    }

    /**
     * 预加载彩宝
     */
    public Call<BaseBean<Object>> preloadDiamond(CacheListener listener) {
        // The cached count is read and handed to the listener on the calling thread before the
        // request is even built. The screen can show the stored value at once while the returned
        // Call fetches the current total. A null listener would throw here.
        String cacheDiamond = AppDataCache.getDiamondNumber(MyApp.instance);
        LogUtils.a("EvviTixCache", "预加载彩宝数=" + cacheDiamond);
        listener.onCached(cacheDiamond);
        CommonParams params = new CommonParams();
        // The same endpoint as getDefaultData; the only difference is the cache callback above.
        return getService().qryColorJewelTotal(params);
    }

    /**
     * 发送指令 系统指令发送为 1.震动 2.灯亮 3.灯灭 4.震动+灯亮 5.震动+灯灭
     */
    public Call<BaseBean<Object>> sendCommand(CMDBean cmdBean, int operateCmd) {
        // The whole CMDBean goes under record, and operateCmd, using the codes in the doc comment,
        // goes under operType.
        CommonParams params = new CommonParams();
        params.put("record", cmdBean);
        params.put("operType", operateCmd);
        return getService().dealLoveCommand(params);
    }

    /**
     * 编辑用户信息 (必传： phoneId) code = 1003 添加了  继续
     */
    public Call<BaseBean<UserInfo>> updateHealthInfo(HealthEditInfoBean userInfo) {
        // The HealthEditInfoBean is wrapped under the same userInfo key that login and updateUser
        // use, but sent to updUserAlt.
        CommonParams params = new CommonParams();
        params.put("userInfo", userInfo);
        return getService().updUserAlt(params);
    }

    /**
     * 保存睡眠提醒 code = 1003
     */
    public Call<BaseBean<Object>> saveSleepRemind(SleepRemindBean bean) {
        // The bean itself is passed to the service with no CommonParams wrapper, so only the
        // bean's own fields make up the request.
        return getService().dealUserSleepRemind(bean);
    }

    /**
     * 保存睡眠期间 code=1003 evvitixId (智能终端Id)
     */
    public Call<BaseBean<Object>> saveSleepInterval(SleepTimeIntervalSettingBean bean) {
        // Like saveSleepRemind, the bean is passed directly with no CommonParams map.
        return getService().setSleepTime(bean);
    }

    /**
     * 睡眠纠偏
     */
    public Call<BaseBean<Object>> updateSleep(SleepUpdateModel body) {
        // The SleepUpdateModel goes straight to correctCntSleep. sendSleepUpdate sends the same
        // model type to updCntSleep.
        return getService().correctCntSleep(body);
    }

    /**
     * 上传计步数据
     * 记录日有效性 ：midnightFlag  0-实时 1 补报 2-午夜 （2为问题数据，剔除对2的处理）
     */
    public Call<BaseBean<Object>> uploadStep(StatCntStepBean statCntStepBean) {
        // The step bean is nested under record; the midnightFlag described above lives inside the
        // bean, not in the map.
        CommonParams params = new CommonParams();
        params.put("record", statCntStepBean);
        return getService().updCntStep(params);
    }

    /**
     * 保存自动测量时间段信息
     * 监控用户体温信息，并将信息保存
     */
    public Call<BaseBean<Object>> saveTempAutoCheck(TemperatureAutoCheckBean bean) {
        // The temperature configuration bean is passed directly, without a CommonParams map.
        return getService().dealUserTemperatureConf(bean);
    }

    /**
     * 用户登录验证（登陆）code = 1003
     *
     * @param userInfo 登陆信息
     */
    public Call<BaseBean<UserLoginInfoBean>> login(UserInfo userInfo) {
        // The login data is nested under userInfo rather than spread into top-level keys.
        CommonParams params = new CommonParams();
        params.put("userInfo", userInfo);
        return getService().authUser(params);
    }

    /**
     * 实物兑换检查订单流水状态
     */
    public Call<BaseBean<Object>> submitRecordText(String record) {
        // The string record is sent to the cancelOrder endpoint.
        CommonParams params = new CommonParams();
        params.put("record", record);
        return getService().cancelOrder(params);
    }

    /**
     * Sends a command for the given actType with the command id, the device serial and the user's
     * last cached location. When actType is the string "1" it also records the current time as the
     * last sweet-word time. Calling equals on the "1" literal means a null actType simply skips
     * that step.
     */
    public Call<BaseBean<SweetResultBean>> sendActCommand(String actType, int orderId, String evvitixSn) {
        CommonParams params = new CommonParams();
        WenLocation userLocation = AppDataCache.getUserLocation(MyApp.instance);
        if ("1".equals(actType)) {
            // The time is stored when the Call is built, not when the server answers, so it is set
            // even if the request later fails or is never sent.
            SweetWordRequests.lastSweetTime = System.currentTimeMillis();
        }
        params.put("actType", actType);
        params.put("commandId", orderId);
        params.put("evvitixSn", evvitixSn);
        // Longitude and latitude come from the cached WenLocation and are sent unconverted, unlike
        // reportPosition.
        params.put("longitude", userLocation.getLongitude());
        params.put("latitude", userLocation.getLatitude());
        return getService().sendSweetWord(params);

    }

    /**
     * 确认兑换信息（兑换中心与充值中心）
     */
    public Call<BaseBean<CreateOrderCenterBean>> confirmOrder(String orderId, String sleepState) {
        // The second argument, named sleepState, is sent under the addressId key together with the
        // orderId.
        CommonParams params = new CommonParams();
        params.put("orderId", orderId);
        params.put("addressId", sleepState);
        return getService().qryOrderCentre(params);
    }

    /**
     * 用户注册
     */
    public Call<BaseBean<Object>> register(String countryCode, String password, String phoneId, String verifyCode) {
        CommonParams params = new CommonParams();
        // A fresh UserInfo is filled with only password, country code and phone. The verification
        // code goes beside it as a top-level key, not inside userInfo.
        UserInfo userInfo = new UserInfo();
        userInfo.password = password;
        userInfo.countryCode = countryCode;
        userInfo.phoneId = phoneId;
        params.put("userInfo", userInfo);
        params.put("verifyCode", verifyCode);
        return getService().addUser(params);
    }

    /**
     * 兑换中心、或者充值中心增加收货地址
     */
    public Call<BaseBean<Object>> addAddress(String name, String phoneId, String province, String city, String district, String detailAddress) {
        // All six address fields are sent as given, with no address id, which is what separates
        // adding from updateAddress.
        CommonParams params = new CommonParams();
        params.put("name", name);
        params.put("phoneId", phoneId);
        params.put("province", province);
        params.put("city", city);
        params.put("district", district);
        params.put("detailAddress", detailAddress);
        return getService().editOrderAddress(params);
    }

    /**
     * 兑换中心，充值中心修改收货地址
     */
    public Call<BaseBean<Object>> updateAddress(String addressId, String name, String phoneId, String province, String city, String district, String detailAddress) {
        // Same fields as addAddress plus addressId, sent to editAddress so the server knows which
        // address to change.
        CommonParams params = new CommonParams();
        params.put("addressId", addressId);
        params.put("name", name);
        params.put("phoneId", phoneId);
        params.put("province", province);
        params.put("city", city);
        params.put("district", district);
        params.put("detailAddress", detailAddress);
        return getService().editAddress(params);
    }

    /**
     * 清除实例
     */
    public final void clearInstance() {
        // Only the cached service is dropped; the ApiRequests object stays. The next request
        // through getService calls RetrofitClient.createService again.
        apiService = null;
    }

    /**
     * 解除恋人关系(解除后情况信息数据)
     */
    public Call<BaseBean<Object>> commitDataReset() {
        // Adds no parameters to the unbinding request.
        CommonParams params = new CommonParams();
        return getService().cancelBindLovers(params);
    }

    /**
     * 领取任务奖励
     */
    public Call<BaseBean<Object>> finishTask(int valueId) {
        // The int argument is sent as taskId.
        CommonParams params = new CommonParams();
        params.put("taskId", valueId);
        return getService().acceptTaskReward(params);
    }

    /**
     * 查询所有未领取的兑换商品列表
     */
    public Call<BaseBean<ExchangeGoodsBean>> queryAllExchangeGoods(int pageNo, int pageSize) {
        // Same endpoint and paging keys as getExchangeGoodsPage; the only difference is the fixed
        // record value 1000.
        CommonParams params = new CommonParams();
        params.put("currentPage", pageNo);
        params.put("pageSize", pageSize);
        params.put("record", 1000);
        return getService().queryJewelInfoList(params);
    }

    /**
     * 接受或误触发恋人请求
     */
    public Call<BaseBean<Object>> respondRequest(int rspId, int brspId, int rspCode) {
        // Uses rspId, brspId and rslt for confirmBindLovers, unlike reportReqAction, which sends
        // reqId, breqId and actType to bindLovers.
        CommonParams params = new CommonParams();
        params.put("rspId", rspId);
        params.put("brspId", brspId);
        params.put("rslt", rspCode);
        return getService().confirmBindLovers(params);
    }

    /***
     * 查询体育竞技信息
     */
    public Call<BaseBean<ApplyPersonBean>> getApplyPersons(int page, int pageSize, int count, int type) {
        // The argument named count is sent as type and the argument named type as taskId, so
        // callers must follow the parameter order, not the names.
        CommonParams params = new CommonParams();
        params.put("currentPage", page);
        params.put("pageSize", pageSize);
        params.put("type", count);
        params.put("taskId", type);
        return getService().qryChallengeUserInfo(params);
    }

    /**
     * 上报数据 上报不同的类型 (所有挑战接口) -- 3.上报时间
     */
    public Call<BaseBean<Object>> submitRecordId(long type) {
        // The long value is sent under record to uploadRecordTime.
        CommonParams params = new CommonParams();
        params.put("record", type);
        return getService().uploadRecordTime(params);
    }

    /**
     * 更新睡眠数据数据
     */
    public Call<BaseBean<Object>> sendSleepUpdate(SleepUpdateModel body) {
        // The model is passed as the whole body, like updateSleep, but to the updCntSleep
        // endpoint.
        return getService().updCntSleep(body);
    }

    /***
     * 获取最后一句情话
     */
    public Call<BaseBean<LastSweetInfoBean>> getLastSweetInfo(String sweetId) {
        // The sweetId string is sent as given. getLastSweetInfoNow calls the same endpoint without
        // this key.
        CommonParams params = new CommonParams();
        params.put("sweetId", sweetId);
        return getService().getLastSweetWordInfo(params);
    }

    /**
     * 注册时验证手机
     */
    public Call<BaseBean<Object>> verifyPhone(String countryCode, String phoneId) {
        // Country code and phone are sent as separate keys here, while submitPhoneRecord joins
        // them into one string.
        CommonParams params = new CommonParams();
        params.put("countryCode", countryCode);
        params.put("phoneId", phoneId);
        return getService().queryUserRegStatus(params);
    }

    /**
     * 重置密码 countCode = 1002
     */
    public Call<BaseBean<Object>> resetPassword(String countryCode, String password, String phoneId, String verifyCode) {
        // All four values sit at the top level of the map, unlike register, which nests the
        // password and phone inside a UserInfo.
        CommonParams params = new CommonParams();
        params.put("password", password);
        params.put("countryCode", countryCode);
        params.put("phoneId", phoneId);
        params.put("verifyCode", verifyCode);
        return getService().resetUserPasswd(params);
    }

    /**
     * 编辑用户信息 (必传： phoneId)
     */
    public Call<BaseBean<UserInfo>> updateUser(UserInfo userInfo) {
        // Sends the caller's UserInfo unchanged under userInfo.
        CommonParams params = new CommonParams();
        params.put("userInfo", userInfo);
        return getService().updUser(params);
    }

    /**
     * 预加载能量
     */
    public Call<BaseBean<Object>> preloadEnergy(CacheListener listener) {
        // Works like preloadDiamond, using the cached energy count and the energy total endpoint.
        // The listener is called before the request is returned.
        String cacheEnergy = AppDataCache.getEnergyNumber(MyApp.instance);
        LogUtils.a("EvviTixCache", "预加载能量数=" + cacheEnergy);
        listener.onCached(cacheEnergy);
        CommonParams params = new CommonParams();
        return getService().qryUserTotalEnergy(params);
    }

    /***
     * 0.是否有最近的一次分享记录
     */
    public Call<BaseBean<RecChallengeBean>> getRecChallenge() {
        // Adds no parameters; the reply is a RecChallengeBean.
        CommonParams params = new CommonParams();
        return getService().qryLatestChallenge(params);
    }

    /**
     * 获取订单详情
     */
    public Call<BaseBean<OrderDetailBean>> getOrderDetail(String record) {
        // The order id string is sent under record.
        CommonParams params = new CommonParams();
        params.put("record", record);
        return getService().qryOrderDetail(params);
    }

    /**
     * 查询实物兑换流传信息，如报名电话等
     */
    public Call<BaseBean<Object>> submitPhoneRecord(String countryCode, String phoneId) {
        CommonParams params = new CommonParams();
        // The two strings are joined with no separator; for example, "44" and "7000" become
        // "447000". The receiving side has to split them without a delimiter.
        params.put("record", countryCode + phoneId);
        return getService().getValidCode(params);
    }


    /**
     * 上报数据 上报不同的类型 (所有挑战接口) -- 2.上报情话命令口令
     */
    public Call<BaseBean<Object>> submitRecordValue(int cdk) {
        // The int code goes under record to the dealLocationSwitch endpoint.
        CommonParams params = new CommonParams();
        params.put("record", cdk);
        return getService().dealLocationSwitch(params);
    }

    /**
     * 获取首页音乐列表
     */
    public Call<BaseBean<XiMaMusicBean>> getMusicList(int page, int userId) {
        // The page size is fixed at 20 whatever the caller wants, and userId goes under record.
        CommonParams params = new CommonParams();
        params.put("currentPage", page);
        params.put("pageSize", 20);
        params.put("record", userId);
        return getService().getXiMaLaYaMusic(params);
    }

    /**
     * 获取美好独到的无感科技
     */
    public Call<BaseBean<NoFeelTecBean>> getNoFeelTec(int device, int page, int pageSize) {
        // The device id, page and page size go under evvitixId, currentPage and pageSize.
        CommonParams params = new CommonParams();
        params.put("evvitixId", device);
        params.put("currentPage", page);
        params.put("pageSize", pageSize);
        return getService().pageDeviceCountList(params);
    }

    /**
     * 获取物流地址（兑换中心与充值中心）
     */
    public Call<BaseBean<List<CheckRecvAddrBean>>> getAddressList() {
        // Adds no parameters; the addresses come back as a List of CheckRecvAddrBean.
        CommonParams params = new CommonParams();
        return getService().qryAddressInfo(params);
    }

    /**
     * 删除一个闹钟图片
     */
    public Call<BaseBean<Object>> removeOption(int imgId) {
        // The image id is sent as optionId to the defaultOptionImage endpoint.
        CommonParams params = new CommonParams();
        params.put("optionId", imgId);
        return getService().defaultOptionImage(params);
    }

    /**
     * 首页音乐列表
     */
    public Call<BaseBean<XiMaMusicBean>> getMusicListReverse(int pageSize, int pageNo) {
        // Same endpoint as getMusicList, but the first argument goes under record and the second
        // under currentPage; the page size is still fixed at 20. For example,
        // getMusicListReverse(5, 2) sends currentPage 2, record 5 and pageSize 20.
        CommonParams params = new CommonParams();
        params.put("currentPage", pageNo);
        params.put("pageSize", 20);
        params.put("record", pageSize);
        return getService().getXiMaLaYaMusic(params);
    }

    /**
     * 更新自己的机器计数 3.刷新计数
     */
    public Call<BaseBean<NoFeelTecSubmitBean>> updateCount(int evvitixId, int id, int count) {
        // Sends the device id, the count entry id and the new number as countNum. The reply is a
        // NoFeelTecSubmitBean rather than the page type returned by operateCount.
        CommonParams params = new CommonParams();
        params.put("evvitixId", evvitixId);
        params.put("id", id);
        params.put("countNum", count);
        return getService().submitDeviceCount(params);
    }

    /**
     * 查询赏金赛id
     */
    public Call<BaseBean<SearchBountyResultBean>> searchBounty(String record) {
        // The search text goes under record as a string.
        CommonParams params = new CommonParams();
        params.put("record", record);
        return getService().qryBonusMatchInfo(params);
    }

    /**
     * 计数信息转json
     */
    public Call<BaseBean<Center365Bean>> getCenter365(String code, String evvitixSn) {
        // The code and device serial are sent to joinReturnCodeActivity, and a Center365Bean comes
        // back.
        CommonParams params = new CommonParams();
        params.put("code", code);
        params.put("evvitixSn", evvitixSn);
        return getService().joinReturnCodeActivity(params);
    }

    /**
     * 查询首页签到次数列表
     */
    public Call<BaseBean<SignResultBean>> getSignResult() {
        // Adds no parameters and returns a SignResultBean, the same type getSignStatus returns
        // from a different endpoint.
        CommonParams params = new CommonParams();
        return getService().qryShareGetEnergyInfo(params);
    }

    /**
     * 上报数据 上报不同的类型 (所有挑战接口) -- 11.分享一次步数挑战
     */
    public Call<BaseBean<Object>> submitRecordCode(int code) {
        // The int code goes under record to finishNoRedisLimitTask.
        CommonParams params = new CommonParams();
        params.put("record", code);
        return getService().finishNoRedisLimitTask(params);
    }

    /**
     * 查询所有已经兑换的商品
     */
    public Call<BaseBean<MyExchangBean>> getMyExchange(int page, int pageSize) {
        // Standard currentPage and pageSize paging.
        CommonParams params = new CommonParams();
        params.put("currentPage", page);
        params.put("pageSize", pageSize);
        return getService().qryOrderInfoList(params);
    }

    /**
     * 搜索恋人
     */
    public Call<BaseBean<SearchLoverBean>> searchLover(String qryId) {
        // The lookup id goes under qryId.
        CommonParams params = new CommonParams();
        params.put("qryId", qryId);
        return getService().qryLoversBindStatus(params);
    }

    /**
     * 查询每日签到状态
     */
    public Call<BaseBean<SignResultBean>> getSignStatus() {
        // Adds no parameters; the result shares the SignResultBean type with getSignResult.
        CommonParams params = new CommonParams();
        return getService().everyDaySignIn(params);
    }

    /**
     * 扫码添加设备
     */
    public Call<BaseBean<ScanBeanBean>> scanBean(String record) {
        // The scanned text is sent unchanged under record.
        CommonParams params = new CommonParams();
        params.put("record", record);
        return getService().scanQrCode(params);
    }

    /**
     * 实物兑换详情
     */
    public Call<BaseBean<GoodDetailBean>> getGoodDetail(int code) {
        // The int id goes under record.
        CommonParams params = new CommonParams();
        params.put("record", code);
        return getService().qryGoodsDetail(params);
    }

    /**
     * 心率列表
     */
    public Call<BaseBean<HeartRateListBean>> getHeartRateList(int page, int pageSize) {
        // Standard currentPage and pageSize paging; the result is a HeartRateListBean.
        CommonParams params = new CommonParams();
        params.put("currentPage", page);
        params.put("pageSize", pageSize);
        return getService().pageQryHeartRateList(params);
    }

    /**
     * 获取所有恋人专属指令
     */
    public Call<BaseBean<List<CMDBean>>> getCmdList() {
        // Adds no parameters and returns the command list that sendCommand's CMDBean values come
        // from.
        CommonParams params = new CommonParams();
        return getService().getLoveCommand(params);
    }

    /**
     * 查询我的挑战
     */
    public Call<BaseBean<MyChallenteBean>> getMyChallenge(int code) {
        // The int code goes under record.
        CommonParams params = new CommonParams();
        params.put("record", code);
        return getService().getMyStepChallengeDetail(params);
    }

    /**
     * 获取所有通知
     */
    public Call<BaseBean<AllNoticeBean>> getAllNotices(int page, int pageSize) {
        // Paging keys as in getAllNoticePage, but sent to queryPushInfoList.
        CommonParams params = new CommonParams();
        params.put("currentPage", page);
        params.put("pageSize", pageSize);
        return getService().queryPushInfoList(params);
    }

    /**
     * 获取默认彩宝个数
     */
    public Call<BaseBean<Object>> getDefaultData() {
        // Same endpoint as preloadDiamond, without reading the cache or calling a listener.
        CommonParams params = new CommonParams();
        return getService().qryColorJewelTotal(params);
    }

    /**
     * 查询某个赏金赛 0赏金赛  1体育竞技
     */
    public Call<BaseBean<ApplyGameBean>> getApplyGames(int type) {
        // The type goes under record, using the values 0 and 1 from the doc comment.
        CommonParams params = new CommonParams();
        params.put("record", type);
        return getService().queryChallengeUserInfo(params);
    }

    /**
     * 体温列表
     */
    public Call<BaseBean<TemperatureListBean>> getTemperatureList(int page, int pageSize) {
        // Standard currentPage and pageSize paging; the result is a TemperatureListBean.
        CommonParams params = new CommonParams();
        params.put("currentPage", page);
        params.put("pageSize", pageSize);
        return getService().pageQryTemperatureList(params);
    }

    /**
     * 获取我的邀请码信息
     */
    public Call<BaseBean<InviteInfoBean>> getInviteInfo() {
        // Adds no parameters; the result is an InviteInfoBean.
        CommonParams params = new CommonParams();
        return getService().qryInvitationInfo(params);
    }

    /**
     * 查询某一场赏金赛分享页面信息 evvitixId
     */
    public Call<BaseBean<BountyShareInfoBean>> getBountyShareInfo(int pg) {
        // The int id goes under record.
        CommonParams params = new CommonParams();
        params.put("record", pg);
        return getService().qryBonusMatchShareInfo(params);
    }

    /**
     * 查询某一个赏金赛详情 处理未决状态
     */
    public Call<BaseBean<ApplyGameBean>> getGroupPayInfo(int payType, int groupId) {
        // Sends payType and groupId to the partInMatch endpoint.
        CommonParams params = new CommonParams();
        params.put("payType", payType);
        params.put("groupId", groupId);
        return getService().partInMatch(params);
    }

    /**
     * 获取邀请记录
     */
    public Call<BaseBean<List<InviteRecordBean>>> getInviteRecords() {
        // Adds no parameters and returns a List of InviteRecordBean.
        CommonParams params = new CommonParams();
        return getService().qryInvitationRecord(params);
    }

    /**
     * 查询我创建的挑战 0赏金赛 1体育竞技
     */
    public Call<BaseBean<List<MyGameBean>>> getMyGames(int record) {
        // The type code goes under record.
        CommonParams params = new CommonParams();
        params.put("record", record);
        return getService().qryMyChallengeByType(params);
    }

    /**
     * 查询我报名的赏金赛
     */
    public Call<BaseBean<ApplyRecordListBean>> getApplyRecords(int page, int pageSize) {
        // Standard currentPage and pageSize paging.
        CommonParams params = new CommonParams();
        params.put("currentPage", page);
        params.put("pageSize", pageSize);
        return getService().qryMyBonusMatchRecord(params);
    }

    /***
     * 获取最后一句情话
     */
    public Call<BaseBean<LastSweetInfoBean>> getLastSweetInfoNow() {
        // No sweetId is added, unlike getLastSweetInfo, which calls the same endpoint.
        CommonParams params = new CommonParams();
        return getService().getLastSweetWordInfo(params);
    }

    /**
     * 删除记录操作
     */
    public Call<BaseBean<Object>> deleteRecord(int id) {
        // The int id goes under record.
        CommonParams params = new CommonParams();
        params.put("record", id);
        return getService().deleteRecord(params);
    }

    /**
     * 查询所有系统通知-新版本
     */
    public Call<BaseBean<AllNoticeBean>> getAllNoticePage(int page, int pageSize) {
        // Standard currentPage and pageSize paging, sent to querySysNoticePushInfo.
        CommonParams params = new CommonParams();
        params.put("currentPage", page);
        params.put("pageSize", pageSize);
        return getService().querySysNoticePushInfo(params);
    }

    /**
     * 根据恋人的ID获取位置信息
     */
    public Call<BaseBean<LoveLocationBean>> getLoveLocation() {
        // Adds no parameters, including no lover id.
        CommonParams params = new CommonParams();
        return getService().getLoveLocationInfo(params);
    }

    /**
     * 查询体育竞技游戏
     */
    public Call<BaseBean<List<SportGameBean>>> getSportGames(int record) {
        // The type code goes under record.
        CommonParams params = new CommonParams();
        params.put("record", record);
        return getService().qryTaskByType(params);
    }

    /***
     * 钱包记录
     */
    public Call<BaseBean<WalletRecordBean>> getWalletRecords(int page, int pageSize) {
        // Standard currentPage and pageSize paging.
        CommonParams params = new CommonParams();
        params.put("currentPage", page);
        params.put("pageSize", pageSize);
        return getService().qryWalletRecord(params);
    }

    /**
     * 获取隐私设置的状态
     */
    public Call<BaseBean<PrivacyBean>> getPrivacy() {
        // Adds no parameters and reads the switch state as a PrivacyBean.
        CommonParams params = new CommonParams();
        return getService().getLoveLocationSwitchInfo(params);
    }

    /**
     * 获取赏金赛状态 判断有无新闻消息通知
     */
    public Call<BaseBean<Object>> unbindEvvitix(int record) {
        // The argument goes under evvitixId to the unbindEvvitix endpoint.
        CommonParams params = new CommonParams();
        params.put("evvitixId", record);
        return getService().unbindEvvitix(params);
    }

    /**
     * 获取彩宝查询记录
     */
    public Call<BaseBean<IncomeRecordBean>> getIncomeRecords(int page, int pageSize) {
        // This is the one paged request here that sends pageNo instead of currentPage, so the page
        // number goes under a different key than in the other paged methods.
        CommonParams params = new CommonParams();
        params.put("pageNo", page);
        params.put("pageSize", pageSize);
        return getService().queryColorJewelRecord(params);
    }

    /**
     * 情侣绑定详细信息
     */
    public Call<BaseBean<LoveHomeInfoBean>> getLoveHome() {
        // Adds no parameters; the result is a LoveHomeInfoBean.
        CommonParams params = new CommonParams();
        return getService().getLoveHomeInfo(params);
    }

    /**
     * 获取参与排行榜界面的相关信息
     */
    public Call<BaseBean<StepChallengeShareBean>> getStepChallengeShare(int challengeId) {
        // The challenge id goes under record.
        CommonParams params = new CommonParams();
        params.put("record", challengeId);
        return getService().shareStepChallenge(params);
    }

    /**
     * 获取任务列表接口
     */
    public Call<BaseBean<List<MissionBean>>> getMissions() {
        // Adds no parameters and returns a List of MissionBean.
        CommonParams params = new CommonParams();
        return getService().qryTaskInfo(params);
    }

    /**
     * 兑换心与充值心 体力升级
     */
    public Call<BaseBean<Object>> submitPendingRecord(int amount) {
        // The int amount goes under record to upgradePickByEnergy.
        CommonParams params = new CommonParams();
        params.put("record", amount);
        return getService().upgradePickByEnergy(params);
    }

    /**
     * 获取所有的商品推荐列表
     */
    public Call<BaseBean<List<RecommendGoodBean>>> getRecommendGoods() {
        // Adds no parameters and returns a List of RecommendGoodBean.
        CommonParams params = new CommonParams();
        return getService().qryRecommendList(params);
    }

    /**
     * 获取睡眠榜单信息
     */
    public Call<BaseBean<RankSleepBean>> getRankSleep() {
        // Adds no parameters; the result is a RankSleepBean.
        CommonParams params = new CommonParams();
        return getService().getSleepRankInfo(params);
    }

    /**
     * 获取今天的睡眠信息
     */
    public Call<BaseBean<TodaySleepMsgBean>> getTodaySleepMsg() {
        // Adds no parameters; the result is a TodaySleepMsgBean.
        CommonParams params = new CommonParams();
        return getService().getTodayCntSleep(params);
    }

    /**
     * 获取未读数量和恋人已经在一起的天数等信息
     */
    public Call<BaseBean<Integer>> getUnreadCount() {
        // The reply is typed as a single Integer from getTogetherDayNum.
        CommonParams params = new CommonParams();
        return getService().getTogetherDayNum(params);
    }

    /**
     * 专辑列表
     */
    public Call<BaseBean<List<MusicAlbumBean>>> getMusicAlbums() {
        // Adds no parameters and returns a List of MusicAlbumBean.
        CommonParams params = new CommonParams();
        return getService().getUserMusicInfo(params);
    }

    /**
     * 终止新手引导
     */
    public Call<BaseBean<Object>> resetAll() {
        // Sends an empty map to isExistNoAcceptTask.
        CommonParams params = new CommonParams();
        return getService().isExistNoAcceptTask(params);
    }

    /**
     * 拉取所有数据
     */
    public Call<BaseBean<Object>> syncAll() {
        // Sends an empty map to dealUserLanguage.
        CommonParams params = new CommonParams();
        return getService().dealUserLanguage(params);
    }

    /**
     * 获取年轻人快速掌握最新科技的包涵最多的新产品信息
     */
    public Call<BaseBean<SeepUpInfoBean>> getSeepUp() {
        // Adds no parameters; the result is a SeepUpInfoBean.
        CommonParams params = new CommonParams();
        return getService().produceIncrDesc(params);
    }

    /**
     * 请求用户扫码添加恋人的内容
     */
    public Call<BaseBean<ScanLoverModel>> getScanLover() {
        // Adds no parameters; the result is a ScanLoverModel.
        CommonParams params = new CommonParams();
        return getService().qryMyLoversCodeInfo(params);
    }

    /**
     * 赏金赛首页第一次请求
     */
    public Call<BaseBean<ApplyRecordHeadBean>> getApplyRecordHead() {
        // Adds no parameters; the result is an ApplyRecordHeadBean.
        CommonParams params = new CommonParams();
        return getService().qryMyStatBonusMatchRecord(params);
    }

    /**
     * 少年不知数次更新
     */
    public Call<BaseBean<List<HomeBountyBean>>> getHomeBounty() {
        // Adds no parameters and returns a List of HomeBountyBean.
        CommonParams params = new CommonParams();
        return getService().qryNewHomePageBonusMatchInfo(params);
    }

    /**
     * 缓存监听器
     */
    public interface CacheListener {
        /**
         * 缓存事件通知
         *
         * @param cacheContent 缓存内容
         */
        void onCached(String cacheContent);
    }
}
