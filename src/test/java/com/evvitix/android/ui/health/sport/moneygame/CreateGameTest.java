/*
 * Robolectric tests of creating and joining bounty matches against the shared server stub. Before
 * each test, setup clears ToastHelper's two static timestamps, logs in and clears the saved create
 * bean. It then opens CreateGameActivity, whose form binding most tests fill in and submit. The
 * form tests check refusal toasts, the confirmation dialog and the PayApplyActivity intent with
 * its JSON bean, and the days wheel's chosen length and row spacing. The other tests create fresh
 * users with a seeded wallet: one creates and pays for a match from the wallet while a second
 * finds it by code and leaves a WeChat entry unpaid, and one withdraws from the wallet.
 */
package com.evvitix.android.ui.health.sport.moneygame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.evvitix.android.R;
import com.evvitix.android.api.ApiRequests;
import com.evvitix.android.databinding.FormBinding;
import com.evvitix.android.model.CreateGameBean;
import com.evvitix.android.model.UserInfo;
import com.evvitix.android.model.UserLoginInfoBean;
import com.evvitix.android.ui.MainActivity;
import com.evvitix.android.ui.health.HealthPages;
import com.evvitix.android.ui.mine.deviceinfo.DeviceFlow;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.utils.GsonUtils;
import com.evvitix.android.utils.Md5Utils;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.ServerStub;
import stubs.server.State;

/**
 * Creating a bounty match: the form's rule, the confirmation and the step to paying; a match
 * paid from the wallet is found by its code by another user, whose entry paid by WeChat stays unpaid;
 * a withdrawal from My wallet.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateGameTest {
    /**
     * Rebuilt in setUp for every test; form is the activity's binding, whose inputContainer acts
     * as the submit control.
     */
    private CreateGameActivity activity;
    private FormBinding form;

    @Before
    public void setUp() throws Exception {
        // The two static timestamps are set to zero through reflection, with a null target because
        // the fields are static, so a time left by an earlier test does not carry into this one,
        // whose assertions read the latest toast.
        for (String name : new String[]{"lastToastTime", "lastTipTime"}) {
            java.lang.reflect.Field f = com.evvitix.android.utils.ToastHelper.class.getDeclaredField(name);
            f.setAccessible(true);
            f.setLong(null, 0L);
        }
        HealthPages.logIn(ServerStub.shared());
        // Saving null clears any create bean a previous test stored, so the form opens from its
        // defaults.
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
        // An empty fee field is refused with the "fill all info" toast, and no confirmation dialog
        // is created.
        HealthPages.click(form.inputContainer);
        assertEquals(activity.getString(R.string.input_all_info), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void aDecimalEntryFeeIsRefusedWithoutClosingTheApp() throws Exception {
        form.inputEdit.setText("Morning walkers");
        // The amount field takes two decimals; the match's fee is whole yuan.
        form.remarkEdit.setText("5.5");
        // The field itself accepts "5.5", so the refusal asserted below comes from the submit
        // check, not from an input filter.
        assertEquals("5.5", form.remarkEdit.getText().toString());
        HealthPages.click(form.inputContainer);
        assertEquals(activity.getString(R.string.input_all_info), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void aFilledFormIsConfirmedAndGoesOnToPaying() throws Exception {
        form.inputEdit.setText("Morning walkers");
        form.remarkEdit.setText("20");
        HealthPages.click(form.inputContainer);
        // The latest dialog is the confirmation, which shows the fee with two decimals, 20 as
        // "20.00".
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(true, dialog.isShowing());
        assertEquals(true, HealthPages.texts(dialog.getWindow().getDecorView()).contains("20.00"));
        // Pay entry fee, shown with its word.
        android.widget.TextView pay = dialog.findViewById(R.id.extraText);
        // The pay text is clicked only once it is shown and laid out with a width.
        HealthPages.await(() -> pay.isShown() && pay.getWidth() > 0);
        assertEquals(activity.getString(R.string.pay_apply), pay.getText().toString());
        HealthPages.click(pay);

        Intent next = HealthPages.nextStarted(activity);
        assertEquals(PayApplyActivity.class.getName(), next.getComponent().getClassName());
        // The bean travels as JSON in the "bean" extra; 5000 steps and 1 day come from the fields
        // the test leaves untouched.
        CreateGameBean bean = GsonUtils.fromJson(next.getStringExtra("bean"), CreateGameBean.class);
        assertEquals("Morning walkers", bean.getName());
        assertEquals(20, bean.getJoinMoney());
        assertEquals(5000, bean.getStepNum());
        assertEquals(1, bean.getTotalDayNum());
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // the days wheel sizes its rows by its text
    public void aThirtyDayMatchIsConfirmedWithItsLastDay() throws Exception {
        form.inputEdit.setText("Month walkers");
        form.remarkEdit.setText("20");
        // The longest length on the days wheel, 30 days.
        HealthPages.click(form.cancelLayout);
        android.app.Dialog days = ShadowDialog.getLatestDialog();
        ((com.evvitix.android.utils.quote.dropview.WheelView) days.findViewById(R.id.year)).setCurrentItem(29);
        // The wheel takes its new position when next drawn, as a frame on the phone does.
        android.view.View picker = days.getWindow().getDecorView();
        // A full measure, layout and draw at 1080 by 1920 gives the wheel the frame in which it
        // applies its new position before confirm reads it.
        picker.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        picker.layout(0, 0, 1080, 1920);
        picker.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(1080, 1920, android.graphics.Bitmap.Config.ARGB_8888)));
        HealthPages.click(days.findViewById(R.id.btn_confirm));
        HealthPages.click(form.inputContainer);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        String dates = ((android.widget.TextView) dialog.findViewById(R.id.titleText)).getText().toString();
        HealthPages.click(dialog.findViewById(R.id.extraText));
        CreateGameBean bean = GsonUtils.fromJson(HealthPages.nextStarted(activity).getStringExtra("bean"), CreateGameBean.class);
        assertEquals(30, bean.getTotalDayNum());
        // The end date is the start plus 29 days of 86400000 ms: a 30-day match starting on day d
        // ends on day d + 29. Both dates use the month-and-day format the dialog title shows.
        assertEquals(com.evvitix.android.utils.DateUtils.formatDate(bean.getStartTime(), "M月dd日") + " ~ "
                + com.evvitix.android.utils.DateUtils.formatDate(bean.getStartTime() + 29 * 86400000L, "M月dd日"), dates);
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // the days wheel sizes its rows by its text
    public void theShownDaysWheelTakesTheSizeOfItsNewSpacing() throws Exception {
        HealthPages.click(form.cancelLayout);
        com.evvitix.android.utils.quote.dropview.WheelView wheel = ShadowDialog.getLatestDialog().findViewById(R.id.year);
        DeviceFlow.assertShown(wheel);
        // The height at the default spacing, against which the laid-out height after the change is
        // compared.
        int wide = wheel.getHeight();
        // Rows 2.2 text heights apart become 1.1 apart: the wheel, laid out again, is half as high.
        wheel.setLineSpacingMultiplier(1.1f);
        DeviceFlow.assertShown(wheel);
        // The tolerance of 2 pixels allows for rounding in the wheel's row heights.
        assertEquals(wide / 2f, wheel.getHeight(), 2f);
    }

    /** A new user who bound WeChat earlier (the app's WeChat sign-in has no service here), logged in. */
    private static State.User logInWithWallet(ServerStub server, double money) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The last seven digits of System.nanoTime vary the phone between calls, so each call
        // usually registers a new user on the shared stub.
        String phone = String.format("1377%07d", System.nanoTime() % 10000000);
        ApiRequests.instance.sendSmsCode(0, 1, "+86", phone, 0, "").execute();
        ApiRequests.instance.register("+86", Md5Utils.md5("pw123456"), phone, server.state.smsCode("+86", phone)).execute();
        State.User user = server.state.userByPhone("+86", phone);
        user.walletMoney = money;
        user.info.addProperty("wxNo", "wx" + phone);
        user.info.addProperty("openId", "o" + phone);
        user.info.addProperty("wxNick", "Walker " + phone.substring(7));
        UserInfo info = new UserInfo();
        info.countryCode = "+86";
        info.phoneId = phone;
        // The password stored on the stub user is sent back as is, so the login matches the
        // registration.
        info.password = user.password;
        UserLoginInfoBean login = ApiRequests.instance.login(info).execute().body().getData();
        AppDataCache.saveUserLoginInfo(app, login);
        AppDataCache.saveLoginInfo(app, GsonUtils.toJson(login));
        return user;
    }

    @Test
    public void aMatchPaidFromTheWalletIsFoundByItsCodeAndAnEntryPaidByWechatStaysUnpaid() throws Exception {
        ServerStub server = ServerStub.shared();
        // The creator starts with 50 in the wallet; the 20 entry fee should leave 30.
        State.User creator = logInWithWallet(server, 50);
        CreateGameActivity create = Robolectric.buildActivity(CreateGameActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CreateGameActivity.class)).setup().get();
        create.dataBinding.inputEdit.setText("Evening walkers");
        create.dataBinding.remarkEdit.setText("20");
        HealthPages.click(create.dataBinding.inputContainer);
        HealthPages.click(((AlertDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.extraText));
        PayApplyActivity pay = Robolectric.buildActivity(PayApplyActivity.class, HealthPages.nextStarted(create)).setup().get();
        // The two taps on the pay screen choose the way to pay and confirm it; the wallet
        // deduction asserted below shows the wallet was used.
        HealthPages.click(pay.binding.labelText);
        HealthPages.click(pay.binding.valueText);
        // A paid match returns the app to MainActivity.
        assertEquals(MainActivity.class.getName(), HealthPages.nextStarted(pay).getComponent().getClassName());
        // The stub appends matches, so the last one is the match just created.
        JsonObject match = server.state.matches.get(server.state.matches.size() - 1);
        assertEquals("Evening walkers", match.get("name").getAsString());
        assertEquals(creator.evvitixId, match.getAsJsonArray("players").get(0).getAsJsonObject().get("evvitixId").getAsInt());
        assertEquals(30, creator.walletMoney, 0.001);

        // Another user finds the match by the code the creator shares and opens its page.
        State.User joiner = logInWithWallet(server, 0);
        SearchGroupActivity search = Robolectric.buildActivity(SearchGroupActivity.class).setup().get();
        // The match's groupPwd is the code the joiner types in the search field.
        search.binding.inputField.setText(match.get("groupPwd").getAsString());
        HealthPages.click(search.binding.labelText);
        SearchGroupResultActivity found = Robolectric.buildActivity(SearchGroupResultActivity.class, HealthPages.nextStarted(search)).setup().get();
        assertEquals("￥20", found.binding.valueText.getText().toString());
        // The result's status control is enabled, so the match can be opened and joined.
        assertTrue(found.binding.statusText.isEnabled());
        HealthPages.click(found.binding.getRoot());
        Intent page = HealthPages.nextStarted(found);
        BountyDetailActivity detail = Robolectric.buildActivity(BountyDetailActivity.class, page).setup().get();
        // The page's join link, tapped, is handed to the app as the web view does.
        String html = new String(new java.net.URL(page.getStringExtra("url")).openStream().readAllBytes(), "UTF-8");
        java.util.regex.Matcher join = java.util.regex.Pattern.compile("href=\"(evvitix://page\\?type=joinRace[^\"]*)\"").matcher(html);
        assertTrue(html, join.find());
        // The link is passed to the activity's URL handler as a tap in the web view would pass it,
        // and that handler starts the entry payment screen.
        BountyDetailActivity.shouldOverrideUrl(detail, detail.binding.webview, join.group(1));
        PayApplyActivity entry = Robolectric.buildActivity(PayApplyActivity.class, HealthPages.nextStarted(detail)).setup().get();
        assertEquals("¥ 20", ((android.widget.TextView) entry.findViewById(R.id.moneyTv)).getText().toString());
        // footerText picks the WeChat way of paying named in the test.
        HealthPages.click(entry.binding.footerText);
        // The hit count is taken before paying, so the wait below only ends on a new partInMatch
        // request.
        int asked = server.hits("/api/bonusMatch/partInMatch");
        HealthPages.click(entry.binding.valueText);
        HealthPages.await(() -> server.hits("/api/bonusMatch/partInMatch") > asked);
        // After the app's pending requests settle, one more wait lets queued follow-up work run
        // before the checks.
        DeviceFlow.awaitAppRequests();
        HealthPages.await(() -> true);
        // WeChat confirms nothing here: the entry stays unpaid and the joiner out of the match.
        assertEquals(1, match.getAsJsonArray("players").size());
        assertEquals(0, joiner.walletMoney, 0.001);
        assertFalse(entry.isFinishing());
    }

    @Test
    public void aWithdrawalLeavesTheWalletAndIsListedOneOverTheBalanceIsRefused() throws Exception {
        State.User user = logInWithWallet(ServerStub.shared(), 50);
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        HealthPages.click(wallet.binding.valueText);
        WithDrawActivity withdraw = Robolectric.buildActivity(WithDrawActivity.class, HealthPages.nextStarted(wallet)).setup().get();
        // 80 is more than the 50 in the wallet, so the server refuses with a toast and the balance
        // stays at 50.
        withdraw.binding.inputEdit.setText("80");
        HealthPages.click(withdraw.binding.withDrawBtn);
        HealthPages.await(() -> "not enough money in the wallet".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(50, user.walletMoney, 0.001);
        withdraw.binding.inputEdit.setText("12");
        HealthPages.click(withdraw.binding.withDrawBtn);
        // 12 is within the balance: 50 - 12 = 38.
        HealthPages.await(() -> user.walletMoney == 38);

        HealthPages.click(wallet.binding.nameText);
        WalletDetailActivity records = Robolectric.buildActivity(WalletDetailActivity.class, HealthPages.nextStarted(wallet)).setup().get();
        // The wallet records screen lists the withdrawal as "-12 yuan" once loaded.
        HealthPages.await(() -> HealthPages.texts(records.binding.listView).contains("-12 yuan"));
    }
}
