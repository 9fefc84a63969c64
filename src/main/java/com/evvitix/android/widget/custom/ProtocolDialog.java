/*
 * Protocol consent dialog built on BaseDialog with the window_protocol layout, 270 wide and
 * wrapping its content in height. Disagree ends the process, agree calls
 * AppDataCache.markPrivacyFlagShown and dismisses, and tapping the detail text opens a local HTML
 * asset. ViewHeightLimiter caps the scroll area at 300 dp on each global layout.
 */
package com.evvitix.android.widget.custom;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.evvitix.android.R;
import com.evvitix.android.base.BaseDialog;
import com.evvitix.android.utils.ActivityNavigator;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.utils.AppUtils;

public class ProtocolDialog extends BaseDialog {

    public ProtocolDialog(Context context) {
        super(context, false, false);
        setSize(270, ViewGroup.LayoutParams.WRAP_CONTENT);
        getContentView().findViewById(R.id.tv_disagree).setOnClickListener(this);
        getContentView().findViewById(R.id.tv_agree).setOnClickListener(this);
        dialog.setOnKeyListener(new DialogKeyListener(this));

        View contentView = findViewById2(R.id.scroll_view);
        // The limit is converted to pixels because the limiter compares it with getHeight.
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewHeightLimiter(contentView  , AppUtils.dpToPx(context, 300)));
        ((TextView)findViewById2(R.id.tv_detail)).setOnClickListener(new ProtocolClickListener(this));
    }


    final void applyFullScreenWindow() {
        ActivityNavigator.openUrl(context, "file:///android_asset/app/Protocol.html");
    }

    @Override
    public View createContentView() {
        return View.inflate(context, R.layout.window_protocol, null);
    }

    @Override
    public void show2() {
        super.show2();
    }

    @Override
    public void onClick(View v) {
        // super.onClick runs first for both buttons, so BaseDialog's own click handling happens
        // before the exit or the dismiss.
        super.onClick(v);
        switch (v.getId()){
            case R.id.tv_disagree:
                // Stops the whole process at once, without dismissing the dialog.
                System.exit(0);
                break;
            case R.id.tv_agree:
                AppDataCache.markPrivacyFlagShown(context);
                super.dismiss();
                break;
        }
    }


    //用于设置最大高度
    public class ViewHeightLimiter implements ViewTreeObserver.OnGlobalLayoutListener {
        private View view;
        /**
         * The 500 px default is always replaced by the constructor argument.
         */
        private int maxHeight = 500; // 以像素为单位

        public ViewHeightLimiter(View view, int maxHeight) {
            this.view = view;
            this.maxHeight = maxHeight;
        }

        @Override
        public void onGlobalLayout() {
            // Only the existing LayoutParams object is changed; the new height applies the next
            // time the view is laid out.
            if (view.getHeight() > maxHeight) {
                ViewGroup.LayoutParams params = view.getLayoutParams();
                params.height = maxHeight;
            }
        }
    }
}
