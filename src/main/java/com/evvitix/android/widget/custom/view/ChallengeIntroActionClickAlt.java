/*
 * Click handler that behaves exactly like ChallengeIntroActionClick: it dismisses the dialog, then
 * marks the challenge tips as shown in AppDataCache.
 */
package com.evvitix.android.widget.custom.view;

import android.view.View;

import com.evvitix.android.utils.AppDataCache;

final class ChallengeIntroActionClickAlt implements View.OnClickListener {
    final androidx.appcompat.app.AlertDialog dialog;
    final DialogChallengeIntro intro;

    ChallengeIntroActionClickAlt(DialogChallengeIntro intro, androidx.appcompat.app.AlertDialog dialog) {
        this.intro = intro;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        this.dialog.dismiss();
        // Runs after dismiss, so the dialog closes even if looking up the intro's context fails.
        AppDataCache.markChallengeTipsShown(DialogChallengeIntro.contextOf(this.intro));
    }
}
