/*
 * Shows a dismissable 280dp-wide dialog with a cancel button and a confirm action reported through
 * BindWechatListener. Companion.show creates the view and shows an AlertDialog around it. Then
 * bind sizes the window and wires both buttons. The BindWechatListener type is also the listener
 * type that DialogApplyTeam.bind accepts.
 */
package com.evvitix.android.widget.custom.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.evvitix.android.databinding.IconTextItemBinding;

public final class DialogBindWechat extends RelativeLayout {
    private final String logTag = "DialogBindWechat-->";
    private Context context;
    private IconTextItemBinding binding;

    public DialogBindWechat(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        binding = IconTextItemBinding.inflate(LayoutInflater.from(context), this, true);
    }

    /**
     * Runs after show, so setCancelable(true) here overrides the builder's false and the back key
     * closes the dialog.
     */
    public void bind(final AlertDialog dialog, final BindWechatListener listener) {
        // 设置宽高
        dialog.getWindow().setLayout(QMUIDisplayHelper.dp2px(context, 280), LinearLayout.LayoutParams.WRAP_CONTENT);
        // 可以关闭
        dialog.setCancelable(true);
        // 取消按钮
        binding.icon.setOnClickListener(new DismissAlertOkListener(dialog));

        // The confirm handler receives both the listener and the dialog.
        binding.subtitle.setOnClickListener(new BindWechatClickListener(listener,dialog));
    }


    public interface BindWechatListener {
        void onConfirm();
    }

    /**
     * Shared instance through which callers reach show.
     */
    public static final Companion Companion = new Companion();
    public static final class Companion {
        public void show(Context context, BindWechatListener listener) {
            final DialogBindWechat view = new DialogBindWechat(context, null, 0);

            // 创建dialog
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setView(view);
            builder.setCancelable(false);

            AlertDialog dialog = builder.show();
            view.bind(dialog, listener);
        }

    }
}
