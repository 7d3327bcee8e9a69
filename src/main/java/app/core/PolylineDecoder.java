package app.core;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

/**
 * Decodes the encoded polyline format: each coordinate is a run of 5-bit chunks offset by 64, and
 * is stored as a delta from the previous point.
 */
public abstract class PolylineDecoder {
    // Decodes an encoded polyline string into a list of LatLng points.
    public static ArrayList decodePolyline(String encoded) {
        int length = encoded.length();
        ArrayList points = new ArrayList();
        int index = 0;
        int lat = 0;
        int lng = 0;
        while (index < length) {
            int shift = 0;
            // The sums start at 1, not 0, which shifts the value before the sign test below.
            int latResult = 1;
            int lngResult = 1;
            int next;
            while (true) {
                next = index + 1;
                int chunk = encoded.charAt(index) - 64;
                latResult += chunk << shift;
                shift += 5;
                if (chunk < 31) {
                    break;
                }
                index = next;
            }
            // An odd result marks a negative delta; the bits are flipped after shifting out the
            // sign bit.
            lat += (latResult & 1) != 0 ? (latResult >> 1) ^ -1 : (latResult >> 1);
            int lngShift = 0;
            while (true) {
                // The longitude run begins right after the last latitude char, so a string cut
                // short mid-pair throws StringIndexOutOfBoundsException.
                index = next + 1;
                int lngChunk = encoded.charAt(next) - 64;
                lngResult += lngChunk << lngShift;
                lngShift += 5;
                if (lngChunk < 31) {
                    break;
                }
                next = index;
            }
            lng += (lngResult & 1) != 0 ? (lngResult >> 1) ^ -1 : (lngResult >> 1);
            // Deltas are in units of 1e-5 degrees, so an accumulated 3850000 gives 38.5.
            points.add(new LatLng(lat * 1.0E-5d, lng * 1.0E-5d));
        }
        return points;
    }
}
