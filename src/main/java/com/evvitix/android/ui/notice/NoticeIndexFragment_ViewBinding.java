/*
 * Binds NoticeIndexFragment's list and empty-state views from an inflated layout and passes item
 * taps and long presses to the fragment's handlers. One view serves as the loadMoreListView field
 * and as the source of both listeners. unbind clears the fields, removes both listeners and throws
 * if called a second time.
 */
package com.evvitix.android.ui.notice;

import android.view.View;
import android.widget.AdapterView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvitix.android.R;
import com.evvitix.android.widget.custom.refreshview.LoadMoreListView;

public class NoticeIndexFragment_ViewBinding implements Unbinder {
  private NoticeIndexFragment target;

  private View listView;

  public NoticeIndexFragment_ViewBinding(final NoticeIndexFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.listView, "field 'loadMoreListView', method 'onItemClick', and method 'onItemLongClick'");
    // castView throws if the view with this id is not a LoadMoreListView.
    target.loadMoreListView = Utils.castView(view, R.id.listView, "field 'loadMoreListView'", LoadMoreListView.class);
    // Kept as a plain View so that unbind can remove the listeners after the field has been set to
    // null.
    listView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemClick(p0, p1, p2, p3);
      }
    });
    ((AdapterView<?>) view).setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
      @Override
      public boolean onItemLongClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // The fragment's return value decides whether the long press is consumed.
        return target.onItemLongClick(p0, p1, p2, p3);
      }
    });
    target.nodataLayout = Utils.findRequiredView(source, R.id.nodataLayout, "field 'nodataLayout'");
  }

  @Override
  public void unbind() {
    NoticeIndexFragment target = this.target;
    // A second unbind fails here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadMoreListView = null;
    target.nodataLayout = null;

    ((AdapterView<?>) listView).setOnItemClickListener(null);
    ((AdapterView<?>) listView).setOnItemLongClickListener(null);
    listView = null;
  }
}
