package com.evvitix.android.ui.health.sleep;

import androidx.appcompat.app.l_2;
import androidx.fragment.app.FragmentActivity;

import com.evvitix.android.api.BaseCallback;
import com.evvitix.android.model.BaseBean;
import com.evvitix.android.utils.AppDataCache;

import f.c.b.Intrinsics;

/**
 * After a successful request, refreshes the sleep data, marks today's sleep data as shared, and
 * shows a dialog.
 */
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
        SleepFragment.getPresenter(this.fragment).refreshData();
        AppDataCache.saveShareTodaySleepData(SleepFragment.getAppContext(this.fragment), true);
        FragmentActivity activity = this.fragment.getActivity();
        if (activity != null) {
            // The dialog cannot be cancelled. Only its positive button opens the general fragment
            // screen.
            l_2.a_2 builder = new l_2.a_2(activity);
            builder.b(2131757147);
            builder.a(2131756687);
            builder.b(2131755804, new GeneralFragmentDialogListener(this));
            builder.a(2131755349, ConfirmDialogListener.instance);
            builder.a(false);
            builder.c();
            return;
        }
        Intrinsics.a();
        throw null;
    }
}
