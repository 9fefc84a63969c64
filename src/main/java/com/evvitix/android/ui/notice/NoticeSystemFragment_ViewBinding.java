/*
 * Looks up the fragment's list and empty-state views in the inflated layout and assigns them to
 * the fragment's fields. It also forwards the list's item clicks and long clicks to the fragment's
 * onItemClick and onItemLongClick. unbind clears those fields and detaches both listeners.
 */
package com.evvitix.android.ui.notice;

import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvitix.android.R;
import com.evvitix.android.widget.custom.refreshview.LoadMoreListView;

public class NoticeSystemFragment_ViewBinding implements Unbinder {
  private NoticeSystemFragment target;

  /**
   * Kept so that unbind can detach the listeners after the fragment's own field has been set to
   * null.
   */
  private View listView;

  @UiThread
  public NoticeSystemFragment_ViewBinding(NoticeSystemFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout; the description names every
    // binding that depends on this view.
    view = Utils.findRequiredView(source, R.id.loadMoreListView, "field 'loadMoreListView', method 'onItemClick', and method 'onItemLongClick'");
    target.loadMoreListView = Utils.castView(view, R.id.loadMoreListView, "field 'loadMoreListView'", LoadMoreListView.class);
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
        return target.onItemLongClick(p0, p1, p2, p3);
      }
     });
    target.nodataLayout = Utils.findRequiredView(source, R.id.nodataLayout, "field 'nodataLayout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeSystemFragment target = this.target;
    // Unbinding is allowed only once; a second call throws because target was set to null by the
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadMoreListView = null;
    target.nodataLayout = null;

    ((AdapterView<?>) listView).setOnItemClickListener(null);
    ((AdapterView<?>) listView).setOnItemLongClickListener(null);
    listView = null;
  }
}
