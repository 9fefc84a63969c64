/*
 * Handles a tap on a NoFeelTecAdapter record row by asking NoFeelTecActivity to open that record's
 * detail; the row position is not used.
 */
package com.evvitix.android.ui.health.ai.counter;

import com.evvitix.android.adapter.NoFeelTecAdapter;
import com.evvitix.android.model.NoFeelTecBean;

class DataBeanDeleteListener implements NoFeelTecAdapter.OnTecItemClickListener {
    final NoFeelTecActivity activity;

    DataBeanDeleteListener(NoFeelTecActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(NoFeelTecBean.DataListBean dataListBean, int position) {
        activity.openDetail(dataListBean);
    }
}
