/*
 * Fills each apply record row of the item_apply_record layout. It builds a line from the step
 * count, a unit string, the formatted start date and a suffix, then sets the name, progress,
 * originator, a state badge and the reward amount. The state picks either a text badge (0 or 1) or
 * an image badge (2 or -1), showing one and hiding the other. Each row's root view gets an
 * ApplyDetailClickListener, which reads back this adapter's context through getContext to open the
 * detail screen.
 */
package com.evvitix.android.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvitix.android.R;
import com.evvitix.android.databinding.InfoGridBinding;
import com.evvitix.android.model.ApplyRecordListBean;
import com.evvitix.android.utils.DateUtils;
import com.evvitix.android.widget.ListBindingAdapter;

import java.util.List;

public final class ApplyRecordAdapter extends ListBindingAdapter<ApplyRecordListBean.DataListBean, InfoGridBinding> {
    private final Context context;

    /**
     * Used by ApplyDetailClickListener to start the detail activity from this adapter's context.
     */
    public final Context getContext() {
        return this.context;
    }

    public ApplyRecordAdapter(List<? extends ApplyRecordListBean.DataListBean> list, Context context) {
        super(R.layout.item_apply_record, list, 0);
        this.context = context;
    }

    @Override
    @SuppressLint("")
    public void bindItem(InfoGridBinding binding, ApplyRecordListBean.DataListBean bean, int position) {
        TextView textView = binding.aliasTv;

        // Built in this order: step number, the per-day unit, a separator, the start date, then
        // the date suffix.
        StringBuilder builder = (new StringBuilder())
                .append(bean!=null?bean.getStepNum():null)
                .append(context.getString(R.string.steps_day)).append(" - ");
        Long startDate;
        if(bean!=null)  startDate = bean.getStartDate();
        else startDate=null;
        builder = builder.append(DateUtils.formatDate(startDate, ""))
                .append(context.getString(R.string.steps_date_suffix));
        textView.setText(builder.toString());

        textView = binding.nameTv;
        textView.setText(String.valueOf(bean!=null?bean.getName():null));

        textView = binding.progressTv;
        textView.setText(String.valueOf(bean!=null?bean.getProgress():null));

        textView = binding.captainTv;
        textView.setText(String.valueOf(bean!=null?bean.getOriginator():null));
        int state;
        // A null bean falls back to state 0, so it shows the not started badge.
        if(bean!=null) state=bean.getState();
        else state=0;
        // A state outside 0, 1, 2 and -1 changes neither status view.
        switch(state) {
            // Not started: the text badge is shown and disabled, and the image badge is hidden.
            case 0: {
                ImageView statusImage = binding.statusImg;
                statusImage.setVisibility(View.GONE);
                TextView statusText = binding.statusTv;
                statusText.setVisibility(View.VISIBLE);
                statusText = binding.statusTv;
                statusText.setText(this.context.getString(R.string.not_started));
                statusText = binding.statusTv;
                statusText.setEnabled(false);
                break;
            }
            // Joinable: the same text badge as state 0, but enabled and showing the join label.
            case 1: {
                ImageView statusImage = binding.statusImg;
                statusImage.setVisibility(View.GONE);
                TextView statusText = binding.statusTv;
                statusText.setVisibility(View.VISIBLE);
                statusText = binding.statusTv;
                statusText.setText(this.context.getString(R.string.game_join));
                statusText = binding.statusTv;
                statusText.setEnabled(true);
                break;
            }
            // Completed: the text badge is hidden and the image badge shows the complete drawable.
            case 2: {
                TextView statusText = binding.statusTv;
                statusText.setVisibility(View.GONE);

                ImageView statusImage = binding.statusImg;
                statusImage.setVisibility(View.VISIBLE);
                statusImage = binding.statusImg;
                statusImage.setImageResource(R.drawable.healthy_sports_teamgame_complete_s);
                break;
            }
            // Failed: the same as state 2, but with the defeated drawable.
            case -1: {
                TextView statusText = binding.statusTv;
                statusText.setVisibility(View.GONE);

                ImageView statusImage = binding.statusImg;
                statusImage.setVisibility(View.VISIBLE);
                statusImage = binding.statusImg;
                statusImage.setImageResource(R.drawable.healthy_sports_teamgame_defeated_s);
                break;
            }
        }

        // A missing reward sets an empty string rather than skipping the view, so bountyTv is
        // written on every bind.
        if((bean!=null?bean.getRewardMoney():null)==null) {

            textView = binding.bountyTv;
            textView.setText("");

        } else {

            textView =  binding.bountyTv;
            textView.setText(String.valueOf(bean!=null?bean.getRewardMoney():null));

        }

        // A new listener on each bind captures this row's bean, so a reused row opens the record
        // it now shows.
        binding.getRoot().setOnClickListener(new ApplyDetailClickListener(this,bean));
    }
}
