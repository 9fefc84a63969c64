/*
 * Abstract binding base that stores a single NestedScrollWebView set from the protected
 * constructor. Its two static inflateLayout overloads inflate R.layout.activity_web_good; the
 * one-argument form passes DataBindingUtil's default component to the two-argument form.
 */
package com.evvitix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvitix.android.R;
import com.evvitix.android.widget.NestedScrollWebView;

public abstract class WebViewBinding3 extends ViewDataBinding {
  @NonNull
  public final NestedScrollWebView webView;

  /**
   * Receives the one view from a subclass after the component, root and field count go to
   * ViewDataBinding.
   */
  protected WebViewBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      NestedScrollWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }

  /**
   * The returned binding is whatever class R.layout.activity_web_good maps to; the caller must add
   * its root to a parent.
   */
  @NonNull
  public static WebViewBinding3 inflateLayout(@NonNull LayoutInflater inflater) {
    return inflateLayout(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WebViewBinding3 inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates R.layout.activity_web_good with a null parent and no attaching, so layout params from the
    // root tag are not applied.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_web_good, null, false, component);
  }
}
