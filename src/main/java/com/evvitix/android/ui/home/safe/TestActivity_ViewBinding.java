/*
 * Binds TestActivity's views. The constructor looks up each required view in source by id, casts
 * it to the field's type and assigns it to the target. For the three cards and three masks it also
 * installs a click listener built from this binding and the target, and keeps the view in a field.
 * unbind reverses this. It clears the target reference first, nulls every bound field on the
 * target, then detaches the six listeners and drops the view references. Because the reference is
 * cleared at the start, a second unbind throws IllegalStateException.
 */
package com.evvitix.android.ui.home.safe;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.layout.QMUIRelativeLayout;
import com.evvitix.android.R;

public class TestActivity_ViewBinding implements Unbinder {

    private TestActivity target;

    private View findDeviceLyView;

    private View findMaskView;

    private View phoneLyView;

    private View phoneMaskView;

    private View sosLyView;

    private View sosMaskView;

    public TestActivity_ViewBinding(TestActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType combines lookup and cast, and the quoted description names the
        // field in the error raised when the view is missing or has the wrong type.
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
        target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
        View view;
        // Cards are looked up and cast in two steps, because the raw View is kept to register and
        // later remove its click listener.
        view = Utils.findRequiredView(source, R.id.find_device_ly, "field 'findDeviceLy' and method 'onViewClicked'");
        target.findDeviceLy = Utils.castView(view, R.id.find_device_ly, "field 'findDeviceLy'",QMUIRelativeLayout.class);
        this.findDeviceLyView = view;
        view.setOnClickListener(new FindDeviceLyClickListener(this,target));
        target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
        target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv4'", TextView.class);
        view = Utils.findRequiredView(source, R.id.phone_ly, "field 'phoneLy' and method 'onViewClicked'");
        target.phoneLy = Utils.castView(view, R.id.phone_ly, "field 'phoneLy'",QMUIRelativeLayout.class);
        this.phoneLyView = view;
        view.setOnClickListener(new PhoneLyClickListener(this,target));
        target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv_6, "field 'tv5'", TextView.class);
        target.tv6 = Utils.findRequiredViewAsType(source, R.id.tv_7, "field 'tv6'", TextView.class);
        view = Utils.findRequiredView(source, R.id.sos_ly, "field 'sosLy' and method 'onViewClicked'");
        target.sosLy = Utils.castView(view, R.id.sos_ly, "field 'sosLy'",QMUIRelativeLayout.class);
        this.sosLyView = view;
        view.setOnClickListener(new SosLyClickListener(this,target));

        // Masks get only a click listener and a kept view reference. The target has no field for
        // them.
        view = Utils.findRequiredView(source, R.id.find_mask, "method 'onViewClicked'");
        this.findMaskView = view;
        view.setOnClickListener(new FindMaskClickListener(this,target));

        view = Utils.findRequiredView(source, R.id.phone_mask, "method 'onViewClicked'");
        this.phoneMaskView = view;
        view.setOnClickListener(new PhoneMaskClickListener(this,target));

        view = Utils.findRequiredView(source, R.id.sos_mask, "method 'onViewClicked'");
        this.sosMaskView = view;
        view.setOnClickListener(new SosMaskClickListener(this,target));
    }

    @Override
    public void unbind() {
        TestActivity target = this.target;
        // A null target means bindings were already cleared, so a repeated unbind fails fast and
        // leaves nothing half-cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv1 = null;
        target.tv2 = null;
        target.findDeviceLy = null;
        target.tv3 = null;
        target.tv4 = null;
        target.phoneLy = null;
        target.tv5 = null;
        target.tv6 = null;
        target.sosLy = null;

        // Detaching each listener before dropping the view removes the listener objects, which
        // hold this binding and the target, from views that may outlive the activity.
        this.findDeviceLyView.setOnClickListener(null);
        this.findDeviceLyView = null;
        this.findMaskView.setOnClickListener(null);
        this.findMaskView = null;
        this.phoneLyView.setOnClickListener(null);
        this.phoneLyView = null;
        this.phoneMaskView.setOnClickListener(null);
        this.phoneMaskView = null;
        this.sosLyView.setOnClickListener(null);
        this.sosLyView = null;
        this.sosMaskView.setOnClickListener(null);
        this.sosMaskView = null;
    }
}
