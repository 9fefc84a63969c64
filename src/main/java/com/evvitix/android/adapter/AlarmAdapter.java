/*
 * Shows a list of alarms in a RecyclerView, one row per alarm with its time, a title plus repeat
 * summary, and an on or off switch image. Each bind first runs the expiry check, which may switch
 * a one-time alarm off in the held object, so the switch image drawn afterwards reflects it. Row
 * taps and switch taps go through two small listener classes that call back into the
 * OnAlarmActionListener given to the constructor. The list is held by reference and replaced
 * through setData. The shared FrequencyFormatter turns the eight-character day string into the
 * repeat text.
 */
package com.evvitix.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvitix.android.R;
import com.evvitix.android.model.AlarmBean;
import com.evvitix.android.utils.DateUtils;

import java.util.Calendar;
import java.util.List;

public final class AlarmAdapter extends RecyclerView.Adapter<AlarmAdapter.AlarmViewHolder> {

    /**
     * Read by the row and switch click listeners at click time to reach the callback.
     */
    public final OnAlarmActionListener getListener() {
        return this.listener;
    }

    // A one-time alarm is switched off once its time has passed since it was last updated
    public final AlarmBean turnOffIfExpired(AlarmBean bean) {
        // Only the eight-zero day string takes this path, since no repeat day is flagged in it;
        // any other value returns the bean untouched.
        if ("00000000".equals(bean.getRemindDay())) {
            // The update time is reduced to a four-digit HHmm string so it compares numerically
            // with the stored remind time.
            String updateHHMM = DateUtils.formatDate(bean.getUpdateTime(), "HHmm");
            String remindHm = bean.getRemindHm();
            // The alarm is due at its time on the update day, or on the next day if it was set
            // after its time, as in 2300 for 0700.
            Calendar due = Calendar.getInstance();
            due.setTimeInMillis(bean.getUpdateTime());
            // Splits the HHmm number into hour and minute: "0730" parses to 730, giving hour 7 and
            // minute 30. A non-numeric value throws NumberFormatException.
            due.set(Calendar.HOUR_OF_DAY, Integer.parseInt(remindHm) / 100);
            due.set(Calendar.MINUTE, Integer.parseInt(remindHm) % 100);
            due.set(Calendar.SECOND, 0);
            due.set(Calendar.MILLISECOND, 0);
            // Equal times count as already past, so an alarm updated at exactly 0700 for 0700 is
            // due the next day.
            if (Integer.parseInt(updateHHMM) >= Integer.parseInt(remindHm)) {
                due.add(Calendar.DAY_OF_MONTH, 1);
            }
            // A due time equal to now already counts as expired. Only the switch field of the
            // passed object changes, and nothing else is written here.
            if (due.getTimeInMillis() <= System.currentTimeMillis()) {
                bean.setSwitchValue(0);
            }
        }

        // The same object is returned, changed in place.
        return bean;
    }

    /**
     * Inserts a colon into a four-character time, so "0730" becomes "07:30"; a time of any other
     * length is returned unchanged.
     */
    public final String formatTime(String time) {
        if (time.length() == 4) {
            time = new StringBuilder(time).insert(2, ":").toString();
        }

        return time;
    }

    @Override
    public void onBindViewHolder(AlarmViewHolder holder, int position) {
        AlarmBean alarmTime = this.alarms.get(position);
        // Runs before the switch image is chosen below, so an expired one-time alarm is drawn as
        // off.
        this.turnOffIfExpired(alarmTime);
        holder.getTimeView().setText(this.formatTime(alarmTime.getRemindHm()));
        TextView ruleView = holder.getRuleView();
        String rule;
        // With a title, the text reads as the title, a comma and the repeat summary. When the
        // summary is empty because the day string is not eight characters long, the title stands
        // alone.
        if (alarmTime.getRemindTitle().length() > 0) {
            rule = FORMATTER.formatFrequency(alarmTime.getRemindDay(), this.context);
            if (rule.length() > 0) {
                rule = alarmTime.getRemindTitle() + ", " + rule;
            } else {
                rule = alarmTime.getRemindTitle();
            }
        } else {
            rule = FORMATTER.formatFrequency(alarmTime.getRemindDay(), this.context);
        }

        ruleView.setText(rule);
        if (alarmTime.getSwitchValue() == 1) {
            holder.getSwitchView().setImageResource(R.drawable.on_switch);
        } else {
            holder.getSwitchView().setImageResource(R.drawable.off_switch);
        }

        // Both listeners capture the position and bean of this bind, so they report the row as it
        // was when it was last bound.
        holder.itemView.setOnClickListener(new AlarmItemClickListener(this, position, alarmTime));
        holder.getSwitchView().setOnClickListener(new AlarmSwitchClickListener(this, position, alarmTime));
    }

    /**
     * Replaces the held list reference and redraws every row; the adapter does not copy the list.
     */
    public final void setData(List<AlarmBean> data) {
        this.alarms = data;
        this.notifyDataSetChanged();
    }

    public final List<AlarmBean> getData() {
        return this.alarms;
    }

    @Override
    public int getItemCount() {
        return this.alarms.size();
    }

    private final OnAlarmActionListener listener;

    @Override
    public AlarmViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_alarm, parent, false);
        return new AlarmViewHolder(view);
    }

    private final Context context;

    /**
     * Must be non-null before the first layout, since getItemCount reads its size.
     */
    private List<AlarmBean> alarms;
    /**
     * One shared formatter; its constructor is private, and this is the only place in this code
     * that creates one.
     */
    public static final FrequencyFormatter FORMATTER = new FrequencyFormatter();

    public AlarmAdapter(Context context, List<AlarmBean> mData, OnAlarmActionListener listener) {
        super();
        this.context = context;
        this.alarms = mData;
        this.listener = listener;
    }

    /**
     * Looks up the time, rule and switch views once, when the row is created, so binding does not
     * search the layout again.
     */
    public final class AlarmViewHolder extends RecyclerView.ViewHolder {
        private final TextView timeView;

        private final TextView ruleView;

        private final ImageView switchView;

        public AlarmViewHolder(View itemView) {
            super(itemView);
            this.timeView = (TextView) itemView.findViewById(R.id.timeTv);
            this.ruleView = (TextView) itemView.findViewById(R.id.ruleTv);
            this.switchView = (ImageView) itemView.findViewById(R.id.push_tb);
        }

        public final ImageView getSwitchView() {
            return this.switchView;
        }

        public final TextView getRuleView() {
            return this.ruleView;
        }

        public final TextView getTimeView() {
            return this.timeView;
        }
    }

    /**
     * Receives row taps and switch taps with the row position and the alarm bound at that time.
     */
    public interface OnAlarmActionListener {
        void onItemClick(int position, AlarmBean alarm);

        void onSwitchClick(int position, AlarmBean alarm);
    }

    public static final class FrequencyFormatter {
        // Characters 1 to 7 flag the repeat days, 1 and 2 being the weekend
        public String formatFrequency(String frequent, Context context) {
            // Any string that is not exactly eight characters long gives an empty summary.
            if (frequent.length() != 8) {
                return "";
            }
            int length = frequent.length();
            int dayCount = 0;

            // Character 0 is skipped; only the seven flags at indices 1 to 7 are counted.
            for (int index = 1; index < length; index++) {
                if (frequent.charAt(index) == '1') {
                    dayCount++;
                }
            }

            String result;
            // The special cases are checked first: no day set, all seven set, only the two weekend
            // flags set, or the other five set without the weekend.
            if (dayCount == 0) {
                result = context.getString(R.string.never_repeat);
            } else if (dayCount == 7) {
                result = context.getString(R.string.every_day);
            } else if (dayCount == 2 && frequent.charAt(1) == '1' && frequent.charAt(2) == '1') {
                result = context.getString(R.string.weekend);
            } else if (dayCount == 5 && frequent.charAt(1) == '0' && frequent.charAt(2) == '0') {
                result = context.getString(R.string.workdays);
            } else {
                // Otherwise the days are listed Monday to Sunday, read from index 7 down to index
                // 1. For "00000011" the count is 2 but index 1 is '0', so the weekend case fails
                // and the Mon and Tue strings are joined by a space.
                StringBuilder builder = new StringBuilder();
                if (frequent.charAt(7) == '1') {
                    builder.append(context.getString(R.string.Mon));
                }

                if (frequent.charAt(6) == '1') {
                    builder.append(" ");
                    builder.append(context.getString(R.string.Tue));
                }

                if (frequent.charAt(5) == '1') {
                    builder.append(" ");
                    builder.append(context.getString(R.string.Wed));
                }

                if (frequent.charAt(4) == '1') {
                    builder.append(" ");
                    builder.append(context.getString(R.string.Thu));
                }

                if (frequent.charAt(3) == '1') {
                    builder.append(" ");
                    builder.append(context.getString(R.string.Fri));
                }

                if (frequent.charAt(2) == '1') {
                    builder.append(" ");
                    builder.append(context.getString(R.string.Sat));
                }

                if (frequent.charAt(1) == '1') {
                    builder.append(" ");
                    builder.append(context.getString(R.string.Sun));
                }

                result = builder.toString();
            }

            return result;
        }

        private FrequencyFormatter() {
        }
    }
}
