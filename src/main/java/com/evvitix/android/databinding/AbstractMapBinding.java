/*
 * Holds final references to a MapView, a RecyclerView, two ImageViews and two TextViews, all
 * supplied once through the protected constructor.
 */
package com.evvitix.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.MapView;

public abstract class AbstractMapBinding
  extends ViewDataBinding
{
  public final ImageView backButton;
  public final TextView addressText;
  public final ImageView locateButton;
  public final RecyclerView listView;
  public final MapView mapView;
  public final TextView nameText;
  
  /**
   * Views are stored as passed; because the fields are final, a null argument leaves that field
   * null for the binding's whole life.
   */
  protected AbstractMapBinding(Object bindingComponent, View root, int localFieldCount, MapView mapView, ImageView backButton, ImageView locateButton, RecyclerView listView, TextView nameText, TextView addressText)
  {
    super(bindingComponent, root, localFieldCount);
    this.mapView = mapView;
    this.backButton = backButton;
    this.locateButton = locateButton;
    this.listView = listView;
    this.nameText = nameText;
    this.addressText = addressText;
  }
}
