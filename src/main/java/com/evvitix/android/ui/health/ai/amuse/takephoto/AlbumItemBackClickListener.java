/*
 * Handles clicks in the album viewer, and acts only on button_2. It copies albumPager's counter
 * into countText and finishes the activity when the counter reads 0/0. It then hides video_play_iv
 * when the current path contains "video" and shows it otherwise.
 */
package com.evvitix.android.ui.health.ai.amuse.takephoto;

import android.view.View;

import com.evvitix.android.R;

class AlbumItemBackClickListener implements View.OnClickListener {

    final AlbumItemActivity activity;

    AlbumItemBackClickListener(AlbumItemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.button_2) {
            String text = activity.albumPager.getCounter();
            if (text != null) {
                // A 0/0 counter means nothing is left to show; finish() is called, but the text is
                // still set below.
                if (text.equals("0/0")) {
                    activity.finish();
                }
                activity.countText.setText(text);
            }
            if (activity.albumPager.getCurrentPath().contains("video")) {
                activity.findViewById(R.id.video_play_iv).setVisibility(View.GONE);
            } else {
                activity.findViewById(R.id.video_play_iv).setVisibility(View.VISIBLE);
            }
        }
    }
}
