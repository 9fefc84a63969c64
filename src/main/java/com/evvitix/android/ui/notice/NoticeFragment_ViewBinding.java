/*
 * Connects NoticeFragment's views and tab clicks from an inflated layout and removes those
 * connections on unbind. The constructor fills the refresh layout, pager and radio group fields
 * and sends clicks on both tab views to onClick. unbind sets the fields to null, detaches both
 * listeners and may run only once.
 */
package com.evvitix.android.ui.notice;

import android.view.View;
import android.widget.RadioGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvitix.android.R;

public class NoticeFragment_ViewBinding implements Unbinder {
  private NoticeFragment target;

  private View indexTabView;

  private View systemTabView;

  public NoticeFragment_ViewBinding(final NoticeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different type, naming
    // the field in the message.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.segmentGroup, "field 'radioGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.indexTab, "method 'onClick'");
    // Kept so that unbind can detach this tab's listener.
    indexTabView = view;
    // The debouncing listener drops a click that arrives right after another, so a quick double
    // tap switches the page only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.systemTab, "method 'onClick'");
    systemTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NoticeFragment target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.viewPager = null;
    target.radioGroup = null;

    indexTabView.setOnClickListener(null);
    indexTabView = null;
    systemTabView.setOnClickListener(null);
    systemTabView = null;
  }
}
