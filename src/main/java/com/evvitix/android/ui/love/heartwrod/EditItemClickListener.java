/*
 * Handles taps on the edit screen's photo items. Taps are ignored while a recording runs;
 * otherwise the preview seeks to the tapped page. An item whose id is -1 leads to one of two
 * results. If the app's queuedIds hold six or fewer entries, a toast built from heartword_pic_size
 * with 6 is shown. Otherwise the position is stored in selectedPosition and the album dialog's
 * texts are set.
 */
package com.evvitix.android.ui.love.heartwrod;

import android.view.View;
import android.widget.AdapterView;

import com.tencent.qcloud.tim.uikit.R;
import com.evvitix.android.base.MyApp;

class EditItemClickListener implements AdapterView.OnItemClickListener {
    final HeartwordEditActivity activity;

    EditItemClickListener(HeartwordEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (this.activity.recordImage.isRecording()) {
            return;
        }

        this.activity.videoController.seekToPage(position);
        if (id == -1L) {
            if (MyApp.instance.queuedIds.size() <= 6) {
                this.activity.showLongToast(String.format(this.activity.getString(com.evvitix.android.R.string.heartword_pic_size), 6));
            } else {
                this.activity.selectedPosition = position;
                this.activity.albumDialog.setAllTexts("", this.activity.getString(com.evvitix.android.R.string.add_pic), this.activity.getString(R.string.cancel), this.activity.getString(com.evvitix.android.R.string.open_camera));
            }
        }
    }
}
