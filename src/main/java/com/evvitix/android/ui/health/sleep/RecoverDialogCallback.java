/*
 * Handles the reply to a sleep-data request for SleepFragment. On success it reloads the
 * fragment's sleep data, stores a today-shared flag in AppDataCache, and shows a dialog offering
 * to open the report. The report button runs GeneralFragmentDialogListener; the cancel button uses
 * ConfirmDialogListener and only closes the dialog.
 */
package com.evvitix.android.ui.health.sleep;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.evvitix.android.R;
import com.evvitix.android.api.BaseCallback;
import com.evvitix.android.model.BaseBean;
import com.evvitix.android.utils.AppDataCache;

import kotlin.jvm.internal.Intrinsics;

public final class RecoverDialogCallback extends BaseCallback<Object> {
    final SleepFragment fragment;

    RecoverDialogCallback(SleepFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onApiError(BaseBean<Object> baseBean) {
        super.onApiError(baseBean);
    }

    @Override
    public void onSuccess(Object t) {
        super.onSuccess(t);
        SleepFragment.getPresenter(this.fragment).loadSleepData();
        AppDataCache.saveShareTodaySleepData(SleepFragment.getAppContext(this.fragment), true);
        FragmentActivity activity = this.fragment.getActivity();
        // A fragment with no activity gets no dialog, but the reload and the cached flag above
        // still take effect.
        if (activity != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle(R.string.app_tip_p08);
            builder.setMessage(R.string.sleep_uploading);
            builder.setPositiveButton(R.string.sleep_view_report, new GeneralFragmentDialogListener(this));
            builder.setNegativeButton(R.string.cancel_p08, ConfirmDialogListener.instance);
            // Because the dialog is not cancelable, back presses and outside touches do not close
            // it; only one of its two buttons can.
            builder.setCancelable(false);
            builder.show();
            return;
        }
    }
}
