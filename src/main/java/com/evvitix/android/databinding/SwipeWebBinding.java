/*
 * Holds final references to the views of a page, set once by a subclass: a pull-to-refresh
 * container, a custom web view, an error layout, a back icon, a progress view and a text view. The
 * static inflate methods inflate the fragment_home_discovery layout with no parent, unattached,
 * and return the binding the library creates for it.
 */
package com.evvitix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evvitix.android.R;
import com.evvitix.android.widget.custom.SwipeWebView;

public abstract class SwipeWebBinding extends ViewDataBinding {
public final View progressView;
public final ImageView backIcon;
public final SwipeWebView webContent;
protected SwipeWebBinding(Object _bindingComponent, View _root, int _localFieldCount
, View progressView, ImageView backIcon, SwipeWebView webContent
, SwipeRefreshLayout refreshLayout, RelativeLayout errorLayout, TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressView = progressView;
    this.backIcon = backIcon;
    this.webContent = webContent;
    this.refreshLayout = refreshLayout;
    this.errorLayout = errorLayout;
    this.emptyText = emptyText;
}
public final SwipeRefreshLayout refreshLayout;
public final RelativeLayout errorLayout;
public final TextView emptyText;
public static SwipeWebBinding inflate(LayoutInflater inflater) {
    // Delegates using DataBindingUtil's default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
}
@Deprecated
public static SwipeWebBinding inflate(LayoutInflater inflater, Object component) {
    // The cast holds only if the binding class registered for this layout extends SwipeWebBinding;
    // otherwise a ClassCastException is thrown.
    return (SwipeWebBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home_discovery, null, false, component);
}
}
