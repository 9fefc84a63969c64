// Stand-in for Google Places (com.google.android.libraries.places; the served 6.x needs a remote service): the current place is the device's last known location.
package com.google.android.libraries.places.api.model;

import java.util.ArrayList;
import java.util.List;

public class AddressComponents {
    private final List<AddressComponent> list;

    public AddressComponents(List<AddressComponent> list) {
        this.list = new ArrayList<>(list);
    }

    public List<AddressComponent> asList() { return list; }
}
