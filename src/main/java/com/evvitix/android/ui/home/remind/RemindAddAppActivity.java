/*
 * Lets the user pick apps for notification reminders. onCreate parses the previously saved
 * selection from LanguageUtils, using an empty list when it is blank or unparsable, then builds
 * the list view and records the installed package names. requestAppTypes asks the server for
 * supported app types. onTaskResult parses the answer, preselects server apps that match saved
 * ones, drops apps whose package is not installed, and shows the rest with a confirm count. The
 * confirm button returns the selected apps with RESULT_OK.
 */
package com.evvitix.android.ui.home.remind;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.evvitix.android.R;
import com.evvitix.android.adapter.AppSelectAdapter;
import com.evvitix.android.base.BaseActivity;
import com.evvitix.android.base.RequestParams;
import com.evvitix.android.model.UserAppRmd;
import com.evvitix.android.utils.JsonUtils;
import com.evvitix.android.utils.LanguageUtils;
import com.evvitix.android.utils.common.TaskType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * 新增APP通知
 */
public class RemindAddAppActivity extends BaseActivity {

	AppSelectAdapter appAdapter;
	private ListView appListView;

	/**
	 * Keys are installed package names and every value is "local". It is read only through
	 * containsKey.
	 */
	private HashMap<String, String> installedPackages;
	/** 已存在的 */
	private List<UserAppRmd> savedApps;
	/**
	 * 服务端应用列表
	 */
	private List<UserAppRmd> serverApps;


	private void loadInstalledPackages() {
		this.installedPackages = new HashMap<>();
		List<PackageInfo> localPackageInfo = getPackageManager().getInstalledPackages(0);
		if (localPackageInfo != null) {
			for (int i = 0, length = localPackageInfo.size(); i < length; i++) {
				installedPackages.put(localPackageInfo.get(i).applicationInfo.packageName, "local");
			}
		}
	}

	private void initView() {
		this.setContentWithTitle(R.layout.activity_smart_secondary_remind,
				R.string.smart_remind_app_wechat);
		((TextView)this.findViewById(R.id.btn_right_textview)).setText(R.string.confirm);
		// The right button gets the activity itself as its listener, so its clicks arrive in
		// onSingleClick.
		this.findViewById(R.id.btn_right).setVisibility(View.VISIBLE);
		((TextView) this.findViewById(R.id.btn_right_textview)).setText(R.string.confirm);
		((TextView) this.findViewById(R.id.btn_right_textview)).setTextColor(getResources().getColor(R.color.high4));
		this.findViewById(R.id.btn_right).setOnClickListener(this);

		appListView = (ListView) findViewById(R.id.appListView);
		appListView.setOnItemClickListener(new AppItemClickListener(this));
		appAdapter = new AppSelectAdapter(this);
		appListView.setAdapter(appAdapter);
	}

	/**
	 * 请求支持应用类型列表
	 */
	@Override
	public void requestAppTypes() {
		RequestParams params = new RequestParams();
		params.put("evvitixId", LanguageUtils.getUserInfo(this).evvitixId);
		this.requestTask(TaskType.TASK_TYPE_QryAppType, params, this);
	}

	@Override
	public void onTaskResult(TaskType function, Object result,boolean b) {
		hideLoading();
		// An error result shows its message, and the list is left untouched.
		if (result instanceof Throwable) {
			showToast((((Throwable) result).getMessage()));
			return;
		}
		switch (function) {
			case TASK_TYPE_QryAppType:
				JSONObject jsonValue = (JSONObject) result;
				// When the field is missing or empty the method returns, leaving the adapter
				// unchanged.
				if (!jsonValue.has("appTypeInfoList")
						|| TextUtils.isEmpty(jsonValue.optString("appTypeInfoList"))) {
					return;
				}

				try {
					serverApps = (List<UserAppRmd>) JsonUtils.fromJson(((JSONObject) result).optString("appTypeInfoList"),
							new AppTypesTypeToken(this).getType());
				} catch (Exception e) {
					// On a parse failure serverApps becomes empty, so the loops below do nothing
					// and the adapter receives an empty list.
					serverApps = new ArrayList<>();
				}

				//找出服务端列表中已保存的应用
				ArrayList<UserAppRmd> savedAvailableApps = new ArrayList<>();
				// Matching ignores case on both appName and image. The break adds each server app
				// at most once, even if the saved list holds duplicates. savedApps comes from
				// onCreate, so it is never null here.
				for (UserAppRmd serverApp : serverApps) {
					for (UserAppRmd savedApp : savedApps) {
						if (serverApp.appName.equalsIgnoreCase(savedApp.appName)
								&& serverApp.image.equalsIgnoreCase(savedApp.image)) {
							savedAvailableApps.add(serverApp);
							break;
						}
					}
				}
				// These are preselected, so the confirm count and the result include them.
				appAdapter.setSelectedApps(savedAvailableApps);


				//过滤掉未安装的应用
				for (int i = 0; i < serverApps.size(); i++) {
					UserAppRmd rmd = serverApps.get(i);
					// Concatenating with "" turns a null packageName into the text "null" instead
					// of throwing, and trim drops spaces around the server value.
					if (!this.installedPackages.containsKey(("" + rmd.packageName).trim())) {
						// The decrement re-checks the slot that the next element shifts into.
						// Example: removing index 2 of [A,B,C,D] moves D to index 2, and i goes
						// back to 1 and then to 2. The selection list passed above is a separate
						// ArrayList, so removals here do not take entries out of it.
						serverApps.remove(i--);
					}
				}

				// The confirm count shown next reads the adapter's selection after the list is
				// set.
				appAdapter.setData(serverApps);
				((TextView) this.findViewById(R.id.btn_right_textview))
						.setText(getString(R.string.confirm_count, appAdapter.getSelectedApps().size()));
				return;
			default:
				return;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Set before super.onCreate so it is already true while the base class's onCreate runs.
		this.preCreateFlag = true;
		super.onCreate(savedInstanceState);

		String savedAppJsonStr = LanguageUtils.getSavedAppRemindJson(this);
		// Blank or unparsable saved text still yields an empty list, so the matching loop in
		// onTaskResult never iterates over null.
		if(!TextUtils.isEmpty(savedAppJsonStr)) {
			try {
				savedApps = (List<UserAppRmd>) JsonUtils.fromJson(savedAppJsonStr, new SavedAppsTypeToken(this).getType());
			} catch (Exception e) {
				savedApps = new ArrayList<>();
			}
		}else {
			savedApps = new ArrayList<>();
		}

		initView();

		// onTaskResult checks packages against this map, so it has to be filled before a server
		// answer is handled.
		loadInstalledPackages();
	}

	@Override
	protected void onSingleClick(View view) {
		super.onSingleClick(view);
		switch (view.getId()) {
		case R.id.btn_right:
			Bundle bundle = new Bundle();
			// The selected apps travel as a Serializable under the key "data".
			bundle.putSerializable("data", appAdapter.getSelectedApps());
			Intent intent = new Intent(this, RemindAppActivity.class);
			intent.putExtras(bundle);
			// The result is set before onBackPressed closes the screen, so the caller receives
			// RESULT_OK with the selection.
			this.setResult(RESULT_OK, intent);
			this.onBackPressed();
			return;
		}
	}

}
