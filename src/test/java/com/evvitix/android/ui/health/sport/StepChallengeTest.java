/*
 * Drives step challenges through the UI against the shared ServerStub. The first test seeds a
 * one-day challenge at the top of the server's list and joins it from the challenge list, which
 * moves jewels from 100 to 90. It then writes today's steps straight into the server records,
 * opens the progress page, claims the reward (90 + 50 = 140) and copies the share link. The second
 * test opens the apply page directly with a challenge whose description writes 6,000 with a comma
 * and checks that the description is shown. Both tests log in first.
 */
package com.evvitix.android.ui.health.sport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.evvitix.android.databinding.ProgressBinding;
import com.evvitix.android.ui.health.HealthPages;
import com.evvitix.android.ui.mine.settings.MineTab;
import com.evvitix.android.widget.custom.view.ItemSportGame;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import stubs.server.HealthRoutes;
import stubs.server.ServerStub;
import stubs.server.State;

/** A step challenge joined from the challenge list counts the day walked, pays its reward once finished and is shared by its link. */
@RunWith(RobolectricTestRunner.class)
public class StepChallengeTest {

    @Test
    public void aJoinedChallengeCountsTheDayWalkedAndPaysItsReward() throws Exception {
        ServerStub server = ServerStub.shared();
        int id = HealthPages.logIn(server);
        // The challenge's one day is the day it is joined, and the steps are today's: the day must not turn meanwhile.
        HealthPages.clearOfTurn(Calendar.DATE, 60);
        // The server-side user starts with exactly 100 colour jewels, so the 10-jewel fee and the
        // 50-jewel reward give exact totals to wait for.
        State.User user = server.state.userById(id);
        user.colorJewels = 100;
        JsonObject offered = new JsonObject();
        // The id is 500 plus the current size of the challenge list, so each insertion made this
        // way gets a different taskId.
        offered.addProperty("taskId", 500 + server.state.challenges.size());
        offered.addProperty("type", 101);
        offered.addProperty("name", "One good day");
        offered.addProperty("descContent", "Walk 6000 steps today");
        offered.addProperty("descJoinCond", "Costs 10 colour jewels");
        offered.addProperty("descReward", "Earn 50 colour jewels");
        // The target is 6000 steps over a single day; the 6500 steps written later exceed it.
        offered.addProperty("stepNum", 6000);
        offered.addProperty("totalDayNum", 1);
        offered.addProperty("reward", "50");
        offered.addProperty("joinNeedCjNum", "10");
        offered.addProperty("limitTimes", 1);
        // Inserted at index 0, so its card comes first in the list.
        server.state.challenges.add(0, offered);

        // The challenge list, as the sport game page shows it.
        ChallengeListFragment list = HealthPages.show(ChallengeListFragment.companion.newInstance());
        RecyclerView rows = ChallengeListFragment.access$getBinding$p(list).recyclerView;
        // The adapter is set asynchronously. Once it appears, the list is measured and laid out at
        // 1080×1920, so its rows exist as child views that can be found and clicked.
        HealthPages.await(() -> rows.getAdapter() != null);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        // The card's footer opens the challenge.
        HealthPages.click(HealthPages.find(rows, ItemSportGame.class).findViewById(com.evvitix.android.R.id.relative_layout));
        ApplyGameActivity apply = Robolectric.buildActivity(ApplyGameActivity.class, HealthPages.nextStarted(list.getActivity())).setup().get();
        // Join, shown with the join condition, asks to confirm; the server records the entry.
        MineTab.tap(apply.dataBinding.subtitleView);
        // The confirmation is an AlertDialog, and its positive button sends the join.
        HealthPages.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        // The test waits until the server holds an entry for the user; by then the fee is charged,
        // leaving 100 − 10 = 90 jewels.
        HealthPages.await(() -> !user.challenges.isEmpty());
        assertEquals(90, user.colorJewels);
        // await returns the lambda's first non-null result: the latest dialog, once it is one that
        // has okBtn.
        android.app.Dialog joined = HealthPages.await(() -> ShadowDialog.getLatestDialog().findViewById(com.evvitix.android.R.id.okBtn) != null ? ShadowDialog.getLatestDialog() : null);
        MineTab.tap(joined.findViewById(com.evvitix.android.R.id.okBtn));
        assertFalse(joined.isShowing());

        // The day's steps reached the server, as the sport tab uploads them: the challenge is done.
        JsonObject steps = new JsonObject();
        // 6500 steps go under today's yyyy-MM-dd key, with recDate set to the current time in
        // milliseconds.
        steps.addProperty("cntStep", 6500);
        steps.addProperty("recDate", System.currentTimeMillis());
        HealthRoutes.records(server, id).steps.put(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), steps);
        // The progress page is opened for the user's first entry, passing its id as the record
        // extra.
        Intent detail = new Intent(RuntimeEnvironment.getApplication(), GameProcessActivity.class)
                .putExtra("record", user.challenges.get(0).get("id").getAsInt());
        GameProcessActivity process = Robolectric.buildActivity(GameProcessActivity.class, detail).setup().get();
        ProgressBinding page = (ProgressBinding) process.binding;
        // timeText must reach 1, and the footer must read " / 1", the challenge's totalDayNum.
        HealthPages.await(() -> "1".equals(page.timeText.getText().toString()));
        assertEquals(" / 1", page.footerLeftText.getText().toString());
        assertTrue(page.leftText.isEnabled());
        // Claim lies on the page, under the progress.
        HealthPages.await(() -> page.leftText.isShown() && page.leftText.getHeight() > 0);
        HealthPages.click(page.leftText);
        // Claiming pays the 50-jewel reward: 90 + 50 = 140.
        HealthPages.await(() -> user.colorJewels == 140);

        // Share, in the title bar, opens the share choices with the challenge's link, which Copy takes.
        MineTab.tap(process.findViewById(com.evvitix.android.R.id.right_second_icon));
        // The share data arrives from the server, and the bottom sheet must be fully expanded
        // before its choices are tapped.
        HealthPages.await(() -> GameProcessActivity.getShareBean(process) != null
                && GameProcessActivity.getDialog(process).getBehavior().getState() == BottomSheetBehavior.STATE_EXPANDED);
        String link = GameProcessActivity.getShareBean(process).getShareUrl();
        // The link is fetched from the stub server, and the page it returns must name the
        // challenge.
        assertTrue(new String(new URL(link).openStream().readAllBytes(), "UTF-8").contains("One good day"));
        // textView3 is the copy choice, and the clipboard must then hold exactly the link.
        MineTab.tap(GameProcessActivity.getDialog(process).findViewById(com.evvitix.android.R.id.textView3));
        assertEquals(link, ((ClipboardManager) process.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
    }

    @Test
    public void aChallengeWritingItsStepsWithAGroupSeparatorOpens() throws Exception {
        // Only a logged-in session is needed here, not the user id.
        HealthPages.logIn(ServerStub.shared());
        JsonObject offered = new JsonObject();
        offered.addProperty("taskId", 600);
        offered.addProperty("name", "One good day");
        offered.addProperty("descContent", "Walk 6,000 steps today");
        offered.addProperty("descReward", "Earn 50 colour jewels");
        offered.addProperty("stepNum", 6000);
        offered.addProperty("reward", "50");
        // The apply page is opened directly with the challenge as JSON in the bean extra; this
        // challenge has no join condition, type or day count.
        ApplyGameActivity apply = Robolectric.buildActivity(ApplyGameActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ApplyGameActivity.class).putExtra("bean", offered.toString())).setup().get();
        // The content must appear, followed by a space, among the texts under topContainer; the
        // comma in 6,000 must not keep the page from opening.
        assertTrue(HealthPages.texts(apply.dataBinding.topContainer).contains("Walk 6,000 steps today "));
    }
}
