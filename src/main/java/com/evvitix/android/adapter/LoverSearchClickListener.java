/*
 * On a click, reads and trims the holder's text field and refuses an empty id with a local
 * message. Otherwise it sends an asynchronous partner search through ApiRequests. A reply that
 * contains a user opens the bind dialog. A reply without one reports a not-found message. The
 * dialog's success and failure messages all go to the same adapter.getError() object, through
 * success or onFailure.
 */
package com.evvitix.android.adapter;

import android.text.TextUtils;
import android.view.View;

import com.evvitix.android.R;
import com.evvitix.android.api.ApiRequests;
import com.evvitix.android.api.BaseCallback;
import com.evvitix.android.model.SearchLoverBean;
import com.evvitix.android.widget.custom.view.DialogBindLover;

/**
 * The bind button of the id input page: looks the typed partner id up and, when a user is found,
 * opens the bind dialog; the outcome goes to the adapter's result callback.
 */
class LoverSearchClickListener implements View.OnClickListener {
    final QrCodeAdapter adapter;
    final QrCodeAdapter.ItemViewHolder holder;

    LoverSearchClickListener(QrCodeAdapter adapter, QrCodeAdapter.ItemViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        String loverId = holder.editext.getText().toString().trim();
        // The check runs after trim, so input made only of whitespace counts as empty and no
        // request is sent.
        if (TextUtils.isEmpty(loverId)) {
            adapter.getError().onFailure(adapter.getContext().getString(R.string.lover_id_empty));
            return;
        }
        ApiRequests.instance.searchLover(loverId).enqueue(new BaseCallback<SearchLoverBean>() {
            @Override
            public void onSuccess(SearchLoverBean bean) {
                // The base callback's handling runs first, before this one inspects the reply.
                super.onSuccess(bean);
                // A null body and a body without user info are both treated as "not found".
                if (bean == null || bean.getUserInfo() == null) {
                    adapter.getError().onFailure(adapter.getContext().getString(R.string.lover_not_found));
                    return;
                }
                DialogBindLover.Companion.show(adapter.getContext(), bean.getUserInfo(),
                        new DialogBindLover.BindLoverListener() {
                            @Override
                            public void success(String message) {
                                adapter.getError().success(message);
                            }

                            @Override
                            public void onFail(String message) {
                                adapter.getError().onFailure(message);
                            }
                        });
            }
        });
    }
}
