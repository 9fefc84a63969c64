package com.evvitix.android.ui.mountain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.Utils;
import com.evvitix.android.R;
import com.evvitix.android.api.ApiRequests;
import com.evvitix.android.databinding.EditFormBinding;
import com.evvitix.android.databinding.HomeFragmentBinding;
import com.evvitix.android.databinding.RadioGroupDetailBinding;
import com.evvitix.android.databinding.TabPagerBinding;
import com.evvitix.android.databinding.TextInputBinding;
import com.evvitix.android.model.UserInfo;
import com.evvitix.android.model.UserLoginInfoBean;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.utils.GsonUtils;
import com.evvitix.android.utils.Md5Utils;
import com.evvitix.android.utils.quote.dropview.WheelView;
import com.evvitix.android.wxapi.WXPayEntryActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.Callable;

import stubs.server.ServerStub;
import stubs.server.State;

/**
 * A good is exchanged from its detail page: count, order, address, confirm. A good paid in
 * colour jewels only is paid at once; one with a yuan part goes to the payment choice, where the
 * payment provider (a stand-in) leaves it unpaid. The shop's All items tab lists the goods.
 */
@RunWith(RobolectricTestRunner.class)
// The region wheels find the row they show from measured text: real text metrics.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExchangeShopTest {
    private ServerStub server;
    private State.User user;

    static <T> T await(Callable<T> probe) throws Exception {
        for (long end = System.currentTimeMillis() + 15000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            T value = probe.call();
            if (value != null && !Boolean.FALSE.equals(value)) return value;
        }
        throw new AssertionError("timed out");
    }

    /** A tap a second after the last (the app's click guards drop taps closer than 0.5 s), on a control shown with a size. */
    static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        com.evvitix.android.ui.mine.deviceinfo.DeviceFlow.tap(view);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <A extends Activity> A next(Activity from, Class<A> type) throws Exception {
        Intent intent = await(() -> shadowOf(from).getNextStartedActivity());
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Before
    public void logInWithJewelsAndAnAddress() throws Exception {
        server = ServerStub.shared();
        Application app = RuntimeEnvironment.getApplication();
        com.evvitix.android.ui.mine.deviceinfo.DeviceFlow.freshStore();
        Utils.init(app);
        String phone = String.format("1373%07d", System.nanoTime() % 10000000);
        String password = Md5Utils.md5("pw123456");
        ApiRequests.instance.sendSmsCode(0, 1, "+86", phone, 0, "").execute();
        ApiRequests.instance.register("+86", password, phone, server.state.smsCode("+86", phone)).execute();
        UserInfo info = new UserInfo();
        info.countryCode = "+86";
        info.phoneId = phone;
        info.password = password;
        UserLoginInfoBean login = ApiRequests.instance.login(info).execute().body().getData();
        AppDataCache.saveUserLoginInfo(app, login);
        AppDataCache.saveLoginInfo(app, GsonUtils.toJson(login));
        user = server.state.userById(login.getUserInfo().getEvvitixId());
        user.colorJewels = 500;
        ApiRequests.instance.addAddress("Li Lei", phone, "广东省", "深圳市", "南山区", "1 Keji Road").execute();
    }

    private int addGood(String name, String jewels, String yuan) {
        JsonObject good = new JsonObject();
        int id = 7000 + server.state.goods.size();
        good.addProperty("jewelId", id);
        good.addProperty("jewelName", name);
        good.addProperty("jewelCjPrice", jewels);
        if (yuan != null) good.addProperty("jewelRmbPrice", yuan);
        good.addProperty("openState", 1);
        good.addProperty("openEveryTime", 1);
        good.addProperty("jewelSource", "Evvitix");
        good.addProperty("jewelBuyLimitNum", 5);
        good.addProperty("startDate", System.currentTimeMillis() - 86400000L);
        good.addProperty("endDate", System.currentTimeMillis() + 86400000L);
        good.add("jewelPicList", new JsonArray());
        server.state.goods.add(good);
        return id;
    }

    /** Opens the good as the exchange list does and orders two: the order page. */
    private OrderCenterActivity orderTwo(int jewelId) throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), GoodDetailActivity.class);
        open.putExtra("record", jewelId);
        GoodDetailActivity detail = Robolectric.buildActivity(GoodDetailActivity.class, open).setup().get();
        HomeFragmentBinding page = (HomeFragmentBinding) detail.binding;
        await(() -> page.subtitleText.isEnabled() && detail.getString(R.string.can_exchange).equals(page.subtitleText.getText().toString()));
        tap(page.subtitleText);
        View sheet = GoodDetailActivity.getDialog(detail).getWindow().getDecorView();
        tap(sheet.findViewById(R.id.increase_btn));
        tap(sheet.findViewById(R.id.ok_btn));

        OrderCenterActivity order = next(detail, OrderCenterActivity.class);
        EditFormBinding form = (EditFormBinding) order.binding;
        await(() -> order.addressId != null && "x2".equals(form.suffixText.getText().toString()));
        assertEquals("广东省深圳市南山区1 Keji Road", form.title.getText().toString());
        return order;
    }

    /** Orders two and confirms on the order page. */
    private Activity orderTwoAndConfirm(int jewelId) throws Exception {
        OrderCenterActivity order = orderTwo(jewelId);
        EditFormBinding form = (EditFormBinding) order.binding;
        form.inputField.setText("gift wrap please");
        tap(form.label2);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        tap(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        return order;
    }

    @Test
    public void jewelOnlyGoodIsPaidFromTheJewels() throws Exception {
        int id = addGood("Silver ring", "120", null);
        Activity order = orderTwoAndConfirm(id);
        next(order, WXPayEntryActivity.class);
        JsonObject placed = user.orders.get(user.orders.size() - 1);
        assertEquals(id, placed.get("jewelId").getAsInt());
        assertEquals(2, placed.get("jewelCount").getAsInt());
        assertEquals(1, placed.get("state").getAsInt());
        assertEquals("gift wrap please", placed.get("leaveMessage").getAsString());
        assertEquals(500 - 240, user.colorJewels);
    }

    /** What the wheel's middle row reads at the next frame; the wheel takes that row when drawn. */
    private static String shown(WheelView wheel) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        wheel.draw(new Canvas(Bitmap.createBitmap(wheel.getWidth(), wheel.getHeight(), Bitmap.Config.ARGB_8888)));
        return (String) wheel.getAdapter().getItem(wheel.getCurrentItem());
    }

    /** After a pause, drags the wheel up by whole rows (down for fewer than 0) and lets go after a hold, so it stays there. */
    private static void drag(WheelView wheel, int rows) throws Exception {
        // A wheel that stopped may tell its choice twice (its timer's first turn can come before the wheel
        // keeps the timer to stop it); the pause lets the other wheels settle before the finger comes.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        float x = wheel.getWidth() / 2f, from = wheel.getHeight() / 2f;
        // Nine rows fill half a circle whose diameter is the wheel's height: a row is height * pi / 16.
        float to = from - (float) (rows * wheel.getHeight() * Math.PI / 16);
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, from, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_MOVE, x, to, 0));
        Thread.sleep(150); // a touch let go within 120 ms is a tap on the row under the finger
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, x, to, 0));
    }

    @Test
    public void regionPickedInJiangsuIsSavedAsPicked() throws Exception {
        OrderCenterActivity order = orderTwo(addGood("Pearl ring", "120", null));
        tap(((EditFormBinding) order.binding).amountLayout);
        RecvAddrActivity edit = next(order, RecvAddrActivity.class);
        TextInputBinding form = (TextInputBinding) edit.binding;
        await(() -> "广东省 深圳市 南山区".equals(form.fourthInput.getText().toString()));
        tap(form.fourthInput);
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        WheelView province = picker.findViewById(R.id.year), city = picker.findViewById(R.id.month), county = picker.findViewById(R.id.day);
        com.evvitix.android.ui.mine.deviceinfo.DeviceFlow.assertShown(county);
        // The picker opens at the saved region; Guangdong's ninth row above is Jiangsu.
        assertEquals("广东省 深圳市 南山区", shown(province) + " " + shown(city) + " " + shown(county));
        drag(province, -9);
        await(() -> "江苏省".equals(shown(province)) && "南京市".equals(shown(city)));
        drag(city, 4);
        await(() -> "苏州市".equals(shown(city)) && "虎丘区".equals(shown(county)));
        drag(county, 3);
        assertEquals("姑苏区", shown(county));
        tap(picker.findViewById(R.id.btn_confirm));
        assertEquals("江苏省 苏州市 姑苏区", form.fourthInput.getText().toString());
        tap(form.firstLabel);
        await(edit::isFinishing);
        JsonObject saved = user.addresses.get(0);
        assertEquals("江苏省 苏州市 姑苏区", saved.get("province").getAsString() + " " + saved.get("city").getAsString() + " " + saved.get("district").getAsString());
    }

    /** The address to edit was deleted on another phone meanwhile: Back still leaves the edit screen. */
    @Test
    public void backLeavesTheEditOfAnAddressDeletedElsewhere() throws Exception {
        String id = String.valueOf(user.addresses.get(0).get("id").getAsInt());
        synchronized (user.addresses) {
            user.addresses.clear();
        }
        Intent open = new Intent(RuntimeEnvironment.getApplication(), RecvAddrActivity.class);
        open.putExtra("addressId", id);
        RecvAddrActivity edit = Robolectric.buildActivity(RecvAddrActivity.class, open).setup().get();
        tap(edit.findViewById(R.id.iv_nav_back));
        assertTrue(edit.isFinishing());
    }

    @Test
    public void goodWithAYuanPartStaysUnpaidAtTheProvider() throws Exception {
        int id = addGood("Gold ring", "50", "99");
        user.walletMoney = 50;
        Activity order = orderTwoAndConfirm(id);
        PayChoiceActivity pay = next(order, PayChoiceActivity.class);
        RadioGroupDetailBinding choice = (RadioGroupDetailBinding) pay.binding;
        assertEquals("￥198", choice.labelTwo.getText().toString());
        // The wallet choice shows the wallet's balance (what it would pay with), not the jewels.
        await(() -> pay.getString(R.string.you_have_jewel, "50").equals(choice.valueOne.getText().toString()));
        tap(choice.optionOne);
        tap(choice.valueTwo);
        await(() -> pay.getString(R.string.pay_cancel).equals(ShadowToast.getTextOfLatestToast()));
        JsonObject placed = user.orders.get(user.orders.size() - 1);
        assertEquals(0, placed.get("state").getAsInt());
        assertEquals(500, user.colorJewels);
        assertFalse(pay.isFinishing());
    }

    /** The text view under root that shows text, or null. */
    private static android.widget.TextView text(View root, String text) {
        if (root instanceof android.widget.TextView && text.equals(((android.widget.TextView) root).getText().toString())) return (android.widget.TextView) root;
        for (int i = 0; root instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) root).getChildCount(); i++) {
            android.widget.TextView found = text(((android.view.ViewGroup) root).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void allItemsTabListsTheGoodsAndAGoodOpens() throws Exception {
        addGood("Pearl ring", "80", null);
        // As the mountain tab's exchange card opens the shop.
        ExchangeActivity shop = Robolectric.buildActivity(ExchangeActivity.class).setup().get();
        View tabs = ((TabPagerBinding) shop.binding).tabSegment;
        tap(await(() -> text(tabs, shop.getString(R.string.exchange_tab_items))));
        ExchangeListFragment all = (ExchangeListFragment) await(() -> shop.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ExchangeListFragment).findFirst().orElse(null));
        // The good's card, shown on the tab's page.
        tap((View) await(() -> {
            com.evvitix.android.ui.mine.deviceinfo.DeviceFlow.assertShown(all.binding.recyclerView);
            return text(all.binding.recyclerView, "Pearl ring");
        }).getParent());
        GoodDetailActivity detail = next(shop, GoodDetailActivity.class);
        await(() -> "Pearl ring".equals(((HomeFragmentBinding) detail.binding).titleText.getText().toString()));
    }

    /** My exchanges shows an order's jewels and yuan apart, and a jewels-only order's jewels alone. */
    @Test
    public void myExchangesShowsTheJewelsAndTheYuanApart() throws Exception {
        int both = addGood("Gold ring", "50", "99"), jewels = addGood("Silver ring", "120", null);
        ApiRequests.instance.createJewelOrder(both, 2, -1, -1).execute();
        ApiRequests.instance.createJewelOrder(jewels, 1, -1, -1).execute();
        // Out of the shop again: the other cases find theirs among the shop's first rows.
        synchronized (server.state.goods) {
            server.state.goods.removeIf(good -> good.get("jewelId").getAsInt() >= both);
        }
        MyExchangeActivity mine = Robolectric.buildActivity(MyExchangeActivity.class).setup().get();
        await(() -> {
            com.evvitix.android.ui.mine.deviceinfo.DeviceFlow.assertShown(mine.dataBinding.recyclerView);
            return text(mine.dataBinding.recyclerView, "100 + \u00a5198");
        });
        assertTrue(text(mine.dataBinding.recyclerView, "120") != null);
    }

    /** A good's page shows its jewels and yuan apart, as its order in my exchanges does. */
    @Test
    public void aGoodsPageShowsTheJewelsAndTheYuanApart() throws Exception {
        int id = addGood("Gold ring", "50", "99");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), GoodDetailActivity.class);
        open.putExtra("record", id);
        GoodDetailActivity detail = Robolectric.buildActivity(GoodDetailActivity.class, open).setup().get();
        HomeFragmentBinding page = (HomeFragmentBinding) detail.binding;
        await(() -> "50 + \u00a599".equals(page.priceText.getText().toString()));
        synchronized (server.state.goods) {
            server.state.goods.removeIf(good -> good.get("jewelId").getAsInt() == id);
        }
    }

    /** The shop turned (re-created by the system, its pages with it) still lists the goods. */
    @Test
    public void aTurnedShopStillListsTheGoods() throws Exception {
        addGood("Coral ring", "80", null);
        org.robolectric.android.controller.ActivityController<ExchangeActivity> opened = Robolectric.buildActivity(ExchangeActivity.class).setup();
        await(() -> opened.get().getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ExchangeListFragment));
        ExchangeActivity shop = opened.recreate().get();
        ExchangeListFragment all = (ExchangeListFragment) await(() -> shop.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ExchangeListFragment).findFirst().orElse(null));
        await(() -> text(all.binding.recyclerView, "Coral ring"));
    }
}
