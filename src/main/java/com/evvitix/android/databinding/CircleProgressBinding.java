/*
 * Declares the meditation player's view references, among them a NormalCircleProgressView with its
 * progress text and a play button image. A subclass sets them once through the protected
 * constructor, and callers then read them directly.
 */
package com.evvitix.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evvitix.android.widget.NormalCircleProgressView;

/**
 * Holds the views of the meditation player.
 */
public abstract class CircleProgressBinding extends ViewDataBinding {
    public final ImageView btnImg;
    public final TextView nameTv;
    public final TextView playDurationTv;
    public final NormalCircleProgressView progressBar;
    public final TextView progressTv;
    public final ImageView rightIcon;
    public final TextView statusTv;

    /**
     * Arguments are stored in the order given. The four TextView parameters can be swapped by
     * mistake without a compile error.
     */
    protected CircleProgressBinding(Object bindingComponent, View root, int localFieldCount, ImageView btnImg, TextView nameTv, TextView playDurationTv, NormalCircleProgressView progressBar, TextView progressTv, ImageView rightIcon, TextView statusTv) {
        super(bindingComponent, root, localFieldCount);
        this.btnImg = btnImg;
        this.nameTv = nameTv;
        this.playDurationTv = playDurationTv;
        this.progressBar = progressBar;
        this.progressTv = progressTv;
        this.rightIcon = rightIcon;
        this.statusTv = statusTv;
    }

}
