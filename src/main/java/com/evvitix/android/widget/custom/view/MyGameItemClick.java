/*
 * Extends DebouncedClickListener by implementing its onSafeClick. It submits a record for the held
 * bean's id and passes the reply to a MyGameResultCallback built with this listener.
 */
package com.evvitix.android.widget.custom.view;

import android.view.View;

import com.evvitix.android.api.ApiRequests;
import com.evvitix.android.model.MyGameBean;
import com.evvitix.android.utils.DebouncedClickListener;

public final class MyGameItemClick extends DebouncedClickListener {
    final ItemMyGame game;
    final MyGameBean bean;

    MyGameItemClick(ItemMyGame game, MyGameBean bean) {
        this.game = game;
        this.bean = bean;
    }

    @Override
    protected void onSafeClick(View view) {
        ApiRequests.instance.submitRecord(bean.getId()).enqueue(new MyGameResultCallback(this));
    }
}
