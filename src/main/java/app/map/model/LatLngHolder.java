/*
 * Keeps one Google Maps LatLng in a final field that cannot be reassigned.
 */
package app.map.model;

import com.google.android.gms.maps.model.LatLng;

public final class LatLngHolder {
    public final LatLng latLng;

    public LatLngHolder(LatLng latLng) {
        this.latLng = latLng;
    }
}
