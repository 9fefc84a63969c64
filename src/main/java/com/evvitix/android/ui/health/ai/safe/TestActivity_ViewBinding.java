/*
 * Binds TestActivity's fields to views in a layout and installs its click listeners. The
 * constructor looks up each required view by id and assigns the typed fields. It keeps each
 * clickable view in a private field and gives it a debounced listener that forwards to
 * onViewClicked. The three option images are bound for clicks only, with no field.
 */
package com.evvitix.android.ui.health.ai.safe;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvitix.android.R;
import com.qmuiteam.qmui.layout.QMUIRelativeLayout;

public class TestActivity_ViewBinding implements Unbinder {
    private TestActivity target;

    private View view2131297166;
    private View view2131297165;
    private View view2131298375;
    private View view2131298377;
    private View view2131298858;
    private View view2131298859;

    /**
     * Each lookup fails with the given description if the view is missing or has the wrong type,
     * so the layout must contain every id used here.
     */
    public TestActivity_ViewBinding(final TestActivity target, View source) {
        this.target = target;

        View view;
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
        target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
        // The one view local is reused for each clickable view: it is looked up, cast into the
        // field, stored, then given its listener.
        view = Utils.findRequiredView(source, R.id.card_top, "field 'findDeviceLy' and method 'onViewClicked'");
        target.findDeviceLy = Utils.castView(view, R.id.card_top, "field 'findDeviceLy'", QMUIRelativeLayout.class);
        view2131297166 = view;
        view.setOnClickListener(new FindDeviceClickListener(this, target));
        target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
        target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
        view = Utils.findRequiredView(source, R.id.phoneLy, "field 'phoneLy' and method 'onViewClicked'");
        target.phoneLy = Utils.castView(view, R.id.phoneLy, "field 'phoneLy'", QMUIRelativeLayout.class);
        view2131298377 = view;
        view.setOnClickListener(new PhoneLyClickListener(this, target));
        target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv5, "field 'tv5'", TextView.class);
        target.tv6 = Utils.findRequiredViewAsType(source, R.id.tv6, "field 'tv6'", TextView.class);
        view = Utils.findRequiredView(source, R.id.sosLy, "field 'sosLy' and method 'onViewClicked'");
        target.sosLy = Utils.castView(view, R.id.sosLy, "field 'sosLy'", QMUIRelativeLayout.class);
        view2131298859 = view;
        view.setOnClickListener(new SosLyClickListener(this, target));
        // These three views have only a method binding, so no TestActivity field holds them.
        view = Utils.findRequiredView(source, R.id.badge_two, "method 'onViewClicked'");
        view2131297165 = view;
        view.setOnClickListener(new FirstOptionClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.phoneImg, "method 'onViewClicked'");
        view2131298375 = view;
        view.setOnClickListener(new PhoneOptionClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.sosImg, "method 'onViewClicked'");
        view2131298858 = view;
        view.setOnClickListener(new HelpOptionClickListener(this, target));
    }

    @Override
    public void unbind() {
    }
}
