/*
 * Exposes five views, four TextViews and a SeekBar, as public final fields, with a factory that
 * inflates R.layout.dialog_time_limit.
 */
package com.evvitix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvitix.android.R;

/**
 * Holds the views of the time limit dialog.
 */
public abstract class SeekBarBinding extends ViewDataBinding {
    public final TextView labelStart;
    public final TextView minuteTv;
    public final SeekBar seekBar;
    public final TextView statusText;
    public final TextView unitText;

    /**
     * labelStart, minuteTv, statusText and unitText are all TextView, so arguments passed in the
     * wrong order compile and bind the wrong views.
     */
    protected SeekBarBinding(Object bindingComponent, View root, int localFieldCount, TextView labelStart, TextView minuteTv, SeekBar seekBar, TextView statusText, TextView unitText) {
        super(bindingComponent, root, localFieldCount);
        this.labelStart = labelStart;
        this.minuteTv = minuteTv;
        this.seekBar = seekBar;
        this.statusText = statusText;
        this.unitText = unitText;
    }

    public static SeekBarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Unlike a parentless inflate, passing root lets its layout params apply to the new root,
        // and attachToRoot true also adds the tree to root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_time_limit, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
