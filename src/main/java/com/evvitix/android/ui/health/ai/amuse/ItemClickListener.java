/*
 * Opens the game for a tapped list row, starting each game with request code 11 so that
 * AmuseActivity refreshes its Morse caches on return. Row 0 is the camera entry and opens only
 * when AppUtils.canUseCamera allows it; below API 23 a refusal just shows an unavailable toast.
 */
package com.evvitix.android.ui.health.ai.amuse;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.AdapterView;

import androidx.core.app.ActivityCompat;

import com.evvitix.android.R;
import com.evvitix.android.adapter.AmuseAdapter;
import com.evvitix.android.model.AmuseItem;
import com.evvitix.android.utils.AppUtils;

class ItemClickListener implements AdapterView.OnItemClickListener {

    final AmuseActivity activity;

    ItemClickListener(AmuseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // get clicked item from adapter.
        AmuseItem item = ((AmuseAdapter) parent.getAdapter()).getItem(position);

        // Start the detail activity for the selected item.
        if( position == 0 )
        {
            // Camera availability check
            if( AppUtils.canUseCamera() )
                activity.startActivityWithRequestCode(new Intent(activity, item.getClazz()), 11);
            else
                if( Build.VERSION.SDK_INT < 23 )
                    activity.showToastRes(R.string.amuse_camera_unavailable_p11a);
                else
                {
                    // From API 23 the camera can be blocked by a runtime permission, so the user
                    // is asked; a grant under code 100 makes
                    // AmuseActivity.onRequestPermissionsResult open the camera screen.
                    activity.showToastRes(R.string.amuse_camera_permission_ask_p11a);
                    ActivityCompat
                    .requestPermissions(activity, new String[] { android.Manifest.permission.CAMERA }, 100);
                }
        }
        else
            activity.startActivityWithRequestCode(new Intent(activity, item.getClazz()), 11);
    }
}
