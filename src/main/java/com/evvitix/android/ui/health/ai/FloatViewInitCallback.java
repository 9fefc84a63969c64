/*
 * A setup callback for the floating window's view. It stores the time label and the cover image in
 * static MyApp fields, and it makes any tap on the window open the smell page.
 */
package com.evvitix.android.ui.health.ai;

import android.view.View;

import com.evvitix.android.R;
import com.evvitix.android.base.MyApp;

final class FloatViewInitCallback implements com.lzf.easyfloat.interfaces.OnInvokeView {
    public static final FloatViewInitCallback INSTANCE = new FloatViewInitCallback();

    @Override
    public final void invoke(View view) {
        MyApp.tipView = view.findViewById(R.id.tv_whole_time);
        MyApp.coverView = view.findViewById(R.id.img_float_cover);
        view.setOnClickListener(NavigateHomeClickListener.INSTANCE);
    }
}
