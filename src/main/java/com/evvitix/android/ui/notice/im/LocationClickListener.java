/*
 * Handles taps on the input bar's location action. It opens a screen for sending a location, and
 * LocationManager's mode decides which of two activities that is. It uses the same mode test that
 * ChatLayoutHelper.openLocation uses to show a received location.
 */
package com.evvitix.android.ui.notice.im;

import android.content.Context;
import android.content.Intent;

import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayoutUI;
import com.evvitix.android.location.LocationManager;
import com.evvitix.android.ui.notice.SendAMapLocationActivity;
import com.evvitix.android.ui.notice.SendGoogleLocationActivity;

final class LocationClickListener implements InputLayoutUI.LocationClickListener{

    final Context context;

    LocationClickListener(Context context){
        this.context=context;
    }

    @Override
    public void onClick() {
        final Intent intent;
        // Mode 1 picks SendAMapLocationActivity, and any other value picks
        // SendGoogleLocationActivity.
        if(LocationManager.getInstance().getMode()==1){
            intent=new Intent(context, SendAMapLocationActivity.class);
        }else{
            intent=new Intent(context, SendGoogleLocationActivity.class);
        }
        context.startActivity(intent);
    }
}
