package camera;

import com.fenrofen.base.entity.map_bean.NaviLatLng;
import com.fenrofen.module_map_google.fragemnt.MapFragment;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

/**
 * The map move listener of MapFragment (registered by addMapMoveListener): when the camera comes
 * to rest, the address of the map's centre is looked up and reported to the fragment's move
 * callback. A stop that follows a marker tap (the map centring on the marker) is not reported.
 */
public final class CameraIdleListener implements GoogleMap.OnCameraIdleListener {
    public final int type;
    public final MapFragment fragment;

    public CameraIdleListener(MapFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onCameraIdle() {
        MapFragment mapFragment = this.fragment;
        if (MapFragment.isMarkerClicked(mapFragment)) {
            MapFragment.setMarkerClicked(mapFragment, false);
            return;
        }
        LatLng center = MapFragment.getMap(mapFragment).getCameraPosition().target;
        mapFragment.getAddressDetail(new NaviLatLng(center.latitude, center.longitude));
    }
}
