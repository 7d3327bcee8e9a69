package mapclick;

import com.fenrofen.module_map_google.fragemnt.MapFragment;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

/**
 * MapFragment's marker tap: the fragment notes the tap, so the camera stop that follows (the map
 * centring on the marker) is not reported as a map move. The map's own handling (centring and the
 * info window) still runs, so the tap is not consumed.
 */
public final class MarkerClickListener implements GoogleMap.OnMarkerClickListener {
    public final int type;
    public final MapFragment fragment;

    public MarkerClickListener(MapFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final boolean onMarkerClick(Marker marker) {
        MapFragment.setMarkerClicked(this.fragment, true);
        return false;
    }
}
