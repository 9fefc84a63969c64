/*
 * Shows a non-cancelable confirmation dialog that puts the current user's avatar and nickname
 * beside another user's, for binding the two. Companion.show creates the view and shows an
 * AlertDialog around it before calling bind, which needs the shown dialog's window to set a 300dp
 * width and center it. bind loads both avatars with Glide. actionText gets a handler that holds
 * this view, both users, the BindLoverListener and the dialog, and nameText is wired as the close
 * button.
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

public final class DialogBindLover extends RelativeLayout {
    private final String logTag = "DialogBindLover-->";
    private Context context;
    private ProfileHeaderBinding binding;

    public DialogBindLover(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        binding = ProfileHeaderBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void bind(final AlertDialog dialog, SearchLoverBean.UserInfoBean userInfoBean, final BindLoverListener listener) {
        // Read from AppDataCache on each bind, so the dialog shows the user cached at the moment
        // it opens.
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
        // The handler receives this view, whose context contextOf exposes. It also gets both
        // users' data, the listener and the dialog.
        binding.actionText.setOnClickListener(new BindLoverClickListener(this,selfInfo,userInfoBean,listener,dialog));

        // 关闭
        binding.nameText.setOnClickListener(new DismissAlertListener3(dialog));
    }

    /**
     * Result callbacks for the bind attempt, and each one carries a type string.
     */
    public interface BindLoverListener {
        void success(String type);
        void onFail(String type);
    }

    /**
     * Static accessor for the private context field, for code that holds only the view.
     */
    public static final Context contextOf(DialogBindLover view) {
        return view.context;
    }

    public static final Companion Companion = new Companion();
    public static final class Companion {
        public void show(Context context, SearchLoverBean.UserInfoBean userInfoBean, BindLoverListener listener) {
            final DialogBindLover view = new DialogBindLover(context, null, 0);

            // 创建dialog
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setView(view);
            builder.setCancelable(false);

            AlertDialog dialog = builder.show();
            view.bind(dialog, userInfoBean,listener);
        }

    }
}
