/*
 * Binds RemindSOSActivity's views for ButterKnife. The constructor looks up the name text,
 * separator and RecyclerView into the activity's fields and wires the settings and add buttons to
 * onViewClicked, keeping both views so unbind can clear them. unbind nulls the target first, so a
 * second call throws IllegalStateException.
 */
package com.evvitix.android.ui.health.ai.remind;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.qcloud.tim.uikit.R;

public class RemindSOSActivity_ViewBinding implements Unbinder {
    private RemindSOSActivity target;

    private View addButtonView;
    private View settingView;

    public RemindSOSActivity_ViewBinding(final RemindSOSActivity target, View source) {
        this.target = target;

        // The findRequired calls throw with the given description when an id is missing from
        // source, so the layout must contain all five ids.
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_name_frsdw, "field 'nameTv'", TextView.class);
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_frsdw, "field 'recyclerView'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.setting_frsdw, "method 'onViewClicked'");
        settingView = view;
        // DebouncingOnClickListener ignores further clicks until its reset is posted on the main
        // thread, so a rapid double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_add_frsdw, "method 'onViewClicked'");
        addButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        RemindSOSActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nameTv = null;
        target.line = null;
        target.recyclerView = null;

        // Listeners are removed so the views no longer hold references back to the activity.
        settingView.setOnClickListener(null);
        settingView = null;
        addButtonView.setOnClickListener(null);
        addButtonView = null;
    }
}
