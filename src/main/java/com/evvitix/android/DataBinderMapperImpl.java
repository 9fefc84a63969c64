/*
 * Turns a layout id and an inflated root view into a ViewDataBinding, and answers the reverse
 * lookups that a DataBinderMapper must provide. A static SparseIntArray first renumbers each of
 * 170 known layout ids to a dense local id from 1 to 170. getDataBinder then splits that local id
 * into blocks of 50 and hands it to one of four private creator methods; each is a switch that
 * checks the root view's tag string and builds one concrete binding class. InnerLayoutIdLookup
 * maps those same tag strings back to layout ids for getLayoutId, and InnerBrLookup holds the
 * single variable-name entry that convertBrIdToString serves. Every table is filled once in a
 * static initializer and is only read after that.
 */
package com.evvitix.android;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evvitix.android.databinding.ActivityEditBinding;
import com.evvitix.android.databinding.AlarmEditBinding2;
import com.evvitix.android.databinding.AvatarCardBinding;
import com.evvitix.android.databinding.AvatarCardBinding2;
import com.evvitix.android.databinding.AvatarItemBinding;
import com.evvitix.android.databinding.AvatarItemBindingImpl;
import com.evvitix.android.databinding.BatteryBinding;
import com.evvitix.android.databinding.BatteryDetailBinding;
import com.evvitix.android.databinding.BatteryItemBinding;
import com.evvitix.android.databinding.ButtonPanelBindingImpl;
import com.evvitix.android.databinding.CardItemImplBinding;
import com.evvitix.android.databinding.ChatBinding;
import com.evvitix.android.databinding.CircleAvatarBinding;
import com.evvitix.android.databinding.CircleProgressItemBinding;
import com.evvitix.android.databinding.ConstraintListBinding;
import com.evvitix.android.databinding.ContentPageSubBinding;
import com.evvitix.android.databinding.CounterBindingImpl;
import com.evvitix.android.databinding.DetailCardBinding;
import com.evvitix.android.databinding.DetailCardImplBinding;
import com.evvitix.android.databinding.DetailItemBinding;
import com.evvitix.android.databinding.DetailPageBinding;
import com.evvitix.android.databinding.DetailPageContentBinding;
import com.evvitix.android.databinding.DetailPanelBinding;
import com.evvitix.android.databinding.DetailScreenBinding;
import com.evvitix.android.databinding.DeviceSettingsImplBinding;
import com.evvitix.android.databinding.EditFormDetailBinding;
import com.evvitix.android.databinding.EditSearchBinding;
import com.evvitix.android.databinding.FiveTextRowBinding;
import com.evvitix.android.databinding.FilterBinding;
import com.evvitix.android.databinding.FlexRadioFilterBindingImpl;
import com.evvitix.android.databinding.FlexTagsBindingImpl;
import com.evvitix.android.databinding.FlexboxRecyclerBinding;
import com.evvitix.android.databinding.FormContentBinding;
import com.evvitix.android.databinding.FragmentSleepDetailBinding;
import com.evvitix.android.databinding.FrameBinding2;
import com.evvitix.android.databinding.GifLayoutBinding;
import com.evvitix.android.databinding.HomeDashboardBindingImpl;
import com.evvitix.android.databinding.HomeMenuBinding;
import com.evvitix.android.databinding.IconGridBindingImpl;
import com.evvitix.android.databinding.IconItemBinding;
import com.evvitix.android.databinding.IconTitleBinding;
import com.evvitix.android.databinding.ImageCardBinding;
import com.evvitix.android.databinding.ImageLayoutBinding;
import com.evvitix.android.databinding.ImageListImplBinding;
import com.evvitix.android.databinding.ImagePairBinding;
import com.evvitix.android.databinding.ImageTextBinding2;
import com.evvitix.android.databinding.ImageTextBindingImpl;
import com.evvitix.android.databinding.ImageTextBindingImpl2;
import com.evvitix.android.databinding.InfoBindingImpl;
import com.evvitix.android.databinding.InfoRowBinding;
import com.evvitix.android.databinding.InfoTextBinding;
import com.evvitix.android.databinding.ItemCardBinding;
import com.evvitix.android.databinding.ItemCardBinding2;
import com.evvitix.android.databinding.ItemDetailBindingImpl;
import com.evvitix.android.databinding.ItemHeaderBindingImpl;
import com.evvitix.android.databinding.ItemIconBinding;
import com.evvitix.android.databinding.ItemInfoBindingImpl;
import com.evvitix.android.databinding.ItemLabelBinding;
import com.evvitix.android.databinding.ItemSleepDetailBinding;
import com.evvitix.android.databinding.ItemSleepOptionBinding;
import com.evvitix.android.databinding.ItemSleepTagBinding;
import com.evvitix.android.databinding.ItemSleepTextBinding;
import com.evvitix.android.databinding.ItemSwitchBinding;
import com.evvitix.android.databinding.KeywordRowBinding;
import com.evvitix.android.databinding.LayoutListBinding;
import com.evvitix.android.databinding.LinearItemBinding;
import com.evvitix.android.databinding.LinearTextItemBindingImpl;
import com.evvitix.android.databinding.ListItemBinding;
import com.evvitix.android.databinding.ListItemBinding2;
import com.evvitix.android.databinding.ListPageBinding;
import com.evvitix.android.databinding.ListPageBindingImpl;
import com.evvitix.android.databinding.ListPanelBindingImpl;
import com.evvitix.android.databinding.LoadMoreListBindingImpl;
import com.evvitix.android.databinding.MainHomeBinding;
import com.evvitix.android.databinding.MainTabsBinding;
import com.evvitix.android.databinding.MapContainerBinding;
import com.evvitix.android.databinding.MapViewBindingImpl;
import com.evvitix.android.databinding.OrderDetailItemBinding;
import com.evvitix.android.databinding.PanelBinding;
import com.evvitix.android.databinding.PercentImageBindingImpl;
import com.evvitix.android.databinding.PhotoDetailBindingImpl;
import com.evvitix.android.databinding.PhotoFrameBinding;
import com.evvitix.android.databinding.PhotoViewBinding2;
import com.evvitix.android.databinding.PlayerBindingImpl;
import com.evvitix.android.databinding.ProfileCardBinding;
import com.evvitix.android.databinding.ProfileCardBinding2;
import com.evvitix.android.databinding.ProfileDetailBinding;
import com.evvitix.android.databinding.ProfileDetailBinding2;
import com.evvitix.android.databinding.ProfileInfoBinding;
import com.evvitix.android.databinding.ProgressItemBinding;
import com.evvitix.android.databinding.ProgressItemBindingImpl;
import com.evvitix.android.databinding.RadioFormBindingImpl;
import com.evvitix.android.databinding.RadioFormBindingImpl2;
import com.evvitix.android.databinding.RadioGroupDetailBindingImpl;
import com.evvitix.android.databinding.RadioSettingsBinding;
import com.evvitix.android.databinding.RadioSquareBinding;
import com.evvitix.android.databinding.RangeFilterBinding;
import com.evvitix.android.databinding.RecyclerBinding2;
import com.evvitix.android.databinding.RecyclerCardBindingImpl;
import com.evvitix.android.databinding.RecyclerHeaderBindingImpl;
import com.evvitix.android.databinding.RecyclerHolderBinding;
import com.evvitix.android.databinding.RecyclerItemBinding2;
import com.evvitix.android.databinding.RecyclerItemBinding3;
import com.evvitix.android.databinding.RecyclerListBinding3;
import com.evvitix.android.databinding.RecyclerListBinding4;
import com.evvitix.android.databinding.RecyclerListBindingImpl;
import com.evvitix.android.databinding.RecyclerPageBinding;
import com.evvitix.android.databinding.RecyclerTitleImplBinding;
import com.evvitix.android.databinding.RefreshListBindingImpl;
import com.evvitix.android.databinding.RefreshListBinding3;
import com.evvitix.android.databinding.RefreshListLayoutBinding;
import com.evvitix.android.databinding.RefreshRecyclerImplBinding;
import com.evvitix.android.databinding.RefreshScrollBinding;
import com.evvitix.android.databinding.RelativeTextBinding;
import com.evvitix.android.databinding.RulerPageBinding;
import com.evvitix.android.databinding.RulerPanelBinding;
import com.evvitix.android.databinding.ScrollCardBinding;
import com.evvitix.android.databinding.ScrollFormBinding;
import com.evvitix.android.databinding.ScrollFormBinding2;
import com.evvitix.android.databinding.ScrollFormFieldBinding;
import com.evvitix.android.databinding.ScrollListPageBinding;
import com.evvitix.android.databinding.ScrollMenuBinding;
import com.evvitix.android.databinding.ScrollToggleBindingImpl;
import com.evvitix.android.databinding.SearchBarItemBinding;
import com.evvitix.android.databinding.SeekBarPanelBinding;
import com.evvitix.android.databinding.SeekBarPanelBinding2;
import com.evvitix.android.databinding.SettingItemBinding;
import com.evvitix.android.databinding.SettingsListBindingImpl;
import com.evvitix.android.databinding.SettingsPageBinding;
import com.evvitix.android.databinding.SettingsPanelFullBinding;
import com.evvitix.android.databinding.SettingsScrollBindingImpl;
import com.evvitix.android.databinding.SimpleRowBinding2;
import com.evvitix.android.databinding.SingleLayoutBinding;
import com.evvitix.android.databinding.SixViewItemBinding;
import com.evvitix.android.databinding.SleepDurationsImplBinding;
import com.evvitix.android.databinding.SleepStagePercentBinding;
import com.evvitix.android.databinding.SleepStatusBinding;
import com.evvitix.android.databinding.StatsCardBindingImpl;
import com.evvitix.android.databinding.SwipeWebBindingImpl;
import com.evvitix.android.databinding.SwitchRowBinding;
import com.evvitix.android.databinding.TabPagerBinding2;
import com.evvitix.android.databinding.TabPagerBinding5;
import com.evvitix.android.databinding.TabPagerBindingImpl;
import com.evvitix.android.databinding.TabPagerBindingImpl2;
import com.evvitix.android.databinding.TabSegmentBinding;
import com.evvitix.android.databinding.TabbedScrollBindingImpl;
import com.evvitix.android.databinding.TasksItemBinding;
import com.evvitix.android.databinding.TextInputFormBinding;
import com.evvitix.android.databinding.TextRowBindingImpl;
import com.evvitix.android.databinding.ThreeTextRowBinding;
import com.evvitix.android.databinding.TitleListBindingImpl;
import com.evvitix.android.databinding.ToggleItemBinding;
import com.evvitix.android.databinding.TripleTextBinding;
import com.evvitix.android.databinding.TripleTextBinding2;
import com.evvitix.android.databinding.TripleTextItemBinding;
import com.evvitix.android.databinding.TwoTextBinding2;
import com.evvitix.android.databinding.TwoTextBindingImpl;
import com.evvitix.android.databinding.TwoTextLayoutBinding;
import com.evvitix.android.databinding.UserAvatarRowBinding;
import com.evvitix.android.databinding.UserInfoBinding;
import com.evvitix.android.databinding.UserProfileImplBinding;
import com.evvitix.android.databinding.VideoItemImplBinding;
import com.evvitix.android.databinding.VideoPlayerBinding;
import com.evvitix.android.databinding.WebPageBinding2;
import com.evvitix.android.databinding.WebPageBindingImpl;
import com.evvitix.android.databinding.WebViewBinding2;
import com.evvitix.android.databinding.WebViewBindingImpl;
import com.evvitix.android.databinding.WebViewCardBinding;
import com.evvitix.android.databinding.WebViewLayoutBinding;
import com.evvitix.android.databinding.WheelDialogBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance fields, so every instance behaves the same: collectDependencies creates a
 * fresh one, and all instances read the same static INTERNAL_LAYOUT_ID_LOOKUP, InnerLayoutIdLookup
 * and InnerBrLookup data. Nothing is cached between calls. Each successful getDataBinder call
 * builds a new binding object, so two calls for the same view return two distinct bindings.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Keys are the R.layout ids that callers pass as layoutId, and values are local ids 1 to 170
     * in the order they are put. The argument 170 is only the initial capacity, sized to the entry
     * count. SparseIntArray.get returns 0 for a key that was never put, and getDataBinder reads 0
     * as "not a layout handled here". That is why no real entry may ever be given local id 0.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(170);

    static {
        // Local ids 1 to 50 form block 0, which createActivityBinding serves. A local id here is
        // matched by number only: the value put here must equal a case label in the creator for
        // its block. Changing one side without the other sends the view to a case for a different
        // layout, so the tag check throws, or to no case at all, so the result is null.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_365_center, 1);
        // Ids rise by one with no gaps. The block arithmetic in getDataBinder only assumes each
        // value lies between 1 and 200, but the creators as written cover exactly 1 to 170.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_cmd, 2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_tec, 3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_alarm, 4);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_all_notice, 5);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_apply_game, 6);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_apply_record, 7);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_apply_record_detail, 8);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_barturn, 9);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bounty_detail_web, 10);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_break_up, 11);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cmd_list, 12);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_group, 13);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_diamond_draw, 14);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_diamond_record, 15);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_exchange_place, 16);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_game_process, 17);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_general_fragment, 18);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_good_detail, 19);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_group_search_result, 20);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_health_behavior, 21);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_health_born, 22);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_health_food, 23);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_health_gender, 24);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_health_height, 25);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_health_info, 26);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_health_weight, 27);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_heart_record, 28);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_inner_fun, 29);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invite_friends, 30);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invite_record, 31);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_by_wechat, 32);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_new, 33);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_or_regist, 34);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lucky_money, 35);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_meditation, 36);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mission, 37);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_music, 38);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_another, 39);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_exchange, 40);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_partner, 41);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_wallet, 42);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_video_list, 43);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_welcome, 44);
        // Local id 45 pairs with case 45 in createActivityBinding, which builds a
        // RefreshListBinding3. The similarly named RefreshListBindingImpl and
        // RefreshListLayoutBinding belong to ids 120 and 122, so these classes cannot be used
        // interchangeably.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_no_feel, 45);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_center, 46);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_detail, 47);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay_apply, 48);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay_choice, 49);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay_success, 50);
        // Entry 51 starts block 1, since (51 - 1) / 50 = 1. getDataBinder therefore sends it to
        // createMoreActivityBinding, not createActivityBinding, even though the layout name still
        // begins with activity_. Entries 51 to 100 must keep their cases in that second creator.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_planet, 51);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_playing_video_new, 52);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_privacy, 53);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rank_sleep, 54);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_receive_address, 55);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_regist_or_forget, 56);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_responed_sweet, 57);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_safe, 58);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_group, 59);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_week, 60);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_send_amap_location, 61);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_send_google_location, 62);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_share_sleep, 63);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_show_amap_location, 64);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_show_google_location, 65);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sleep_condition, 66);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sleep_data_source_select, 67);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sleep_music, 68);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sleep_setting, 69);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_smell_black, 70);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_smell_white, 71);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_snap, 72);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_snap_music, 73);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sport_game, 74);
        // activity_start_up_new (75) and activity_startup (76) are separate layouts with separate
        // ids. Their creators build PercentImageBindingImpl and ButtonPanelBindingImpl
        // respectively, so neither tag is accepted for the other.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_start_up_new, 75);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_startup, 76);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_statistics_web, 77);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tec_detail, 78);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_temperature_record, 79);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_temperature_setting, 80);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_test_chat, 81);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_today_sleep_detail, 82);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tool, 83);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wallet_record, 84);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web, 85);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_good, 86);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_invite, 87);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_withdraw, 88);
        // child_ layouts 89 and 90 are numbered inside the activity run. They are served by
        // createMoreActivityBinding, because the block comes only from the number, never from the
        // layout name prefix.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.child_heart_record, 89);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.child_temperature_record, 90);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_365_activity, 91);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_365_close, 92);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_365_get, 93);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_activity_failed, 94);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_activity_reward, 95);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_adjust_sleep, 96);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bind_love, 97);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bind_wechat, 98);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bounty_share, 99);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_buy, 100);
        // Entry 101 begins block 2, since (101 - 1) / 50 = 2. Ids 101 to 150 are answered by
        // createDialogFragmentBinding, although this run holds dialog, fragment and item layouts
        // alike.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_challenge_apply, 101);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_challenge_intro, 102);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_chose_bounty, 103);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_chose_device, 104);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_chose_light, 105);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_create_success, 106);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_energy_intro, 107);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_get_energy, 108);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_music_limit, 109);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sign_intro, 110);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sign_success, 111);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sleep_tips, 112);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_smell_activity, 113);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_smell_fun, 114);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sure_create_team, 115);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_tec_choice_device, 116);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_time_limit, 117);
        // Fragment layouts start at local id 118 and stay in block 2, since (118 - 1) / 50 = 2.
        // The switch to a new creator happens only at 151.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_device, 118);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ai, 119);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_apply_list, 120);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_challenge_list, 121);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_exchange, 122);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_good_img, 123);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_health, 124);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_heart_cuff, 125);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_heart_phone, 126);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_heartrate, 127);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_discovery, 128);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hot_sale, 129);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_meditation, 130);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_music_list, 131);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_page_lover, 132);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_page_sport, 133);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, 134);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sleep, 135);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sleep_msg_list, 136);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sport, 137);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_temperature, 138);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_temperature_cuff, 139);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ai_jewelry, 140);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_alarm, 141);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_all_notice, 142);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_apply_person, 143);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_apply_record, 144);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_energy_number, 145);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_exchange_good, 146);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_going_game, 147);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_good_pic, 148);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_heart_record, 149);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_income_record, 150);
        // Entry 151 opens block 3, since (151 - 1) / 50 = 3, and createItemBinding serves it. This
        // last block holds only the 20 ids 151 to 170. Ids 171 to 200 would also divide to 3 in
        // getDataBinder, while 201 and above match no case there and yield null.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_main_bounty_game, 151);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_main_sport_game, 152);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_meditation, 153);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mission, 154);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_music, 155);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_no_feel_tec, 156);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order, 157);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sign, 158);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sleep_duration, 159);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sleep_percent, 160);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sleep_quarter, 161);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sport_game, 162);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_temperature_record, 163);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_empty_sleep_record, 164);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_sleep_analyze, 165);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_sleep_have_data, 166);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_sleep_situation, 167);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_time_selector, 168);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.window_love_cmd_layout, 169);
        // Highest local id, 170. It equals the initial capacity of this SparseIntArray and of the
        // HashMap in InnerLayoutIdLookup. It has case 170 in createItemBinding and the tag
        // "layout/window_new_video_0" in InnerLayoutIdLookup, and all three must stay in step.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.window_new_video, 170);
    }

    /**
     * Builds the binding for local ids 1 to 50. Each case accepts one tag string, "layout/<layout
     * name>_0", and returns a new binding of the class paired with that layout. Any other tag
     * makes String.equals return false, including a non-String object, and the case throws
     * IllegalArgumentException quoting the tag. The class is a fixed choice per case, not derived
     * from the layout name, so the case number, tag literal and class must change together.
     */
    private final ViewDataBinding createActivityBinding(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
        // localizedLayoutId comes from INTERNAL_LAYOUT_ID_LOOKUP through getDataBinder, so here it
        // is expected to lie between 1 and 50. Every case either returns or throws, so no case can
        // fall through into the next one even though none ends with break.
        switch(localizedLayoutId) {
            // Trace: a layoutId equal to R.layout.activity_365_center reads back local id 1.
            // getDataBinder computes (1 - 1) / 50 = 0 and calls this method. A root tag of
            // "layout/activity_365_center_0" then yields a new WebViewBinding2 built from the same
            // component and view.
            case 1:
                // The string literal is the receiver, so the comparison stays defined for any tag
                // object. getDataBinder has already rejected a null tag, so only a non-matching
                // value reaches the throw below.
                if ("layout/activity_365_center_0".equals(tag)) {
                    return new WebViewBinding2(component, view);
                }
                // The message names the layout without the "layout/" prefix and "_0" suffix, then
                // appends the received tag using its toString. A root view that carries another
                // layout's tag, or a tag set elsewhere by app code, ends here instead of being
                // given a binding for the wrong layout.
                throw new IllegalArgumentException("The tag for activity_365_center is invalid. Received: " + tag);
            case 2:
                if ("layout/activity_add_cmd_0".equals(tag)) {
                    return new SettingsPageBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_add_cmd is invalid. Received: " + tag);
            case 3:
                if ("layout/activity_add_tec_0".equals(tag)) {
                    return new EditFormDetailBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_add_tec is invalid. Received: " + tag);
            case 4:
                if ("layout/activity_alarm_0".equals(tag)) {
                    return new LayoutListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_alarm is invalid. Received: " + tag);
            case 5:
                if ("layout/activity_all_notice_0".equals(tag)) {
                    return new ContentPageSubBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_all_notice is invalid. Received: " + tag);
            // TabbedScrollBindingImpl is returned as the declared type ViewDataBinding. Every
            // class constructed in these creators must therefore be a ViewDataBinding subtype with
            // a constructor taking a DataBindingComponent and a View, or this file does not
            // compile.
            case 6:
                if ("layout/activity_apply_game_0".equals(tag)) {
                    return new TabbedScrollBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_apply_game is invalid. Received: " + tag);
            case 7:
                if ("layout/activity_apply_record_0".equals(tag)) {
                    return new ScrollListPageBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_apply_record is invalid. Received: " + tag);
            case 8:
                if ("layout/activity_apply_record_detail_0".equals(tag)) {
                    return new WebViewLayoutBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_apply_record_detail is invalid. Received: " + tag);
            case 9:
                if ("layout/activity_barturn_0".equals(tag)) {
                    return new SettingsListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_barturn is invalid. Received: " + tag);
            case 10:
                if ("layout/activity_bounty_detail_web_0".equals(tag)) {
                    return new WebViewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_bounty_detail_web is invalid. Received: " + tag);
            case 11:
                if ("layout/activity_break_up_0".equals(tag)) {
                    return new UserAvatarRowBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_break_up is invalid. Received: " + tag);
            // component is passed to the constructor unchanged from getDataBinder; no creator
            // checks it for null. view is the root whose tag was just matched.
            case 12:
                if ("layout/activity_cmd_list_0".equals(tag)) {
                    return new RecyclerListBinding4(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_cmd_list is invalid. Received: " + tag);
            case 13:
                if ("layout/activity_create_group_0".equals(tag)) {
                    return new ScrollFormBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_create_group is invalid. Received: " + tag);
            case 14:
                if ("layout/activity_diamond_draw_0".equals(tag)) {
                    return new GifLayoutBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_diamond_draw is invalid. Received: " + tag);
            case 15:
                if ("layout/activity_diamond_record_0".equals(tag)) {
                    return new PhotoDetailBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_diamond_record is invalid. Received: " + tag);
            case 16:
                if ("layout/activity_exchange_place_0".equals(tag)) {
                    return new TabPagerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_exchange_place is invalid. Received: " + tag);
            case 17:
                if ("layout/activity_game_process_0".equals(tag)) {
                    return new DetailScreenBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_game_process is invalid. Received: " + tag);
            case 18:
                if ("layout/activity_general_fragment_0".equals(tag)) {
                    return new PhotoFrameBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_general_fragment is invalid. Received: " + tag);
            case 19:
                if ("layout/activity_good_detail_0".equals(tag)) {
                    return new MainHomeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_good_detail is invalid. Received: " + tag);
            case 20:
                if ("layout/activity_group_search_result_0".equals(tag)) {
                    return new FiveTextRowBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_group_search_result is invalid. Received: " + tag);
            case 21:
                if ("layout/activity_health_behavior_0".equals(tag)) {
                    return new FilterBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_health_behavior is invalid. Received: " + tag);
            case 22:
                // activity_health_born is local id 22, and (22 - 1) / 50 = 0 keeps it in this
                // method. Its binding, WheelDialogBindingImpl, is unrelated by name to the layout,
                // which is why the mapping can only be read from this case.
                if ("layout/activity_health_born_0".equals(tag)) {
                    return new WheelDialogBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_health_born is invalid. Received: " + tag);
            case 23:
                if ("layout/activity_health_food_0".equals(tag)) {
                    return new FlexRadioFilterBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_health_food is invalid. Received: " + tag);
            case 24:
                if ("layout/activity_health_gender_0".equals(tag)) {
                    return new RadioSettingsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_health_gender is invalid. Received: " + tag);
            case 25:
                if ("layout/activity_health_height_0".equals(tag)) {
                    return new RulerPanelBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_health_height is invalid. Received: " + tag);
            case 26:
                if ("layout/activity_health_info_0".equals(tag)) {
                    return new UserProfileImplBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_health_info is invalid. Received: " + tag);
            case 27:
                if ("layout/activity_health_weight_0".equals(tag)) {
                    return new RulerPageBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_health_weight is invalid. Received: " + tag);
            case 28:
                if ("layout/activity_heart_record_0".equals(tag)) {
                    return new RecyclerBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_heart_record is invalid. Received: " + tag);
            case 29:
                if ("layout/activity_inner_fun_0".equals(tag)) {
                    return new ItemSleepOptionBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_inner_fun is invalid. Received: " + tag);
            case 30:
                if ("layout/activity_invite_friends_0".equals(tag)) {
                    return new ScrollCardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_invite_friends is invalid. Received: " + tag);
            case 31:
                if ("layout/activity_invite_record_0".equals(tag)) {
                    return new RecyclerCardBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_invite_record is invalid. Received: " + tag);
            case 32:
                if ("layout/activity_login_by_wechat_0".equals(tag)) {
                    return new ScrollFormBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_login_by_wechat is invalid. Received: " + tag);
            case 33:
                if ("layout/activity_login_new_0".equals(tag)) {
                    return new ScrollFormFieldBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_login_new is invalid. Received: " + tag);
            case 34:
                if ("layout/activity_login_or_regist_0".equals(tag)) {
                    return new EditSearchBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_login_or_regist is invalid. Received: " + tag);
            case 35:
                if ("layout/activity_lucky_money_0".equals(tag)) {
                    return new ScrollToggleBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_lucky_money is invalid. Received: " + tag);
            case 36:
                if ("layout/activity_meditation_0".equals(tag)) {
                    return new CircleProgressItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_meditation is invalid. Received: " + tag);
            case 37:
                if ("layout/activity_mission_0".equals(tag)) {
                    return new FlexboxRecyclerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_mission is invalid. Received: " + tag);
            case 38:
                if ("layout/activity_music_0".equals(tag)) {
                    return new TabPagerBinding5(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_music is invalid. Received: " + tag);
            case 39:
                if ("layout/activity_my_another_0".equals(tag)) {
                    return new UserInfoBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_my_another is invalid. Received: " + tag);
            // Cases 40 and 41 return different classes, ListPageBinding and ListPageBindingImpl.
            // Exchanging the tag literals between these two cases would make both layouts throw,
            // because each view's tag would then be checked against the other layout's string.
            case 40:
                if ("layout/activity_my_exchange_0".equals(tag)) {
                    return new ListPageBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_my_exchange is invalid. Received: " + tag);
            case 41:
                if ("layout/activity_my_partner_0".equals(tag)) {
                    return new ListPageBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_my_partner is invalid. Received: " + tag);
            case 42:
                if ("layout/activity_my_wallet_0".equals(tag)) {
                    return new SettingItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_my_wallet is invalid. Received: " + tag);
            case 43:
                if ("layout/activity_new_video_list_0".equals(tag)) {
                    return new ConstraintListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_new_video_list is invalid. Received: " + tag);
            case 44:
                if ("layout/activity_new_welcome_0".equals(tag)) {
                    return new RadioSquareBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_new_welcome is invalid. Received: " + tag);
            case 45:
                if ("layout/activity_no_feel_0".equals(tag)) {
                    return new RefreshListBinding3(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_no_feel is invalid. Received: " + tag);
            case 46:
                if ("layout/activity_order_center_0".equals(tag)) {
                    return new FormContentBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_order_center is invalid. Received: " + tag);
            case 47:
                if ("layout/activity_order_detail_0".equals(tag)) {
                    return new SettingsScrollBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_order_detail is invalid. Received: " + tag);
            case 48:
                if ("layout/activity_pay_apply_0".equals(tag)) {
                    return new RadioFormBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_pay_apply is invalid. Received: " + tag);
            case 49:
                if ("layout/activity_pay_choice_0".equals(tag)) {
                    return new RadioGroupDetailBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_pay_choice is invalid. Received: " + tag);
            // Case 50 is the last one in block 0: (50 - 1) / 50 = 0, so it is still routed here.
            // For local id 51 the same formula gives 1, so a case 51 in this switch would never be
            // reached.
            case 50:
                if ("layout/activity_pay_success_0".equals(tag)) {
                    return new InfoTextBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_pay_success is invalid. Received: " + tag);
        }
        // Reached only when localizedLayoutId has no case above. Every value from 1 to 50 in
        // INTERNAL_LAYOUT_ID_LOOKUP has a case, so with the current table this return is not
        // taken. Had it been, getDataBinder would pass the null straight to its caller.
        return null;
    }

    /**
     * Builds bindings for local ids 51 to 100, the second block. Apart from the id range it
     * follows the same per-case rule as createActivityBinding: one accepted tag per id, a new
     * binding on a match, and IllegalArgumentException otherwise.
     */
    private final ViewDataBinding createMoreActivityBinding(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
        switch(localizedLayoutId) {
            // Trace: activity_planet reads back local id 51, and getDataBinder computes (51 - 1) /
            // 50 = 1. The call lands here, and a root tagged "layout/activity_planet_0" produces a
            // new DetailPageContentBinding.
            case 51:
                if ("layout/activity_planet_0".equals(tag)) {
                    return new DetailPageContentBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_planet is invalid. Received: " + tag);
            case 52:
                if ("layout/activity_playing_video_new_0".equals(tag)) {
                    return new VideoItemImplBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_playing_video_new is invalid. Received: " + tag);
            case 53:
                if ("layout/activity_privacy_0".equals(tag)) {
                    return new ListItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_privacy is invalid. Received: " + tag);
            case 54:
                if ("layout/activity_rank_sleep_0".equals(tag)) {
                    return new KeywordRowBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_rank_sleep is invalid. Received: " + tag);
            case 55:
                if ("layout/activity_receive_address_0".equals(tag)) {
                    return new TextInputFormBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_receive_address is invalid. Received: " + tag);
            case 56:
                if ("layout/activity_regist_or_forget_0".equals(tag)) {
                    return new ActivityEditBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_regist_or_forget is invalid. Received: " + tag);
            case 57:
                if ("layout/activity_responed_sweet_0".equals(tag)) {
                    return new ItemCardBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_responed_sweet is invalid. Received: " + tag);
            case 58:
                if ("layout/activity_safe_0".equals(tag)) {
                    return new IconGridBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_safe is invalid. Received: " + tag);
            case 59:
                if ("layout/activity_search_group_0".equals(tag)) {
                    return new SearchBarItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_search_group is invalid. Received: " + tag);
            case 60:
                if ("layout/activity_select_week_0".equals(tag)) {
                    return new RecyclerHolderBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_select_week is invalid. Received: " + tag);
            // The two location layouts for sending, 61 and 62, map to MapViewBindingImpl and
            // RecyclerHeaderBindingImpl. The ones for showing, 64 and 65, map to
            // MapContainerBinding and ListItemBinding2, so each of the four ids needs its own
            // case.
            case 61:
                if ("layout/activity_send_amap_location_0".equals(tag)) {
                    return new MapViewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_send_amap_location is invalid. Received: " + tag);
            case 62:
                if ("layout/activity_send_google_location_0".equals(tag)) {
                    return new RecyclerHeaderBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_send_google_location is invalid. Received: " + tag);
            case 63:
                if ("layout/activity_share_sleep_0".equals(tag)) {
                    return new DetailPanelBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_share_sleep is invalid. Received: " + tag);
            case 64:
                if ("layout/activity_show_amap_location_0".equals(tag)) {
                    return new MapContainerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_show_amap_location is invalid. Received: " + tag);
            case 65:
                if ("layout/activity_show_google_location_0".equals(tag)) {
                    return new ListItemBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_show_google_location is invalid. Received: " + tag);
            case 66:
                if ("layout/activity_sleep_condition_0".equals(tag)) {
                    return new TabSegmentBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_sleep_condition is invalid. Received: " + tag);
            case 67:
                if ("layout/activity_sleep_data_source_select_0".equals(tag)) {
                    return new ListPanelBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_sleep_data_source_select is invalid. Received: " + tag);
            case 68:
                if ("layout/activity_sleep_music_0".equals(tag)) {
                    return new PlayerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_sleep_music is invalid. Received: " + tag);
            case 69:
                if ("layout/activity_sleep_setting_0".equals(tag)) {
                    return new SettingsPanelFullBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_sleep_setting is invalid. Received: " + tag);
            // activity_smell_black (70) and activity_smell_white (71) differ only in one word, yet
            // they build BatteryItemBinding and BatteryDetailBinding. Equality is exact, so
            // neither tag passes the other case.
            case 70:
                if ("layout/activity_smell_black_0".equals(tag)) {
                    return new BatteryItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_smell_black is invalid. Received: " + tag);
            case 71:
                if ("layout/activity_smell_white_0".equals(tag)) {
                    return new BatteryDetailBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_smell_white is invalid. Received: " + tag);
            case 72:
                if ("layout/activity_snap_0".equals(tag)) {
                    return new ImagePairBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_snap is invalid. Received: " + tag);
            case 73:
                if ("layout/activity_snap_music_0".equals(tag)) {
                    return new ProgressItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_snap_music is invalid. Received: " + tag);
            case 74:
                if ("layout/activity_sport_game_0".equals(tag)) {
                    return new TabPagerBindingImpl2(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_sport_game is invalid. Received: " + tag);
            case 75:
                if ("layout/activity_start_up_new_0".equals(tag)) {
                    return new PercentImageBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_start_up_new is invalid. Received: " + tag);
            case 76:
                if ("layout/activity_startup_0".equals(tag)) {
                    return new ButtonPanelBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_startup is invalid. Received: " + tag);
            case 77:
                if ("layout/activity_statistics_web_0".equals(tag)) {
                    return new WebPageBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_statistics_web is invalid. Received: " + tag);
            case 78:
                if ("layout/activity_tec_detail_0".equals(tag)) {
                    return new DeviceSettingsImplBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_tec_detail is invalid. Received: " + tag);
            case 79:
                if ("layout/activity_temperature_record_0".equals(tag)) {
                    return new RecyclerPageBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_temperature_record is invalid. Received: " + tag);
            case 80:
                if ("layout/activity_temperature_setting_0".equals(tag)) {
                    return new ToggleItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_temperature_setting is invalid. Received: " + tag);
            case 81:
                if ("layout/activity_test_chat_0".equals(tag)) {
                    return new ChatBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_test_chat is invalid. Received: " + tag);
            case 82:
                if ("layout/activity_today_sleep_detail_0".equals(tag)) {
                    return new ItemSleepDetailBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_today_sleep_detail is invalid. Received: " + tag);
            case 83:
                if ("layout/activity_tool_0".equals(tag)) {
                    return new ScrollMenuBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_tool is invalid. Received: " + tag);
            case 84:
                if ("layout/activity_wallet_record_0".equals(tag)) {
                    return new LoadMoreListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_wallet_record is invalid. Received: " + tag);
            // The check is exact String equality, not a prefix test. A view tagged
            // "layout/activity_web_good_0" carries the layout id of activity_web_good (86), not
            // this one; if it were sent with the id of activity_web (85), it would throw here even
            // though both tags begin with the same text.
            case 85:
                if ("layout/activity_web_0".equals(tag)) {
                    return new ImageCardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
            case 86:
                if ("layout/activity_web_good_0".equals(tag)) {
                    return new WebViewCardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_web_good is invalid. Received: " + tag);
            case 87:
                if ("layout/activity_web_invite_0".equals(tag)) {
                    return new SingleLayoutBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_web_invite is invalid. Received: " + tag);
            case 88:
                if ("layout/activity_withdraw_0".equals(tag)) {
                    return new RadioFormBindingImpl2(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_withdraw is invalid. Received: " + tag);
            // child_heart_record sits at local id 89 inside this activity-named method. (89 - 1) /
            // 50 = 1, so the block is decided by the number alone.
            case 89:
                if ("layout/child_heart_record_0".equals(tag)) {
                    return new SwitchRowBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for child_heart_record is invalid. Received: " + tag);
            case 90:
                if ("layout/child_temperature_record_0".equals(tag)) {
                    return new PanelBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for child_temperature_record is invalid. Received: " + tag);
            case 91:
                if ("layout/dialog_365_activity_0".equals(tag)) {
                    return new TwoTextBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_365_activity is invalid. Received: " + tag);
            case 92:
                if ("layout/dialog_365_close_0".equals(tag)) {
                    return new ItemCardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_365_close is invalid. Received: " + tag);
            case 93:
                if ("layout/dialog_365_get_0".equals(tag)) {
                    return new IconItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_365_get is invalid. Received: " + tag);
            case 94:
                if ("layout/dialog_activity_failed_0".equals(tag)) {
                    return new CounterBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_activity_failed is invalid. Received: " + tag);
            case 95:
                if ("layout/dialog_activity_reward_0".equals(tag)) {
                    return new InfoRowBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_activity_reward is invalid. Received: " + tag);
            case 96:
                if ("layout/dialog_adjust_sleep_0".equals(tag)) {
                    return new RangeFilterBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_adjust_sleep is invalid. Received: " + tag);
            case 97:
                if ("layout/dialog_bind_love_0".equals(tag)) {
                    return new AvatarCardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_bind_love is invalid. Received: " + tag);
            case 98:
                if ("layout/dialog_bind_wechat_0".equals(tag)) {
                    return new IconTitleBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_bind_wechat is invalid. Received: " + tag);
            case 99:
                if ("layout/dialog_bounty_share_0".equals(tag)) {
                    return new ProfileCardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_bounty_share is invalid. Received: " + tag);
            // Case 100 closes block 1, since (100 - 1) / 50 = 1. Local id 101 divides to 2 and is
            // served by createDialogFragmentBinding instead.
            case 100:
                if ("layout/dialog_buy_0".equals(tag)) {
                    return new ItemInfoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_buy is invalid. Received: " + tag);
        }
        // Every local id from 51 to 100 in the table has a case above. This null is therefore
        // returned only for an id routed to block 1 without a matching case.
        return null;
    }

    /**
     * Handles local ids 101 to 150. These include dialog layouts from 101 to 117, fragment layouts
     * from 118 to 139 and item layouts from 140 to 150, so the method name covers only part of
     * what it builds. The tag rule and the exception on a mismatch are the same as in the other
     * creators.
     */
    private final ViewDataBinding createDialogFragmentBinding(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
        switch(localizedLayoutId) {
            // Trace: dialog_challenge_apply is local id 101, and (101 - 1) / 50 = 2. A root tagged
            // "layout/dialog_challenge_apply_0" therefore becomes a new TextRowBindingImpl here.
            case 101:
                if ("layout/dialog_challenge_apply_0".equals(tag)) {
                    return new TextRowBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_challenge_apply is invalid. Received: " + tag);
            case 102:
                if ("layout/dialog_challenge_intro_0".equals(tag)) {
                    return new ImageTextBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_challenge_intro is invalid. Received: " + tag);
            case 103:
                if ("layout/dialog_chose_bounty_0".equals(tag)) {
                    return new ImageLayoutBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_chose_bounty is invalid. Received: " + tag);
            case 104:
                if ("layout/dialog_chose_device_0".equals(tag)) {
                    return new RecyclerTitleImplBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_chose_device is invalid. Received: " + tag);
            case 105:
                if ("layout/dialog_chose_light_0".equals(tag)) {
                    return new ImageListImplBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_chose_light is invalid. Received: " + tag);
            case 106:
                if ("layout/dialog_create_success_0".equals(tag)) {
                    return new ItemIconBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_create_success is invalid. Received: " + tag);
            case 107:
                if ("layout/dialog_energy_intro_0".equals(tag)) {
                    return new ImageTextBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_energy_intro is invalid. Received: " + tag);
            case 108:
                if ("layout/dialog_get_energy_0".equals(tag)) {
                    return new ItemSleepTagBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_get_energy is invalid. Received: " + tag);
            case 109:
                if ("layout/dialog_music_limit_0".equals(tag)) {
                    return new SeekBarPanelBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_music_limit is invalid. Received: " + tag);
            case 110:
                if ("layout/dialog_sign_intro_0".equals(tag)) {
                    return new ItemLabelBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_sign_intro is invalid. Received: " + tag);
            case 111:
                if ("layout/dialog_sign_success_0".equals(tag)) {
                    return new FlexTagsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_sign_success is invalid. Received: " + tag);
            case 112:
                if ("layout/dialog_sleep_tips_0".equals(tag)) {
                    return new RecyclerItemBinding3(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_sleep_tips is invalid. Received: " + tag);
            case 113:
                if ("layout/dialog_smell_activity_0".equals(tag)) {
                    return new TwoTextLayoutBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_smell_activity is invalid. Received: " + tag);
            case 114:
                if ("layout/dialog_smell_fun_0".equals(tag)) {
                    return new TwoTextBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_smell_fun is invalid. Received: " + tag);
            case 115:
                if ("layout/dialog_sure_create_team_0".equals(tag)) {
                    return new ItemHeaderBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_sure_create_team is invalid. Received: " + tag);
            case 116:
                if ("layout/dialog_tec_choice_device_0".equals(tag)) {
                    return new RecyclerListBinding3(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_tec_choice_device is invalid. Received: " + tag);
            case 117:
                if ("layout/dialog_time_limit_0".equals(tag)) {
                    return new SeekBarPanelBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_time_limit is invalid. Received: " + tag);
            // fragment_add_device is local id 118, and (118 - 1) / 50 = 2. Fragment layouts share
            // this block with dialogs because the split is numeric.
            case 118:
                if ("layout/fragment_add_device_0".equals(tag)) {
                    return new DetailItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_add_device is invalid. Received: " + tag);
            case 119:
                if ("layout/fragment_ai_0".equals(tag)) {
                    return new DetailPageBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_ai is invalid. Received: " + tag);
            case 120:
                if ("layout/fragment_apply_list_0".equals(tag)) {
                    return new RefreshListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_apply_list is invalid. Received: " + tag);
            case 121:
                if ("layout/fragment_challenge_list_0".equals(tag)) {
                    return new TitleListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_challenge_list is invalid. Received: " + tag);
            case 122:
                if ("layout/fragment_exchange_0".equals(tag)) {
                    return new RefreshListLayoutBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_exchange is invalid. Received: " + tag);
            case 123:
                if ("layout/fragment_good_img_0".equals(tag)) {
                    return new RecyclerItemBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_good_img is invalid. Received: " + tag);
            case 124:
                if ("layout/fragment_health_0".equals(tag)) {
                    return new TabPagerBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_health is invalid. Received: " + tag);
            case 125:
                if ("layout/fragment_heart_cuff_0".equals(tag)) {
                    return new ThreeTextRowBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_heart_cuff is invalid. Received: " + tag);
            case 126:
                if ("layout/fragment_heart_phone_0".equals(tag)) {
                    return new TripleTextBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_heart_phone is invalid. Received: " + tag);
            // fragment_heartrate (127) builds a WebPageBindingImpl, while activity_statistics_web
            // (77) in the previous block builds WebPageBinding2. Classes with similar names are
            // tied to different ids and different blocks.
            case 127:
                if ("layout/fragment_heartrate_0".equals(tag)) {
                    return new WebPageBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_heartrate is invalid. Received: " + tag);
            case 128:
                if ("layout/fragment_home_discovery_0".equals(tag)) {
                    return new SwipeWebBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_home_discovery is invalid. Received: " + tag);
            case 129:
                if ("layout/fragment_hot_sale_0".equals(tag)) {
                    return new RecyclerListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_hot_sale is invalid. Received: " + tag);
            case 130:
                if ("layout/fragment_meditation_0".equals(tag)) {
                    return new RefreshScrollBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_meditation is invalid. Received: " + tag);
            case 131:
                if ("layout/fragment_music_list_0".equals(tag)) {
                    return new RefreshRecyclerImplBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_music_list is invalid. Received: " + tag);
            case 132:
                if ("layout/fragment_page_lover_0".equals(tag)) {
                    return new ProfileDetailBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_page_lover is invalid. Received: " + tag);
            case 133:
                if ("layout/fragment_page_sport_0".equals(tag)) {
                    return new TasksItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_page_sport is invalid. Received: " + tag);
            case 134:
                if ("layout/fragment_settings_0".equals(tag)) {
                    return new ProfileDetailBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
            case 135:
                if ("layout/fragment_sleep_0".equals(tag)) {
                    return new FragmentSleepDetailBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_sleep is invalid. Received: " + tag);
            case 136:
                if ("layout/fragment_sleep_msg_list_0".equals(tag)) {
                    return new SleepDurationsImplBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_sleep_msg_list is invalid. Received: " + tag);
            case 137:
                if ("layout/fragment_sport_0".equals(tag)) {
                    return new HomeDashboardBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_sport is invalid. Received: " + tag);
            case 138:
                if ("layout/fragment_temperature_0".equals(tag)) {
                    return new MainTabsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_temperature is invalid. Received: " + tag);
            case 139:
                if ("layout/fragment_temperature_cuff_0".equals(tag)) {
                    return new TripleTextBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_temperature_cuff is invalid. Received: " + tag);
            // item_ai_jewelry at local id 140 is still in block 2, since (140 - 1) / 50 = 2. Item
            // layouts move to createItemBinding only from local id 151 on.
            case 140:
                if ("layout/item_ai_jewelry_0".equals(tag)) {
                    return new BatteryBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_ai_jewelry is invalid. Received: " + tag);
            case 141:
                if ("layout/item_alarm_0".equals(tag)) {
                    return new ImageTextBindingImpl2(component, view);
                }
                throw new IllegalArgumentException("The tag for item_alarm is invalid. Received: " + tag);
            case 142:
                if ("layout/item_all_notice_0".equals(tag)) {
                    return new ProfileInfoBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_all_notice is invalid. Received: " + tag);
            case 143:
                if ("layout/item_apply_person_0".equals(tag)) {
                    return new CircleAvatarBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_apply_person is invalid. Received: " + tag);
            case 144:
                if ("layout/item_apply_record_0".equals(tag)) {
                    return new HomeMenuBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_apply_record is invalid. Received: " + tag);
            case 145:
                if ("layout/item_energy_number_0".equals(tag)) {
                    return new TripleTextItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_energy_number is invalid. Received: " + tag);
            case 146:
                if ("layout/item_exchange_good_0".equals(tag)) {
                    return new AvatarItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_exchange_good is invalid. Received: " + tag);
            case 147:
                if ("layout/item_going_game_0".equals(tag)) {
                    return new InfoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_going_game is invalid. Received: " + tag);
            case 148:
                if ("layout/item_good_pic_0".equals(tag)) {
                    return new PhotoViewBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for item_good_pic is invalid. Received: " + tag);
            case 149:
                if ("layout/item_heart_record_0".equals(tag)) {
                    return new LinearItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_heart_record is invalid. Received: " + tag);
            // Case 150 is the last id in block 2, since (150 - 1) / 50 = 2. item_main_bounty_game
            // at 151 divides to 3 instead.
            case 150:
                if ("layout/item_income_record_0".equals(tag)) {
                    return new RelativeTextBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_income_record is invalid. Received: " + tag);
        }
        // Not reached for the ids 101 to 150 in the table, since each has a case. Any other id
        // routed here returns null to getDataBinder, which passes it on unchanged.
        return null;
    }

    /**
     * Serves the final block, local ids 151 to 170, so its switch has 20 cases rather than 50.
     * getDataBinder would also route ids 171 to 200 here, but with no case for them this method
     * would return null.
     */
    private final ViewDataBinding createItemBinding(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
        switch(localizedLayoutId) {
            // Trace: item_main_bounty_game reads back 151, and (151 - 1) / 50 = 3. A root tagged
            // "layout/item_main_bounty_game_0" yields a new SixViewItemBinding.
            case 151:
                if ("layout/item_main_bounty_game_0".equals(tag)) {
                    return new SixViewItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_main_bounty_game is invalid. Received: " + tag);
            case 152:
                if ("layout/item_main_sport_game_0".equals(tag)) {
                    return new DetailCardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_main_sport_game is invalid. Received: " + tag);
            case 153:
                if ("layout/item_meditation_0".equals(tag)) {
                    return new AvatarItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_meditation is invalid. Received: " + tag);
            case 154:
                if ("layout/item_mission_0".equals(tag)) {
                    return new LinearTextItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_mission is invalid. Received: " + tag);
            case 155:
                if ("layout/item_music_0".equals(tag)) {
                    return new ProgressItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_music is invalid. Received: " + tag);
            case 156:
                if ("layout/item_no_feel_tec_0".equals(tag)) {
                    return new AvatarCardBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for item_no_feel_tec is invalid. Received: " + tag);
            case 157:
                if ("layout/item_order_0".equals(tag)) {
                    return new DetailCardImplBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_order is invalid. Received: " + tag);
            case 158:
                if ("layout/item_sign_0".equals(tag)) {
                    return new CardItemImplBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_sign is invalid. Received: " + tag);
            case 159:
                if ("layout/item_sleep_duration_0".equals(tag)) {
                    return new ItemSwitchBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_sleep_duration is invalid. Received: " + tag);
            case 160:
                if ("layout/item_sleep_percent_0".equals(tag)) {
                    return new SleepStagePercentBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_sleep_percent is invalid. Received: " + tag);
            case 161:
                if ("layout/item_sleep_quarter_0".equals(tag)) {
                    return new ItemSleepTextBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_sleep_quarter is invalid. Received: " + tag);
            case 162:
                if ("layout/item_sport_game_0".equals(tag)) {
                    return new ProfileCardBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for item_sport_game is invalid. Received: " + tag);
            case 163:
                if ("layout/item_temperature_record_0".equals(tag)) {
                    return new SimpleRowBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for item_temperature_record is invalid. Received: " + tag);
            // The layout_ entries 164 to 168 share this block with the item_ and window_ layouts.
            // Block membership comes only from the local id.
            case 164:
                if ("layout/layout_empty_sleep_record_0".equals(tag)) {
                    return new StatsCardBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_empty_sleep_record is invalid. Received: " + tag);
            case 165:
                if ("layout/layout_sleep_analyze_0".equals(tag)) {
                    return new OrderDetailItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_sleep_analyze is invalid. Received: " + tag);
            case 166:
                if ("layout/layout_sleep_have_data_0".equals(tag)) {
                    return new SleepStatusBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_sleep_have_data is invalid. Received: " + tag);
            case 167:
                if ("layout/layout_sleep_situation_0".equals(tag)) {
                    return new ItemDetailBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_sleep_situation is invalid. Received: " + tag);
            case 168:
                if ("layout/layout_time_selector_0".equals(tag)) {
                    return new AlarmEditBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_time_selector is invalid. Received: " + tag);
            case 169:
                if ("layout/window_love_cmd_layout_0".equals(tag)) {
                    return new FrameBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for window_love_cmd_layout is invalid. Received: " + tag);
            // Case 170 is the highest local id, and (170 - 1) / 50 = 3 keeps it in this block.
            case 170:
                if ("layout/window_new_video_0".equals(tag)) {
                    return new VideoPlayerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for window_new_video is invalid. Received: " + tag);
        }
        // Returned only for a local id without a case. With the current table that would need an
        // id from 171 to 200, and the table holds none.
        return null;
    }

    /**
     * Entry point for a single root view. It maps layoutId to a local id, requires a non-null tag
     * on the root, picks a creator by block and returns what that creator returns. The result is
     * null when layoutId is not in the table. Otherwise it is a new binding, or an exception for a
     * missing or non-matching tag.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get does a binary search over the sorted keys and returns 0 when layoutId
        // was never put. Any layout not listed in the static block therefore gives 0 here.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Only positive local ids are handled. On 0 the method skips the tag read and every
        // creator, and falls through to return null without touching the view.
        if(localizedLayoutId > 0) {
            // The tag is read once and handed to the creator. Each creator compares it with its
            // expected "layout/<name>_0" literal and never calls getTag itself.
            Object tag = view.getTag();
            // This null check runs before block selection, so it applies to every block. A creator
            // never sees a null tag, and the equals calls never run against null.
            if(tag == null) {
                // A listed layout with an untagged root fails with a plain RuntimeException, not
                // IllegalArgumentException. Callers see a different exception type for "no tag"
                // than for "wrong tag".
                throw new RuntimeException("view must have a tag");
            }
            // each creator method handles a block of 50 consecutive ids
            switch((localizedLayoutId - 1) / 50) {
                // Integer division groups local ids: 1 to 50 give 0, 51 to 100 give 1, 101 to 150
                // give 2, and 151 to 200 give 3. Subtracting 1 first keeps 50 in block 0. Without
                // it, 50 / 50 = 1 would send that id to createMoreActivityBinding, which has no
                // case 50 and would return null.
                case 0: {
                    return createActivityBinding(component, view, localizedLayoutId, tag);
                }
                // Block 1 example: activity_start_up_new has local id 75, and 74 / 50 = 1, so
                // createMoreActivityBinding builds its PercentImageBindingImpl.
                case 1: {
                    return createMoreActivityBinding(component, view, localizedLayoutId, tag);
                }
                // Block 2 example: fragment_meditation has local id 130, and 129 / 50 = 2, so
                // createDialogFragmentBinding builds its RefreshScrollBinding.
                case 2: {
                    return createDialogFragmentBinding(component, view, localizedLayoutId, tag);
                }
                // Block 3 example: item_sleep_percent has local id 160, and 159 / 50 = 3. A
                // quotient of 4 or more matches no case, leaves the switch and reaches the final
                // return null.
                case 3: {
                    return createItemBinding(component, view, localizedLayoutId, tag);
                }
            }
        }
        // Reached for layout ids not in the table and for any quotient not matched above. A
        // creator's own null result is returned from inside its case instead of arriving here.
        return null;
    }

    /**
     * Overload for a layout given as several root views. A null or empty array returns null at
     * once. For a listed layoutId only views[0] is checked, and a null tag there throws
     * RuntimeException. Every other path, listed or not, returns null, because no creator is
     * called from this method.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // The length test runs before views[0] is indexed, so an empty array returns null instead
        // of raising ArrayIndexOutOfBoundsException. A null array is caught by the first operand
        // before length is read.
        if(views == null || views.length == 0) {
            return null;
        }
        // Same renumbering as the single-view overload: 0 means layoutId is not in
        // INTERNAL_LAYOUT_ID_LOOKUP, and the tag is then never read.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is read; later elements of views are not examined, not
            // even for null.
            Object tag = views[0].getTag();
            if(tag == null) {
                // Same failure as the single-view overload. A listed layout whose first root has
                // no tag throws instead of reaching the null below.
                throw new RuntimeException("view must have a tag");
            }
        }
        // Both the unlisted-layout path and the tagged, listed-layout path end here with null.
        return null;
    }

    /**
     * Returns two mappers: a new instance of this class and the baseAdapters mapper from the
     * androidx databinding library. A new ArrayList is built on each call, so a caller that
     * modifies it does not affect the list returned by later calls.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Initial capacity 2 matches the two add calls below, so the backing array is never grown.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        // The fully qualified name refers to this same class. The new instance shares every table
        // with the current one, because all the tables are static.
        result.add(new com.evvitix.android.DataBinderMapperImpl());
        // Qualified in full because this class has the same simple name, DataBinderMapperImpl, so
        // it cannot be imported alongside this class's own name.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Reverse lookup from a view tag string of the form "layout/<name>_0" to its R.layout id. A
     * null tag returns 0 before the map is touched; an unknown string also returns 0. The first
     * call loads InnerLayoutIdLookup and runs its static block.
     */
    @Override
    public int getLayoutId(String tag) {
        // HashMap would accept a null key, but returning early here keeps null out of the lookup
        // and gives it the same 0 result as an unknown tag.
        if (tag == null) {
            return 0;
        }
        // tmpVal is kept boxed so that a missing key, which HashMap.get reports as null, can be
        // told apart from a stored id.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // Unboxing a null Integer would throw NullPointerException, so the conditional returns 0
        // instead. For example, "layout/activity_web_0" returns R.layout.activity_web, while
        // "layout/activity_web_1" is absent and returns 0.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Maps a local variable id to its name through InnerBrLookup. Only id 0 is stored, giving
     * "_all".
     */
    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for a key that was never put. Any localId other than 0
        // therefore makes this method return null, passed on unchanged.
        return InnerBrLookup.sKeys.get(localId);
    }

    /**
     * Holder class: its static table is built when convertBrIdToString first reads sKeys, not when
     * DataBinderMapperImpl itself is loaded. If that method is never called, the table is never
     * filled.
     */
    private static class InnerBrLookup {
        /**
         * Capacity 1 matches the single entry put below, so the SparseArray never grows.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(1);
        static {
            // Id 0 is the only key, so the lookup returns a name for 0 and null for every other
            // id.
            sKeys.put(0, "_all");
        }
    }

    /**
     * Holder class for the tag-to-layout map. As with InnerBrLookup, its static block runs only
     * when getLayoutId first reads sKeys, so the 170 entries are built lazily and only once.
     */
    private static class InnerLayoutIdLookup {
        /**
         * Initial capacity 170 is rounded up by HashMap to a table of 256 buckets. At the default
         * 0.75 load factor that table resizes only after 192 entries, so putting these 170 entries
         * never triggers a rehash.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(170);
        static {
            // Each key is the same literal the matching creator case compares with the root tag.
            // Each value is the same R.layout id used as a key in INTERNAL_LAYOUT_ID_LOOKUP. So
            // getLayoutId("layout/activity_365_center_0"), followed by getDataBinder with that id
            // and a view with that tag, reaches case 1 of createActivityBinding and returns a
            // WebViewBinding2.
            sKeys.put("layout/activity_365_center_0", R.layout.activity_365_center);
            sKeys.put("layout/activity_add_cmd_0", R.layout.activity_add_cmd);
            sKeys.put("layout/activity_add_tec_0", R.layout.activity_add_tec);
            sKeys.put("layout/activity_alarm_0", R.layout.activity_alarm);
            sKeys.put("layout/activity_all_notice_0", R.layout.activity_all_notice);
            sKeys.put("layout/activity_apply_game_0", R.layout.activity_apply_game);
            sKeys.put("layout/activity_apply_record_0", R.layout.activity_apply_record);
            sKeys.put("layout/activity_apply_record_detail_0", R.layout.activity_apply_record_detail);
            sKeys.put("layout/activity_barturn_0", R.layout.activity_barturn);
            sKeys.put("layout/activity_bounty_detail_web_0", R.layout.activity_bounty_detail_web);
            sKeys.put("layout/activity_break_up_0", R.layout.activity_break_up);
            sKeys.put("layout/activity_cmd_list_0", R.layout.activity_cmd_list);
            sKeys.put("layout/activity_create_group_0", R.layout.activity_create_group);
            sKeys.put("layout/activity_diamond_draw_0", R.layout.activity_diamond_draw);
            sKeys.put("layout/activity_diamond_record_0", R.layout.activity_diamond_record);
            sKeys.put("layout/activity_exchange_place_0", R.layout.activity_exchange_place);
            sKeys.put("layout/activity_game_process_0", R.layout.activity_game_process);
            sKeys.put("layout/activity_general_fragment_0", R.layout.activity_general_fragment);
            sKeys.put("layout/activity_good_detail_0", R.layout.activity_good_detail);
            sKeys.put("layout/activity_group_search_result_0", R.layout.activity_group_search_result);
            sKeys.put("layout/activity_health_behavior_0", R.layout.activity_health_behavior);
            sKeys.put("layout/activity_health_born_0", R.layout.activity_health_born);
            sKeys.put("layout/activity_health_food_0", R.layout.activity_health_food);
            sKeys.put("layout/activity_health_gender_0", R.layout.activity_health_gender);
            sKeys.put("layout/activity_health_height_0", R.layout.activity_health_height);
            sKeys.put("layout/activity_health_info_0", R.layout.activity_health_info);
            sKeys.put("layout/activity_health_weight_0", R.layout.activity_health_weight);
            sKeys.put("layout/activity_heart_record_0", R.layout.activity_heart_record);
            sKeys.put("layout/activity_inner_fun_0", R.layout.activity_inner_fun);
            sKeys.put("layout/activity_invite_friends_0", R.layout.activity_invite_friends);
            sKeys.put("layout/activity_invite_record_0", R.layout.activity_invite_record);
            sKeys.put("layout/activity_login_by_wechat_0", R.layout.activity_login_by_wechat);
            sKeys.put("layout/activity_login_new_0", R.layout.activity_login_new);
            sKeys.put("layout/activity_login_or_regist_0", R.layout.activity_login_or_regist);
            sKeys.put("layout/activity_lucky_money_0", R.layout.activity_lucky_money);
            sKeys.put("layout/activity_meditation_0", R.layout.activity_meditation);
            sKeys.put("layout/activity_mission_0", R.layout.activity_mission);
            sKeys.put("layout/activity_music_0", R.layout.activity_music);
            sKeys.put("layout/activity_my_another_0", R.layout.activity_my_another);
            sKeys.put("layout/activity_my_exchange_0", R.layout.activity_my_exchange);
            sKeys.put("layout/activity_my_partner_0", R.layout.activity_my_partner);
            sKeys.put("layout/activity_my_wallet_0", R.layout.activity_my_wallet);
            sKeys.put("layout/activity_new_video_list_0", R.layout.activity_new_video_list);
            sKeys.put("layout/activity_new_welcome_0", R.layout.activity_new_welcome);
            sKeys.put("layout/activity_no_feel_0", R.layout.activity_no_feel);
            sKeys.put("layout/activity_order_center_0", R.layout.activity_order_center);
            sKeys.put("layout/activity_order_detail_0", R.layout.activity_order_detail);
            sKeys.put("layout/activity_pay_apply_0", R.layout.activity_pay_apply);
            sKeys.put("layout/activity_pay_choice_0", R.layout.activity_pay_choice);
            sKeys.put("layout/activity_pay_success_0", R.layout.activity_pay_success);
            // Put order does not change HashMap lookups. Because this list follows the order of
            // INTERNAL_LAYOUT_ID_LOOKUP, an entry can be checked against its local id by position;
            // activity_planet here is the 51st put and pairs with local id 51 there.
            sKeys.put("layout/activity_planet_0", R.layout.activity_planet);
            sKeys.put("layout/activity_playing_video_new_0", R.layout.activity_playing_video_new);
            sKeys.put("layout/activity_privacy_0", R.layout.activity_privacy);
            sKeys.put("layout/activity_rank_sleep_0", R.layout.activity_rank_sleep);
            sKeys.put("layout/activity_receive_address_0", R.layout.activity_receive_address);
            sKeys.put("layout/activity_regist_or_forget_0", R.layout.activity_regist_or_forget);
            sKeys.put("layout/activity_responed_sweet_0", R.layout.activity_responed_sweet);
            sKeys.put("layout/activity_safe_0", R.layout.activity_safe);
            sKeys.put("layout/activity_search_group_0", R.layout.activity_search_group);
            sKeys.put("layout/activity_select_week_0", R.layout.activity_select_week);
            sKeys.put("layout/activity_send_amap_location_0", R.layout.activity_send_amap_location);
            sKeys.put("layout/activity_send_google_location_0", R.layout.activity_send_google_location);
            sKeys.put("layout/activity_share_sleep_0", R.layout.activity_share_sleep);
            sKeys.put("layout/activity_show_amap_location_0", R.layout.activity_show_amap_location);
            sKeys.put("layout/activity_show_google_location_0", R.layout.activity_show_google_location);
            sKeys.put("layout/activity_sleep_condition_0", R.layout.activity_sleep_condition);
            sKeys.put("layout/activity_sleep_data_source_select_0", R.layout.activity_sleep_data_source_select);
            sKeys.put("layout/activity_sleep_music_0", R.layout.activity_sleep_music);
            sKeys.put("layout/activity_sleep_setting_0", R.layout.activity_sleep_setting);
            sKeys.put("layout/activity_smell_black_0", R.layout.activity_smell_black);
            sKeys.put("layout/activity_smell_white_0", R.layout.activity_smell_white);
            sKeys.put("layout/activity_snap_0", R.layout.activity_snap);
            sKeys.put("layout/activity_snap_music_0", R.layout.activity_snap_music);
            sKeys.put("layout/activity_sport_game_0", R.layout.activity_sport_game);
            sKeys.put("layout/activity_start_up_new_0", R.layout.activity_start_up_new);
            sKeys.put("layout/activity_startup_0", R.layout.activity_startup);
            sKeys.put("layout/activity_statistics_web_0", R.layout.activity_statistics_web);
            sKeys.put("layout/activity_tec_detail_0", R.layout.activity_tec_detail);
            sKeys.put("layout/activity_temperature_record_0", R.layout.activity_temperature_record);
            sKeys.put("layout/activity_temperature_setting_0", R.layout.activity_temperature_setting);
            sKeys.put("layout/activity_test_chat_0", R.layout.activity_test_chat);
            sKeys.put("layout/activity_today_sleep_detail_0", R.layout.activity_today_sleep_detail);
            sKeys.put("layout/activity_tool_0", R.layout.activity_tool);
            sKeys.put("layout/activity_wallet_record_0", R.layout.activity_wallet_record);
            sKeys.put("layout/activity_web_0", R.layout.activity_web);
            sKeys.put("layout/activity_web_good_0", R.layout.activity_web_good);
            sKeys.put("layout/activity_web_invite_0", R.layout.activity_web_invite);
            sKeys.put("layout/activity_withdraw_0", R.layout.activity_withdraw);
            // child_heart_record and child_temperature_record are looked up here the same way as
            // any activity tag. getLayoutId ignores blocks and name prefixes entirely.
            sKeys.put("layout/child_heart_record_0", R.layout.child_heart_record);
            sKeys.put("layout/child_temperature_record_0", R.layout.child_temperature_record);
            sKeys.put("layout/dialog_365_activity_0", R.layout.dialog_365_activity);
            sKeys.put("layout/dialog_365_close_0", R.layout.dialog_365_close);
            sKeys.put("layout/dialog_365_get_0", R.layout.dialog_365_get);
            sKeys.put("layout/dialog_activity_failed_0", R.layout.dialog_activity_failed);
            sKeys.put("layout/dialog_activity_reward_0", R.layout.dialog_activity_reward);
            sKeys.put("layout/dialog_adjust_sleep_0", R.layout.dialog_adjust_sleep);
            sKeys.put("layout/dialog_bind_love_0", R.layout.dialog_bind_love);
            sKeys.put("layout/dialog_bind_wechat_0", R.layout.dialog_bind_wechat);
            sKeys.put("layout/dialog_bounty_share_0", R.layout.dialog_bounty_share);
            sKeys.put("layout/dialog_buy_0", R.layout.dialog_buy);
            // All keys are distinct strings, so no put overwrites another. A repeated key would
            // silently replace the earlier layout id, and getLayoutId would then return only the
            // later one.
            sKeys.put("layout/dialog_challenge_apply_0", R.layout.dialog_challenge_apply);
            sKeys.put("layout/dialog_challenge_intro_0", R.layout.dialog_challenge_intro);
            sKeys.put("layout/dialog_chose_bounty_0", R.layout.dialog_chose_bounty);
            sKeys.put("layout/dialog_chose_device_0", R.layout.dialog_chose_device);
            sKeys.put("layout/dialog_chose_light_0", R.layout.dialog_chose_light);
            sKeys.put("layout/dialog_create_success_0", R.layout.dialog_create_success);
            sKeys.put("layout/dialog_energy_intro_0", R.layout.dialog_energy_intro);
            sKeys.put("layout/dialog_get_energy_0", R.layout.dialog_get_energy);
            sKeys.put("layout/dialog_music_limit_0", R.layout.dialog_music_limit);
            sKeys.put("layout/dialog_sign_intro_0", R.layout.dialog_sign_intro);
            sKeys.put("layout/dialog_sign_success_0", R.layout.dialog_sign_success);
            sKeys.put("layout/dialog_sleep_tips_0", R.layout.dialog_sleep_tips);
            sKeys.put("layout/dialog_smell_activity_0", R.layout.dialog_smell_activity);
            sKeys.put("layout/dialog_smell_fun_0", R.layout.dialog_smell_fun);
            sKeys.put("layout/dialog_sure_create_team_0", R.layout.dialog_sure_create_team);
            sKeys.put("layout/dialog_tec_choice_device_0", R.layout.dialog_tec_choice_device);
            sKeys.put("layout/dialog_time_limit_0", R.layout.dialog_time_limit);
            // fragment_add_device maps back to R.layout.fragment_add_device. That id reads local
            // id 118 in INTERNAL_LAYOUT_ID_LOOKUP and reaches the DetailItemBinding case in
            // createDialogFragmentBinding.
            sKeys.put("layout/fragment_add_device_0", R.layout.fragment_add_device);
            sKeys.put("layout/fragment_ai_0", R.layout.fragment_ai);
            sKeys.put("layout/fragment_apply_list_0", R.layout.fragment_apply_list);
            sKeys.put("layout/fragment_challenge_list_0", R.layout.fragment_challenge_list);
            sKeys.put("layout/fragment_exchange_0", R.layout.fragment_exchange);
            sKeys.put("layout/fragment_good_img_0", R.layout.fragment_good_img);
            sKeys.put("layout/fragment_health_0", R.layout.fragment_health);
            sKeys.put("layout/fragment_heart_cuff_0", R.layout.fragment_heart_cuff);
            sKeys.put("layout/fragment_heart_phone_0", R.layout.fragment_heart_phone);
            sKeys.put("layout/fragment_heartrate_0", R.layout.fragment_heartrate);
            sKeys.put("layout/fragment_home_discovery_0", R.layout.fragment_home_discovery);
            sKeys.put("layout/fragment_hot_sale_0", R.layout.fragment_hot_sale);
            sKeys.put("layout/fragment_meditation_0", R.layout.fragment_meditation);
            sKeys.put("layout/fragment_music_list_0", R.layout.fragment_music_list);
            sKeys.put("layout/fragment_page_lover_0", R.layout.fragment_page_lover);
            sKeys.put("layout/fragment_page_sport_0", R.layout.fragment_page_sport);
            sKeys.put("layout/fragment_settings_0", R.layout.fragment_settings);
            sKeys.put("layout/fragment_sleep_0", R.layout.fragment_sleep);
            sKeys.put("layout/fragment_sleep_msg_list_0", R.layout.fragment_sleep_msg_list);
            sKeys.put("layout/fragment_sport_0", R.layout.fragment_sport);
            sKeys.put("layout/fragment_temperature_0", R.layout.fragment_temperature);
            sKeys.put("layout/fragment_temperature_cuff_0", R.layout.fragment_temperature_cuff);
            sKeys.put("layout/item_ai_jewelry_0", R.layout.item_ai_jewelry);
            sKeys.put("layout/item_alarm_0", R.layout.item_alarm);
            sKeys.put("layout/item_all_notice_0", R.layout.item_all_notice);
            sKeys.put("layout/item_apply_person_0", R.layout.item_apply_person);
            sKeys.put("layout/item_apply_record_0", R.layout.item_apply_record);
            sKeys.put("layout/item_energy_number_0", R.layout.item_energy_number);
            sKeys.put("layout/item_exchange_good_0", R.layout.item_exchange_good);
            sKeys.put("layout/item_going_game_0", R.layout.item_going_game);
            sKeys.put("layout/item_good_pic_0", R.layout.item_good_pic);
            sKeys.put("layout/item_heart_record_0", R.layout.item_heart_record);
            sKeys.put("layout/item_income_record_0", R.layout.item_income_record);
            // Tags for block 3 layouts start here. The value for "layout/item_main_bounty_game_0"
            // is the layout id that INTERNAL_LAYOUT_ID_LOOKUP turns into 151.
            sKeys.put("layout/item_main_bounty_game_0", R.layout.item_main_bounty_game);
            sKeys.put("layout/item_main_sport_game_0", R.layout.item_main_sport_game);
            sKeys.put("layout/item_meditation_0", R.layout.item_meditation);
            sKeys.put("layout/item_mission_0", R.layout.item_mission);
            sKeys.put("layout/item_music_0", R.layout.item_music);
            sKeys.put("layout/item_no_feel_tec_0", R.layout.item_no_feel_tec);
            sKeys.put("layout/item_order_0", R.layout.item_order);
            sKeys.put("layout/item_sign_0", R.layout.item_sign);
            sKeys.put("layout/item_sleep_duration_0", R.layout.item_sleep_duration);
            sKeys.put("layout/item_sleep_percent_0", R.layout.item_sleep_percent);
            sKeys.put("layout/item_sleep_quarter_0", R.layout.item_sleep_quarter);
            sKeys.put("layout/item_sport_game_0", R.layout.item_sport_game);
            sKeys.put("layout/item_temperature_record_0", R.layout.item_temperature_record);
            sKeys.put("layout/layout_empty_sleep_record_0", R.layout.layout_empty_sleep_record);
            sKeys.put("layout/layout_sleep_analyze_0", R.layout.layout_sleep_analyze);
            sKeys.put("layout/layout_sleep_have_data_0", R.layout.layout_sleep_have_data);
            sKeys.put("layout/layout_sleep_situation_0", R.layout.layout_sleep_situation);
            sKeys.put("layout/layout_time_selector_0", R.layout.layout_time_selector);
            sKeys.put("layout/window_love_cmd_layout_0", R.layout.window_love_cmd_layout);
            // Last of the 170 entries. A layout listed in INTERNAL_LAYOUT_ID_LOOKUP with a creator
            // case but no tag here would still bind through getDataBinder, yet getLayoutId would
            // return 0 for its tag.
            sKeys.put("layout/window_new_video_0", R.layout.window_new_video);
        }
    }
}
