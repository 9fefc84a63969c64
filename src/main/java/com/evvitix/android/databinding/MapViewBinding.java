/*
 * Holds the map, three positioned icons, and the title and subtitle texts of the show-location
 * screen as final public fields, which a subclass constructor sets once in its parameter order.
 */
package com.evvitix.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.amap.api.maps.MapView;

/**
 * Holds the views of the show-location map (AMap).
 */
public abstract class MapViewBinding extends ViewDataBinding {
    public final ImageView iconBottom;
    public final ImageView iconLeft;
    public final ImageView iconRight;
    public final MapView mapView;
    public final TextView subtitleText;
    public final TextView titleText;

    /**
     * Arguments are stored without checks, so a subclass that passes views in another order gets
     * them under other names.
     */
    protected MapViewBinding(Object bindingComponent, View root, int localFieldCount, ImageView iconBottom, ImageView iconLeft, ImageView iconRight, MapView mapView, TextView subtitleText, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.iconBottom = iconBottom;
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
        this.mapView = mapView;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

}
