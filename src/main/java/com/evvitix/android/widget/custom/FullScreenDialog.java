/*
 * Full-screen guide overlay that closes when its overlay area is tapped, through
 * OverlayClickListener.
 */
package com.evvitix.android.widget.custom;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.evvitix.android.R;
import com.evvitix.android.base.BaseDialog;

public class FullScreenDialog extends BaseDialog {

    public FullScreenDialog(Context context) {
        super(context, false, false);
        // Same layout arguments as the other full-screen dialogs in this package, FindDeviceDialog
        // and TransparentDialog.
        applyLayout(true, -1, -1);
        RelativeLayout overlayLayout = (RelativeLayout) this.findViewById2(R.id.rl_third_party_overlay);
        this.findViewById2(R.id.rl_third_party_overlay).setOnClickListener(new OverlayClickListener(this));
    }

    @Override
    public View createContentView() {
        return View.inflate(context, R.layout.layout_guide_dialog, null);
    }
}
