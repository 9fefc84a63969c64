/*
 * Shows the partner screen in one of two states read from the cached UserLovers. When loverSts is
 * 1, the partnership has ended: the screen shows an ended panel, clears both chat conversations
 * and offers an unbind action. Otherwise it shows the partner's avatar, nickname, ID and phone. In
 * either state, tapping the root container opens the break-up screen. The unbind action sends a
 * request through UnbindClickListener; its callback confirms with a dialog whose OK button
 * finishes this screen. Other screens open it through the static launcher.
 */
package com.evvitix.android.ui.mine.lovers;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evvitix.android.R;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.evvitix.android.base.AndiosBaseActivity;
import com.evvitix.android.databinding.UserCardBinding;
import com.evvitix.android.model.UserLovers;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.utils.AppUtils;

public final class AnotherActivity extends AndiosBaseActivity<UserCardBinding> {
   public static final AnotherActivityLauncher launcher = new AnotherActivityLauncher(null);

   @Override
   protected int getLayoutId() {
      return R.layout.activity_my_another;
   }

   @Override
   protected void initViews() {
      this.binding.rootContainer.setOnClickListener(new AnotherToBreakUpClickListener(this));
      // Both branches read lovers.loversUserInfo, so the cache must return a non-null record with
      // partner details even after the partnership has ended.
      UserLovers lovers = AppDataCache.getUserLovers(this);
      if(lovers.loverSts == 1) {
         (new app.widget.titlebar.TitleBarHelper(this)).setTitle("");
         LinearLayout noDataLayout = this.binding.contentContainer;
         kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(noDataLayout, "dataBinding.loverinfoNodataLayout");
         // contentContainer holds the ended panel and parentContainer holds the partner details;
         // each state shows exactly one of them.
         noDataLayout.setVisibility(View.VISIBLE);
         LinearLayout loverInfo = this.binding.parentContainer;
         kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(loverInfo, "dataBinding.loverInfo");
         loverInfo.setVisibility(View.GONE);
         // The partner is gone: drop both chat conversations and their local messages
         TIMManager.getInstance().deleteConversation(TIMConversationType.C2C, AppUtils.appendPSuffix(String.valueOf(lovers.loversUserInfo.evvitixId)));
         // Conversation IDs are the decimal evvitixId passed through AppUtils.appendPSuffix. The
         // current user's own ID is cleared as well as the partner's.
         TIMManager.getInstance().deleteConversation(TIMConversationType.C2C, AppUtils.appendPSuffix(String.valueOf(this.userInfo.evvitixId)));
         TIMManager.getInstance().deleteConversationAndLocalMsgs(TIMConversationType.C2C, AppUtils.appendPSuffix(String.valueOf(lovers.loversUserInfo.evvitixId)));
         TIMManager.getInstance().deleteConversationAndLocalMsgs(TIMConversationType.C2C, AppUtils.appendPSuffix(String.valueOf(this.userInfo.evvitixId)));
         TextView cancleTv = this.binding.newsText;
         kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(cancleTv, "dataBinding.cancleTv");
         // The partner's numeric ID is the single format argument of partner_ended_unbind. The
         // same text view then acts as the unbind button.
         cancleTv.setText(this.getString(R.string.partner_ended_unbind, new Object[]{Integer.valueOf(lovers.loversUserInfo.evvitixId)}));
         this.binding.newsText.setOnClickListener(new UnbindClickListener(this));
      } else {
         (new app.widget.titlebar.TitleBarHelper(this)).setTitleRes(R.string.my_partner_title);
         LinearLayout noDataLayout = this.binding.contentContainer;
         kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(noDataLayout, "dataBinding.loverinfoNodataLayout");
         noDataLayout.setVisibility(View.GONE);
         LinearLayout loverInfo = this.binding.parentContainer;
         kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(loverInfo, "dataBinding.loverInfo");
         loverInfo.setVisibility(View.VISIBLE);
         // Glide loads the avatar asynchronously, using the base class's context field.
         Glide.with(this.context).load(lovers.loversUserInfo.headImage).into(this.binding.avatar);
         TextView nameTv = this.binding.nameText;
         kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(nameTv, "dataBinding.nameTv");
         nameTv.setText(lovers.loversUserInfo.nick);
         TextView idTv = this.binding.detailText;
         kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(idTv, "dataBinding.idTv");
         idTv.setText(String.valueOf(lovers.loversUserInfo.evvitixId));
         TextView phoneTv = this.binding.extraText;
         kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(phoneTv, "dataBinding.phoneTv");
         // phoneId is shown in full here, while LoverInfoActivity masks long numbers that have no
         // plus sign.
         phoneTv.setText(lovers.loversUserInfo.phoneId);
      }

   }

   /**
    * The DefaultConstructorMarker argument is ignored and the call simply goes to the private
    * constructor. start rejects a null context through the Kotlin check.
    */
   public static final class AnotherActivityLauncher {
      private AnotherActivityLauncher() {
      }

      public AnotherActivityLauncher(kotlin.jvm.internal.DefaultConstructorMarker marker) {
         this();
      }

      public final void start(Context context) {
         kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(context, "context");
         context.startActivity(new Intent(context, AnotherActivity.class));
      }
   }
}
