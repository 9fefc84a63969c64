/*
 * Shows an alert on the given activity about a blocked permission. The negative button has no
 * listener and only dismisses the dialog. The positive button calls openSettings, which starts the
 * system's app details screen for this package. openSettings can also be called directly with any
 * context.
 */
package com.evvitix.android.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.evvitix.android.R;

/**
 * For a permission the user has blocked: a dialog that leads to the app's page in the system
 * settings, where it can be allowed again.
 */
public class BlockDialogUtils {

    public static void show(final Activity activity) {
        new AlertDialog.Builder(activity)
                .setMessage(R.string.block_dialog_message)
                .setNegativeButton(R.string.picker_cancel, null)
                .setPositiveButton(R.string.block_dialog_settings, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        openSettings(activity);
                    }
                })
                .show();
    }

    /** Opens the app's details page in the system settings. */
    public static void openSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        // Starting an activity from a context that is not an activity requires a new task, so this
        // flag lets callers pass an application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
