/*
 * Listens to the platform LocationManager and relays each new location to MapFragment (type 0) or
 * MapHuntFragment (any other type). A non-null location is stored on the fragment and passed to
 * its location handler. A null location falls back to the fused client's last known location. Its
 * success goes to a dispatcher keyed with 11 and its failure to a CallbackDispatcher. Any
 * exception raised while asking for it, such as one from a missing location permission, is logged.
 * The provider and status callbacks only write log lines.
 */
package com.fenrofen.module_map_google.fragemnt;

import app.dispatch.ActionDispatcher2;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

import com.elvifen.module_add_device.view.CallbackDispatcher;
import com.fenrofen.base.base.BaseFragment;


import com.google.android.gms.tasks.Task;

import app.device.FileLogger;

import app.callback16.CallbackAdapter;

public final class GoogleLocationListener implements LocationListener {
    /**
     * Decides which fragment class the stored fragment is cast to. A mismatch throws
     * ClassCastException on the first callback.
     */
    public final int type;
    public final BaseFragment fragment;

    public GoogleLocationListener(BaseFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onLocationChanged(Location location) {
        switch (this.type) {
            case 0: {
                MapFragment mapFragment = (MapFragment) this.fragment;
                FileLogger.logInfo("GoogleMapFragment", "12");
                // Only a real fix is stored and handled. A null fix goes instead to the fused
                // client's cached location below; the hunt branch does the same.
                if (location != null) {
                    MapFragment.setCurrentLocation(mapFragment, location);
                    MapFragment.dealLocation(mapFragment, MapFragment.getCurrentLocationOf(mapFragment));
                    FileLogger.logInfo("GoogleMapFragment", "locationManager current location: " + location.toString());
                    return;
                }
                FileLogger.logInfo("GoogleMapFragment", "locationManager current location: is null");
                try {
                    // getLastLocation returns a Task at once and completes later. The listeners
                    // registered next decide what happens then, and nothing is delivered before
                    // this method returns.
                    Task<Location> task = MapFragment.getFusedLocationClient(mapFragment).getLastLocation();
                    // Registering with the fragment's activity scopes the success listener to that
                    // activity, so the Task drops it when the activity stops.
                    task.addOnSuccessListener(mapFragment.getActivity(), new CallbackAdapter(this, 11));
                    // This failure listener is not activity-scoped, so it can still run after the
                    // activity has stopped.
                    task.addOnFailureListener(new CallbackDispatcher(18));
                } catch (Exception e) {
                    FileLogger.logError("GoogleMapFragment", "Permission denied" + e.toString());
                }
                return;
            }
            default: {
                MapHuntFragment huntFragment = (MapHuntFragment) this.fragment;
                FileLogger.logInfo("GoogleMapFragment", "12");
                if (location != null) {
                    MapHuntFragment.setCurrentLocation(huntFragment, location);
                    MapHuntFragment.callDealLocation(huntFragment, MapHuntFragment.getCurrentLocationOf(huntFragment));
                    FileLogger.logInfo("GoogleMapFragment", "locationManager current location: " + location.toString());
                    return;
                }
                FileLogger.logInfo("GoogleMapFragment", "locationManager current location: is null");
                try {
                    Task<Location> task = MapHuntFragment.getFusedLocationClient(huntFragment).getLastLocation();
                    // The hunt branch hands success to ActionDispatcher2 with the hunt fragment
                    // rather than wrapping this listener, and uses failure code 20 instead of 18.
                    task.addOnSuccessListener(huntFragment.getActivity(), new ActionDispatcher2(huntFragment, 11));
                    task.addOnFailureListener(new CallbackDispatcher(20));
                } catch (Exception e) {
                    FileLogger.logError("GoogleMapFragment", "Permission denied" + e.toString());
                }
                return;
            }
        }
    }

    @Override
    public final void onProviderDisabled(String provider) {
        // Both branches log the same text, so the type makes no difference to the provider and
        // status callbacks.
        switch (this.type) {
            case 0:
                FileLogger.logInfo("GoogleMapFragment", "14" + provider);
                return;
            default:
                FileLogger.logInfo("GoogleMapFragment", "14" + provider);
                return;
        }
    }

    @Override
    public final void onProviderEnabled(String provider) {
        switch (this.type) {
            case 0:
                FileLogger.logInfo("GoogleMapFragment", "13" + provider);
                return;
            default:
                FileLogger.logInfo("GoogleMapFragment", "13" + provider);
                return;
        }
    }

    @Override
    public final void onStatusChanged(String provider, int status, Bundle extras) {
        switch (this.type) {
            case 0:
                FileLogger.logInfo("GoogleMapFragment", "15" + status);
                return;
            default:
                FileLogger.logInfo("GoogleMapFragment", "15" + status);
                return;
        }
    }
}
