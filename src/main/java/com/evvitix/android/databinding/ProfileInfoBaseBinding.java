/*
 * Keeps fourteen views of a notice row as final public fields: an avatar drawn by CircleImageView,
 * name, content and time texts, icons, two red-point images, and the RelativeLayouts that group
 * them. A subclass finds the views and passes them through the protected constructor, which stores
 * each under the matching name.
 */
package com.evvitix.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evvitix.android.widget.custom.CircleImageView;

/**
 * Holds the views of a notice row: avatar, names, content and unread marks.
 */
public abstract class ProfileInfoBaseBinding extends ViewDataBinding {
    public final ImageView arrowImg;
    public final CircleImageView avatarView;
    public final ImageView backgroundImage;
    public final RelativeLayout container2;
    public final TextView contentTv;
    public final TextView contentTv2;
    public final RelativeLayout firstLayout;
    public final ImageView icon;
    public final TextView nameTv;
    public final TextView nameTv2;
    public final RelativeLayout nicknameLayout;
    public final ImageView redPoint;
    public final ImageView redPoint2;
    public final TextView timeTv;

    /**
     * Parameters follow the alphabetical order of the field names and are stored as given, so a
     * subclass must pass the views in exactly this order; the CircleImageView comes second.
     */
    protected ProfileInfoBaseBinding(Object bindingComponent, View root, int localFieldCount, ImageView arrowImg, CircleImageView avatarView, ImageView backgroundImage, RelativeLayout container2, TextView contentTv, TextView contentTv2, RelativeLayout firstLayout, ImageView icon, TextView nameTv, TextView nameTv2, RelativeLayout nicknameLayout, ImageView redPoint, ImageView redPoint2, TextView timeTv) {
        super(bindingComponent, root, localFieldCount);
        this.arrowImg = arrowImg;
        this.avatarView = avatarView;
        this.backgroundImage = backgroundImage;
        this.container2 = container2;
        this.contentTv = contentTv;
        this.contentTv2 = contentTv2;
        this.firstLayout = firstLayout;
        this.icon = icon;
        this.nameTv = nameTv;
        this.nameTv2 = nameTv2;
        this.nicknameLayout = nicknameLayout;
        this.redPoint = redPoint;
        this.redPoint2 = redPoint2;
        this.timeTv = timeTv;
    }

}
