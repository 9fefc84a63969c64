/*
 * Inflates each item layout in a fixed list under an AppCompat theme and gathers every failure
 * into one assertion, so a single run reports all broken layouts at once. A second test binds rows
 * of NumberedStringAdapter and LightAdapter. It checks their texts and which light rows can still
 * be picked.
 */
package com.evvitix.android.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.evvitix.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Every item layout the adapters and widgets of adapter/ and widget/ inflate builds its views. */
@RunWith(RobolectricTestRunner.class)
public class ItemLayoutsInflateTest {

    /**
     * The list is kept by hand, so a layout added to the app goes untested until it is listed
     * here; a removed layout breaks compilation because R.layout no longer has it.
     */
    private static final int[] LAYOUTS = {
            R.layout.activity_folder_list_item,
            R.layout.activity_id_input,
            R.layout.activity_media_list_item,
            R.layout.activity_my_qr_code,
            R.layout.child_photo_strip,
            R.layout.child_player_item,
            R.layout.common_remind_item,
            R.layout.fragment_discover_apps_grid_item,
            R.layout.grid_item_photo_pick,
            R.layout.grid_item_photo_preview,
            R.layout.guide_item,
            R.layout.heartword_view_full,
            R.layout.item_alarm,
            R.layout.item_amuse,
            R.layout.item_cmd,
            R.layout.item_contact_vip,
            R.layout.item_device_check,
            R.layout.item_device_info,
            R.layout.item_flow_type1,
            R.layout.item_good_lately,
            R.layout.item_good_preview,
            R.layout.item_invite_record,
            R.layout.item_light,
            R.layout.item_numbered_string,
            R.layout.item_pic_view,
            R.layout.item_planet,
            R.layout.item_recommand_watch,
            R.layout.item_reply,
            R.layout.item_schedule_common,
            R.layout.item_select_week,
            R.layout.item_sleep_guide,
            R.layout.item_small_contact,
            R.layout.item_tec_choice_device,
            R.layout.item_time_album,
            R.layout.item_time_album_cmt,
            R.layout.item_user_prod_hight,
            R.layout.list_item_barturn_grid,
            R.layout.list_item_barturn_strip,
            R.layout.list_item_country2,
            R.layout.list_item_device,
            R.layout.list_item_friend_layout,
            R.layout.list_item_memorial_layout,
            R.layout.list_item_morse,
            R.layout.list_item_picture_layout2,
            R.layout.list_item_player_layout,
            R.layout.list_item_throw_kiss_rank,
            R.layout.list_item_user_vip,
            R.layout.popup_birth_choose_window,
            R.layout.product_item,
            R.layout.view_gallery_pic
    };

    @Test
    public void itemLayoutsInflate() {
        Context context = RuntimeEnvironment.getApplication();
        // Views that read AppCompat theme attributes can fail to inflate under a theme that lacks
        // them, so the theme is set before any layout is inflated.
        context.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        List<String> failed = new ArrayList<>();
        for (int layout : LAYOUTS) {
            try {
                // Passing a parent with attachToRoot false lets the root's layout_ attributes
                // become layout params without adding the view; each layout gets a fresh parent.
                View view = LayoutInflater.from(context).inflate(layout, new FrameLayout(context), false);
                if (view == null) failed.add(context.getResources().getResourceEntryName(layout));
            } catch (RuntimeException e) {
                failed.add(context.getResources().getResourceEntryName(layout) + ": " + e);
            }
        }
        // The list of failures is the assertion message, so every broken layout is named in one
        // report.
        assertTrue(failed.toString(), failed.isEmpty());
    }

    @Test
    public void adaptersBindTheirRows() {
        Context context = RuntimeEnvironment.getApplication();
        FrameLayout parent = new FrameLayout(context);
        // With no convertView, getView builds a new row; position 1 shows number "2." (position
        // plus one) and text "b".
        View row = new NumberedStringAdapter(context, Arrays.asList("a", "b")).getView(1, null, parent);
        assertEquals("2.", ((TextView) row.findViewById(R.id.tv_number)).getText().toString());
        assertEquals("b", ((TextView) row.findViewById(R.id.tv_text)).getText().toString());

        // Light 1 is already on the device: its row cannot be picked again, the others can.
        LightAdapter lights = new LightAdapter(context, new int[]{1}, position -> { });
        LightAdapter.LightViewHolder first = lights.onCreateViewHolder(parent, 0);
        lights.onBindViewHolder(first, 0);
        LightAdapter.LightViewHolder second = lights.onCreateViewHolder(parent, 0);
        lights.onBindViewHolder(second, 1);
        assertFalse(first.getLayout().isEnabled());
        assertEquals(View.GONE, first.getCheckbox().getVisibility());
        assertTrue(second.getLayout().isEnabled());
    }
}
