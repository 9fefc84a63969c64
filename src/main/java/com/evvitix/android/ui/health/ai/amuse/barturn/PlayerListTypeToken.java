/*
 * Gson type token for ArrayList<PlayerInfo>, keeping the element type at runtime for typed
 * conversion. The activity field is never used in this class.
 */
package com.evvitix.android.ui.health.ai.amuse.barturn;

import com.google.gson.reflect.TypeToken;
import com.evvitix.android.model.PlayerInfo;

import java.util.ArrayList;

class PlayerListTypeToken extends TypeToken<ArrayList<PlayerInfo>> {
    final BarturnActivity activity;

    PlayerListTypeToken(BarturnActivity barturnActivity) {
        this.activity = barturnActivity;
    }
}
