/*
 * Finds the device's position through the Google Places API in two requests. onStart asks for the
 * current place, and onComplete picks the most likely candidate and then fetches its address
 * components. The success callback fills the location field, caches it by place ID and notifies
 * the listener. Coordinates and name come from the first request, while country, province, city
 * and district come from the second.
 */
package com.evvitix.android.location;

import android.content.Context;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import com.blankj.utilcode.util.LogUtils;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.AddressComponent;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.PlaceLikelihood;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;
import com.google.android.libraries.places.api.net.FindCurrentPlaceRequest;
import com.google.android.libraries.places.api.net.FindCurrentPlaceResponse;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.umeng.facebook.FacebookSdk;
import com.evvitix.android.model.WenLocation;
import com.evvitix.android.utils.EvvitixFileUtils;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

public class GooglePlacesProvider extends BaseLocationProvider implements OnCompleteListener {
    /**
     * Replaced at the start of each onComplete and filled in later by the fetch callback, so it
     * always holds the most recent completion.
     */
    private WenLocation location;
    private PlacesClient placesClient;
    private String placeId;
    /**
     * Static, so every instance shares it. Entries are keyed by place ID and are written but never
     * read in this class.
     */
    private static final Map<String, WenLocation> locationCache = new ConcurrentHashMap();

    public GooglePlacesProvider(Context context) {
        super(context);
        Places.initialize(FacebookSdk.getApplicationContext(), "YOUR_PLACES_API_KEY");
        this.placesClient = Places.createClient(context);
    }

    /**
     * Returns the candidate with the highest likelihood, or null for an empty list. The comparison
     * is strict, so for 0.2, 0.7, 0.7 the first 0.7 wins.
     */
    private PlaceLikelihood pickMostLikely(List<PlaceLikelihood> placeLikelihoodList) {
        PlaceLikelihood maxLikelihood = null;
        Iterator iterator = placeLikelihoodList.iterator();
        while (iterator.hasNext()) {
            PlaceLikelihood likelihood = (PlaceLikelihood) iterator.next();
            if (maxLikelihood == null) {
                maxLikelihood = likelihood;
            }
            if (likelihood.getLikelihood() > maxLikelihood.getLikelihood()) {
                maxLikelihood = likelihood;
            }
        }
        return maxLikelihood;
    }

    @Override
    public void onStart() {
        // Asks for the name, coordinates, ID and address of places near the device; the reply
        // arrives in onComplete.
        FindCurrentPlaceRequest request = FindCurrentPlaceRequest.builder(Arrays.asList(new Place.Field[]{Place.Field.NAME, Place.Field.LAT_LNG, Place.Field.ID, Place.Field.ADDRESS})).build();
        this.placesClient.findCurrentPlace(request).addOnCompleteListener((OnCompleteListener<FindCurrentPlaceResponse>) this::onComplete);
        Log.i("WLocationTAG", "startClient");
    }

    @Override
    public void onStop() {
        // Only logs, so a Places request already in flight keeps running when notifyListener calls
        // this.
        Log.i("WLocationTAG", "stopClient");
    }

    @Override
    public void onComplete(Task task) {
        Log.i("WLocationTAG", "onComplete: ");
        // Built with 2, the value LocationManager uses to choose this provider.
        WenLocation unsure = new WenLocation(2);
        this.location = unsure;
        // A result of 0 means the permission is granted. Without fine location permission nothing
        // is delivered, and the same holds when the task failed or no candidate was found; the
        // manager's timeout then supplies the answer.
        if (ContextCompat.checkSelfPermission(this.context, "android.permission.ACCESS_FINE_LOCATION") != 0) {
            EvvitixFileUtils.writeDailyLog("permission.ACCESS_FINE_LOCATION not granted.");
            return;
        }
        if (task.isSuccessful()) {
            FindCurrentPlaceResponse response = (FindCurrentPlaceResponse) task.getResult();
            PlaceLikelihood maxLikelihood = pickMostLikely(Objects.requireNonNull(response).getPlaceLikelihoods());
            if (maxLikelihood == null) {
                EvvitixFileUtils.writeDailyLog("maxLikelihood is null.");
                return;
            }
            Place place = maxLikelihood.getPlace();
            LogUtils.i("WLocationTAG", "placeID=" + place.getId() + ", longitude=" + Objects.requireNonNull(place.getLatLng()).longitude + ", latitude=" + place.getLatLng().latitude + ", address====" + place.getAddress() + ", name=" + place.getName());
            this.placeId = place.getId();
            // The second request needs only address components beyond ID and name, because the
            // coordinates and name come from the place chosen above.
            List<Place.Field> placeFields = Arrays.asList(new Place.Field[]{Place.Field.ID, Place.Field.NAME, Place.Field.ADDRESS_COMPONENTS});
            FetchPlaceRequest fetchPlaceRequest = FetchPlaceRequest.newInstance(this.placeId, placeFields);
            Task<FetchPlaceResponse> placeTask = this.placesClient.fetchPlace(fetchPlaceRequest);
            placeTask.addOnSuccessListener((OnSuccessListener<FetchPlaceResponse>) (response1) -> {
                Place placeName = response1.getPlace();
                // A component can carry several types, so one component may fill more than one
                // field, and a later component overwrites an earlier one of the same type.
                for (AddressComponent comb1 : placeName.getAddressComponents().asList()) {
                    for (String type : comb1.getTypes()) {
                        if ("country".equalsIgnoreCase(type)) {
                            this.location.setCountry(comb1.getShortName());
                            continue;
                        }
                        if ("administrative_area_level_1".equalsIgnoreCase(type)) {
                            this.location.setProvince(comb1.getShortName());
                            continue;
                        }
                        if ("locality".equalsIgnoreCase(type)) {
                            this.location.setCity(comb1.getShortName());
                            continue;
                        }
                        if ("sublocality_level_1".equalsIgnoreCase(type)) {
                            this.location.setDistrict(comb1.getShortName());
                        }
                    }
                }
                this.location.setLongitude(place.getLatLng().longitude);
                this.location.setLatitude(place.getLatLng().latitude);
                this.location.setAddress("" + place.getName());
                // This is 1 when the short country code is "CN" and 0 otherwise. If no component
                // has the country type, the country stays unset and the value is 0.
                this.location.setLocationWhere("CN".equalsIgnoreCase(this.location.getCountry()) ? 1 : 0);
                locationCache.put(this.placeId, this.location);
                notifyListener(this.location);
            });
            // Only an ApiException delivers a fresh location built with 2; any other failure
            // leaves the result to the manager's timeout.
            placeTask.addOnFailureListener((OnFailureListener) (exception) -> {
                if (exception instanceof ApiException) {
                    ApiException apiError = (ApiException) exception;
                    apiError.getStatusCode();
                    this.notifyListener(new WenLocation(2));
                }

            });
        }
    }
}
