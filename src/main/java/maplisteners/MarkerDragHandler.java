package maplisteners;

import com.fenrofen.base.entity.map_bean.NaviLatLng;
import com.fenrofen.module_map_google.fragemnt.MapHuntFragment;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import app.callback.device.TextCallback;
import app.util.CommonUtils;

/**
 * MapHuntFragment's marker drag: the pet location follows the dragged marker, and where it is
 * dropped is reported to the long-click listener, the same way a long press on the map picks a
 * location. While a marker is held, the camera moves it brings are not reported as map moves.
 */
public final class MarkerDragHandler implements GoogleMap.OnMarkerDragListener {
    public final int type;
    public final MapHuntFragment fragment;

    public MarkerDragHandler(MapHuntFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onMarkerDragStart(Marker marker) {
        MapHuntFragment.setMarkerClicked(this.fragment, true);
    }

    @Override
    public final void onMarkerDrag(Marker marker) {
        LatLng position = marker.getPosition();
        MapHuntFragment.setPetLocation(this.fragment, new NaviLatLng(position.latitude, position.longitude));
    }

    @Override
    public final void onMarkerDragEnd(Marker marker) {
        MapHuntFragment huntFragment = this.fragment;
        MapHuntFragment.setMarkerClicked(huntFragment, false);
        LatLng position = marker.getPosition();
        MapHuntFragment.setPetLocation(huntFragment, new NaviLatLng(position.latitude, position.longitude));
        TextCallback listener = MapHuntFragment.getLongClickListener(huntFragment);
        if (listener != null) {
            listener.onSuccess(CommonUtils.toJsonOrNull(MapHuntFragment.getPetLocation(huntFragment)));
        }
    }
}
