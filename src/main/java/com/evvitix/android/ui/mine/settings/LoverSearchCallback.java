/*
 * Handles a lover search result and reports through the host's fragment. A missing body or missing
 * user info toasts the not-found string; otherwise the match is offered for binding.
 */
package com.evvitix.android.ui.mine.settings;

import com.evvitix.android.R;
import com.evvitix.android.api.BaseCallback;
import com.evvitix.android.model.SearchLoverBean;
import com.evvitix.android.widget.custom.view.DialogBindLover;

class LoverSearchCallback extends BaseCallback<SearchLoverBean> {
    final ScanResultCallback host;

    LoverSearchCallback( ScanResultCallback host) {
       super();
       this.host = host;
    }

    @Override
    public void onSuccess(SearchLoverBean body) {
        super.onSuccess(body);
        if (body != null && body.getUserInfo() != null) {
            // A loverSts of 2 toasts the has-partner string and opens no dialog; any other status
            // shows DialogBindLover with a BindLoverListener.
            if (body.getLoverSts() == 2) {
                this.host.fragment.showShortToast(R.string.lover_search_has_partner);
            } else {
                DialogBindLover.Companion.show(this.host.fragment.getActivity(), body.getUserInfo(), new BindLoverListener(this));
            }
        } else {
            this.host.fragment.showShortToast(R.string.lover_search_not_found);
        }

    }
}
