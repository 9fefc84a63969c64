/*
 * Shows short toasts with a custom layout, placed a fixed fraction of the way down the screen. One
 * static Toast is created on the first call and reused, while a new view is inflated for every
 * call.
 */
package com.evvitix.android.widget.custom;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.evvitix.android.R;

public class ToastUtil2 {
    private static TextView messageView = null;
    private static Toast toast = null;

    public static void show(Context context, int msgRes) {
        show(context, context.getString(msgRes));
    }

    public static void show(Context context, String msg) {
        View toastView = LayoutInflater.from(context).inflate(R.layout.layout_my_toast, null);
        messageView = toastView.findViewById(com.tencent.qcloud.tim.uikit.R.id.message);
        messageView.setText(msg);

        if (toast == null) {
            toast = new Toast(context);
        }
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // On a 1920-pixel display the offset is 1920 * 2 / 3 = 1280 pixels from the top; integer
        // division rounds down.
        int height = wm.getDefaultDisplay().getHeight();
        // shown two thirds down the screen
        toast.setGravity(Gravity.TOP, 0, height * 2 / 3);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(toastView);
        toast.show();
    }
}
