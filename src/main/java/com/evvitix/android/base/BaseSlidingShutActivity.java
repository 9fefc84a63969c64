/*
 * Activity base whose finish and startActivity use slide transitions by default, while the
 * MaybeSlide and WithTransition variants allow none or custom ones. When swipeHelper is set, it
 * takes every touch event.
 */
package com.evvitix.android.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.evvitix.android.R;

public class BaseSlidingShutActivity extends AppCompatActivity {
    /**
     * Must be assigned before setMoveView, which uses it without a null check.
     */
    public StubTouchDelegate swipeHelper;

    public void finishWithTransition(int startAnim, int endAnim) {
        super.finish();
        overridePendingTransition(startAnim, endAnim);
    }

    @Override
    public void finish() {
        // Slides in from the left and out to the right.
        finishMaybeSlide(true);
    }

    @Override
    public void startActivity(Intent intent) {
        // Slides in from the right and out to the left.
        startActivityMaybeSlide(intent, true);
    }

    public void startActivityWithTransition(Intent intent, int appstartAnim, int appendAnim) {
        super.startActivity(intent);
        overridePendingTransition(appstartAnim, appendAnim);
    }

    public void startActivityMaybeSlide(Intent intent, boolean maybeSlide) {
        if (maybeSlide) {
            startActivityWithTransition(intent, R.anim.slide_in_from_right, R.anim.slide_out_to_left);
        } else {
            super.startActivity(intent);
        }
    }

    public void finishMaybeSlide(boolean maybeSlide) {
        if (maybeSlide) {
            finishWithTransition(R.anim.slide_in_from_left, R.anim.slide_out_to_right);
        } else {
            super.finish();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (swipeHelper != null) {
            // The helper's return value is the whole result; super is not called, so views get
            // touches only if the helper passes them on.
            return swipeHelper.onTouchEvent(ev);
        }

        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void setMoveView(View root) {
        swipeHelper.attachView(root);
    }
}
