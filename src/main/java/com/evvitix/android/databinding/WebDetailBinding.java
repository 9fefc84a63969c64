/*
 * Abstract binding base holding twelve views: nine text views, a relative layout, an image view
 * and a WebView. Each is assigned once from the protected constructor after the component, root
 * and field count are passed to ViewDataBinding.
 */
package com.evvitix.android.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class WebDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView codeText;

  @NonNull
  public final RelativeLayout detailLayout;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView quantityText;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final WebView webView;

  /**
   * Nine of the twelve parameters are TextViews, so a subclass tells them apart only by position;
   * swapping two of them compiles but rewires the fields.
   */
  protected WebDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameText, TextView codeText, RelativeLayout detailLayout, TextView priceText,
      TextView quantityText, TextView totalText, TextView discountText, ImageView iconView,
      TextView descText, TextView dateText, TextView statusText, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
    this.codeText = codeText;
    this.detailLayout = detailLayout;
    this.priceText = priceText;
    this.quantityText = quantityText;
    this.totalText = totalText;
    this.discountText = discountText;
    this.iconView = iconView;
    this.descText = descText;
    this.dateText = dateText;
    this.statusText = statusText;
    this.webView = webView;
  }
}
