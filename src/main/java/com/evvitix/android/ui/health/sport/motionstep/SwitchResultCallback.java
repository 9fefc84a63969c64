/*
 * Task callback for the sport-remind switch in MotionStepSelectActivity. On success it saves the
 * requested byte value through AppDataCache. On any Throwable result it toasts ApiException
 * messages, logs out on codes -18 and -19, and turns the toggle back off.
 */
package com.evvitix.android.ui.health.sport.motionstep;

import com.evvitix.android.base.ApiException;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.utils.LogoutUtils;
import com.evvitix.android.utils.colors.TaskCallback;
import com.evvitix.android.utils.colors.TaskType;

class SwitchResultCallback
    implements TaskCallback
{

    SwitchResultCallback(MotionStepSelectActivity selectActivity, Byte switchValue)
    {
        activity = selectActivity;
        value = switchValue;
    }

    @Override
    public void onTaskStart(TaskType taskType)
    {
    }

    @Override
    public void onTaskResult(TaskType taskType, Object result, boolean flag)
    {
        // A Throwable that is not an ApiException shows no toast but still resets the toggle.
        if(result instanceof Throwable)
        {
            if(result instanceof ApiException)
            {
                ApiException exception = (ApiException)result;
                if(exception.getCode() != -18 && exception.getCode() != -19)
                {
                    activity.showToast(((Throwable)result).getMessage());
                } else
                {
                    // these codes also log the user out
                    activity.showToast(((Throwable)result).getMessage());
                    LogoutUtils.logout2(activity.context);
                }
            }
            // reset the switch without triggering the listener
            activity.toggleButton.setOnCheckedChangeListener(null);
            activity.toggleButton.setChecked(false);
            // The activity is set as the listener again afterwards, so later user taps are
            // handled.
            activity.toggleButton.setOnCheckedChangeListener(activity);
        } else
        {
            // value must not be null here, or unboxing throws.
            AppDataCache.saveSportRemindSwitch(activity.context, Byte.valueOf(value.byteValue()));
        }
    }

    final MotionStepSelectActivity activity;
    final Byte value;
}
