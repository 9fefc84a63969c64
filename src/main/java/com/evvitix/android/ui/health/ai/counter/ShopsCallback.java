package com.evvitix.android.ui.health.ai.counter;

import androidx.appcompat.app.AlertDialog;

import com.evvitix.android.api.BaseCallback;
import com.evvitix.android.model.ShopsBean;
import com.evvitix.android.widget.custom.view.DialogBuyJew;

import java.util.List;

/**
 * On a successful shop list reply, shows an AlertDialog whose content is a DialogBuyJew view. It
 * then gives that view the shown dialog and the shop list.
 */
class ShopsCallback extends BaseCallback<List<ShopsBean>> {
    final TecDetailActivity activity;

    ShopsCallback(TecDetailActivity tecDetailActivity) {
        this.activity = tecDetailActivity;
    }



    @Override
    public void onSuccess(List<ShopsBean> shops) {
        super.onSuccess(shops);
        DialogBuyJew dialogBuyJew = new DialogBuyJew(this.activity.context);
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity.context);
        builder.setView(dialogBuyJew);
        // Neither the back key nor a tap outside closes the dialog.
        builder.setCancelable(false);
        // show() runs before bindShops, so the view receives a dialog that is already visible.
        AlertDialog dialog = builder.show();
        dialogBuyJew.bindShops(dialog, shops);
    }
}
