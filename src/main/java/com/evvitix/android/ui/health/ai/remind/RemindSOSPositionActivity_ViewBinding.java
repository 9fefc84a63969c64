/*
 * Connects RemindSOSPositionActivity's view fields and click handlers to the inflated layout, and
 * undoes that on unbind. The constructor looks each view up by id and fails at once when a
 * required view is absent. It keeps the two clickable views so unbind can detach their listeners.
 */
package com.evvitix.android.ui.health.ai.remind;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvitix.android.R;

public class RemindSOSPositionActivity_ViewBinding implements Unbinder {
    private RemindSOSPositionActivity target;

    private View expandLyView;
    private View sendView;

    public RemindSOSPositionActivity_ViewBinding(RemindSOSPositionActivity target, View source) {
        this.target = target;

        target.line = Utils.findRequiredView(source, R.id.sos_content_line, "field 'line'");
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.contact_recyclerView, "field 'recyclerView'", RecyclerView.class);
        View view;
        // The expand row is both a field and a click target, so the same view is cast into
        // expandLy and also kept in expandLyView.
        view = Utils.findRequiredView(source, R.id.sos_content_expand_ly, "field 'expandLy' and method 'onViewClicked'");
        target.expandLy = Utils.castView(view, R.id.sos_content_expand_ly, "field 'expandLy'", RelativeLayout.class);
        expandLyView = view;
        view.setOnClickListener(new RemindSosPositionViewClickA(this, target));
        target.arrowImg = Utils.findRequiredViewAsType(source, R.id.arrow_img, "field 'arrowImg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.sos_btn_send, "method 'onViewClicked'");
        sendView = view;
        view.setOnClickListener(new RemindSosPositionViewClickB(this, target));
    }

    @Override
    public void unbind() {
        RemindSOSPositionActivity target = this.target;
        // target is cleared on the first unbind, so a second call throws instead of nulling fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.line = null;
        target.recyclerView = null;
        target.expandLy = null;
        target.arrowImg = null;

        expandLyView.setOnClickListener(null);
        expandLyView = null;
        sendView.setOnClickListener(null);
        sendView = null;
    }
}
