/*
 * Public snake_case fields with no methods hold a place result and its address components, each
 * with long and short names and type tags.
 */
package com.evvitix.android.model;

import java.util.List;

public class GooglePlaceMode {

    public String adr_address;
    public String formatted_address;
    public String name;
    public String url;
    public List<AddComponents> address_components;


    public static class AddComponents {
        public String long_name;
        public String short_name;
        public List<String> types;
    }
}
