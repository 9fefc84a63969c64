/*
 * Handles the response to a draw request started from a game item. A network failure shows an
 * error toast. A response with result code 0 disables the item's action row, relabels it as
 * already drawn and shows a success toast. Other result codes and a null body leave the screen
 * unchanged.
 */
package com.evvitix.android.widget.custom.view;

import android.widget.TextView;
import android.widget.Toast;

import com.evvitix.android.R;
import com.evvitix.android.model.BaseBean;

import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class MyGameDrawCallback implements Callback<BaseBean<Object>> {
    final DrawClickListener drawClickListener;

    MyGameDrawCallback(DrawClickListener drawClickListener) {
        this.drawClickListener = drawClickListener;
    }

    @Override
    public final void onFailure(Call<BaseBean<Object>> call, Throwable th) {
        Toast.makeText(ItemMainMyGame.getGameContext(this.drawClickListener.holder), R.string.error_not_init, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onResponse(Call<BaseBean<Object>> call, Response<BaseBean<Object>> response) {
        // A null body is ignored without any message, but a body whose response info is null
        // throws instead of returning quietly.
        if (((BaseBean) response.body()) != null) {
            Object body = response.body();
            if (body == null) {
                Intrinsics.throwNpe();
            }
            BaseBean.rspInfoBean rspInfo = ((BaseBean) body).getRspInfo();
            if (rspInfo == null) {
                Intrinsics.throwNpe();
            }
            // Only code 0 counts as success; disabling the row stops it from accepting further
            // taps.
            if (rspInfo.getResultCode() == 0) {
                TextView textView = ItemMainMyGame.getBinding(this.drawClickListener.holder).actionRow;
                textView.setEnabled(false);
                textView = ItemMainMyGame.getBinding(this.drawClickListener.holder).actionRow;
                textView.setText(ItemMainMyGame.getGameContext(this.drawClickListener.holder).getString(R.string.str_draw_already));
                Toast.makeText(ItemMainMyGame.getGameContext(this.drawClickListener.holder), R.string.str_draw_success, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
