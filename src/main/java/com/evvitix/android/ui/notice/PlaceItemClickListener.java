/*
 * Reacts only to clicks on the uploadCl child of a place row. It marks that row as selected in the
 * adapter, copies the row's coordinates into the activity's chosen location, builds the
 * description and moves the marker there.
 */
package com.evvitix.android.ui.notice;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evvitix.android.R;
import com.evvitix.android.adapter.SendGoogleLocationAdapter;

class PlaceItemClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    final SendGoogleLocationActivity activity;

    PlaceItemClickListener(SendGoogleLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.uploadCl) {
            ((SendGoogleLocationAdapter) adapter).select(position);
            activity.myLatitude = activity.locations.get(position).getLat();
            activity.myLongitude = activity.locations.get(position).getLng();
            // Example: name Park and detail North Gate give Park-North Gate. The position must
            // index the same locations list that the adapter shows.
            activity.locationDesc = activity.locations.get(position).getName() + "-" + activity.locations.get(position).getDetail();
            activity.showMarker(activity.myLatitude, activity.myLongitude);
        }
    }
}
