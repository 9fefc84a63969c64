/*
 * Shows the user's current tool on the mountain screen. On a non-null reply, Glide loads the tool
 * icon into the content image and the tool name goes into the extra text, but only while the
 * fragment still has an activity. Null replies and failures leave the views unchanged.
 */
package com.evvitix.android.ui.mountain;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.evvitix.android.api.BaseCallback;
import com.evvitix.android.model.BaseBean;
import com.evvitix.android.model.MyToolBean;

import retrofit2.Call;

public final class ToolInfoCallback extends BaseCallback<MyToolBean> {

    final MountainFragment fragment;

    ToolInfoCallback(MountainFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onSuccess(MyToolBean t) {
        super.onSuccess(t);
        if (t != null) {
            // A detached fragment has no activity. The view update is skipped instead of passing null to Glide.
            FragmentActivity activity = fragment.getActivity();
            if (activity == null) {
                return;
            }
            // Glide is bound to the activity, so the image load follows that activity's lifecycle.
            Glide.with(activity).load(t.getIcon()).into(MountainFragment.getDataBinding(fragment).contentImage);
            TextView textView = MountainFragment.getDataBinding(fragment).extraText;
            textView.setText(t.getName());
            LogUtils.a(new Object[]{"rogue", "toolNameTv=" + t.getName()});
        }
    }

    @Override
    public void onFailure(Call<BaseBean<MyToolBean>> call, Throwable t) {
        super.onFailure(call, t);
    }


}
