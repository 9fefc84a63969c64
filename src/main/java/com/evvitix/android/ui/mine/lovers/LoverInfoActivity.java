/*
 * Shows the current partner using findViewById, reading UserLovers from AppDataCache. Status 1
 * shows an empty panel with a back action. Other statuses show the avatar, name and ID, plus one
 * button whose label and action depend on the status: status 3 sends a bind request, and any other
 * status opens LoverRemoveActivity. Request results arrive in onTaskResult, which either closes
 * the screen after a confirmed bind or marks the request as sent and redraws.
 */
package com.evvitix.android.ui.mine.lovers;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.evvitix.android.R;
import com.evvitix.android.base.BaseActivity;
import com.evvitix.android.base.EventMessage;
import com.evvitix.android.base.EventType;
import com.evvitix.android.model.UserLovers;
import com.evvitix.android.ui.love.sweetword.LoverRemoveActivity;
import com.evvitix.android.ui.love.sweetword.SweetWordRequests;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.utils.PictureManager;
import com.evvitix.android.utils.colors.TaskType;
import com.evvitix.android.utils.quote.photoalbum.ImageEncoder;
import com.evvitix.android.widget.custom.CircleImageView;

public class LoverInfoActivity extends BaseActivity {
   /**
    * Set in onCreate and never cleared in this class, so it keeps the most recently created
    * instance.
    */
   public static Activity currentActivity;
   TextView idTv;
   TextView nameTv;
   private UserLovers lovers;

   /**
    * Reads the cache again on each call, so it can redraw after the status changes; the view
    * lookups assume the layout chosen in onCreate.
    */
   private void loadLoverInfo() {
      this.lovers = AppDataCache.getUserLovers(this);
      if(this.lovers.loverSts == 1) {
         this.findViewById(R.id.partner_nodata_back).setOnClickListener(this);
      } else {
         this.nameTv = (TextView)this.findViewById(R.id.tx_tv_nickname);
         this.idTv = (TextView)this.findViewById(R.id.tvId);
         PictureManager.displayImage(this.lovers.loversUserInfo.headImage, (CircleImageView)this.findViewById(R.id.tx_img));
         this.findViewById(R.id.partner_btn_unfriend).setOnClickListener(this);
         // The phone number replaces the name only when the nickname is empty and a phone number
         // exists; otherwise the nickname is shown, even if it is empty.
         if(TextUtils.isEmpty(this.lovers.loversUserInfo.nick) && !TextUtils.isEmpty(this.lovers.loversUserInfo.phoneId)) {
            // Numbers containing "+", or shorter than 11 characters, are shown in full; other numbers are masked.
            if(this.lovers.loversUserInfo.phoneId.contains("+") || this.lovers.loversUserInfo.phoneId.length() < 11) {
               // For example, the 11-digit 12345678901 becomes 123****8901 in the other branch,
               // and a longer number keeps only characters 7 to 10 after the mask.
               this.nameTv.setText(this.lovers.loversUserInfo.phoneId);
            } else {
               // Mask the middle digits of the phone number
               this.nameTv.setText(this.lovers.loversUserInfo.phoneId.substring(0, 3) + "****" + this.lovers.loversUserInfo.phoneId.substring(7, 11));
            }
         } else {
            this.nameTv.setText(this.lovers.loversUserInfo.nick);
         }

         this.idTv.setText(String.valueOf(this.lovers.loversUserInfo.evvitixId));
         // Status 3 labels the button as a bind request; every other status that reaches here
         // labels it as unbind.
         if(this.lovers.loverSts == 3) {
            ((TextView)this.findViewById(R.id.partner_btn_unfriend)).setText(R.string.partner_bind_request);
         } else {
            ((TextView)this.findViewById(R.id.partner_btn_unfriend)).setText(R.string.partner_unbind);
         }
      }

   }

   @Override
   public void onClick(View view) {
      switch(view.getId()) {
      case R.id.partner_nodata_back:
         this.onBackPressed();
         break;
      case R.id.partner_btn_unfriend:
         // lovers is the record last loaded by loadLoverInfo, so the action matches the label on
         // screen.
         if(this.lovers.loverSts == 3) {
            this.showProgressDialog(R.string.please_wait);
            // The progress dialog stays up until onTaskResult dismisses it or replaces it with a
            // message.
            SweetWordRequests.sendBindLovers(userInfo.evvitixId, this.lovers.loversUserInfo.evvitixId, this);
         } else {
            Intent intent = new Intent(this, LoverRemoveActivity.class);
            intent.putExtra("remove_type", 1);
            this.startActivity(intent);
         }
      }

   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      // Assigned before super.onCreate, so the flag is already set while the base class's onCreate
      // runs.
      this.loginRequired = true;
      super.onCreate(savedInstanceState);
      currentActivity = this;
      this.lovers = AppDataCache.getUserLovers(this);
      if(this.lovers.loverSts == 1) {
         // Status 1 passes -1 in place of a title resource, and the empty panel replaces the info
         // panel.
         this.setLayout(R.layout.activity_partner_info, -1);
         this.findViewById(R.id.partner_nodata_layout).setVisibility(View.VISIBLE);
         this.findViewById(R.id.partner_info_layout).setVisibility(View.GONE);
      } else {
         this.setLayout(R.layout.activity_partner_info, R.string.my_partner_title);
         this.findViewById(R.id.partner_nodata_layout).setVisibility(View.GONE);
         this.findViewById(R.id.partner_info_layout).setVisibility(View.VISIBLE);
      }

      // loadLoverInfo reads the cache again and wires the click handlers for whichever panel was
      // made visible above.
      this.loadLoverInfo();
   }

   @Override
   protected void onDestroy() {
      super.onDestroy();
      // ImageEncoder's state is static, so it is released and its bitmap list emptied when this
      // screen is destroyed.
      ImageEncoder.release();
      ImageEncoder.bitmapList.clear();
   }

   @Override
   public void onTaskResult(TaskType taskType, Object result, boolean flag) {
      // A Throwable result from any task shows its message. Successful results are matched by task
      // type, and other types are ignored.
      if(result instanceof Throwable) {
         this.showTextAndDismiss(((Throwable)result).getMessage());
      } else {
         switch(taskType) {
         case TASK_TYPE_ConfirmeBindLovers:
            this.showErrorAndDismiss(R.string.partner_bind_success);
            // The cached lovers record is cleared by saving an empty string, and
            // EVENT_TYPE_ADDSUCCESS is posted to any EventBus subscribers before the screen
            // closes.
            AppDataCache.saveUserLovers(this, "");
            org.greenrobot.eventbus.EventBus.getDefault().post(new EventMessage(EventType.EVENT_TYPE_ADDSUCCESS));
            this.finish();
            break;
         case TASK_TYPE_BindLovers:
            this.dismissProgress();
            UserLovers lovers = this.lovers;
            // Setting status 2 on the shared record and saving it makes the redraw show the unbind
            // label in place of the bind request.
            lovers.loverSts = 2;
            AppDataCache.saveLoversInfo(this, lovers);
            this.loadLoverInfo();
            break;
         default:
            break;
         }
      }

   }
}
