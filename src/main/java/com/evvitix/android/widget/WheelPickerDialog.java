/*
 * A single-wheel picker dialog built on a layout with three wheels, whose month and day wheels are
 * hidden so only the year wheel is used. Callers first fill that wheel with one of the setup
 * methods, then call setCurrentIndex, which clamps the index against the items just set and shows
 * the dialog. That order matters, because the clamp needs the items already in place. Confirm
 * reports the wheel's current index to the listener and dismisses, while cancel only dismisses.
 */
package com.evvitix.android.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.evvitix.android.R;
import com.evvitix.android.adapter.DayLabelWheelAdapter;
import com.evvitix.android.adapter.IntervalWheelAdapter;
import com.evvitix.android.adapter.NumberRangeWheelAdapter;
import com.evvitix.android.base.BaseDialog;
import com.evvitix.android.utils.quote.dropview.DropDownItems;
import com.evvitix.android.utils.quote.dropview.WheelView;

/**
 * One-wheel picker for creating a game: the start date, the number of days or the step target.
 * Each setup call fills the wheel; setCurrentIndex selects an item and shows the dialog. Confirm
 * hands the chosen index to the listener.
 */
public class WheelPickerDialog extends BaseDialog {

    /** Days a game can last, from 1 up to this. */
    private static final int MAX_GAME_DAYS = 30;

    /**
     * The layout's year wheel, reused for every kind of list the setup methods put in it.
     */
    private final WheelView wheel;
    private OnWheelSelectedListener listener;

    public WheelPickerDialog(Context context) {
        super(context, true, true);
        wheel = getContentView().findViewById(R.id.year);
        getContentView().findViewById(R.id.month).setVisibility(View.GONE);
        getContentView().findViewById(R.id.day).setVisibility(View.GONE);
        wheel.setGravity(Gravity.CENTER);
        wheel.setTextSizes(18f, 14f);
        wheel.setLineSpacingMultiplier(2.2f);
        wheel.setCyclic(false);
        getContentView().findViewById(R.id.btn_cancel).setOnClickListener(v -> dismiss());
        // The listener may be unset; the dialog closes either way.
        getContentView().findViewById(R.id.btn_confirm).setOnClickListener(v -> {
            if (listener != null) {
                listener.onSelected(wheel.getCurrentItem());
            }
            dismiss();
        });
    }

    @Override
    public View createContentView() {
        return View.inflate(context, R.layout.popup_birth_choose_window, null);
    }

    public void setOnSelectedListener(OnWheelSelectedListener listener) {
        this.listener = listener;
    }

    /** Start dates: tomorrow onwards, one per day label. */
    public void setupDateWheel() {
        setItems(new DayLabelWheelAdapter(context));
    }

    /** Game lengths in days, index 0 being one day. */
    public void setupPlayerCountWheel() {
        // A chosen index i stands for i + 1 days, so there are 30 items and index 29 means 30
        // days.
        setItems(new NumberRangeWheelAdapter(1, MAX_GAME_DAYS, "%d"));
    }

    /** Step targets, one per IntervalWheelAdapter.INTERVALS entry. */
    public void setupTargetWheel() {
        setItems(new IntervalWheelAdapter(context));
    }

    private void setItems(DropDownItems items) {
        wheel.setAdapter(items);
    }

    /** Selects index (clamped to the items) and shows the dialog. */
    public void setCurrentIndex(int index) {
        // With no adapter set, the count is 0 and the clamp below yields 0. Example with 30 items:
        // index 45 gives 29, and index -3 gives 0.
        int count = wheel.getAdapter() == null ? 0 : wheel.getAdapter().getItemsCount();
        wheel.setCurrentItem(Math.max(0, Math.min(index, count - 1)));
        super.show2();
    }

    public interface OnWheelSelectedListener {
        void onSelected(int index);
    }
}
