/*
 * Runs when the floating window's view is created. It stores the window's timer text and cover
 * image in MyApp's static fields, where they stay until replaced. It also makes any tap on the
 * window open the smell page through MainTabClickListener.
 */
package com.evvitix.android.ui.health.sleep;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lzf.easyfloat.interfaces.OnInvokeView;
import com.evvitix.android.R;
import com.evvitix.android.base.MyApp;

final class FloatViewCreatedListener implements OnInvokeView {
    public static final FloatViewCreatedListener instance = new FloatViewCreatedListener();

    @Override
    public final void invoke(View view) {
        MyApp.tipView = (TextView) view.findViewById(R.id.timer);
        MyApp.coverView = (ImageView) view.findViewById(R.id.cover);
        view.setOnClickListener(MainTabClickListener.instance);
    }
}
