// Stand-in for Google Places' Place: the fields of a place that a request asked for.
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

public final class Place {
    /** The fields a request can ask for. */
    public enum Field {
        ID,
        NAME,
        LAT_LNG
    }

    private final String id;
    private final String name;
    private final LatLng latLng;

    private Place(String id, String name, LatLng latLng) {
        this.id = id;
        this.name = name;
        this.latLng = latLng;
    }

    public LatLng getLatLng() {
        return latLng;
    }
}
