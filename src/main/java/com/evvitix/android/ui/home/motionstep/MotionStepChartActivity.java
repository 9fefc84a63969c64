/*
 * Shows a step, distance and calorie summary above a three-page chart pager, and shares the
 * selected page through a shortened link. Tab clicks switch the pager and copy the chosen page's
 * steps, range and date label into fields that the share action reads later. A broadcast receiver
 * is registered in onResume and unregistered in onPause, so step-data broadcasts only reach a
 * visible activity. Sharing builds a long URL from MotionShareHelper's data and asks a task for a
 * short URL. When the task's JSON result arrives, onTaskResult hands the short link back to the
 * same helper to share.
 */
package com.evvitix.android.ui.home.motionstep;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.evvitix.android.R;
import com.evvitix.android.base.BaseActivity;
import com.evvitix.android.base.RequestParams;
import com.evvitix.android.model.MotionShareData;
import com.evvitix.android.model.StepDistanceCalorie;
import com.evvitix.android.utils.AppUtils;
import com.evvitix.android.utils.DensityUtils;
import com.evvitix.android.utils.ImageUtils;
import com.evvitix.android.utils.LanguageUtils;
import com.evvitix.android.utils.Logger;
import com.evvitix.android.utils.task.ApiTask;
import com.evvitix.android.utils.task.TaskExecutor;
import com.evvitix.android.utils.task.TaskType;
import com.evvitix.android.widget.CustomViewPager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MotionStepChartActivity extends BaseActivity {

	/**
	 * Static, so one pager reference is shared by every instance of this activity and is replaced
	 * by each onCreate.
	 */
	public static CustomViewPager pager;
	ChartPage firstPage;
	ChartPage secondPage;
	ChartPage thirdPage;
	List<Fragment> fragments;
	/**
	 * Starts at -1 so the first finishUpdate always records a real page index.
	 */
	int lastPageIndex = -1;
	/**
	 * These three fields hold the values of the page last chosen through a tab. currentDateLabel
	 * stays null until a tab is clicked, and the share button does nothing while it is null.
	 */
	String currentRange;
	int currentSteps = 0;
	String currentDateLabel;
	private ColorStateList normalTextColor; // 默认的不选中的颜色
	private ColorStateList selectedTextColor; // 默认的选中的颜色
	/**
	 * Created once per activity so that the same instance is registered in onResume and
	 * unregistered in onPause.
	 */
	private final BroadcastReceiver stepDataReceiver =
	new StepDataReceiver(this);
	private int screenWidth;
	private MotionShareHelper shareHelper;

	private void initViews() {
		WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		screenWidth = wm.getDefaultDisplay().getWidth();
		findViewById(R.id.share_view).setOnClickListener(this);
		findViewById(R.id.title_bar_back).setOnClickListener(this);
		normalTextColor = getResources().getColorStateList(R.color.home_bottom_tab_text_normal);
		selectedTextColor = getResources().getColorStateList(R.color.home_bottom_tab_text_selected);
		pager = findViewById(R.id.pager);
		// A limit of 3 keeps all three pages alive, so their getters still return data after
		// switching tabs.
		pager.setOffscreenPageLimit(3);
		pager.setNoScroll(true);
		fragments = new ArrayList<>();
		// Page types 0, 1 and 2 sit at list positions 0, 1 and 2, matching tab buttons main_btn_0
		// to main_btn_2.
		firstPage = new ChartPage.Builder()
		.setPageType(0)
		.build();
		secondPage = new ChartPage.Builder()
		.setPageType(1)
		.build();
		thirdPage = new ChartPage.Builder()
		.setPageType(2)
		.build();
		fragments.add(firstPage);
		fragments.add(secondPage);
		fragments.add(thirdPage);
		pager.setAdapter(new ChartPagerAdapter(getSupportFragmentManager()));
		pager.addOnPageChangeListener(new PageChangeListener(this));
		// Tabs are looked up by resource name, so the layout must define main_btn_0 through
		// main_btn_2.
		for (int i = 0; i < 3; i++) {
			findViewById(getResources().getIdentifier("main_btn_" + i, "id", getPackageName()))
			.setOnClickListener(this);
		}
		// Until a tab is chosen, the summary shows the locally stored step count.
		showStepData(LanguageUtils.getStepCount(this));
	}

	private static IntentFilter createReceiverFilter() {
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("STEP_DATA_CHART_SHOW");
		return intentFilter;
	}

	/**
	 * The result comes back through onTaskResult as a JSON object carrying a shortUrl field.
	 */
	private void requestShortUrl(String longUrl) {
		Logger.debug("LoveTalkTAG", "requestShortURL" + " => " + longUrl);
		showLoading(R.string.create_share_link_gap);
		TaskType taskType = TaskType.TASK_TYPE_ShortURLCreate;
		RequestParams.RequestParamsBuilder builder = new RequestParams.RequestParamsBuilder()
		.add("urlLong", longUrl);
		ApiTask task = new ApiTask(taskType, builder.build(), this);
		TaskExecutor.execute(task);
	}

	/**
	 * The tab at the given index gets the selected background and text color, and the others are
	 * reset. An index outside 0 to 2 clears all three.
	 */
	final void updateTabs(int index) {
		for (int i = 0; i < 3; i++) {
			int tabIconId = getResources().getIdentifier("main_btn_icon_" + i, "id", getPackageName());
			int tabTextId = getResources().getIdentifier("main_tx_" + i, "id", getPackageName());
			if (index == i) {
				findViewById(tabIconId).setBackgroundResource(R.drawable.motion_tab_selected);
				((TextView) findViewById(tabTextId)).setTextColor(selectedTextColor);
			} else {
				findViewById(tabIconId).setBackgroundResource(R.color.transparent);
				((TextView) findViewById(tabTextId)).setTextColor(normalTextColor);
			}
		}
	}

	/**
	 * DensityUtils derives the distance and calories from the step count. The distance is shown
	 * with two decimals in the default locale, for example 1.2345 becomes "1.23".
	 */
	final void showStepData(int steps) {
		StepDistanceCalorie data = new StepDistanceCalorie();
		data.step = steps;
		DensityUtils.fillCalorie(data);
		((TextView) findViewById(R.id.motion_step)).setText(Integer.toString(data.step));
		((TextView) findViewById(R.id.motion_kilometres)).setText(String.format("%.2f", data.KM));
		((TextView) findViewById(R.id.motion_calorie)).setText(Integer.toString(data.calorie));
	}

	@Override
	public void onTaskResult(TaskType type, Object result, boolean fromCache) {
		hideLoading();
		if (result instanceof Throwable) {
			showError(((Throwable) result).getMessage());
			return;
		}
		switch (type) {
			case TASK_TYPE_ShortURLCreate:
				// The link is shared only when shortUrl is present and non-empty. The share text
				// is used as the title and, with the link appended, as the message body.
				JSONObject json = (JSONObject) result;
				if (json.has("shortUrl") &&
				!TextUtils.isEmpty(json.optString("shortUrl"))) {

					String shortUrl = json.optString("shortUrl");
					String shareText = getString(R.string.share_fq_motion);
					UMWeb web = new UMWeb(shortUrl);
					// The share thumbnail is the app icon, compressed before it is wrapped.
					web.setThumb(new UMImage(this, ImageUtils.compressBitmap(AppUtils.getAppIcon())));
					shareHelper.share(shareText, shareText + shortUrl, shortUrl, web, this);
				} else {
					showErrorRes(R.string.create_share_link_error);
				}
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initHeader(R.layout.activity_motion_step_chart, -1, false);
		initViews();
	}

	@Override
	protected void onPause() {
		super.onPause();
		unregisterReceiver(stepDataReceiver);
	}

	@Override
	protected void onResume() {
		super.onResume();
		registerReceiver(stepDataReceiver, createReceiverFilter());
	}

	@Override
	public void onSingleClick(View view) {
		super.onSingleClick(view);
		switch (view.getId()) {
			case R.id.title_bar_back:
				onBackPressed();
				break;
			case R.id.share_view://进行分享
				if (currentDateLabel != null && !TextUtils.isEmpty(currentDateLabel)) {
					// The helper is kept in a field because onTaskResult uses it after the
					// short-link request returns. It captures the current page index and the page
					// values copied by the last tab click.
					shareHelper = new MotionShareHelper(this, 5,
					pager.getCurrentItem(), currentDateLabel, currentSteps, currentRange
					);
					MotionShareData shareData = shareHelper.getShareData();
					// The long URL carries each share-data field as a query parameter and is sent
					// exactly as built.
					String longUrl = "https://www.step-share.example/app/countstep/index.html?icon=" +
					shareData.url + "&sex=" + shareData.sex + "&dtype=" + shareData.dtype +
					"&ddate=" + shareData.ddata + "&stepc=" + shareData.stepc +
					"&name=" + shareData.name + "&language=" + shareData.language;
					requestShortUrl(longUrl);
				}
				break;
			case R.id.main_btn_0:
				// Each tab case jumps to its page without animation, copies that page's values for
				// sharing and refreshes the summary.
				pager.setCurrentItem(0, false);
				currentSteps = firstPage.getSteps();
				currentRange = firstPage.getRange();
				currentDateLabel = firstPage.getDateLabel();
				showStepData(currentSteps);
				break;
			case R.id.main_btn_1:
				pager.setCurrentItem(1, false);
				currentSteps = secondPage.getSteps();
				currentRange = secondPage.getRange();
				currentDateLabel = secondPage.getDateLabel();
				showStepData(currentSteps);
				break;
			case R.id.main_btn_2:
				pager.setCurrentItem(2, false);
				currentSteps = thirdPage.getSteps();
				currentRange = thirdPage.getRange();
				currentDateLabel = thirdPage.getDateLabel();
				showStepData(currentSteps);
				break;
		}
	}

	/**
	 * Serves the pages straight from the fragments list, so the list order decides the page
	 * positions.
	 */
	class ChartPagerAdapter extends androidx.fragment.app.x {

		public ChartPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			return fragments.get(position);
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			Object item = super.instantiateItem(container, position);
			// After recreation the fragment manager may hand back a restored page instead of
			// calling getItem, so the page fields follow the instance actually attached.
			if (item instanceof ChartPage) {
				ChartPage page = (ChartPage) item;
				// Replacing the list entry and the page field keeps getItem, the tab handlers and
				// the share data pointed at the fragment that is actually shown.
				fragments.set(position, page);
				if (position == 0) {
					firstPage = page;
				} else if (position == 1) {
					secondPage = page;
				} else if (position == 2) {
					thirdPage = page;
				}
			}
			return item;
		}

		@Override
		public void finishUpdate(ViewGroup container) {
			super.finishUpdate(container);
			// Records the current page after every adapter update.
			if (pager.getCurrentItem() != lastPageIndex) {
				lastPageIndex = pager.getCurrentItem();
			}
		}

		@Override
		public int getCount() {
			// Always three, since initViews adds exactly three pages.
			return fragments.size();
		}
	}
}
