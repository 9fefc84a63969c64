/*
 * Holds typed references to the text, image and container views of one record row. A subclass
 * passes them to the protected constructor, which stores each once, and callers fill them in
 * directly.
 */
package com.evvitix.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the rows of an applied-game record: team, captain, bounty, progress and status.
 */
public abstract class InfoGridBinding extends ViewDataBinding {
    public final TextView aliasTv;
    public final TextView bountyTv;
    public final TextView captainTv;
    public final TextView nameTv;
    public final TextView progressTv;
    public final ImageView statusImg;
    public final TextView statusTv;
    /**
     * Despite its name, rlSettings is typed as a TextView, so text methods are available on it
     * without a cast.
     */
    public final TextView rlSettings;
    public final LinearLayout vContainer;

    /**
     * Seven TextViews share one type with the ImageView and LinearLayout between them, so the
     * subclass must keep this exact order or the fields get the wrong views.
     */
    protected InfoGridBinding(Object bindingComponent, View root, int localFieldCount, TextView aliasTv, TextView bountyTv, TextView captainTv, TextView nameTv, TextView progressTv, ImageView statusImg, TextView statusTv, TextView rlSettings, LinearLayout vContainer) {
        super(bindingComponent, root, localFieldCount);
        this.aliasTv = aliasTv;
        this.bountyTv = bountyTv;
        this.captainTv = captainTv;
        this.nameTv = nameTv;
        this.progressTv = progressTv;
        this.statusImg = statusImg;
        this.statusTv = statusTv;
        this.rlSettings = rlSettings;
        this.vContainer = vContainer;
    }

}
