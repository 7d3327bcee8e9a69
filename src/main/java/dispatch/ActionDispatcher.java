package dispatch;

import com.fenrofen.base.entity.map_bean.NaviLatLng;
import com.fenrofen.module_map_google.fragemnt.MapHuntFragment;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import app.callback.device.TextCallback;
import app.util.CommonUtils;

/**
 * MapHuntFragment's camera move: while the map moves, its centre is reported to the map move
 * callback (set by addMapMoveListener or getMapCenter), in the form getMapCenter reports it. No
 * callback, or a marker being dragged, reports nothing.
 */
public final class ActionDispatcher implements GoogleMap.OnCameraMoveListener {
    public final int type;
    public final MapHuntFragment fragment;

    public ActionDispatcher(MapHuntFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onCameraMove() {
        MapHuntFragment huntFragment = this.fragment;
        TextCallback callback = MapHuntFragment.getMoveCameraCallback(huntFragment);
        if (callback == null || MapHuntFragment.isMarkerClicked(huntFragment)) {
            return;
        }
        LatLng center = MapHuntFragment.getAMap(huntFragment).getCameraPosition().target;
        callback.onSuccess(CommonUtils.toJsonOrNull(new NaviLatLng(center.latitude, center.longitude)));
    }
}
