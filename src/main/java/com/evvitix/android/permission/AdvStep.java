/*
 * Shows a start-up advert card when both cached advert image addresses are present, and otherwise
 * hands control straight along the permission chain. Only the skip branch runs the next task and
 * the finish listener. The display branch instead sets shown, which isShown reports and reset
 * clears.
 */
package com.evvitix.android.permission;

import android.view.View;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.LogUtils;
import com.evvitix.android.databinding.PercentCardBinding;
import com.evvitix.android.ui.startup.MyStartUpActivity;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.utils.PictureManager;

import org.jetbrains.annotations.NotNull;

public final class AdvStep extends BasePermissionTask {

    private final MyStartUpActivity activity;

    private final PercentCardBinding binding;

    /**
     * True from the moment execute makes the card visible until reset is called.
     */
    private boolean shown;

    public final boolean isShown() {
        return shown;
    }

    /** Clears the advert state before a new init request. */
    public void reset() {
        shown = false;
    }

    public AdvStep(@NotNull PercentCardBinding binding, @NotNull MyStartUpActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void execute() {

        String advUrl = AppDataCache.getAdvertiseUrl(activity);
        String advImg = AppDataCache.getAdvertiseUrlLogo(activity);
        // Both values must be non-empty. If either is null or empty, for example a cached logo
        // with no URL, the card is skipped.
        if ((advUrl == null || advUrl.length() == 0) || (advImg == null || advImg.length() == 0)) {
            BasePermissionTask next = getNext();

            if (next != null) {
                next.execute();
            }
            OnFinishListener listener = getFinishListener();
            if (listener != null) {
                listener.onFinish();
            }
        } else {
            RelativeLayout relativeLayout = binding.cardLayout;
            relativeLayout.setVisibility(View.VISIBLE);
            shown = true;
            PictureManager.displayImageWithListener(advUrl, binding.iconLeft, activity);
            PictureManager.displayImageWithListener(advImg, binding.iconRight, activity);
            binding.iconTop.setVisibility(View.GONE);

            LogUtils.a(new Object[]{"rogue", advUrl + ""});
        }

    }
}
