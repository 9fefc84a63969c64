/*
 * Click handler that closes the given dialog and then records in AppDataCache that the challenge
 * tips have been shown.
 */
package com.evvitix.android.widget.custom.view;

import android.view.View;

import com.evvitix.android.utils.AppDataCache;

final class ChallengeIntroActionClick implements View.OnClickListener {
    final androidx.appcompat.app.AlertDialog dialog;
    final DialogChallengeIntro intro;

    ChallengeIntroActionClick(DialogChallengeIntro intro, androidx.appcompat.app.AlertDialog dialog) {
        this.intro = intro;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        this.dialog.dismiss();
        // The context comes from the intro object, not from the clicked view, so the flag is
        // stored against the intro's context.
        AppDataCache.markChallengeTipsShown(DialogChallengeIntro.contextOf(this.intro));
    }
}
