/*
 * Receives the GoogleMap once it is ready and hands it to the fragment that asked for it, chosen
 * by type: 0 for MapFragment, any other value for MapHuntFragment. The map is stored on the
 * fragment before its view setup runs, so that setup can use it.
 */
package com.fenrofen.module_map_google.fragemnt;

import com.fenrofen.base.base.BaseFragment;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

public final class MapStateCallback implements OnMapReadyCallback {
    public final int type;
    public final BaseFragment fragment;

    public MapStateCallback(BaseFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onMapReady(GoogleMap remoteGoogleMap) {
        switch (this.type) {
            case 0: {
                MapFragment mapFragment = (MapFragment) this.fragment;
                MapFragment.setMap(mapFragment, remoteGoogleMap);
                MapFragment.initView(mapFragment);
                return;
            }
            default: {
                MapHuntFragment huntFragment = (MapHuntFragment) this.fragment;
                MapHuntFragment.setAMap(huntFragment, remoteGoogleMap);
                // The hunt fragment's optional ready callback is told "1" only when one is set,
                // and always before callInitView runs.
                if (MapHuntFragment.getMapReadyCallback(huntFragment) != null) {
                    MapHuntFragment.getMapReadyCallback(huntFragment).onSuccess("1");
                }
                MapHuntFragment.callInitView(huntFragment);
                return;
            }
        }
    }
}
