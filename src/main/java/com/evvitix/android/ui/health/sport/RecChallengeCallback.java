package com.evvitix.android.ui.health.sport;

import android.widget.RelativeLayout;

import com.evvitix.android.api.BaseCallback;
import com.evvitix.android.model.BaseBean;
import com.evvitix.android.model.MyGameBean;
import com.evvitix.android.model.RecChallengeBean;
import com.evvitix.android.model.SportGameBean;
import com.evvitix.android.utils.GsonUtils;
import com.evvitix.android.widget.custom.view.ItemMainMyGame;
import com.evvitix.android.widget.custom.view.ItemMainSportGame;
import com.blankj.utilcode.util.LogUtils;

import f.c.b.Intrinsics;
import k.Call;

/**
 * Replaces the fragment's game container with one card built from the recommended challenge
 * result.
 */
public final class RecChallengeCallback extends BaseCallback<RecChallengeBean> {
    final SportFragment fragment;

    RecChallengeCallback(SportFragment sportFragment) {
        super();
        this.fragment = sportFragment;
    }

    @Override
    public void onSuccess(RecChallengeBean recChallengeBean) {
        super.onSuccess(recChallengeBean);
        if (recChallengeBean != null) {
            // Old cards are removed first so repeated successes never stack cards in the
            // container.
            SportFragment.getBinding(this.fragment).container.removeAllViews();
            RelativeLayout relativeLayout;
            RelativeLayout relativeLayout2;
            // Info type 0 shows a public game, 1 shows the user's own game
            if (recChallengeBean.getInfoType() == 0) {
                // The bean is converted by a JSON round trip because the public card expects a
                // different model type than the response.
                SportGameBean sportGameBean = GsonUtils.fromJson(GsonUtils.toJson(recChallengeBean), SportGameBean.class);
                LogUtils.a("rogue", "sirialize111 = " + GsonUtils.toJson(sportGameBean));
                ItemMainSportGame itemMainSportGame = new ItemMainSportGame(SportFragment.getHostContext(this.fragment), null, 0, 6, null);
                relativeLayout = itemMainSportGame;
                Intrinsics.a(sportGameBean, "bean");
                itemMainSportGame.setData(sportGameBean);
                relativeLayout2 = SportFragment.getBinding(this.fragment).container;
            } else if (recChallengeBean.getInfoType() == 1) {
                MyGameBean myGameBean = GsonUtils.fromJson(GsonUtils.toJson(recChallengeBean), MyGameBean.class);
                LogUtils.a("rogue", "sirialize222 = " + GsonUtils.toJson(myGameBean));
                SportFragment sportFragment = this.fragment;
                SportFragment.setGameItem(sportFragment, new ItemMainMyGame(SportFragment.getHostContext(sportFragment), null, 0, 6, null));
                ItemMainMyGame gameItem = SportFragment.getGameItem(this.fragment);
                if (gameItem != null) {
                    Intrinsics.a(myGameBean, "bean");
                    gameItem.setData(myGameBean);
                }
                relativeLayout2 = SportFragment.getBinding(this.fragment).container;
                relativeLayout = SportFragment.getGameItem(this.fragment);
            } else {
                return;
            }
            // One card at most is added per success.
            relativeLayout2.addView(relativeLayout);
        }
    }

    @Override
    public void onFailure(Call<BaseBean<RecChallengeBean>> call, Throwable th) {
        Intrinsics.b(call, "call");
        Intrinsics.b(th, "t");
        super.onFailure(call, th);
    }

    @Override
    public void onApiError(BaseBean<RecChallengeBean> baseBean) {
        super.onApiError(baseBean);
    }
}
