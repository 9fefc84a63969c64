/*
 * Captures the generic type ArrayList<PlayerInfo> so Gson can convert JSON into a typed player
 * list. The held activity is not read here.
 */
package com.evvitix.android.ui.health.ai.amuse.barturn;

import com.google.gson.reflect.TypeToken;
import com.evvitix.android.model.PlayerInfo;

import java.util.ArrayList;

class PlayerListTypeHolder extends TypeToken<ArrayList<PlayerInfo>> {
    final BarturnActivity activity;

    PlayerListTypeHolder(BarturnActivity barturnActivity) {
        this.activity = barturnActivity;
    }
}
