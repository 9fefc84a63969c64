/*
 * Shows a dismissable sign-up summary dialog for a CreateGameBean, giving its date span, its step
 * count and its joining fee, with a pay action. Companion.show creates the view and shows an
 * AlertDialog around it. Then bind sizes the window to 280dp wide, wires the buttons and formats
 * the fields. The pay handler on extraText receives the view itself and the dialog, and contextOf
 * lets such outside code reach the view's private context. Companion also offers isPlatformBound,
 * which checks the cached current user for linked social account fields.
 */
package com.evvitix.android.widget.custom.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.evvitix.android.R;
import com.evvitix.android.databinding.ItemHeaderBinding;
import com.evvitix.android.model.CreateGameBean;
import com.evvitix.android.model.UserInfo;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.utils.DateUtils;

public final class DialogApplyTeam extends RelativeLayout {
    private final String logTag = "DialogApplyTeam-->";
    private Context context;

    private ItemHeaderBinding binding;

    public DialogApplyTeam(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        binding = ItemHeaderBinding.inflate(LayoutInflater.from(context), this, true);
    }

    /**
     * Runs after the dialog is shown, so setCancelable(true) here replaces the builder's false and
     * the back key closes the dialog.
     */
    public void bind(final AlertDialog dialog, CreateGameBean createBean, final DialogBindWechat.BindWechatListener listener) {
        // 设置宽高
        dialog.getWindow().setLayout(QMUIDisplayHelper.dp2px(context, 280), LinearLayout.LayoutParams.WRAP_CONTENT);
        // 可以关闭
        dialog.setCancelable(true);

        // 取消
        binding.iconImage.setOnClickListener(new DismissAlertButtonListener(dialog));

        // 关闭
        binding.extraText.setOnClickListener(new DismissAlertCancelListener(dialog));

        // 日期
        if (createBean.getTotalDayNum() > 1) {
            // End date is start plus (days - 1) whole days in ms; e.g. 3 days from a start on 5
            // give dates 5 to 7. The arithmetic is done in long, so a large day count does not
            // overflow.
            binding.titleText.setText(DateUtils.formatDate(createBean.getStartTime(), "M月dd日") + " ~ " + DateUtils.formatDate(createBean.getStartTime() + (createBean.getTotalDayNum() - 1) * 24L * 60 * 60 * 1000, "M月dd日"));
        } else {
            // A total of 1 day or fewer shows only the start date.
            binding.titleText.setText(DateUtils.formatDate(createBean.getStartTime(), "M月dd日") + "");
        }
        binding.detailText.setText(createBean.getStepNum() + context.getString(R.string.dialog_team_persons));
        // The literal ".00" is appended, so a value of 50 shows as 50.00.
        binding.subtitleText.setText(createBean.getJoinMoney() +".00");

        binding.extraText.setOnClickListener(new PayApplyClickListener(this,createBean,dialog));
    }

    /**
     * Static accessor for the private context field, for code that is given only a reference to
     * the view.
     */
    public static final Context contextOf(DialogApplyTeam dialog) {
        return dialog.context;
    }

    public static final Companion Companion = new Companion();
    public static final class Companion {
        public void show(Context context, CreateGameBean createBean, DialogBindWechat.BindWechatListener listener) {
            final DialogApplyTeam view = new DialogApplyTeam(context, null, 0);

            // 创建dialog
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setView(view);
            builder.setCancelable(false);

            AlertDialog dialog = builder.show();
            view.bind(dialog, createBean, listener);
        }

        /**
         * Compares the platform name case-insensitively with the SDK names for WEIXIN, QQ,
         * FACEBOOK and TWITTER. The platform must not be null, and any other name returns false.
         */
        public boolean isPlatformBound(String platform, Context context) {
            UserInfo currentUserInfo = AppDataCache.getCurrentUserInfo(context);
            if(platform.equalsIgnoreCase(SHARE_MEDIA.WEIXIN.getName())){
                // WEIXIN counts as bound only when wxNo, openId and wxNick are all non-empty,
                // while each other platform needs a single id field.
                return !(TextUtils.isEmpty(currentUserInfo.wxNo) || TextUtils.isEmpty(currentUserInfo.openId) || TextUtils.isEmpty(currentUserInfo.wxNick));
            } else if(platform.equalsIgnoreCase(SHARE_MEDIA.QQ.getName())) {
                return !(TextUtils.isEmpty(currentUserInfo.qqNo));
            } else if(platform.equalsIgnoreCase(SHARE_MEDIA.FACEBOOK.getName())) {
                return !(TextUtils.isEmpty(currentUserInfo.facebookNo));
            }else if(platform.equalsIgnoreCase(SHARE_MEDIA.TWITTER.getName()))  {
                return !(TextUtils.isEmpty(currentUserInfo.twitterNo));
            }
            return false;
        }
    }
}
