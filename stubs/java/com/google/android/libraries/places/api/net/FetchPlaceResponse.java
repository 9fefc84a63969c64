// Stand-in for Google Places (com.google.android.libraries.places; the served 6.x needs a remote service): the current place is the device's last known location.
package com.google.android.libraries.places.api.net;

import com.google.android.libraries.places.api.model.Place;

public class FetchPlaceResponse {
    private final Place place;

    public FetchPlaceResponse(Place place) {
        this.place = place;
    }

    public Place getPlace() { return place; }
}
