/*
 * A dialog whose content is the ID-share layout inflated in createContentView. Its constructor
 * makes the dialog itself the click listener of the quick-text and cancel rows.
 */
package com.evvitix.android.ui.love.sweetword;

import android.content.Context;
import android.view.View;

import com.evvitix.android.R;
import com.evvitix.android.base.BaseDialog;

public class LoverAddMenuView extends BaseDialog {
    public LoverAddMenuView(Context context) {
        super(context);
        applyFullScreenWindow();
    }

    @Override
    public View createContentView() {
        View view = View.inflate(context, R.layout.layout_wx_share_evvitix_id, null);
        return view;
    }

    /**
     * Despite its name, this only binds the two row click listeners.
     */
    private void applyFullScreenWindow() {
        findViewById2(R.id.llQuickText).setOnClickListener(this);
        findViewById2(R.id.llCancel).setOnClickListener(this);
    }
}
