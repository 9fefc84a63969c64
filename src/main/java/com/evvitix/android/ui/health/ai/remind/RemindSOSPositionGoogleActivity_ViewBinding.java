/*
 * Connects RemindSOSPositionGoogleActivity's view fields and click handlers to the inflated
 * layout, and clears them on unbind. Each view is looked up by id, and a missing required view
 * fails at once. The expand row and the send button are kept so unbind can remove their listeners.
 */
package com.evvitix.android.ui.health.ai.remind;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvitix.android.R;

public class RemindSOSPositionGoogleActivity_ViewBinding implements Unbinder {
    private RemindSOSPositionGoogleActivity target;

    private View expandLyView;
    private View sendView;

    public RemindSOSPositionGoogleActivity_ViewBinding(RemindSOSPositionGoogleActivity target, View source) {
        this.target = target;

        target.line = Utils.findRequiredView(source, R.id.sos_content_line, "field 'line'");
        target.arrowImg = Utils.findRequiredViewAsType(source, R.id.arrow_img, "field 'arrowImg'", ImageView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.contact_recyclerView, "field 'recyclerView'", RecyclerView.class);
        View view;
        // The expand row is both a field and a click target, so the one view is cast into expandLy
        // and also kept in expandLyView.
        view = Utils.findRequiredView(source, R.id.sos_content_expand_ly, "field 'expandLy' and method 'onViewClicked'");
        target.expandLy = Utils.castView(view, R.id.sos_content_expand_ly, "field 'expandLy'", RelativeLayout.class);
        expandLyView = view;
        view.setOnClickListener(new RemindSosPositionGoogleViewClickA(this, target));
        view = Utils.findRequiredView(source, R.id.sos_btn_send, "method 'onViewClicked'");
        sendView = view;
        view.setOnClickListener(new RemindSosPositionGoogleViewClickB(this, target));
    }

    @Override
    public void unbind() {
        RemindSOSPositionGoogleActivity target = this.target;
        // target is cleared on the first unbind, so a second call throws instead of touching the
        // already cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.line = null;
        target.arrowImg = null;
        target.recyclerView = null;
        target.expandLy = null;

        expandLyView.setOnClickListener(null);
        expandLyView = null;
        sendView.setOnClickListener(null);
        sendView = null;
    }
}
