/*
 * Holds five text views of an inflated layout as public final fields. The constructor takes them
 * in the order tag, time, name, count, value and stores each in the field with the same stem.
 * Callers therefore read the views by role, not by position.
 */
package com.evvitix.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class InfoBinding extends ViewDataBinding {

    public final TextView tagText;
    public final TextView timeText;
    public final TextView nameText;
    public final TextView countText;
    public final TextView valueText;

    protected InfoBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.TextView tag, android.widget.TextView time, android.widget.TextView name, android.widget.TextView count, android.widget.TextView value) {
        super(bindingComponent, root, localFieldCount);
        this.nameText = name;
        this.valueText = value;
        this.tagText = tag;
        this.timeText = time;
        this.countText = count;
    }

}
