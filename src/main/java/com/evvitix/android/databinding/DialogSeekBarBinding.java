/*
 * Abstract binding holding seven widgets, a SeekBar and six TextViews, plus static inflate
 * helpers. The three-argument inflate fills in the default binding component and delegates to the
 * four-argument version. That version inflates a layout resource through ViewDataBinding and casts
 * the result to this type. The concrete subclass registered for that layout performs the view
 * lookup and calls the protected constructor.
 */
package com.evvitix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.evvitix.android.R;

public abstract class DialogSeekBarBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final TextView unitText;

    @NonNull
    public final SeekBar seekBar;

    @NonNull
    public final TextView minText;

    @NonNull
    public final TextView maxText;

    /**
     * The views arrive already resolved and in declared order, and each final field is assigned
     * exactly once.
     */
    protected DialogSeekBarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText
        , TextView subtitleText
        , TextView valueText
        , TextView unitText
        , SeekBar seekBar
        , TextView minText
        , TextView maxText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.unitText = unitText;
        this.seekBar = seekBar;
        this.minText = minText;
        this.maxText = maxText;
    }
    @NonNull
    public static DialogSeekBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is whatever was set through DataBindingUtil.setDefaultComponent,
        // and may be null if none was set.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogSeekBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
        // The cast succeeds only if the binding class registered for this layout resource extends
        // DialogSeekBarBinding. With attachToRoot false, root may be null and only supplies layout
        // parameters when present.
        return (DialogSeekBarBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_music_limit, root, attachToRoot, _bindingComponent);
    }
}
