/*
 * Robolectric tests of the notices tab and of push notifications against the shared server stub.
 * The first test registers and logs in a new user, adds a notice for them in the stub, then loads
 * the tab's first page and polls until the notice is listed. It then deletes the notice through
 * the long-press window and the confirm dialog and checks both the stub's record and the reloaded
 * list. The second test binds a push account, pushes a sleep-report payload, and follows the shown
 * notification's content intent to the page it opens.
 */
package com.evvitix.android.ui.notice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.evvitix.android.R;
import com.evvitix.android.api.ApiRequests;
import com.evvitix.android.model.AllNoticeBean;
import com.evvitix.android.model.UserInfo;
import com.evvitix.android.ui.health.GeneralFragmentActivity;
import com.evvitix.android.ui.health.HealthPages;
import com.evvitix.android.ui.mine.deviceinfo.DeviceFlow;
import com.evvitix.android.ui.mine.settings.MineTab;
import com.evvitix.android.model.UserLoginInfoBean;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.utils.GsonUtils;
import com.evvitix.android.utils.Md5Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.concurrent.Callable;

import stubs.server.ServerStub;

/** A notice the server holds is listed in the notices tab and deleted from it; a pushed notification opens its page. */
@RunWith(RobolectricTestRunner.class)
public class NoticeTabTest {

    /**
     * Idles the main looper, then polls the probe every 20 ms for up to 15 s. A null or
     * Boolean.FALSE result means "not yet"; any other value is returned.
     */
    private static <T> T await(Callable<T> probe) throws Exception {
        for (long end = System.currentTimeMillis() + 15000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            T value = probe.call();
            if (value != null && !Boolean.FALSE.equals(value)) return value;
        }
        throw new AssertionError("timed out");
    }

    /**
     * A linear search by recId. It returns null when the adapter has no items yet or the notice is
     * absent, which await reads as "not listed yet" and the deletion check reads as "gone".
     */
    private static AllNoticeBean.DataListBean listed(AllNoticeFragment2 fragment, int recId) {
        List<AllNoticeBean.DataListBean> items = fragment.adapter.getItems();
        if (items != null) for (AllNoticeBean.DataListBean item : items) if (item.getRecId() == recId) return item;
        return null;
    }

    @Test
    public void noticeIsListedAndDeleted() throws Exception {
        ServerStub server = ServerStub.shared();
        Application app = RuntimeEnvironment.getApplication();
        DeviceFlow.freshStore();
        // The "1370" prefix differs from the mission tests' "1374", so numbers drawn in the two
        // classes do not collide on the shared stub; the low seven digits of nanoTime vary the
        // rest.
        String phone = String.format("1370%07d", System.nanoTime() % 10000000);
        String password = Md5Utils.md5("pw123456");
        ApiRequests.instance.sendSmsCode(0, 1, "+86", phone, 0, "").execute();
        ApiRequests.instance.register("+86", password, phone, server.state.smsCode("+86", phone)).execute();
        UserInfo user = new UserInfo();
        user.countryCode = "+86";
        user.phoneId = phone;
        user.password = password;
        UserLoginInfoBean login = ApiRequests.instance.login(user).execute().body().getData();
        AppDataCache.saveUserLoginInfo(app, login);
        AppDataCache.saveLoginInfo(app, GsonUtils.toJson(login));
        // addNotice returns the notice's recId, which is used to find its row and, after deletion,
        // its absence.
        int recId = server.state.addNotice(login.getUserInfo().getEvvitixId(), "Partner request", "Someone wants to bind", 1);

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AllNoticeFragment2 fragment = new AllNoticeFragment2();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // The first page is loaded explicitly through the fragment's callback rather than waiting
        // for the fragment to load it.
        AllNoticeFragment2.getCallback(fragment).loadPage(1);
        AllNoticeBean.DataListBean bean = await(() -> listed(fragment, recId));
        assertEquals("Partner request", bean.getTitle());

        // a long press on the notice's row (shown on the screen with its title) offers the
        // operation window; its delete item opens the confirm dialog; its confirm button deletes
        MineTab.layOut(fragment.getView().getRootView());
        android.view.View row = fragment.getView().findViewById(R.id.firstLayout);
        assertTrue(row.isShown() && row.getHeight() > 0);
        assertTrue(HealthPages.texts(row).contains("Partner request"));
        assertTrue(row.findViewById(R.id.redPoint).isShown()); // a new notice shows unread
        row.performLongClick();
        AllNoticeFragment2.getOperationWindow(fragment).findViewById2(R.id.operationwindow_btn_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.button_2).performClick();
        // State 3 on the stub's record marks the notice deleted. A new user has only this notice,
        // so index 0 is it.
        await(() -> server.state.userById(login.getUserInfo().getEvvitixId()).notices.get(0).get("state").getAsInt() == 3);
        // The list is reloaded so it reflects the stub after the deletion.
        AllNoticeFragment2.getCallback(fragment).loadPage(1);
        await(() -> listed(fragment, recId) == null);
        assertFalse(fragment.adapter.getItems().contains(bean));
    }

    @Test
    public void aPushedNotificationIsShownAndOpensItsPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The logged-in user's id, as a string, is the push account that the bind and the push
        // below must share.
        String account = String.valueOf(DeviceFlow.logIn(ServerStub.shared()).evvitixId);
        PushServiceFactory.getCloudPushService().bindAccount(account, null); // as the app's log-in does

        // A notification (a sleep report) is shown; opening it opens the sleep page.
        assertTrue(PushServiceFactory.push(account, true, "Sleep report", "Your report is ready", "{\"pushType\":\"3009\",\"pushBigType\":\"3\"}"));
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Polls until the notification manager holds at least one notification and takes the
        // first.
        Notification shown = await(() -> shadowOf(manager).getAllNotifications().isEmpty() ? null : shadowOf(manager).getAllNotifications().get(0));
        // Showing the notification also stores "1" under notify_status in the app's cache.
        assertEquals("1", AppDataCache.getValueByKey(app, "notify_status"));
        shown.contentIntent.send();
        Intent opened = await(() -> shadowOf(app).getNextStartedActivity());
        assertEquals(GeneralFragmentActivity.class.getName(), opened.getComponent().getClassName());
        // getIntExtra defaults to 0, so a missing type extra fails this check as well as a wrong
        // one.
        assertEquals(2, opened.getIntExtra("type", 0));
    }
}
