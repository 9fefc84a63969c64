/*
 * Submits the questionnaire and receives the server's answer in the same object. onSafeClick
 * builds the answer pair, stores it in lifeBehavior, assembles the request and shows a progress
 * dialog. onTaskResult later reads that same field to update the stored profile, so the field must
 * hold the pair of the request being answered. Birthday, age and eating habits come from the
 * stored user; sex, height and weight come from the activity's edit bean.
 */
package com.evvitix.android.ui.mine.healthInfo;

import android.view.View;

import com.evvitix.android.R;
import com.evvitix.android.base.CommonParams;
import com.evvitix.android.model.HealthEditInfoBean;
import com.evvitix.android.model.UserInfo;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.utils.DebouncedClickListener;
import com.evvitix.android.utils.colors.HttpUtils;
import com.evvitix.android.utils.colors.TaskCallback;
import com.evvitix.android.utils.colors.TaskType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Last step: sends the whole questionnaire (birthday and age, sex, height, weight, eating habits,
 * the two life-behaviour codes) with updUser; on success the stored profile takes the answers and
 * the health-info page comes back as complete.
 */
final class BehaviorNextClickListener extends DebouncedClickListener implements TaskCallback {
   final HealthBehaviorActivity activity;
   /**
    * Set only by onSafeClick, just before the request is sent.
    */
   private List<String> lifeBehavior;

   BehaviorNextClickListener(HealthBehaviorActivity activity) {
      this.activity = activity;
   }

   @Override
   protected void onSafeClick(View view) {
      UserInfo user = activity.mUserInfo;
      List<String> current = user.lifeBehavior;
      // Answers kept from an earlier run count as chosen, like the preselected buttons show.
      String first = activity.getFirstGroupChanged() || current == null || current.size() != 2 ? activity.getFirstLifeBehavior() : current.get(0);
      // Example: stored answers ["102","203"] with only the second group changed to "201" give
      // ["102","201"].
      String second = activity.getSecondGroupChanged() || current == null || current.size() != 2 ? activity.getSecondLifeBehavior() : current.get(1);
      // An empty code means a group with neither a fresh pick nor a stored answer.
      if (first.isEmpty() || second.isEmpty()) {
         activity.showToastRes(R.string.health_info_choose_both);
         return;
      }
      lifeBehavior = new ArrayList<>();
      lifeBehavior.add(first);
      lifeBehavior.add(second);

      HealthEditInfoBean bean = activity.healthEditInfoBean;
      Map<String, Object> userInfoMap = new HashMap<>();
      userInfoMap.put("evvitixId", user.evvitixId);
      userInfoMap.put("birthday", user.birthday);
      userInfoMap.put("age", user.age);
      userInfoMap.put("sex", bean.getSex());
      userInfoMap.put("height", bean.getHeight());
      userInfoMap.put("weight", bean.getWeight());
      userInfoMap.put("eatingHabits", user.eatingHabits);
      userInfoMap.put("lifeBehavior", lifeBehavior);
      CommonParams params = new CommonParams();
      params.put("userInfo", userInfoMap);
      // Dismissed first thing in onTaskResult, whether the request failed or succeeded.
      activity.showProgressDialog(R.string.health_info_submitting);
      HttpUtils.execute3(TaskType.TASK_TYPE_UMUpdUser, params, this);
   }

   @Override
   public void onTaskResult(TaskType taskType, Object result, boolean success) {
      activity.dismissLoading();
      // HttpUtils reports success as false always; a failed request comes as a Throwable.
      if (result instanceof Throwable) {
         activity.showToastRes(R.string.health_info_submit_failed);
         return;
      }
      HealthEditInfoBean bean = activity.healthEditInfoBean;
      UserInfo user = activity.mUserInfo;
      // The stored user changes only after the server accepted the answers, and it is written to
      // the cache before the page is reopened.
      user.sex = bean.getSex();
      user.height = bean.getHeight();
      user.weight = bean.getWeight();
      user.lifeBehavior = lifeBehavior;
      AppDataCache.updateLoginUserInfo(activity, user);
      activity.showToastRes(R.string.health_info_saved);
      // finish then closes this last step as well.
      HealthInfoActivity.launcher.startWithCompleteInfo(activity);
      activity.finish();
   }

   /**
    * Nothing is done here, because onSafeClick has already shown the progress dialog.
    */
   @Override
   public void onTaskStart(TaskType taskType) {
   }
}
