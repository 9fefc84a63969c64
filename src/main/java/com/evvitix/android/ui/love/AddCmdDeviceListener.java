/*
 * Turns button clicks from one Bluetooth device into messages for AddCMDActivity's handler. The
 * MAC address of the first device to report is stored as the activity's current content. After
 * that, only clicks from that address are forwarded. Each message's what is the click type's
 * value, which AddCmdMessageHandler compares against the single and double click values.
 */
package com.evvitix.android.ui.love;

import android.text.TextUtils;

import app.bluetooth.device.DeviceInfo;
import app.bluetooth.action.DeviceActions;
import com.evvitix.android.base.EmptyDrmSessionListener;
import kotlin.jvm.internal.Intrinsics;

public final class AddCmdDeviceListener extends EmptyDrmSessionListener
{
   AddCmdDeviceListener( AddCMDActivity addCMDActivity )
   {
      this.activity = addCMDActivity;
   }

   @Override
   public void onDeviceAdvertise( DeviceInfo device, DeviceActions.ClickType actionType )
   {
      Intrinsics.checkParameterIsNotNull( device, "device" );
      Intrinsics.checkParameterIsNotNull( actionType, "actionType" );
      // The first device that reports is the one whose clicks are recorded
      if ( TextUtils.isEmpty( AddCMDActivity.getCurrentContent( this.activity ) ) )
      {
         AddCMDActivity.setCurrentContent( this.activity, device.getMacAddress() );
      }
      // Clicks from any other MAC address are dropped.
      if ( Intrinsics.areEqual( device.getMacAddress(), AddCMDActivity.getCurrentContent( this.activity ) ) )
      {
         // The click is posted rather than handled here, so AddCMDActivity.appendCmd runs on the
         // handler's looper.
         AddCMDActivity.getHandler( this.activity ).sendEmptyMessage( actionType.getValue() );
      }
   }

   final AddCMDActivity activity;
}
