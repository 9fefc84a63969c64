/*
 * Fixed list of click codes, built in the constructor, so each instance holds [1, 1, 1].
 */
package com.evvitix.android.server.manager;

import java.util.ArrayList;

/**
 * First fixed action pattern (click codes of DeviceActions.ClickType) that is kept apart from the
 * Morse passwords: three single clicks.
 */
final class TingliClick extends ArrayList<Integer> {
    final ActionGroupAnalysis analysis;

    TingliClick(ActionGroupAnalysis analysis) {
        this.analysis = analysis;
        add(1);
        add(1);
        add(1);
    }
}
