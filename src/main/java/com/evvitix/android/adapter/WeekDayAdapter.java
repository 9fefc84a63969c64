/*
 * Shows the seven weekdays, Sunday first, each with a tick that is visible when the days string
 * marks that day. onBindViewHolder reads the mark for the bound position from specific characters
 * of days. Each row gets a BitToggleClickListener built with the adapter, the position and the
 * holder. The DaySelectListener is stored and exposed to callers through getListener.
 */
package com.evvitix.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvitix.android.R;

import java.util.ArrayList;

public final class WeekDayAdapter extends RecyclerView.Adapter<WeekDayAdapter.WeekDayViewHolder> {
    private final Context context;
    /**
     * String read by onBindViewHolder: Sunday and Saturday use fixed indexes from the start, and
     * Monday to Friday read from the end.
     */
    private String days;
    private final DaySelectListener listener;
    private ArrayList<String> weekNames;

    public interface DaySelectListener {
        void onDaySelected(String days);
    }

    public final class WeekDayViewHolder extends RecyclerView.ViewHolder {
        private final RelativeLayout layout;
        private final ImageView imageView;
        private final TextView textView;

        public WeekDayViewHolder(View view) {
            super(view);
            this.layout = (RelativeLayout) view.findViewById(R.id.layout);
            this.imageView = (ImageView) view.findViewById(R.id.img);
            this.textView = (TextView) view.findViewById(R.id.textView);
        }

        public final TextView getTextView() {
            return this.textView;
        }

        public final ImageView getImageView() {
            return this.imageView;
        }

        public final RelativeLayout getLayout() {
            return this.layout;
        }
    }

    public final DaySelectListener getListener() {
        return this.listener;
    }

    public final String getDays() {
        return this.days;
    }

    public final void setDays(String days) {
        this.days = days;
    }

    public WeekDayAdapter(Context context, String days, DaySelectListener daySelectListener) {
        this.context = context;
        this.listener = daySelectListener;
        this.days = days;
        // Order matters, because the list index is the row position: Sunday is 0 and Saturday is
        // 6, which onBindViewHolder relies on.
        this.weekNames = new ArrayList();
        this.weekNames.add(context.getString(R.string.sunday));
        this.weekNames.add(context.getString(R.string.monday));
        this.weekNames.add(context.getString(R.string.tuesday));
        this.weekNames.add(context.getString(R.string.wednesday));
        this.weekNames.add(context.getString(R.string.thursday));
        this.weekNames.add(context.getString(R.string.friday));
        this.weekNames.add(context.getString(R.string.saturday));
    }

    @Override
    public WeekDayViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.item_select_week, viewGroup, false);
        return new WeekDayViewHolder(inflate);
    }

    @Override
    public int getItemCount() {
        return this.weekNames.size();
    }

    @Override
    public void onBindViewHolder(WeekDayViewHolder weekDayViewHolder, int position) {
        weekDayViewHolder.getTextView().setText(this.weekNames.get(position));
        // Reversing lets Monday to Friday read from the end of days. For a seven-character value,
        // Monday (position 1) reads the last character and Tuesday the one before it.
        StringBuilder reverse = new StringBuilder(this.days).reverse();
        weekDayViewHolder.getImageView().setVisibility(View.INVISIBLE);
        // Only the iteration where index equals position can pass any test below, so the loop
        // amounts to a single check for this row.
        for (int index = 0; index <= 7; index++) {
            boolean saturdaySelected = false;
            // Short-circuiting means charAt(1) is read only for Sunday and charAt(2) only for
            // Saturday. days therefore needs at least 2 characters for Sunday and 3 for Saturday,
            // or charAt throws.
            boolean sundaySelected = position == index && position == 0 && this.days.charAt(1) == '1';
            if (position == index && position == 6 && this.days.charAt(2) == '1') {
                saturdaySelected = true;
            }
            if (sundaySelected || saturdaySelected || (position == index && position != 6 && position != 0 && reverse.charAt(position - 1) == '1')) {
                // The tick is hidden before the loop and made visible here for a selected day.
                weekDayViewHolder.getImageView().setVisibility(View.VISIBLE);
            }
        }
        // A fresh listener on each bind ties the click to this row's current position and holder.
        weekDayViewHolder.getLayout().setOnClickListener(new BitToggleClickListener(this, position, weekDayViewHolder));
    }
}
