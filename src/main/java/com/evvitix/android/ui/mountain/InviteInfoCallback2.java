/*
 * Fills the mountain screen's banner with the number of remaining invitations from an invite-info
 * reply; failures are only passed on to the base callback.
 */
package com.evvitix.android.ui.mountain;

import android.widget.TextView;

import com.evvitix.android.R;
import com.evvitix.android.api.BaseCallback;
import com.evvitix.android.model.BaseBean;
import com.evvitix.android.model.InviteInfoBean;

import retrofit2.Call;

public final class InviteInfoCallback2 extends BaseCallback<InviteInfoBean> {

    final MountainFragment fragment;


    InviteInfoCallback2(MountainFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onSuccess(InviteInfoBean t) {
        super.onSuccess(t);

        TextView textView = MountainFragment.getDataBinding(fragment).bannerText;
        Object[] params = new Object[1];
        // A null reply passes null as the single format argument instead of skipping the update,
        // so the banner text is still replaced.
        params[0] = t != null ? Integer.valueOf(t.getRemainInvNum()) : null;
        textView.setText(fragment.getString(R.string.invite_num_info, params));
    }

    @Override
    public void onFailure(Call<BaseBean<InviteInfoBean>> call, Throwable t) {
        super.onFailure(call, t);
    }

}
