/*
 * Overlay that inflates an error/no-data layout into itself, binds its views with ButterKnife and
 * starts hidden. showError reveals it with the error panel visible, the no-data panel gone and the
 * given text shown.
 */
package com.evvitix.android.widget.custom.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.evvitix.android.R;

import butterknife.BindView;
import butterknife.ButterKnife;

//显示错误提示的布局
public class ErrorLayout extends FrameLayout {

    @BindView(R.id.error_layout) View errorLayout;
    @BindView(R.id.nodata_layout) View nodataLayout;
    @BindView(R.id.error_tips) TextView errorTipsView;

    public ErrorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ErrorLayout(Context context) {
        super(context);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout._error_layout, this);
        // Binding has to come after inflate, because the bound views exist only once the layout
        // has been added to this view.
        ButterKnife.bind(this, this);
        hide();
    }

    public void hide() {
        setVisibility(View.GONE);
    }

    public void showError(String tips) {
        setVisibility(View.VISIBLE);
        errorLayout.setVisibility(View.VISIBLE);
        nodataLayout.setVisibility(View.GONE);
        errorTipsView.setText(tips);
    }
}
