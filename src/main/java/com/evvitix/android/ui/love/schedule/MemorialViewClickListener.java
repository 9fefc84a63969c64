/*
 * Routes taps from a view bound in ScheduleMemorialAddActivity_ViewBinding to the activity's
 * onClick. Butter Knife's DebouncingOnClickListener drops taps that arrive while an earlier one is
 * still being debounced, so doClick runs once per quick burst.
 */
package com.evvitix.android.ui.love.schedule;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MemorialViewClickListener extends DebouncingOnClickListener 
{
   final ScheduleMemorialAddActivity_ViewBinding binding;

     final ScheduleMemorialAddActivity activity;
    MemorialViewClickListener(ScheduleMemorialAddActivity_ViewBinding binding, ScheduleMemorialAddActivity activity) {
    	this.binding = binding;
    	this.activity = activity;
    }

    @Override
    public void doClick(View view) {
    	activity.onClick(view);
    }
}
