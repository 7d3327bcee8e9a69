/*
 * Receives fused-location results and forwards the latest fix to one of two map fragments, chosen
 * by the type given at construction: 0 for MapFragment, any other value for MapHuntFragment. Each
 * branch stores the location through the fragment's static setter, then reads it back through the
 * getter and passes it to that fragment's location handler.
 */
package com.fenrofen.module_map_google.fragemnt;

import android.location.Location;

import com.google.android.gms.location.LocationResult;
import com.fenrofen.base.base.BaseFragment;

import com.google.android.gms.location.LocationCallback;

import app.device.FileLogger;

public final class GoogleLocationCallback extends LocationCallback {
    /**
     * Must match the class of the fragment, or the cast in onLocationResult throws
     * ClassCastException.
     */
    public final int type;
    public final BaseFragment fragment;

    public GoogleLocationCallback(BaseFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onLocationResult(LocationResult locationResult) {
        switch (this.type) {
            case 0: {
                FileLogger.logInfo("GoogleMapFragment", "Fetched current location: is null:locationCallback" + locationResult.toString());
                // The most recent location in the result batch. It is stored as is, with no null
                // check in this class.
                Location location = locationResult.getLastLocation();
                MapFragment mapFragment = (MapFragment) this.fragment;
                MapFragment.setCurrentLocation(mapFragment, location);
                // The handler gets the value read back from the fragment, so it works on exactly
                // what was just stored.
                MapFragment.dealLocation(mapFragment, MapFragment.getCurrentLocationOf(mapFragment));
                return;
            }
            default: {
                FileLogger.logInfo("GoogleMapFragment", "Fetched current location: is null:locationCallback" + locationResult.toString());
                Location location = locationResult.getLastLocation();
                MapHuntFragment huntFragment = (MapHuntFragment) this.fragment;
                MapHuntFragment.setCurrentLocation(huntFragment, location);
                MapHuntFragment.callDealLocation(huntFragment, MapHuntFragment.getCurrentLocationOf(huntFragment));
                return;
            }
        }
    }
}
