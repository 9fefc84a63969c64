/*
 * Handles the startup init response. It stores the returned model globally and caches the global
 * config as JSON. It also caches the image and link URLs of the first advertisement group. On
 * success or failure it then hands over to showAdv on the activity, which reads these cached URLs
 * to decide whether to show an advert.
 */
package com.evvitix.android.ui.startup;

import com.blankj.utilcode.util.LogUtils;
import com.evvitix.android.api.BaseCallback;
import com.evvitix.android.base.MyApp;
import com.evvitix.android.model.BaseBean;
import com.evvitix.android.model.BusinessAdvertisementBean;
import com.evvitix.android.model.BusinessAdvertisementItemBean;
import com.evvitix.android.model.InitModel;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.utils.GsonUtils;

import java.util.List;

import retrofit2.Call;

/**
 * Caches global config and advert URLs, then goes on with the advert step (showAdv), which also
 * runs the guide and permission steps after it.
 */
public final class InitResponseCallback extends BaseCallback<InitModel> {
    final MyStartUpActivity activity;

    InitResponseCallback(MyStartUpActivity myStartUpActivity) {
        this.activity = myStartUpActivity;
    }

    @Override
    public void onSuccess(InitModel initModel) {
        super.onSuccess(initModel);
        MyApp.initModel = initModel;
        // A null model leaves the earlier cached URLs in place, so an advert cached on a previous
        // launch may still show; a failed request leaves them the same way.
        if(initModel != null) {
            AppDataCache.saveStaticInfo(this.activity, GsonUtils.toJson(initModel.globalConfigList));
            List<BusinessAdvertisementBean> list = initModel.businessAdvertisementList;
            // Only the first advertisement group is read; with no group or no items every cached
            // advert URL is set to empty, so showAdv skips the advert.
            if((list != null) && list.size()>0 && list.get(0).businessAdvertisementItemList != null && list.get(0).businessAdvertisementItemList.size()>0) {
                for(BusinessAdvertisementItemBean item: list.get(0).businessAdvertisementItemList) {
                    // sort 1 gives the main image and its click link, sort 2 the second (logo)
                    // image; other sort values are ignored, and a later item with the same sort
                    // overwrites an earlier one.
                    if(item.sort == 1) {
                        AppDataCache.saveAdvertiseUrl(this.activity, item.resourceUrl);
                        AppDataCache.saveAdvertiseLinkUrl(this.activity, item.url);
                        LogUtils.a("rogue", "advurl111111=" + item.resourceUrl);
                    }
                    else if(item.sort == 2) {
                        AppDataCache.saveAdvertiseUrlLogo(this.activity, item.resourceUrl);
                        LogUtils.a("rogue", "advurl2222222=" + item.resourceUrl);
                    }
                }
            }
            else {
                AppDataCache.saveAdvertiseUrl(this.activity, "");
                AppDataCache.saveAdvertiseLinkUrl(this.activity, "");
                AppDataCache.saveAdvertiseUrlLogo(this.activity, "");
            }
        }
        this.activity.showAdv();
    }

    @Override
    public void onFailure(Call<BaseBean<InitModel>> call, Throwable t) {
        super.onFailure(call, t);
        this.activity.showAdv();
    }
}
