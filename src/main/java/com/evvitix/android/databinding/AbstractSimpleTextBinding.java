/*
 * Base binding that exposes seven text views and one icon image of R.layout.dialog_buy as public
 * final fields, and inflates that layout through static helpers. The three-argument inflate
 * supplies the default binding component and forwards to the four-argument form. That form calls
 * ViewDataBinding.inflateInternal with the layout id and casts the result to this type.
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

public abstract class AbstractSimpleTextBinding extends ViewDataBinding {
    // views
    public final TextView date;
    public final TextView entryTitle;
    public final ImageView entryIcon;
    public final TextView msgType;
    public final TextView msgBody;
    public final TextView level;
    public final TextView value;
    public final TextView message;

    protected AbstractSimpleTextBinding(Object bindingComponent, View root, int localFieldCount, TextView date, TextView entryTitle, ImageView entryIcon, TextView msgType, TextView msgBody, TextView level, TextView value, TextView message) {
        super(bindingComponent, root, localFieldCount);

        this.date = date;
        this.entryTitle = entryTitle;
        this.entryIcon = entryIcon;
        this.msgType = msgType;
        this.msgBody = msgBody;
        this.level = level;
        this.value = value;
        this.message = message;
    }

    /**
     * With attachToRoot true the inflated view is added to root. With false, root only supplies
     * layout parameters, as with LayoutInflater.inflate.
     */
    public static AbstractSimpleTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AbstractSimpleTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (AbstractSimpleTextBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_buy, root, attachToRoot, bindingComponent);
    }
}
