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

    private static String idOf(Location l) {
        return String.format(Locale.US, "%.6f,%.6f", l.getLatitude(), l.getLongitude());
    }

    private Place placeOf(Location l) {
        String name = idOf(l);
        List<AddressComponent> none = Collections.emptyList();
        return new Place(name, name, name, new LatLng(l.getLatitude(), l.getLongitude()), new AddressComponents(none));
    }

    public Task<FindCurrentPlaceResponse> findCurrentPlace(FindCurrentPlaceRequest request) {
        Location l = lastLocation();
        if (l == null) return Tasks.forException(new IllegalStateException("no current location"));
        List<PlaceLikelihood> list = new ArrayList<>();
        list.add(new PlaceLikelihood(placeOf(l), 1.0));
        return Tasks.forResult(new FindCurrentPlaceResponse(list));
    }

    public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
        Location l = lastLocation();
        if (l == null || !idOf(l).equals(request.getPlaceId())) {
            return Tasks.forException(new IllegalArgumentException("unknown place " + request.getPlaceId()));
        }
        return Tasks.forResult(new FetchPlaceResponse(placeOf(l)));
    }
}
