/*
 * Checks the generated data-binding mapper, both through DataBindingUtil inflation and by calling
 * it directly. Layouts are inflated with an inflater whose context is a set-up FragmentActivity
 * wrapped in a MaterialComponents theme. The tests check which binding subclass a layout yields
 * and whether its fields hold the layout's views. They also inflate every layout the mapper knows
 * and check how it rejects bad tags and unknown ids.
 */
package com.evvitix.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import com.evvitix.android.databinding.CardItemImplBinding;
import com.evvitix.android.databinding.CounterBinding;
import com.evvitix.android.databinding.FragmentSleepDetailBinding;
import com.evvitix.android.databinding.InfoBinding;
import com.evvitix.android.databinding.ItemSignBinding;
import com.evvitix.android.databinding.TwoTextBinding2;
import com.evvitix.android.databinding.WebPageBinding3;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** The app's data-binding mapper, reached the way the screens reach it: through DataBindingUtil. */
@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {

    // in an activity, as the screens inflate them (a layout may hold a fragment)
    private final LayoutInflater inflater = inflaterOfANewScreen();

    /**
     * Each call builds and sets up a new FragmentActivity, so each inflater comes with its own
     * activity and fragment manager.
     */
    private static LayoutInflater inflaterOfANewScreen() {
        return LayoutInflater.from(new ContextThemeWrapper(
                Robolectric.buildActivity(FragmentActivity.class).setup().get(), R.style.Theme_MaterialComponents_Light_NoActionBar));
    }

    @Test
    public void inflateGivesTheLayoutsBindingWithItsViews() {
        ItemSignBinding sign = DataBindingUtil.inflate(inflater, R.layout.item_sign, null, false);
        // The declared type is ItemSignBinding, but for item_sign the mapper returns the
        // CardItemImplBinding subclass.
        assertTrue(sign instanceof CardItemImplBinding);
        assertNotNull(sign.dayTv);
        assertNotNull(sign.energyTv);
        // getBinding on the root returns the same object, so the binding can be found again from
        // its root view.
        assertSame(sign, DataBindingUtil.getBinding(sign.getRoot()));

        assertTrue(DataBindingUtil.inflate(inflater, R.layout.dialog_365_activity, null, false) instanceof TwoTextBinding2);
        WebPageBinding3 web = DataBindingUtil.inflate(inflater, R.layout.activity_365_center, null, false);
        assertNotNull(web.webview);
        assertNotNull(web.webviewProgress);

        // fragment_sleep carries three included layouts, each bound by its own mapper entry.
        FragmentSleepDetailBinding sleep = DataBindingUtil.inflate(inflater, R.layout.fragment_sleep, null, false);
        assertNotNull(sleep.emptyRecordLayout);
        assertNotNull(sleep.haveDataLayout);
        assertNotNull(sleep.situationLayout);
    }

    @Test
    public void counterBindingsTitleAndValueAreTheLayoutsTitleAndValueViews() {
        CounterBinding counter = DataBindingUtil.inflate(inflater, R.layout.dialog_activity_failed, null, false);
        // The ids are compared, not just checked for null, so a field bound to the wrong view of
        // the layout fails.
        assertEquals(R.id.title_text, counter.titleText.getId());
        assertEquals(R.id.counter_value_text, counter.valueText.getId());
    }

    @Test
    public void infoBindingsTagAndTimeAreTheLayoutsTagAndTimeViews() {
        InfoBinding info = DataBindingUtil.inflate(inflater, R.layout.item_going_game, null, false);
        assertEquals(R.id.tag_text, info.tagText.getId());
        assertEquals(R.id.time_text, info.timeText.getId());
    }

    @Test
    public void everyMappedLayoutInflatesToABinding() throws Exception {
        // Some layouts start endless view animations: frames come only as the clock is moved on,
        // or each new screen's start would run them for ever.
        ShadowChoreographer.setPaused(true);
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        List<String> failed = new ArrayList<>();
        int mapped = 0;
        // Walks every public field of R.layout. A layout counts as mapped only when the mapper
        // maps the tag layout/<name>_0 back to that same id, and the rest are skipped.
        for (Field field : R.layout.class.getFields()) {
            int id = field.getInt(null);
            if (mapper.getLayoutId("layout/" + field.getName() + "_0") != id) {
                continue;
            }
            mapped++;
            try {
                // each in a screen of its own: two layouts hold the same map fragment
                ViewDataBinding binding = DataBindingUtil.inflate(inflaterOfANewScreen(), id, null, false);
                // A null binding or root is recorded as a failure rather than thrown, so the loop
                // goes on.
                if (binding == null || binding.getRoot() == null) {
                    failed.add(field.getName() + ": no binding");
                }
            } catch (RuntimeException | Error e) {
                failed.add(field.getName() + ": " + e);
            }
        }
        // Pins the number of mapped layouts at 170, so adding a layout to the mapper or dropping
        // one changes this count.
        assertEquals(170, mapped);
        assertTrue(failed.toString(), failed.isEmpty());
    }

    @Test
    public void wrongTagMissingTagAndUnknownLayoutAreRejected() {
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        View view = new LinearLayout(RuntimeEnvironment.getApplication());
        // The tag names another layout than the id asked for, and the refusal must be an
        // IllegalArgumentException whose message names item_sign.
        view.setTag("layout/activity_add_cmd_0");
        try {
            mapper.getDataBinder(null, view, R.layout.item_sign);
            fail("a view tagged for another layout was bound");
        } catch (IllegalArgumentException expected) {
            assertTrue(expected.getMessage().contains("item_sign"));
        }
        view.setTag(null);
        try {
            mapper.getDataBinder(null, view, R.layout.item_sign);
            fail("an untagged view was bound");
        } catch (RuntimeException expected) {
            assertEquals("view must have a tag", expected.getMessage());
        }
        // Id 0 is no layout, so even for the untagged view getDataBinder returns null instead of
        // throwing. An unknown tag maps to id 0, and BR id 0 maps to _all.
        assertNull(mapper.getDataBinder(null, view, 0));
        assertEquals(0, mapper.getLayoutId("layout/no_such_layout_0"));
        assertEquals("_all", mapper.convertBrIdToString(0));
    }
}
