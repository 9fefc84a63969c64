/*
 * Walks the health questionnaire from the Me tab's health button through birthday, gender, height,
 * weight, food and behaviour, then checks what reaches the server and the local cache. Each step's
 * activity is reached with next, which awaits the intent the previous screen started and builds
 * that activity with Robolectric. Taps go through MineTab, so each one gets past the app's click
 * guards. A new user is registered and logged in first, because the last step sends every answer
 * to that user's server record, and an Arabic-locale test reuses the birthday step to check the
 * stored date format.
 */
package com.evvitix.android.ui.mine.healthInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.Utils;
import com.evvitix.android.R;
import com.evvitix.android.api.ApiRequests;
import com.evvitix.android.databinding.AbstractFilterBinding;
import com.evvitix.android.databinding.AbstractWheelPickerBinding;
import com.evvitix.android.databinding.FlexRadioFilterBinding;
import com.evvitix.android.databinding.RadioGroupBinding;
import com.evvitix.android.databinding.RulerBaseBinding;
import com.evvitix.android.databinding.RulerBinding;
import com.evvitix.android.model.UserInfo;
import com.evvitix.android.model.UserLoginInfoBean;
import com.evvitix.android.ui.mine.settings.MineFragment;
import com.evvitix.android.ui.mine.settings.MineTab;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.utils.GsonUtils;
import com.evvitix.android.utils.Md5Utils;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import stubs.server.ServerStub;

/**
 * The mine tab's health button opens the questionnaire; birthday, gender, height, weight, food
 * and behaviour are answered and the last step saves them all with updUser.
 */
@RunWith(RobolectricTestRunner.class)
// The date wheels find the item they show from measured text: real text metrics.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HealthQuestionnaireTest {

    /**
     * Polls every 20 ms for up to 15 s, idling the main looper before each probe so that posted
     * work and callbacks run. It returns the first value that is neither null nor Boolean.FALSE,
     * so the same helper can wait on objects and on conditions, and a timeout fails the test with
     * an AssertionError.
     */
    static <T> T await(Callable<T> probe) throws Exception {
        for (long end = System.currentTimeMillis() + 15000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            T value = probe.call();
            if (value != null && !Boolean.FALSE.equals(value)) return value;
        }
        throw new AssertionError("timed out");
    }

    static UserLoginInfoBean logIn(ServerStub server) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Starts from an empty store, so cached answers from an earlier test cannot leak into this
        // one.
        com.evvitix.android.ui.mine.deviceinfo.DeviceFlow.freshStore();
        Utils.init(app);
        // Built from nanoTime so that each call registers a new phone; the modulo keeps the value
        // within the seven digits that %07d pads to.
        String phone = String.format("1372%07d", System.nanoTime() % 10000000);
        String password = Md5Utils.md5("pw123456");
        ApiRequests.instance.sendSmsCode(0, 1, "+86", phone, 0, "").execute();
        // Reads back from the server state the code it generated for the SMS request, so
        // registration depends on the sendSmsCode call coming first.
        ApiRequests.instance.register("+86", password, phone, server.state.smsCode("+86", phone)).execute();
        UserInfo user = new UserInfo();
        user.countryCode = "+86";
        user.phoneId = phone;
        user.password = password;
        UserLoginInfoBean login = ApiRequests.instance.login(user).execute().body().getData();
        // Saves the login both as the bean and as its JSON, so screens built afterwards find a
        // logged-in user.
        AppDataCache.saveUserLoginInfo(app, login);
        AppDataCache.saveLoginInfo(app, GsonUtils.toJson(login));
        return login;
    }

    /** A tap on what a user sees, a second after the last: the app's click guards drop taps closer than 0.5-0.8 s. */
    static void tap(android.view.View view) throws InterruptedException {
        MineTab.tap(view);
    }

    @SuppressWarnings("unchecked")
    private static <A extends Activity> A next(Activity from, Class<A> type) throws Exception {
        Intent intent = await(() -> shadowOf(from).getNextStartedActivity());
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void answersAreSavedAndThePageComesBackComplete() throws Exception {
        ServerStub server = ServerStub.shared();
        UserLoginInfoBean login = logIn(server);

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HealthGenderActivity gender = next(pickBirthday(host), HealthGenderActivity.class);
        // Each step exposes its layout through binding, and the cast names which layout that step
        // uses.
        RadioGroupBinding genderViews = (RadioGroupBinding) gender.binding;
        tap(genderViews.optionTwo);
        // On these screens, tapping the binding's title or label text is what moves on to the next
        // step, which the following next call waits for.
        tap(genderViews.titleText);

        HealthHeightActivity height = next(gender, HealthHeightActivity.class);
        RulerBinding ruler = (RulerBinding) height.binding;
        // Setting the ruler and idling lets the subtitle update; the test then only requires the
        // shown and saved heights to agree, not any particular number.
        ruler.rulerView.setSelectedValue(190);
        shadowOf(Looper.getMainLooper()).idle();
        String shownHeight = ruler.subtitleText.getText().toString();
        assertTrue(shownHeight, shownHeight.endsWith("cm"));
        tap(ruler.titleText);

        HealthWeightActivity weight = next(height, HealthWeightActivity.class);
        RulerBaseBinding weightRuler = (RulerBaseBinding) weight.binding;
        weightRuler.rulerView.setSelectedValue(58);
        shadowOf(Looper.getMainLooper()).idle();
        // The label carries its unit, so 58 shows as 58kg and is saved as the plain number 58.
        assertEquals("58kg", weightRuler.thirdLabel.getText().toString());
        tap(weightRuler.firstLabel);

        HealthFoodActivity food = next(weight, HealthFoodActivity.class);
        FlexRadioFilterBinding foods = (FlexRadioFilterBinding) food.binding;
        tap(foods.optionThree);
        tap(foods.labelOne);

        HealthBehaviorActivity behaviour = next(food, HealthBehaviorActivity.class);
        AbstractFilterBinding answers = (AbstractFilterBinding) behaviour.binding;
        // Both questions must be answered before saving.
        tap(answers.radioButton1f);
        tap(answers.filterTitle);
        // With only one of the two questions answered, the step stays where it is and shows this
        // toast instead of saving.
        assertEquals(behaviour.getString(R.string.health_info_choose_both), ShadowToast.getTextOfLatestToast());
        tap(answers.radioButton3);
        tap(answers.filterTitle);

        // Reaching HealthInfoActivity means the last step's save went through, and its start
        // button now reads as an edit button.
        HealthInfoActivity done = next(behaviour, HealthInfoActivity.class);
        assertEquals(behaviour.getString(R.string.health_info_edit),
                ((android.widget.TextView) done.findViewById(R.id.health_info_start)).getText().toString());
        JsonObject saved = server.state.userById(login.getUserInfo().getEvvitixId()).info;
        assertEquals("19900517", saved.get("birthday").getAsString());
        assertEquals(2, saved.get("sex").getAsInt());
        // Compares against the text shown earlier, so any rounding between the ruler and the saved
        // value would fail here.
        assertEquals(shownHeight, saved.get("height").getAsInt() + "cm");
        assertEquals(58, saved.get("weight").getAsInt());
        assertEquals(3, saved.get("eatingHabits").getAsInt());
        // lifeBehavior is stored as a JSON array of strings, one for each answered behaviour
        // question.
        assertEquals("[\"102\",\"203\"]", saved.get("lifeBehavior").toString());
        // The stored profile now counts as complete for the mine tab.
        assertEquals(2, AppDataCache.getCurrentUserInfo(host).lifeBehavior.size());
    }

    /**
     * Arabic for Egypt, a locale where formatted numbers may use non-Latin digits; the birthday
     * must still be stored as ASCII yyyyMMdd.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "ar-rEG")
    public void birthdayPickedOnAnArabicPhoneIsKeptAsYyyyMMdd() throws Exception {
        logIn(ServerStub.shared());
        HealthBronActivity birth = pickBirthday(Robolectric.buildActivity(FragmentActivity.class).setup().get());
        next(birth, HealthGenderActivity.class);
        assertEquals("19900517", AppDataCache.getCurrentUserInfo(birth).birthday);
    }

    /** From the mine tab to the birthday step, 17 May 1990 picked and confirmed. */
    private static HealthBronActivity pickBirthday(FragmentActivity host) throws Exception {
        // Hosts the Me tab in a bare FragmentActivity, so next(host, ...) sees whatever the tab
        // starts.
        MineFragment mine = MineTab.show(host);
        tap(mine.getView().findViewById(R.id.mine_btn_health));

        HealthInfoActivity info = next(host, HealthInfoActivity.class);
        tap(info.findViewById(R.id.health_info_start));

        HealthBronActivity birth = next(info, HealthBronActivity.class);
        AbstractWheelPickerBinding wheels = (AbstractWheelPickerBinding) birth.binding;
        // Wheel indexes are zero-based offsets. The year wheel starts at getMinYear, so with a
        // minimum of 1920, index 70 is 1990; month index 4 is May, and day index 16 is the 17th.
        wheels.wheel3.setCurrentItem(1990 - birth.getMinYear());
        wheels.wheel2.setCurrentItem(4);
        wheels.wheel1.setCurrentItem(16);
        // The wheels take their new position when next drawn, as a frame on the phone does: 17 May 1990.
        android.view.View screen = birth.getWindow().getDecorView();
        // The view tree has to be measured and laid out before the draw, or the wheels have no
        // size to pick their item from.
        MineTab.layOut(screen);
        // Drawing once into an offscreen bitmap of the same size makes the wheels settle on the
        // set items before Sure is tapped.
        screen.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(1080, 1920, android.graphics.Bitmap.Config.ARGB_8888)));
        tap(wheels.tvSure);
        return birth;
    }
}
