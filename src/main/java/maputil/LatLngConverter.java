package maputil;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import app.map.model.LatLngHolder;

/**
 * Turns the fence handles of the map screens into the plain points a polyline takes.
 */
public final class LatLngConverter {

    private LatLngConverter() {
    }

    /** The holders' points, in list order. */
    public static List<LatLng> toLatLngList(List<LatLngHolder> holders) {
        List<LatLng> result = new ArrayList<>(holders.size());
        for (LatLngHolder holder : holders) {
            result.add(holder.latLng);
        }
        return result;
    }
}
