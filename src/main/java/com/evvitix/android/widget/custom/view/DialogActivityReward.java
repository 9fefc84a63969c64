/*
 * Shows a dismissable dialog announcing a reward taken from a ScanBeanBean result. Companion.show
 * creates the view and shows an AlertDialog with it. Then bind sizes the window to 280dp wide and
 * fills the text from the bean's result message and from its JSON scanInfo, which is parsed into a
 * DiamondActivityBean.
 */
package com.evvitix.android.widget.custom.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.evvitix.android.R;
import com.evvitix.android.databinding.HeaderBinding;
import com.evvitix.android.model.DiamondActivityBean;
import com.evvitix.android.model.ScanBeanBean;
import com.evvitix.android.utils.GsonUtils;

public final class DialogActivityReward extends RelativeLayout {
    private final String logTag = "DialogActivityReward-->";
    private HeaderBinding binding;
    private Context context;

    public DialogActivityReward(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        binding = HeaderBinding.inflate(LayoutInflater.from(context), this, true);
    }

    /**
     * Called after show, so its setCancelable(true) overrides the builder's false and the back key
     * can close the dialog.
     */
    public void bind(final AlertDialog dialog, ScanBeanBean applyGameBean) {
        // 设置宽高
        dialog.getWindow().setLayout(QMUIDisplayHelper.dp2px(context, 280), LinearLayout.LayoutParams.WRAP_CONTENT);
        // 可以关闭
        dialog.setCancelable(true);
        // With no scanInfo the layout keeps its default texts and subtitleText gets no click
        // handler.
        if (applyGameBean.getScanInfo() != null) {
            DiamondActivityBean bean = GsonUtils.fromJson(applyGameBean.getScanInfo(), DiamondActivityBean.class);
            binding.titleText.setText(applyGameBean.getResultMsg());
            // For example, a giveNum of 20 shows "+20" followed by the reward resource text.
            binding.detailText.setText("+" + bean.getGiveNum() + context.getString(R.string.dialog_reward_diamond));
            binding.subtitleText.setOnClickListener(new DismissAlertCloseListener2(dialog));
        }
    }

    public static final DialogActivityReward.Companion Companion = new DialogActivityReward.Companion();

    public static final class Companion {
        public void show(Context context, ScanBeanBean applyGameBean) {
            final DialogActivityReward view = new DialogActivityReward(context, null, 0);

            // 创建dialog
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setView(view);
            builder.setCancelable(false);

            AlertDialog dialog = builder.show();
            view.bind(dialog, applyGameBean);
        }
    }
}
