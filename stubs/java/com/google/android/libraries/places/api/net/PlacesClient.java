// Stand-in for Google Places (com.google.android.libraries.places; the served 6.x needs a remote service): the current place is the device's last known location.
package com.google.android.libraries.places.api.net;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AddressComponent;
import com.google.android.libraries.places.api.model.AddressComponents;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.PlaceLikelihood;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/** Answers from the phone's own last known location; no place search service is reachable. */
public class PlacesClient {
    private final Context context;

    public PlacesClient(Context context) {
        this.context = context;
    }

    @SuppressLint("MissingPermission")
    private Location lastLocation() {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (lm == null) return null;
        Location best = null;
        for (String provider : lm.getProviders(true)) {
            try {
                Location l = lm.getLastKnownLocation(provider);
                if (l != null && (best == null || l.getTime() > best.getTime())) best = l;
            } catch (SecurityException ignored) {
            }
        }
        return best;
    }

    /**
     * The place at a location: its id, name and address are its coordinates, and so is its one
     * address component (no geocoding service is reachable to name country or city).
     */
    private Place placeOf(double latitude, double longitude) {
        String name = String.format(Locale.US, "%.6f,%.6f", latitude, longitude);
        List<AddressComponent> parts = Collections.singletonList(new AddressComponent(name, name, Collections.emptyList()));
        return new Place(name, name, name, new LatLng(latitude, longitude), new AddressComponents(parts));
    }

    public Task<FindCurrentPlaceResponse> findCurrentPlace(FindCurrentPlaceRequest request) {
        Location l = lastLocation();
        if (l == null) return Tasks.forException(new IllegalStateException("no current location"));
        List<PlaceLikelihood> list = new ArrayList<>();
        list.add(new PlaceLikelihood(placeOf(l.getLatitude(), l.getLongitude()), 1.0));
        return Tasks.forResult(new FindCurrentPlaceResponse(list));
    }

    /** The place of an id this client gave out (its coordinates). */
    public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
        String[] latLng = request.getPlaceId().split(",");
        try {
            return Tasks.forResult(new FetchPlaceResponse(placeOf(Double.parseDouble(latLng[0]), Double.parseDouble(latLng[1]))));
        } catch (RuntimeException e) {
            return Tasks.forException(new IllegalArgumentException("unknown place " + request.getPlaceId()));
        }
    }
}
