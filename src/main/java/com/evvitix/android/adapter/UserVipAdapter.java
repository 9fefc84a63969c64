/*
 * Lists VIP users on list_item_user_vip rows, each with a name, a phone number, a divider and a
 * two-character avatar badge. The name and phone views hide when empty, and the divider hides on
 * the last row. The badge background is picked from IconResources.dotIcons by the last character
 * of the trimmed phone number.
 */
package com.evvitix.android.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.evvitix.android.R;
import com.evvitix.android.base.BaseListAdapter;
import com.evvitix.android.model.UserVip;
import com.evvitix.android.utils.colors.IconResources;

public class UserVipAdapter extends BaseListAdapter<UserVip> {
    /**
     * Holds the item currently being bound; each bindView call overwrites it.
     */
    UserVip user;

    public UserVipAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.list_item_user_vip;
    }

    @Override
    public void bindView(int position, ViewHolder viewHolder) {
        // The avatar text below is built from the name or phone. Name "Alexander" gives "er", name
        // "A" gives "A", and an empty name with phone "5551234" gives "55". An empty name
        // therefore needs a phone of at least two characters.
        this.user = getItem(position);
        if (TextUtils.isEmpty(this.user.userName)) {
            viewHolder.findView(R.id.text1_tv).setVisibility(View.GONE);
        } else {
            ((TextView) viewHolder.findView(R.id.text1_tv)).setText(this.user.userName);
            viewHolder.findView(R.id.text1_tv).setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(this.user.phoneId)) {
            viewHolder.findView(R.id.text2_tv).setVisibility(View.GONE);
        } else {
            ((TextView) viewHolder.findView(R.id.text2_tv)).setText(this.user.phoneId);
            viewHolder.findView(R.id.text2_tv).setVisibility(View.VISIBLE);
        }
        // avatar text: last two characters of the name, or the first two of the phone number
        String iconText = TextUtils.isEmpty(this.user.userName) ? this.user.phoneId.substring(0, 2) : this.user.userName.length() < 2 ? this.user.userName : this.user.userName.substring(this.user.userName.length() - 2, this.user.userName.length());
        // Only the last row hides its divider line.
        if (position == getCount() - 1) {
            viewHolder.findView(com.tencent.qcloud.tim.uikit.R.id.view_line).setVisibility(View.GONE);
        } else {
            viewHolder.findView(com.tencent.qcloud.tim.uikit.R.id.view_line).setVisibility(View.VISIBLE);
        }
        ((TextView) viewHolder.findView(R.id.icon_tv)).setText(iconText);
        // phoneId must be non-null for every row, since it is trimmed unconditionally here.
        String phone = this.user.phoneId.trim();
        // The badge index is the character code of the phone's last character modulo the icon
        // count. For example, '7' is 55, so with 8 icons it picks index 7. An empty phone uses
        // index 0.
        viewHolder.findView(R.id.icon_tv).setBackgroundResource(IconResources.dotIcons[(phone.isEmpty() ? 0 : phone.charAt(phone.length() - 1)) % IconResources.dotIcons.length]);
    }
}
