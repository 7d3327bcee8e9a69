/*
 * Declares one callback, onMapClick, that is handed a LatLng position.
 */
package maps.delegate;

import com.google.android.gms.maps.model.LatLng;

public interface LatLngListener {

    void onMapClick(LatLng latLng);
}
