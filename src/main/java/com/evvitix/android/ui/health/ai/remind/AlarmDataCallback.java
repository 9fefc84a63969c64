/*
 * Takes the alarm-list response for AlarmActivity and sets the screen from it. A non-empty list
 * goes to the adapter, to the activity through setAlarms and to the local cache, with the header
 * shown and the empty text hidden. A null or empty list shows the empty text, hides the header and
 * caches an empty list. On failure the cached list is shown if it has any entries, and the empty
 * text otherwise.
 */
package com.evvitix.android.ui.health.ai.remind;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvitix.android.adapter.AlarmAdapter;
import com.evvitix.android.api.BaseCallback;
import com.evvitix.android.model.AlarmBean;
import com.evvitix.android.utils.AppDataCache;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;

import java.util.ArrayList;
import java.util.List;

public final class AlarmDataCallback extends BaseCallback {
    final AlarmActivity activity;

    AlarmDataCallback(AlarmActivity alarmActivity) {
        this.activity = alarmActivity;
    }

    @Override
    public void onSuccess(Object data) {
        // The cast checks only that the body is a List, because element types are erased. A
        // non-List body throws ClassCastException here, before any view changes.
        this.showAlarms((List<AlarmBean>) data);
    }

    public void showAlarms(List<AlarmBean> data) {
        super.onSuccess(data);
        TextView empty = this.activity.binding.emptyText;
        Intrinsics.checkNotNullExpressionValue(empty, "dataBinding.emtyView");
        // Views are first set for the data case and then flipped back below if the list turns out
        // to be null or empty.
        empty.setVisibility(View.GONE);
        RelativeLayout headerView = this.activity.binding.headerLayout;
        Intrinsics.checkNotNullExpressionValue( headerView, "dataBinding.dataView");
        headerView.setVisibility(View.VISIBLE);
        if (data == null || data.isEmpty()) {
            empty = this.activity.binding.emptyText;
            Intrinsics.checkNotNullExpressionValue( empty, "dataBinding.emtyView");
            empty.setVisibility(View.VISIBLE);
            headerView = this.activity.binding.headerLayout;
            Intrinsics.checkNotNullExpressionValue(headerView, "dataBinding.dataView");
            headerView.setVisibility(View.GONE);
            // An empty list is cached rather than left as it was, so a later failure fallback
            // finds no entries and shows the empty view instead of older alarms.
            AppDataCache.saveAlarmList(this.activity, new ArrayList());
            return;
        }

        // The adapter, the activity and the cache all get the same list reference, in that order,
        // and only when it has at least one alarm.
        this.activity.exitWithAnimation().setData(data);
        AlarmActivity.setAlarms(this.activity, data);
        AppDataCache.saveAlarmList(this.activity, data);
    }

    // On failure, fall back to the locally cached alarms.
    @Override
    public void onFailure(Call call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        super.onFailure(call, t);
        List<AlarmBean> list = AppDataCache.getAlarmList(this.activity);
        if (list.size() > 0) {
            AlarmAdapter adapter = this.activity.exitWithAnimation();
            Intrinsics.checkNotNullExpressionValue( list, "list");
            adapter.setData(list);
            TextView empty = this.activity.binding.emptyText;
            Intrinsics.checkNotNullExpressionValue( empty, "dataBinding.emtyView");
            empty.setVisibility(View.GONE);
            RelativeLayout headerView = this.activity.binding.headerLayout;
            Intrinsics.checkNotNullExpressionValue( headerView, "dataBinding.dataView");
            headerView.setVisibility(View.VISIBLE);
        } else {
            // With no cached alarms the empty text is shown and the header is hidden. The adapter
            // is not touched, so it keeps whatever it held.
            TextView empty = this.activity.binding.emptyText;
            Intrinsics.checkNotNullExpressionValue( empty, "dataBinding.emtyView");
            empty.setVisibility(View.VISIBLE);
            RelativeLayout headerView = this.activity.binding.headerLayout;
            Intrinsics.checkNotNullExpressionValue( headerView, "dataBinding.dataView");
            headerView.setVisibility(View.GONE);
        }

    }
}
