package com.evvitix.android.ui.health.sport.moneygame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.evvitix.android.R;
import com.evvitix.android.databinding.FormBinding;
import com.evvitix.android.model.CreateGameBean;
import com.evvitix.android.ui.health.HealthPages;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.utils.GsonUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.ServerStub;

/** J12: creating a bounty match: the form's rule, the confirmation and the step to paying. */
@RunWith(RobolectricTestRunner.class)
public class CreateGameTest {
    private CreateGameActivity activity;
    private FormBinding form;

    @Before
    public void setUp() throws Exception {
        for (String name : new String[]{"lastToastTime", "lastTipTime"}) {
            java.lang.reflect.Field f = com.evvitix.android.utils.ToastHelper.class.getDeclaredField(name);
            f.setAccessible(true);
            f.setLong(null, 0L);
        }
        HealthPages.logIn(ServerStub.shared());
        AppDataCache.saveCreateBean(RuntimeEnvironment.getApplication(), null);
        // As SearchGroupActivity's "create" opens it.
        activity = Robolectric.buildActivity(CreateGameActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CreateGameActivity.class)).setup().get();
        form = activity.dataBinding;
    }

    @Test
    public void aMatchWithoutAnEntryFeeIsRefused() throws Exception {
        form.inputEdit.setText("Morning walkers");
        form.remarkEdit.setText("");
        HealthPages.click(form.inputContainer);
        assertEquals(activity.getString(R.string.input_all_info), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void aFilledFormIsConfirmedAndGoesOnToPaying() throws Exception {
        form.inputEdit.setText("Morning walkers");
        form.remarkEdit.setText("20");
        HealthPages.click(form.inputContainer);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(true, dialog.isShowing());
        assertEquals(true, HealthPages.texts(dialog.getWindow().getDecorView()).contains("20.00"));
        HealthPages.click(dialog.findViewById(R.id.extraText));

        Intent next = HealthPages.nextStarted(activity);
        assertEquals(PayApplyActivity.class.getName(), next.getComponent().getClassName());
        CreateGameBean bean = GsonUtils.fromJson(next.getStringExtra("bean"), CreateGameBean.class);
        assertEquals("Morning walkers", bean.getName());
        assertEquals(20, bean.getJoinMoney());
        assertEquals(5000, bean.getStepNum());
        assertEquals(1, bean.getTotalDayNum());
    }
}
