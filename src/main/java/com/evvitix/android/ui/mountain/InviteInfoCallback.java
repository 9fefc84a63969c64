/*
 * On a successful invite-info request, stores the bean and its invitation URL on
 * InviteFriendsActivity, shows the remaining invite count in the subtitle, and draws a QR code of
 * the URL into the left icon. The share sheet's copy-link action reads the stored bean, so that
 * action has nothing to copy until this callback has succeeded.
 */
package com.evvitix.android.ui.mountain;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvitix.android.R;
import com.evvitix.android.api.BaseCallback;
import com.evvitix.android.model.BaseBean;
import com.evvitix.android.model.InviteInfoBean;
import com.evvitix.android.utils.QrCodeUtil;

/**
 * 获取分享给朋友的分享链接回调
 */
public final class InviteInfoCallback extends BaseCallback<InviteInfoBean> {
    final InviteFriendsActivity activity;

    InviteInfoCallback(InviteFriendsActivity inviteFriendsActivity) {
        this.activity = inviteFriendsActivity;
    }

    @Override
    public void onSuccess(InviteInfoBean inviteInfoBean) {
        super.onSuccess(inviteInfoBean);
        InviteFriendsActivity.setInviteInfo(this.activity, inviteInfoBean);
        InviteFriendsActivity.setShareUrl(this.activity, inviteInfoBean != null ? inviteInfoBean.getInvUrl() : null);
        TextView textView = this.activity.binding.subtitleText;
        textView.setText(this.activity.getString(R.string.invite_remaining_count, new Object[]{inviteInfoBean != null ? Integer.valueOf(inviteInfoBean.getRemainInvNum()) : null}));
        String invUrl = inviteInfoBean != null ? inviteInfoBean.getInvUrl() : null;
        ImageView imageView = this.activity.binding.leftIcon;
        // The QR bitmap takes the ImageView's current width and height, so the view must already
        // be laid out for a non-zero size; no logo is passed.
        int width = imageView.getWidth();
        ImageView imageView2 = this.activity.binding.leftIcon;
        Bitmap createQrCodeWithLogo = QrCodeUtil.createQrCodeWithLogo(invUrl, width, imageView2.getHeight(), null);
        this.activity.binding.leftIcon.setImageBitmap(createQrCodeWithLogo);
    }

    @Override
    public void onFailure(retrofit2.Call<BaseBean<InviteInfoBean>> call, Throwable th) {
        super.onFailure(call, th);
    }
}
