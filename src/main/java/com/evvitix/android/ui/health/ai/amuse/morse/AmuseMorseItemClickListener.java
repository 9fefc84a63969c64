/*
 * Opens a practice screen for the tapped Morse list entry. Type 0 goes to the SOS practice screen
 * with no extras; any other type goes to MorseCodePractiseActivity with the entry passed as the
 * MorseCodeData extra.
 */
package com.evvitix.android.ui.health.ai.amuse.morse;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.evvitix.android.model.MorseCodeData;
import com.evvitix.android.ui.health.ai.remind.RemindSOSPracticeActivity;

class AmuseMorseItemClickListener implements AdapterView.OnItemClickListener {
    final AmuseMorseCodeActivity activity;

    AmuseMorseItemClickListener(AmuseMorseCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Saves the list's first visible row into the activity before leaving the list.
        activity.selectedPosition = activity.listView.getFirstVisiblePosition();
        MorseCodeData morseCodeData = activity.morseCodeDataList.get(position);

        if (morseCodeData.type == 0) {
            Intent intent = new Intent(activity, RemindSOSPracticeActivity.class);
            // Both branches use request code 12, so the activity's result handling cannot tell
            // them apart by request code.
            activity.startActivityForResult(intent, 12);
        } else {
            Intent intent = new Intent(activity, MorseCodePractiseActivity.class);

            Bundle bundle = new Bundle();
            bundle.putSerializable("MorseCodeData", morseCodeData);

            intent.putExtras(bundle);
            activity.startActivityForResult(intent, 12);
        }
    }
}
