/*
 * Handles the server's answer to a scanned code for MyPartnerActivity. A result code of 0 is
 * routed by scan type either to a reward dialog or to a lover search, whose result
 * ScanLoverSearchCallback handles. A result code of -1 shows the server's message in an alert,
 * while other codes and a null body do nothing. API errors show the server's result description as
 * a toast. The failure and response overrides only null-check their arguments before delegating to
 * BaseCallback.
 */
package com.evvitix.android.ui.mine.settings;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.evvitix.android.R;
import com.evvitix.android.api.ApiRequests;
import com.evvitix.android.api.BaseCallback;
import com.evvitix.android.base.AndiosBaseActivity;
import com.evvitix.android.model.BaseBean;
import com.evvitix.android.model.ScanBeanBean;
import com.evvitix.android.model.ScanLoverBean;
import com.evvitix.android.utils.GsonUtils;
import com.evvitix.android.widget.custom.view.DialogActivityReward;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;
import retrofit2.Response;

public final class ScanResultCallback2 extends BaseCallback<ScanBeanBean> {
    final MyPartnerActivity activity;

   ScanResultCallback2(MyPartnerActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onApiError(BaseBean<ScanBeanBean> body) {
        super.onApiError(body);
        AndiosBaseActivity baseActivity = this.activity;
        // A null body or a null rspInfo makes the Kotlin helper throw a NullPointerException, so
        // the toast is only reached when both are present.
        if (body == null) {
            Intrinsics.throwNpe();
         }
        BaseBean.rspInfoBean rspInfo = body.getRspInfo();
        if (rspInfo == null) {
            Intrinsics.throwNpe();
        }
        baseActivity.showToastMessage(rspInfo.getResultDesc());
    }

    @Override
    public void onSuccess(ScanBeanBean t) {
        super.onSuccess(t);
        if (t != null) {
            Integer resultCode = t.getResultCode();
            // Boxed Integers are null-checked before unboxing; a null result code falls to the
            // else branch, where the -1 check also fails, so nothing is shown.
            if (resultCode != null && resultCode == 0) {
                Integer scanType = t.getScanType();
                int expectedType = MineFragment.shortTimeout;
                // The scan type is compared with the values of MineFragment.shortTimeout and then
                // MineFragment.longTimeout; a type matching neither leaves the screen unchanged.
                if (scanType != null && scanType == expectedType) {
                    DialogActivityReward.Companion rewardDialog = DialogActivityReward.Companion;
                    Activity rewardActivity = this.activity.getActivity2();
                    if (rewardActivity == null) {
                        Intrinsics.throwNpe();
                    }

                    rewardDialog.show(rewardActivity, t);
                } else {
                    scanType = t.getScanType();
                    expectedType = MineFragment.longTimeout;
                    if (scanType != null && scanType == expectedType) {
                        // scanInfo holds JSON. Only its breqId is used, sent to searchLover as a
                        // string, and the call is enqueued so its result arrives later on
                        // ScanLoverSearchCallback.
                        ScanLoverBean scanLoverBean = GsonUtils.fromJson(t.getScanInfo(), ScanLoverBean.class);
                        ApiRequests api = ApiRequests.instance;
                        Intrinsics.checkExpressionValueIsNotNull(scanLoverBean, "scanLoverBean");
                        api.searchLover(String.valueOf(scanLoverBean.getBreqId())).enqueue(new ScanLoverSearchCallback(this));
                    }
                }
            } else {
                Integer failCode = t.getResultCode();
                if (failCode != null && failCode == -1) {
                    Activity dialogActivity = activity.getActivity2();
                    if (dialogActivity == null) {
                        Intrinsics.throwNpe();
                    }

                    AlertDialog.Builder builder = new AlertDialog.Builder(dialogActivity);
                    builder.setTitle(R.string.app_tip_p08);
                    builder.setMessage(t.getResultMsg());
                    // The title and button text come from resources, while the message comes from
                    // the response.
                    builder.setPositiveButton(R.string.app_know, DismissListener.INSTANCE);
                    builder.show();
                }
            }
        }
    }

    @Override
    public void onFailure(Call<BaseBean<ScanBeanBean>> call, Throwable t) {
        Intrinsics.checkParameterIsNotNull(call, "call");
        Intrinsics.checkParameterIsNotNull(t, "t");
        super.onFailure(call, t);
    }

    @Override
    public void onResponse(Call<BaseBean<ScanBeanBean>> call, Response<BaseBean<ScanBeanBean>> response) {
        Intrinsics.checkParameterIsNotNull(call, "call");
        Intrinsics.checkParameterIsNotNull(response, "response");
        super.onResponse(call, response);
    }
}
