/*
 * Binds the display layout's card container into MemorialBirthdayDisplayWindow.containerLayout,
 * failing at binding if that id is absent; unbind clears the field and the stored window, and a
 * second call returns at once.
 */
package com.evvitix.android.ui.love.birthday.weight;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvitix.android.R;
import com.evvitix.android.ui.love.birthday.view.CardContainerLayout;

public class MemorialBirthdayDisplayWindow_ViewBinding implements Unbinder {
    private MemorialBirthdayDisplayWindow target;

    public MemorialBirthdayDisplayWindow_ViewBinding(MemorialBirthdayDisplayWindow target, View rootView) {
        this.target = target;
        target.containerLayout = Utils.findRequiredViewAsType(rootView, R.id.cl_birthday_display_container,
                "field 'containerLayout'", CardContainerLayout.class);
    }

    @Override
    public void unbind() {
        MemorialBirthdayDisplayWindow target = this.target;
        if (target == null) {
            return;
        }
        this.target = null;

        target.containerLayout = null;
    }
}
