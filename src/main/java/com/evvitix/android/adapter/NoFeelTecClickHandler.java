/*
 * Debounced card tap for NoFeelTecAdapter. It passes the bound item and its position to the
 * adapter's listener, checked at click time, and does nothing when no listener is set.
 */
package com.evvitix.android.adapter;

import android.view.View;

import com.evvitix.android.model.NoFeelTecBean;
import com.evvitix.android.utils.DebouncedClickListener;

class NoFeelTecClickHandler extends DebouncedClickListener {
    final NoFeelTecAdapter adapter;
    final NoFeelTecBean.DataListBean bean;
    final int position;

    NoFeelTecClickHandler(NoFeelTecAdapter noFeelTecAdapter, NoFeelTecBean.DataListBean dataListBean, int position) {
        this.adapter = noFeelTecAdapter;
        this.bean = dataListBean;
        this.position = position;
    }

    @Override
    protected void onSafeClick(View view) {
        if (this.adapter.listener != null) {
            this.adapter.listener.onItemClick(this.bean, this.position);
        }
    }
}
