/*
 * Shows the partner score dialog. The constructor chooses the title, an optional subtitle, a blur
 * overlay and a numbered rules list according to type. showDialog opens the dialog and requests
 * the score, and onTaskResult fills in today's score, the total score, the upgrade line and the
 * level icons from the returned JSON. The score rows start hidden and appear only after a non-null
 * result arrives. A failed request shows its message as a toast instead.
 */
package com.evvitix.android.ui.love.sweetword;

import com.evvitix.android.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.evvitix.android.adapter.NumberedStringAdapter;
import com.evvitix.android.base.BaseDialog;
import com.evvitix.android.base.CommonParams;
import com.evvitix.android.utils.AppUtils;
import com.evvitix.android.utils.colors.HttpUtils;
import com.evvitix.android.utils.colors.TaskCallback;
import com.evvitix.android.utils.colors.TaskType;
import com.evvitix.android.widget.custom.view.BlurringView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class QryLoversScoreDialog extends BaseDialog implements View.OnClickListener, TaskCallback {
   private BlurringView blurView;
   /**
    * Holds -1 when the type has no rules list. Real resource ids are positive, which the later
    * check relies on.
    */
   private int rulesRes;
   private JSONObject scoreJson;

   public QryLoversScoreDialog(Context context, int type) {
      super(context, false, false);
      this.rulesRes = -1;
      this.applyLayout(true, 0, 0);
      this.findViewById2(R.id.score_close_iv).setOnClickListener(this);
      // Every optional section starts hidden, and each type branch below reveals only what it
      // needs. A type other than 3, 4 or 5 keeps everything hidden and has no rules.
      this.findViewById2(R.id.score_today_ly).setVisibility(View.GONE);
      this.findViewById2(R.id.score_total_ly).setVisibility(View.GONE);
      this.findViewById2(R.id.score_rule_lv).setVisibility(View.GONE);
      this.findViewById2(R.id.score_subtitle_tv).setVisibility(View.GONE);
      if (type == 3) {
         ((TextView)this.findViewById2(R.id.score_title_tv)).setText(R.string.lovers_score_sos_title);
         this.rulesRes = R.array.lovers_score_sos_rules;
      } else if (type == 4) {
         ((TextView)this.findViewById2(R.id.score_title_tv)).setText(R.string.lovers_score_kiss_title);
         // The blur view is looked up and shown only for type 4, and this is the only place it is
         // assigned.
         this.blurView = (BlurringView)this.findViewById2(R.id.blurring_view);
         this.blurView.setVisibility(View.VISIBLE);
         this.rulesRes = R.array.lovers_score_kiss_rules;
      } else if (type == 5) {
         ((TextView)this.findViewById2(R.id.score_title_tv)).setText(R.string.lovers_score_heartword_title);
         this.findViewById2(R.id.score_subtitle_tv).setVisibility(View.VISIBLE);
         ((TextView)this.findViewById2(R.id.score_subtitle_tv)).setText(R.string.lovers_score_heartword_subtitle);
         this.rulesRes = R.array.lovers_score_heartword_rules;
      }

      // The rules list is filled only when a type branch set a resource id, with each string array
      // line becoming one numbered row.
      if (this.rulesRes > 0) {
         List<String> items = new ArrayList<>();
         String[] lines = this.context.getResources().getStringArray(this.rulesRes);

         for (String line : lines) {
            items.add(line);
         }

         this.findViewById2(R.id.score_rule_lv).setVisibility(View.VISIBLE);
         ((ListView)this.findViewById2(R.id.score_rule_lv)).setAdapter(new NumberedStringAdapter(this.context, items));
      }

   }

   // every 16 levels show as one icon, every further 4 as a second kind, the rest as a third kind
   private void showLoversLevel(int level) {
      LinearLayout container = (LinearLayout)this.findViewById2(R.id.score_level_ly);
      // One 16 by 14 dp LayoutParams object with 2.5 dp side margins is shared by every icon added
      // below.
      LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(AppUtils.dpToPx(this.context, 16.0F), AppUtils.dpToPx(this.context, 14.0F));
      params.setMargins(AppUtils.dpToPx(this.context, 2.5F), 0, AppUtils.dpToPx(this.context, 2.5F), 0);
      // For example, level 23 gives 1 high icon, a remainder of 7, then 1 medium and 3 low icons.
      // Level 0 or a negative level gives no icons, because every count is zero or below.
      int largeCount = level / 16;
      int remainder = level % 16;
      int mediumCount = remainder / 4;
      int smallCount = remainder % 4;
      // Earlier icons are removed first, so a repeated result replaces the row instead of adding
      // to it.
      container.removeAllViews();

      for(int i = 0; i < largeCount; ++i) {
         ImageView icon = new ImageView(this.context);
         icon.setImageResource(R.drawable.grade_high);
         container.addView(icon, params);
      }

      for(int i = 0; i < mediumCount; ++i) {
         ImageView icon = new ImageView(this.context);
         icon.setImageResource(R.drawable.grade_medium);
         container.addView(icon, params);
      }

      for(int i = 0; i < smallCount; ++i) {
         ImageView icon = new ImageView(this.context);
         icon.setImageResource(R.drawable.grade_low);
         container.addView(icon, params);
      }

   }

   private void showScore(JSONObject score) {
      // A null score leaves the score rows hidden. A key missing from the JSON shows as 0 because
      // optInt defaults to 0.
      if (score != null) {
         this.findViewById2(R.id.score_today_ly).setVisibility(View.VISIBLE);
         this.findViewById2(R.id.score_total_ly).setVisibility(View.VISIBLE);
         ((TextView)this.findViewById2(R.id.score_today_tv)).setText(String.valueOf(score.optInt("todayScore")));
         ((TextView)this.findViewById2(R.id.score_total_tv)).setText(String.valueOf(score.optInt("totalScore")));
         ((TextView)this.findViewById2(R.id.score_upgrade_tv)).setText(this.context.getString(R.string.lovers_score_upgrade, new Object[]{score.optInt("upgradeScore")}));
         this.showLoversLevel(score.optInt("loversLevel"));
      }
   }

   @Override
   public View createContentView() {
      return LayoutInflater.from(this.context).inflate(R.layout.dialog_lovers_score, (ViewGroup)null);
   }

   /**
    * Depends on blurView, which only the type 4 constructor branch sets. It blurs the given
    * background view and redraws.
    */
   public void showWithBlur(View background) {
      this.show2();
      this.blurView.setBlurredView(background);
      this.blurView.invalidate();
   }

   /**
    * Shows the dialog and asks the server for the current partner score, which fills it in.
    */
   public void showDialog() {
      this.show2();
      // The dialog itself receives the result, and the score fields appear only when the reply
      // arrives.
      HttpUtils.execute3(TaskType.TASK_TYPE_QryLoversScore, new CommonParams(), this);
   }

   @Override
   public void onClick(View view) {
      if (view.getId() == R.id.score_close_iv) {
         this.dismiss();
      }

   }

   @Override
   public void onTaskResult(TaskType type, Object result, boolean flag) {
      // Errors show the throwable's message as a short toast, and the dialog stays open without
      // scores.
      if (result instanceof Throwable) {
         Toast.makeText(this.context, ((Throwable)result).getMessage(), Toast.LENGTH_SHORT).show();
      } else {
         switch(type) {
         case TASK_TYPE_QryLoversScore:
            // The reply is kept in scoreJson as well as being displayed. Other task types are
            // ignored.
            this.scoreJson = (JSONObject)result;
            this.showScore(this.scoreJson);
            break;
         default:
            break;
         }
      }
   }

   @Override
   public void onTaskStart(TaskType type) {
   }
}
