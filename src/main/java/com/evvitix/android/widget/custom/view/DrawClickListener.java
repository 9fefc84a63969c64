/*
 * Debounced click handler for a game item. On click it submits a record for the bean's id through
 * ApiRequests, and MyGameDrawCallback, which receives this listener, handles the reply.
 */
package com.evvitix.android.widget.custom.view;

import android.view.View;

import com.evvitix.android.api.ApiRequests;
import com.evvitix.android.model.MyGameBean;
import com.evvitix.android.utils.DebouncedClickListener;

public final class DrawClickListener extends DebouncedClickListener {
    final ItemMainMyGame holder;
    final MyGameBean bean;

    DrawClickListener(ItemMainMyGame holder, MyGameBean bean) {
        super();
        this.holder = holder;
        this.bean = bean;
    }

    @Override
    protected void onSafeClick(View v) {
        // enqueue runs the call asynchronously and returns immediately.
        ApiRequests.instance.submitRecord(this.bean.getId()).enqueue(new MyGameDrawCallback(this));
    }
}
