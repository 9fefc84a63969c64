/*
 * Shows BeautyCameraActivity.lastPhoto full screen and lets the user save, share, mirror or
 * dismiss it. onCreate treats the intent action as a layout mode (ONEONE, NINESIXTEEN or
 * THREEFOUR), sizes the image and frame views from the screen width, and picks button drawables.
 * onClick dispatches on the tapped view's id, and tapping the image slides the bottom bar out or
 * back in through animatePanel. The bitmap lives in a static field of BeautyCameraActivity, so
 * mirroring it here replaces it for every later reader, including the save and share actions.
 */
package com.evvitix.android.ui.health.ai.amuse.takephoto;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.umeng.socialize.media.UMImage;
import com.evvitix.android.R;
import com.evvitix.android.base.BaseActivity;
import com.evvitix.android.ui.health.ai.amuse.barturn.ShareDialog;
import com.evvitix.android.ui.health.ai.amuse.takephoto.util.ImageSaveThread;
import com.evvitix.android.utils.colors.AppConfig;
import com.evvitix.android.utils.AppUtils;
import com.evvitix.android.utils.BitmapUtils;
import com.evvitix.android.widget.custom.ToastUtil2;

public class BeautyPictureSaveActivity extends BaseActivity implements View.OnClickListener {

    private int screenWidth;

    /**
     * Target state of the bottom bar. It starts true, so the first tap on the image slides the bar
     * out and the next tap brings it back.
     */
    private boolean mShowPanel = true;
    /**
     * Intent action read in onCreate. It must be non-null because equals is called on it; a value
     * other than the three modes keeps the XML layout and shows no image.
     */
    private String layoutMode;
    /**
     * Created on the first share and reused for later shares from this screen.
     */
    private ShareDialog shareDialog;

    /**
     * Slides bottom_layout by 105dp over 150 ms. When visible is false, the bar moves from its place
     * down by 105dp. When visible is true, it moves up from 105dp below back to its place.
     */
    private void animatePanel(boolean visible) {
        Animation translateAnimation;
        AnimationSet animationSet = new AnimationSet(true);
        // fillAfter holds the last translated frame after the 150 ms instead of snapping the bar
        // back to its place.
        animationSet.setFillAfter(true);
        animationSet.setDuration(150L);
        if (!visible) {
            // ABSOLUTE deltas are in pixels, which is why the 105dp is converted with
            // AppUtils.dpToPx.
            translateAnimation = new TranslateAnimation(Animation.ABSOLUTE, 0.0f, Animation.ABSOLUTE, 0.0f, Animation.ABSOLUTE, 0.0f, Animation.ABSOLUTE, AppUtils.dpToPx(this, 105.0f));
        } else {
            translateAnimation = new TranslateAnimation(Animation.ABSOLUTE, 0.0f, Animation.ABSOLUTE, 0.0f, Animation.ABSOLUTE, AppUtils.dpToPx(this, 105.0f), Animation.ABSOLUTE, 0.0f);
        }
        // The listener gets the same visible flag, so it knows which direction has just finished.
        animationSet.setAnimationListener(new BeautyPictureAnimationListener(this, visible));
        animationSet.addAnimation(translateAnimation);
        findViewById(R.id.bottom_layout).startAnimation(animationSet);
    }

    /**
     * Opens the share dialog for the current lastPhoto, wrapped in a UMImage, together with
     * AppConfig.downloadUrl; title and text are passed as null.
     */
    public void initAppState() {
        if (shareDialog == null) {
            shareDialog = new ShareDialog(this, 4);
        }
        shareDialog.shareWithTitle(null, null, AppConfig.downloadUrl, new UMImage(this, BeautyCameraActivity.lastPhoto), this);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.right_text:
                initAppState();
                break;

            case R.id.iv_save:
                // It is set before finish so the caller sees a saved result.
                setResult(RESULT_OK);
                ToastUtil2.show(this, getResources().getString(R.string.amuse_picture_has_save));
                // The toast is shown before the background save completes, and finish() runs
                // without waiting for the thread.
                new ImageSaveThread(BeautyCameraActivity.lastPhoto, this).start();
                // falls through: saving also closes the preview
            case R.id.back:
                finish();
                break;

            // Only reachable when cameraPosition was 1, since onCreate hides left_text otherwise.
            case R.id.left_text:
                showProgressDialog(R.string.processing);
                // The flipped result replaces the static field; if flip returns null, the view
                // keeps showing the old image while the field is now null.
                BeautyCameraActivity.lastPhoto = BitmapUtils.flip(BeautyCameraActivity.lastPhoto);
                if (BeautyCameraActivity.lastPhoto != null) {
                    ((ImageView) findViewById(R.id.set_img)).setImageBitmap(BeautyCameraActivity.lastPhoto);
                }
                // The flip runs synchronously on this thread, so the progress dialog is dismissed
                // right after it.
                dismissProgress();
                break;

            case R.id.set_img:
                mShowPanel = !mShowPanel;
                animatePanel(mShowPanel);
                break;
        }

    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The fullscreen flag is applied before the layout is set.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setLayout(R.layout.acitivity_take_photo_preview, -1);

        screenWidth = getResources().getDisplayMetrics().widthPixels;  //获取屏幕尺寸
        Intent mIntent = getIntent();
        layoutMode = mIntent.getAction();

        // A missing cameraPosition extra defaults to 0, which hides the mirror button.
        if (mIntent.getIntExtra("cameraPosition", 0) == 1) {
            findViewById(R.id.left_text).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.left_text).setVisibility(View.GONE);
        }

        findViewById(R.id.left_text).setOnClickListener(this);
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.iv_save).setOnClickListener(this);
        findViewById(R.id.right_text).setOnClickListener(this);
        findViewById(R.id.set_img).setOnClickListener(this);


        // Square mode: the image is one screen width tall inside a 4:3 frame, and black_right
        // covers the remaining third. At screenWidth 1080 that gives set_img 1080, top_layout 1440
        // and black_right 360 pixels.
        if (layoutMode.equals("ONEONE")) {
            findViewById(R.id.black_left).setVisibility(View.VISIBLE);
            findViewById(R.id.black_right).setVisibility(View.VISIBLE);

            RelativeLayout.LayoutParams mLayoutParams = (RelativeLayout.LayoutParams) findViewById(R.id.set_img).getLayoutParams();
            mLayoutParams.height = (int) Math.ceil(screenWidth);  //截取图片宽度等于屏幕宽度
            findViewById(R.id.set_img).setLayoutParams(mLayoutParams);

            if (BeautyCameraActivity.lastPhoto != null) {
                ((ImageView) findViewById(R.id.set_img)).setImageBitmap(BeautyCameraActivity.lastPhoto);
            }

            LinearLayout.LayoutParams llayoutParams = (LinearLayout.LayoutParams) findViewById(R.id.top_layout).getLayoutParams();
            // 4 / 3f makes the division floating point before ceil. For example, 1081 gives
            // 1441.33, which rounds up to 1442.
            llayoutParams.height = (int) Math.ceil(screenWidth * 4 / 3f);
            findViewById(R.id.top_layout).setLayoutParams(llayoutParams);

            RelativeLayout.LayoutParams rlayoutParams = (RelativeLayout.LayoutParams) findViewById(R.id.black_right).getLayoutParams();
            rlayoutParams.height = (int) Math.ceil(screenWidth * 1 / 3f);
            findViewById(R.id.black_right).setLayoutParams(rlayoutParams);
        } else if (layoutMode.equals("NINESIXTEEN")) {

            LinearLayout.LayoutParams llayoutParams = (LinearLayout.LayoutParams) findViewById(R.id.top_layout).getLayoutParams();
            llayoutParams.height = LinearLayout.LayoutParams.FILL_PARENT;
            llayoutParams.width = LinearLayout.LayoutParams.FILL_PARENT;
            findViewById(R.id.top_layout).setLayoutParams(llayoutParams);

            findViewById(R.id.black_left).setVisibility(View.GONE);
            findViewById(R.id.black_right).setVisibility(View.GONE);

            RelativeLayout.LayoutParams mLayoutParams = (RelativeLayout.LayoutParams) findViewById(R.id.set_img).getLayoutParams();
            mLayoutParams.height = RelativeLayout.LayoutParams.FILL_PARENT;
            mLayoutParams.width = RelativeLayout.LayoutParams.FILL_PARENT;
            findViewById(R.id.set_img).setLayoutParams(mLayoutParams);

            if (BeautyCameraActivity.lastPhoto != null) {
                ((ImageView) findViewById(R.id.set_img)).setImageBitmap(BeautyCameraActivity.lastPhoto);
            }
            ((ImageView) findViewById(R.id.iv_save)).setBackgroundResource(R.drawable.shot_xz);
            ((ImageView) findViewById(R.id.right_text)).setBackgroundResource(R.drawable.shot_xz_share);
            ((ImageView) findViewById(R.id.back)).setBackgroundResource(R.drawable.shot_xz_back);
            ((ImageView) findViewById(R.id.usePhoto)).setBackgroundResource(R.drawable.shot_xz_use);
            // Returning here keeps the shot_xz drawables from being overwritten by the default
            // drawables set at the end.
            return;
        } else if (layoutMode.equals("THREEFOUR")) {
            findViewById(R.id.black_left).setVisibility(View.GONE);
            findViewById(R.id.black_right).setVisibility(View.GONE);

            RelativeLayout.LayoutParams mLayoutParams = (RelativeLayout.LayoutParams) findViewById(R.id.set_img).getLayoutParams();
            mLayoutParams.height = (int) Math.ceil(screenWidth * 4 / 3f);
            findViewById(R.id.set_img).setLayoutParams(mLayoutParams);

            if (BeautyCameraActivity.lastPhoto != null) {
                ((ImageView) findViewById(R.id.set_img)).setImageBitmap(BeautyCameraActivity.lastPhoto);
            }

            LinearLayout.LayoutParams llayoutParams = (LinearLayout.LayoutParams) findViewById(R.id.top_layout).getLayoutParams();
            llayoutParams.height = (int) Math.ceil(screenWidth * 4 / 3f);
            findViewById(R.id.top_layout).setLayoutParams(llayoutParams);
        } else {
            return;
        }
        ((ImageView) findViewById(R.id.iv_save)).setBackgroundResource(R.drawable.shot_save);
        ((ImageView) findViewById(R.id.right_text)).setBackgroundResource(R.drawable.shot_share);
        ((ImageView) findViewById(R.id.back)).setBackgroundResource(R.drawable.shot_back);
        ((ImageView) findViewById(R.id.usePhoto)).setBackgroundResource(R.drawable.shot_use);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed and routed to handleBack(false); every other key gets the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBack(false);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
