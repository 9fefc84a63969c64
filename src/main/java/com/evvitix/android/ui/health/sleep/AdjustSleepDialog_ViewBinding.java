/*
 * Finds the dialog's views by id and stores them in AdjustSleepDialog's fields. It gives the close
 * image and the check button click actions that lead to onViewClicked. unbind undoes all of this,
 * and it may run only once per binding.
 */
package com.evvitix.android.ui.health.sleep;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvitix.android.R;
import com.evvitix.android.widget.custom.rang_seekbar.CrystalRangeSeekbar;

public class AdjustSleepDialog_ViewBinding
        implements Unbinder {
    private AdjustSleepDialog target;
    private View closeView;
    private View checkView;

    public AdjustSleepDialog_ViewBinding(AdjustSleepDialog target, View source) {
        this.target = target;
        // findRequiredView throws if the layout lacks the id. The description string is used in
        // that error message.
        View closeView = Utils.findRequiredView(source, R.id.close_image, "field 'close' and method 'onViewClicked'");
        target.close = Utils.castView(closeView, R.id.close_image, "field 'close'", ImageView.class);
        this.closeView = closeView;
        closeView.setOnClickListener(new AdjustSleepClickAction(this, target));
        target.tv_timeLong = Utils.findRequiredViewAsType(source, R.id.tv_timeLong, "field 'tv_timeLong'", TextView.class);
        target.rangeSeekbar = Utils.findRequiredViewAsType(source, R.id.rangSeekbar, "field 'rangeSeekbar'", CrystalRangeSeekbar.class);
        View checkView = Utils.findRequiredView(source, R.id.tvCheck, "field 'tvCheck' and method 'onViewClicked'");
        target.tvCheck = Utils.castView(checkView, R.id.tvCheck, "field 'tvCheck'", TextView.class);
        this.checkView = checkView;
        // The binding keeps both clickable views so that unbind can detach their listeners later.
        checkView.setOnClickListener(new AdjustSleepClickAction2(this, target));
    }

    @Override
    public void unbind() {
        AdjustSleepDialog target = this.target;
        if (target == null) {
            // A second unbind call ends here, because target was set to null on the first call.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.close = null;
        target.tv_timeLong = null;
        target.rangeSeekbar = null;
        target.tvCheck = null;
        // Removing the listeners drops the click actions, which hold the dialog.
        this.closeView.setOnClickListener(null);
        this.closeView = null;
        this.checkView.setOnClickListener(null);
        this.checkView = null;
    }

}
