package com.evvitix.android.widget.custom.view;

import android.widget.TextView;
import android.widget.Toast;

import com.evvitix.android.R;
import com.evvitix.android.model.BaseBean;

import f.c.b.Intrinsics;
import k.Call;
import k.Callback;
import k.Response;

/**
 * Handles the draw request: a network failure shows a toast, and result code 0 marks the draw as
 * done.
 */
public final class MyGameDrawCallback implements Callback<BaseBean<Object>> {
    final DrawClickListener drawClickListener;

    MyGameDrawCallback(DrawClickListener drawClickListener) {
        this.drawClickListener = drawClickListener;
    }

    @Override
    public final void onFailure(Call<BaseBean<Object>> call, Throwable th) {
        Toast.makeText(ItemMainMyGame.getGameContext(this.drawClickListener.myGame), R.string.error_not_init, 0).show();
    }

    @Override
    public final void onResponse(Call<BaseBean<Object>> call, Response<BaseBean<Object>> response) {
        // An empty body is ignored silently; a non-zero result code changes nothing.
        if (((BaseBean) response.a()) != null) {
            Object body = response.a();
            if (body == null) {
                Intrinsics.a();
            }
            BaseBean.rspInfoBean rspInfo = ((BaseBean) body).getRspInfo();
            if (rspInfo == null) {
                Intrinsics.a();
            }
            if (rspInfo.getResultCode() == 0) {
                TextView textView = ItemMainMyGame.getBinding(this.drawClickListener.myGame).drawTv;
                // The button is disabled so that the same reward cannot be drawn twice.
                textView.setEnabled(false);
                textView = ItemMainMyGame.getBinding(this.drawClickListener.myGame).drawTv;
                textView.setText(ItemMainMyGame.getGameContext(this.drawClickListener.myGame).getString(R.string.str_draw_already));
                Toast.makeText(ItemMainMyGame.getGameContext(this.drawClickListener.myGame), R.string.str_draw_success, 0).show();
            }
        }
    }
}
