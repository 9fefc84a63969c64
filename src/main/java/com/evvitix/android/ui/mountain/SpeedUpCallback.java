/*
 * Shows the speed-up description on the mountain screen. A non-null reply makes the middle layout
 * visible, sets its text and then colors each listed highlight phrase yellow. A null reply leaves
 * the layout as it was.
 */
package com.evvitix.android.ui.mountain;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.evvitix.android.R;
import com.evvitix.android.api.BaseCallback;
import com.evvitix.android.model.SeepUpInfoBean;

import java.util.List;

public final class SpeedUpCallback extends BaseCallback<SeepUpInfoBean> {

    final MountainFragment fragment;


    SpeedUpCallback(MountainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(SeepUpInfoBean t) {
        super.onSuccess(t);
        if (t != null) {
            LinearLayout linearLayout = MountainFragment.getDataBinding(fragment).middleLayout;
            linearLayout.setVisibility(View.VISIBLE);
            TextView middleView = MountainFragment.getDataBinding(fragment).middleText;
            middleView.setText(t.getDesc());
            LogUtils.a(new Object[]{"rogue", " t.desc=" + t.getDesc() + " t.highLightList=" + t.getHighLightList()});
            TextView highlightView = MountainFragment.getDataBinding(fragment).middleText;
            String desc = t.getDesc();
            List<String> highLightList = t.getHighLightList();
            // Runs after setText on the same view, so the highlighting works on the same
            // description string. The color is passed as a resource id, not a color value.
            fragment.highlightColor(highlightView, desc, R.color.yellow, highLightList);
        }
    }
}
