package mapevent;

import com.fenrofen.module_map_google.fragemnt.MapFragment;
import com.google.android.gms.maps.GoogleMap;

/**
 * MapFragment's camera-move start: once the user drags or zooms the map by hand, the move is the
 * user's own again, so a marker tap no longer keeps the next stop from being reported.
 */
public final class CameraMoveStartedListener implements GoogleMap.OnCameraMoveStartedListener {
    public final int type;
    public final MapFragment fragment;

    public CameraMoveStartedListener(MapFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onCameraMoveStarted(int reason) {
        if (reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) {
            MapFragment.setMarkerClicked(this.fragment, false);
        }
    }
}
