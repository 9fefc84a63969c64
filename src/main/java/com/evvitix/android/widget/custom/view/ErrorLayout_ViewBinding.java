/*
 * ButterKnife binder that fills ErrorLayout's three annotated fields by id from the source view.
 * findRequiredView fails when a view is missing. unbind leaves the fields unchanged.
 */
package com.evvitix.android.widget.custom.view;

import android.view.View;
import android.widget.TextView;

import com.evvitix.android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ErrorLayout_ViewBinding implements Unbinder {
    private ErrorLayout target;

    public ErrorLayout_ViewBinding(ErrorLayout target, View source) {
        this.target = target;
        target.errorLayout = Utils.findRequiredView(source, R.id.error_layout, "field 'errorLayout'");
        target.nodataLayout = Utils.findRequiredView(source, R.id.nodata_layout, "field 'nodataLayout'");
        target.errorTipsView = Utils.findRequiredViewAsType(source, R.id.error_tips, "field 'errorTipsView'", TextView.class);
    }


    @Override
    public void unbind() {
    }
}
