/*
 * A frame layout that inflates the head layout into itself and loads an image from a URL into its
 * circular header view using Glide.
 */
package com.evvitix.android.widget.custom.view;

import android.content.Context;
import android.widget.FrameLayout;

import com.bumptech.glide.Glide;
import com.evvitix.android.R;
import com.evvitix.android.widget.custom.CircleImageView;

public class HeadView extends FrameLayout {
    private Context context;

    public HeadView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, R.layout.view_head, this);
        this.context = context;
    }

    public void setHeadImageUrl(String url) {
        // Looks up iv_header on every call and has Glide load the URL into it, using the context
        // saved by initView.
        Glide.with(context).load(url).into(((CircleImageView) this.findViewById(R.id.iv_header)));
    }
}
