/*
 * Builds ConfirmDialog on a Robolectric activity and reads its message view after setPhoneNumber.
 * Two cases are checked: a +86 number grouped 3-4-4 and a +1 number left as typed. A third test
 * checks that tapping button_2 reports its id to the listener and closes the dialog.
 */
package com.evvitix.android.widget.custom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.evvitix.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Reset by SMS: the confirm dialog shows the number grouped and reports the tapped button. */
@RunWith(RobolectricTestRunner.class)
public class ConfirmDialogTest {

    /**
     * JUnit builds a new test instance per test, so each test gets its own activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private String message(ConfirmDialog dialog) {
        return ((TextView) dialog.getContentView().findViewById(R.id.tv_message_content)).getText().toString();
    }

    @Test
    public void mainlandNumbersAreGroupedThreeFourRest() {
        ConfirmDialog dialog = new ConfirmDialog(activity, true);
        dialog.setPhoneNumber("+86", "13812345678");
        // 13812345678 splits into 138, 1234 and 5678, after "+86" and a space.
        assertEquals(activity.getString(R.string.alert_tip_reset_sms, "+86 138 1234 5678"), message(dialog));
        // No separate show call is made, yet the dialog is expected to be showing.
        assertTrue(dialog.isShowing());
    }

    @Test
    public void otherNumbersFollowTheCountryCodeUnchanged() {
        ConfirmDialog dialog = new ConfirmDialog(activity, false);
        dialog.setPhoneNumber("+1", "5551234");
        // The code, one space, then the digits exactly as given.
        assertEquals(activity.getString(R.string.alert_tip_reset_sms, "+1 5551234"), message(dialog));
    }

    @Test
    public void tappingConfirmReportsTheButtonAndCloses() {
        ConfirmDialog dialog = new ConfirmDialog(activity, true);
        final int[] clicked = {0};
        dialog.setOnClickListener2(v -> clicked[0] = v.getId());
        dialog.setAllTexts("title", "message", "cancel", "ok");
        View confirm = dialog.getContentView().findViewById(R.id.button_2);
        confirm.performClick();
        assertEquals(R.id.button_2, clicked[0]);
        // The tap also dismisses the dialog.
        assertFalse(dialog.isShowing());
    }
}
