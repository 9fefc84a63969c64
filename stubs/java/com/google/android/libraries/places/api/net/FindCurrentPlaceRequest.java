// Stand-in for Google Places (com.google.android.libraries.places; the served 6.x needs a remote service): the current place is the device's last known location.
package com.google.android.libraries.places.api.net;

import com.google.android.libraries.places.api.model.Place;

import java.util.List;

public class FindCurrentPlaceRequest {
    private final List<Place.Field> placeFields;

    private FindCurrentPlaceRequest(List<Place.Field> fields) {
        placeFields = fields;
    }

    public static FindCurrentPlaceRequest newInstance(List<Place.Field> fields) {
        return new FindCurrentPlaceRequest(fields);
    }

    public static Builder builder(List<Place.Field> fields) {
        return new Builder(fields);
    }

    public List<Place.Field> getPlaceFields() { return placeFields; }

    public static class Builder {
        private final List<Place.Field> fields;

        Builder(List<Place.Field> fields) {
            this.fields = fields;
        }

        public FindCurrentPlaceRequest build() {
            return new FindCurrentPlaceRequest(fields);
        }
    }
}
