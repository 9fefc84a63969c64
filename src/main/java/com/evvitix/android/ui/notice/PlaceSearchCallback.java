/*
 * Turns a current-place lookup into the activity's list of nearby places. A failed task changes
 * nothing. A successful one clears the list, skips places without coordinates, and makes the first
 * kept place the current location: it sets the stored coordinates and description, checks its row
 * with zero distance, and moves the marker and camera there. Every later place is unchecked and
 * gets its distance from that first one. The adapter is told to redraw once at the end.
 */
package com.evvitix.android.ui.notice;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.PlaceLikelihood;
import com.google.android.libraries.places.api.net.FindCurrentPlaceResponse;
import com.evvitix.android.model.ChoiceGoogleLocationBean;
import com.evvitix.android.utils.GeoDistance;

class PlaceSearchCallback implements OnCompleteListener<FindCurrentPlaceResponse> {
    final SendGoogleLocationActivity activity;

    PlaceSearchCallback(SendGoogleLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<FindCurrentPlaceResponse> task) {
        if (task.isSuccessful()) {
            activity.locations.clear();
            FindCurrentPlaceResponse response = task.getResult();
            for (PlaceLikelihood placeLikelihood : response.getPlaceLikelihoods()) {
                Place place = placeLikelihood.getPlace();
                if (place != null && place.getLatLng() != null) {
                    ChoiceGoogleLocationBean choiceLocationBean = new ChoiceGoogleLocationBean();
                    choiceLocationBean.setName(place.getName());
                    choiceLocationBean.setDetail(place.getAddress());
                    choiceLocationBean.setLat(place.getLatLng().latitude);
                    choiceLocationBean.setLng(place.getLatLng().longitude);
                    // The size check counts kept beans, so a leading place without coordinates
                    // cannot become current. For A without coordinates, then B and C, B is checked
                    // and C is measured from B.
                    if (activity.locations.size() == 0) {
                        activity.latitude = place.getLatLng().latitude;
                        activity.longitude = place.getLatLng().longitude;
                        activity.myLatitude = place.getLatLng().latitude;
                        activity.myLongitude = place.getLatLng().longitude;
                        activity.locationDesc = place.getName() + "-" + place.getAddress();
                        choiceLocationBean.setCheck(true);
                        choiceLocationBean.setDistance(0);
                        activity.showMarker(activity.latitude, activity.longitude);
                        activity.googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(place.getLatLng().latitude, place.getLatLng().longitude), 16));
                    } else {
                        choiceLocationBean.setCheck(false);
                        // The distance is measured against latitude and longitude, which the first
                        // kept place set earlier in this loop.
                        choiceLocationBean.setDistance(GeoDistance.distance(place.getLatLng().latitude, place.getLatLng().longitude, activity.latitude, activity.longitude));
                    }
                    activity.locations.add(choiceLocationBean);
                } else continue;
            }
            // A single notify after the loop redraws the whole list, even when it ended up empty.
            activity.adapter.notifyDataSetChanged();
        }
    }
}
