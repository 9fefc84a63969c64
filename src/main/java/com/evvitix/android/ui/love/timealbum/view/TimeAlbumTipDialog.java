/*
 * Tip dialog for the time album, inflated from dialog_time_album_tip. Its button closes the
 * dialog, and every dismissal stores the timeablum_window_flag value through
 * PreviewDismissListener.
 */
package com.evvitix.android.ui.love.timealbum.view;

import com.evvitix.android.R;

import android.content.Context;
import android.view.View;

import com.evvitix.android.base.BaseDialog;

public class TimeAlbumTipDialog extends BaseDialog {
    public TimeAlbumTipDialog(Context context) {
        super(context, false, false);
        applyLayout(true, -1, -1);
        findViewById2(R.id.timealbum_btn_iknow).setOnClickListener(new PreviewCloseClickListener(this));
        setOnDismissListener(new PreviewDismissListener(this, context));
    }

    @Override
    public View createContentView() {
        return View.inflate(context, R.layout.dialog_time_album_tip, null);
    }
}
