/*
 * Handles the response to HeartRateFragment2's request for its latest heart-rate record. The
 * fragment shows its no-record state when the data list is missing or empty, or when the first
 * entry's record list is null or empty. Otherwise the first record of the first entry is parsed as
 * an integer. That value is stored as both the current and the last posted rate, and shown with
 * measuring set to false.
 */
package com.evvitix.android.ui.health.heartRate;

import com.evvitix.android.api.BaseCallback;
import com.evvitix.android.model.HeartRateListBean;

import kotlin.jvm.internal.Intrinsics;

public final class RecordListCallback extends BaseCallback<HeartRateListBean> {
    final HeartRateFragment2 fragment;

    RecordListCallback(HeartRateFragment2 heartRateFragment2) {
        this.fragment = heartRateFragment2;
    }

    @Override
    public void onSuccess(HeartRateListBean heartRateListBean) {
        super.onSuccess(heartRateListBean);
        // Short-circuit order matters: size is read only after both the bean and its data list are
        // known to be non-null.
        if (heartRateListBean == null || heartRateListBean.getDataList() == null || heartRateListBean.getDataList().size() <= 0) {
            HeartRateFragment2.triggerNoRecord(this.fragment);
            return;
        }
        Intrinsics.checkExpressionValueIsNotNull(heartRateListBean.getDataList().get(0), "t.dataList[0]");
        if (heartRateListBean.getDataList().get(0).getHeartRateRecordList() == null) {
            HeartRateFragment2.triggerNoRecord(this.fragment);
        } else if (heartRateListBean.getDataList().get(0).getHeartRateRecordList().size() > 0) {
            HeartRateFragment2 heartRateFragment2 = this.fragment;
            Intrinsics.checkExpressionValueIsNotNull(heartRateListBean.getDataList().get(0), "t.dataList[0]");
            Intrinsics.checkExpressionValueIsNotNull(heartRateListBean.getDataList().get(0).getHeartRateRecordList().get(0), "t.dataList[0].heartRateRecordList[0]");
            // Example: a heartRate string "72" sets currentRate and lastPostedRate to 72. A
            // non-numeric string makes Integer.parseInt throw NumberFormatException.
            String heartRate = heartRateListBean.getDataList().get(0).getHeartRateRecordList().get(0).getHeartRate();
            Intrinsics.checkExpressionValueIsNotNull(heartRate, "t.dataList[0].heartRateRecordList[0].heartRate");
            HeartRateFragment2.setCurrentRate(heartRateFragment2, Integer.parseInt(heartRate));
            HeartRateFragment2.setLastPostedRate(this.fragment, HeartRateFragment2.getCurrentRate(this.fragment));
            HeartRateFragment2 heartRateFragment22 = this.fragment;
            HeartRateFragment2.triggerShowRate(heartRateFragment22, HeartRateFragment2.getCurrentRate(this.fragment), false);
        } else {
            HeartRateFragment2.triggerNoRecord(this.fragment);
        }
    }
}
