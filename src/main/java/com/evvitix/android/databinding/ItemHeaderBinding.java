/*
 * Declares the typed view fields for the dialog_sure_create_team layout and a static inflate entry
 * point; a concrete subclass fills the fields from the inflated hierarchy through the protected
 * constructor.
 */
package com.evvitix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvitix.android.R;

/**
 * Holds the views of the confirm-create-team dialog.
 */
public abstract class ItemHeaderBinding extends ViewDataBinding {
    public final TextView detailText;
    public final TextView extraText;
    public final ImageView iconImage;
    public final TextView subtitleText;
    public final TextView titleText;

    /**
     * Takes the views, already found, in a fixed order and keeps each as a final field;
     * localFieldCount goes to ViewDataBinding unchanged.
     */
    protected ItemHeaderBinding(Object bindingComponent, View root, int localFieldCount, TextView detailText, TextView extraText, ImageView iconImage, TextView subtitleText, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.detailText = detailText;
        this.extraText = extraText;
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    /**
     * Inflates dialog_sure_create_team under root and returns its binding, using whatever
     * component DataBindingUtil holds as the default; attachToRoot has the usual LayoutInflater
     * meaning.
     */
    public static ItemHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_sure_create_team, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
