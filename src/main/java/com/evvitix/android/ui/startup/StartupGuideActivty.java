/*
 * Runs a three-page startup guide in which each page has an icon, a tips block and two images, and
 * a drag on a GuideLinearLayout blends one page into the next. initViews reads each page's icon
 * size and image margins from the inflated layout into iconPositions and imagePositions, so it
 * must run before any scroll offset is applied. applyScrollOffset then interpolates sizes, margins
 * and alphas between a from-page and a to-page, and calls updateNavigation to fade the finish
 * button. Views are found by building resource names such as guide_page_icon_0 and resolving them
 * with getIdentifier, and tapping the finish layout stores a flag and closes with RESULT_OK.
 */
package com.evvitix.android.ui.startup;

import android.graphics.Point;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.evvitix.android.R;
import com.evvitix.android.base.BaseActivity;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.utils.Logger;
import com.evvitix.android.widget.custom.GuideLinearLayout;
import com.evvitix.android.widget.custom.GuideNavigationView;

public class StartupGuideActivty extends BaseActivity {


    GuideNavigationView navigationView;
    private GuideLinearLayout scaleLayout;
    /**
     * 引导页面的个数
     */
    int pageCount = 3;

    /**
     * Created with a reference to this activity and registered on scaleLayout in initViews.
     */
    private GuideLinearLayout.OnScaleOffsetChangeListener scaleOffsetListener =
            new StartupGuideListener(this);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutWithVisibility(R.layout.activity_startup_guide, -1, false);

        initViews();
        initAnimations();
    }


    @Override
    protected void onSingleClick(View v) {
        super.onSingleClick(v);
        switch (v.getId()) {
            case R.id.guide_page_finish_layout:
                // Stores "1" under launch_flag through AppDataCache before reporting RESULT_OK and
                // closing.
                AppDataCache.putValue(this, "launch_flag", "1");
                setResult(RESULT_OK);
                finish();
                break;

        }
    }

    private void initViews() {
        scaleLayout = (GuideLinearLayout) findViewById(R.id.scale_layout);
        scaleLayout.setOnScaleOffsetChangeListener(scaleOffsetListener);
        navigationView = (GuideNavigationView) findViewById(R.id.navigation_view);
        // Both views get the same page count, so the scale layout and the navigation indicator
        // agree on how many pages exist.
        scaleLayout.setMaxPage(pageCount);
        navigationView.setMaxPage(pageCount);
        findViewById(R.id.guide_page_finish_layout).setOnClickListener(this);
        // Rest geometry is captured once from the XML layout params. applyScrollOffset later
        // overwrites the live params but still reads these saved values as its endpoints.
        imagePositions = new Point[3][];
        iconPositions = new Point[pageCount];
        int rId = 0;
        for (int j = 0; j < pageCount; j++) {
            rId = getResources().getIdentifier("guide_page_icon_" + j, "id", getPackageName());
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) findViewById(rId).getLayoutParams();
            // Point is used as a pair here: x holds the icon's layout width and y its height,
            // which createIconParams later turns back into width and height.
            iconPositions[j] = new Point(layoutParams.width, layoutParams.height);

            imagePositions[j] = new Point[2];

            rId = getResources().getIdentifier("guide_page_iv_" + j + "_0", "id", getPackageName());
            layoutParams = (FrameLayout.LayoutParams) findViewById(rId).getLayoutParams();
            // For the first image, x is the right margin, matching setViewMargins with bLeft true,
            // which writes rightMargin.
            imagePositions[j][0] = new Point(layoutParams.rightMargin, layoutParams.topMargin);


            rId = getResources().getIdentifier("guide_page_iv_" + j + "_1", "id", getPackageName());
            layoutParams = (FrameLayout.LayoutParams) findViewById(rId).getLayoutParams();
            // For the second image, x is the left margin, matching setViewMargins with bLeft
            // false.
            imagePositions[j][1] = new Point(layoutParams.leftMargin, layoutParams.topMargin);

            Logger.log("StartupGuideTAG", imagePositions[j].toString());

        }
    }

    /**
     * 页面轮播的动画
     */
    private Animation iconAnimation;
    private Animation imageAnimation;

    private void initAnimations() {
        // Icon pulse: width grows from 80% to 100% about the view centre while height stays at
        // full scale, over 500 ms with an overshoot past full size before settling.
        iconAnimation = new ScaleAnimation(0.8f, 1f, 1f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        iconAnimation.setDuration(500);
        iconAnimation.setRepeatMode(Animation.REVERSE);
        iconAnimation.setInterpolator(new OvershootInterpolator());
        // A repeat count of 0 means each start plays once.
        iconAnimation.setRepeatCount(0);

        // Image pulse scales both axes from 90% to 100% about the centre.
        imageAnimation = new ScaleAnimation(0.9f, 1f, 0.9f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        imageAnimation.setDuration(500);
        imageAnimation.setRepeatMode(Animation.REVERSE);
        imageAnimation.setInterpolator(new OvershootInterpolator());
        imageAnimation.setRepeatCount(0);
    }

    Point[] iconPositions;
    Point[][] imagePositions;

    /**
     * Starts the icon pulse on page fixPage's icon and the image pulse on both of its images; both
     * images share one Animation instance, so they run in step.
     */
    final void playPageAnimation(int fixPage) {
        int rId = getResources().getIdentifier("guide_page_icon_" + fixPage, "id", getPackageName());
        findViewById(rId).startAnimation(iconAnimation);

        rId = getResources().getIdentifier("guide_page_iv_" + fixPage + "_0", "id", getPackageName());
        findViewById(rId).startAnimation(imageAnimation);

        rId = getResources().getIdentifier("guide_page_iv_" + fixPage + "_1", "id", getPackageName());
        findViewById(rId).startAnimation(imageAnimation);
    }

    /**
     * Only the magnitude of targetOffsetRel is used, as progress from fromPage toward toPage: 0
     * shows fromPage's layout and 1 shows toPage's.
     */
    void applyScrollOffset(float targetOffsetRel, int fromPage, int toPage) {
        // Returns without touching any view when either page is -1 or is at or past pageCount.
        if (fromPage < pageCount && toPage < pageCount && fromPage != -1 && toPage != -1) {
            float absOffset = Math.abs(targetOffsetRel);
            ImageView fromIcon = null, toIcon = null;
            View fromImage0 = null, fromImage1 = null,
                    toImage0 = null, toImage1 = null;


            ImageView imageView;
            int rId = 0;
            View tips_layout;
            // Every page's views are resolved on each call, and pages other than the two involved
            // are hidden, so only the blending pair is on screen.
            for (int pageIndex = 0; pageIndex < pageCount; pageIndex++) {
                rId = getResources().getIdentifier("guide_page_tips_layout_" + pageIndex, "id", getPackageName());
                tips_layout = findViewById(rId);

                rId = getResources().getIdentifier("guide_page_icon_" + pageIndex, "id", getPackageName());
                imageView = (ImageView) findViewById(rId);

                rId = getResources().getIdentifier("guide_page_iv_" + pageIndex + "_0", "id", getPackageName());
                View iv0 = findViewById(rId);
                rId = getResources().getIdentifier("guide_page_iv_" + pageIndex + "_1", "id", getPackageName());
                View iv1 = findViewById(rId);

                // FIT_XY lets the icon image stretch to whatever width and height createIconParams
                // assigns.
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    if (pageIndex == fromPage || pageIndex == toPage) {
                        imageView.setVisibility(View.VISIBLE);
                        tips_layout.setVisibility(View.VISIBLE);
                        iv0.setVisibility(View.VISIBLE);
                        iv1.setVisibility(View.VISIBLE);

                    if (pageIndex == fromPage) {
                        // Tips cross-fade: the from-page block fades out as the to-page block
                        // fades in, e.g. absOffset 0.3 gives alphas 0.7 and 0.3.
                        tips_layout.setAlpha(1 - absOffset);


                        fromIcon = imageView;

                        fromImage0 = iv0;
                        fromImage1 = iv1;



                    } else {
                        tips_layout.setAlpha(absOffset);
                        toIcon = imageView;

                        toImage0 = iv0;
                        toImage1 = iv1;
                    }
                } else {
                    imageView.setVisibility(View.INVISIBLE);
                    tips_layout.setVisibility(View.INVISIBLE);
                    iv0.setVisibility(View.INVISIBLE);
                    iv1.setVisibility(View.INVISIBLE);
                }
            }
            // Size difference between the two pages' icons; e.g. widths 100 and 200 with absOffset
            // 0.25 give a width of 100 + 100 × 0.25 = 125.
            int iconDistanceX = iconPositions[toPage].x - iconPositions[fromPage].x;
            int iconDistanceY = iconPositions[toPage].y - iconPositions[fromPage].y;


            fromIcon.setAlpha(1 - absOffset);

            fromIcon.setLayoutParams(createIconParams(
                            iconPositions[fromPage].x + iconDistanceX * absOffset,
                            iconPositions[fromPage].y + iconDistanceY * absOffset)
            );

            toIcon.setAlpha(absOffset);

            // Both icons receive the same interpolated size, measured from fromPage toward toPage,
            // so they overlap while their alphas cross-fade.
            toIcon.setLayoutParams(createIconParams(
                            iconPositions[fromPage].x + iconDistanceX * absOffset,
                            iconPositions[fromPage].y + iconDistanceY * absOffset)
            );

            // From-page images are hidden at once while the to-page images fade in.
            fromImage0.setAlpha(0f);
            fromImage1.setAlpha(0f);
            toImage0.setAlpha(absOffset);
            toImage1.setAlpha(absOffset);


            Point fromImage0Pos = imagePositions[fromPage][0];
            Point fromImage1Pos = imagePositions[fromPage][1];
            Point toImage0Pos = imagePositions[toPage][0];
            Point toImage1Pos = imagePositions[toPage][1];

            float x = 0;
            float y = 0;
            // First images interpolate their right and top margins. The from and to views get the
            // same values, so they move together.
            x = fromImage0Pos.x + (toImage0Pos.x - fromImage0Pos.x) * absOffset;
            y = fromImage0Pos.y + (toImage0Pos.y - fromImage0Pos.y) * absOffset;
            setViewMargins(fromImage0, true, x, y);
            setViewMargins(toImage0, true, x, y);

            x = fromImage1Pos.x + (toImage1Pos.x - fromImage1Pos.x) * absOffset;
            y = fromImage1Pos.y + (toImage1Pos.y - fromImage1Pos.y) * absOffset;
            setViewMargins(fromImage1, false, x, y);
            setViewMargins(toImage1, false, x, y);

            // Finish-button visibility is updated last, after the page views are placed.
            updateNavigation(targetOffsetRel, fromPage, toPage);
        }

    }


    /**
     * Only the move between page 1 and page 2 shows the finish layout. Going from 1 to 2 its alpha
     * rises with the offset, and going from 2 to 1 it falls, e.g. offset 0.4 gives 0.4 and 0.6.
     * Any other pair hides it.
     */
    private void updateNavigation(float targetOffsetRel, int fromPage, int toPage) {

        float alpha = 0f;

        //开始按钮
        if (fromPage == 1 && toPage == 2) {
            findViewById(R.id.guide_page_finish_layout).setVisibility(View.VISIBLE);
            alpha = Math.abs(targetOffsetRel);
            findViewById(R.id.guide_page_finish_layout).setAlpha(alpha);

        } else if (fromPage == 2 && toPage == 1) {
            findViewById(R.id.guide_page_finish_layout).setVisibility(View.VISIBLE);
            alpha = 1 - Math.abs(targetOffsetRel);
            findViewById(R.id.guide_page_finish_layout).setAlpha(alpha);
        } else {
            findViewById(R.id.guide_page_finish_layout).setVisibility(View.INVISIBLE);
        }
    }

    /**
     * x and y become the width and height, not a position. Centre gravity keeps the icon centred
     * in its FrameLayout as its size changes, and the int casts drop any fraction.
     */
    public FrameLayout.LayoutParams createIconParams(float x, float y) {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams((int) x, (int) y);
        layoutParams.gravity = Gravity.CENTER;
        return layoutParams;
    }

    /**
     * 动态设定带icon页面的位置
     */
    public void setViewMargins(View view, boolean bLeft, float x, float y) {
        // Edits the view's existing FrameLayout params in place and sets them back so the new
        // margins take effect. topMargin is written whichever side bLeft selects.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
        if (bLeft) {
            layoutParams.rightMargin = (int) x;
        } else {
            layoutParams.leftMargin = (int) x;
        }

        layoutParams.topMargin = (int) y;
        view.setLayoutParams(layoutParams);
    }

    @Override
    public void finish() {
        super.finish();
        // Passing 0 for both animations turns off the closing transition.
        overridePendingTransition(0, 0);
    }

}
