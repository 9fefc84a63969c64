/*
 * Retrofit callback for a reward draw from a game item. A transport failure shows the draw-failed
 * toast. A response with a body and result code 0 disables the item's subtitle text, sets it to
 * the reward-done string and shows the claimed toast. Any other result leaves the item unchanged.
 */
package com.evvitix.android.widget.custom.view;

import android.widget.TextView;
import android.widget.Toast;

import com.evvitix.android.R;
import com.evvitix.android.model.BaseBean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class MyGameResultCallback implements Callback<BaseBean<Object>> {
    final MyGameItemClick clickListener;

    MyGameResultCallback(MyGameItemClick holder) {
        clickListener = holder;
    }

    @Override
    public void onFailure(Call<BaseBean<Object>> call, Throwable t) {
        Toast.makeText(ItemMyGame.getHostContext(clickListener.game), R.string.draw_failed, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(Call<BaseBean<Object>> call, Response<BaseBean<Object>> response) {
        // Retrofit leaves body null for non-success HTTP statuses, so those replies change nothing
        // and show no toast.
        if (response.body() != null) {
            BaseBean<Object> baseBean = response.body();
            BaseBean.rspInfoBean rspInfo = baseBean.getRspInfo();
            if (rspInfo.getResultCode() == 0) {
                TextView textView = ItemMyGame.getBinding(clickListener.game).subtitleText;
                // A disabled view delivers no clicks, so this item cannot start another draw.
                textView.setEnabled(false);
                TextView textView2 = ItemMyGame.getBinding(clickListener.game).subtitleText;
                // The string is read from the hosting context of the same item whose binding is
                // updated.
                textView2.setText(ItemMyGame.getHostContext(clickListener.game).getString(R.string.draw_reward_done));
                Toast.makeText(ItemMyGame.getHostContext(clickListener.game), R.string.draw_reward_claimed, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
