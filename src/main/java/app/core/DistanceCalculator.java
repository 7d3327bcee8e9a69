package app.core;

import com.google.android.gms.maps.model.LatLng;

/**
 * Angles go into radians first; the answer is the central angle times radius 6371009 m.
 */
public abstract class DistanceCalculator {
    // Haversine distance in meters, using the mean earth radius.
    public static double distanceMeters(LatLng from, LatLng to) {
        double fromLat = Math.toRadians(from.latitude);
        double fromLng = Math.toRadians(from.longitude);
        double toLat = Math.toRadians(to.latitude);
        double deltaLng = fromLng - Math.toRadians(to.longitude);
        double sinHalfLat = Math.sin((fromLat - toLat) * 0.5d);
        double sinHalfLng = Math.sin(deltaLng * 0.5d);
        double lngTerm = Math.cos(fromLat) * (sinHalfLng * sinHalfLng);
        // Two points one degree of longitude apart on the equator come out near 111195 m.
        return Math.asin(Math.sqrt(Math.cos(toLat) * lngTerm + sinHalfLat * sinHalfLat)) * 2.0d * 6371009.0d;
    }
}
