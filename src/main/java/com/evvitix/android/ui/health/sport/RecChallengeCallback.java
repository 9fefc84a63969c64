/*
 * Shows the recommended challenge in the fragment's first section. On success with a non-null
 * bean, it clears the section, re-reads the bean as a public-game or own-game model by its info
 * type, then builds, fills and adds a matching item view. Failures and API errors only defer to
 * BaseCallback.
 */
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

import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;

public final class RecChallengeCallback extends BaseCallback<RecChallengeBean> {
    final SportFragment fragment;

    RecChallengeCallback(SportFragment sportFragment) {
        super();
        this.fragment = sportFragment;
    }

    @Override
    public void onSuccess(RecChallengeBean recChallengeBean) {
        super.onSuccess(recChallengeBean);
        // A null bean leaves the section untouched, so any earlier item stays visible.
        if (recChallengeBean != null) {
            // Clearing first keeps at most one item in the section. For any other info type the
            // method returns right after this, leaving the section empty.
            SportFragment.access$getBinding$p(this.fragment).sectionOne.removeAllViews();
            RelativeLayout relativeLayout;
            RelativeLayout relativeLayout2;
            // Info type 0 shows a public game, 1 shows the user's own game
            if (recChallengeBean.getInfoType() == 0) {
                // Writing the bean to JSON and parsing it back converts between the two model
                // classes by matching JSON field names. Fields with no match keep their defaults.
                SportGameBean sportGameBean = GsonUtils.fromJson(GsonUtils.toJson(recChallengeBean), SportGameBean.class);
                LogUtils.a("rogue", "sirialize111 = " + GsonUtils.toJson(sportGameBean));
                ItemMainSportGame itemMainSportGame = new ItemMainSportGame(SportFragment.access$getMContext$p(this.fragment), null, 0);
                relativeLayout = itemMainSportGame;
                Intrinsics.checkExpressionValueIsNotNull(sportGameBean, "bean");
                itemMainSportGame.setData(sportGameBean);
                relativeLayout2 = SportFragment.access$getBinding$p(this.fragment).sectionOne;
            } else if (recChallengeBean.getInfoType() == 1) {
                MyGameBean myGameBean = GsonUtils.fromJson(GsonUtils.toJson(recChallengeBean), MyGameBean.class);
                LogUtils.a("rogue", "sirialize222 = " + GsonUtils.toJson(myGameBean));
                SportFragment sportFragment = this.fragment;
                // The own-game view is kept in the fragment's game-item field, replacing any
                // earlier one. It is then read back from that field for setData and addView.
                SportFragment.access$setGameItem$p(sportFragment, new ItemMainMyGame(SportFragment.access$getMContext$p(sportFragment), null, 0));
                ItemMainMyGame gameItem = SportFragment.access$getGameItem$p(this.fragment);
                if (gameItem != null) {
                    Intrinsics.checkExpressionValueIsNotNull(myGameBean, "bean");
                    gameItem.setData(myGameBean);
                }
                relativeLayout2 = SportFragment.access$getBinding$p(this.fragment).sectionOne;
                relativeLayout = SportFragment.access$getGameItem$p(this.fragment);
            } else {
                return;
            }
            // Both branches arrive here with the new view in relativeLayout and the section as its
            // parent.
            relativeLayout2.addView(relativeLayout);
        }
    }

    @Override
    public void onFailure(Call<BaseBean<RecChallengeBean>> call, Throwable th) {
        Intrinsics.checkParameterIsNotNull(call, "call");
        Intrinsics.checkParameterIsNotNull(th, "t");
        super.onFailure(call, th);
    }

    @Override
    public void onApiError(BaseBean<RecChallengeBean> baseBean) {
        super.onApiError(baseBean);
    }
}
