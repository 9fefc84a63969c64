/*
 * Wraps an Android Dialog whose content view a subclass supplies through createContentView, which
 * the constructor calls before ButterKnife binds this object's annotated fields to it. The
 * constructor then docks the window full width at the bottom or centres it, and applyLayout or
 * setSize can resize it later. show2 and dismiss keep the public shown flag in step with the
 * dialog. onClick throttles taps before onViewClick runs the registered listener and dismisses,
 * and every dismissal reaches the external listener through the forwarder installed at
 * construction.
 */
package com.evvitix.android.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.content.DialogInterface.OnDismissListener;
import android.content.DialogInterface.OnKeyListener;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.LogUtils;
import com.evvitix.android.utils.AppUtils;
import com.evvitix.android.R;

public abstract class BaseDialog implements View.OnClickListener, OnKeyListener {

    protected Dialog dialog;
    public Context context;
    private View contentView;

    private boolean canceledOnTouchOutside = true;

    public boolean shown = false;

    public BaseDialog(Context context) {
        // Uses the bottom-docked, full-width layout, with touches outside the window not
        // cancelling it.
        this(context, true, false);
    }

    public BaseDialog(Context context, boolean useFullWindowSize, boolean canceledOnTouchOutside) {
        this.context = context;
        this.canceledOnTouchOutside = canceledOnTouchOutside;

        dialog = new Dialog(context, R.style.DialogTheme);

        // createContentView runs inside this superclass constructor, before any subclass field
        // initialiser or constructor body, so an override must not rely on subclass state.
        contentView = createContentView();
        dialog.setContentView(contentView);
        dialog.setCancelable(true);
        dialog.setOnDismissListener(internalDismissListener);

        ButterKnife.bind(this, contentView);

        if (useFullWindowSize) {
            applyFullScreenWindow();
        } else {
            Window dialogWindow = dialog.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.gravity = Gravity.CENTER;
            dialogWindow.setWindowAnimations(R.style.CenterDialogAnimation);
        }

    }


    private void applyFullScreenWindow() {
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setWindowAnimations(R.style.BottomDialogAnimation);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        // Held at the bottom edge by its gravity: a y offset of the display's height put the
        // window below the screen, where a window manager that does not pull it back (the host's)
        // left its content no width.
        lp.gravity = Gravity.BOTTOM;
        lp.y = 0;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.onWindowAttributesChanged(lp);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
    }


    /**
     * Field initialisers run before the constructor body, so this forwarder already exists when
     * the constructor installs it on the dialog.
     */
    private OnDismissListener internalDismissListener = new DialogDismissForwarder(this);
    OnDismissListener dismissListener;


    public abstract View createContentView();

    public String getString(int stringId) {
        return context.getString(stringId);
    }

    public View getContentView() {
        return contentView;
    }

    /**
     * Looks the id up in the content view and turns off click sounds on whatever it finds; returns
     * null when the id is absent.
     */
    public View findViewById2(int id) {
        View tmpView = getContentView().findViewById(id);
        if (tmpView != null) {
            tmpView.setSoundEffectsEnabled(false);
        }
        return tmpView;
    }

    /**
     * Calls dismiss first, so a dialog that is already open is closed and reopened; nothing is
     * shown while the Activity is finishing, and context must be an Activity for the cast.
     */
    public void show2() {
        dismiss();
        if (dialog != null && !dialog.isShowing() && !((Activity) context).isFinishing()) {
            try {
                shown = true;
                dialog.show();
            } catch (Exception e) {
            }
        }
    }

    public void dismiss() {
        if (isShowing()) {
            try {
                shown = false;
                dialog.dismiss();
            } catch (Exception e) {
            }
        }

    }

    public Context getContext() {
        return context;
    }

    /**
     * Reports true when querying the dialog throws, so that dismiss still attempts to close it.
     */
    public boolean isShowing() {
        if (dialog != null) {
            try {
                return dialog.isShowing();
            } catch (Exception e) {
                return true;
            }
        }
        return false;
    }

    /**
     * Centres the window; sizes are in dp, and non-positive layout constants pass through
     * unchanged.
     */
    protected void setSize(int width, int height) {
        applyLayout(false, width, height);
    }

    /**
     * A null listener is ignored, so this call cannot clear a listener set earlier.
     */
    public void setOnCancelListener(OnCancelListener cancelListener) {
        if (dialog != null && cancelListener != null) {
            dialog.setOnCancelListener(cancelListener);
        }
    }

    /**
     * Only stored, not set on the dialog; the forwarder reads it at each dismissal, so it can be
     * replaced at any time, and null silences it.
     */
    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.dismissListener = onDismissListener;
    }


    public void showToastRes(int id) {
        showToast(getString(id));
    }

    public void showToast(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }


    //避免快速点击
    private long lastClickTime;

    @Override
    public void onClick(final View view) {
        // lastClickTime advances only on accepted taps: with taps at 0, 500 and 900 ms, the 500 ms
        // tap is dropped and logged, and the 900 ms tap is accepted because 900 minus 0 is at
        // least 800.
        if (System.currentTimeMillis() - lastClickTime < 800) {
            LogUtils.a("已停止点击，连续两次点击事件小于" + 800 + "ms");
            return;
        }
        lastClickTime = System.currentTimeMillis();
        onViewClick(view);
    }

    /**
     * Every accepted click runs the listener and then closes the dialog; subclasses override this
     * to keep it open.
     */
    protected void onViewClick(View v) {
        if (clickListener != null) {
            clickListener.onClick(v);
        }
        dismiss();
    }

    private View.OnClickListener clickListener;

    @Override
    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        return false;
    }

    public void setOnClickListener2(View.OnClickListener listener) {
        this.clickListener = listener;
    }


    /**
     * Always centres the window; in full-screen mode the width and height arguments are ignored.
     */
    protected void applyLayout(boolean isFullScreen, int width, int height) {
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        if (isFullScreen) {
            lp.x = 0;
            // The whole screen, from its top (an offset of the display's height, as above).
            lp.y = 0;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        } else {
            // Positive values are dp and go through AppUtils.dpToPx; MATCH_PARENT (-1) and
            // WRAP_CONTENT (-2) are negative and are passed on as they are.
            lp.width = width > 0 ? AppUtils.dpToPx(context, width) : width;
            lp.height = height > 0 ? AppUtils.dpToPx(context, height) : height;
        }
        dialog.onWindowAttributesChanged(lp);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
    }
}
