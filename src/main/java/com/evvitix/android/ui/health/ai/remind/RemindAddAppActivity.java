/*
 * Lets the user choose which installed apps should trigger reminders. onCreate loads the
 * previously saved selection from the cache, builds the list screen, and indexes the package names
 * installed on this device. onAfterInit asks the server for the known app types. onTaskResult then
 * preselects entries matching the saved selection, drops apps not installed here, and fills the
 * adapter. The right-hand button returns the selection to the caller under the key "data".
 */
package com.evvitix.android.ui.health.ai.remind;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.evvitix.android.R;
import com.evvitix.android.adapter.AppRecommendAdapter;
import com.evvitix.android.base.BaseActivity;
import com.evvitix.android.base.CommonParams;
import com.evvitix.android.model.UserAppRmd;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.utils.GsonUtils;
import com.evvitix.android.utils.colors.TaskType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class RemindAddAppActivity extends BaseActivity {
   
   private ListView listView;
   AppRecommendAdapter adapter;
   
   /**
    * Selection saved on a previous visit, parsed in onCreate so it is ready before the server
    * reply arrives.
    */
   private List<UserAppRmd> localAppList;
   private List<UserAppRmd> serverAppList;
   
   /**
    * Installed package names used as a lookup set; only the keys matter.
    */
   private HashMap<String, String> localPackageMap;
   
   @Override
   public void onAfterInit() {
      // The request carries the current user's id, and the reply is handled in onTaskResult as
      // TASK_TYPE_QryAppType.
      CommonParams map = new CommonParams();
      map.put("evvitixId", AppDataCache.getCurrentUserInfo(this).evvitixId);
      sendRequest(TaskType.TASK_TYPE_QryAppType, map, this);
   }
   
   private void initAppState() {
      localPackageMap = new HashMap<>();
      // Flags of 0 ask only for basic package info, which is enough to read each package name.
      List<PackageInfo> packages = getPackageManager().getInstalledPackages(0);
      if (packages != null) {
         for (PackageInfo packageInfo : packages)
            localPackageMap.put(packageInfo.applicationInfo.packageName, "local");
      }
   }
   
   private void backWithAnimation() {
      setLayout(R.layout.lay_txt_btn_img, R.string.add_manually);
      ((TextView) findViewById(R.id.txt_right)).setText(R.string.add);
      
      findViewById(R.id.btn_right).setVisibility(View.VISIBLE);
      ((TextView) findViewById(R.id.txt_right)).setText(R.string.add);
      ((TextView) findViewById(R.id.txt_right)).setTextColor(getResources().getColor(R.color
              .colorPrimary));
      findViewById(R.id.btn_right).setOnClickListener(this);
      
      listView = (ListView) findViewById(R.id.listView);
      // Item taps go to AppItemClickListener, which holds this activity.
      listView.setOnItemClickListener(new AppItemClickListener(this));
      adapter = new AppRecommendAdapter(this);
      listView.setAdapter(adapter);
   }
   
   @Override
   public void onTaskResult(TaskType taskType, Object result, boolean successFlag) {
      // Dismisses the progress indicator first so it closes on both error and success.
      dismissProgress();
      
      // Errors arrive as a Throwable in place of a result; their message is shown and nothing else
      // runs.
      if (result instanceof Throwable) {
         Throwable throwable = (Throwable) result;
         showTextAndDismiss(throwable.getMessage());
         return;
      }
      
      switch (taskType) {
         case TASK_TYPE_QryAppType:
            JSONObject jsonObject = (JSONObject) result;
            // Only a non-empty appTypeInfoList is parsed; otherwise the list and button text stay
            // as they are.
            if (jsonObject.has("appTypeInfoList")
                    && !TextUtils.isEmpty(jsonObject.optString("appTypeInfoList"))) {
               try {
                  serverAppList = GsonUtils.fromJsonType(((JSONObject) result).optString
                          ("appTypeInfoList"), new AddAppRmdListToken(this).getType());
               } catch (Exception e) {
                  // A malformed list becomes empty, so the loops below do nothing and the adapter
                  // receives no items.
                  serverAppList = new ArrayList<>();
               }
               
               // An entry is preselected when its name and image both match a saved entry,
               // ignoring case. The inner break stops one server entry from being added twice.
               ArrayList<UserAppRmd> selectedItems = new ArrayList<>();
               for(UserAppRmd rmd : serverAppList) {
                  for(UserAppRmd rmd1 : localAppList) {
                     if(rmd.appName.equalsIgnoreCase(rmd1.appName)
                             && rmd.image.equalsIgnoreCase(rmd1.image)) {
                        selectedItems.add(rmd);
                        break;
                     }
                  }
               }
               adapter.setSelectedItems(selectedItems);
               
               // keep only apps that are installed on this device
               for (int i = 0; i < serverAppList.size(); i++) {
                  UserAppRmd rmd = serverAppList.get(i);
                  // Concatenating with "" turns a null packageName into the text "null" rather
                  // than throwing. After a removal, i is stepped back so the element shifted into
                  // slot i is checked too; for example, removing index 2 moves index 3 to 2, and
                  // that slot is tested next.
                  if (!localPackageMap.containsKey(("" + rmd.packageName).trim())) {
                     serverAppList.remove(i);
                     i--;
                  }
               }
               adapter.addItems(serverAppList);
               
               ((TextView) findViewById(R.id.txt_right)).setText(getString(R.string
                       .formatAdd_app, adapter.getSelectedItems().size()));
            }
            break;
         default:
            break;
      }
   }
   
   @Override
   protected void onCreate(Bundle savedInstanceState) {
      loginRequired = true;
      super.onCreate(savedInstanceState);
      
      // Saved selection is JSON text; empty text or a parse failure both leave an empty list.
      String localApps = AppDataCache.getAppInfo(this);
      if (!TextUtils.isEmpty(localApps)) {
         try {
            localAppList = GsonUtils.fromJsonType(localApps, new UserAppRmdListTypeToken(this).getType());
         } catch(Exception e) {
            localAppList = new ArrayList<>();
         }
      } else {
         localAppList = new ArrayList<>();
      }
      
      // Sets the layout before initAppState and before any view lookup or the server reply.
      backWithAnimation();
      initAppState();
   }
   
   @Override
   protected void onSingleClick(View view) {
      super.onSingleClick(view);
      
      if (view.getId() == R.id.btn_right) {
         Bundle bundle = new Bundle();
         // The selected list goes back under "data", which RemindAppActivity reads in
         // onActivityResult.
         bundle.putSerializable("data", adapter.getSelectedItems());
         Intent intent = new Intent(RemindAddAppActivity.this, RemindAppActivity.class);
         intent.putExtras(bundle);
         setResult(RESULT_OK, intent);
         onBackPressed();
      }
   }
}
