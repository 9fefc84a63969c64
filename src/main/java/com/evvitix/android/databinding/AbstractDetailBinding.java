/*
 * Base binding that exposes ten views of one layout as public final fields and offers static
 * helpers that inflate R.layout.item_main_sport_game. A subclass locates the views and passes them
 * to the protected constructor, which stores each one in the field of the same name. The
 * three-argument inflate supplies the default binding component and delegates to the four-argument
 * form. That form calls ViewDataBinding.inflateInternal and casts the result.
 */
package com.evvitix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.evvitix.android.R;

public abstract class AbstractDetailBinding extends ViewDataBinding {

    // views
    public final TextView buttonRow;
    public final RelativeLayout footerLayout;
    public final LinearLayout noteLayout;
    public final TextView actionRow;
    public final ImageView iconImage;
    public final RelativeLayout relativeLayout;
    public final View dividerView;
    public final RelativeLayout rootLayout;
    public final LinearLayout headerLayout;
    public final TextView penText;

    /**
     * Arguments are matched to fields by position only, so a subclass that swaps two arguments of
     * the same type compiles but binds the wrong view.
     */
    protected AbstractDetailBinding(Object bindingComponent, View root, int localFieldCount,
                                    TextView buttonRow, RelativeLayout footerLayout, LinearLayout noteLayout, TextView actionRow, ImageView iconImage, RelativeLayout relativeLayout, View dividerView, RelativeLayout rootLayout, LinearLayout headerLayout, TextView penText) {
        super(bindingComponent, root, localFieldCount);

        this.buttonRow = buttonRow;
        this.footerLayout = footerLayout;
        this.noteLayout = noteLayout;
        this.actionRow = actionRow;
        this.iconImage = iconImage;
        this.relativeLayout = relativeLayout;
        this.dividerView = dividerView;
        this.rootLayout = rootLayout;
        this.headerLayout = headerLayout;
        this.penText = penText;
    }

    public static AbstractDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AbstractDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast succeeds only when the binding created for item_main_sport_game is an
        // AbstractDetailBinding; otherwise Java throws ClassCastException here.
        return (AbstractDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_main_sport_game, root, attachToRoot, bindingComponent);
    }
}
