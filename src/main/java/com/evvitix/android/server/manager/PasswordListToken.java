/*
 * TypeToken subclass, so the generic element type survives erasure and getType returns
 * ArrayList<UserEvvitixPasswordBean> for Gson.
 */
package com.evvitix.android.server.manager;

import com.evvitix.android.model.UserEvvitixPasswordBean;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Gson type of the stored Morse password list (a JSON array of UserEvvitixPasswordBean).
 */
final class PasswordListToken extends TypeToken<ArrayList<UserEvvitixPasswordBean>> {
    /**
     * Kept only to tie the token to the analysis that created it.
     */
    final ActionGroupAnalysis analysis;

    PasswordListToken(ActionGroupAnalysis analysis) {
        this.analysis = analysis;
    }
}
