/*
 * Fills the ranking screen from the server's RankSleepBean: target, reward title, score, finish
 * count and reward text. It then sets the receive and state labels by state. State -1 disables
 * both; 0 leaves receive enabled; any other value marks the reward as taken and stores today's
 * date. A null result leaves the screen untouched.
 */
package com.evvitix.android.ui.health.sleep;

import android.content.Context;
import android.widget.TextView;

import com.evvitix.android.R;
import com.evvitix.android.api.BaseCallback;
import com.evvitix.android.model.RankSleepBean;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.utils.DateUtils;

import kotlin.jvm.internal.Intrinsics;

public final class RankSleepCallback extends BaseCallback<RankSleepBean> {
    final RankingActivity activity;

    RankSleepCallback(RankingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(RankSleepBean result) {
        super.onSuccess(result);
        // A null body only reaches the base callback; no view is changed.
        if (result != null) {
            TextView dialogContent = activity.binding.contentView;
            Intrinsics.checkExpressionValueIsNotNull(dialogContent, "dataBinding.titleTv");
            dialogContent.setText(activity.getString(R.string.sleep_rank_target, result.getTargetValue()));
            TextView dialogTitle = activity.binding.keywordView;
            Intrinsics.checkExpressionValueIsNotNull(dialogTitle, "dataBinding.text");
            dialogTitle.setText(activity.getString(R.string.sleep_rank_reward_title, result.getReward()));
            activity.binding.keywordView.setSignText(result.getReward());
            TextView scoreText = activity.binding.leftLabel;
            Intrinsics.checkExpressionValueIsNotNull(scoreText, "dataBinding.scoreTv");
            String score;
            // With no score, a dash placeholder goes into leftLabel and the "no score" text goes
            // into footerView.
            if (result.getSleepSorce() == null) {
                TextView todayScore = activity.binding.footerView;
                Intrinsics.checkExpressionValueIsNotNull(todayScore, "dataBinding.todayScoreTv");
                todayScore.setText(activity.getString(R.string.sleep_rank_no_score));
                score = "\u2014 \u2014";
            } else {
                TextView todayScore = activity.binding.footerView;
                Intrinsics.checkExpressionValueIsNotNull(todayScore, "dataBinding.todayScoreTv");
                todayScore.setText(activity.getString(R.string.sleep_rank_today_score, result.getSleepSorce()));
                score = result.getSleepSorce();
            }
            scoreText.setText(score);
            TextView textView = activity.binding.dateView;
            Intrinsics.checkExpressionValueIsNotNull(textView, "dataBinding.targetTv");
            String string = activity.getString(R.string.sleep_rank_finish_num, result.getTodayFinishNum());
            textView.setText(string);
            TextView recvText = activity.binding.titleView;
            Intrinsics.checkExpressionValueIsNotNull(recvText, "dataBinding.recvTv");
            String string2 = activity.getString(R.string.sleep_rank_reward, result.getReward());
            recvText.setText(string2);
            // For state -1, both the receive label and the state label are disabled, and the state
            // label shows the not-qualified text.
            if (result.getState() == -1) {
                TextView recvTv = activity.binding.titleView;
                Intrinsics.checkExpressionValueIsNotNull(recvTv, "dataBinding.recvTv");
                recvTv.setEnabled(false);
                TextView stateText = activity.binding.rightLabel;
                Intrinsics.checkExpressionValueIsNotNull(stateText, "dataBinding.stateTv");
                stateText.setEnabled(false);
                stateText = activity.binding.rightLabel;
                Intrinsics.checkExpressionValueIsNotNull(stateText, "dataBinding.stateTv");
                stateText.setText(activity.getString(R.string.sleep_reward_not_qualified));
            } else {
                TextView currentState = activity.binding.rightLabel;
                Intrinsics.checkExpressionValueIsNotNull(currentState, "dataBinding.stateTv");
                currentState.setEnabled(true);
                // State 0 is the only value that enables the receive label, matching the state-0
                // check in RankReceiveClick.
                if (result.getState() == 0) {
                    TextView recvTV = activity.binding.titleView;
                    Intrinsics.checkExpressionValueIsNotNull(recvTV, "dataBinding.recvTv");
                    recvTV.setEnabled(true);
                } else {
                    TextView recvTv = activity.binding.titleView;
                    Intrinsics.checkExpressionValueIsNotNull(recvTv, "dataBinding.recvTv");
                    recvTv.setEnabled(false);
                    TextView recvText2 = activity.binding.titleView;
                    Intrinsics.checkExpressionValueIsNotNull(recvText2, "dataBinding.recvTv");
                    recvText2.setText(activity.getString(R.string.draw_reward_done));
                    Context self = activity.context;
                    // The date string is built from the current clock, not from the bean.
                    String time = DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd");
                    AppDataCache.saveReceivedSleepReward(self, time);
                }
                TextView stateTv = activity.binding.rightLabel;
                Intrinsics.checkExpressionValueIsNotNull(stateTv, "dataBinding.stateTv");
                stateTv.setText(activity.getString(R.string.sleep_reward_receive));
            }
            // The click listener is set in every branch. A disabled view does not deliver clicks,
            // so only state 0 can reach it.
            activity.binding.titleView.setOnClickListener(new RankReceiveClick(this, result));
        }
    }
}
