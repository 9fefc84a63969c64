/*
 * Full-screen dialog that inflates its own layout, looks up two text views and two images, and
 * animates them as the content is created: both texts fade in over one second and both images
 * slide up from below. Closing goes through onClick, wired to the close icon by the binding class,
 * which simply dismisses.
 */
package com.evvitix.android.ui.love.birthday.weight;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvitix.android.R;
import com.evvitix.android.base.BaseDialog;

public class MemorialChoiceWindow extends BaseDialog {
    TextView titleView;
    TextView subtitleView;
    ImageView leftImage;
    ImageView rightImage;

    public MemorialChoiceWindow(Context context) {
        super(context, false, false);
        applyLayout(true, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }

    @Override
    public View createContentView() {
        // One AlphaAnimation instance drives both text views, so they fade in together.
        AlphaAnimation fadeInAnim = new AlphaAnimation(0.0f, 1.0f);
        fadeInAnim.setDuration(1000);

        View contentView = View.inflate(context, R.layout.window_memorial_choice, null);
        titleView = contentView.findViewById(R.id.tv_introduce_memorial_birthday_day);
        subtitleView = contentView.findViewById(R.id.tv_recorded_memorial_birthday);
        leftImage = contentView.findViewById(R.id.fly_sun);
        rightImage = contentView.findViewById(R.id.fly_mon);

        // Y moves from a full parent height down to zero, so each image slides up into place; X
        // stays fixed.
        TranslateAnimation iconSlideOutAnim1 = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0,
                Animation.RELATIVE_TO_PARENT, 0,
                Animation.RELATIVE_TO_PARENT, 1.0f,
                Animation.RELATIVE_TO_PARENT, 0);
        iconSlideOutAnim1.setDuration(400);
        TranslateAnimation iconSlideOutAnim2 = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0,
                Animation.RELATIVE_TO_PARENT, 0,
                Animation.RELATIVE_TO_PARENT, 1.0f,
                Animation.RELATIVE_TO_PARENT, 0);
        // The right image arrives 100 ms before the left one.
        iconSlideOutAnim2.setDuration(300);

        leftImage.setAnimation(iconSlideOutAnim1);
        rightImage.setAnimation(iconSlideOutAnim2);

        iconSlideOutAnim1.start();
        iconSlideOutAnim2.start();
        // Only the left image's animation is logged when it ends.
        iconSlideOutAnim1.setAnimationListener(new AnimationEndLogger(MemorialChoiceWindow.this));

        titleView.startAnimation(fadeInAnim);
        subtitleView.startAnimation(fadeInAnim);
        return contentView;
    }

    @Override
    public void onClick(View view) {
        MemorialChoiceWindow.this.dismiss();
    }
}
