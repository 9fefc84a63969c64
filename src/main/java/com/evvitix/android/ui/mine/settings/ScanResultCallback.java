/*
 * Handles the reply to a scan request made from MineFragment. An API error shows its description
 * as a toast. A resultCode of 0 branches on the scan type. When it equals
 * MineFragment.shortTimeout a reward dialog shows the result. When it equals
 * MineFragment.longTimeout, scanInfo is parsed as a ScanLoverBean and its breqId drives a
 * searchLover request handled by LoverSearchCallback. A resultCode of -1 shows an alert with the
 * server message, and other codes or a null result do nothing.
 */
package com.evvitix.android.ui.mine.settings;

import com.evvitix.android.R;
import com.evvitix.android.api.ApiRequests;
import com.evvitix.android.api.BaseCallback;
import com.evvitix.android.model.BaseBean;
import com.evvitix.android.model.ScanBeanBean;
import com.evvitix.android.model.ScanLoverBean;
import com.evvitix.android.utils.GsonUtils;
import com.evvitix.android.widget.custom.view.DialogActivityReward;

class ScanResultCallback extends BaseCallback<ScanBeanBean> {
    final MineFragment fragment;

    ScanResultCallback(MineFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onApiError(BaseBean<ScanBeanBean> bean) {
        super.onApiError(bean);
        this.fragment.showShortToastText(bean.getRspInfo().getResultDesc());
    }

    @Override
    public void onSuccess(ScanBeanBean result) {
        super.onSuccess(result);
        com.blankj.utilcode.util.LogUtils.a("getScanType=" + MineFragment.longTimeout + "bean" + GsonUtils.toJson(result));
        if (result != null) {
            if (result.getResultCode().intValue() == 0) {
                int scanType = result.getScanType().intValue();
                if (scanType == MineFragment.shortTimeout) {
                    DialogActivityReward.Companion.show(this.fragment.getActivity(), result);
                } else if (scanType == MineFragment.longTimeout) {
                    com.blankj.utilcode.util.LogUtils.a("getScanType=" + MineFragment.longTimeout + "bean" + GsonUtils.toJson(result));
                    // scanInfo holds a JSON string, which is parsed before the id is read.
                    ScanLoverBean loverBean = GsonUtils.fromJson(result.getScanInfo(), ScanLoverBean.class);

                    ApiRequests.instance.searchLover(String.valueOf(loverBean.getBreqId())).enqueue(new LoverSearchCallback(this));
                }
            } else if (result.getResultCode().intValue() == -1) {
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this.fragment.getActivity());
                builder.setTitle(R.string.app_tip_p08);
                builder.setMessage(result.getResultMsg());
                // The only button just dismisses the alert.
                builder.setPositiveButton(R.string.app_know, new DismissDialogListener(this));
                builder.show();
            }

        }
    }

    @Override
    public void onFailure(retrofit2.Call<BaseBean<ScanBeanBean>> call, Throwable error) {
        super.onFailure(call, error);
        // The failure and response overrides only add a log line after the base handling.
        com.blankj.utilcode.util.LogUtils.a("getScanType=111111");
    }

    @Override
    public void onResponse(retrofit2.Call<BaseBean<ScanBeanBean>> call, retrofit2.Response<BaseBean<ScanBeanBean>> response) {
        super.onResponse(call, response);
        com.blankj.utilcode.util.LogUtils.a("getScanType=22222");
    }
}
