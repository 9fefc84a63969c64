/*
 * Binds FriendBirthdayChoiceActivity's layout. It fills the listView field and routes clicks on
 * the cancel view to the activity through ChoiceActivityClickListener; unbind undoes both.
 */
package com.evvitix.android.ui.love.birthday;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvitix.android.R;

public class FriendBirthdayChoiceActivity_ViewBinding implements Unbinder {
    private FriendBirthdayChoiceActivity target;
    private View cancel;

    public FriendBirthdayChoiceActivity_ViewBinding(FriendBirthdayChoiceActivity friendBirthdayChoiceActivity, View view) {
        this.target = friendBirthdayChoiceActivity;
        friendBirthdayChoiceActivity.listView = Utils.findRequiredViewAsType(view, R.id.listView, "field 'listView'", ListView.class);
        this.cancel = Utils.findRequiredView(view, R.id.cancel, "method 'onClick'");
        // The listener receives both this binding and the activity, and it forwards clicks to the
        // activity.
        this.cancel.setOnClickListener(new ChoiceActivityClickListener(this, friendBirthdayChoiceActivity));
    }

    @Override
    public void unbind() {
        FriendBirthdayChoiceActivity target = this.target;
        // A second unbind finds target null and returns, so the fields and the listener are
        // cleared only once.
        if (target == null) {
            return;
        }
        this.target = null;

        target.listView = null;

        cancel.setOnClickListener(null);
        cancel = null;
    }
}
