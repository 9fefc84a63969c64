/*
 * Starts NoFeelTecActivity from the host fragment when the view it is attached to, the host's
 * rating text, is tapped.
 */
package com.evvitix.android.ui.health.ai;

import android.content.Intent;
import android.view.View;

import com.evvitix.android.ui.health.ai.counter.NoFeelTecActivity;

final class NoFeelTecClickListener implements View.OnClickListener {

    final AiFragment fragment;

    NoFeelTecClickListener(AiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(fragment.getContext(), NoFeelTecActivity.class);
        fragment.startActivity(intent);
    }
}
