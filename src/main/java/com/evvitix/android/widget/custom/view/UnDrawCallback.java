/*
 * Response callback for the finish-task request started by the confirm listener. On success it
 * lets the base class handle the result, notifies the mission listener if one is set, dismisses
 * the confirm dialog and opens the close dialog. Failures go only to the base class.
 */
package com.evvitix.android.widget.custom.view;

import com.evvitix.android.api.BaseCallback;
import com.evvitix.android.model.BaseBean;

public final class UnDrawCallback extends BaseCallback<Object> {

    final UnDrawConfirmClickListener parent;

    UnDrawCallback(final UnDrawConfirmClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(final Object result) {
        super.onSuccess(result);
        final MissionItem.MissionListener missionListener = this.parent.missionListener;
        if (missionListener != null) {
            missionListener.onMissionClick();
        }
        this.parent.dialog.dismiss();
        // The context comes from the draw dialog held by the parent listener.
        Dialog365Close.Launcher.show(Dialog365UnDraw.contextOf(this.parent.draw));
    }

    @Override
    public void onFailure(final retrofit2.Call<BaseBean<Object>> call, final Throwable t) {
        super.onFailure(call, t);
    }

}
