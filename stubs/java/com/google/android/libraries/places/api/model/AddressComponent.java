// Stand-in for Google Places (com.google.android.libraries.places; the served 6.x needs a remote service): the current place is the device's last known location.
package com.google.android.libraries.places.api.model;

import java.util.List;

public class AddressComponent {
    private final String name;
    private final String shortName;
    private final List<String> types;

    public AddressComponent(String name, String shortName, List<String> types) {
        this.name = name;
        this.shortName = shortName;
        this.types = types;
    }

    public String getName() { return name; }
    public String getShortName() { return shortName; }
    public List<String> getTypes() { return types; }
}
