package maputil;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.google.android.gms.maps.model.LatLng;

/**
 * The map screens' helpers for the fence handles: the marker icon drawn from an inflated layout,
 * and the handle of a round fence, placed due east of the centre at the fence's radius.
 */
public final class MapViewUtils {

    /** Mean earth radius in metres, the one app.core.DistanceCalculator measures with. */
    private static final double EARTH_RADIUS = 6371009.0d;

    private MapViewUtils() {
    }

    /**
     * Draws a view that was inflated but never attached: it is measured at its own size, laid out
     * there and drawn into a bitmap of that size.
     */
    public static Bitmap viewToBitmap(View view) {
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(unspecified, unspecified);
        int width = view.getMeasuredWidth();
        int height = view.getMeasuredHeight();
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(width, 1), Math.max(height, 1), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * The point the given distance in metres due east of from, on the sphere: the great circle
     * leaving from at a heading of 90 degrees. For example, 111195 m east of (0, 0) is about (0, 1).
     */
    public static LatLng computeOffset(LatLng from, double distance) {
        double angle = distance / EARTH_RADIUS;
        double fromLat = Math.toRadians(from.latitude);
        double fromLng = Math.toRadians(from.longitude);
        double cosAngle = Math.cos(angle);
        double sinAngle = Math.sin(angle);
        double sinFromLat = Math.sin(fromLat);
        double cosFromLat = Math.cos(fromLat);
        // With a heading of 90 degrees, cos(heading) is 0 and sin(heading) is 1.
        double sinLat = cosAngle * sinFromLat;
        double dLng = Math.atan2(sinAngle * cosFromLat, cosAngle - sinFromLat * sinLat);
        return new LatLng(Math.toDegrees(Math.asin(sinLat)), Math.toDegrees(fromLng + dLng));
    }
}
