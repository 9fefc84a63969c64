/*
 * Fixed list of click codes, built in the constructor, so each instance holds the three double
 * clicks, [2, 2, 2].
 */
package com.evvitix.android.server.manager;

import java.util.ArrayList;

/**
 * Second fixed action pattern (click codes of DeviceActions.ClickType), the sweet-word gesture
 * kept apart from the Morse passwords: three double clicks.
 */
final class MiYuClick extends ArrayList<Integer> {
    final ActionGroupAnalysis analysis;

    MiYuClick(ActionGroupAnalysis analysis) {
        this.analysis = analysis;
        add(2);
        add(2);
        add(2);
    }
}
