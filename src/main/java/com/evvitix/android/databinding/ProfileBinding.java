/*
 * Keeps fourteen views of the fragment_settings layout as public final fields: eight LinearLayout
 * sections, a ScrollView, three TextViews, an ImageView and a CircleImageView. The static inflate
 * methods build a binding from that layout without a parent view. The one-argument form supplies
 * DataBindingUtil's default component and delegates to the two-argument form. That form calls
 * ViewDataBinding.inflateInternal and casts the binding it returns. The protected constructor only
 * stores the views that a concrete subclass such as ProfileDetailBinding2 passes in.
 */
package com.evvitix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvitix.android.R;
import com.evvitix.android.widget.custom.CircleImageView;

public abstract class ProfileBinding extends ViewDataBinding   {
    @NonNull
    public final LinearLayout firstSection;
    @NonNull
    public final LinearLayout secondSection;
    @NonNull
    public final LinearLayout thirdSection;
    @NonNull
    public final LinearLayout fourthSection;
    @NonNull
    public final LinearLayout fifthSection;
    @NonNull
    public final LinearLayout sixthSection;
    @NonNull
    public final LinearLayout seventhSection;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final LinearLayout eighthSection;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final ScrollView scrollContainer;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final CircleImageView avatarView;
    @NonNull
    public final TextView subtitleText;
    /**
     * Views are matched by position only. Seven LinearLayouts come in a row, then titleText, then
     * eighthSection, so a subclass must keep that exact order or sections are swapped silently.
     */
    protected ProfileBinding(@Nullable Object viewBinding, @NonNull View view, int localFieldCount, LinearLayout firstSection, LinearLayout secondSection, LinearLayout thirdSection, LinearLayout fourthSection, LinearLayout fifthSection, LinearLayout sixthSection, LinearLayout seventhSection, TextView titleText, LinearLayout eighthSection, ImageView avatarImage, ScrollView scrollContainer, TextView nameText, CircleImageView avatarView, TextView subtitleText) {
        super(viewBinding, view, localFieldCount);
        this.firstSection = firstSection;
        this.secondSection = secondSection;
        this.thirdSection = thirdSection;
        this.fourthSection = fourthSection;
        this.fifthSection = fifthSection;
        this.sixthSection = sixthSection;
        this.seventhSection = seventhSection;
        this.titleText = titleText;
        this.eighthSection = eighthSection;
        this.avatarImage = avatarImage;
        this.scrollContainer = scrollContainer;
        this.nameText = nameText;
        this.avatarView = avatarView;
        this.subtitleText = subtitleText;
    }
    @NonNull
    public static ProfileBinding inflate(@NonNull LayoutInflater inflater) {
        // The default component may be null if none was set through
        // DataBindingUtil.setDefaultComponent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ProfileBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable Object component) {
        // With a null parent and attachToRoot false, the caller must add the returned root view to
        // a container itself, and layout attributes on the XML root are not resolved against any
        // parent. The cast throws ClassCastException if the binding is not a ProfileBinding.
        return ((ProfileBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_settings, null, false, component));
    }
}
