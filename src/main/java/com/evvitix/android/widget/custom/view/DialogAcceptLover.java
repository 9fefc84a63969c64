/*
 * Shows a non-cancelable dialog that puts the current user's avatar and nickname beside another
 * user's, and offers two choices reported through AcceptLoverListener. Companion.show builds the
 * view, wraps it in an AlertDialog, shows it and only then calls bind, because bind sizes and
 * centers the dialog through its window. bind reads the current user from AppDataCache, loads both
 * avatars with Glide and hands the listener and the dialog to the handlers on actionText and
 * nameText.
 */
package com.evvitix.android.widget.custom.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.evvitix.android.databinding.ProfileHeaderBinding;
import com.evvitix.android.model.SearchLoverBean;
import com.evvitix.android.model.UserInfo;
import com.evvitix.android.utils.AppDataCache;

public final class DialogAcceptLover extends RelativeLayout {
    private final String logTag = "DialogBindLover-->";
    private ProfileHeaderBinding binding;
    private Context context;

    public DialogAcceptLover(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        binding = ProfileHeaderBinding.inflate(LayoutInflater.from(context), this, true);
    }

    /**
     * Must run after the dialog is shown, and both click handlers get the same dialog. The width
     * is 300dp converted to pixels for the screen density, and the height wraps the content.
     */
    public void bind(final AlertDialog dialog, SearchLoverBean.UserInfoBean userInfoBean, final AcceptLoverListener listener) {
        UserInfo selfInfo = AppDataCache.getCurrentUserInfo(getContext());

        Glide.with(this.getContext()).load(selfInfo.headImage).into(binding.avatarImage);
        Glide.with(this.getContext()).load(userInfoBean.getHeadImage()).into(binding.badgeImage);
        binding.timeText.setText(selfInfo.nick);
        binding.contentText.setText(userInfoBean.getNick());
        // 设置宽高
        dialog.getWindow().setLayout(QMUIDisplayHelper.dp2px(context, 300), LinearLayout.LayoutParams.WRAP_CONTENT);
        // 居中
        dialog.getWindow().setGravity(Gravity.CENTER);
        // 不可关闭
        dialog.setCancelable(false);
        binding.actionText.setOnClickListener(new AcceptLoverNoListener(listener,dialog));

        binding.nameText.setOnClickListener(new AcceptLoverYesListener(listener,dialog));
    }

    public interface AcceptLoverListener {
        void onAccept(String type);
        void onRefuse(String type);
    }

    /**
     * Single shared instance, so callers write DialogAcceptLover.Companion.show(...) without
     * creating one.
     */
    public static final Companion Companion = new Companion();
    public static final class Companion {
        public void show(Context context, SearchLoverBean.UserInfoBean userInfoBean, AcceptLoverListener listener) {
            final DialogAcceptLover view = new DialogAcceptLover(context, null, 0);

            // 创建dialog
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setView(view);
            builder.setCancelable(false);

            AlertDialog dialog = builder.show();
            view.bind(dialog, userInfoBean,listener);
        }

    }
}
