/*
 * Holds the two image views and two relative-layout panels of a paired-image layout as final
 * fields. The constructor assigns them once; ImagePairBinding calls it with views taken from its
 * mapBindings array.
 */
package com.evvitix.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public abstract class DualImageBinding extends ViewDataBinding {

    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final RelativeLayout leftPanel;
    public final RelativeLayout rightPanel;

    protected DualImageBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView leftIcon, ImageView rightIcon
            , RelativeLayout leftPanel, RelativeLayout rightPanel) {
        super(bindingComponent, root, localFieldCount);
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
    }
}
