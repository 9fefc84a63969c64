/*
 * Forwards a tap on an alarm row to the adapter's listener, passing the position and alarm
 * captured when that row was last bound.
 */
package com.evvitix.android.adapter;

import android.view.View;

import com.evvitix.android.model.AlarmBean;

final class AlarmItemClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        this.adapter.getListener().onItemClick(this.position, this.alarm);
    }

    final AlarmAdapter adapter;

    AlarmItemClickListener(AlarmAdapter adapter, int position, AlarmBean alarm) {
        this.adapter = adapter;
        this.position = position;
        this.alarm = alarm;
    }

    final int position;
    final AlarmBean alarm;
}
