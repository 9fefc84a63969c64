/*
 * Contact-row tap handler that offers deletion only when more than one SOS contact exists. With
 * one or none, it shows a toast instead, so taps here never remove the last contact.
 */
package com.evvitix.android.ui.health.ai.remind;

import com.evvitix.android.R;
import com.evvitix.android.adapter.VipAdapter.OnVipClickListener;
import com.evvitix.android.model.UserVip;

class SosVipItemClickListener implements OnVipClickListener {
    final RemindSOSActivity activity;
    SosVipItemClickListener(RemindSOSActivity activity){
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position, UserVip vip) {
        if(activity.sosContacts.size() <= 1){
            activity.showLongToastRes(R.string.shot_textmsg_left_one);
        }else{
            activity.showDeleteDialog(position);
        }
    }
}
