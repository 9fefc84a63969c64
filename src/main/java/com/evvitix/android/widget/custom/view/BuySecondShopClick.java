/*
 * A click listener that starts WebViewActivity from the dialog's context, with the second shop's
 * link as the cust_url extra.
 */
package com.evvitix.android.widget.custom.view;

import android.content.Intent;
import android.view.View;

import com.evvitix.android.model.ShopsBean;
import com.evvitix.android.ui.webview.WebViewActivity;

import java.util.List;

/** Opens the page of the second jewellery shop in the in-app browser. */
final class BuySecondShopClick implements View.OnClickListener {
    final DialogBuyJew dialog;
    final List<? extends ShopsBean> shops;

    BuySecondShopClick(DialogBuyJew dialog, List<? extends ShopsBean> shops) {
        this.dialog = dialog;
        this.shops = shops;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(dialog.getContext(), WebViewActivity.class);
        // shops is read at click time and must hold at least two entries then.
        intent.putExtra("cust_url", shops.get(1).getLink());
        dialog.getContext().startActivity(intent);
    }
}
