/*
 * Saves the edited name when the submit control is tapped.
 */
package com.evvitix.android.ui.mine.userinfoset;

import android.view.View;
import android.widget.EditText;

import com.evvitix.android.R;
import com.evvitix.android.base.CommonParams;
import com.evvitix.android.utils.colors.TaskType;

import java.util.HashMap;
import java.util.Map;

class SaveProfileClickListener implements View.OnClickListener {
    final UserInfoSetActivity activity;
    final boolean isSelfEdit;

    SaveProfileClickListener(UserInfoSetActivity activity, boolean isSelfEdit) {
        this.activity = activity;
        this.isSelfEdit = isSelfEdit;
    }

    @Override
    public void onClick(View view) {
        String content = ((EditText) activity.findViewById(R.id.userinfo_input)).getText().toString().trim();
        // Own nick: an unchanged value (ignoring case) just closes the screen; otherwise an update
        // carrying evvitixId and nick is sent, and its reply reaches
        // UserInfoSetActivity.onTaskResult, which closes the screen on success.
        if (isSelfEdit) {
            CommonParams params = new CommonParams();
            if (content.equalsIgnoreCase(activity.userInfo.nick)) {
                activity.finish();
            } else {
                Map<String, Object> map = new HashMap<>();
                map.put("evvitixId", activity.userInfo.evvitixId);
                map.put("nick", content);

                params.put("userInfo", map);
                activity.showProgressDialog(R.string.submitting);
                activity.sendRequest(TaskType.TASK_TYPE_UMUpdUser, params, activity);
            }

        } else {
            // A player's name is written straight into the shared player list with no request; the
            // player-info screen below picks it up in its onResume.
            activity.playerActivity.getPlayerList().get(activity.playerPosition).name = content;
            activity.finish();
        }
    }
}
