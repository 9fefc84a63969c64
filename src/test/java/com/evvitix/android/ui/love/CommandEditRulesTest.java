package com.evvitix.android.ui.love;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.evvitix.android.model.CMDBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J27: the love commands' edit rules (colour slots 1-4 shared by the commands). */
@RunWith(RobolectricTestRunner.class)
public class CommandEditRulesTest {

    @Test
    public void editingACommandFreesItsOwnColour() {
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        CMDBean cmd = new CMDBean();
        cmd.setColorType(2);
        cmd.setContent("Miss you");
        cmd.setInstruction("121212");
        AddCMDActivity.Companion.startEdit(list, cmd, new int[]{1, 2, 4}, 3);

        Intent started = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(AddCMDActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("edit", started.getStringExtra("type"));
        // The other commands keep slots 1 and 4; slot 2 stays selectable for this one.
        assertArrayEquals(new int[]{1, 4}, started.getIntArrayExtra("exist"));
    }

    @Test
    public void addingPassesEveryUsedColour() {
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        AddCMDActivity.Companion.start(list, new int[]{1, 3});
        Intent started = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals("add", started.getStringExtra("type"));
        assertArrayEquals(new int[]{1, 3}, started.getIntArrayExtra("exist"));
    }

    @Test
    public void removingASlotKeepsTheOrder() {
        assertArrayEquals(new int[]{1, 3}, AddCMDActivity.Companion.removeAt(1, new int[]{1, 2, 3}));
        assertArrayEquals(new int[]{2, 3}, AddCMDActivity.Companion.removeAt(0, new int[]{1, 2, 3}));
    }
}
