/*
 * Connects MemorialBirthdayActivity's layout to its fields and handlers. It fills refreshLayout
 * and listView and sends item taps and long presses to onItemClick and onItemLongClick. Clicks on
 * menu and protectButton go to onClick. unbind clears the fields and detaches every listener it
 * set, and does so only once.
 */
package com.evvitix.android.ui.love.birthday;

import android.view.View;
import android.widget.AdapterView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvitix.android.R;
import com.evvitix.android.widget.custom.refreshview.LoadMoreListView;

public class MemorialBirthdayActivity_ViewBinding implements Unbinder {
    private MemorialBirthdayActivity target;
    private View listViewView;
    private View menu;
    private View protectButton;

    public MemorialBirthdayActivity_ViewBinding(MemorialBirthdayActivity memorialBirthdayActivity, View view) {
        this.target = memorialBirthdayActivity;
        memorialBirthdayActivity.refreshLayout = Utils.findRequiredViewAsType(view, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        // One view serves both the listView field and the item listeners. It is cast to
        // LoadMoreListView for the field and to AdapterView for the listeners.
        View a2 = Utils.findRequiredView(view, R.id.memorial_list_view, "field 'listView', method 'onItemClick', and method 'onItemLongClick'");
        memorialBirthdayActivity.listView = Utils.castView(a2, R.id.memorial_list_view, "field 'listView'", LoadMoreListView.class);
        // Kept so that unbind can remove the item listeners from the same view.
        this.listViewView = a2;
        AdapterView adapterView = (AdapterView) this.listViewView;
        adapterView.setOnItemClickListener(new MemorialItemClickListener(this, memorialBirthdayActivity));
        adapterView.setOnItemLongClickListener(new MemorialItemLongClickListener(this, memorialBirthdayActivity));
        this.menu = Utils.findRequiredView(view, R.id.menu, "method 'onClick'");
        this.menu.setOnClickListener(new MemorialMenuClickListener(this, memorialBirthdayActivity));
        this.protectButton = Utils.findRequiredView(view, R.id.protectButton, "method 'onClick'");
        this.protectButton.setOnClickListener(new MemorialProtectClickListener(this, memorialBirthdayActivity));
    }

    @Override
    public void unbind() {
        MemorialBirthdayActivity target = this.target;
        // A second unbind returns early here, because the first one already cleared target.
        if (target == null) {
            return;
        }
        this.target = null;

        target.refreshLayout = null;
        target.listView = null;

        ((AdapterView<?>) listViewView).setOnItemClickListener(null);
        ((AdapterView<?>) listViewView).setOnItemLongClickListener(null);
        listViewView = null;
        menu.setOnClickListener(null);
        menu = null;
        protectButton.setOnClickListener(null);
        protectButton = null;
    }
}
