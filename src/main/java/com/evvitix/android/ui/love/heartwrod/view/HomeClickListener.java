/*
 * Handles clicks for HwHomeView. A click on button_2 clears the view's recorder, stores a null
 * heart-word replay path in AppDataCache and refreshes the reply list; clicks on other ids do
 * nothing.
 */
package com.evvitix.android.ui.love.heartwrod.view;

import android.view.View;

import com.evvitix.android.R;
import com.evvitix.android.utils.AppDataCache;

class HomeClickListener implements View.OnClickListener {

    final HwHomeView homeView;

    HomeClickListener(HwHomeView view){

        this.homeView = view;

    }


    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.button_2) {


            homeView.recorder.clear();
            AppDataCache.saveHeartWordReplayPath(homeView.getContext(), null);

            homeView.refreshReplyList();
        }
    }


}
