/*
 * Sends clicks from a MemorialBitrhdayEditActivity view on to the activity's onClick.
 * DebouncingOnClickListener discards quick repeated taps, so doClick sees one per burst.
 */
package com.evvitix.android.ui.love.birthday;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MemorialEditClickSecond extends DebouncingOnClickListener {
    final MemorialBitrhdayEditActivity_ViewBinding binding;
    final MemorialBitrhdayEditActivity activity;

    @Override
    public void doClick(View view) {
        // The original view is forwarded, so onClick can identify the source button by its id.
        activity.onClick(view);
    }

    MemorialEditClickSecond(MemorialBitrhdayEditActivity_ViewBinding memorialEditActivity_ViewBinding, MemorialBitrhdayEditActivity memorialEditActivity) {
        this.binding = memorialEditActivity_ViewBinding;
        this.activity = memorialEditActivity;
    }
}
