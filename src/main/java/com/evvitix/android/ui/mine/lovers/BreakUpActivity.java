/*
 * Shows the break-up confirmation screen: the current user's avatar and nickname on the left, the
 * cached partner's on the right. A title-text control hands off to the removal screen through
 * BreakUpClickListener. The screen keeps no state of its own; every value is read in initViews
 * from AppDataCache and the base class's userInfo. It is opened through the static launcher.
 */
package com.evvitix.android.ui.mine.lovers;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evvitix.android.R;
import com.evvitix.android.base.AndiosBaseActivity;
import com.evvitix.android.databinding.UserAvatarRowBaseBinding;
import com.evvitix.android.model.UserLovers;
import com.evvitix.android.utils.AppDataCache;

public final class BreakUpActivity extends AndiosBaseActivity<UserAvatarRowBaseBinding> {
   public static final BreakUpActivityLauncher launcher = new BreakUpActivityLauncher(null);

   @Override
   protected int getLayoutId() {
      return R.layout.activity_break_up;
   }

   @Override
   protected void initViews() {
      (new app.widget.titlebar.TitleBarHelper(this)).setTitleRes(R.string.my_partner_title);
      // The cached UserLovers and its loversUserInfo must be non-null, since both the partner's
      // avatar and nickname are read from them.
      UserLovers lovers = AppDataCache.getUserLovers(this);
      // rightAvatar gets the partner's image and leftAvatar the user's own; Glide.with(this) ties
      // each load to this activity's lifecycle.
      Glide.with(this).load(lovers.loversUserInfo.headImage).into(this.binding.rightAvatar);
      Glide.with(this).load(this.userInfo.headImage).into(this.binding.leftAvatar);
      TextView myNameTv = this.binding.myNameTv;
      kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(myNameTv, "dataBinding.myNameTv");
      myNameTv.setText(this.userInfo.nick);
      TextView otherNameTv = this.binding.otherNameTv;
      kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(otherNameTv, "dataBinding.otherNameTv");
      otherNameTv.setText(lovers.loversUserInfo.nick);
      // Only the titleText view leads to removal; this screen sends no request itself.
      this.binding.titleText.setOnClickListener(new BreakUpClickListener(this));
   }

   public static final class BreakUpActivityLauncher {
      private BreakUpActivityLauncher() {
      }

      public BreakUpActivityLauncher(kotlin.jvm.internal.DefaultConstructorMarker marker) {
         this();
      }

      /**
       * No extras are added to the intent, because the screen reads everything it shows from the
       * cache.
       */
      public final void start(Context context) {
         kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(context, "context");
         context.startActivity(new Intent(context, BreakUpActivity.class));
      }
   }
}
