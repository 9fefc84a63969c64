/*
 * Switches the profile header between a transparent style and a solid style according to the slide
 * offset reported by AlbumScrollDispatcher.
 */
package com.evvitix.android.ui.love.timealbum;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.R;
import com.evvitix.android.ui.love.timealbum.a.AlbumScrollDispatcher;

class ScrollAlphaListener implements AlbumScrollDispatcher.SlideListener {
    final LoverTimeActivity activity;

    ScrollAlphaListener(LoverTimeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSlide(float slideOffset) {
        // Any offset below 1.0 counts as up: at 0.5 the followed layout turns fully transparent,
        // the status bar becomes transparent, the light icons are shown, the nick text is white
        // and the transparent follow layout is hidden.
        boolean isUp = slideOffset < 1.0;
        // At exactly 1.0 the opposite set applies: the followed layout is opaque, the status bar
        // is white, the dark icons are shown and the transparent follow layout is visible.
        activity.findViewById(R.id.layout_followed).setAlpha(isUp ? 0 : 1);
        activity.setStatusBarColor(isUp ? Color.TRANSPARENT : Color.WHITE);
        ((ImageView) activity.findViewById(R.id.btn_info_more_transparent)).setImageResource(isUp ? R.drawable.icon_more : R.drawable.icon_left_black);
        ((TextView) activity.findViewById(R.id.btn_info_nick_transparent)).setTextColor(isUp ? Color.WHITE : activity.getColorCompat(R.color.main_font_black_color));
        ((ImageView) activity.findViewById(R.id.btn_info_vip_transparent)).setImageResource(isUp ? R.drawable.icon_vip_light : R.drawable.icon_vip_black);
        ((ImageView) activity.findViewById(R.id.iv_gender_transparent)).setImageResource(isUp ? R.drawable.icon_user_female_light : R.drawable.icon_user_female_black);
        (activity.findViewById(R.id.layout_followed_transparent)).setVisibility(isUp ? View.GONE : View.VISIBLE);
    }
}
