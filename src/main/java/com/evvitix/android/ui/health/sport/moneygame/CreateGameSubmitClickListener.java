/*
 * Validates the create-game form and turns it into a CreateGameBean stored on the activity, then
 * shows the apply-team dialog, whose confirm button starts WeChat binding. The activity's star,
 * step and day indexes, set by the wheel pickers, supply the start date, the step target and the
 * day count. An empty name, an empty amount or an amount of 0 stops with a toast before any state
 * changes.
 */
package com.evvitix.android.ui.health.sport.moneygame;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.LogUtils;
import com.evvitix.android.R;
import com.evvitix.android.adapter.IntervalWheelAdapter;
import com.evvitix.android.databinding.FormBinding;
import com.evvitix.android.model.CreateGameBean;
import com.evvitix.android.utils.DebouncedClickListener;
import com.evvitix.android.widget.custom.view.DialogApplyTeam;

import kotlin.jvm.internal.Intrinsics;

public final class CreateGameSubmitClickListener extends DebouncedClickListener {
    final CreateGameActivity activity;
    final FormBinding binding;

    CreateGameSubmitClickListener(FormBinding binding2, CreateGameActivity createGameActivity) {
        this.binding = binding2;
        this.activity = createGameActivity;
    }

    @Override
    protected void onSafeClick(View view) {
        EditText editText = this.binding.inputEdit;
        Intrinsics.checkExpressionValueIsNotNull(editText, "groupNameTv");
        String obj = editText.getText().toString();
        EditText editText2 = this.binding.remarkEdit;
        Intrinsics.checkExpressionValueIsNotNull(editText2, "monetEd");
        String obj2 = editText2.getText().toString();
        // Input that is not a whole number, or is too large for an int, counts as 0 and is
        // rejected with the same message.
        int amount;
        try {
            amount = Integer.parseInt(obj2);
        } catch (NumberFormatException e) {
            amount = 0;
        }
        if ((obj2.length() == 0) || amount == 0 || (obj.length() == 0)) {
            this.activity.showToastRes(R.string.input_all_info);
            return;
        }
        // The start time is now plus one day more than the star index, e.g. star index 0 gives now
        // + 86,400,000 ms and index 2 gives now + 3 days. The product is computed in long, so it
        // cannot overflow int.
        long currentTimeMillis = System.currentTimeMillis() + (this.activity.getStarIndex() + 1) * 86400000L;
        Integer[] numArr = IntervalWheelAdapter.INTERVALS;
        CreateGameActivity createGameActivity = this.activity;
        // The step index must lie within IntervalWheelAdapter.INTERVALS, the same array the target
        // wheel reads.
        Integer num = numArr[createGameActivity.getStepIndex()];
        // The day count is the day index plus one, so index 0 means 1 day.
        int exitWithAnimation = this.activity.getDayIndex() + 1;
        LogUtils.a("startTime=" + currentTimeMillis + ",target=" + num + ",day=" + exitWithAnimation);
        CreateGameActivity createGameActivity2 = this.activity;
        int parseInt = amount;
        Intrinsics.checkExpressionValueIsNotNull(num, "target");
        CreateGameActivity.setGameBean(createGameActivity2, new CreateGameBean(obj, parseInt, num.intValue(), Long.valueOf(currentTimeMillis), exitWithAnimation, this.activity.getStarIndex()));
        Context context = this.activity.context;
        Intrinsics.checkExpressionValueIsNotNull(context, "mContext");
        CreateGameBean gameBean = CreateGameActivity.getGameBean(this.activity);
        if (gameBean != null) {
            DialogApplyTeam.Companion.show(context, gameBean, new BindWechatCallback(this));
            return;
        }
        Intrinsics.throwNpe();
        throw null;
    }
}
