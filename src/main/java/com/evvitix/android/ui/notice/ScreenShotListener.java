/*
 * Receives the map screenshot requested by MapScreenshotTask and sends it as a location message. A
 * non-null bitmap is saved as a PNG named from the current time in the app's external "png" files
 * directory. The name and directory are stored on SendAMapLocationActivity, and the send call
 * reads them back from there. After a successful save the map is cleared and
 * TimMessageSender.sendGcjLocation gets the coordinates, description and joined file path. After a
 * failed save the map is cleared, a failure toast is shown and the loading dialog is dismissed.
 */
package com.evvitix.android.ui.notice;

import android.graphics.Bitmap;

import com.amap.api.maps.AMap;
import com.blankj.utilcode.util.LogUtils;
import com.evvitix.android.R;
import com.evvitix.android.base.MyApp;
import com.evvitix.android.utils.BitmapUtils;
import com.evvitix.android.utils.TimMessageSender;

import java.util.Date;

class ScreenShotListener implements AMap.OnMapScreenShotListener {
    final MapScreenshotTask owner;

    ScreenShotListener(MapScreenshotTask mapScreenshotTask) {
        this.owner = mapScreenshotTask;
    }

    @Override
    public void onMapScreenShot(Bitmap bitmap) {
        if (bitmap != null) {
            owner.owner.activity.showWaitDialog(R.string.saving_picture);
            Date date = new Date();
            SendAMapLocationActivity sendAMapLocationActivity = owner.owner.activity;
            // For a clock reading of 1000 ms the name becomes "1000screen.png", so each capture
            // gets a distinct file.
            sendAMapLocationActivity.placeName = date.getTime() + "screen.png";
            owner.owner.activity.address = MyApp.instance.getExternalFilesDir("png").getAbsolutePath();
            boolean saveBitmap = BitmapUtils.saveBitmap(bitmap, owner.owner.activity.address, owner.owner.activity.placeName);
            LogUtils.a("截屏结果：" + saveBitmap + "  picName==" + owner.owner.activity.placeName + "  picPath==" + owner.owner.activity.address);
            if (saveBitmap) {
                owner.owner.activity.aMap.clear();
                sendAMapLocationActivity = owner.owner.activity;
                // The path passed is directory plus "/" plus the file name, matching where
                // saveBitmap wrote the image.
                TimMessageSender.sendGcjLocation(sendAMapLocationActivity.context, sendAMapLocationActivity.latitude, owner.owner.activity.longitude, owner.owner.activity.locationDesc, owner.owner.activity.address + "/" + owner.owner.activity.placeName, owner.owner.activity.sendCallback);
            } else {
                owner.owner.activity.aMap.clear();
                owner.owner.activity.showToastMessage("发送失败");
                owner.owner.activity.dismissLoading();
            }
        }
    }

    @Override
    public void onMapScreenShot(Bitmap bitmap, int i) {
    }
}
