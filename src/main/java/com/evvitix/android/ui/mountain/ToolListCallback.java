/*
 * Fills the ToolActivity's container with one ToolItem per tool returned by the tool list request.
 * Each item is wired to a ToolCloseListener that reaches the activity through this callback.
 */
package com.evvitix.android.ui.mountain;

import com.evvitix.android.api.BaseCallback;
import com.evvitix.android.model.ToolBean;
import com.evvitix.android.widget.custom.view.ToolItem;

import java.util.List;

import retrofit2.Call;

public final class ToolListCallback extends BaseCallback {
    final ToolActivity activity;

    ToolListCallback(ToolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        // The raw result is cast to a List without a check, so a non-list payload throws
        // ClassCastException.
        showTools((List) result);
    }

    public void showTools(List<? extends ToolBean> result) {
        super.onSuccess(result);
        // The views are cleared first so a reload replaces the items instead of appending; a null
        // or empty list leaves the container empty.
        activity.dataBinding.container.removeAllViews();
        if (result != null && !result.isEmpty()) {
            for (ToolBean bean : result) {
                ToolItem item = new ToolItem(activity, null, 0);
                item.setItemData(bean);
                item.setListener(new ToolCloseListener(this));
                activity.dataBinding.container.addView(item);
            }
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        super.onFailure(call, t);
    }
}
